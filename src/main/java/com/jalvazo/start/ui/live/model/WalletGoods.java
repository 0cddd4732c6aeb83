/*
 * One top-up option in the wallet: its name, its amount as a string, whether that amount may be
 * edited, and the payment method codes it accepts.
 */
package com.jalvazo.start.ui.live.model;

import java.util.List;

/**
 * 钱包充值档位。
 */
public class WalletGoods {

    private String depositName;
    private String depositAmount;
    private boolean editAble;
    /**
     * null until set; the codes are plain strings, so any value that is set is kept as it is.
     */
    private List<String> payMethod;    // WEIXIN / ALIPAY / BBNPAY

    public String getDepositName() {
        return depositName;
    }

    public void setDepositName(String depositName) {
        this.depositName = depositName;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public boolean isEditAble() {
        return editAble;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    public List<String> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<String> payMethod) {
        this.payMethod = payMethod;
    }
}
