/*
 * Extends User with one extra field, the stream pull URL, so anchor and guest entries keep all of
 * their User data.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.ui.user.model.User;

/**
 * 直播间中的主播 / 嘉宾。
 */
public class LiveUser extends User {

    private String pullUrl;    // 拉流地址

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }
}
