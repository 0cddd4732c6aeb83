/*
 * Picture URLs attached to a reserved-live comment; the list is null until set.
 */
package com.jalvazo.start.ui.live.model;

import java.util.List;

/**
 * 预约直播的评论数据。
 */
public class LiveBookData {

    private List<String> picUrls;

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }
}
