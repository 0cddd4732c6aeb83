package com.jalvazo.start.im.nimkit.session;

/**
 * Keep these codes distinct: actions wrap them with makeRequestCode and compare results against
 * the raw constant.
 */
public class RequestCode {
    /**
     * video from camera
     */
    public static final int CAPTURE_VIDEO = 0x01;

    /**
     * video from gallery
     */
    public static final int GET_LOCAL_VIDEO = 0x02;

    /**
     * file from gallery
     */
    public static final int GET_LOCAL_FILE = 0x03;

    /**
     * image from gallery
     */
    public static final int PICK_IMAGE = 0x04;

    /**
     * preview image which selected
     */
    public static final int PICKER_IMAGE_PREVIEW = 0x05;

    /**
     * preview image which to be send from camera
     */
    public static final int PREVIEW_IMAGE_FROM_CAMERA = 0x06;

    /**
     * image from gallery
     */
    public static final int GET_LOCAL_IMAGE = 0x07;
}
