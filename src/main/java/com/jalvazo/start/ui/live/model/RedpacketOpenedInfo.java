/*
 * Summary of a red packet after opening: currency name and type, total amount, how many shares
 * were taken out of the total, and the live room number. Values go in and out through plain
 * accessors.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

/**
 * RedpacketOpenedInfo model
 * 
 */
public class RedpacketOpenedInfo extends BaseModel {
	
	/** 金额名称 **/
	private String contName;
	
	/** 已领取 **/
	private String openedNum;
	
	/** 金额总数 **/
	private int contNum;
	
	/** 红包类型 **/
	private String contType;
	
	/** 直播房间号 **/
	private int liveRoomId;
	
	/** 总份数 **/
	private int quantity;

	public String getContName() {
		return contName;
	}

	public void setContName(String contName) {
		this.contName = contName;
	}

	public String getOpenedNum() {
		return openedNum;
	}

	/**
	 * openedNum is a String, so parse it before comparing it with the int quantity.
	 */
	public void setOpenedNum(String openedNum) {
		this.openedNum = openedNum;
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

	public int getLiveRoomId() {
		return liveRoomId;
	}

	/**
	 * liveRoomId is an int here but a String in RedpacketInfo, so values move between the two only
	 * through conversion.
	 */
	public void setLiveRoomId(int liveRoomId) {
		this.liveRoomId = liveRoomId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	
}
