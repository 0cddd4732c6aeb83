/*
 * Models a tab strip block: BaseTemplateMode plus a list of TopicBean2Data entries. Each entry
 * carries a tab name, a tab color string, a numeric topic id and a web link.
 */
package com.jalvazo.start.ui.home.model;

import java.util.List;

public class TopicBean2 extends BaseTemplateMode{

    private List<TopicBean2Data> content;

    public List<TopicBean2Data> getContent() {
        return content;
    }

    public void setContent(List<TopicBean2Data> content) {
        this.content = content;
    }

    /**
     * Non-static inner class, so every instance needs an enclosing TopicBean2 in order to be
     * created.
     */
    public class TopicBean2Data {
        /**
         * The color is stored as an unparsed string and is converted only wherever the tab gets
         * rendered.
         */
        private String tabColor;
        private String tabName;
        private int topicId;
        private String webHref;

        public String getTabColor() {
            return tabColor;
        }

        public void setTabColor(String tabColor) {
            this.tabColor = tabColor;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getWebHref() {
            return webHref;
        }

        public void setWebHref(String webHref) {
            this.webHref = webHref;
        }
    }
}
