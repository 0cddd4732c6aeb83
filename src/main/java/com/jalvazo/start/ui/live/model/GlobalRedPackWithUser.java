/*
 * Display state of a global red packet: its name, logo, broadcast text, message, status, next grab
 * time and opened count, plus two per-user flags. Every value is set and read through plain
 * accessors with no parsing or checks.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

public class GlobalRedPackWithUser extends BaseModel {

    /**
     * The content name has no companion comment, and no other field in this class refers to it.
     */
    private String contName;
    /**
     * 广播内容
     */
    private String description;
    /**
     * 红包图片
     */
    private String logoUrl;
    /**
     * 红包名字
     */
    private String name;
    /**
     * 下次抢红包时间
     */
    private String nextActTime;
    /**
     * 已开数/总数
     */
    private String openedNum;
    /**
     * 红包状态
     */
    private String packStatus;
    /**
     * 红包内容
     */
    private String packMsg;
    /**
     * 用户是否已拆开红包
     */
    private boolean userOpened;
    /**
     * 剩余系统赠送数量不足提示
     */
    private boolean remainder;


    public String getContName() {
        return contName;
    }

    public void setContName(String contName) {
        this.contName = contName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextActTime() {
        return nextActTime;
    }

    public void setNextActTime(String nextActTime) {
        this.nextActTime = nextActTime;
    }

    public String getOpenedNum() {
        return openedNum;
    }

    public void setOpenedNum(String openedNum) {
        this.openedNum = openedNum;
    }

    public String getPackMsg() {
        return packMsg;
    }

    public void setPackMsg(String packMsg) {
        this.packMsg = packMsg;
    }

    public String getPackStatus() {
        return packStatus;
    }

    public void setPackStatus(String packStatus) {
        this.packStatus = packStatus;
    }

    public boolean isUserOpened() {
        return userOpened;
    }

    public void setUserOpened(boolean userOpened) {
        this.userOpened = userOpened;
    }

    public boolean isRemainder() {
        return remainder;
    }

    public void setRemainder(boolean remainder) {
        this.remainder = remainder;
    }
}
