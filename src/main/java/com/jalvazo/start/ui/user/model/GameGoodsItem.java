/*
 * Describes one goods entry for exchanging star beans into game currency and exposes it as an
 * IBaseCoin row. The derived getters turn the int id and starBean into strings. They also return a
 * fixed game-currency icon and 0 for the button background. They are marked serialize=false so
 * fastjson does not write them out as extra fields.
 */
package com.jalvazo.start.ui.user.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalvazo.start.R;

/**
 * 用星豆兑换游戏币的商品（/gamehall/gamehall-cashconfig）
 */
public class GameGoodsItem implements IBaseCoin {

    private int id;
    private int gameId;
    private int starBean;        //花费的星豆
    private String exchangeInfo; //得到的游戏币
    private String extraInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getStarBean() {
        return starBean;
    }

    public void setStarBean(int starBean) {
        this.starBean = starBean;
    }

    @Override
    public String getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(String exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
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
    public String getCostInfo() {
        // For example, starBean 60 gives cost text "60".
        return String.valueOf(starBean);
    }

    @JSONField(serialize = false)
    @Override
    public String getGoodsId() {
        // The int id becomes the string goods id, so id 7 gives "7".
        return String.valueOf(id);
    }

    @JSONField(serialize = false)
    @Override
    public int getGoodIconResourceId() {
        return R.drawable.game_currency;
    }

    @JSONField(serialize = false)
    @Override
    public int getButtonBgResourceId() {
        // 0 means no custom button background, per the IBaseCoin rule.
        return 0;
    }
}
