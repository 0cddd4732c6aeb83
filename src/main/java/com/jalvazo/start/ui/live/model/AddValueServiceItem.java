/*
 * Plain bean for one value-added service entry, holding a display name, an icon URL and a link
 * target, each read and written only through its getter and setter.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 增值服务（特权）栏目。
 */
public class AddValueServiceItem {

    private String name;
    private String iconUrl;
    private String href;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
