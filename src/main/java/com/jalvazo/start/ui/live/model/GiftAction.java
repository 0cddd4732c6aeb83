/*
 * Identifies one animation package for a gift or mount by id, item id and version, plus the
 * functionUrl it is fetched from and a packageMd5 string. Gift holds three of these in fields of a
 * Serializable class, which is why this class also implements Serializable.
 */
package com.jalvazo.start.ui.live.model;

import java.io.Serializable;

/**
 * Flash animation of a gift or mount; its asset is named itemID_functionVersion_id.
 */
public class GiftAction implements Serializable {

    private String id;
    private String itemID;
    private String functionVersion;
    private String functionUrl;
    /**
     * packageMd5 is only stored here; no hashing or checking happens in this class.
     */
    private String packageMd5;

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

    public String getFunctionUrl() {
        return functionUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }

    public String getPackageMd5() {
        return packageMd5;
    }

    public void setPackageMd5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }
}
