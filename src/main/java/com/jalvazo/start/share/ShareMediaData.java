/*
 * Plain holder for one share request; mediaType, one of the three MEDIATYPE constants, decides
 * which public fields a sharer reads.
 */
package com.jalvazo.start.share;

import android.graphics.Bitmap;

public class ShareMediaData {

	public static final int MEDIATYPE_TEXT = 1;
	public static final int MEDIATYPE_WEBPAGE = 2;
	public static final int MEDIATYPE_IMAGE = 3;

	public int mediaType;
	public String title;
	public String des;
	public String linkurl;
	public String imageurl;
	public Bitmap bitmap;
	
	protected boolean isCircle;
	protected ThumbImageDownload.IDownloadCallBack callBack;
}
