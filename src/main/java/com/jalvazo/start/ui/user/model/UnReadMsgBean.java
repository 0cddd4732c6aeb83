/*
 * Holds the unread flags for system messages and comment messages and combines them in
 * isMsgArrival.
 */
package com.jalvazo.start.ui.user.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 未读消息标记：系统消息、评论消息
 */
public class UnReadMsgBean {

    private boolean sysMsgArrival;
    private boolean commentsMsgArrival;

    public boolean isSysMsgArrival() {
        return sysMsgArrival;
    }

    public void setSysMsgArrival(boolean sysMsgArrival) {
        this.sysMsgArrival = sysMsgArrival;
    }

    public boolean isCommentsMsgArrival() {
        return commentsMsgArrival;
    }

    public void setCommentsMsgArrival(boolean commentsMsgArrival) {
        this.commentsMsgArrival = commentsMsgArrival;
    }

    /**
     * 有任何一种未读消息
     */
    @JSONField(serialize = false)
    public boolean isMsgArrival() {
        // True if either flag is set; serialize=false keeps fastjson from writing a third flag
        // that only repeats the other two.
        return sysMsgArrival || commentsMsgArrival;
    }
}
