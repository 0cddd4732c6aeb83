/*
 * A prop game offered before going live, identified by an int item id and shown by its name.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 开播前可选的道具游戏。
 */
public class PropGameBean {

    private int itemId;
    private String itemName;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
