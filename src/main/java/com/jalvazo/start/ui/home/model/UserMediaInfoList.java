/*
 * Adds a list of UserMediaInfo entries as its content on top of BaseTemplateMode.
 */
package com.jalvazo.start.ui.home.model;

import java.util.List;

public class UserMediaInfoList extends BaseTemplateMode {

    private List<UserMediaInfo> content;

    public List<UserMediaInfo> getContent() {
        return content;
    }

    public void setContent(List<UserMediaInfo> content) {
        this.content = content;
    }
}
