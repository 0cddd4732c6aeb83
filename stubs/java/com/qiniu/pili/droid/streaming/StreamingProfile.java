// Stand-in for Qiniu PLDroid streaming (com.qiniu.pili.droid.streaming), not served: camera and stream
// are a device; only the members this app calls.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Encoding and publishing options. The stand-in sends no stream, so only the publish URL and the
 * encoding size are kept; the other options change nothing.
 */
public class StreamingProfile {

    /** Heights of encoding size levels 0..4. */
    private static final int[] LEVEL_HEIGHTS = {240, 480, 544, 720, 1088};

    public enum ENCODING_ORIENTATION {
        PORT
    }

    public enum EncoderRCModes {
        QUALITY_PRIORITY
    }

    public enum BitrateAdjustMode {
        Auto
    }

    public static class StreamStatus {
    }

    public static class StreamStatusConfig {
        public StreamStatusConfig(int intervalSeconds) {
        }
    }

    public static class SendingBufferProfile {
        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeout) {
        }
    }

    public static class VideoEncodingSize {
        public final int width;
        public final int height;

        public VideoEncodingSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private String mPublishUrl;
    private int mEncodingSizeLevel;
    private VideoEncodingSize mPreferredSize;

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        new URI(url);
        mPublishUrl = url;
        return this;
    }

    public String getPublishUrl() {
        return mPublishUrl;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        mEncodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        mPreferredSize = new VideoEncodingSize(width, height);
        return this;
    }

    /**
     * The preferred size when one was set, else the level's size in the ratio, long side first:
     * level 1 at 16:9 gives 848x480.
     */
    public VideoEncodingSize getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO ratio) {
        if (mPreferredSize != null) {
            return mPreferredSize;
        }
        int height = LEVEL_HEIGHTS[Math.max(0, Math.min(mEncodingSizeLevel, LEVEL_HEIGHTS.length - 1))];
        return new VideoEncodingSize((height * 16 / 9) & ~7, height);
    }

    public StreamingProfile setVideoQuality(int quality) {
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int minBitrate, int maxBitrate) {
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        return this;
    }
}
