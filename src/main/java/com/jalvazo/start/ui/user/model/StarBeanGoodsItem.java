/*
 * Describes a goods entry for exchanging star coins into star beans and exposes it as an IBaseCoin
 * row for BeanGoodsListAdapter. The string id also serves as the goods id. The fixed icon and zero
 * button background come from getters marked serialize=false, so fastjson does not write them out.
 */
package com.jalvazo.start.ui.user.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalvazo.start.R;

/**
 * 用星币兑换星豆的商品
 */
public class StarBeanGoodsItem implements IBaseCoin {

    private String id;
    private String exchangeInfo; //得到的星豆
    private String costInfo;     //花费的星币
    private String extraInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(String exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    @Override
    public String getCostInfo() {
        return costInfo;
    }

    public void setCostInfo(String costInfo) {
        this.costInfo = costInfo;
    }

    @Override
    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @JSONField(serialize = false)
    @Override
    public String getGoodsId() {
        // Returns the same field as getId, so setting id changes both.
        return id;
    }

    @JSONField(serialize = false)
    @Override
    public int getGoodIconResourceId() {
        return R.drawable.starbean_big;
    }

    @JSONField(serialize = false)
    @Override
    public int getButtonBgResourceId() {
        return 0;
    }
}
