/*
 * Holds the user's settings as three boolean flags with plain getters and setters: whether
 * live-start notices are received, plus two flags for entering a room hidden.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 用户设置：开播提醒、进场隐身
 */
public class UserSettingsBean {

    private boolean receiveLiveNotice;
    /**
     * openEnterHiding and enterHiding are separate fields that are set independently; nothing in
     * this class ties one to the other.
     */
    private boolean openEnterHiding;
    private boolean enterHiding;

    public boolean isReceiveLiveNotice() {
        return receiveLiveNotice;
    }

    public void setReceiveLiveNotice(boolean receiveLiveNotice) {
        this.receiveLiveNotice = receiveLiveNotice;
    }

    public boolean isOpenEnterHiding() {
        return openEnterHiding;
    }

    public void setOpenEnterHiding(boolean openEnterHiding) {
        this.openEnterHiding = openEnterHiding;
    }

    public boolean isEnterHiding() {
        return enterHiding;
    }

    public void setEnterHiding(boolean enterHiding) {
        this.enterHiding = enterHiding;
    }

}
