/*
 * Wallet balance, held as the string totalMoney rather than as a number.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 钱包余额。
 */
public class WalletAmount {

    private String totalMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
