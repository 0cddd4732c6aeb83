/*
 * Adds to User a single hide flag, true when the user is already hidden.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 可在其贡献榜隐身的主播；hide 为已隐身
 */
public class StealthUser extends User {

    private boolean hide;

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

}
