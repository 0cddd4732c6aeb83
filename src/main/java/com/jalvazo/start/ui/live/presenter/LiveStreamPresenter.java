/*
 * Swaps the fragment shown in the live screen's frame_surface_view between a push fragment
 * (StarLiveFragment) and a pull fragment (StarLiveVideoFragment), and fades the surface and the
 * loading background as streams open and close. The two fields hold whichever fragment was last
 * committed there. Every method that installs one clears the other, so at most one is set, and
 * hasStream and isPushing read the state straight from them. A start-push event goes through a
 * GameAnchorPushCountdownPresenter whose callback builds the push view, while link-mic start and
 * stop move a viewer between pulling and pushing. The camera, beauty, flash and push-url calls act
 * on the push fragment.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.MotionEvent;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityLiveBinding;
import com.jalvazo.start.ui.live.GameAnchorPushCountdownPresenter;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.StarLiveVideoFragment;
import com.jalvazo.start.ui.live.model.LiveParams;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;
import com.talnotor.android.base.livepushsdk.LinkMicRole;
import com.talnotor.android.base.livepushsdk.StarLiveFragment;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

/**
 * 视频推拉流的控制类
 */

public class LiveStreamPresenter {
    /**
     * Push fragment last committed into frame_surface_view, or null when pulling or idle.
     */
    private StarLiveFragment mStarLiveFragment;
    /**
     * Pull fragment last committed into frame_surface_view, or null when pushing or idle.
     */
    private StarLiveVideoFragment mStarLiveVideoFragment;
    /**
     * Pending start-push countdown; cleared when its callback runs or when it is cancelled.
     */
    private GameAnchorPushCountdownPresenter mGameAnchorPushCountdownPresenter;
    private LiveActivity mLiveActivity;
    private ActivityLiveBinding mActivityLiveBinding;

    public LiveStreamPresenter(LiveActivity liveActivity, ActivityLiveBinding activityLiveBinding) {
        mLiveActivity = liveActivity;
        mActivityLiveBinding = activityLiveBinding;
    }

    /**
     * 处理主播开播或关播事件
     */
    public void onAnchorStartPush(String url, int status) {
        // Status 1 is a stream start; any other value is handled as a close.
        if (status == 1) {
            //cancel before countdown
            if (mGameAnchorPushCountdownPresenter != null) {
                mGameAnchorPushCountdownPresenter.cancel();
                mGameAnchorPushCountdownPresenter = null;
            }
            // A new start replaces any pending countdown, so only one callback can later swap in
            // the push fragment. When that callback runs it first drops its own reference, then
            // commits the push fragment with no LiveParams and an empty cover.
            mGameAnchorPushCountdownPresenter = new GameAnchorPushCountdownPresenter(mActivityLiveBinding.layoutSwitch, () -> {
                mGameAnchorPushCountdownPresenter = null;
                changeStreamUI(true, url, null,"");

                // Alpha is forced to 0 before animating, so the video fades in from transparent
                // over 500 ms even if an earlier fade left it visible, while the loading
                // background fades out.
                mActivityLiveBinding.frameSurfaceView.setAlpha(0f);
                mActivityLiveBinding.frameSurfaceView.animate().setDuration(500).alpha(1f).start();
                mActivityLiveBinding.ivLiveLoadingBg.animate().setDuration(500).alpha(0f).start();
            });
        } else {
            // Close events cancel a pending countdown. With no push fragment they do nothing
            // else, including no fade.
            if (mGameAnchorPushCountdownPresenter != null) {
                mGameAnchorPushCountdownPresenter.cancel();
                mGameAnchorPushCountdownPresenter = null;
            }
            if (mStarLiveFragment != null) {
                // Reverse fade over the same 500 ms: the video goes out and the loading background
                // comes back in.
                mActivityLiveBinding.frameSurfaceView.animate().setDuration(500).alpha(0f).start();
                mActivityLiveBinding.ivLiveLoadingBg.animate().setDuration(500).alpha(1f).start();

                FragmentManager fm = mLiveActivity.getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Only the push fragment is removed, because the pull field is already null
                // whenever this one is set.
                transaction.remove(mStarLiveFragment);
                transaction.commit();

                mStarLiveFragment = null;
            }
        }
    }

    /**
     * 处理拉流url的变化
     */
    public void onUserPullStatus(String url, int status, String mLiveDefaultBg) {
        // Each open builds a fresh pull fragment through changeStreamUI with no LiveParams,
        // replacing any pull or push fragment already in the frame.
        if (status == 1) {
            changeStreamUI(false, url, null, mLiveDefaultBg);

            mActivityLiveBinding.frameSurfaceView.setAlpha(0f);
            mActivityLiveBinding.frameSurfaceView.animate().setDuration(500).alpha(1f).start();
            mActivityLiveBinding.ivLiveLoadingBg.animate().setDuration(500).alpha(0f).start();
        } else {
            if (mStarLiveVideoFragment != null) {
                // The toast and the fade happen only while a pull fragment is showing, so repeated
                // close events are silent.
                Toast.makeText(mLiveActivity, R.string.live_game_anchor_closepush, Toast.LENGTH_SHORT).show();

                mActivityLiveBinding.frameSurfaceView.animate().setDuration(500).alpha(0f).start();
                mActivityLiveBinding.ivLiveLoadingBg.animate().setDuration(500).alpha(1f).start();

                FragmentManager fm = mLiveActivity.getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(mStarLiveVideoFragment);
                transaction.commit();

                mStarLiveVideoFragment = null;
            }
        }
    }

    /**
     * 响应开始连麦
     */
    public void startLinkMic(User remoteUser, User localUser, String liveRoomId, String streamUrl, String backgroundImageUrl, LinkMicRole linkMicRole) {
        // ANCHOR reuses the push fragment already in place, so that fragment must exist before
        // this call. This branch sets the remote user's avatar, name and cover, and passes the
        // local id, room and url to countDownTimerToLinkMic.
        if (linkMicRole == LinkMicRole.ANCHOR) {
            mStarLiveFragment.setAvatarUrl(remoteUser.getAvatarUrl());
            mStarLiveFragment.setNickName(remoteUser.getNickname());
            mStarLiveFragment.setCoverUrl(backgroundImageUrl);
            mStarLiveFragment.countDownTimerToLinkMic(localUser.getUserID(), liveRoomId, streamUrl);
        } else if (linkMicRole == LinkMicRole.VICEANCHOR) {
            // VICEANCHOR switches a viewer to pushing. It creates a push fragment in link-mic mode
            // only if none exists, so a repeat call leaves the current one untouched.
            if (mStarLiveFragment == null) {
                mStarLiveFragment = StarLiveFragment.newInstance(LinkMicRole.VICEANCHOR, localUser.getUserID(), liveRoomId, streamUrl);
                if (mLiveActivity != null && mLiveActivity instanceof OnStarLiveCallBack) {
                    mStarLiveFragment.setCallBack((OnStarLiveCallBack) mLiveActivity);
                }
                mStarLiveFragment.setAvatarUrl(remoteUser.getAvatarUrl());
                mStarLiveFragment.setNickName(remoteUser.getNickname());
                mStarLiveFragment.setCoverUrl(backgroundImageUrl);

                FragmentManager fm = mLiveActivity.getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.frame_surface_view, mStarLiveFragment);
                transaction.commit();

                // replace drops the pull fragment from the frame, so its reference is cleared to
                // keep at most one fragment set.
                mStarLiveVideoFragment = null;
            }
        }
        // Runs for every role, including a VICEANCHOR call that built nothing; stopLinkMic later
        // sends 0.
        if (mLiveActivity != null) mLiveActivity.onVideoStreamAspectChange(1);
    }

    /**
     * 响应结束连麦
     */
    public void stopLinkMic(boolean isAnchor, String resumeUrl, LiveParams liveParams, String coverUrl, boolean showToastHint) {
        // Nothing happens, not even the aspect reset, unless a push fragment exists. The anchor
        // keeps its push fragment after stopLinkMic, while a viewer is moved back to a pull
        // fragment on resumeUrl.
        if (mStarLiveFragment != null) {
            mStarLiveFragment.stopLinkMic();
            if (showToastHint) {
                Toast.makeText(mLiveActivity, R.string.link_mic_disconnected_hint, Toast.LENGTH_SHORT).show();
            }

            if (!isAnchor) {
                backToPlayView(resumeUrl, liveParams, coverUrl);
            }
            if (mLiveActivity != null) mLiveActivity.onVideoStreamAspectChange(0);
        }
    }

    /**
     * Same swap as changeStreamUI(false, ...), but skipped when a pull fragment already exists;
     * after the replace it clears the push reference.
     */
    private void backToPlayView(String streamUrl, LiveParams liveParams, String coverUrl) {
        if (mStarLiveVideoFragment == null) {
            FragmentManager fm = mLiveActivity.getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            mStarLiveVideoFragment = StarLiveVideoFragment.newInstance(streamUrl, liveParams);
            mStarLiveVideoFragment.setCoverUrl(coverUrl);
            transaction.replace(R.id.frame_surface_view, mStarLiveVideoFragment);
            transaction.commit();
            mStarLiveFragment = null;
        }
    }

    /**
     * Builds a new fragment on every call and replaces whatever frame_surface_view holds. For
     * isAnchor it builds a push fragment on the url and sets the activity as its callback when the
     * activity implements OnStarLiveCallBack; otherwise it builds a pull fragment with the params
     * and cover. mLiveActivity is read before any check, so it must be non-null. The commit is
     * asynchronous, so the new fragment may not be attached yet when this returns.
     */
    public void changeStreamUI(boolean isAnchor, String streamUrl, LiveParams liveParams, String coverUrl) {
        FragmentManager fm = mLiveActivity.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (isAnchor) {
            mStarLiveFragment = new StarLiveFragment();
            mStarLiveFragment.setUrl(streamUrl);
            if (mLiveActivity != null && mLiveActivity instanceof OnStarLiveCallBack) {
                mStarLiveFragment.setCallBack((OnStarLiveCallBack) mLiveActivity);
            }
            transaction.replace(R.id.frame_surface_view, mStarLiveFragment);
            mStarLiveVideoFragment = null;
        } else {
            mStarLiveVideoFragment = StarLiveVideoFragment.newInstance(streamUrl, liveParams);
            mStarLiveVideoFragment.setCoverUrl(coverUrl);
            transaction.replace(R.id.frame_surface_view, mStarLiveVideoFragment);
            mStarLiveFragment = null;
        }
        transaction.commit();
    }

    /**
     * Updates a running pull fragment in place rather than rebuilding it. Without one, a new pull
     * fragment is created only for a url that StringUtil.isNullorEmpty does not reject, so an
     * empty url does nothing.
     */
    public void setPullData(String streamUrl, LiveParams liveParams, String coverUrl) {
        if (mStarLiveVideoFragment != null) {
            mStarLiveVideoFragment.setData(streamUrl, liveParams);
            mStarLiveVideoFragment.starVideo(false);
        } else if(!StringUtil.isNullorEmpty(streamUrl)){
            changeStreamUI(false, streamUrl, liveParams, coverUrl);
        }
    }

    public boolean hasStream() {
        return mStarLiveFragment != null || mStarLiveVideoFragment != null;
    }

    public void stopPush() {
        if (mStarLiveFragment != null) mStarLiveFragment.stopLive();
    }

    /**
     * Needs an existing push fragment (see isPushing); the url is set before restartRecorder is
     * called.
     */
    public void refreshPushUrl(String streamUrl) {
        mStarLiveFragment.setUrl(streamUrl);
        mStarLiveFragment.restartRecorder();
    }

    public void switchPullUrl(String streamUrl) {
        if (mStarLiveVideoFragment != null)
            mStarLiveVideoFragment.changePlayUrl(streamUrl);
    }

    /**
     * This method and the camera, beauty and flash methods below need an existing push fragment,
     * so check isPushing first.
     */
    public boolean isFrontCamera() {
        return mStarLiveFragment.isFrontCamera();
    }

    public boolean changeCamera() {
        return mStarLiveFragment.changeCamera();
    }

    public void changeBeauty() {
        mStarLiveFragment.changeBeauty();
    }

    public void changeFlashModel() {
        mStarLiveFragment.changeFlashModel();
    }

    public void requestFocus(MotionEvent motionEvent) {
        // isAdded skips a fragment that is not attached yet, for example one whose commit is still
        // pending, as well as the null case.
        if (mStarLiveFragment != null && mStarLiveFragment.isAdded())
            mStarLiveFragment.onTouch(motionEvent);
    }

    public void setPullStreamVolume(float volume) {
        // The single volume value is passed for both arguments of setVolume.
        if (mStarLiveVideoFragment != null) mStarLiveVideoFragment.setVolume(volume, volume);
    }

    public boolean isPushing() {
        return mStarLiveFragment != null;
    }

    /**
     * Cancels the countdown so its callback cannot commit a fragment after teardown, then stops
     * any push.
     */
    public void onDestroy() {
        if (mGameAnchorPushCountdownPresenter != null) {
            mGameAnchorPushCountdownPresenter.cancel();
            mGameAnchorPushCountdownPresenter = null;
        }
        if (mStarLiveFragment != null) mStarLiveFragment.stopLive();
    }
}
