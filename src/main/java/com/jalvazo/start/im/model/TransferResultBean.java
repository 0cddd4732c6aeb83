/*
 * Holds one int, transferContNum, read and written through its getter and setter; it starts at 0.
 */
package com.jalvazo.start.im.model;

/**
 * 游戏币转账结果（/transfer/point-to-point）
 */
public class TransferResultBean {
    private int transferContNum;

    public int getTransferContNum() {
        return transferContNum;
    }

    public void setTransferContNum(int transferContNum) {
        this.transferContNum = transferContNum;
    }
}
