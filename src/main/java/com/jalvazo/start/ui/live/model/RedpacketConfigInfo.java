/*
 * Holds the rules for sending a red packet: its currency type, the lower and upper bounds on the
 * total amount, the minimum number of people who may open it, how many minutes it stays valid, a
 * wish text and a name. Values are stored exactly as given, and the two bounds are not checked
 * against each other here.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

/**
 * RedpacketConfigInfo model
 * 
 */
public class RedpacketConfigInfo extends BaseModel {
	
	/** 游戏币 **/
	public static final String CONTTYPE_GAMECOIN = "GAMECOIN";
	
	/** 星豆 **/
	public static final String CONTTYPE_STARBEAN = "STARBEAN";
	
	/** 红包类型 **/
	private String contType;
	
	/** 总金额上限 **/
	private int maxContNum;
	
	/** 总金额下限 **/
	private int minContNum;
	
	/** 拆红包人数下限 **/
	private int minQuantity;
	
	/** 有效期分钟 **/
	private int validityMins;
	
	/** 心愿语 **/
	private String wishes;
	
	/** 红包名称 **/
	private String contName;

	public String getContType() {
		return contType;
	}

	/**
	 * Takes any String. The two CONTTYPE constants above name the values used for it, so they must
	 * match as exact, case-sensitive text.
	 */
	public void setContType(String contType) {
		this.contType = contType;
	}

	public int getMaxContNum() {
		return maxContNum;
	}

	public void setMaxContNum(int maxContNum) {
		this.maxContNum = maxContNum;
	}

	public int getMinContNum() {
		return minContNum;
	}

	public void setMinContNum(int minContNum) {
		this.minContNum = minContNum;
	}

	public int getMinQuantity() {
		return minQuantity;
	}

	public void setMinQuantity(int minQuantity) {
		this.minQuantity = minQuantity;
	}

	/**
	 * The value is a count of minutes, so convert it before comparing it with a millisecond clock,
	 * e.g. 5 minutes is 300000 ms.
	 */
	public int getValidityMins() {
		return validityMins;
	}

	public void setValidityMins(int validityMins) {
		this.validityMins = validityMins;
	}

	public String getWishes() {
		return wishes;
	}

	public void setWishes(String wishes) {
		this.wishes = wishes;
	}

	public String getContName() {
		return contName;
	}

	public void setContName(String contName) {
		this.contName = contName;
	}
	
}
