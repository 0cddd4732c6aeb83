/*
 * Holds the title, content and href of one pushed pass-through message as plain mutable fields;
 * nothing here validates them, so each stays null until set.
 */
package com.jalvazo.start.push.igexin;

/**
 * 推送透传消息的内容。
 */
public class PushData {
    private String title;
    private String content;
    private String href;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
