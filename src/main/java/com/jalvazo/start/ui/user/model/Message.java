/*
 * Holds one message item shared by system messages, comment messages and live reminders. Each item
 * carries a sender avatar, title, body, time text, an optional picture, an int tag and two link
 * fields. It is a plain bean, and the meaning of the tag values and both links is left to the code
 * that shows them.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 系统消息 / 评论消息 / 直播提醒
 */
public class Message {

    private String avatarUrl;
    private String title;
    private String content;
    /**
     * Kept as the string the server sent; no date parsing happens here.
     */
    private String createTime;
    private String picUrl;
    private int tag;
    private String href;
    private String href2;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref2() {
        return href2;
    }

    public void setHref2(String href2) {
        this.href2 = href2;
    }

}
