/*
 * Defines the string names used as keys for ad-slot fields (ads, space_id, style) and for the
 * fields of each creative (gifUrl, videoUrl, linkUrl, monitor URLs). The class holds only
 * constants, and its members are protected and static, so the package reads them without making an
 * instance.
 */
package com.obrobex.videoview;

/**
 * Keys come in two spellings: slot-level names use snake_case such as "resource_url", and creative
 * fields use camelCase such as "videoUrl". A lookup must use the exact string, because a key
 * spelled in the other style will not match.
 */
class Key {
    // 广告位列表
    protected static final String ADS = "ads";
    // 受次广告位的广告列表
    protected static final String CONTENT = "content";
    // 素材名
    protected static final String CREATIVE_ID = "creative_id";
    // 空间ID
    protected static final String SPACE_ID = "space_id";
    // 访问的地址
    protected static final String URL = "url";
    // 孔雀样式
    protected static final String STYLE = "style";
    // 开屏有效时间
    protected static final String VALID_TIME = "valid_time";
    // 返回结果sucess/fail
    protected static final String ERROR = "error";
    // 定向依据，暂没有
    protected static final String BID = "bid";
    // gif\video\img资源地址
    protected static final String RESOURCE_URL = "resource_url";
    // deep link地址
    protected static final String DEEP_LINK_URL = "deep_link_url";
    // 背景图
    protected static final String BACKGROUND_IMAGE = "background_image";
    // 广告样式
    protected static final String TYPE = "type";
    // 静态图的路径
    protected static final String GIF_URL = "gifUrl";
    // 视频路径
    protected static final String VIDEO_URL = "videoUrl";
    // 跳转路径
    protected static final String LINK_URL = "linkUrl";
    // 下载显示的主标题
    protected static final String MAIN_TITLE = "mainTitle";
    // 下载显示的副标题
    protected static final String SUB_TITLE = "subTitle";
    // 下载按钮地址
    protected static final String DOWNLOAD_URL = "downloadUrl";
    // 点击跟踪上报
    protected static final String CLICK_MONITOR_URL = "clickMonitorUrl";
    // 展示量跟踪上报
    protected static final String SHOW_MONITOR_URL = "showMonitorUrl";
    // 视频跟踪上报
    protected static final String VIDEO_MONITOR_URL = "videoMonitorUrl";
    // 视频时长
    protected static final String VIDEO_DURATION = "videoDuration";
}
