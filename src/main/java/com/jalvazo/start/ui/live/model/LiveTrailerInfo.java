/*
 * Text of a live preview announcement, held as one string and returned unchanged.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 直播预告内容。
 */
public class LiveTrailerInfo {

    private String contentText;

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
}
