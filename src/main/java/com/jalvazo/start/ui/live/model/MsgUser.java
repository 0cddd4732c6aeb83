/*
 * Extends User with one int isGuest flag, which is zero until set.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.ui.user.model.User;

public class MsgUser extends User {

	private int isGuest;

	public int getIsGuest() {
		return isGuest;
	}

	public void setIsGuest(int isGuest) {
		this.isGuest = isGuest;
	}
}
