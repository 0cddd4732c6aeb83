/*
 * Holds one text string to show on the panel after a game room is created successfully.
 */
package com.jalvazo.start.ui.home.model;

public class GameHintBean {

    private String gameRoomCreateSuccessPannelWords;

    public String getGameRoomCreateSuccessPannelWords() {
        return gameRoomCreateSuccessPannelWords;
    }

    public void setGameRoomCreateSuccessPannelWords(String gameRoomCreateSuccessPannelWords) {
        this.gameRoomCreateSuccessPannelWords = gameRoomCreateSuccessPannelWords;
    }
}
