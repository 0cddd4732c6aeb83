/*
 * State of one live room as a single Serializable object: stream and chat identifiers, viewer
 * counts, audience and user lists, the anchor, flags for what the viewer may do, and nested
 * meeting, activity, full-screen and mini system message data. Every member is a plain getter and
 * setter with no validation. Unset objects read as null and unset primitives as 0 or false, except
 * liveParams, which starts as a new LiveParams.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

import java.io.Serializable;
import java.util.List;

public class LiveInfo extends BaseModel implements Serializable {
	private String pushUrl;// 推流地址
	private int id;
	private String location;// 位置
	private String title;// 直播主题
	private String topic;// 话题
	/**
	 * audienceCount and onlineCount are separate ints, and nothing here ties either one to the
	 * size of the audiences or liveUserInfo lists.
	 */
	private int audienceId;
	private int audienceCount;
	/**
	 * Two distinct chat identifiers, one for the room and one for the global room; each is set
	 * independently.
	 */
	private String chatId;
	private String globalChatRoomId;
	private int onlineCount;
	/**
	 * The received contribution is an int here, while AudiencesBean keeps a member's contribution
	 * as a string.
	 */
	private int receivedContribution;
	/**
	 * The lists are stored and returned as given, with no copy, so edits through a getter change
	 * this object.
	 */
	private List<AudiencesBean> audiences;
	private List<LiveUser> liveUserInfo;
	private LiveUser anchorInfo;

	/**
	 * Java serialization requires every non-null nested object to be serializable as well; among
	 * the nested types shown, only AudiencesBean and LiveParams declare Serializable.
	 */
	private LiveMeetingRoomInfo meetingRoom;

	private String backgroundImage;
	private boolean followed;// 是否已关注
	private boolean guardedAnchor;// 是否正在守护
	private int followPromptTime;// 关注提示时间
	/**
	 * canGift, canInviteGuest and enterHiding read false until they are set.
	 */
	private boolean canGift;
	private boolean canInviteGuest;
	private boolean enterHiding;
	/**
	 * Because this starts as a new instance, getLiveParams is non-null unless setLiveParams(null)
	 * is called. Its defaults are fullScreenH false and fullScreenV true.
	 */
	private LiveParams liveParams = new LiveParams();//直播全屏模式参数
	private List<SystemMsgMiniInfo> systemMsgMini;//迷你系统消息
	private String contributionRankName;//房主贡献排行榜名称
	private LiveActivityInfo activityInfo;//房主活动信息

	/**
	 * The accessors come before the topicId field they use; Java allows a field to be declared
	 * after the methods that use it.
	 */
	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	/**
	 * This identifier is held separately from the topic text, and nothing links the two.
	 */
	private String topicId;


	public LiveMeetingRoomInfo getMeetingRoom() {
		return meetingRoom;
	}

	public void setMeetingRoom(LiveMeetingRoomInfo meetingRoom) {
		this.meetingRoom = meetingRoom;
	}

	public String getBackgroundImage() {
		return backgroundImage;
	}

	public void setBackgroundImage(String mBackgroundImage) {
		this.backgroundImage = mBackgroundImage;
	}

	public int getFollowPromptTime() {
		return followPromptTime;
	}

	public void setFollowPromptTime(int mFollowPromptTime) {
		this.followPromptTime = mFollowPromptTime;
	}

	public String getContributionRankName() {
		return contributionRankName;
	}

	public void setContributionRankName(String contributionRankName) {
		this.contributionRankName = contributionRankName;
	}

	public boolean isCanInviteGuest() {
		return canInviteGuest;
	}

	public void setCanInviteGuest(boolean canInviteGuest) {
		this.canInviteGuest = canInviteGuest;
	}

	public List<SystemMsgMiniInfo> getSystemMsgMini() {
		return systemMsgMini;
	}

	public void setSystemMsgMini(List<SystemMsgMiniInfo> systemMsgMini) {
		this.systemMsgMini = systemMsgMini;
	}

	public boolean isCanGift() {
		return canGift;
	}

	public void setCanGift(boolean canGift) {
		this.canGift = canGift;
	}

	public LiveActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public void setActivityInfo(LiveActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

	public int getAudienceCount() {
		return audienceCount;
	}

	public void setAudienceCount(int audienceCount) {
		this.audienceCount = audienceCount;
	}

	public int getAudienceId() {
		return audienceId;
	}

	public void setAudienceId(int audienceId) {
		this.audienceId = audienceId;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	public int getReceivedContribution() {
		return receivedContribution;
	}

	public void setReceivedContribution(int receivedContribution) {
		this.receivedContribution = receivedContribution;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public List<AudiencesBean> getAudiences() {
		return audiences;
	}

	public void setAudiences(List<AudiencesBean> audiences) {
		this.audiences = audiences;
	}

	public List<LiveUser> getLiveUserInfo() {
		return liveUserInfo;
	}

	public void setLiveUserInfo(List<LiveUser> liveUserInfo) {
		this.liveUserInfo = liveUserInfo;
	}

	public LiveParams getLiveParams() {
		return liveParams;
	}

	/**
	 * Replaces the default instance; passing null makes getLiveParams return null afterwards.
	 */
	public void setLiveParams(LiveParams liveParams) {
		this.liveParams = liveParams;
	}

	public String getPushUrl() {
		return pushUrl;
	}

	public void setPushUrl(String pushUrl) {
		this.pushUrl = pushUrl;
	}

	public LiveUser getAnchorInfo() {
		return anchorInfo;
	}

	public void setAnchorInfo(LiveUser anchorInfo) {
		this.anchorInfo = anchorInfo;
	}

	public String getGlobalChatRoomId() {
		return globalChatRoomId;
	}

	public void setGlobalChatRoomId(String globalChatRoomId) {
		this.globalChatRoomId = globalChatRoomId;
	}

	public boolean isGuardedAnchor() {
		return guardedAnchor;
	}

	public void setGuardedAnchor(boolean guardedAnchor) {
		this.guardedAnchor = guardedAnchor;
	}

	public boolean isEnterHiding() {
		return enterHiding;
	}

	public void setEnterHiding(boolean enterHiding) {
		this.enterHiding = enterHiding;
	}
}
