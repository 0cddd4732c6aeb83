/*
 * One choice in the gift quantity picker, pairing a display name with the int count it stands for.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 礼物数量选项。
 */
public class GiftQuantityItem {

    private String name;
    private int quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
