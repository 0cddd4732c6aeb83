/*
 * Adds to the User fields a single followed flag, which stays false until set or filled in.
 */
package com.jalvazo.start.im;

import com.jalvazo.start.ui.user.model.User;

/**
 * 私信发送者信息（/user/followed-users-info），带是否已关注
 */
public class ImSendUser extends User {
    private boolean followed;

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
