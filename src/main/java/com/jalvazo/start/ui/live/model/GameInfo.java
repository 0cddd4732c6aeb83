/*
 * Current game shown in a live room: a name, a background image URL and an int status whose values
 * are not defined in this class. It is Serializable, and all three fields are plain values that
 * standard Java serialization can write.
 */
package com.jalvazo.start.ui.live.model;

import java.io.Serializable;

/**
 * 直播间当前游戏。
 */
public class GameInfo implements Serializable {

    private String gameName;
    private int status;
    private String gameBackgroundUrl;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGameBackgroundUrl() {
        return gameBackgroundUrl;
    }

    public void setGameBackgroundUrl(String gameBackgroundUrl) {
        this.gameBackgroundUrl = gameBackgroundUrl;
    }
}
