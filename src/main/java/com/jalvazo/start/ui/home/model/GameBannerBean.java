package com.jalvazo.start.ui.home.model;

/**
 * 游戏 banner（/content/game-banners 的每一项为 GameBean）；界面未使用其字段。
 */
public class GameBannerBean {

    public static class GameBean {
    }
}
