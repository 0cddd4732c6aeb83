// Stand-in for the NetEase NIM (Yunxin) Android SDK: the audio player. The speaker is a device part: this plain stand-in
// reports prepared and then completion for the clip it is given, without sound.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class AudioPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPlayListener mListener;
    private String mPath;
    private boolean mPlaying;

    public AudioPlayer(Context context) {
    }

    public void setOnPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    public void setDataSource(String path) {
        mPath = path;
    }

    public void start(int audioStreamType) {
        final String path = mPath;
        mHandler.post(() -> {
            if (mListener == null) {
                return;
            }
            if (path == null || !new File(path).exists()) {
                mListener.onError("no such file: " + path);
                return;
            }
            mPlaying = true;
            mListener.onPrepared();
            mPlaying = false;
            mListener.onCompletion();
        });
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void stop() {
        if (mPlaying) {
            mPlaying = false;
            if (mListener != null) {
                mListener.onInterrupt();
            }
        }
    }
}
