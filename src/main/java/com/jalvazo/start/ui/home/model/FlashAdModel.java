package com.jalvazo.start.ui.home.model;

import java.io.Serializable;

/**
 * 闪屏广告，按 startTime..endTime（毫秒）展示；整个列表存在 SharedPreferences 中，所以可序列化。
 */
public class FlashAdModel implements Serializable {
    private String id;
    private String picUrl;
    private String link;
    private long startTime;
    private long endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
