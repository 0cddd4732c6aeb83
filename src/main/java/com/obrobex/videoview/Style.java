/*
 * String codes for ad styles. SwoAdView compares these by string value in its switches, and
 * PEACOCK and PEACOCK_VIDEO both lead to the video view.
 */
package com.obrobex.videoview;

public class Style {

    /**
     * 视频样式
     */
    public static final String PEACOCK = "30";

    /**
     * 视频样式
     */
    public static final String PEACOCK_VIDEO = "31";

    /**
     * gif样式
     */
    public static final String PEACOCK_GIF = "32";

    /**
     * 静态图样式
     */
    public static final String PEACOCK_IMG = "33";

    /**
     * 信息流样式
     */
    public static final String INFORMATION_FLOW = "40";

    /**
     * 插屏样式
     */
    public static final String TABLE_PLAQUE = "50";

}
