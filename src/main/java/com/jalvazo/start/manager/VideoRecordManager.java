/*
 * Launches the short-video recorder screen and reads back what it returns. startVideoRecord opens
 * MediaRecorderActivity for a result from either an Activity or a Fragment, using the caller's
 * request code. When the result arrives, the caller passes the returned Bundle to getRecordResult,
 * whose RecordResult reads fixed keys from it. The constants describe a square 480x480 frame,
 * duration limits of 300 and 7, and a bitrate of 800,000 bits per second; this class does not pass
 * any of them to the recorder.
 */
package com.jalvazo.start.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.thinkdit.shortvideo.MediaRecorderActivity;

public class VideoRecordManager {

    public static final int VIDEO_WIDTH = 480;
    public static final int VIDEO_HEIGHT = 480;
    public static final float DEFAULT_DURATION_LIMIT = 300;
    public static final float DEFAULT_MIN_DURATION_LIMIT = 7;
    public static final int DEFAULT_BITRATE = 800 * 1000;//800Kbps

    private static VideoRecordManager sVideoRecordManager;
    /**
     * The launch methods use the caller's Activity or Fragment rather than this stored context.
     */
    private Context mContext;

    public static VideoRecordManager getManager(Context context) {
        if (sVideoRecordManager == null) {
            sVideoRecordManager = new VideoRecordManager(context.getApplicationContext());
        }
        return sVideoRecordManager;
    }

    private VideoRecordManager(Context context) {
        mContext = context;
    }

    public void startVideoRecord(Activity activity, int request) {
        // The result comes back to the activity's onActivityResult with the same request code.
        activity.startActivityForResult(new Intent(activity, MediaRecorderActivity.class), request);
    }

    public void startVideoRecord(Fragment fragment, int request) {
        // The fragment must be attached, since getActivity supplies the Intent's context; the
        // result goes to the fragment's own onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getActivity(),
                MediaRecorderActivity.class), request);
    }


    /**
     * Wraps the Bundle as it is; every getter needs it to be non-null.
     */
    public static RecordResult getRecordResult(Bundle bundle) {
        return new RecordResult(bundle);
    }

    public static class RecordResult {

        public static final String RESULT_KEY = "video.edit.result";

        private final Bundle bundle;

        public RecordResult(final Bundle bundle) {
            this.bundle = bundle;
        }

        public String getPath() {
            // Bundle returns null when the key is missing.
            return bundle.getString("path");
        }

        public String getThumbnail() {
            // Takes the first thumbnail: a missing key gives a null array and throws, and an empty
            // array throws ArrayIndexOutOfBoundsException.
            return bundle.getStringArray("thumbnail")[0];
        }

        public long getDuration() {
            // Bundle getters return 0 when the key is missing, and the same holds for width and
            // height below.
            return bundle.getLong("duration");
        }

        public int getWidth() {
            return bundle.getInt("width");
        }

        public int getHeight() {
            return bundle.getInt("height");
        }

        public Bundle getBundle() {
            return bundle;
        }

    }
}
