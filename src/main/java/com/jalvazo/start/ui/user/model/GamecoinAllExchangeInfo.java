/*
 * Describes an offer to convert all game currency into star beans and adapts it to IBaseCoin. Each
 * stored field maps onto a row getter: exchangeMXB to the exchange text, startBean to the cost
 * text, and towards to the extra text. getGoodsId returns null, so any code that needs a goods id
 * must handle that for this row.
 */
package com.jalvazo.start.ui.user.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalvazo.start.R;

/**
 * 游戏币全部兑换成星豆的信息（/gamehall/get-exchange-info）
 */
public class GamecoinAllExchangeInfo implements IBaseCoin {

    private int startBean;      //可得星豆
    private String exchangeMXB; //要兑换的游戏币
    private String towards;     //业务描述

    public int getStartBean() {
        return startBean;
    }

    public void setStartBean(int startBean) {
        this.startBean = startBean;
    }

    public String getExchangeMXB() {
        return exchangeMXB;
    }

    public void setExchangeMXB(String exchangeMXB) {
        this.exchangeMXB = exchangeMXB;
    }

    public String getTowards() {
        return towards;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    @JSONField(serialize = false)
    @Override
    public int getGoodIconResourceId() {
        return R.drawable.game_currency;
    }

    @JSONField(serialize = false)
    @Override
    public String getExchangeInfo() {
        return exchangeMXB;
    }

    @JSONField(serialize = false)
    @Override
    public String getCostInfo() {
        // For example, startBean 300 gives cost text "300".
        return String.valueOf(startBean);
    }

    @JSONField(serialize = false)
    @Override
    public String getExtraInfo() {
        return towards;
    }

    @JSONField(serialize = false)
    @Override
    public int getButtonBgResourceId() {
        return 0;
    }

    @JSONField(serialize = false)
    @Override
    public String getGoodsId() {
        // No goods id exists for this offer, so callers get null.
        return null;
    }
}
