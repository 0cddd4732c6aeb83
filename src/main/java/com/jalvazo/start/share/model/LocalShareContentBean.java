/*
 * Holds share data handed over from an H5 page and converts it into a ShareMediaData through
 * getShareMediaData; the setters fill it and no getters expose the raw fields.
 */
package com.jalvazo.start.share.model;

import com.jalvazo.start.share.ShareMediaData;

import java.io.Serializable;

/**
 * 本地分享数据（H5 页面给出），不需要再走接口。shareType 1 分享一张本地图片，其他类型分享网页。
 */
public class LocalShareContentBean implements Serializable {
    public static final int SHARE_TYPE_IMAGE = 1;

    private int shareType;
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareImage;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * Only shareType 1 gives an image share carrying just the image address; every other value,
     * including 0 when never set, becomes a web page with title, description and link. The image
     * address is copied in both cases.
     */
    public ShareMediaData getShareMediaData() {
        ShareMediaData data = new ShareMediaData();
        data.imageurl = shareImage;
        if (shareType == SHARE_TYPE_IMAGE) {
            data.mediaType = ShareMediaData.MEDIATYPE_IMAGE;
        } else {
            data.mediaType = ShareMediaData.MEDIATYPE_WEBPAGE;
            data.title = shareTitle;
            data.des = shareContent;
            data.linkurl = shareLink;
        }
        return data;
    }
}
