package com.jalvazo.start.ui.home.model;

import java.util.List;

/**
 * section_1 栏目模块的数据。
 */
public class SectionBean extends BaseTemplateMode {
    private List<SectionBeanData> content;

    public List<SectionBeanData> getContent() {
        return content;
    }

    public void setContent(List<SectionBeanData> content) {
        this.content = content;
    }

    public static class SectionBeanData {
        private String bottonTile;
        private String href;
        private String url;

        public String getBottonTile() {
            return bottonTile;
        }

        public void setBottonTile(String bottonTile) {
            this.bottonTile = bottonTile;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
