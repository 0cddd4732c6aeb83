/*
 * Plays a video from a URI into a SurfaceView it owns. setVideoURI releases any earlier player and
 * opens a new one, prepared asynchronously. The player's callbacks then move mCurrentState, while
 * mTargetState keeps what the caller last asked for, so a start or pause before preparation takes
 * effect later. The surface callbacks attach and detach the display as the surface comes and goes,
 * and onLayout sizes the surface from the video size found at preparation.
 */
package com.jalvazo.start.widget.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.thinkdit.lib.util.L;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放控件: a SurfaceView over an IMediaPlayer, in the manner of the ijkplayer sample VideoView.
 * Player type 1 plays through android.media.MediaPlayer, any other through IjkMediaPlayer.
 * start() before the player is prepared starts it once prepared.
 */
public class IjkVideoView extends FrameLayout implements StarTMediaPlayControl {
    private static final String TAG = "IjkVideoView";

    /**
     * mCurrentState is what the player is in; mTargetState is what the caller asked for last.
     * Playback calls reach the player only from PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /** 适应: the whole picture inside the view */
    private static final int AR_ASPECT_FIT_PARENT = 0;
    /** 填充: the picture covers the view, cropped */
    private static final int AR_ASPECT_FILL_PARENT = 1;

    private final SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private IMediaPlayer mMediaPlayer;
    private Uri mUri;
    private int mPlayerType;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private int mVideoWidth;
    private int mVideoHeight;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private AndroidMediaController mMediaController;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        // The surface may be created before or after the player; whichever comes second attaches
        // the display, here or in openVideo.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    // The player stops drawing to a surface that is gone, but playback is not
                    // stopped.
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        // Read only when openVideo creates the player, so it must be set before setVideoURI.
        mPlayerType = playerType;
    }

    /**
     * 0 fits the picture inside the view, 1 fills the view; other modes (6, the link-mic stream of
     * two pictures side by side) fill the width.
     */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        // The surface size is worked out in onLayout, so a new mode needs a fresh layout pass.
        requestLayout();
    }

    public void setVideoPath(String path) {
        // A null path releases the current player and opens nothing.
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        openVideo();
    }

    private void openVideo() {
        // The target state is kept, so a start() issued before a new URI plays it once prepared.
        release(false);
        if (mUri == null) {
            return;
        }
        mMediaPlayer = mPlayerType == 1 ? new AndroidMediaPlayer() : new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mCurrentState = STATE_PREPARED;
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            // The video size is now known, so the surface is laid out again for the aspect mode.
            requestLayout();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mTargetState == STATE_PLAYING) {
                // Plays now if start() came while preparing; start() counts PREPARED as a playback
                // state.
                start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) {
                mMediaController.show();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // True tells the player the error was handled; with no listener it is told it was not.
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) ->
                mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra));
        try {
            mMediaPlayer.setDataSource(mUri.toString());
            // The holder is null if the surface is not yet created; surfaceCreated attaches it
            // later.
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
            mMediaPlayer.prepareAsync();
            // Set only after prepareAsync returns, so a throw in any step above leaves ERROR, not
            // PREPARING.
            mCurrentState = STATE_PREPARING;
        } catch (Exception e) {
            L.e(TAG, "Unable to open content: " + mUri, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null) {
                // The listener gets MEDIA_ERROR_UNKNOWN with extra 0, since the exception carries
                // no player error code.
                mOnErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // Recorded even when the player is not ready, so the prepared callback can start it.
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // When the player is not playing only the target changes, which cancels a start still
        // waiting for preparation.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getDuration() {
        // -1 before preparation; AndroidMediaController then leaves its bar alone.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            // A seek before preparation is dropped, not kept for later.
            mMediaPlayer.seekTo(msec);
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Unlike release, this stops the player first and also clears the target, so the next
            // opened video does not start by itself.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * Frees the player without stopping it; with false, a waiting start survives into the next
     * openVideo.
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    /**
     * Takes the picture off the surface and leaves the player as it is.
     */
    public void releaseWithoutStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * Background play has no setting here, so it is never enabled.
     */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    /**
     * Keeps the player running without a picture.
     */
    public void enterBackground() {
        releaseWithoutStop();
    }

    /**
     * No player is kept for background play, so there is nothing to stop.
     */
    public void stopBackgroundPlay() {
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void setMediaController(AndroidMediaController controller) {
        mMediaController = controller;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && mMediaController != null && isInPlaybackState()) {
            mMediaController.show();
        }
        // Claiming the gesture when a controller is set lets the view receive the ACTION_UP that
        // shows it; without one, FrameLayout decides.
        return mMediaController != null || super.onTouchEvent(ev);
    }

    /**
     * Places the surface by the aspect mode once the video size is known; until then it fills the
     * view.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int w = width;
        int h = height;
        // Example: a 1080x1920 view with a 1280x720 video gives a ratio of 1.778, wider than
        // 0.5625. Fit gives h = 1080 / 1.778 = 607 and t = 656, with bands above and below. Fill
        // gives w = 1920 * 1.778 = 3413 and l = -1166, so the surface overflows both sides and is
        // cropped.
        if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
            float videoRatio = (float) mVideoWidth / mVideoHeight;
            boolean wider = videoRatio > (float) width / height;
            if (mAspectRatio == AR_ASPECT_FIT_PARENT) {
                if (wider) {
                    h = (int) (width / videoRatio);
                } else {
                    w = (int) (height * videoRatio);
                }
            } else if (mAspectRatio == AR_ASPECT_FILL_PARENT) {
                if (wider) {
                    w = (int) (height * videoRatio);
                } else {
                    h = (int) (width / videoRatio);
                }
            } else {
                // Other modes keep the full width and take the height from the ratio, so a tall
                // video can run past the top and bottom.
                h = (int) (width / videoRatio);
            }
        }
        int l = (width - w) / 2;
        int t = (height - h) / 2;
        // Measured again to the new size, since FrameLayout measured it to fill the view, then
        // placed centred.
        mSurfaceView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        mSurfaceView.layout(l, t, l + w, t + h);
    }
}
