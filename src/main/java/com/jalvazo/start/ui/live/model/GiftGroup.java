/*
 * One tab of the gift panel: a type key, the group name shown on the tab, and the list of Gift
 * objects it contains.
 */
package com.jalvazo.start.ui.live.model;

import java.util.List;

/**
 * 礼物分组（一个标签页）。
 */
public class GiftGroup {

    private String type;
    private String groupName;
    /**
     * itemList is null until set, not an empty list.
     */
    private List<Gift> itemList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<Gift> getItemList() {
        return itemList;
    }

    public void setItemList(List<Gift> itemList) {
        this.itemList = itemList;
    }
}
