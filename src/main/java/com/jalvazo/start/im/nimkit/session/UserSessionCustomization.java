/*
 * Session customization whose sticker hook wraps the given category and item into a
 * StickerAttachment.
 */
package com.jalvazo.start.im.nimkit.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 聊天界面定制示例
 */

public class UserSessionCustomization extends SessionCustomization {

    @Override
    public MsgAttachment createStickerAttachment(String category, String item) {
        return new StickerAttachment(category, item);
    }
}
