/*
 * Mutable holder with no logic: both fields start at defaults (0 and null) and change only through
 * the plain setters.
 */
package com.jalvazo.start.manager.model;

/**
 * 敏感词包：版本 id 和下载地址。
 */
public class SensitiveWordsBean {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
