/*
 * A mount: id, name, picture URL and the EquipAction naming its entry animation. It is
 * Serializable, and because it holds an EquipAction, that class implements Serializable too;
 * itemActionBean is null until set, leaving no animation reference.
 */
package com.jalvazo.start.ui.live.model;

import java.io.Serializable;

/**
 * 坐骑。
 */
public class MountsInfo implements Serializable {

    private String id;
    private String name;
    private String picUrl;
    private EquipAction itemActionBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public EquipAction getItemActionBean() {
        return itemActionBean;
    }

    public void setItemActionBean(EquipAction itemActionBean) {
        this.itemActionBean = itemActionBean;
    }
}
