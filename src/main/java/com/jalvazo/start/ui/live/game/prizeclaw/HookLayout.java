/*
 * Runs a claw-machine hook overlay: a rope view and a carried prize view move up and down together
 * between a resting offset and a drop target taken from an anchor view. Callers call init, then
 * startClutch to lower the hook, then clutchComplete to raise it with or without a prize. The
 * listener hears when the drop starts, when it ends (with the hook x), and finally success or
 * failure with the prize centre point. mState goes back to STATE_NORMAL at the end of a round, on
 * a cancelled drop or in resetHook, and most animator callbacks then only log.
 */
package com.jalvazo.start.ui.live.game.prizeclaw;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.game.SampleAnimatorListener;
import com.thinkdit.lib.util.L;

import java.util.Random;

public class HookLayout extends RelativeLayout {

    private static final String TAG = "Hook";
    /**
     * STATE_NORMAL means idle or finished; STATE_START covers the whole round, from startClutch
     * until a final onClutchEnd or a reset.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_START = 2;

    private View mEndAnchorView;    //动画结束点锚点
    private OnHookClutchlistener mOnHookClutchlistener;
    private View mRopeLayout;
    private ImageView mRopeView;
    private PrizeItemView mPrizeLayout;
    private ImageView mIconHookView;
    private TextView mWinnumView;
    private ValueAnimator mHookAnimator;
    private Animator mPrizeUpAnimator;
    private Animator mPrizeFailureAnimator;
    private Animator mWinnumAnimator;

    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Zero means the drop target is not computed yet; initEndPoint fills it once, lazily, on the
     * first startClutch.
     */
    private int mEndY = 0;
    /**
     * Visible hook height at rest. The resting translation is mNormalHeight - mScreenHeight, so
     * with 200 and 1000 the rope sits at -800, mostly above the view.
     */
    private int mNormalHeight;
    /**
     * Horizontal distance between prize and hook beyond which the prize swings while it slides
     * under the hook.
     */
    private int mShakeWidth;
    private int mHookCenterX;
    /**
     * While true, the rising hook stops driving the prize's Y so the failure drop owns that
     * property.
     */
    private boolean mPrizeFailureAnimationPlaying = false;
    /**
     * Filled in init's posted block; y is relative to this layout's top and is passed with every
     * onClutchEnd.
     */
    private Point mPrizeCenterPoint = new Point();
    private Random mRandom = new Random();
    private PrizeclawGameSoundPresenter mPrizeclawGameSoundPresenter;

    private int mState = STATE_NORMAL;
    /**
     * Posted with a random delay after a failed grab's slide finishes, and removed on reset and on
     * detach.
     */
    private Runnable mClutchFailureRunnable = new Runnable() {
        @Override
        public void run() {
            playClutchFailureAnimation();
        }
    };

    public HookLayout(Context context) {
        super(context);
    }

    public HookLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HookLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mRopeLayout = findViewById(R.id.rope_layout);
        mPrizeLayout = (PrizeItemView) findViewById(R.id.prize_layout);
        // The carried prize stays hidden until clutchComplete gives it data.
        mPrizeLayout.setMode(true);
        mPrizeLayout.showText(false);
        mPrizeLayout.setVisibility(INVISIBLE);
        mRopeView = (ImageView) findViewById(R.id.line);
        mIconHookView = (ImageView) findViewById(R.id.icon_hook);
        mWinnumView = (TextView) findViewById(R.id.winnum);
    }

    /**
     * Values 0 to 3 pick one of four hook drawables; any other value, negatives included, falls
     * back to the first.
     */
    public void changeHookStyle(int hookStyle) {
        switch (hookStyle) {
            case 0:
                mIconHookView.setImageResource(R.drawable.prizeclaw_hook_1);
                break;
            case 1:
                mIconHookView.setImageResource(R.drawable.prizeclaw_hook_2);
                break;
            case 2:
                mIconHookView.setImageResource(R.drawable.prizeclaw_hook_3);
                break;
            case 3:
                mIconHookView.setImageResource(R.drawable.prizeclaw_hook_4);
                break;
            default:
                mIconHookView.setImageResource(R.drawable.prizeclaw_hook_1);
                break;
        }
    }

    /**
     * Must run before startClutch, since the listener, anchor and sizes used there are set here.
     */
    public void init(OnHookClutchlistener onHookClutchlistener, View endAnchorView) {
        mOnHookClutchlistener = onHookClutchlistener;
        mEndAnchorView = endAnchorView;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mNormalHeight = getResources().getDimensionPixelSize(R.dimen.prizeclaw_prize_hook_normal_height);
        mShakeWidth = getResources().getDimensionPixelSize(R.dimen.prizeclaw_prize_hook_no_shake_width);
        // Deferred with post so that getHeight and the window locations reflect a laid-out view;
        // until it runs mScreenHeight is 0.
        post(() -> {
            mScreenHeight = getHeight();
            mPrizeLayout.setTranslationY(mNormalHeight - mScreenHeight);
            mRopeLayout.setTranslationY(mNormalHeight - mScreenHeight);
            int[] parentLocation = new int[2];
            getLocationInWindow(parentLocation);
            int pTop = parentLocation[1];
            mPrizeLayout.getLocationInWindow(parentLocation);
            mHookCenterX = mScreenWidth / 2;
            // Prize centre y is prize top minus layout top plus half the prize height. With the
            // layout at 500, the prize at 300 and a height of 80, that gives 300 - 500 + 40 =
            // -160.
            mPrizeCenterPoint.set(mScreenWidth / 2,
                    parentLocation[1] - pTop + mPrizeLayout.getHeight() / 2);
            // Shown only after rope and prize are placed at rest, so no frame appears in the
            // un-offset position.
            setVisibility(VISIBLE);
        });
    }

    /**
     * 计算抓钩动画落点
     */
    private void initEndPoint() {
        // The bottom of the anchor in the parent's content coordinates. With the anchor at 1200
        // and 100 tall, and the parent at 400 with top padding 20: 1200 - 400 + 100 - 20 = 880. A
        // result of 0 is recomputed on the next call. The parent is assumed to exist.
        if (mEndY == 0) {
            int[] location = new int[2];
            mEndAnchorView.getLocationInWindow(location);
            int pTop = location[1];
            View bottomBar = (View) getParent();
            bottomBar.getLocationInWindow(location);
            mEndY = pTop - location[1] + mEndAnchorView.getHeight() - bottomBar.getPaddingTop();
        }
    }

    /**
     * 启动动画,抓钩下探
     */
    public void startClutch() {
        // State is set before the old animator is cancelled, so the new round is already active.
        mState = STATE_START;
        initEndPoint();
        if (mHookAnimator != null) {
            // mHookAnimator is cleared before cancel so that the old animator's cancel callback
            // sees a mismatch and does not snap back or report a failed round.
            ValueAnimator previousAnimator = mHookAnimator;
            mHookAnimator = null;
            previousAnimator.cancel();
        }
        mPrizeFailureAnimationPlaying = false;
        // Starts from the current rope position, so a restart mid-flight continues without a jump.
        // The end value puts the rope end at the anchor: 880 - 1000 = -120.
        mHookAnimator = ValueAnimator.ofFloat(mRopeLayout.getTranslationY(),
                mEndY - mScreenHeight);
        mHookAnimator.setDuration(1600);
        mHookAnimator.addUpdateListener(animation -> {
            if (mState == STATE_NORMAL) {
                L.d(TAG, "normal return");
            } else {
                float translationY = (float) animation.getAnimatedValue();
                mPrizeLayout.setTranslationY(translationY);
                mRopeLayout.setTranslationY(translationY);
            }

        });
        mHookAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mOnHookClutchlistener.onClutchDownStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mState == STATE_NORMAL) {
                    L.d(TAG, "End normal return");
                } else {
                    // The reported x is always the screen middle set in init.
                    mOnHookClutchlistener.onClutchDownEnd(mHookCenterX);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Only a cancel of the current drop while a round is active resets the views and
                // reports failure. This covers stopAnimator on detach, which cancels before
                // clearing the field.
                if (mState == STATE_NORMAL || animation != mHookAnimator) {
                    L.d(TAG, "Cancel normal return");
                } else {
                    mPrizeLayout.setTranslationY(mNormalHeight - mScreenHeight);
                    mRopeLayout.setTranslationY(mNormalHeight - mScreenHeight);
                    mOnHookClutchlistener.onClutchEnd(false, mPrizeCenterPoint);
                    mState = STATE_NORMAL;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // The fraction argument is always 0 here.
                mOnHookClutchlistener.onClutchDownUpdate(0);
            }
        });
        mHookAnimator.start();
    }

    /**
     * Raises the hook over 2500 ms while, if a prize was hit, that prize slides under it. Success
     * then plays the win number; failure either ends at the top, or drops the prize partway after
     * a random pause.
     */
    public void clutchComplete(PrizeItemView prizeItemView, boolean success, long clutchNum) {
        if (mState == STATE_NORMAL) {
            L.d(TAG, "clutchComplete normal return");
        } else {
            mWinnumView.setText("+" + clutchNum);
            mPrizeFailureAnimationPlaying = false;
            // Rises from wherever the rope is now back to the resting offset, replacing the drop
            // animator in the field.
            mHookAnimator = ValueAnimator.ofFloat(mRopeLayout.getTranslationY(),
                    mNormalHeight - mScreenHeight);
            mHookAnimator.addUpdateListener(animation -> {
                if (mState == STATE_NORMAL) {
                    L.d(TAG, "clutchComplete update return");
                } else {
                    float translationY = (float) animation.getAnimatedValue();
                    if (!mPrizeFailureAnimationPlaying) {
                        mPrizeLayout.setTranslationY(translationY);
                    }
                    mRopeLayout.setTranslationY(translationY);
                }
            });
            mHookAnimator.setDuration(2500);
            mHookAnimator.addListener(new SampleAnimatorListener() {
                @Override
                public void onAnimationEnd() {
                    // The prize is hidden at the top whatever the state, because the win number
                    // takes over from here.
                    mPrizeLayout.setVisibility(INVISIBLE);
                    if (mState == STATE_NORMAL) {
                        L.d(TAG, "clutchComplete end return");
                    } else {
                        // A failed round reports as soon as the hook is back up; a won round
                        // reports from playWinnumAnimation instead.
                        if (!success) {
                            mOnHookClutchlistener.onClutchEnd(success, mPrizeCenterPoint);
                            mState = STATE_NORMAL;
                        } else {
                            playWinnumAnimation();
                        }
                    }
                }
            });
            mHookAnimator.start();

            // A null prize means nothing was hooked: the lose sound plays and no prize rides the
            // hook.
            if (prizeItemView != null) {
                mPrizeclawGameSoundPresenter.playHitSound();
                prizeItemView.showIcon(false);
                mPrizeLayout.setData(prizeItemView.getData());
                // The prize's centre in its parent's coordinates is compared directly with the
                // hook's screen-middle x.
                int iconCenterX = (int) (prizeItemView.getLeft() + prizeItemView.getWidth() / 2);
                mPrizeLayout.setTranslationX(iconCenterX - mHookCenterX);
                mPrizeLayout.setVisibility(VISIBLE);
                // The prize slides from its offset to the hook centre within the first 22% of the
                // 1200 ms slide, about 264 ms, then holds.
                PropertyValuesHolder translationXValuesHolder = PropertyValuesHolder.ofKeyframe(
                        View.TRANSLATION_X,
                        Keyframe.ofFloat(0f, mPrizeLayout.getTranslationX()),
                        Keyframe.ofFloat(0.22f, 0),
                        Keyframe.ofFloat(1f, 0));
                PropertyValuesHolder rotationValuesHolder = null;
                // Swings only past mShakeWidth. For example, an icon at 200, a hook at 540 and a
                // shake width of 50 give a gap of 340, and the prize is left of the hook: -30
                // degrees at 480 ms, +30 at 960 ms, then 0.
                if (Math.abs(iconCenterX - mHookCenterX) > mShakeWidth) {
                    boolean positive = (iconCenterX < mHookCenterX);
                    rotationValuesHolder = PropertyValuesHolder.ofKeyframe(
                            View.ROTATION,
                            Keyframe.ofFloat(0f, 0),
                            Keyframe.ofFloat(0.4f, 10 * (positive ? -3 : 3)),
                            Keyframe.ofFloat(0.8f, 10 * (positive ? 3 : -3)),
                            Keyframe.ofFloat(1f, 0));
                    // A pivot at top centre makes the prize swing as if hanging from the hook.
                    mPrizeLayout.setPivotX(mPrizeLayout.getWidth() / 2);
                    mPrizeLayout.setPivotY(0);
                }
                if (rotationValuesHolder == null) {
                    mPrizeUpAnimator = ObjectAnimator.ofPropertyValuesHolder(mPrizeLayout, translationXValuesHolder);
                } else {
                    mPrizeUpAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            mPrizeLayout, translationXValuesHolder, rotationValuesHolder);
                }
                mPrizeUpAnimator.setDuration(1200);
                mPrizeUpAnimator.addListener(new SampleAnimatorListener() {
                    @Override
                    public void onAnimationEnd() {
                        // Transforms are cleared so the next round starts centred and upright.
                        mPrizeLayout.setTranslationX(0);
                        mPrizeLayout.setRotation(0);
                        if (!success && mState != STATE_NORMAL) {
                            // nextInt(3) gives 0, 1 or 2, so the drop waits 0, 300 or 600 ms. It
                            // is skipped if the round was reset meanwhile.
                            postDelayed(mClutchFailureRunnable, mRandom.nextInt(3) * 300);
                        }
                    }
                });
                mPrizeUpAnimator.start();

            } else {
                mPrizeclawGameSoundPresenter.playLoseSound();
                mPrizeLayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Drops the prize from its current height to the drop target while fading it out over 800 ms.
     * The flag keeps the rising hook from pulling the prize back up. At the end the prize is
     * hidden, put back at rest and made opaque.
     */
    private void playClutchFailureAnimation() {
        mPrizeclawGameSoundPresenter.playLoseSound();
        mPrizeFailureAnimationPlaying = true;
        PropertyValuesHolder translationValuesHolder = PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, mPrizeLayout.getTranslationY()),
                Keyframe.ofFloat(1f, mEndY - mScreenHeight));
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofKeyframe(
                View.ALPHA,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(1f, 0.0f));
        mPrizeFailureAnimator = ObjectAnimator.ofPropertyValuesHolder(
                mPrizeLayout, translationValuesHolder, alphaValuesHolder);
        mPrizeFailureAnimator.setDuration(800);
        mPrizeFailureAnimator.addListener(new SampleAnimatorListener() {
            @Override
            public void onAnimationEnd() {
                mPrizeLayout.setVisibility(INVISIBLE);
                mPrizeLayout.setTranslationY(mNormalHeight - mScreenHeight);
                mPrizeLayout.setAlpha(1.0f);
                mPrizeFailureAnimationPlaying = false;
            }
        });
        mPrizeFailureAnimator.start();
    }

    private void playWinnumAnimation() {
        // Scale and alpha are reset first so a cancelled earlier run cannot leave the text
        // enlarged.
        mWinnumView.setScaleY(1f);
        mWinnumView.setScaleX(1f);
        mWinnumView.setAlpha(1f);
        mWinnumView.setVisibility(VISIBLE);
        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(1f, 2.2f));
        PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(1f, 2.2f));
        // The "+N" text grows from 1 to 2.2 times with an accelerating curve. Only when it ends
        // does the round report success and return to STATE_NORMAL.
        mWinnumAnimator = ObjectAnimator.ofPropertyValuesHolder(
                mWinnumView, scaleXValuesHolder, scaleYValuesHolder);
        mWinnumAnimator.setDuration(800);
        mWinnumAnimator.setInterpolator(new AccelerateInterpolator());
        mWinnumAnimator.addListener(new SampleAnimatorListener() {
            @Override
            public void onAnimationEnd() {
                mWinnumView.setVisibility(GONE);
                mWinnumView.setScaleY(1f);
                mWinnumView.setScaleX(1f);
                mWinnumView.setAlpha(1f);
                if (mState == STATE_NORMAL) {
                    L.d(TAG, "clutchComplete end return");
                } else {
                    mPrizeclawGameSoundPresenter.playWinSound();
                    mOnHookClutchlistener.onClutchEnd(true, mPrizeCenterPoint);
                    mState = STATE_NORMAL;
                }
            }
        });
        mWinnumAnimator.start();
    }

    /**
     * Cancels and clears each animator. Cancelling the drop while STATE_START is active triggers
     * its cancel callback, which reports failure.
     */
    private void stopAnimator() {
        if (mHookAnimator != null) {
            mHookAnimator.cancel();
            mHookAnimator = null;
        }

        if (mPrizeUpAnimator != null) {
            mPrizeUpAnimator.cancel();
            mPrizeUpAnimator = null;
        }

        if (mPrizeFailureAnimator != null) {
            mPrizeFailureAnimator.cancel();
            mPrizeFailureAnimator = null;
        }

        if (mWinnumAnimator != null) {
            mWinnumAnimator.cancel();
            mWinnumAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new sound presenter is created on each attach and released on detach, so
        // clutchComplete and the failure drop need the view attached.
        mPrizeclawGameSoundPresenter = new PrizeclawGameSoundPresenter(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
        removeCallbacks(mClutchFailureRunnable);
        mPrizeclawGameSoundPresenter.release();
    }

    /**
     * Acts only mid-round. The state drops to STATE_NORMAL before stopAnimator, so cancel and end
     * callbacks only log instead of reporting again. The prize is then restored to rest, and one
     * failure is reported.
     */
    public void resetHook() {
        L.d(TAG, "reset hook " + mState);
        if (mState == STATE_START) {
            mState = STATE_NORMAL;
            stopAnimator();
            removeCallbacks(mClutchFailureRunnable);
            mPrizeLayout.setTranslationY(mNormalHeight - mScreenHeight);
            mRopeLayout.setTranslationY(mNormalHeight - mScreenHeight);
            mPrizeLayout.setVisibility(INVISIBLE);
            mPrizeLayout.setTranslationX(0);
            mPrizeLayout.setRotation(0);
            mPrizeLayout.setAlpha(1.0f);
            mPrizeLayout.setScaleY(1f);
            mPrizeLayout.setScaleX(1f);

            mOnHookClutchlistener.onClutchEnd(false, mPrizeCenterPoint);
        }
    }

    /**
     * Within a round the usual order is onClutchDownStart, onClutchDownEnd with the hook x, then
     * onClutchEnd.
     */
    public interface OnHookClutchlistener {

        void onClutchDownStart();

        void onClutchDownUpdate(int fraction);

        void onClutchDownEnd(int hookX);

        void onClutchEnd(boolean success, Point clutchCenterPoint);

    }

}
