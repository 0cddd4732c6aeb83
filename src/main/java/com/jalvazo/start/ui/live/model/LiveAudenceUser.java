/*
 * A User taken from the audience, guard or admin lists, extended by an online flag that defaults
 * to false.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.ui.user.model.User;

/**
 * 观众 / 守护 / 管理员列表中的用户。
 */
public class LiveAudenceUser extends User {

    private boolean online;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
