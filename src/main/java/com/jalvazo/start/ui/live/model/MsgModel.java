/*
 * Holds one message pushed in a live room as a plain data bean. The int messageType, matched
 * against the type constants below, tells a reader which payload fields apply: giftInfo for a
 * gift, gameInfo for a game event, moneyInfo for red-envelope money or critTimes for a crit.
 * Fields a given message does not fill keep their defaults of null or 0. Each accessor only reads
 * or writes its field, with no checks and no copying. The codes are neither contiguous nor in
 * numeric order: -1 means shutting others out, 0 a normal message, and values such as 6 and 10
 * have no constant.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.ui.user.model.User;

import java.util.List;

/**
 * msg model
 * 
 */
public class MsgModel extends BaseModel {
	
	/** 送礼物 **/
	public final static int MSG_TYPE_GIFT = 1;
	
	/** 关注 **/
	public final static int MSG_TYPE_FOLLOWED = 2;
	
	/** 嘉宾消息 **/
	public final static int MSG_TYPE_GUEST = 3;
	
	/** 禁言 **/
	public final static int MSG_TYPE_SHUT_UP = 4;
	
	/** 分享 **/
	public final static int MSG_TYPE_SHARED = 5;
	
	/** 带坐骑用户进入 **/
	public final static int MSG_EQUIP_USER_COMMING = 44;
	
	/**
	 * Every type code in this class is a distinct int, so a reader can switch on messageType
	 * without ambiguity. Keep any new code distinct from all those already declared, including
	 * this 17.
	 */
	public final static int MSG_TYPE_SHUT_OUT_NEW = 17;
	
	/** 弹幕消息 **/
	public final static int MSG_TYPE_DANMU = 7;
	
	/** 直播结束 **/
	public final static int MSG_TYPE_LIVE_END = 8;

	/** 系统消息 **/
	public final static int MSG_TYPE_SYSTEM = 9;
	
	/** 贡献消息 **/
	public final static int MSG_TYPE_CONTRIBUTION = 11;
	
	/** 在线贡献榜开始 **/
	public static final int MSG_TYPE_ONLINE = 12;
	
	/** 游戏消息 **/
	public final static int MSG_TYPE_GAME = 29;
	
	/** 游戏中奖消息 **/
	public final static int MSG_GAMEWINMESSAGE = 42;

	/** 暴击消息 **/
	public final static int MSG_TYPE_CRIT = 50;

	/** 嘉宾直播结束 **/
	public static final int MAG_TYPE_GUEST_LIVE_END = 13;
		
	/** 活动最多礼物赠送 **/
	public static final int MAG_TYPE_ACTIVITY_SCORE = 14;
	
	/** 警告弹幕消息 **/
	public static final int MSG_TYPE_WARNING_MESSAGE = 18;
	
	/** WEB控制消息 **/
	public static final int MSG_TYPE_WEBCONTROL = 19;
	
	/** 注入总WEB消息 **/
	public static final int MSG_TYPE_INJECTWEB = 20;
	
	/** 用户加入弹幕 **/
	public final static int MSG_TYPE_USER_ENTER = 21;
	
	/** 网络不可达 **/
	public final static int MSG_TYPE_NETWORKNOTREACHABLE = 22;	
	
	/** 网络不良 **/
	public final static int MSG_TYPE_NETWORKWEAK = 23;
	
	/** 屏蔽其他人发言 **/
	public final static int MSG_TYPE_SHUT_OTHER = -1;

	/** 加入消息 **/
	public final static int MSG_TYPE_JOIN = 24;
	
	/** 贡献榜加入 **/
	public final static int MSG_TYPE_RANK_USER_ENTER = 26;
	/** 加入高富帅用户消息 **/
	public final static int MSG_TYPE_SPECIAL_USER_ENTER = 46;
	
	/** 用户升级 **/
	public final static int MSG_TYPE_USER_LEVELUP = 27;
	
	/** 用户增加直播热度**/
	public final static int MSG_TYPE_USER_PRAISE = 28;
	
	/** 解除禁言**/
	public final static int MSG_TYPE_UN_SHUT_UP = 37;

	/**
	 * Zero is also the default of the int messageType field, so a message whose type was never set
	 * reads as this normal type.
	 */
	public final static int MSG_TYPE_NORMAL = 0;
	/**开通服务 **/
	public final static int MSG_USER_OPEN_SERVICE = 45;
	
	/**刷新用户信息**/
	public final static int MSG_TYPE_REFRESHUSERINFO = 47;
	
	public final static int MSG_TYPE_LINK_MIC = 48;
	
	/**直播任务完成**/
	public final static int MSG_TYPE_LIVING_TASK_ACCOMPLISH = 40;
	/** 游戏游戏开奖推流 **/
	public final static int MSG_TYPE_GAME_ARHOR_PUSH = 38;
	/** 游戏获取开奖结果 **/
	public final static int MSG_TYPE_GAME_USER_PULL = 39;
	
	/** 发音频说话 **/
	public final static int MSG_TYPE_AUDIO_MSG = 41;
	
	/** 发红包 **/
	public final static int MSG_TYPE_REDENVELOPE = 33;
	
	/** 收到红包金额 **/
	public final static int MSG_TYPE_REDENVELOPERECEIVEDMONEY = 31;
	
	/**最佳手气 **/
	public static final int MSG_TYPE_REDENVELOPETHEBESTLUCK = 34;
	/**正在派发 **/
	public final static int MSG_TYPE_REDENVELOPSENDING = 35;
	
	/**广播消息 **/
	public final static int MSG_TYPE_ROLLNOTICEMESSAGE = 36;
	/**预告内容 **/
	public final static int MSG_TYPE_TRAILERCONTENT = 32;
	
	/**
	 * A String type kept alongside the int messageType. The two are set separately, and nothing
	 * here keeps them in agreement.
	 */
	private String type;
	
	/** 发表弹幕频率 **/
	private int time;
	
	/** 发表频率信息链接 **/
	private String href;
	
	/** 道具消息 **/
	private String msg;
	
	/** 消息内容 **/
	private String message;
	
	/** 消息类型 **/
	private int messageType;
	
	/** 发表者信息 **/
	private User senderInfo;
	
	/** 接受者人信息 **/
	private User receiverInfo;
	
	/** 礼物信息 **/
	private Gift giftInfo;
	
	/** 在线人数 */
	private String audienceCount;
	
	/** 总贡献 **/
	private int contribution;
	
	/**
	 * The getter returns and the setter stores this same list reference, so changes made through
	 * either side are seen by the bean. It is null until set.
	 */
	private List<JoinUser> userInfos;
	
	/** 游戏信息 **/
	private GameInfo gameInfo;
	//坐骑信息
	private MountsInfo mMountInfo;
	/**
	 * Gift payment result, null until set.
	 */
	private PayGiftResult payGiftResult;
	/**
	 * Stays 0 when a message carries no crit count.
	 */
	private int critTimes;
	
	/**
	 * Red-envelope money payload, null unless the message carries one.
	 */
	private RedEnvelopeMoneyInfo moneyInfo;
	/**
	 * @return the critTimes
	 */
	public int getCritTimes() {
		return critTimes;
	}

	/**
	 * @param critTimes the critTimes to set
	 */
	public void setCritTimes(int critTimes) {
		this.critTimes = critTimes;
	}
	
	public PayGiftResult getPayGiftResult() {
		return payGiftResult;
	}

	public void setPayGiftResult(PayGiftResult payGiftResult) {
		this.payGiftResult = payGiftResult;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the moneyInfo
	 */
	public RedEnvelopeMoneyInfo getMoneyInfo() {
		return moneyInfo;
	}

	/**
	 * @param moneyInfo the moneyInfo to set
	 */
	public void setMoneyInfo(RedEnvelopeMoneyInfo moneyInfo) {
		this.moneyInfo = moneyInfo;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getMessageType() {
		return messageType;
	}

	/**
	 * Setting the type neither clears nor fills any payload field, so callers set the matching
	 * payload separately.
	 */
	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public User getSenderInfo() {
		return senderInfo;
	}

	public void setSenderInfo(User senderInfo) {
		this.senderInfo = senderInfo;
	}

	public User getReceiverInfo() {
		return receiverInfo;
	}

	public void setReceiverInfo(User receiverInfo) {
		this.receiverInfo = receiverInfo;
	}

	public Gift getGiftInfo() {
		return giftInfo;
	}

	public void setGiftInfo(Gift giftInfo) {
		this.giftInfo = giftInfo;
	}

	public String getAudienceCount() {
		return audienceCount;
	}

	public void setAudienceCount(String audienceCount) {
		this.audienceCount = audienceCount;
	}

	public int getContribution() {
		return contribution;
	}

	public void setContribution(int contribution) {
		this.contribution = contribution;
	}

	public List<JoinUser> getUserInfos() {
		return userInfos;
	}

	public void setUserInfos(List<JoinUser> userInfos) {
		this.userInfos = userInfos;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	/**
	 * Callers see the property as mountInfo while the field is named mMountInfo, and anything that
	 * maps by field name sees the latter.
	 */
	public MountsInfo getMountInfo() {
		return mMountInfo;
	}

	public void setMountInfo(MountsInfo mountInfo) {
		this.mMountInfo = mountInfo;
	}
	
}
