/*
 * Carries the settings for creating a game room: an audience count, which defaults to 0, and a
 * room password string.
 */
package com.jalvazo.start.ui.home.model;

public class CreateGameBean {
    private int audienceCount;
    private String roomPassword;

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }
}
