/*
 * Holds one page of messages: the items plus a hasNext flag that tells the caller whether to
 * request another page.
 */
package com.jalvazo.start.ui.user.model;

import java.util.List;

/**
 * 一页消息
 */
public class MessageItemBean {

    private boolean hasNext;
    private List<Message> content;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<Message> getContent() {
        return content;
    }

    public void setContent(List<Message> content) {
        this.content = content;
    }

}
