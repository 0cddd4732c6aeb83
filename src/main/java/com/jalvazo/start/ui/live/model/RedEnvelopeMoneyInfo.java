/*
 * Money won from a red packet or a game; amount is a string, so it is shown as given and never
 * summed or formatted here.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 抢到的红包 / 游戏赢取的金额。
 */
public class RedEnvelopeMoneyInfo {

    private String amount;
    private String name;    // 币种名

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
