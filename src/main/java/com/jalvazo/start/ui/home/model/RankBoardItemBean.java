/*
 * One row of a ranking board: its position number, the ranked user, the rank value and whether
 * that user is followed. BoardBean1 and BoardBean2 hold lists of these rows.
 */
package com.jalvazo.start.ui.home.model;

import com.jalvazo.start.ui.user.model.User;

public class RankBoardItemBean {
    private int no;
    private User userinfo;
    /**
     * Kept as a String, so sorting or comparing it as text would put "10" before "9".
     */
    private String rankvalue;
    private boolean followed;

    public void setNo(int no) {
        this.no = no;
    }

    public int getNo() {
        return no;
    }

    public void setUserinfo(User userinfo) {
        this.userinfo = userinfo;
    }

    public User getUserinfo() {
        return userinfo;
    }

    public void setRankvalue(String rankvalue) {
        this.rankvalue = rankvalue;
    }

    public String getRankvalue() {
        return rankvalue;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean getFollowed() {
        return followed;
    }

}
