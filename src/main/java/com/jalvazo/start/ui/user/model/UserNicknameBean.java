/*
 * Holds the fee for changing the nickname as a single int.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 修改昵称的费用信息
 */
public class UserNicknameBean {

    private int changeFee;

    public int getChangeFee() {
        return changeFee;
    }

    public void setChangeFee(int changeFee) {
        this.changeFee = changeFee;
    }

}
