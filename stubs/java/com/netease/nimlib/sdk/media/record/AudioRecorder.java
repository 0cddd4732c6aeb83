// Stand-in for the NetEase NIM (Yunxin) Android SDK: the audio recorder. The microphone is a device part: this plain stand-in
// "records" an empty file for the time between start and complete, with the same events and the
// same max-duration stop.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context mContext;
    private final RecordType mType;
    private final int mMaxDuration;
    private final IAudioRecordCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private File mFile;
    private long mStartTime;
    private boolean mRecording;
    private final Runnable mMaxTimeStop = () -> {
        if (mRecording) {
            mRecording = false;
            AudioRecorder.this.mCallback.onRecordReachedMaxTime(AudioRecorder.this.mMaxDuration);
        }
    };

    /** maxDuration in seconds */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        mContext = context;
        mType = recordType;
        mMaxDuration = maxDuration;
        mCallback = callback;
    }

    public void startRecord() {
        mCallback.onRecordReady();
        mFile = new File(mContext.getCacheDir(), "nim_audio_" + System.currentTimeMillis() + mType.getFileSuffix());
        try {
            mFile.createNewFile();
        } catch (IOException e) {
            mCallback.onRecordFail();
            return;
        }
        mRecording = true;
        mStartTime = SystemClock.elapsedRealtime();
        mCallback.onRecordStart(mFile, mType);
        mHandler.postDelayed(mMaxTimeStop, mMaxDuration * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mHandler.removeCallbacks(mMaxTimeStop);
        if (cancel) {
            mFile.delete();
            mCallback.onRecordCancel();
        } else {
            mCallback.onRecordSuccess(mFile, SystemClock.elapsedRealtime() - mStartTime, mType);
        }
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * Always 0 in this stub, unlike the SDK recorder, which reports the current microphone
     * amplitude.
     */
    public int getCurrentRecordMaxAmplitude() {
        return 0;
    }

    public void destroyAudioRecorder() {
        mRecording = false;
        mHandler.removeCallbacks(mMaxTimeStop);
    }
}
