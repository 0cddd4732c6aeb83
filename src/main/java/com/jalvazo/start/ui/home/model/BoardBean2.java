/*
 * Models a block that holds a single BoardBean2Data, which pairs a link and a picture URL with one
 * list of RankBoardItemBean rows.
 */
package com.jalvazo.start.ui.home.model;

import java.util.List;

public class BoardBean2 extends BaseTemplateMode {

    private BoardBean2Data content;

    public BoardBean2Data getContent() {
        return content;
    }

    public void setContent(BoardBean2Data content) {
        this.content = content;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing BoardBean2 instance.
     */
    public class BoardBean2Data {
        private String href;
        private String picUrl;
        private List<RankBoardItemBean> userRankList;

        /**
         * This pair and getUserRankList/setUserRankList below read and write the same userRankList
         * field, so either spelling sees the other's writes.
         */
        public List<RankBoardItemBean> getUserranklist() {
            return userRankList;
        }

        public void setUserranklist(List<RankBoardItemBean> userranklist) {
            this.userRankList = userranklist;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public List<RankBoardItemBean> getUserRankList() {
            return userRankList;
        }

        public void setUserRankList(List<RankBoardItemBean> userRankList) {
            this.userRankList = userRankList;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
