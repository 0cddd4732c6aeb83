/*
 * Shows a splash ad picked from locally saved ad models and leaves for the next screen when a
 * timer fires, the user skips, or no ad is available. onCreate shows the cached ad right away and
 * asks the presenter for a fresh list. That list comes back through onGetSucceed or onGetFailer,
 * and a successful result is saved and may replace the image. Every exit goes through jumpToNext,
 * which holds the mObject lock and uses mIsJumped so the next activity starts at most once. While
 * the activity is paused, the timer does not jump; it sets mIsNeedJump, and onResume acts on it.
 */
package com.jalvazo.start.ui.home;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityFlashScreenAdBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.ADStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.model.FlashAdModel;
import com.jalvazo.start.ui.home.presenter.FlashScreenADPresenter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FlashScreenADActivity extends BaseActivity implements FlashScreenADPresenter.OnFlashAdCallback {

    private ActivityFlashScreenAdBinding mActivityFlashScreenAdBinding;

    private FlashScreenADPresenter mFlashScreenADPresenter;

    private FlashAdModel mFlashAdModel;

    private Subscription mSubscription;

    private boolean mIsPause;

    private boolean mIsNeedJump;

    private boolean mIsJumped;

    /**
     * Lock shared by the timer callback, jumpToNext and onAdClick, so that stopping the timer and
     * starting the next screen happen as one step.
     */
    private final Object mObject = new Object();

    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityFlashScreenAdBinding = DataBindingUtil.setContentView(this, R.layout.activity_flash_screen_ad);
        mFlashScreenADPresenter = new FlashScreenADPresenter(this);
        mFlashScreenADPresenter.setOnFlashAdCallback(this);

        // The cached list decides the first frame, so the ad can appear before the network refresh
        // on the next line finishes.
        mFlashAdModel = FlashScreenADPresenter.getFlashAdModel(FlashScreenADPresenter.getLoacationFlashModels(this));

        mFlashScreenADPresenter.refreshFlashAd();

        if (mFlashAdModel != null) {
            mActivityFlashScreenAdBinding.setImage(mFlashAdModel.getPicUrl());
            countdown();
        } else {

            // With no cached ad there is nothing to show, so the splash leaves at once; a later
            // refresh result cannot start a second activity because mIsJumped is already set.
            jumpToNext();

        }
    }

    @Override
    protected boolean canShowLoginTaskDialog() {
        return false;
    }

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    // 倒计时 3 秒
    private void countdown() {
        // interval emits 0, 1, 2, ... one second apart, so the value 2 arrives about three seconds
        // after subscribing.
        mSubscription = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        synchronized (mObject) {
                            if (aLong == 2) {
                                if (!mIsPause) {
                                    jumpToNext();
                                } else {
                                    // If the activity is paused at that moment, the timer is
                                    // stopped and the jump is deferred to onResume, instead of
                                    // starting an activity from the background.
                                    mSubscription.unsubscribe();
                                    mIsNeedJump = true;
                                }
                            }
                        }
                    }
                });
    }

    private void jumpToNext() {
        jumpToNext(null);
    }
    /**
     * The caller's intent, or MainActivity when it is null, receives the launch intent's data URI
     * if there is one; that URI replaces any data the caller's intent already held. The splash
     * then finishes.
     */
    private void jumpToNext(Intent intent) {
        synchronized (mObject) {
            // The timer is stopped even when mIsJumped is already set, so a late tick cannot reach
            // this method again.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
                mSubscription = null;
            }

            if (!mIsJumped) {
                mIsJumped = true;
                if (intent == null) {
                    intent = new Intent();
                    intent.setClass(this, MainActivity.class);
                }

                Intent intent1 = getIntent();

                if (intent1 != null && intent1.getData() != null) {
                    intent.setData(intent1.getData());
                }

                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPause = false;
        // Completes a jump that the timer deferred while the activity was paused.
        if (mIsNeedJump) jumpToNext();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPause = true;
    }

    public void onSkip(View view) {
        if (mFlashAdModel != null) ADStat.reportFlashSkip(this, mFlashAdModel.getId());
        jumpToNext();
    }

    public void onAdClick(View view) {
        if (mFlashAdModel != null) {
            ADStat.reportFlashClcik(this, mFlashAdModel.getId());
            synchronized (mObject) {
                // Links starting with "/home" are turned into an intent that replaces the default
                // target, and the splash finishes. Any other link is opened on top of the splash,
                // which stays open and keeps its timer running.
                if (mFlashAdModel.getLink().startsWith("/home")) {
                    Intent intent = SchemeManager.getInstance().getJumpIntent(this, mFlashAdModel.getLink(), false);
                    jumpToNext(intent);
                } else {
                    SchemeManager.getInstance().jumpToActivity(this, mFlashAdModel.getLink());
                }
            }
        }
    }

    @Override
    public void onGetSucceed(ArrayList<FlashAdModel> flashAdModels) {

        // 先保存起来
        mFlashScreenADPresenter.saveFlashAdModels(flashAdModels);

        FlashAdModel flashAdModel = FlashScreenADPresenter.getFlashAdModel(flashAdModels);


        if (flashAdModel != null) {
            // The image is swapped only when the picture URL differs, so an identical fresh result
            // leaves the current image alone.
            if (mFlashAdModel == null || !mFlashAdModel.getPicUrl().equals(flashAdModel.getPicUrl())) {
                mActivityFlashScreenAdBinding.setImage(flashAdModel.getPicUrl());
                mFlashAdModel = flashAdModel;
            }
        } else {
            jumpToNext();
        }
    }

    @Override
    public void onGetFailer() {
        // A failed refresh leaves only when no cached ad is being shown; otherwise the countdown
        // still decides.
        if (mFlashAdModel == null) jumpToNext();
    }

    /**
     * Data-binding adapter for the layout attribute "loadFlashAd"; DiskCacheStrategy.ALL keeps the
     * fetched picture on disk for later launches.
     */
    @BindingAdapter("loadFlashAd")
    public static void imageLoader(ImageView imageView, String url) {

        Glide.with(imageView.getContext())
                .load(url)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash can only be left by the timer, skip, an ad link or an
        // empty result.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }
}
