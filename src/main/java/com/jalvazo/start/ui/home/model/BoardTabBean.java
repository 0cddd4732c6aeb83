package com.jalvazo.start.ui.home.model;

/**
 * 榜单详情页的一个标签：名称、类型和默认页面地址。
 */
public class BoardTabBean {
    private String tabName;
    private String tabType;
    private String tabDefaultHerf;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getTabDefaultHerf() {
        return tabDefaultHerf;
    }

    public void setTabDefaultHerf(String tabDefaultHerf) {
        this.tabDefaultHerf = tabDefaultHerf;
    }
}
