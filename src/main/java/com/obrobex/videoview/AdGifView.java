/*
 * Shows a GIF advertisement in this ImageView through Glide, and drives a countdown, timed
 * tracking reports and click-through around it. play() stores the AdResValue and builds one of two
 * extras: a centered loading spinner for non-peacock ads, or a skip badge with a per-second
 * countdown. It then starts the Glide load with this view as listener and schedules MIDDLE and
 * COMPLETION messages at half and full getVideoDuration() seconds. The Handler, bound to the
 * thread that built the view, turns those messages into countdown text, tracking reports and
 * OnCompleteListener callbacks. Reports go out on background threads. setIntentActivity must be
 * called before the countdown expires or the badge is clicked, because both launch toActivity from
 * mActivity and then finish it.
 */
package com.obrobex.videoview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 显示gif图片的view.<br>
 * <p>
 * 如需直接使用AdVideoView即可,不需对其做操作
 */
class AdGifView extends ImageView implements AdViewInterface, View.OnClickListener, RequestListener {
    /**跳过按钮的id**/
    private static final int ID_SKIP_VIEW = 0;
    /**Handler消息类型**/
    private static final int REFRESH = 0x00;
    /**
     * MIDDLE sends the type 1 reports halfway through the ad; COMPLETION sends the type 2 reports
     * and calls onCompletion.
     */
    private static final int MIDDLE = 0x02;
    private static final int COMPLETION = 0x03;
    /**定时任务**/
    private static final long DELAY_TIME = 1000;
    /**
     * Click-through mode read by onClick: 0, the default, opens WebViewActivity, 1 opens an
     * ACTION_VIEW intent, and any other value ignores the click.
     */
    private int mJumpStyle = 0;
    /**跳过按钮的大小**/
    private static final int REMAINING_TIME_TEXT_SIZE = 8;
    /**
     * 剩余时间
     **/
    private int mRemainingTime = -1;
    /**
     * Static, so one pool is shared by every AdGifView; with one core thread and a 128-slot queue,
     * extra threads up to five are created only once the queue is full, and idle extras end after
     * ten seconds.
     */
    private static ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(128));
    /**
     * Both are set by setIntentActivity and read by jump2NextActivity and the peacock branch of
     * onClick; they stay null until then.
     */
    protected Activity mActivity;
    protected Class<?> toActivity;
    private Context mContext;
    /**
     * 提供该广告资源的实体对象
     **/
    private AdResValue mAdResValue;
    /**
     * 跳过按钮
     **/
    private BadgeView mSkipView;
    /**
     * 加载时显示的进度条
     **/
    private AdVideoViewProgressBar mProgressBar;

    /**
     * Each flag is cleared by its report task after a full pass, so a later call of the matching
     * setAdMonitor method sends nothing.
     */
    private boolean isMonitorStart = true; // 是否需要上报展示监测
    private boolean isMonitorEnd = true; // 是否需要上报结束监测
    private boolean isMonitorMiddle = true; // 是否需要上报中间监测
    /**
     * Holds the last thread started by setAdMonitorMid; nothing else reads it.
     */
    private Thread threadMiddle = null;

    protected AdGifView(Context context) {
        super(context);
        // Every constructor sets mContext. play(), makeSkipIcon and jump2NextActivity all use it.
        mContext = context;
    }

    protected AdGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    protected AdGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @SuppressLint("NewApi")
    protected AdGifView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    public boolean play(AdResValue adResValue, int jumpStyle, boolean quietMode) {
        // init must run first, because the Glide load and the scheduling below read mAdResValue,
        // and the badge or spinner must exist before the image arrives.
        init(adResValue);

        // Passing this as the listener lets onResourceReady hide the spinner and onException
        // report the failure.
        Glide.with(mContext)
                .load(mAdResValue.getGifUrl())
                .listener(this)
                .into(this);
        setJumpStyle(jumpStyle);
        setAdMonitorStart();
        // Both delays count from this call: a 10-second ad gets MIDDLE after 5000 ms and
        // COMPLETION after 10000 ms.
        setOnMidListener();
        setOnCompletionListener();
        return true;
    }

    private void init(AdResValue adResValue) {
        mAdResValue = adResValue;
        makeBadgeView();
    }

    /**
     * 初始化跳过按钮或加载时显示的进度条
     */
    private void makeBadgeView() {
        // A null mAdResValue falls through to the else branch, so it gets a skip badge while
        // mRemainingTime stays at -1.
        if (mAdResValue != null && !mAdResValue.isPeacock()) {
            makeLoadingIcon();
        } else {
            makeSkipIcon();
        }
    }

    /**
     * 初始化跳过按钮
     */
    private void makeSkipIcon() {
        mSkipView = new BadgeView(mContext, this);
        mSkipView.setId(ID_SKIP_VIEW);
        // The message is only queued and is handled later on the handler's thread, so when this
        // runs on that thread the tick sees the mRemainingTime assigned below.
        handler.sendEmptyMessage(REFRESH);
        mSkipView.setBackgroundResource(R.drawable.skip_view);
        mSkipView.setTextColor(Color.WHITE);
        mSkipView.setTextSize(REMAINING_TIME_TEXT_SIZE);
        mSkipView.setGravity(Gravity.CENTER);
        mSkipView.show();
        mSkipView.setOnClickListener(this);
        if (mAdResValue != null) {
            mRemainingTime = mAdResValue.getVideoDuration();
        }
    }

    /**
     * 初始化加载时显示的进度条
     */
    private void makeLoadingIcon() {
        // The view must already sit in a ViewGroup parent, since the parent is cast. This view is
        // swapped, at the same child index and with its own layout params, for a FrameLayout that
        // holds this view full-size with the spinner centered on top.
        final ViewGroup.LayoutParams lp = getLayoutParams();
        final ViewParent parent = getParent();
        /** 通过使用嵌套的viewGroup达到显示在该view的中间位置 **/
        FrameLayout container = new FrameLayout(mContext);
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(this);
        group.removeView(this);
        group.addView(container, index, lp);
        FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.addView(this, plp);
        mProgressBar = new AdVideoViewProgressBar(mContext);
        container.addView(mProgressBar, params);
        group.invalidate();
    }

    /**
     * 播放过程更新需要跳过的剩余时间
     */
    private void refreshSkipView() {
        // calculateRemainingTime also decrements the count, or, once the count is below zero,
        // launches the next activity and returns null.
        mSkipView.setText(calculateRemainingTime());
    }

    /**
     * 计算需要显示的剩余时间
     *
     * @return 显示的剩余时间
     */
    private String calculateRemainingTime() {
        String remainingTime = null;
        // With a duration of 3 the badge reads 3s, 2s, 1s and 0s on successive ticks, leaving the
        // count at -1, so the fifth tick jumps.
        if (mRemainingTime < 0) {
            jump2NextActivity();
        } else {
            remainingTime = "跳过\n（" + mRemainingTime + "s）";
            mRemainingTime--;
        }
        return remainingTime;
    }

    /**
     * 获取设置的跳转模式
     *
     * @return 跳转模式
     */
    protected int getJumpStyle() {
        return mJumpStyle;
    }

    /**
     * 设置广告跳转方式
     *
     * @param jumpStyle 0 为WebView内跳转, 1 为系统浏览器跳转
     */
    protected void setJumpStyle(int jumpStyle) {
        this.mJumpStyle = jumpStyle;
    }

    /**
     * 视频播放完跳转至的Activity并将跳转需要调用到的上下文传入
     *
     * @param activity   上下文
     * @param toactivity 跳转的Activity
     */
    @Override
    public void setIntentActivity(Activity activity, Class<?> toactivity) {
        this.mActivity = activity;
        this.toActivity = toactivity;
    }

    /**
     * 跳转至相应页面
     */
    private void jump2NextActivity() {
        // mActivity is dereferenced here, so setIntentActivity must have been called; the current
        // activity is finished only after the new one is started.
        mContext.startActivity(new Intent(mActivity, toActivity));
        mActivity.finish();
    }

    @Override
    public void onClick(View v) {
        // The badge carries the id ID_SKIP_VIEW, so a match means the skip button was clicked.
        if (mSkipView.getId() == v.getId()) {
            // The callback is optional: a context that does not implement OnCompleteListener
            // throws ClassCastException, which is ignored.
            try {
                ((OnCompleteListener) mContext).onSkip(this);
            } catch (ClassCastException exception) {
            }
            // Cancelling the queued REFRESH messages stops the countdown, so it cannot start the
            // next activity a second time.
            handler.removeMessages(REFRESH);
            jump2NextActivity();
        } else if (getId() == v.getId()) {
            switch (mJumpStyle) {
                case 1:
                    Uri uri = Uri.parse(mAdResValue.getLinkUrl());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);

                    mContext.startActivity(it);
                    break;
                case 0:
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("linkUrl", mAdResValue.getLinkUrl());
                    // For peacock ads, WebViewActivity receives the follow-on activity through its
                    // static fields and is started for result with request code 2 from mActivity;
                    // other ads start it from mContext.
                    if (mAdResValue.isPeacock()) {
                        WebViewActivity.mActivity = mActivity;
                        WebViewActivity.toActivity = toActivity;
                        mActivity.startActivityForResult(intent, 2);
                    } else {
                        mContext.startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onException(@Nullable Exception e, Object model, Target target, boolean isFirstResource) {
        // Same optional-callback pattern as onClick, except that the cast failure is printed.
        try {
            ((OnCompleteListener) mContext).onError(this);
        } catch (ClassCastException exception) {
            exception.printStackTrace();
        }
        // Returning false leaves Glide's own failure handling in place.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        // Returning false lets Glide still set the loaded GIF into this view.
        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case REFRESH:
                    // Checked before refreshSkipView because that call decrements the count; the
                    // tick that sees a negative count performs the jump and schedules no further
                    // tick.
                    boolean expired = mRemainingTime < 0;
                    refreshSkipView();
                    // Rescheduling makes the countdown tick once per DELAY_TIME, which is one
                    // second, until the countdown has expired.
                    if (!expired) {
                        sendEmptyMessageDelayed(REFRESH, DELAY_TIME);
                    }
                    break;
                case MIDDLE:
                    /** 上报广告播放进度中间的一次 **/
                    setAdMonitorMid();
                    break;
                case COMPLETION:
                    /** 上报广告播放完成 **/
                    setAdMonitorEnd();
                    try {
                        ((OnCompleteListener) mContext).onCompletion(this);
                    } catch (ClassCastException exception) {
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private Runnable mAdMonitorStartTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The show-monitor URL is sent whenever it is non-empty, while the type 0 entries
                // are gated by isMonitorStart. An exception from any request skips the remaining
                // entries and leaves the flag true.
                if (!TextUtils.isEmpty(mAdResValue.getShowMonitorUrl())) {
                    SwoRequstClient.get(mAdResValue.getShowMonitorUrl());
                }
                for (int i = 0; i < mAdResValue.getAdMonitorValues().size(); i++) {
                    AdMonitorValue adMonitorValue = mAdResValue.getAdMonitorValues().get(i);
                    if (isMonitorStart && (adMonitorValue != null) && (adMonitorValue.type == 0)) {
                        SwoRequstClient.get(adMonitorValue.url);
                    }
                }
                isMonitorStart = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable mAdMonitorMidTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Same pass as the start task, but for type 1 entries and without a show-monitor
                // URL.
                for (int i = 0; i < mAdResValue.getAdMonitorValues().size(); i++) {
                    AdMonitorValue adMonitorValue = mAdResValue.getAdMonitorValues().get(i);
                    if (isMonitorMiddle && (adMonitorValue != null) && (adMonitorValue.type == 1)) {
                        SwoRequstClient.get(adMonitorValue.url);
                    }
                }
                isMonitorMiddle = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable mAdMonitorEndTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Same pass again for the type 2 entries, sent when COMPLETION is handled.
                for (int i = 0; i < mAdResValue.getAdMonitorValues().size(); i++) {
                    AdMonitorValue adMonitorValue = mAdResValue.getAdMonitorValues().get(i);
                    if (isMonitorEnd && (adMonitorValue != null) && (adMonitorValue.type == 2)) {
                        SwoRequstClient.get(adMonitorValue.url);
                    }
                }
                isMonitorEnd = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void setAdMonitorStart() {
        if (isMonitorStart && mAdResValue != null && mAdResValue.getAdMonitorValues() != null) {
            mExecutor.execute(mAdMonitorStartTask);
        }
    }

    private void setAdMonitorMid() {
        if (isMonitorMiddle && mAdResValue != null && mAdResValue.getAdMonitorValues() != null) {
            threadMiddle = null;
            // Unlike the start and end reports, the middle report runs on a new thread of its own
            // rather than on the shared executor.
            threadMiddle = new Thread(mAdMonitorMidTask);
            threadMiddle.start();
        }
    }

    private void setAdMonitorEnd() {
        if (isMonitorEnd && mAdResValue != null && mAdResValue.getAdMonitorValues() != null) {
            mExecutor.execute(mAdMonitorEndTask);
        }
    }

    private void setOnMidListener() {
        if (mAdResValue != null) {
            // getVideoDuration() is in seconds, so half of it in milliseconds is the duration
            // times 500.
            handler.sendEmptyMessageDelayed(MIDDLE, mAdResValue.getVideoDuration() * 500);
        }
    }

    private void setOnCompletionListener() {
        if (mAdResValue != null) {
            handler.sendEmptyMessageDelayed(COMPLETION, mAdResValue.getVideoDuration() * 1000);
        }
    }
}
