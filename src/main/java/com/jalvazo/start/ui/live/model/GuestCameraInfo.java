/*
 * One entry in the multi-camera list: the user's id, nickname and avatar, the stream pull URL to
 * play, and an int type.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 多机位列表中的一个机位。
 */
public class GuestCameraInfo {

    private String userId;
    private String nickname;
    private String avatarUrl;
    private String pullUrl;
    /**
     * Only the value 1 is given a meaning by this class; an unset type reads as 0, and any other
     * value has no meaning defined here.
     */
    private int type;    // 1 主播（主机位）

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
