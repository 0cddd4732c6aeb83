/*
 * Abstract action shown in the input panel's "more" row and run by onClick. InputPanel must call
 * setContainer and setIndex before onClick, since the session getters and sendMessage read the
 * container. Both are transient, so a deserialized action has a null container and index 0 until
 * InputPanel sets them again. The index goes into the high bits of request codes, which lets
 * results find their way back to the action.
 */
package com.jalvazo.start.im.nimkit;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * 输入面板“更多”里的一个操作。请求码的高位带上操作的序号，
 * InputPanel 据此把 onActivityResult 交回发起的操作，并还原成原始请求码。
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient int index;
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /**
     * @param requestCode 0~255
     */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        // The index is stored plus one so that code 0 in the high bits means no action. Example:
        // an action at index 2 asking for request code 5 gets (3 << 8) + 5 = 773.
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
