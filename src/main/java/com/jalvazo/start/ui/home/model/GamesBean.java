package com.jalvazo.start.ui.home.model;

/**
 * 某个游戏正在进行的房间（/gamehall/playing-liverooms）：房间名、口令和人数。
 */
public class GamesBean {
    private String roomName;
    private String roomPassword;
    private int audienceCount;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }
}
