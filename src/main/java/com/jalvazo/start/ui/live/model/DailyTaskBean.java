/*
 * Describes one daily task: its id, name and icon, its progress as finishNum out of totalNum, a
 * reward text, and a status that takes one of the STATUS_* constants declared at the end.
 */
package com.jalvazo.start.ui.live.model;

/**
 * 每日任务。
 */
public class DailyTaskBean {

    private int taskId;
    private String taskName;
    private String iconUrl;
    private int finishNum;    // 已完成次数
    private int totalNum;    // 需完成次数
    private String reward;    // 奖励说明
    /**
     * Java zero-initialises an int field, so a bean whose status is never set reads as
     * STATUS_UNFINISHED.
     */
    private int status;    // STATUS_*

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The three states 0, 1 and 2 are distinct values compared by equality; nothing in this class
     * moves a task from one to another.
     */
    public static final int STATUS_UNFINISHED = 0;
    public static final int STATUS_FINISHED = 1;    // 已完成，可领取
    public static final int STATUS_RECEIVED = 2;    // 已领取
}
