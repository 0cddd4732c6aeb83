/*
 * One car in the parking lot: a picture URL plus the owning User, both null until their setters
 * run and returned exactly as stored.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.ui.user.model.User;

/**
 * 停车场中的一辆车。
 */
public class Equip {

    private String picUrl;
    private User userInfo;    // 车主

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
