/*
 * Panel data for a live room: a timer and a duration, game info, a list of web panels, the newest
 * comment text, and three tip slots that share the LiveUserEnterTips shape. LiveUserEnterTips is a
 * non-static inner class, so each instance holds a reference to an enclosing LivePanelInfo and
 * must be created through one, as in info.new LiveUserEnterTips().
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.ui.user.model.User;

import java.util.List;

public class LivePanelInfo extends BaseModel {

	private int liveCountTimer;
	private int liveDuration;
	private GameInfo gameInfo;
	/**
	 * The list is stored and returned as given, and is null until set.
	 */
	private List<WebInfo> webPannels;
	/**
	 * userEnterTips, userEnterMountTips and userRankTips are independent instances of the same
	 * type; each one fills whichever sender, receiver, message, rank or mount values it is given.
	 */
	private LiveUserEnterTips userEnterTips;
	private LiveUserEnterTips userEnterMountTips;//入场座驾消息
	private LiveUserEnterTips userRankTips;

	private String newestComment;//评论文本

	public int getLiveCountTimer() {
		return liveCountTimer;
	}

	public void setLiveCountTimer(int liveCountTimer) {
		this.liveCountTimer = liveCountTimer;
	}

	public LiveUserEnterTips getUserEnterTips() {
		return userEnterTips;
	}

	public void setUserEnterTips(LiveUserEnterTips userEnterTips) {
		this.userEnterTips = userEnterTips;
	}

	public LiveUserEnterTips getUserRankTips() {
		return userRankTips;
	}

	public void setUserRankTips(LiveUserEnterTips userRankTips) {
		this.userRankTips = userRankTips;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public int getLiveDuration() {
		return liveDuration;
	}

	public void setLiveDuration(int liveDuration) {
		this.liveDuration = liveDuration;
	}

	public List<WebInfo> getWebPannels() {
		return webPannels;
	}

	public void setWebPannels(List<WebInfo> webPannels) {
		this.webPannels = webPannels;
	}

	public String getNewestComment() {
		return newestComment;
	}

	public void setNewestComment(String newestComment) {
		this.newestComment = newestComment;
	}

	public LiveUserEnterTips getUserEnterMountTips() {
		return userEnterMountTips;
	}

	public void setUserEnterMountTips(LiveUserEnterTips userEnterMountTips) {
		this.userEnterMountTips = userEnterMountTips;
	}

	/**
	 * The sender and receiver are full User records, and the mount is an optional MountsInfo that
	 * reads null when unset.
	 */
	public class LiveUserEnterTips {

		private User senderInfo;
		private User receiverInfo;
		private String message;
		/**
		 * The rank is a string here, while JoinUser keeps its rank as an int.
		 */
		private String rank;
		private MountsInfo mount;
		/**
		 * messageType reads 0 until it is set; no meaning for its values is defined in this class.
		 */
		private int messageType;

		public int getMessageType() {
			return messageType;
		}

		public void setMessageType(int messageType) {
			this.messageType = messageType;
		}

		public User getReceiverInfo() {
			return receiverInfo;
		}

		public void setReceiverInfo(User receiverInfo) {
			this.receiverInfo = receiverInfo;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getRank() {
			return rank;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

		public User getSenderInfo() {
			return senderInfo;
		}

		public void setSenderInfo(User sendInfo) {
			senderInfo = sendInfo;
		}

		public MountsInfo getMount() {
			return mount;
		}

		public void setMount(MountsInfo mount) {
			this.mount = mount;
		}
	}
}
