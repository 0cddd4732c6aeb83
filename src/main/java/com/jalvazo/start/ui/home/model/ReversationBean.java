package com.jalvazo.start.ui.home.model;

import com.jalvazo.start.ui.user.model.User;
import java.util.List;

/**
 * reversation_1..3 预约（直播预告）模块的数据。
 */
public class ReversationBean extends BaseTemplateMode {
    private List<ReversationBeanData> content;

    public List<ReversationBeanData> getContent() {
        return content;
    }

    public void setContent(List<ReversationBeanData> content) {
        this.content = content;
    }

    public static class ReversationBeanData {
        private User anchorInfo;
        private String commentUrl;
        private String coveUrl;
        private String position;
        private String startTime;
        private String title;
        private String type;

        public User getAnchorInfo() {
            return anchorInfo;
        }

        public void setAnchorInfo(User anchorInfo) {
            this.anchorInfo = anchorInfo;
        }

        public String getCommentUrl() {
            return commentUrl;
        }

        public void setCommentUrl(String commentUrl) {
            this.commentUrl = commentUrl;
        }

        public String getCoveUrl() {
            return coveUrl;
        }

        public void setCoveUrl(String coveUrl) {
            this.coveUrl = coveUrl;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
