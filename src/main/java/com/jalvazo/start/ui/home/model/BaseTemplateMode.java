/*
 * Base for template module data, holding only the hasNext flag, which defaults to false until set.
 */
package com.jalvazo.start.ui.home.model;

/**
 * 模板数据的公共部分：是否还有下一页。
 */
public class BaseTemplateMode {
    private boolean hasNext;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
