/*
 * Adds followed and manager flags to the User fields for list rows; both default to false and
 * change only through their setters.
 */
package com.jalvazo.start.ui.artist.model;

import com.jalvazo.start.ui.user.model.User;

/**
 * 粉丝/关注/守护/房管列表中的一个用户
 */
public class FansUserBean extends User {

    private boolean followed;
    private boolean manager;

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

}
