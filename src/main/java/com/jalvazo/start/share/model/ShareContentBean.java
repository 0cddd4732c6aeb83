/*
 * Mutable bean for the share content returned by the server: a cover image URL, a title, body text
 * and a link URL, each null until set.
 */
package com.jalvazo.start.share.model;

/**
 * 服务端下发的分享内容（/content/share）
 */
public class ShareContentBean {
    private String coverUrl;
    private String title;
    private String content;
    private String linkUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
