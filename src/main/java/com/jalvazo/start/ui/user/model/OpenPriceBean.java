/*
 * Holds the price, as an int coin amount, for turning on a paid feature.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 开通价格（如贡献榜隐身）
 */
public class OpenPriceBean {

    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

}
