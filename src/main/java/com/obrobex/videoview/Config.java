/*
 * Holds the package-wide constants: the preference file name, request endpoints, text encoding,
 * download directories, fixed client strings, and the public jump-style and sound options.
 * AdVideoView picks a download directory by ad kind and appends DEFAULT_VIDEO_FORMAT to the ad's
 * file name to locate its cached video.
 */
package com.obrobex.videoview;

import android.os.Environment;

import java.io.File;

public class Config {
	protected static final String SP_NAME="obroBexSdkInfo";

	private static final String SWO_PEACOCK = "SWOpeacock";
	private static final String SWO_FLOW = "SWOflow";
	private static final String SWO_IMAGE = "SWOimage";

	protected static final String REQUEST_URL = "http://api.sdk.example/check/api/sdk";
	protected static final String EMPTY_STRING = "";
	protected static final String CHARATER_ENCODING = "UTF-8";
	protected static final String DEFAULT_INFO_URL = "http://www.info.example";
	/**
	 * Resolved once, when the class loads, as direct children of the external storage root.
	 */
	protected static final String DOWNLOAD_DIRECTORY_NAME_PEACOCK = Environment.getExternalStorageDirectory()
			+ File.separator	+ SWO_PEACOCK;
	protected static final String DOWNLOAD_DIRECTORY_NAME_INFORMATIONFLOW = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ SWO_FLOW;
	protected static final String DOWNLOAD_DIRECTORY_NAME_IMAGE = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ SWO_IMAGE;
	protected static final String DEFAULT_VIDEO_FORMAT=".mp4";
	protected static final String OS = "android";
	protected static final String PLATFORM = "android";
	protected static final String VERSION = "2.1.0";
	protected static final String CHANNEL = "SDK";
	protected static final boolean IS_TEST = false;
	/**
	 * AdVideoView's tap handler switches on these two styles. With any other value, a tap only
	 * reports and pauses.
	 */
	public static final int JUMP_INSIDE=0;
	public static final int JUMP_OUTSIDE=1;
	/**
	 * QUIET is the initial value of AdVideoView's isQuiet; play() overwrites it with its own
	 * argument.
	 */
	public static final boolean QUIET=true;
	public static final boolean LOUD=false;
	
}
