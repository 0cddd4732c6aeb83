/*
 * Extends User with what the current viewer may do to that user in a live room: kick them out,
 * mute them, and whether the management entry is shown. The three flags are independent plain
 * booleans.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 直播间内查看的用户信息，带当前用户对他的管理权限（踢出、禁言）
 */
public class UserWithAuth extends User {

    private boolean getoutAuth;    //能否踢出
    private boolean shutupAuth;    //能否禁言
    private boolean showAuthIcon;  //是否显示管理入口

    public boolean isGetoutAuth() {
        return getoutAuth;
    }

    public void setGetoutAuth(boolean getoutAuth) {
        this.getoutAuth = getoutAuth;
    }

    public boolean isShutupAuth() {
        return shutupAuth;
    }

    public void setShutupAuth(boolean shutupAuth) {
        this.shutupAuth = shutupAuth;
    }

    public boolean isShowAuthIcon() {
        return showAuthIcon;
    }

    public void setShowAuthIcon(boolean showAuthIcon) {
        this.showAuthIcon = showAuthIcon;
    }
}
