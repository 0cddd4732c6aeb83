/*
 * Holds one topic as returned by the hot-topic and keyword-search lists: its name, a heat score
 * and a link.
 */
package com.jalvazo.start.ui.topic.model;

/**
 * 话题（/topic/hot-topic, /topic/search-by-keywords）
 */
public class TopicInfo {

    private String topicName;
    /**
     * Boxed Integer, so a topic without a score reads as null rather than 0 and must be checked
     * before unboxing.
     */
    private Integer hotScore;
    private String topicHref;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Integer getHotScore() {
        return hotScore;
    }

    public void setHotScore(Integer hotScore) {
        this.hotScore = hotScore;
    }

    public String getTopicHref() {
        return topicHref;
    }

    public void setTopicHref(String topicHref) {
        this.topicHref = topicHref;
    }

}
