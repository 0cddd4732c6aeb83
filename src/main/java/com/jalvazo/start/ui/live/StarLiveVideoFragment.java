/*
 * Plays a live stream in an IjkVideoView added at runtime and reports coarse playback state to the
 * host activity, which must implement OnVideoPlayCallBack. The URL and LiveParams arrive through
 * newInstance arguments, onViewCreated passes them to setData, and onResume starts playback.
 * Player callbacks feed changeState, which counts retries and turns buffering, completion,
 * preparation and errors into resume, pause and error callbacks. Completion and errors schedule a
 * restart one second later through mHandler. changePlayUrl and onDestroy tear the player down, and
 * changePlayUrl then builds a fresh view.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentStarLiveVideoBinding;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.live.listener.OnVideoPlayCallBack;
import com.jalvazo.start.ui.live.model.LiveParams;
import com.jalvazo.start.widget.media.IjkVideoView;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class StarLiveVideoFragment extends BaseFragment implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    /**
     * isPuase counts states 0, 2, 4 and 5 as paused, 1 and 6 as running, and 3 as the final error.
     * mState starts at 0, so the first buffering start is not reported.
     */
    private final int VIDEO_STATE_PAUSE = 0;
    private final int VIDEO_STATE_PLAY = 1;
    private final int VIDEO_STATE_ERROR_RETRY = 2;
    private final int VIDEO_STATE_ERROR = 3;
    private final int VIDEO_STATE_COMPLETION = 4;
    private final int VIDEO_STATE_BUFFER_START = 5;
    private final int VIDEO_STATE_BUFFER_END = 6;
    private static final String ARG_PLAYURL = "playUrl";
    private OnVideoPlayCallBack mCallback;
    /**
     * Set on the first onPrepared and cleared on teardown; it decides whether an error is retried
     * or reported at once.
     */
    private boolean mIsplay;
    private int mState;
    /**
     * Counts consecutive retry attempts; any state other than a retry, and each onPrepared, resets
     * it to zero.
     */
    private long mRetryCount;
    private static final int RETRY_COUNT = 3;//链接失败网络再重连次数
    private String mPlayUrl;


    private static final String TAG = "look";
    private FragmentStarLiveVideoBinding mFragmentStarLiveVideoBinding;
    private IjkVideoView mIjkVideoView;
    /**
     * Defaults to an empty LiveParams so the aspect checks have an object before any arguments
     * arrive. If null params are passed in later, every aspect check treats them as ratio 1.
     */
    private LiveParams mLiveParams = new LiveParams();//开播参数

    /**
     * Every message, whatever its what, restarts playback through starVideo(false) after normal
     * dispatch. onCompletion and onError post the delayed messages, and onDestroy clears them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            starVideo(false);
        }
    };
    private String mCoverUrl = "";

    public StarLiveVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are only set for a non-empty URL, and the LiveParams only travel with one, stored
     * as Serializable.
     */
    public static StarLiveVideoFragment newInstance(String playUrl, LiveParams liveParams) {
        StarLiveVideoFragment fragment = new StarLiveVideoFragment();
        if (!TextUtils.isEmpty(playUrl)) {
            Bundle args = new Bundle();
            args.putString(ARG_PLAYURL, playUrl);
            if(liveParams!=null){
                args.putSerializable("liveParams", liveParams);
            }
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // The host activity must implement OnVideoPlayCallBack; otherwise creation fails with a
        // RuntimeException.
        if (activity instanceof OnVideoPlayCallBack) {
            mCallback = (OnVideoPlayCallBack) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnVideoPlayCallBack");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mFragmentStarLiveVideoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_star_live_video, container, false);
        initIjkVideoView();
        return mFragmentStarLiveVideoBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Playback is only configured when a URL arrived. Otherwise mPlayUrl stays null, and
        // onResume starts nothing until setData or changePlayUrl supplies one.
        String playUrl = null;
        Bundle arguments = getArguments();
        if (arguments != null)
            playUrl = getArguments().getString(ARG_PLAYURL);
        LiveParams liveParams = null;
        if(arguments!=null)
            liveParams = (LiveParams) getArguments().getSerializable("liveParams");
        if(liveParams!=null)
            mLiveParams = liveParams;
        if (!StringUtil.isNullorEmpty(playUrl))
            setData(playUrl, mLiveParams);

    }
    public void setLinkMicAspectRatio(boolean openLinkMic){
            // Link-mic mode uses ratio 6. Otherwise the portrait rule from setData applies: 1 for
            // full-screen vertical or missing params, else 0.
            if(openLinkMic)
                mIjkVideoView.setAspectRatio(6);
            else if (mLiveParams == null || mLiveParams.isFullScreenV()){
                mIjkVideoView.setAspectRatio(1);
            }else{
                mIjkVideoView.setAspectRatio(0);
            }
    }

    private void initIjkVideoView() {
        // Creates a fresh player view on each call and adds it to layoutPlayer, which teardown
        // empties; changePlayUrl relies on this to rebuild after destroy.
        mIjkVideoView = new IjkVideoView(getActivity());
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFragmentStarLiveVideoBinding.layoutPlayer.addView(mIjkVideoView, lps);
    }

    private void destroy(boolean isback) {
        // Only the non-back path can keep playing in the background. Both callers in this class
        // pass true, so they always take the full teardown.
        if (mIjkVideoView.isBackgroundPlayEnabled() && !isback) {
            mIjkVideoView.enterBackground();
        } else {
            // Clearing mIsplay first means any later error is reported as a final error instead of
            // being counted as a retry.
            mIsplay = false;
            mIjkVideoView.releaseWithoutStop();
            mIjkVideoView.stopPlayback();
            mIjkVideoView.release(true);
            mIjkVideoView.stopBackgroundPlay();
            mFragmentStarLiveVideoBinding.layoutPlayer.removeAllViews();
            L.i(TAG, "stop");
        }
    }

    private synchronized void changeState(int state) {
        // Retries beyond RETRY_COUNT turn into a final error: with the count at 3, the fourth
        // consecutive retry becomes VIDEO_STATE_ERROR and fires onError. Any other state restarts
        // the count.
        if (state == VIDEO_STATE_ERROR_RETRY) {
            if (mRetryCount >= RETRY_COUNT) {
                state = VIDEO_STATE_ERROR;
                L.d(TAG, "—————————retry error ");
            } else {
                mRetryCount++;
                L.d(TAG, "—————————retry " + mRetryCount);
            }
        } else
            mRetryCount = 0;

        // A change is reported only when the new state differs and is an error, a play, or a move
        // between the paused and running groups. Example: PLAY then BUFFER_START fires
        // onVideoPuse, and BUFFER_START then BUFFER_END fires onVideoResum. BUFFER_START then
        // COMPLETION only stores the state. A retry state that passes the test matches no branch
        // below, so it is stored without a callback.
        if (state != mState && (state == VIDEO_STATE_ERROR || state == VIDEO_STATE_PLAY || (isPuase(state) != isPuase(mState)))) {
            mState = state;
            if (mState == VIDEO_STATE_PLAY) {
                if (mCallback != null) {
                    mCallback.onVideoResum();
                    mCallback.onStarLiveNetworkChange(OnStarLiveCallBack.NetworkState.NORMAL);
                }
            } else if (mState == VIDEO_STATE_ERROR) {
                if (mCallback != null) {
                    mCallback.onError();
                }
            } else if (state == VIDEO_STATE_PAUSE) {
                if (mCallback != null) {
                    mCallback.onVideoPuse();
                }
            } else if (state == VIDEO_STATE_COMPLETION) {
                if (mCallback != null) {
                    mCallback.onVideoPuse();
                }
            } else if (state == VIDEO_STATE_BUFFER_END) {
                if (mCallback != null) {
                    mCallback.onVideoResum();
                    mCallback.onStarLiveNetworkChange(OnStarLiveCallBack.NetworkState.NORMAL);
                }
            } else if (state == VIDEO_STATE_BUFFER_START) {
                if (mCallback != null) {
                    mCallback.onVideoPuse();
                }
            }
        } else {
            mState = state;
        }
    }

    private boolean isPuase(int state) {
        return state == VIDEO_STATE_COMPLETION || state == VIDEO_STATE_ERROR_RETRY || state == VIDEO_STATE_BUFFER_START || state == VIDEO_STATE_PAUSE;
    }

    public void setData(String playUrl, LiveParams liveParams) {
        this.mLiveParams = liveParams;
        this.mPlayUrl = playUrl;
        // Null params or full-screen vertical choose ratio 1, anything else 0. The listeners then
        // route the player callbacks into changeState through this fragment.
        if (mLiveParams == null || mLiveParams.isFullScreenV())
            mIjkVideoView.setAspectRatio(1);
        else
            mIjkVideoView.setAspectRatio(0);

        mIjkVideoView.setVideoPath(mPlayUrl);
        mIjkVideoView.setOnCompletionListener(this);
        mIjkVideoView.setOnPreparedListener(this);
        mIjkVideoView.setOnErrorListener(this);
        mIjkVideoView.setOnInfoListener(this);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // Checked because the player view only exists once onCreateView has run.
        if (mIjkVideoView != null)
            mIjkVideoView.setVolume(leftVolume, rightVolume);
    }

    public void starVideo(boolean isResum) {
        // Does nothing when already playing. After a buffer stall, retry, completion, error, or a
        // PLAY state whose player is not actually playing, the path is set again so the stream
        // reopens. From the initial pause or BUFFER_END, only start is called.
        if (mState == VIDEO_STATE_PLAY && mIjkVideoView.isPlaying()) return;
        L.d(TAG, "—————————重试播放=" + mState);
        if ((mState == VIDEO_STATE_BUFFER_START || mState == VIDEO_STATE_ERROR_RETRY ||
                mState == VIDEO_STATE_COMPLETION || mState == VIDEO_STATE_ERROR || mState == VIDEO_STATE_PLAY)) {
            mIjkVideoView.setVideoPath(mPlayUrl);
        }
        mIjkVideoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground as well as on the first show, once a URL is known.
        if (!StringUtil.isNullorEmpty(mPlayUrl))
            starVideo(true);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d(TAG, "onDestroy-->");
        // Pending restart messages are removed first, so none of them runs starVideo against the
        // released player.
        mHandler.removeCallbacksAndMessages(null);
        destroy(true);
    }


    @Override
    public void onCompletion(IMediaPlayer mp) {
        L.d(TAG, "loadData video -onCompletion");
        changeState(VIDEO_STATE_COMPLETION);
        // A finished stream is restarted one second later, provided a URL is known.
        if (!StringUtil.isNullorEmpty(mPlayUrl))
            mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        L.d(TAG, "loadData video -onError");
        // An error before the first prepare skips the retry count and is final at once; the
        // one-second restart is scheduled in both cases.
        if (mIsplay)
            changeState(VIDEO_STATE_ERROR_RETRY);
        else
            changeState(VIDEO_STATE_ERROR);
        mHandler.sendEmptyMessageDelayed(0, 1000);
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        L.d(TAG, "onPrepared-->");
        mIsplay = true;
        // A successful prepare clears the retry count and reports PLAY, which fires onVideoResum
        // and a NORMAL network state.
        mRetryCount = 0;
        changeState(VIDEO_STATE_PLAY);
    }

    @Override
    public synchronized boolean onInfo(IMediaPlayer mp, int what, int extra) {
        L.d(TAG, "OnInfo-->"+what);
        switch (what) {
            // Buffering start and end fall in the paused and running groups, so through
            // changeState they toggle onVideoPuse and onVideoResum.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                changeState(VIDEO_STATE_BUFFER_START);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                changeState(VIDEO_STATE_BUFFER_END);
                break;
            // extra is passed unchanged to the host and to initCoverBg; every path through this
            // switch returns false.
            case 110011: // video stream aspect changed
                mCallback.onVideoStreamAspectChange(extra);
                initCoverBg(extra);
                break;
        }
        return false;
    }
/**
 * extra 为 1 时显示封面背景，否则隐藏
 * @param extra
 */
    private void initCoverBg(int extra) {
        // The cover is loaded with a blur-processing query appended to the URL from setCoverUrl; a
        // failed load shows live_default_cover.
        if (extra == 1) {
            String coverUrl = mCoverUrl + "?x-oss-process=image/blur,r_50,s_50";
            Glide.with(getActivity()).load(coverUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.live_default_cover)
                    .into(mFragmentStarLiveVideoBinding.ivCover);
        }
        mFragmentStarLiveVideoBinding.ivCover.setVisibility(extra == 1 ? View.VISIBLE : View.GONE);
    }


    public void changePlayUrl(String playUrl) {
        // Full teardown removes the old player view, so a new one is built, given the current
        // LiveParams and started immediately instead of waiting for onResume.
        destroy(true);
        initIjkVideoView();
        setData(playUrl, mLiveParams);
        mIjkVideoView.start();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape checks isFullScreenH and portrait checks isFullScreenV; in both, null params
        // or a set full-screen flag give ratio 1, otherwise 0.
        if (isScreenLandscape()) {
            if (mLiveParams == null || mLiveParams.isFullScreenH())
                mIjkVideoView.setAspectRatio(1);
            else
                mIjkVideoView.setAspectRatio(0);
        } else {
            if (mLiveParams == null || mLiveParams.isFullScreenV())
                mIjkVideoView.setAspectRatio(1);
            else
                mIjkVideoView.setAspectRatio(0);
        }
    }
    /**
     * Only read when the stream reports an aspect change with extra 1, so a later change takes
     * effect at the next such event.
     */
    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }
}
