/*
 * Statistics shown when a live ends: duration, audience count and received contribution, all held
 * as ints.
 */
package com.jalvazo.start.ui.live.model;

import java.io.Serializable;

/**
 * 结束直播的统计。
 */
public class LiveEndInfo implements Serializable {

    /**
     * Held as raw seconds; for example 3725 means 1 h 2 min 5 s, the same split LiveTimePresenter
     * uses to display 01:02:05.
     */
    private int duration;    // 秒
    private int audienceCount;
    private int receivedContribution;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public int getReceivedContribution() {
        return receivedContribution;
    }

    public void setReceivedContribution(int receivedContribution) {
        this.receivedContribution = receivedContribution;
    }
}
