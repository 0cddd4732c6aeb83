/*
 * Record of one receiver's share of a global red packet. It links the packet id to the receiver's
 * id and User record, and keeps the amount and date as strings that nothing here parses.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.ui.user.model.User;

public class GlobalRedPackLuckyReceiver extends BaseModel {

    /**
     * 红包金额
     */
    private String money;
    /**
     * 日期
     */
    private String getDate;
    /**
     * 内容类型说明
     */
    private String contType;
    /**
     * 是否手气最佳
     */
    private boolean luckiest;

    /**
     * 领取人Id
     */
    private String userId;
    /**
     * User details for the receiver, set separately from userId; nothing here keeps the two in
     * step.
     */
    private User userInfo;
    /**
     * Display name that goes with contType; the two are independent strings and neither is derived
     * from the other.
     */
    private String contTypeName;
    /**
     * 红包id
     */
    private String redPackId;


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The field is itself named getDate, so the bean-style accessor pair becomes getGetDate and
     * setGetDate.
     */
    public String getGetDate() {
        return getDate;
    }

    public void setGetDate(String getDate) {
        this.getDate = getDate;
    }

    public String getContType() {
        return contType;
    }

    public void setContType(String contType) {
        this.contType = contType;
    }

    /**
     * The boolean getter uses the is-prefix; the value is false until setLuckiest(true) is called.
     */
    public boolean isLuckiest() {
        return luckiest;
    }

    public void setLuckiest(boolean luckiest) {
        this.luckiest = luckiest;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public String getContTypeName() {
        return contTypeName;
    }

    public void setContTypeName(String contTypeName) {
        this.contTypeName = contTypeName;
    }

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }
}
