/*
 * Mutable holder with no logic; its one string field is null until set.
 */
package com.jalvazo.start.pay;

/**
 * /pay/deposit 的答复：交给支付 SDK 的订单串
 */
public class AliPayment {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
