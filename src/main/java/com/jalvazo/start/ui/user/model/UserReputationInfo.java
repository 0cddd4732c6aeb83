/*
 * Carries the user's level as one int and is Serializable like the other user models.
 */
package com.jalvazo.start.ui.user.model;

import java.io.Serializable;

/**
 * 用户等级信息
 */
public class UserReputationInfo implements Serializable {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
