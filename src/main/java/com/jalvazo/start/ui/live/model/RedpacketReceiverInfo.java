/*
 * Records one user's take from a red packet: the currency name and type, how many units were
 * received, whether this was the best-luck share, and the user as both an int id and a full User
 * object. The accessors store and return values as given.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.ui.user.model.User;

/**
 * RedpacketReceiverInfo model
 * 
 */
public class RedpacketReceiverInfo extends BaseModel {
	
	/** 红包领取名称 星豆 **/
	private String contName;
	
	/** 接受份数 **/
	private int acceptNum;
	
	/** 红包类型 **/
	private String contType;
	
	/** 是否手气最好 **/
	private boolean luckiest;
	
	/** 用户id **/
	private int userId;
	
	/** 用户信息 **/
	private User userInfo;

	public String getContName() {
		return contName;
	}

	public void setContName(String contName) {
		this.contName = contName;
	}

	public int getAcceptNum() {
		return acceptNum;
	}

	public void setAcceptNum(int acceptNum) {
		this.acceptNum = acceptNum;
	}

	public String getContType() {
		return contType;
	}

	public void setContType(String contType) {
		this.contType = contType;
	}

	/**
	 * False by default, so only a receiver explicitly marked as luckiest reads true.
	 */
	public boolean isLuckiest() {
		return luckiest;
	}

	public void setLuckiest(boolean luckiest) {
		this.luckiest = luckiest;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * userId and userInfo are set separately, and nothing here ties the id to the User object's
	 * own data.
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	public User getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}

	
}
