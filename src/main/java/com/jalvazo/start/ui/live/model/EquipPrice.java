/*
 * Price option for a configuration id: a number of days, a description and a list of PriceEntry
 * values, held with plain getters and setters and no validation.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

import java.util.List;

public class EquipPrice extends BaseModel {
	private String configId;
	private int days;
	private String discription;
	/**
	 * The list is stored and returned as given, with no copy, so edits made through getPrice
	 * change this object; it is null until set.
	 */
	private List<PriceEntry> price;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public List<PriceEntry> getPrice() {
		return price;
	}

	public void setPrice(List<PriceEntry> price) {
		this.price = price;
	}

}
