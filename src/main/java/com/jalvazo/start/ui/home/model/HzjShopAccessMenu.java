package com.jalvazo.start.ui.home.model;

/**
 * 个人中心商城入口：是否显示、名称和地址。
 */
public class HzjShopAccessMenu {
    private boolean menuDisplay;
    private String menuName;
    private String url;

    public boolean isMenuDisplay() {
        return menuDisplay;
    }

    public void setMenuDisplay(boolean menuDisplay) {
        this.menuDisplay = menuDisplay;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
