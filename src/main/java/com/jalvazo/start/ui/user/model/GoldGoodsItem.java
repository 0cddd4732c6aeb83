/*
 * Describes a star-bean top-up or game-coin goods entry as an IBaseCoin row. Unlike the other
 * goods types, goodsId and costInfo arrive as strings and are returned unchanged, so no conversion
 * happens here. payMethod lists the payment channels the entry accepts. Only the icon and button
 * getters are derived: a fixed star-bean drawable and 0.
 */
package com.jalvazo.start.ui.user.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalvazo.start.R;

import java.util.List;

/**
 * 星豆充值商品（/config/topup-goods-all）或星豆换游戏币商品（/config/gamecoin-good）
 */
public class GoldGoodsItem implements IBaseCoin {

    private String goodsId;
    private int starBean;            //得到的星豆
    /**
     * Text, not a number, so it is shown exactly as received.
     */
    private String gameCoin;         //得到的游戏币
    private String exchangeInfo;
    private String costInfo;         //如 "¥6"
    private String extraInfo;
    /**
     * Stays null if the response leaves it out, so check it before iterating.
     */
    private List<String> payMethod;  //WEIXIN / ALIPAY / BBNPAY

    @Override
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getStarBean() {
        return starBean;
    }

    public void setStarBean(int starBean) {
        this.starBean = starBean;
    }

    public String getGameCoin() {
        return gameCoin;
    }

    public void setGameCoin(String gameCoin) {
        this.gameCoin = gameCoin;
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

    public List<String> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<String> payMethod) {
        this.payMethod = payMethod;
    }

    @JSONField(serialize = false)
    @Override
    public int getGoodIconResourceId() {
        return R.drawable.xingdou;
    }

    @JSONField(serialize = false)
    @Override
    public int getButtonBgResourceId() {
        return 0;
    }
}
