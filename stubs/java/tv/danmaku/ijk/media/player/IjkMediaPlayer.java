// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), not served. The real player is a
// native decoder; this plain stand-in decodes nothing: it prepares any source it is given, reports
// prepared on the main thread, and while started its position runs with the clock. It shows no frames
// and knows no duration, so it never completes on its own (as a live stream does not).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDataSource;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPositionBase;
    private long mStartedAt;
    private OnPreparedListener mOnPreparedListener;

    /**
     * The native libraries are not needed by the stand-in.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setDataSource(String path) {
        mDataSource = path;
    }

    @Override
    public void prepareAsync() {
        if (mDataSource == null) {
            throw new IllegalStateException("no data source");
        }
        mHandler.post(() -> {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (mPrepared && !mPlaying) {
            mPlaying = true;
            mStartedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        if (mPlaying) {
            mPositionBase = getCurrentPosition();
            mPlaying = false;
        }
    }

    @Override
    public void stop() {
        pause();
        mPrepared = false;
    }

    @Override
    public void release() {
        stop();
        mHandler.removeCallbacksAndMessages(null);
        mOnPreparedListener = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return (int) (mPositionBase + (mPlaying ? SystemClock.uptimeMillis() - mStartedAt : 0));
    }

    @Override
    public void seekTo(long msec) {
        mPositionBase = msec;
        mStartedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * Never called: the stand-in has no end, decodes no frames and meets no stream errors.
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }
}
