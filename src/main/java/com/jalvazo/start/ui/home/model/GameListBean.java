package com.jalvazo.start.ui.home.model;

/**
 * 游戏大厅列表（/gamehall/gamehall-games 的每一项为 GameBean）。
 */
public class GameListBean {

    public static class GameBean {
        private String gameId;
        private String gameName;
        private String gameLogo;
        private String href;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameLogo() {
            return gameLogo;
        }

        public void setGameLogo(String gameLogo) {
            this.gameLogo = gameLogo;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
