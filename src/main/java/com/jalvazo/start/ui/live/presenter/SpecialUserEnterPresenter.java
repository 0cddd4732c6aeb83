/*
 * Queues users whose entry should be shown as an animation and shows them one at a time in the
 * animation view. addUser puts a user into the QueueUtil. hasDataRefresh, the queue callback
 * registered in the constructor, calls loadUser, and so does onAnimationEnd, so the next user is
 * taken only when the view reports no animation playing. mPlayingUser holds the user currently
 * shown and is cleared when its animation ends. A click on the shown user is forwarded to the
 * live-view callback.
 */
package com.jalvazo.start.ui.live.presenter;

import com.jalvazo.start.ui.live.SpecialUserEnterAnimationView;
import com.jalvazo.start.ui.live.listener.OnLiveViewCallback;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.QueueUtil;
import com.thinkdit.lib.util.L;

public class SpecialUserEnterPresenter implements SpecialUserEnterAnimationView.OnAnimationEndListener, QueueUtil.iQueueCallback, SpecialUserEnterAnimationView.OnUserClickListener {
    private static final String TAG = "highuser";

    private SpecialUserEnterAnimationView mAnimationView;
    private QueueUtil<User> mUserQueueUtil;
    private User mPlayingUser;
    private OnLiveViewCallback mOnLiveViewCallback;

    public SpecialUserEnterPresenter(OnLiveViewCallback onLiveViewCallback, SpecialUserEnterAnimationView animationView) {
        mAnimationView = animationView;
        mAnimationView.setOnUserClickListener(this);
        mOnLiveViewCallback = onLiveViewCallback;
        mAnimationView.setOnAnimationEndListener(this);
        mUserQueueUtil = new QueueUtil<>(this);
    }

    /**
     * 添加用户到队列
     */
    public void addUser(User user) {
        try {
            // Only the user now playing is compared; a user already waiting in the queue is not
            // checked. If the user or an id is null, the NullPointerException is swallowed and the
            // user is queued anyway.
            if (mPlayingUser != null && mPlayingUser.getUserID().equals(user.getUserID())) {
                L.d(TAG, "exsit user " + user.getUserID());
                return;
            }
        } catch (NullPointerException ignore) {
        }
        mUserQueueUtil.add(user);
    }

    /**
     * 动画播放完后加载下一个用户
     */
    @Override
    public void onAnimationEnd() {
        // Cleared before loading, so the same user can be queued again once their animation has
        // finished, even if the queue is now empty.
        mPlayingUser = null;
        loadUser();
    }

    /**
     * 队列数据添加后会通知
     */
    @Override
    public void hasDataRefresh() {
        loadUser();
    }

    /**
     * 加载用户到动画View展示
     */
    private void loadUser() {
        // While an animation runs nothing is dequeued; the waiting user is picked up by the
        // loadUser call in onAnimationEnd.
        if (!mAnimationView.isAnimationPlaying()) {
            User user = mUserQueueUtil.get();
            if (user != null) {
                mPlayingUser = user;
                mAnimationView.showUser(user);
            }
        }
    }

    public void destroy() {
        mUserQueueUtil.clear();
        mAnimationView.destroy();
    }

    @Override
    public void onUserClicked(User user) {
        if (mOnLiveViewCallback != null) {
            // Passes getId(), whereas the duplicate check in addUser compares getUserID().
            mOnLiveViewCallback.showUserInfo(user.getId());
        }
    }
}
