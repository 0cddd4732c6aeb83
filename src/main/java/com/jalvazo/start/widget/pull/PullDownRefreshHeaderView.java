/*
 * A refresh header driven by PtrFrameLayout callbacks. As the pull grows, a star image slides down
 * from above into place, and the header image switches once the pull reaches the full header
 * height. During a refresh the animation layout shakes up and down without end, and the reset,
 * prepare and complete callbacks stop it. The star's hidden offset is measured after layout, and
 * the shake animation is built once and reused.
 */
package com.jalvazo.start.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvazo.start.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullDownRefreshHeaderView extends LinearLayout implements
        PtrUIHandler {

    private ImageView mHeaderView;
    private ImageView mStarView;
    private View mAnimLayout;

    private Animation mShakeAnimation;
    private float mStarTranslationDistance = 0;
    private int mShakeHeight = 0;

    public PullDownRefreshHeaderView(Context context) {
        this(context, null);
    }

    public PullDownRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRefreshHeaderView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        inflate(context,R.layout.layout_pulldownrefresh,this);

        // Shake amplitude in pixels; the animation travels between plus and minus this value.
        mShakeHeight = getResources().getDimensionPixelSize(R.dimen.pull_refresh_anim_shake_height);
        mAnimLayout = findViewById(R.id.layout_anim);
        mHeaderView = (ImageView) findViewById(R.id.iv_header);
        mStarView = (ImageView) findViewById(R.id.iv_star);
        // Posted so it runs after layout, when the star's height is known. The star is moved up by
        // its height plus its x offset before it is made visible, so it never shows in its final
        // place first.
        mStarView.post(() -> {
            mStarTranslationDistance = mStarView.getHeight() + mStarView.getX();
            mStarView.setTranslationY(-mStarTranslationDistance);
            mStarView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mAnimLayout.clearAnimation();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mAnimLayout.clearAnimation();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The shared animation is reset so each refresh starts from its first frame.
        getShakeAnimation().reset();
        mAnimLayout.startAnimation(getShakeAnimation());
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mAnimLayout.clearAnimation();
    }

    private Animation getShakeAnimation() {
        if (mShakeAnimation == null) {
            // Y goes from +mShakeHeight toward -mShakeHeight. CycleInterpolator(0.5f) gives a half
            // sine rising from 0 to 1 and falling back to 0, so each 400 ms pass reaches the far
            // side and returns. A repeat count of -1 is Animation.INFINITE, so it runs until
            // clearAnimation.
            mShakeAnimation = new TranslateAnimation(0, 0, mShakeHeight, -mShakeHeight);
            mShakeAnimation.setInterpolator(new CycleInterpolator(0.5f));
            mShakeAnimation.setDuration(400);
            mShakeAnimation.setRepeatCount(-1);
            mShakeAnimation.setRepeatMode(Animation.RESTART);
        }
        return mShakeAnimation;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch,
                                   byte status, PtrIndicator ptrIndicator) {

        float current = ptrIndicator.getCurrentPosY();
        float header = frame.getHeaderHeight();
        current = current < header ? current : header;  //限制下拉距离超过头部高度时为恒值
        // The ratio runs from 0 to 1. Example: a 200 px header pulled 50 px gives 0.25, so the
        // star sits at -0.75 of its hidden distance. At 200 px or more it reaches 0, its laid-out
        // place, and pull_loading_2 is shown.
        float distanceRatio = current / header;
        // 位移变化
        mStarView.setTranslationY(-(1 - distanceRatio) * mStarTranslationDistance);
        // 图标变化
        mHeaderView.setImageResource(current >= header ? R.drawable.pull_loading_2 : R.drawable.pull_loading_1);
    }


}
