/*
 * Identifies the game room the user is currently in, by a room id and a link, both kept as plain
 * strings.
 */
package com.jalvazo.start.ui.home.model;

public class GameCurrentRoomBean {
    private String href;
    private String roomId;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
