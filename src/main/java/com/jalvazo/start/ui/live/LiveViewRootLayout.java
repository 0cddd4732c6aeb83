/*
 * Hosts the live room's layers (a scrolling content view, a button layer, a star-flake view, a
 * half-height bottom game panel and a full-screen game panel) and slides them with translationY
 * animations. Both game panels are parked just past the bottom edge until expanded. Expanding the
 * bottom game raises the content, buttons and flakes by the panel height while the panel rises by
 * the same amount. Vertical flings on this layout drive the bottom game, and only after
 * updateBottomGameWeb has reported a game. Each expand or collapse reports code 5 (bottom) or 4
 * (full) to the OnWebStatusListener.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.listener.OnWebStatusListener;
import com.jalvazo.start.widget.animation.FlakeView;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.UIUtil;

/**
 * 直播界面根布局
 */
public class LiveViewRootLayout extends FrameLayout implements GestureDetector.OnGestureListener {

    private static final String TAG = "liverootview";

    /**
     * Usable height (view height minus top padding). onMeasure fills it once and initViewPosition
     * refreshes it after layout; it anchors every parked and expanded position.
     */
    private int mScreenHeight = 0;

    private GestureDetector mGestureDetector;
    /**
     * 直播界面除菜单之外的内容,需要滚动的View
     */
    private View mTopView;
    /**
     * 游戏bottomgame
     */
    private View mBottomGameView;
    /**
     * 直播界面中的button
     */
    private View mBtnsView;
    /**
     * 全屏游戏
     */
    private View mFullGameView;

    private OnTouchedListener mOnTouchedListener;

    /**
     * Minimum vertical travel in pixels, compared with raw MotionEvent coordinates in onFling.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    /**
     * Minimum vertical speed in pixels per second, as GestureDetector reports it.
     */
    private static final int FLING_MIN_VELOCITY = 300;
    private static final int DURATION_HALF_GAME = 300;
    private static final int DURATION_FULL_GAME = 300;
    /**
     * Gates only expandBottomGameView and collapseBottomGameView; the full game methods ignore it.
     */
    private boolean mGameGestureEnable = true;

    /**
     * bottomgame高度
     */
    private int mBottomGameHeight = 0;
    private boolean mBottomGameExpand = false;
    private boolean mHasBottomGame = false;
    /**
     * 默认游戏纵横比(height/width)
     * 判断 0.5625 = 9/16
     */
    public static final float DEAFULT_BOTTOMGAME_ASPECTRATIO = 9 / 16f;

    /**
     * Ratio last applied to the panel; updateBottomGameWeb resizes only when a new value differs
     * from it.
     */
    private float mBottomgameAspectRatio = 9 / 16f;
    private boolean mHasFullGame = false;


    private OnWebStatusListener mOnWebStatusListener;

    private boolean mFullGameExpand = false;
    /**
     * 飞雪控件
     */
    private FlakeView mStarFlakeView;
    /**
     * 底部按钮高度
     */
    private int mNavigationBarHeight;

    public LiveViewRootLayout(Context context) {
        super(context);
    }

    public LiveViewRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveViewRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGameGestureEnable(boolean b) {
        this.mGameGestureEnable = b;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 50dp in pixels, added to the parked offset so a panel rests that far beyond the screen
        // height rather than at its edge.
        mNavigationBarHeight = (int) UIUtil.dip2px(getContext(), 50);
        mGestureDetector = new GestureDetector(getContext(), this);
        mTopView = findViewById(R.id.rl_scroll);
        mBottomGameView = findViewById(R.id.fl_bottom_game);
        mBtnsView = findViewById(R.id.frame_live_view_btns);
        mFullGameView = findViewById(R.id.fl_fullgame);
        mStarFlakeView = (FlakeView) findViewById(R.id.star_flake);
        // Posted so sizing runs after the first layout pass, when getWidth and getHeight are no
        // longer zero.
        post(() -> initViewPosition());

        //监听topView的布局高度变化
        mTopView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // While the bottom game is open, a drop in the content view's bottom of more than
                // 100px clears its lift, and a matching rise restores it; smaller changes are
                // ignored.
                if ((mHasBottomGame && mBottomGameExpand)) {
                    if (bottom < oldBottom && Math.abs(oldBottom - bottom) > 100) {
                        mTopView.setTranslationY(0);
                    } else if (bottom > oldBottom && Math.abs(oldBottom - bottom) > 100) {
                        mTopView.setTranslationY(-mBottomGameHeight);
                    }
                }
                //需要判断全屏手游是否是expand状态
                if ((mHasFullGame && mFullGameExpand) && Math.abs(oldBottom - bottom) > 100) {
                    // Moves the expanded full game panel by the same change; e.g. bottom 1800 to
                    // 1200 lowers its translationY by 600.
                    mFullGameView.setTranslationY(mFullGameView.getTranslationY() + bottom - oldBottom);
                }
            }
        });
        mStarFlakeView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a height change recomputes the flake origin. With width 1080, edge 120 and a
            // 30px margin, x = 1080 - 30 - 60 = 990.
            if (bottom - top != oldBottom - oldTop) {
                int edge = getResources().getDimensionPixelSize(R.dimen.live_action_btn_size);
                int marginLeft = (int) UIUtil.dip2px(getContext(), 10);
                int marginBottom = getResources().getDimensionPixelSize(R.dimen.live_port_button_marginbottom);
                int x = mStarFlakeView.getWidth() - marginLeft - edge / 2;
                int y = mStarFlakeView.getHeight() - marginBottom - edge / 2;
                mStarFlakeView.setStartPosition(x, y);
            }
        });
    }

    public void setOnTouchedListener(OnTouchedListener onTouchedListener) {
        mOnTouchedListener = onTouchedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure sets it; later measures keep the value until initViewPosition
        // overwrites it.
        if (mScreenHeight == 0) {
            mScreenHeight = getHeight() - getPaddingTop();
        }
    }

    private void initViewPosition() {
        mScreenHeight = getHeight() - getPaddingTop();

        updateBottomGameView(mBottomgameAspectRatio);

        mFullGameView.setVisibility(VISIBLE);
        mFullGameView.setTranslationY(mScreenHeight + mNavigationBarHeight);
    }

    private void updateBottomGameView(float aspectRatio) {
        // Height follows width; e.g. 1080 * 0.5625 = 607.5, truncated to 607.
        mBottomGameHeight = (int) (getWidth() * aspectRatio);
        ViewGroup.LayoutParams param = mBottomGameView.getLayoutParams();
        param.height = mBottomGameHeight;
        mBottomGameView.setLayoutParams(param);
        // Resets the panel to its parked position, which also collapses it visually even if the
        // expanded flag is still set.
        mBottomGameView.setTranslationY(mScreenHeight + mNavigationBarHeight);
        mBottomGameView.setVisibility(VISIBLE);
    }

    public void expandBottomGameView() {

        // Skips if gestures are off, it is already open, or no bottom game was reported, so a
        // repeat call neither re-animates nor re-notifies.
        if (!mGameGestureEnable || mBottomGameExpand || !mHasBottomGame) {
            return;
        }
        mBottomGameExpand = true;

        mTopView.animate().translationY(-mBottomGameHeight).setDuration(DURATION_HALF_GAME).start();
        mBtnsView.animate().translationY(-mBottomGameHeight).setDuration(DURATION_HALF_GAME).start();
        mStarFlakeView.animate().translationY(-mBottomGameHeight).setDuration(DURATION_HALF_GAME).start();
        // Ends at mScreenHeight - mBottomGameHeight, moving by the same panel height that the
        // other three views are lifted.
        mBottomGameView.animate()
                .translationY(mScreenHeight - mBottomGameHeight).setDuration(DURATION_HALF_GAME).start();

        if (mOnWebStatusListener != null) {
            mOnWebStatusListener.onWebStatusChange(5, true);
        }
    }

    public void collapseBottomGameView() {
        // Unlike expanding, this does not check mHasBottomGame, so an open panel can still close
        // after the game is removed.
        if (!mGameGestureEnable) {
            return;
        }
        if (mBottomGameExpand) {
            mBottomGameExpand = false;
            mTopView.animate().translationY(0).setDuration(DURATION_HALF_GAME).start();
            mBtnsView.animate().translationY(0).setDuration(DURATION_HALF_GAME).start();
            mStarFlakeView.animate().translationY(0).setDuration(DURATION_HALF_GAME).start();
            mBottomGameView.animate()
                    .translationY(mScreenHeight + mNavigationBarHeight).setDuration(DURATION_HALF_GAME).start();
            if (mOnWebStatusListener != null) {
                mOnWebStatusListener.onWebStatusChange(5, false);
            }
        }
    }

    public void setOnWebStatusListener(OnWebStatusListener onWebStatusListener) {
        mOnWebStatusListener = onWebStatusListener;
    }

    public void updateBottomGameWeb(boolean hasGame, float aspectRatio) {
        mHasBottomGame = hasGame;
        // Exact float comparison; resizing parks the panel, so an open panel is then snapped back
        // to the open positions without animation.
        if (mBottomgameAspectRatio != aspectRatio) {
            mBottomgameAspectRatio = aspectRatio;
            updateBottomGameView(mBottomgameAspectRatio);
            if (mBottomGameExpand) {
                mBottomGameView.setTranslationY(mScreenHeight - mBottomGameHeight);
                mTopView.setTranslationY(-mBottomGameHeight);
                mBtnsView.setTranslationY(-mBottomGameHeight);
                mStarFlakeView.setTranslationY(-mBottomGameHeight);
            }
        }
    }

    public void updateFullGameWeb(boolean hasGame) {
        mHasFullGame = hasGame;
    }

    public void expandFullGameView() {
        // No gesture gate here, only the open state and whether a full game exists.
        if (mFullGameExpand || !mHasFullGame) {
            return;
        }
        mFullGameExpand = true;
        mFullGameView.animate().translationY(0).setDuration(DURATION_FULL_GAME).start();
        if (mOnWebStatusListener != null) {
            mOnWebStatusListener.onWebStatusChange(4, true);
        }
    }

    public void collapseFullGameView() {
        if (mFullGameExpand) {
            mFullGameExpand = false;
            mFullGameView.animate().translationY(mScreenHeight + mNavigationBarHeight).setDuration(DURATION_FULL_GAME).start();
            if (mOnWebStatusListener != null) {
                mOnWebStatusListener.onWebStatusChange(4, false);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called for every event routed through interception, not only the first touch; the
        // default result leaves child dispatch unchanged.
        if (mOnTouchedListener != null) {
            mOnTouchedListener.onTouchedView();
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming to this view, so the detector can
        // see the whole stroke and report a fling.
        if (mHasBottomGame) {
            mGestureDetector.onTouchEvent(event);
            super.onTouchEvent(event);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    public boolean isBottomGameExpanded() {
        return mBottomGameExpand;
    }

    public boolean isFullGameExpanded() {
        return mFullGameExpand;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start minus end, so distanceY is positive when the finger moved up.
        float distanceX = e1.getX() - e2.getX();
        float distanceY = e1.getY() - e2.getY();
        L.d(TAG, distanceY + "=" + velocityY);
        // Upward fling opens the panel; e.g. y 900 to 700 gives 200 > 50, speed 1200 > 300, and
        // |dx| 30 < 200. The mirrored downward test closes it.
        if ((e1.getY() - e2.getY()) > FLING_MIN_DISTANCE && Math.abs(velocityY) > FLING_MIN_VELOCITY
                && Math.abs(distanceY) > Math.abs(distanceX)) {
            // Fling left
            L.d(TAG, "Fling left");
            expandBottomGameView();
        } else if ((e2.getY() - e1.getY()) > FLING_MIN_DISTANCE && Math.abs(velocityY) > FLING_MIN_VELOCITY
                && Math.abs(distanceY) > Math.abs(distanceX)) {
            // Fling Right
            L.d(TAG, "Fling Right");
            collapseBottomGameView();
        }
        // Always false; the result of onTouchEvent does not depend on it.
        return false;
    }


    /**
     * Notified from onInterceptTouchEvent on each touch event passing through this layout.
     */
    public interface OnTouchedListener {
        void onTouchedView();
    }

}
