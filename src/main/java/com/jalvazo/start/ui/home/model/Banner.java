/*
 * Data for a banner module: a list of BannerData entries on top of the hasNext flag inherited from
 * BaseTemplateMode. Each entry holds an id, a link, a picture URL and a message, all plain strings
 * that may be null.
 */
package com.jalvazo.start.ui.home.model;

import java.util.List;

/**
 * banner_1 / banner_2 模块的数据。
 */
public class Banner extends BaseTemplateMode {
    private List<BannerData> content;

    public List<BannerData> getContent() {
        return content;
    }

    public void setContent(List<BannerData> content) {
        this.content = content;
    }

    public static class BannerData {
        private String bannerId;
        /**
         * Stored as received; no format check happens here.
         */
        private String href;
        private String picUrl;
        private String message;

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
