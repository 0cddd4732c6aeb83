/*
 * Describes one red packet as a room member sees it: amount and currency, live room id, status
 * code, total number of shares, packet id, shares already taken, whether the current user has
 * opened it, and wish text. Every member is a plain field whose getter and setter store and return
 * values as given.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

/**
 * RedpacketInfo model
 * 
 */
public class RedpacketInfo extends BaseModel {
	
	/** 金额名称(星豆) **/
	private String contName;
	
	/** 金额数量 **/
	private int contNum;
	
	/** 金额类型 **/
	private String contType;
	
	/** 直播id **/
	private String liveRoomId;
	
	/** 红包状态 **/
	private int packStatus;
	
	/** 总份数 **/
	private int quantity;
	
	/** 红包id **/
	private String redPackId;
	
	/** 心愿语 **/
	private String packMsg;
	
	/** 已领取 **/
	private String openedNum;

	/** 是否打开 **/
	private boolean userOpened;

	/** 心愿语  **/
	private String wishes;
	
	public String getContName() {
		return contName;
	}

	public void setContName(String contName) {
		this.contName = contName;
	}

	public int getContNum() {
		return contNum;
	}

	public void setContNum(int contNum) {
		this.contNum = contNum;
	}

	public String getContType() {
		return contType;
	}

	public void setContType(String contType) {
		this.contType = contType;
	}

	public String getLiveRoomId() {
		return liveRoomId;
	}

	public void setLiveRoomId(String liveRoomId) {
		this.liveRoomId = liveRoomId;
	}

	public int getPackStatus() {
		return packStatus;
	}

	/**
	 * packStatus is a bare int whose values are not defined in this class, and it reads 0 until
	 * set.
	 */
	public void setPackStatus(int packStatus) {
		this.packStatus = packStatus;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getRedPackId() {
		return redPackId;
	}

	public void setRedPackId(String redPackId) {
		this.redPackId = redPackId;
	}

	/**
	 * packMsg and wishes both hold wish text in separate fields, so setting one leaves the other
	 * unchanged.
	 */
	public String getPackMsg() {
		return packMsg;
	}

	public void setPackMsg(String packMsg) {
		this.packMsg = packMsg;
	}

	public String getOpenedNum() {
		return openedNum;
	}

	/**
	 * openedNum is text while quantity is an int. Comparing shares taken with the total needs
	 * parsing first, e.g. Integer.parseInt("3") against 5.
	 */
	public void setOpenedNum(String openedNum) {
		this.openedNum = openedNum;
	}

	/**
	 * False until set, so a packet not marked as opened reads as unopened.
	 */
	public boolean isUserOpened() {
		return userOpened;
	}

	public void setUserOpened(boolean userOpened) {
		this.userOpened = userOpened;
	}

	public String getWishes() {
		return wishes;
	}

	public void setWishes(String wishes) {
		this.wishes = wishes;
	}

	
}
