/*
 * Holds per-session options: whether stickers are offered, extra "more" actions, and a hook for
 * building sticker attachments.
 */
package com.jalvazo.start.im.nimkit.session;

import com.jalvazo.start.im.nimkit.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.List;

/**
 * 会话界面定制
 */
public class SessionCustomization implements Serializable {
    // 是否带贴图
    public boolean withSticker;

    // 输入面板“更多”里追加的操作
    public List<BaseAction> actions;

    // 贴图消息的附件，由子类提供
    public MsgAttachment createStickerAttachment(String category, String item) {
        // The base class builds no attachment.
        return null;
    }
}
