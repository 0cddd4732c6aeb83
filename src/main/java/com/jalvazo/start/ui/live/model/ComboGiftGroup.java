/*
 * Mutable record of one gift combo group: an int id, the last combo count and an optional
 * timestamp, with no checks on any value.
 */
package com.jalvazo.start.ui.live.model;

public class ComboGiftGroup {

	private int mId;
	private int mLastComboNum;
	/**
	 * The timestamp is a boxed Long, so it stays null until setTimeStamp is called; callers must
	 * check for null before unboxing it.
	 */
	private Long mTimeStamp;

	/**
	 * The single-argument form starts the combo count at 1, so new ComboGiftGroup(7) is the same
	 * as new ComboGiftGroup(7, 1).
	 */
	public ComboGiftGroup(int uid) {
		this(uid, 1);
	}

	public ComboGiftGroup(int id, int num) {
		mId = id;
		mLastComboNum = num;
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public int getLastComboNum() {
		return mLastComboNum;
	}

	public void setLastComboNum(int lastComboNum) {
		mLastComboNum = lastComboNum;
	}

	public Long getTimeStamp() {
		return mTimeStamp;
	}

	public void setTimeStamp(Long mTimeStamp) {
		this.mTimeStamp = mTimeStamp;
	}
}
