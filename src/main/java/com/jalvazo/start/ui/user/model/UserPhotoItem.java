/*
 * Holds one album photo as an id and an image URL. It is Serializable, so instances can be written
 * as a byte stream.
 */
package com.jalvazo.start.ui.user.model;

import java.io.Serializable;

/**
 * 用户相册中的一张照片
 */
public class UserPhotoItem implements Serializable {

    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
