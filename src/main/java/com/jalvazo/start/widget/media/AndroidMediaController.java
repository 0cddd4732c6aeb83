/*
 * Shows and drives playback of a StarTMediaPlayControl. init inflates the layout and wires the
 * button and the seek bar, and setMediaPlayer supplies the player. show starts a loop on the
 * view's handler that refreshes the bar, the times and the button image once a second, until the
 * view is hidden or detached. The bar runs from 0 to PROGRESS_MAX and is scaled to the player's
 * duration on every read and seek, with the product taken in long.
 */
package com.jalvazo.start.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvazo.start.R;

import java.util.Locale;

/**
 * 播放控制条: a play/pause button, the played time, a progress bar and the total time, built from the
 * layout given to init (ids pause, time_current, mediacontroller_progress, time). While shown it
 * follows the player once a second.
 */
public class AndroidMediaController extends FrameLayout {
    /**
     * Bar steps for the whole video; with a 200000 ms video, progress 250 stands for 50000 ms.
     */
    private static final int PROGRESS_MAX = 1000;

    public interface OnPlayClickListener {
        void onPlayClick(boolean isPlay);
    }

    private StarTMediaPlayControl mPlayer;
    private OnPlayClickListener mOnPlayClickListener;
    private ImageView mPauseButton;
    private SeekBar mProgress;
    private TextView mCurrentTime;
    private TextView mEndTime;
    private int mPauseResId;
    private int mPlayResId;
    /**
     * True while the thumb is held, so the loop does not pull the bar back from under the finger.
     */
    private boolean mDragging;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (!mDragging) {
                setProgress();
            }
            updatePausePlay();
            // Rescheduling only while shown lets the loop end by itself once the controller or a
            // parent is hidden; show starts it again.
            if (isShown()) {
                postDelayed(this, 1000);
            }
        }
    };

    public AndroidMediaController(Context context) {
        super(context);
    }

    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Until this runs the view fields are null, and updatePausePlay and setProgress return early.
     * The layout must hold all four ids. Calling it again replaces the previous layout.
     */
    public void init(int layoutResId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        mPauseButton = findViewById(R.id.pause);
        mProgress = findViewById(R.id.mediacontroller_progress);
        mCurrentTime = findViewById(R.id.time_current);
        mEndTime = findViewById(R.id.time);
        mProgress.setMax(PROGRESS_MAX);
        mPauseButton.setOnClickListener(v -> {
            if (mPlayer == null) {
                return;
            }
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
            // Updates the image at once rather than up to a second later, then reports the state
            // the player ended in.
            updatePausePlay();
            if (mOnPlayClickListener != null) {
                mOnPlayClickListener.onPlayClick(mPlayer.isPlaying());
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    // Only the time label follows the drag; the seek waits for release. The long
                    // product matters: a 3000000 ms video times 1000 is past the int range.
                    long position = (long) mPlayer.getDuration() * progress / PROGRESS_MAX;
                    mCurrentTime.setText(stringForTime((int) position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                if (mPlayer != null) {
                    mPlayer.seekTo((int) ((long) mPlayer.getDuration() * seekBar.getProgress() / PROGRESS_MAX));
                }
                // Refreshes the bar and labels straight after the seek instead of waiting for the
                // next tick.
                setProgress();
            }
        });
    }

    /**
     * @param pauseResId image while playing (tapping it pauses)
     * @param playResId  image while paused (tapping it plays)
     */
    public void setPlayButtonResId(int pauseResId, int playResId) {
        mPauseResId = pauseResId;
        mPlayResId = playResId;
        updatePausePlay();
    }

    public void setMediaPlayer(StarTMediaPlayControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        mOnPlayClickListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
        // Dropping any pending run first keeps repeated show calls from starting a second loop.
        removeCallbacks(mShowProgress);
        post(mShowProgress);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mShowProgress);
        super.onDetachedFromWindow();
    }

    private void updatePausePlay() {
        if (mPauseButton == null || mPlayer == null) {
            return;
        }
        int resId = mPlayer.isPlaying() ? mPauseResId : mPlayResId;
        // Zero means setPlayButtonResId has not been called, so the current image stays.
        if (resId != 0) {
            mPauseButton.setImageResource(resId);
        }
    }

    private void setProgress() {
        if (mPlayer == null || mProgress == null) {
            return;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        // A duration of zero or less (IjkVideoView gives -1 before it is prepared) leaves the bar
        // where it is, while the labels still update. For 30000 ms of 120000 ms the bar is set to
        // 250.
        if (duration > 0) {
            mProgress.setProgress((int) ((long) PROGRESS_MAX * position / duration));
        }
        mEndTime.setText(stringForTime(duration));
        mCurrentTime.setText(stringForTime(position));
    }

    /**
     * For example 65000 ms gives "01:05" and 3725000 ms "1:02:05"; an unknown length gives "00:00".
     */
    private static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
