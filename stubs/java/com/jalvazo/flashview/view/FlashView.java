// Stand-in for the FlashView player library (com.jalvazo.flashview.view.FlashView), not served: a
// renderer, so a plain view that draws nothing. reload finds the animation's folder (in the assets or
// on external storage, directly or under the app's ".<package>" folder); play runs for a fixed time
// per loop and then reports STOP through the callback, as a finished animation does; 0 loops plays
// until stop().
package com.jalvazo.flashview.view;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.flashview.util.FlashDataParser;

import java.io.File;
import java.io.IOException;

public class FlashView extends View {

    /** How long one loop of an animation lasts in the stand-in. */
    private static final long LOOP_DURATION_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mFlashName;
    private boolean mIsPlaying;
    private FlashDataParser.IFlashViewEventCallback mEventCallback;
    private final Runnable mFinish = () -> {
        mIsPlaying = false;
        if (mEventCallback != null) {
            mEventCallback.onEvent(FlashDataParser.FlashViewEvent.STOP, new FlashDataParser.FlashViewEventData());
        }
    };

    public FlashView(Context context) {
        super(context);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param flashName the animation's name, or null for the last part of flashDir
     * @return whether the animation's folder was found
     */
    public boolean reload(String flashName, String flashDir, int designDPI) {
        mFlashName = flashName != null ? flashName : new File(flashDir).getName();
        return exists(flashDir);
    }

    private boolean exists(String flashDir) {
        File sdcard = Environment.getExternalStorageDirectory();
        if (new File(sdcard, flashDir).isDirectory()
                || new File(new File(sdcard, "." + getContext().getPackageName()), flashDir).isDirectory()) {
            return true;
        }
        try {
            String[] files = getContext().getAssets().list(flashDir);
            return files != null && files.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    public String getFlashName() {
        return mFlashName;
    }

    public void play(String animName, int loopTimes) {
        mHandler.removeCallbacks(mFinish);
        mIsPlaying = true;
        if (loopTimes > 0) {
            mHandler.postDelayed(mFinish, LOOP_DURATION_MS * loopTimes);
        }
    }

    /**
     * Stops without an event.
     */
    public void stop() {
        mHandler.removeCallbacks(mFinish);
        mIsPlaying = false;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setEventCallback(FlashDataParser.IFlashViewEventCallback callback) {
        mEventCallback = callback;
    }

    /**
     * The stand-in plays no sound.
     */
    public void setSoundEnable(boolean enable) {
    }

    public void release() {
        stop();
        mFlashName = null;
    }
}
