/*
 * Holds one audience member's contribution, stored as a string, together with that member's User
 * record. LiveInfo, which is also Serializable, keeps a list of these.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.ui.user.model.User;

import java.io.Serializable;

public class AudiencesBean extends BaseModel implements Serializable {

	private String contribution;
	private User userInfo;

	public String getContribution() {
		return contribution;
	}

	public void setContribution(String contribution) {
		this.contribution = contribution;
	}

	public User getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(User user) {
		userInfo = user;
	}

}
