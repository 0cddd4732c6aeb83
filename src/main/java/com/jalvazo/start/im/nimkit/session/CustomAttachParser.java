/*
 * Turns custom message JSON of the form {"type": ..., "data": {...}} into attachments, and builds
 * that same envelope for outgoing ones through packData, which StickerAttachment.toJson uses. Only
 * the Sticker type with a data object gives a StickerAttachment.
 */
package com.jalvazo.start.im.nimkit.session;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器：{"type": CustomAttachmentType, "data": {...}}
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        if (object == null) {
            return null;
        }
        JSONObject data = object.getJSONObject(KEY_DATA);
        // Any other type, or a missing data object, returns null.
        if (object.getIntValue(KEY_TYPE) == CustomAttachmentType.Sticker && data != null) {
            return new StickerAttachment(data.getString(StickerAttachment.KEY_CATALOG),
                    data.getString(StickerAttachment.KEY_CHARTLET));
        }
        return null;
    }

    static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        object.put(KEY_DATA, data);
        return object.toJSONString();
    }
}
