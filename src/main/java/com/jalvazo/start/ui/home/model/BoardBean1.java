/*
 * Models a ranked-board block. It is a list of BoardBean1Data entries, and each entry carries a
 * board name, a second name, a link and its own list of RankBoardItemBean rows. The class adds
 * only the content list to BaseTemplateMode, and its accessors pass references through as they
 * are.
 */
package com.jalvazo.start.ui.home.model;

import java.util.List;

public class BoardBean1 extends BaseTemplateMode {
    /**
     * Stays null until setContent is called, so check it before you iterate.
     */
    private List<BoardBean1Data> content;

    public List<BoardBean1Data> getContent() {
        return content;
    }

    public void setContent(List<BoardBean1Data> content) {
        this.content = content;
    }

    /**
     * This is a non-static inner class, so every instance is tied to an enclosing BoardBean1 and
     * needs an outer instance in order to be created.
     */
    public class BoardBean1Data {
        private String boardName;
        private String assitBoardName;
        private String href;
        private List<RankBoardItemBean> rankBoard;

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
        }

        public String getAssitBoardName() {
            return assitBoardName;
        }

        public void setAssitBoardName(String assitBoardName) {
            this.assitBoardName = assitBoardName;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public List<RankBoardItemBean> getRankBoard() {
            return rankBoard;
        }

        public void setRankBoard(List<RankBoardItemBean> rankBoard) {
            this.rankBoard = rankBoard;
        }
    }
}
