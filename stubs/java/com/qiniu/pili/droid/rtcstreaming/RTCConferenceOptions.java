// Stand-in for Qiniu PLDroid RTC streaming (com.qiniu.pili.droid.rtcstreaming), not served: camera,
// stream and conference are a device and a service; only the members this app calls.
package com.qiniu.pili.droid.rtcstreaming;

/**
 * Conference encoding options; the stand-in keeps the encoding size, long side as width.
 */
public class RTCConferenceOptions {

    /** Heights of encoding size levels 0..3. */
    private static final int[] LEVEL_HEIGHTS = {240, 480, 544, 720};

    public enum VIDEO_ENCODING_SIZE_RATIO {
        RATIO_16_9
    }

    private int mSizeLevel;

    public void setVideoEncodingSizeRatio(VIDEO_ENCODING_SIZE_RATIO ratio) {
    }

    public void setVideoEncodingSizeLevel(int level) {
        mSizeLevel = Math.max(0, Math.min(level, LEVEL_HEIGHTS.length - 1));
    }

    public void setVideoBitrateRange(int minBitrate, int maxBitrate) {
    }

    public void setVideoEncodingFps(int fps) {
    }

    /**
     * Level 0 at 16:9 gives 424x240.
     */
    public int getVideoEncodingWidth() {
        return (getVideoEncodingHeight() * 16 / 9) & ~7;
    }

    public int getVideoEncodingHeight() {
        return LEVEL_HEIGHTS[mSizeLevel];
    }
}
