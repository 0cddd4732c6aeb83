/*
 * Names a mount's entry animation by three string parts. It implements Serializable because
 * MountsInfo is Serializable and holds one, and Java serialization of a MountsInfo with a non-null
 * action needs the action to be serializable too.
 */
package com.jalvazo.start.ui.live.model;

import java.io.Serializable;

/**
 * 坐骑入场动画，资源名 itemID_functionVersion_id。
 */
public class EquipAction implements Serializable {

    private String id;
    private String itemID;
    private String functionVersion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getFunctionVersion() {
        return functionVersion;
    }

    public void setFunctionVersion(String functionVersion) {
        this.functionVersion = functionVersion;
    }
}
