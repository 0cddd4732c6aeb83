/*
 * Holds one contribution-list entry: the contributing User, the coin count kept as a String, and a
 * hide flag, each with a getter and setter.
 */
package com.jalvazo.start.ui.artist.model;

import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.ui.user.model.User;

public class ContributionItemBean extends BaseModel {

    private User contributor;  //贡献值(贡献用户信息)
    /**
     * Kept as text and passed to the row binding unchanged.
     */
    private String starCoinCount;  //贡献值货币数量
    private boolean hide;

    public User getContributor() {
        return contributor;
    }

    public void setContributor(User contributor) {
        this.contributor = contributor;
    }

    public String getStarCoinCount() {
        return starCoinCount;
    }

    public void setStarCoinCount(String starCoinCount) {
        this.starCoinCount = starCoinCount;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

}
