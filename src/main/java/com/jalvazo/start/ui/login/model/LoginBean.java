/*
 * Holds the result of a login: an app token, an instant-messaging account id and token, and the
 * logged-in User.
 */
package com.jalvazo.start.ui.login.model;

import com.jalvazo.start.ui.user.model.User;

/**
 * 登录结果：令牌、云信账号和令牌（加密的）以及用户信息。
 */
public class LoginBean {
    private String token;
    private String imId;
    private String imToken;
    /**
     * Profile of the account that just logged in; stays null if the response did not carry it,
     * since the field is never set by default.
     */
    private User userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
