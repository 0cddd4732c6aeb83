/*
 * Pairs the sending User with a nested bean holding a red packet's id and its remaining time. Both
 * are plain fields filled by setters and null until set.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.ui.user.model.User;

public class RedEnvelopeInfo {
	private User senderInfo;
	private RedEnvelopeInfoBean redEnvelopeInfo;

	public User getSenderInfo() {
		return senderInfo;
	}

	public void setSenderInfo(User senderInfo) {
		this.senderInfo = senderInfo;
	}

	public RedEnvelopeInfoBean getRedEnvelopeInfo() {
		return redEnvelopeInfo;
	}

	public void setRedEnvelopeInfo(RedEnvelopeInfoBean redEnvelopeInfo) {
		this.redEnvelopeInfo = redEnvelopeInfo;
	}

	/**
	 * Static nested, so it can be built without an outer RedEnvelopeInfo. redPackId is a String,
	 * and timeRemaining is an int that reads 0 until set.
	 */
	public static class RedEnvelopeInfoBean {
		/**
		 * redPackId : 345345345
		 * timeRemaining : 45
		 */

		private String redPackId;
		private int timeRemaining;

		public String getRedPackId() {
			return redPackId;
		}

		public void setRedPackId(String redPackId) {
			this.redPackId = redPackId;
		}

		public int getTimeRemaining() {
			return timeRemaining;
		}

		public void setTimeRemaining(int timeRemaining) {
			this.timeRemaining = timeRemaining;
		}
	}
}
