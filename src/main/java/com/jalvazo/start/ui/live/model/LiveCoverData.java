/*
 * Cover picture URL paired with an int user id, held as a plain mutable pair; the id reads 0 until
 * set.
 */
package com.jalvazo.start.ui.live.model;

public class LiveCoverData {

    private int userId;
    private String coverPicUrl;

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
