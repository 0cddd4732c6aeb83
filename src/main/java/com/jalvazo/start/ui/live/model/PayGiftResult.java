/*
 * Result of using an item in chat: how many were sent, how many remain in the pack, the combo
 * count, the unit price in beans and in game coins, a sign string, the lucky multiple, the crit
 * multiple and a sender nickname.
 */
package com.jalvazo.start.ui.live.model;

/**
 * /chat/use-item 的结果。
 */
public class PayGiftResult {

    private int quantity;
    private int packCount;    // 背包剩余
    private int comboTimes;
    private int beanPrice;    // 单价（星豆）
    private int gamecoinPrice;    // 单价（游戏币）
    private String sign;
    /**
     * The lucky multiple is kept as text while critTimes is an int, so the two multipliers are
     * read in different ways.
     */
    private String luckyMultiple;    // 幸运倍数
    /**
     * Like every int field in this class, critTimes reads 0 when it is never set.
     */
    private int critTimes;    // 暴击倍数
    private String nickName;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPackCount() {
        return packCount;
    }

    public void setPackCount(int packCount) {
        this.packCount = packCount;
    }

    public int getComboTimes() {
        return comboTimes;
    }

    public void setComboTimes(int comboTimes) {
        this.comboTimes = comboTimes;
    }

    public int getBeanPrice() {
        return beanPrice;
    }

    public void setBeanPrice(int beanPrice) {
        this.beanPrice = beanPrice;
    }

    public int getGamecoinPrice() {
        return gamecoinPrice;
    }

    public void setGamecoinPrice(int gamecoinPrice) {
        this.gamecoinPrice = gamecoinPrice;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLuckyMultiple() {
        return luckyMultiple;
    }

    public void setLuckyMultiple(String luckyMultiple) {
        this.luckyMultiple = luckyMultiple;
    }

    public int getCritTimes() {
        return critTimes;
    }

    public void setCritTimes(int critTimes) {
        this.critTimes = critTimes;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
