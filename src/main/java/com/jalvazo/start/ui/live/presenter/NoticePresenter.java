/*
 * Plays announcement messages one at a time in a single notice view that is added to a parent
 * FrameLayout. Each notice goes through a fixed sequence. It slides in from the right over 400 ms,
 * and its text does a bouncing shake over 800 ms. The marquee then scrolls, and 2000 ms after the
 * scroll ends the view fades out over 500 ms. onItemAnimationEnd then clears mNoticeItem and loads
 * the next queued message. mNoticeItem being non-null marks a notice in progress, and loadMsg
 * starts a new one only when it is null. Clicking the text passes the link to IGlobalAnnouncement,
 * unless the link points back into the current live room.
 */
package com.jalvazo.start.ui.live.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutLiveNoticeBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.GiftStat;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.util.QueueUtil;
import com.jalvazo.start.widget.MarqueeLayout;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

public class NoticePresenter implements QueueUtil.iQueueCallback, View.OnClickListener {

    private QueueUtil<MsgModel> mMsgModelQueueUtil;

    private LayoutLiveNoticeBinding mLayoutLiveNoticeBinding;

    private Context mContext;

    private int mScreenWidth;

    private ObjectAnimator mTranslationXAnimator; //平移动画

    private ObjectAnimator mShakeAnimator;

    private ObjectAnimator mEndAnimator;

    private FrameLayout mParentLayout;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * presenter.
     */
    private Handler mHandler = new Handler();

    private IGlobalAnnouncement mCallBack;

    /**
     * Prefix that marks a link as a live-room link. onClick passes the startsWith test on this
     * prefix as the isLive flag.
     */
    private final String SCHEME_START_LIVE = SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/live";

    private static final String NOTICE_TYPE = "horn";

    public void setCallBack(IGlobalAnnouncement callBack) {
        this.mCallBack = callBack;
    }

    public interface IGlobalAnnouncement {
        void onClickGlobalAnnouncement(View view, String url, boolean isLive);
    }

    private Runnable mWaitingRunnable = new Runnable() {
        @Override
        public void run() {
            playEndAnimation();
        }
    };

    private NoticeItem mNoticeItem;

    private ILiveInfoManager mLiveInfoManagerImpl;

    private MarqueeLayout.OnScrollEndListener mOnScrollEnd = new MarqueeLayout.OnScrollEndListener() {
        @Override
        public void onChildScrollEnd() {
            // Holds the finished marquee on screen for 2000 ms before the fade-out starts.
            mHandler.postDelayed(mWaitingRunnable, 2000);
        }
    };

    public NoticePresenter(Context context) {
        this.mContext = context;
        mMsgModelQueueUtil = new QueueUtil<>(300, this);
    }

    /**
     * Moves the presenter to a new parent. Clearing the binding makes initView inflate a fresh
     * notice view into that parent on the next load.
     */
    public void setLayout(FrameLayout layout) {
        this.mParentLayout = layout;
        mLayoutLiveNoticeBinding = null;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // When a notice is running, destory also clears the queue, cancels the animators and stops
        // the old marquee. onItemAnimationEnd then hides the old view and frees the slot, so
        // queued notices are dropped instead of being shown.
        if (mNoticeItem != null) {
            destory();
            if (mNoticeItem != null) {
                onItemAnimationEnd();
            }
        } else {
            loadMsg();
        }
    }

    public void addNoticeMsg(MsgModel msgModel) {
        //所有消息都会缓存
        mMsgModelQueueUtil.add(msgModel);
        // Shows the message right away if no notice is playing. Otherwise it waits until
        // onItemAnimationEnd calls loadMsg again.
        loadMsg();
    }

    @Override
    public void hasDataRefresh() {
        loadMsg();
    }

    private void initView() {
        // Inflates only once per parent. The same binding is reused by every NoticeItem until
        // setLayout resets it.
        if (mLayoutLiveNoticeBinding == null) {
            mLayoutLiveNoticeBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.layout_live_notice,
                    null,
                    false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            // In landscape the view is kept out of the left third of the screen. For example, at a
            // width of 1920px the left margin is 1920 * 1 / 3 = 640px.
            if (mContext.getResources().getDisplayMetrics().widthPixels > mContext.getResources().getDisplayMetrics().heightPixels) {
                layoutParams.leftMargin = mScreenWidth * 1 / 3; //目前横屏模式，会有空闲位置
            } else {
                layoutParams.leftMargin = (int) UIUtil.dip2px(mContext, 120);
            }

            mLayoutLiveNoticeBinding.getRoot().setLayoutParams(layoutParams);
            mLayoutLiveNoticeBinding.tvMessage.setOnClickListener(this);
            mLayoutLiveNoticeBinding.marqueelayout.setOnScrollEndListener(mOnScrollEnd);
            // The view starts hidden. startAnimation makes it visible for each notice, and
            // onItemAnimationEnd hides it again.
            mLayoutLiveNoticeBinding.getRoot().setVisibility(View.GONE);
            mParentLayout.addView(mLayoutLiveNoticeBinding.getRoot());
        }
    }

    private void loadMsg() {
        if (mParentLayout != null) {
            initView();
            //公告队列相应的公告item动画执行完毕后执行公告队列的下一个动画
            synchronized (mMsgModelQueueUtil) {
                // The mNoticeItem check keeps a second notice from starting while one is still in
                // the enter, scroll or fade phase.
                if (!mMsgModelQueueUtil.isEmpty() && mNoticeItem == null) {
                    mNoticeItem = new NoticeItem(mMsgModelQueueUtil.get(), mLayoutLiveNoticeBinding);
                    startAnimation();
                }
            }
        }
    }

    private void startAnimation() {
        //设置位置
        mNoticeItem.noticeBinding.getRoot().setTranslationX(mScreenWidth);
        mNoticeItem.noticeBinding.getRoot().setVisibility(View.VISIBLE);
        //设置透明度
        mNoticeItem.noticeBinding.getRoot().setAlpha(1);
        //平移动画1
        mTranslationXAnimator = ObjectAnimator.ofFloat(mNoticeItem.noticeBinding.getRoot(), "translationX", (float) mScreenWidth, 0);
        mTranslationXAnimator.setDuration(400);
        mTranslationXAnimator.setInterpolator(new DecelerateInterpolator());
        mTranslationXAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playShakeAnimator();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mTranslationXAnimator.start();
    }

    private void playShakeAnimator() {
        if (mShakeAnimator != null) {
            mShakeAnimator.cancel();
            mShakeAnimator = null;
        }
        //抖动动画
        int x = (int) UIUtil.dip2px(mContext, 28);
        // Offsets only the message text by -28dp and lets the bounce interpolator settle it back
        // at 0.
        mShakeAnimator = ObjectAnimator.ofFloat(mNoticeItem.noticeBinding.tvMessage, "translationX", -x, 0).setDuration(800);
        mShakeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Scrolling starts after the shake. Its end callback, mOnScrollEnd, schedules the
                // fade-out.
                mNoticeItem.noticeBinding.marqueelayout.startScroll();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mShakeAnimator.setInterpolator(new BounceInterpolator());
        mShakeAnimator.start();
    }

    /**
     * 播放结束动画
     */
    private void playEndAnimation() {
        // Fades the whole notice view out. When the fade ends, the slot is freed for the next
        // message.
        mEndAnimator = ObjectAnimator.ofFloat(mNoticeItem.noticeBinding.getRoot(), "alpha", 1, 0);
        mEndAnimator.setDuration(500);
        mEndAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onItemAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mEndAnimator.start();
    }

    /**
     * Cancels every stage of the chain and the pending fade-out. mNoticeItem is not cleared here,
     * so loadMsg will not start a new notice until onItemAnimationEnd runs.
     */
    public void destory() {
        mMsgModelQueueUtil.clear();
        if (mTranslationXAnimator != null) {
            mTranslationXAnimator.cancel();
            mTranslationXAnimator = null;
        }
        if (mShakeAnimator != null) {
            mShakeAnimator.cancel();
            mShakeAnimator = null;
        }
        if (mEndAnimator != null) {
            mEndAnimator.cancel();
            mEndAnimator = null;
        }
        // After setLayout has nulled the binding, the running item's binding is the only way to
        // stop the old marquee.
        if (mLayoutLiveNoticeBinding != null) {
            mLayoutLiveNoticeBinding.marqueelayout.stopScroll();
        } else if (mNoticeItem != null) {
            mNoticeItem.noticeBinding.marqueelayout.stopScroll();
        }
        mHandler.removeCallbacks(mWaitingRunnable);
    }

    /**
     * Requires mNoticeItem to be non-null. Freeing the slot before loadMsg lets the next queued
     * notice start right away.
     */
    private void onItemAnimationEnd() {
        mNoticeItem.noticeBinding.getRoot().setVisibility(View.GONE);
        mNoticeItem = null;
        loadMsg();
    }

    /**
     * Binds one message to the shared notice binding and keeps its link for click handling.
     */
    private class NoticeItem {
        private LayoutLiveNoticeBinding noticeBinding;
        private String url;

        public NoticeItem(MsgModel msgModel, LayoutLiveNoticeBinding liveNoticeBinding) {
            this.noticeBinding = liveNoticeBinding;
            // Messages whose type is "horn" set the binding's ishorn flag. All other types clear
            // it.
            if (NOTICE_TYPE.equals(msgModel.getType())) {
                this.noticeBinding.setIshorn(true);
            } else {
                this.noticeBinding.setIshorn(false);
            }
            this.noticeBinding.tvMessage.setText(Html.fromHtml(msgModel.getMsg()));
            // Clears any text offset left by a shake that was cancelled partway.
            this.noticeBinding.tvMessage.setTranslationX(0);
            this.url = msgModel.getHref();
            //设置自适应长度
            View view = this.noticeBinding.tvMessage;
            // Measures with an UNSPECIFIED spec so that the text gets its full single-pass width.
            // The cast requires tvMessage's parent to supply FrameLayout.LayoutParams.
            view.measure(0, 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = view.getMeasuredWidth();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onClick(View view) {
        // A link click is handled only while a notice is active and carries a non-empty URL.
        if (view == mLayoutLiveNoticeBinding.tvMessage && mNoticeItem != null && !StringUtil.isNullorEmpty(mNoticeItem.url)) {
            if (!isJumpToCurrentLiveRoom() && mCallBack != null) {
                GiftStat.reportHornJump(mContext, mNoticeItem.url);
                // Reports the jump first, then hands the URL to the callback. isLive tells the
                // callback whether the URL starts with the live-room scheme.
                mCallBack.onClickGlobalAnnouncement(view, mNoticeItem.url, mNoticeItem.url.startsWith(SCHEME_START_LIVE));
            }
        }
    }

    /**
     * 判断是否点击公告跳转到本直播间
     */
    private boolean isJumpToCurrentLiveRoom() {
        // Returns false when no live-info manager is set, so clicks are not filtered.
        if (mLiveInfoManagerImpl != null) {
            String liveId = mLiveInfoManagerImpl.getLiveId();
            String liveUid = mLiveInfoManagerImpl.getAnchorId();
            // A missing item or URL counts as the current room, which stops onClick from
            // forwarding it.
            if (mNoticeItem == null || StringUtil.isNullorEmpty(mNoticeItem.url)) {
                return true;
            }
            Uri uri = Uri.parse(mNoticeItem.url);
            String id = uri.getQueryParameter("id");
            String lid = uri.getQueryParameter("lid");
            String uid = uri.getQueryParameter("uid");
            String password = uri.getQueryParameter("password");
            //游戏房间中，自己是主播或房间密码相同时视为本直播间
            if (mLiveInfoManagerImpl.isGameRoom() && (UserInfoManager.getManager(mContext).getUserId().equals(liveUid) || TextUtils.equals(password, mLiveInfoManagerImpl.getGameRoomPassword()))) {
                return true;
            }
            String jumpLiveId = id;
            // The target id is chosen as uid first, then lid, then id. For example, with the query
            // "id=5&uid=9" the target is "9", and it matches if either the live id or the anchor
            // id is "9".
            if (!StringUtil.isNullorEmpty(uid)) {
                jumpLiveId = uid;
            } else {
                if (!StringUtil.isNullorEmpty(lid)) {
                    jumpLiveId = lid;
                }
            }
            if (TextUtils.equals(liveId, jumpLiveId)
                    || TextUtils.equals(liveUid, jumpLiveId)) {
                return true;
            }
        }
        return false;
    }

    public void setLiveInfoManagerImpl(ILiveInfoManager liveInfoManagerImpl) {
        this.mLiveInfoManagerImpl = liveInfoManagerImpl;
    }
}
