/*
 * Holds one ad's data as strings plus an int duration; it is filled through protected setters and
 * read by the ad views. Besides plain accessors, it derives whether the ad has expired, which
 * display style its code names, and whether a cached video exists for the peacock or
 * information-flow styles. Every string field starts non-null, while the tracking list starts null
 * until it is set.
 */
package com.obrobex.videoview;

import java.io.File;
import java.util.ArrayList;

public class AdResValue {
    private String showMonitorUrl = "";
    private String clickMonitorUrl = "";
    private String linkUrl = "";
    private String videoUrl = "";
    /**
     * Stays null until setAdMonitorValues is called, so AdImageView checks it for null before
     * scheduling any tracking batch.
     */
    private ArrayList<AdMonitorValue> adMonitorValues;
    /**
     * Seconds since the epoch written as a decimal string; it is parsed by isExpired.
     */
    private String valid_time = "";

    private String mainTitle = "示例传媒";
    private String subTitle = "";
    private String location = "0";// 位置
    private String resource_url = "";
    private String style = ""; //类型：30代表孔雀开屏
    private String content = "";
    private String downloadUrl = ""; // 下载地址
    /**
     * In seconds. AdImageView uses it as the countdown start and to derive the mid-point and
     * completion delays.
     */
    private int videoDuration = 0;    // 视频时长
    private String background_image = ""; //图片开屏的图片
    private String deep_link_url = ""; // deeplink的地址
    private String gifUrl = ""; // gif
    private String bid = "";//竞价成功价格
    private String space_id = "";
    private String creative_id = ""; //创意id
    /**
     * Base name of the cached video; hasCache appends .mp4 to it.
     */
    private String fileName = ""; //缓存文件名

    protected String getResource_url() {
        return resource_url;
    }

    protected void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    protected String getLocation() {
        return location;
    }

    protected void setLocation(String location) {
        this.location = location;
    }

    protected String getShowMonitorUrl() {
        return showMonitorUrl;
    }

    protected void setShowMonitorUrl(String showMonitorUrl) {
        this.showMonitorUrl = showMonitorUrl;
    }

    protected String getClickMonitorUrl() {
        return clickMonitorUrl;
    }

    protected void setClickMonitorUrl(String clickMonitorUrl) {
        this.clickMonitorUrl = clickMonitorUrl;
    }

    protected String getLinkUrl() {
        return linkUrl;
    }

    protected void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    protected String getVideoUrl() {
        return videoUrl;
    }

    protected void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    protected ArrayList<AdMonitorValue> getAdMonitorValues() {
        return adMonitorValues;
    }

    protected void setAdMonitorValues(ArrayList<AdMonitorValue> adMonitorValues) {
        this.adMonitorValues = adMonitorValues;
    }

    protected String getValid_time() {
        return valid_time;
    }

    protected void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    protected void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    protected void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    protected String getStyle() {
        return style;
    }

    protected void setStyle(String style) {
        this.style = style;
    }

    protected String getContent() {
        return content;
    }

    protected void setContent(String content) {
        this.content = content;
    }

    protected String getDownloadUrl() {
        return downloadUrl;
    }

    protected void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    protected int getVideoDuration() {
        return videoDuration;
    }

    protected void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    protected String getBackground_image() {
        return background_image;
    }

    protected void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    protected String getDeep_link_url() {
        return deep_link_url;
    }

    protected void setDeep_link_url(String deep_link_url) {
        this.deep_link_url = deep_link_url;
    }

    protected String getGifUrl() {
        return gifUrl;
    }

    protected void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    protected String getBid() {
        return bid;
    }

    protected void setBid(String bid) {
        this.bid = bid;
    }

    protected String getSpace_id() {
        return space_id;
    }

    protected void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    protected String getCreative_id() {
        return creative_id;
    }

    protected void setCreative_id(String creative_id) {
        this.creative_id = creative_id;
    }

    protected String getFileName() {
        return fileName;
    }

    protected void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 判断广告素材是否过期
     */
    protected boolean isExpired() {
        // Compares whole seconds. If the current time is 2000 s, a valid_time of "1999" counts as
        // expired, while "2000" does not. A value that is not a number, including the default,
        // makes parseLong throw NumberFormatException.
        return Long.parseLong(getValid_time()) < (System.currentTimeMillis() / 1000);
    }

    /**
     * 判断是否是孔雀开屏样式
     */
    protected boolean isPeacock() {
        // equals is called on the field, so a null style set through setStyle throws
        // NullPointerException here and in the two checks below.
        return style.equals("30");
    }

    /**
     * Style 40 is the information-flow layout and 50 the table plaque; any other code matches none
     * of the three checks.
     */
    protected boolean isInformationFlow() {
        return style.equals("40");
    }

    protected boolean isTablePlaque() {
        return style.equals("50");
    }

    /**
     * 判断缓存文件是否存在
     */
    protected boolean hasCache() {
        File appDir = null;
        if (isPeacock()) {
            appDir = new File(Config.DOWNLOAD_DIRECTORY_NAME_PEACOCK);
        }else if(isInformationFlow()){
            appDir = new File(Config.DOWNLOAD_DIRECTORY_NAME_INFORMATIONFLOW);
        }
        // Only the peacock and information-flow styles have a cache directory. Every other style
        // reports no cache without touching storage.
        if (appDir == null) {
            return false;
        }
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, and its result is ignored; if it fails,
            // the lookup below simply finds no file.
            appDir.mkdir();
        }
        // For example, a fileName of ad7 is looked up as ad7.mp4 inside the chosen directory.
        File file = new File(appDir, getFileName() + ".mp4");
        return file.exists();
    }
}
