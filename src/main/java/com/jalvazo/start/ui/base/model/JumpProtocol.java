/*
 * Plain data for the dialog shown when a clipboard code maps to a jump protocol: title, cover
 * image URL, body, two text lines and two option labels, all strings that stay null until set.
 */
package com.jalvazo.start.ui.base.model;

/**
 * 剪贴板口令对应的跳转协议弹窗内容。
 */
public class JumpProtocol {
    private String title;
    private String coverUrl;
    private String content;
    /**
     * Numbered fields are independent; nothing here checks that both members of a pair are
     * present.
     */
    private String text1;
    private String text2;
    private String option1;
    private String option2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }
}
