package com.jalvazo.start.ui.home.model;

import java.util.List;

/**
 * topic_1 文字话题模块的数据。
 */
public class TopicBean1 extends BaseTemplateMode {
    private List<TopicBean1Data> content;

    public List<TopicBean1Data> getContent() {
        return content;
    }

    public void setContent(List<TopicBean1Data> content) {
        this.content = content;
    }

    public static class TopicBean1Data {
        private String name;
        private String webHref;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWebHref() {
            return webHref;
        }

        public void setWebHref(String webHref) {
            this.webHref = webHref;
        }
    }
}
