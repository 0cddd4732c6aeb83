/*
 * Carries one server-driven pop-up setting: its type, whether it is switched on, and the title and
 * body text to show.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 全局弹窗开关（邀请码等）
 */
public class InviteCodeModel {

    private String popUpType;
    /**
     * Boolean with an is-prefixed getter, so bean mappers see it as the property status.
     */
    private boolean status;
    private String title;
    private String bodyMsg;

    public String getPopUpType() {
        return popUpType;
    }

    public void setPopUpType(String popUpType) {
        this.popUpType = popUpType;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBodyMsg() {
        return bodyMsg;
    }

    public void setBodyMsg(String bodyMsg) {
        this.bodyMsg = bodyMsg;
    }

}
