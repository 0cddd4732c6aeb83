/*
 * Wraps a list of banners as a home list item whose view type is fixed at 1.
 */
package com.jalvazo.start.ui.home.model;

import java.util.List;

public class BannerItem extends ItemInfo {
	private List<Banner> mList;
	
	public BannerItem(List<Banner> data) {
		super(1);
		this.mList = data;
	}
	
	public List<Banner> getList() {
		return mList;
	}
}
