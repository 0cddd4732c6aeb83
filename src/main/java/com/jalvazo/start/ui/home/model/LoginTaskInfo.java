package com.jalvazo.start.ui.home.model;

import java.util.List;

/**
 * 连续登录任务的一天。status: 1 未达成，2 已达成未领取，3 奖励已发放。
 */
public class LoginTaskInfo {
    private int eventNum;
    private String iconUrl;
    private List<Product> prods;
    private int status;

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<Product> getProds() {
        return prods;
    }

    public void setProds(List<Product> prods) {
        this.prods = prods;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
