/*
 * Result of claiming a task reward. Because countTime is an int, an unset value also reads as 0,
 * which the field's own convention treats as no next timed task.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 领取任务奖励的结果。
 */
public class FinishTaskBean {

    private String reward;    // 领取到的奖励
    private int countTime;    // 下一个计时任务的秒数，0 表示没有

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getCountTime() {
        return countTime;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }
}
