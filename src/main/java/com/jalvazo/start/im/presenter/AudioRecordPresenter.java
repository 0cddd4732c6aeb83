/*
 * Runs press-and-hold voice recording. Pressing the button view starts the NIM AudioRecorder,
 * sliding upward past a set distance cancels the recording, and lifting the finger finishes it.
 * The recorder's callbacks drive the rest: once the recorder is ready the dialog is shown and a
 * ticker thread starts. Success, failure, cancel and timeout all go through endRecord, which hides
 * the dialog and stops the ticker. The ticker posts volume and countdown updates to the UI thread
 * through the button view. Start and end notices and results go out through IAudioRecordCallBack.
 * setButtonView must be called before any recording starts, because the ready callback touches
 * that view.
 */
package com.jalvazo.start.im.presenter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.im.IatDialog;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.util.Toast;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.thinkdit.lib.util.L;

import java.io.File;

public class AudioRecordPresenter implements OnTouchListener, IAudioRecordCallback, OnClickListener {
    private static final String TAG = "AudioRecordPresenter";
    // 最大音量值
    private static final int MAX_VOICE_VOLUME = 30;
    // 设置MAX_VOICE_VOLUME的大小，最理想值为getMaxAmplitude()的最大值/MAX_VOICE_VOLUME
    private static final int VOICE_VOLUME_DIVISOR = 40;
    // 手指滑动取消距离
    private static final float MOVE_CANCEL_DISTANCE_Y = 300f;
    // 音频最长录制时间
    private static final int MAX_DURATION = 10;
    // 计时线程每次休眠时间(毫秒)
    private static final int THREAD_SLEEP_TIME = 10;
    // 计时线程一秒钟数值(关系到ui变化的快慢)
    private static final int ONE_SECOND_COUNT = 1000 / THREAD_SLEEP_TIME;
    private final Context mContext;
    private final IAudioRecordCallBack mAudioRecordCallBack;
    private View mStartIatView;
    private IatDialog mIatDialog;
    private AudioRecorder mRecorder;
    /**
     * Raw screen x and y of the last ACTION_DOWN; only the y value is compared with later events.
     */
    private float[] mInitTouchPositon;
    /**
     * The ticker for the current recording; it is null before the first start and after endRecord.
     */
    private Thread mThread;
    /**
     * Saved in onRecordStart so the timeout callback, which gets no file, can still report one.
     */
    private File mAudioFile;

    public AudioRecordPresenter(Context context, ViewGroup root, IAudioRecordCallBack audioRecordCallBack) {
        mContext = context;
        mAudioRecordCallBack = audioRecordCallBack;
        init(root);
    }

    public void setButtonView(View buttonView) {
        mStartIatView = buttonView;
        mStartIatView.setOnTouchListener(this);
    }

    private void init(ViewGroup root) {
        mIatDialog = new IatDialog(mContext, root);
        mIatDialog.setRecordModel();
        mInitTouchPositon = new float[2];
        // The recorder calls back into this object, and MAX_DURATION is passed as its maximum
        // duration; the countdown ticker also starts from that value.
        mRecorder = new AudioRecorder(mContext, RecordType.AAC, MAX_DURATION, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LiveStat.reportVoiceInput(mContext, null, LiveStat.VoiceType.VOICE_WHEAT);
                if (mAudioRecordCallBack != null) {
                    mAudioRecordCallBack.onClick(v);
                }
                // A recording still running from an earlier press is ended with true, the same
                // flag the release branch uses for a slide-up cancel, before a new one starts.
                if (mRecorder.isRecording()) {
                    mRecorder.completeRecord(true);
                }
                saveInitPosition(event);
                // This only asks the recorder to start; the dialog and ticker appear later, in
                // onRecordReady.
                mRecorder.startRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float uy = event.getRawY();
                // The cancel test is whether the finger moved up more than MOVE_CANCEL_DISTANCE_Y
                // from the press point. A press at y=1500 released at y=1150 gives a gap of 350,
                // so the recording is dropped; moving down gives a negative gap and always keeps
                // it.
                if ((mInitTouchPositon[1] - uy) > MOVE_CANCEL_DISTANCE_Y) {
                    mRecorder.completeRecord(true);
                } else {
                    mRecorder.completeRecord(false);
                }
                if (mIatDialog != null) {
                    if (mIatDialog.isShowing()) {
                        mIatDialog.dismiss();
                        mStartIatView.setSelected(false);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float my = event.getRawY();
                // Same test as on release, so the dialog's hint matches what lifting the finger
                // now would do.
                if ((mInitTouchPositon[1] - my) > MOVE_CANCEL_DISTANCE_Y) {
                    mIatDialog.setContent(true);
                } else {
                    mIatDialog.setContent(false);
                }
                break;
        }
        // Consuming every event keeps MOVE and UP events arriving for this gesture.
        return true;
    }

    private void showTip(String msg) {
        Toast.makeText(mContext, msg, 0).show();
    }

    private void saveInitPosition(MotionEvent event) {
        mInitTouchPositon[0] = event.getRawX();
        mInitTouchPositon[1] = event.getRawY();
    }

    @Override
    public void onRecordReady() {
        L.d(TAG, "onRecordReady: ");
        mIatDialog.initContent();
        mIatDialog.show();
        mStartIatView.setSelected(true);

        // The countdown starts from the recorder's ready callback, not from the press.
        startRecord();
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        L.d(TAG, "onRecordStart: " + audioFile.getAbsolutePath() + ": " + audioFile.getName());
        mAudioFile = audioFile;
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        L.d(TAG, "onRecordSuccess: ");
        endRecord();
        mAudioRecordCallBack.notifySuccess(audioFile, audioLength);
    }

    @Override
    public void onRecordFail() {
        L.d(TAG, "onRecordFail: ");
        showTip(mContext.getResources().getString(R.string.im_audio_record_hint));
        endRecord();
    }

    @Override
    public void onRecordCancel() {
        L.d(TAG, "onRecordCancel: ");
        endRecord();
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        L.d(TAG, "onRecordReachedMaxTime: ");
        endRecord();
        // The reported length is the fixed limit, 10 * 1000 = 10000 ms, and the file is the one
        // saved in onRecordStart.
        mAudioRecordCallBack.notifySuccess(mAudioFile, MAX_DURATION * 1000L);
    }

    private void startRecord() {
        mAudioRecordCallBack.startVoice();
        mThread = new GetVoiceVolumeThread();
        mThread.start();
    }

    /**
     * Shared end path for every outcome. Interrupting the ticker stops it whether it is sleeping
     * or between checks.
     */
    private void endRecord() {
        mAudioRecordCallBack.endVoice();
        if (mIatDialog != null) {
            if (mIatDialog.isShowing()) {
                mIatDialog.dismiss();
                mStartIatView.setSelected(false);
            }
        }
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    private void setVoiceChange() {
        // Posted through the button view so the dialog is updated on the UI thread, not the ticker
        // thread.
        mStartIatView.post(() -> {
            if (mIatDialog != null) {
                // The amplitude is divided by 40 and capped at 30: 800 gives 20, while 2000 gives
                // 50 and is shown as 30.
                int voiceVolume = mRecorder.getCurrentRecordMaxAmplitude() / VOICE_VOLUME_DIVISOR;
                mIatDialog.onVolumeChanged(voiceVolume > MAX_VOICE_VOLUME ? MAX_VOICE_VOLUME : voiceVolume);
            }
        });
    }

    private void updateCountBackward(int countBackward) {
        mStartIatView.post(() -> {
            if (mIatDialog != null) {
                mIatDialog.updateCountBackward(countBackward);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (mAudioRecordCallBack != null) {
            mAudioRecordCallBack.onClick(v);
        }
    }

    public void onDestroy() {
        if (mRecorder != null) {
            mRecorder.destroyAudioRecorder();
        }
    }

    /**
     * Ticks every THREAD_SLEEP_TIME ms, and each tick pushes the volume and the remaining seconds.
     * Every ONE_SECOND_COUNT (100) ticks the countdown drops by one, so after 250 ticks, about 2.5
     * s, it shows 8.
     */
    private class GetVoiceVolumeThread extends Thread {
        private int mCount = 0;
        private int mCountBackward = MAX_DURATION;

        @Override
        public void run() {
            while (true) {
                if (!isInterrupted()) {
                    setVoiceChange();
                    updateCountBackward(mCountBackward);
                    mCount++;
                    if (mCount == ONE_SECOND_COUNT) {
                        mCount = 0;
                        mCountBackward--;
                        updateCountBackward(mCountBackward);
                    }
                    try {
                        Thread.sleep(THREAD_SLEEP_TIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt during sleep clears the interrupted flag and lands here, so
                        // the loop has to exit here; the isInterrupted check would not catch it.
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Implemented by the host. startVoice and endVoice bracket the ticker's run, notifySuccess
     * receives the file and its length in ms, and onClick receives each button press.
     */
    public interface IAudioRecordCallBack {
        void startVoice();

        void endVoice();

        void notifySuccess(File file, long length);

        void onClick(View v);
    }
}
