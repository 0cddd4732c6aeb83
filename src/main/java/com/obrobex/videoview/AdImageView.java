/*
 * Shows an image ad that fills its view and drives all of its timing through one Handler. play
 * stores the ad data and loads the background image with Glide. It then either wraps this view
 * together with a centred progress bar, or, for the peacock style or missing data, adds a skip
 * badge whose countdown ticks once a second and finally opens the next Activity. The same Handler
 * posts a mid-point message at half the ad duration and a completion message at the full duration.
 * These messages send the middle and end tracking requests off the main thread, and a per-batch
 * flag keeps each batch from being scheduled again once it has run. setIntentActivity must be
 * called before the countdown ends or the badge is tapped, because both paths start the target
 * Activity and finish the current one.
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

class AdImageView extends ImageView implements AdViewInterface, View.OnClickListener, RequestListener {
    private final static int ID_SKIP_VIEW = 0;

    /**
     * Length of one countdown tick in milliseconds; REFRESH is re-posted with this delay until the
     * counter runs out.
     */
    private final static long DELAY_TIME = 1000;
    private final static int REFRESH = 0;
    private final static int REMAINING_TIME_TEXT_SIZE = 8;

    private AdVideoViewProgressBar mProgressBar;    //进度条
    private BadgeView mSkipView;                    //跳过view
    /**
     * Each instance keeps its own countdown. It counts down once per second, and a
     * value below zero triggers the jump.
     */
    private int mRemainingTime = -1;         //剩余时间
    protected Activity mActivity;                   //需要跳转的Actvity
    protected Class<?> toActivity;                  //跳转到Activity
    /**
     * Read only in onClick: 0 opens the link in WebViewActivity, 1 hands it to the system with
     * ACTION_VIEW, and any other value makes an image click do nothing.
     */
    private int mJumpStyle = 0;                     //跳转方式
    private AdResValue mAdResValue;
    private Context mContext;

    /**
     * Each flag starts true and is cleared once its batch of tracking requests has run, so later
     * scheduling attempts on this instance are skipped.
     */
    private boolean isMonitorStart = true;
    private boolean isMonitorEnd = true;
    private boolean isMonitorMiddle = true;

    private Thread threadMiddle = null;

    /**
     * Shared by every instance. With one core thread and a 128-slot queue, start and end batches
     * run one after another on a single thread; extra threads up to 5 appear only once the queue
     * is full.
     */
    private static ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));

    private static final int COMPLETION = 3;
    private static final int MIDDLE = 2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH:
                    // 倒计时结束后只跳转一次，不再继续刷新
                    boolean timeUp = mRemainingTime < 0;
                    // timeUp is read before refreshSkipView decrements the counter. With a
                    // duration of 2 the labels show 2s, 1s and 0s, and the counter then reads -1.
                    // The next tick jumps to the next Activity and posts no further tick, about 3
                    // seconds after the first.
                    refreshSkipView();
                    if (!timeUp) {
                        sendEmptyMessageDelayed(REFRESH, DELAY_TIME);
                    }
                    break;
                case MIDDLE: //Middle
                    setAdMonitorMid();
                    break;
                case COMPLETION://Completion
                    setAdMonitorEnd();
                    // Inside this anonymous Handler, this is the Handler itself, so that is what
                    // the listener receives. A Context that does not implement OnCompleteListener
                    // makes the cast fail, and the exception is swallowed.
                    try {
                        ((OnCompleteListener)mContext).onCompletion(this);
                    } catch (ClassCastException exception) {
                    }
                    break;
            }
        }
    };

    /**
     * 开始展示时执行的监控
     */
    private Runnable mAdMonitorStartTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The show URL is requested whenever it is non-empty; only the type-0 entries are
                // guarded by isMonitorStart inside the loop. An exception from any request ends
                // the batch early and leaves the flag true.
                if (!TextUtils.isEmpty(mAdResValue.getShowMonitorUrl())) {
                    SwoRequstClient.get(mAdResValue.getShowMonitorUrl());
                }
                for (int i = 0; i < mAdResValue.getAdMonitorValues().size(); i++) {
                    AdMonitorValue adMonitorValue = mAdResValue.getAdMonitorValues().get(i);
                    if (isMonitorStart && adMonitorValue != null && adMonitorValue.type == 0) {
                        SwoRequstClient.get(adMonitorValue.url);
                    }
                }
                isMonitorStart = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 跳到视频的中间执行监控
     */
    private Runnable mAdMonitorMidTask = new Runnable() {
        @Override
        public void run() {
            try {
                for (int i = 0; i < mAdResValue.getAdMonitorValues().size(); i++) {
                    AdMonitorValue adMonitorValue = mAdResValue.getAdMonitorValues().get(i);
                    // Type-1 entries are the mid-point trackers and follow the same pattern as the
                    // start batch.
                    if (isMonitorMiddle && adMonitorValue != null && adMonitorValue.type == 1) {
                        SwoRequstClient.get(adMonitorValue.url);
                    }
                }
                isMonitorMiddle = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 跳到视频结束时执行监控
     */
    private Runnable mAdMonitorEndTask = new Runnable() {
        @Override
        public void run() {
            try {
                for (int i = 0; i < mAdResValue.getAdMonitorValues().size(); i++) {
                    AdMonitorValue adMonitorValue = mAdResValue.getAdMonitorValues().get(i);
                    // Type-2 entries are sent at completion; the flag is cleared only if every
                    // request returns without throwing.
                    if (isMonitorEnd && adMonitorValue != null && adMonitorValue.type == 2) {
                        SwoRequstClient.get(adMonitorValue.url);
                    }
                }
                isMonitorEnd = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    protected AdImageView( Context context ) {
        super( context);
        this.mContext = context;
    }

    protected AdImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        this.mContext = context;
    }

    protected AdImageView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @SuppressLint("NewApi")
    protected AdImageView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super( context, attrs, defStyleAttr, defStyleRes );
        this.mContext = context;
    }

    /**
     * 获取跳转方式
     */
    protected int getJumpStyle() {
        return mJumpStyle;
    }

    /**
     * 设置跳转方式
     */
    protected void setJumpStyle( int jumpStyle ) {
        this.mJumpStyle = jumpStyle;
    }

    @Override
    public void setIntentActivity( Activity activity, Class<?> toactivity ) {
        this.mActivity = activity;
        this.toActivity = toactivity;
    }

    /**
     * 跳转到指定的Activity
     */
    private void jump2NextActivity() {
        // The Intent is built against mActivity but started from mContext, and then mActivity is
        // finished, so Back does not return to the ad.
        mContext.startActivity( new Intent( mActivity, toActivity ) );
        mActivity.finish();
    }

    /**
     * 播放图片
     */
    @Override
    public boolean play( AdResValue adResValue, int jumpStyle, boolean isQuiet ) {
        // init must run first because every later step reads mAdResValue, which is dereferenced on
        // the next line, so adResValue must not be null. The method always returns true.
        init(adResValue);
        String picUrl = mAdResValue.getBackground_image();
        Glide.with(mContext).load(picUrl).listener(this).into(this);
        setJumpStyle(jumpStyle);
        setAdMonitorStart();
        setOnMidListener();
        setOnCompletionListener();
        return true;
    }

    /**
     * 初始化参数
     */
    private void init(AdResValue adValue) {
        mAdResValue = adValue;
        makeBadgeView();
    }

    private void makeBadgeView() {
        // A null value also falls into the else branch, so missing data gets the skip badge rather
        // than the progress bar.
        if (mAdResValue != null && !mAdResValue.isPeacock()) {
            makeLoadingIcon();
        } else {
            //孔雀开屏，没有进度条，加载跳过按钮
            makeSkipIcon();
        }
    }

    /**
     * 设置跳过按钮
     */
    private void makeSkipIcon() {
        mSkipView = new BadgeView(mContext, this);
        mSkipView.setId(ID_SKIP_VIEW);
        // Posting REFRESH only queues the message. When this runs on the Handler's thread, the
        // message is handled after mRemainingTime is set below, so the first label shows the full
        // duration.
        handler.sendEmptyMessage(REFRESH);
        mSkipView.setBackgroundResource( R.drawable.skip_view );
        //更改对齐方式
        mSkipView.setTextColor(Color.WHITE);
        mSkipView.setTextSize(REMAINING_TIME_TEXT_SIZE);
        mSkipView.setGravity(Gravity.CENTER);
        mSkipView.show();
        mSkipView.setOnClickListener( this );
        if (mAdResValue!= null) {
            // Without ad data mRemainingTime stays at -1, and the first tick jumps straight to the
            // next Activity.
            mRemainingTime = mAdResValue.getVideoDuration();
        }
    }

    /**
     * Replaces this view in its parent with a FrameLayout at the same index and with the same
     * layout params. It then puts this view back inside at full size, with the progress bar
     * centred on top. The view must already have a ViewGroup parent, because the parent is cast
     * and used without a check.
     */
    private void makeLoadingIcon(){
        ViewGroup.LayoutParams lp = getLayoutParams();
        ViewParent parent = getParent();
        FrameLayout container = new FrameLayout( mContext );
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(this);
        group.removeView(this);
        group.addView(container, index, lp);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams parentParams=new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        parentParams.gravity = Gravity.CENTER;
        container.addView(this, params);
        mProgressBar = new AdVideoViewProgressBar( mContext );
        container.addView(mProgressBar, parentParams);
        group.invalidate();
    }

    private void refreshSkipView() {
        mSkipView.setText(calculateRemainingTime());
    }

    /**
     * 计算剩余时间
     */
    private String calculateRemainingTime() {
        // Below zero, this starts the jump and returns null as the label. Otherwise it returns the
        // label and decrements, so a counter of 3 yields the label for 3s and leaves 2.
        String remainingSec = null;
        if (mRemainingTime < 0) {
            jump2NextActivity();
        } else {
            remainingSec = "跳过\n（" + mRemainingTime + "s）";
            mRemainingTime--;
        }
        return remainingSec;
    }

    @Override
    public void onClick( View v ) {
        // The queued countdown tick is removed before jumping, so the Handler cannot start the
        // next Activity a second time.
        if (mSkipView.getId() == v.getId()) {
            try{
                ((OnCompleteListener)mContext).onSkip(this);
            }catch(ClassCastException e){}
            handler.removeMessages(REFRESH);
            jump2NextActivity();
        } else if (getId() == v.getId()) {
            switch( mJumpStyle ){
                case 0:
                    Intent intent = new Intent( mContext, WebViewActivity.class );
                    intent.putExtra("linkUrl",mAdResValue.getLinkUrl());
                    // For the peacock style, WebViewActivity receives the follow-up Activity
                    // through static fields and is started for result with request code 2 from
                    // mActivity. Other styles start it from mContext.
                    if ( mAdResValue.isPeacock()) {
                        WebViewActivity.mActivity = mActivity;
                        WebViewActivity.toActivity = toActivity;
                        mActivity.startActivityForResult( intent, 2 );
                    } else {
                        mContext.startActivity( intent );
                    }
                    break;
                case 1:
                    Uri uri = Uri.parse(mAdResValue.getLinkUrl());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public boolean onException(@Nullable Exception e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide continue with its default handling, so the loaded image or
        // error still reaches this view.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only countdown ticks are cancelled, so a detached view no longer jumps. MIDDLE and
        // COMPLETION messages that are already queued still fire.
        handler.removeMessages(REFRESH);
    }

    /**
     * 视频开始播放时执行的监控
     */
    private void setAdMonitorStart() {
        if (isMonitorStart && mAdResValue != null && mAdResValue.getAdMonitorValues() != null) {
            mExecutor.execute(mAdMonitorStartTask);
        }
    }

    /**
     * 视频播放到中间时执行的监控
     */
    private void setAdMonitorMid() {
        if (isMonitorMiddle && mAdResValue != null && mAdResValue.getAdMonitorValues() != null) {
            // Unlike the start and end batches, the mid-point batch runs on a fresh Thread rather
            // than the shared executor.
            threadMiddle = null;
            threadMiddle = new Thread(mAdMonitorMidTask);
            threadMiddle.start();
        }
    }

    /**
     * 视频结束时执行的监控
     */
    private void setAdMonitorEnd() {
        if (isMonitorEnd && mAdResValue != null && mAdResValue.getAdMonitorValues() != null) {
            mExecutor.execute(mAdMonitorEndTask);
        }

    }

    /**
     * 视频播放到中间时的监听
     */
    private void setOnMidListener() {
        if (mAdResValue != null) {
            // The duration is in seconds, so half of it in milliseconds is duration × 500: a
            // 10-second ad posts MIDDLE after 5000 ms, and a duration of 0 posts it at once.
            handler.sendEmptyMessageDelayed(MIDDLE, mAdResValue.getVideoDuration() * 500);
        }
    }

    /**
     * 视频播放结束时的监听
     */
    private void setOnCompletionListener() {
        if (mAdResValue != null) {
            // For the same 10-second ad, COMPLETION arrives after 10000 ms, while the skip
            // countdown jumps about one second later.
            handler.sendEmptyMessageDelayed(COMPLETION, mAdResValue.getVideoDuration() * 1000);
        }
    }
}
