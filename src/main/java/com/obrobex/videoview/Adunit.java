/*
 * Holds one ad unit's data: a list of SpaceInfo entries plus app, platform, category and
 * refresh_time strings, all set once by the constructor.
 */
package com.obrobex.videoview;

import java.util.ArrayList;

/**
 * 
 * Description: //广告单元信息
 */
class Adunit {
	ArrayList<SpaceInfo> space_info;// 广告位信息
	String app;
	String platform;
	String category;
	String refresh_time;
	protected Adunit(ArrayList<SpaceInfo> space_info, String app, String platform,
					 String category, String refresh_time) {
		super();
		this.space_info = space_info;
		this.app = app;
		this.platform = platform;
		this.category = category;
		this.refresh_time = refresh_time;
	}
}
