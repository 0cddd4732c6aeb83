/*
 * Pairs a MsgUser record with a role string and an int rank. When unset, rank reads 0 and the
 * other two read null; there are no checks.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

public class JoinUser extends BaseModel {
    private String role;
    private int rank;
    private MsgUser userInfo;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public MsgUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MsgUser userInfo) {
        this.userInfo = userInfo;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
