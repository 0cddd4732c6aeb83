/*
 * Mini system message shown on entering a room: the message text and a link target, both strings,
 * in a Serializable bean.
 */
package com.jalvazo.start.ui.live.model;

import java.io.Serializable;

/**
 * 进房时显示的迷你系统消息。
 */
public class SystemMsgMiniInfo implements Serializable {

    private String message;
    private String href;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
