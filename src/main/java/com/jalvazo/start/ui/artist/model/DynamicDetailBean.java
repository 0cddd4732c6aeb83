/*
 * Mutable bean for one timeline post's detail: author id and profile, media type with picture or
 * video address, text, counters, topic and live links, and the nested activity info. isPraised
 * derives a boolean from the int praised flag and is excluded from fastjson serialization, so
 * writing the bean out emits only the int.
 */
package com.jalvazo.start.ui.artist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalvazo.start.ui.user.model.User;

import java.util.List;

/**
 * 动态详情（/timeline/detail）。mediaType: PIC_TXT / VIDEO / REPLAY
 */
public class DynamicDetailBean {

    private String timelineId;
    private String userId;
    private User userInfo;
    /**
     * Free-form string; the values listed in the class comment are not enforced here, so an
     * unknown type passes through unchanged.
     */
    private String mediaType;
    private String message;
    /**
     * picUrl and videoUrl are independent fields; nothing here ties them to mediaType, so either
     * may be null whatever the type.
     */
    private String picUrl;
    private String videoUrl;
    private String postTime;
    /**
     * Counts are ints, unlike totalWatchCount below, which is a string and must be parsed before
     * any arithmetic.
     */
    private int commentCount;
    private int praiseCount;
    /**
     * An int flag rather than a boolean; isPraised treats only 1 as praised, so 0, 2 or any other
     * value reads as not praised.
     */
    private int praised;
    private String totalWatchCount;
    private String topicId;
    private String topicHref;
    private int shareTimes;
    /**
     * Kept as a raw string; no set of allowed values is checked here.
     */
    private String status;
    /**
     * Plain strings with no checks; each stays null when the data carries no value for it.
     */
    private String liveHref;
    private String liveRoomId;
    private String chatId;
    /**
     * Null whenever the data carries no activity, so callers must check before reading its fields.
     */
    private ActyInfo actyInfo;

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public String getTotalWatchCount() {
        return totalWatchCount;
    }

    public void setTotalWatchCount(String totalWatchCount) {
        this.totalWatchCount = totalWatchCount;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicHref() {
        return topicHref;
    }

    public void setTopicHref(String topicHref) {
        this.topicHref = topicHref;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLiveHref() {
        return liveHref;
    }

    public void setLiveHref(String liveHref) {
        this.liveHref = liveHref;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public ActyInfo getActyInfo() {
        return actyInfo;
    }

    public void setActyInfo(ActyInfo actyInfo) {
        this.actyInfo = actyInfo;
    }

    /**
     * praised 为 1 表示已赞
     */
    @JSONField(serialize = false)
    public boolean isPraised() {
        // serialize = false stops fastjson from writing this derived value out as a property, so
        // only the int from getPraised is emitted; reading still fills the int through setPraised.
        // Example: praised 1 gives true, praised 0 gives false.
        return praised == 1;
    }

    /**
     * 回放所在直播间的活动
     */
    public static class ActyInfo {

        private String activityId;
        private String webPannelUrl;
        /**
         * One message per entry, kept in the order given; may be null or empty.
         */
        private List<String> scoreMsgList;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getWebPannelUrl() {
            return webPannelUrl;
        }

        public void setWebPannelUrl(String webPannelUrl) {
            this.webPannelUrl = webPannelUrl;
        }

        public List<String> getScoreMsgList() {
            return scoreMsgList;
        }

        public void setScoreMsgList(List<String> scoreMsgList) {
            this.scoreMsgList = scoreMsgList;
        }

    }
}
