/*
 * Serializable holder for the room owner's activity id, stored as a string and returned unchanged.
 */
package com.jalvazo.start.ui.live.model;

import java.io.Serializable;

/**
 * 房主活动信息。
 */
public class LiveActivityInfo implements Serializable {

    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
