/*
 * A price in one currency, given as a currency string and an int amount; no conversion between
 * currencies happens here.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 一种货币的价格。
 */
public class PriceEntry {

    private String currency;
    private int amount;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
