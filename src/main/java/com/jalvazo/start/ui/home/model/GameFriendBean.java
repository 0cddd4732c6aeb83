package com.jalvazo.start.ui.home.model;

/**
 * 朋友雷达：关注的人正在玩的游戏。
 */
public class GameFriendBean {
    private String avatarUrl;
    private String gameNameUrl;
    private int roomType;
    private String url;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGameNameUrl() {
        return gameNameUrl;
    }

    public void setGameNameUrl(String gameNameUrl) {
        this.gameNameUrl = gameNameUrl;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
