/*
 * Describes an anchor in the same organisation: avatar, nickname, user id, live-room link, whether
 * they are live now, organisation id, nobility title and current level. Each field has a plain
 * getter and setter that store and return values as given.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

/**
 * WithSameOrgAnchor model
 * 
 */
public class WithSameOrgAnchor extends BaseModel {
	
	/** 主播头像信息 **/
	private String anchorAvatar;
	
	/** 主播昵称信息 **/
	private String anchorNickName;
	
	/** 主播id信息 **/
	private String anchorUserId;
	
	/** 主播直播间地址信息 **/
	private String href;
	
	/** 是否正在直播 **/
	private boolean living;
	
	/** 组织id **/
	private String orgId;

	/**贵族称号**/
	private String nobilityRole;
	/**当前等级**/
	private int anchorLevel;

	public String getNobilityRole() {
		return nobilityRole;
	}

	public void setNobilityRole(String nobilityRole) {
		this.nobilityRole = nobilityRole;
	}

	public String getAnchorAvatar() {
		return anchorAvatar;
	}

	public void setAnchorAvatar(String anchorAvatar) {
		this.anchorAvatar = anchorAvatar;
	}

	public String getAnchorNickName() {
		return anchorNickName;
	}

	public void setAnchorNickName(String anchorNickName) {
		this.anchorNickName = anchorNickName;
	}

	public String getAnchorUserId() {
		return anchorUserId;
	}

	/**
	 * anchorUserId is a String here, unlike the int userId in RedpacketReceiverInfo, so matching
	 * the two needs conversion.
	 */
	public void setAnchorUserId(String anchorUserId) {
		this.anchorUserId = anchorUserId;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public boolean isLiving() {
		return living;
	}

	/**
	 * living defaults to false, so an anchor not marked as live reads as offline.
	 */
	public void setLiving(boolean living) {
		this.living = living;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public int getAnchorLevel() {
		return anchorLevel;
	}

	/**
	 * anchorLevel reads 0 until set, so an unset level and level zero look the same.
	 */
	public void setAnchorLevel(int anchorLevel) {
		this.anchorLevel = anchorLevel;
	}

	
}
