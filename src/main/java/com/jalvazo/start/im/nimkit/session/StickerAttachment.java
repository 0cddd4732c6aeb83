/*
 * Sticker message attachment. toJson puts the catalog and chartlet names under data in the
 * Sticker-typed envelope, which CustomAttachParser.parse turns back into a StickerAttachment.
 */
package com.jalvazo.start.im.nimkit.session;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 贴图消息附件：贴图的分类和贴图名
 */
public class StickerAttachment implements MsgAttachment {
    static final String KEY_CATALOG = "catalog";
    static final String KEY_CHARTLET = "chartlet";

    private final String catalog;
    private final String chartlet;

    public StickerAttachment(String catalog, String chartlet) {
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, catalog);
        data.put(KEY_CHARTLET, chartlet);
        return CustomAttachParser.packData(CustomAttachmentType.Sticker, data);
    }
}
