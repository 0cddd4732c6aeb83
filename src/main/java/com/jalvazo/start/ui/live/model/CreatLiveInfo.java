/*
 * Holds the details of a newly created live room, with plain getters and setters that check no
 * value. Numeric fields start at 0 and references start at null, except liveParams, which starts
 * as an empty LiveParams so getLiveParams returns an object by default. Java serialization also
 * writes the referenced LiveActivityInfo, LiveUser and LiveParams objects, so each one that is not
 * null must itself be serializable or writing fails.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

import java.io.Serializable;

/**
 * 创建直播间信息
 */
public class CreatLiveInfo extends BaseModel implements Serializable {
	/**
	 * 直播间id
	 */
	private int id;

	/**
	 * 直播间关联的聊天服务ID
	 */
	private String chatId;

	/**
	 * 推流地址
	 */
	private String pushUrl;

	/**
	 * 收到的打赏
	 */
	private int receivedContribution;

	/**
	 * 房间密码
	 */
	private String password;

	/**
	 * 是否可以邀请嘉宾
	 */
	private boolean canInviteGuest;

	/**
	 * 直播活动信息
	 */
	private LiveActivityInfo activityInfo;


	/**
	 * 主播信息
	 */
	private LiveUser anchorInfo;

	/**
	 * 直播参数
	 */
	private LiveParams liveParams = new LiveParams();


	public boolean isCanInviteGuest() {
		return canInviteGuest;
	}

	public void setCanInviteGuest(boolean canInviteGuest) {
		this.canInviteGuest = canInviteGuest;
	}

	public LiveActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public void setActivityInfo(LiveActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

	public LiveUser getAnchorInfo() {
		return anchorInfo;
	}

	public void setAnchorInfo(LiveUser anchorInfo) {
		this.anchorInfo = anchorInfo;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPushUrl() {
		return pushUrl;
	}

	public void setPushUrl(String pushUrl) {
		this.pushUrl = pushUrl;
	}

	public int getReceivedContribution() {
		return receivedContribution;
	}

	public void setReceivedContribution(int receivedContribution) {
		this.receivedContribution = receivedContribution;
	}

	public LiveParams getLiveParams() {
		return liveParams;
	}

	/**
	 * This setter accepts null, after which getLiveParams no longer returns the default object.
	 */
	public void setLiveParams(LiveParams liveParams) {
		this.liveParams = liveParams;
	}
}
