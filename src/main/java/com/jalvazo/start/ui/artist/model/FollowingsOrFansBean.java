/*
 * One page of fans, followings or guardians as FansUserBean rows, plus hasNext telling whether
 * more pages exist; content stays null until set.
 */
package com.jalvazo.start.ui.artist.model;

import java.util.List;

/**
 * 一页粉丝/关注/守护用户
 */
public class FollowingsOrFansBean {

    private List<FansUserBean> content;
    private boolean hasNext;

    public List<FansUserBean> getContent() {
        return content;
    }

    public void setContent(List<FansUserBean> content) {
        this.content = content;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

}
