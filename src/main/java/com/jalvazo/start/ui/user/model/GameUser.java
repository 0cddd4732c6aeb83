/*
 * Holds a game-hall user's game currency balance as an int.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 游戏大厅中的用户信息
 */
public class GameUser {

    private int gamesMoney;

    public int getGamesMoney() {
        return gamesMoney;
    }

    public void setGamesMoney(int gamesMoney) {
        this.gamesMoney = gamesMoney;
    }

}
