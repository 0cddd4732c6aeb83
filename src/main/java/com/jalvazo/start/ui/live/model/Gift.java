/*
 * A gift or prop as listed in the gift panel, with display data, price, combo and stock values, a
 * receiver restriction, horn text and three GiftAction animations for preview, execute and crit.
 * It is Serializable, which in turn needs GiftAction to be Serializable for any non-null action.
 * copy() returns an independent instance through a JSON round trip, so a caller can change one
 * gift's unit or count without touching the entry held in the shared list.
 */
package com.jalvazo.start.ui.live.model;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;

/**
 * 礼物 / 道具。
 */
public class Gift implements Serializable {

    private String id;
    private String itemName;
    /**
     * itemType is a free string; nothing in this class limits it to the values listed.
     */
    private String itemType;    // GIFT_BASIC, GIFT_GAMECOIN, GAME, FUNC_LIVE, FUNC_HORN, FUNC_REDPACK, FUNC_YELL
    private String itemUnit;    // 单位，可含数量占位
    private String itemUrl;
    /**
     * price is a plain int with no unit stated here; PayGiftResult carries separate bean and
     * game-coin unit prices.
     */
    private int price;
    private boolean canCombo;    // 可连送
    /**
     * packStoreNum defaults to 0, so a gift with no pack data set reads as zero stock.
     */
    private int packStoreNum;    // 背包中的数量
    private String tagUrls;
    private String href;
    private String receiverType;    // ANCHOR 只能送主播
    private String hornContent;    // 喇叭内容
    private String giftCount;
    private String sign;
    private GiftAction previewAction;
    private GiftAction executeAction;
    private GiftAction critAction;    // 暴击动画

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isCanCombo() {
        return canCombo;
    }

    public void setCanCombo(boolean canCombo) {
        this.canCombo = canCombo;
    }

    public int getPackStoreNum() {
        return packStoreNum;
    }

    public void setPackStoreNum(int packStoreNum) {
        this.packStoreNum = packStoreNum;
    }

    public String getTagUrls() {
        return tagUrls;
    }

    public void setTagUrls(String tagUrls) {
        this.tagUrls = tagUrls;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public String getHornContent() {
        return hornContent;
    }

    public void setHornContent(String hornContent) {
        this.hornContent = hornContent;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public GiftAction getPreviewAction() {
        return previewAction;
    }

    public void setPreviewAction(GiftAction previewAction) {
        this.previewAction = previewAction;
    }

    public GiftAction getExecuteAction() {
        return executeAction;
    }

    public void setExecuteAction(GiftAction executeAction) {
        this.executeAction = executeAction;
    }

    public GiftAction getCritAction() {
        return critAction;
    }

    public void setCritAction(GiftAction critAction) {
        this.critAction = critAction;
    }

    /**
     * 复制一份，修改单位、数量时不影响列表中的礼物
     */
    public Gift copy() {
        // Writing this object to a JSON string and parsing it back builds a fresh Gift and fresh
        // GiftAction objects, so the nested actions are not shared with the source either; a field
        // that fastjson could not map through a getter and setter would be lost, but every field
        // here has both.
        return JSON.parseObject(JSON.toJSONString(this), Gift.class);
    }
}
