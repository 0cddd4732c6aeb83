/*
 * One page of comments: hasNext tells whether another page can be requested, and content holds
 * this page's comments, each with its id, commenter id and profile, text and post time.
 */
package com.jalvazo.start.ui.artist.model;

import com.jalvazo.start.ui.user.model.User;

import java.util.List;

/**
 * 一页评论（/timeline/comments）
 */
public class CommentsBean {

    /**
     * Defaults to false when never set.
     */
    private boolean hasNext;
    private List<ContentBean> content;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String commentId;
        /**
         * The numeric id and the commenter profile below are separate fields; nothing here keeps
         * the two consistent.
         */
        private long commenterId;
        private User commenter;
        private String message;
        /**
         * Kept as text as received; no time parsing happens here.
         */
        private String postTime;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public long getCommenterId() {
            return commenterId;
        }

        public void setCommenterId(long commenterId) {
            this.commenterId = commenterId;
        }

        public User getCommenter() {
            return commenter;
        }

        public void setCommenter(User commenter) {
            this.commenter = commenter;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPostTime() {
            return postTime;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

    }
}
