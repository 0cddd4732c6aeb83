/*
 * Shows a full-screen dialog with a main button and three item buttons that fan out in an arc
 * above an anchor view, then fold back and report which item was tapped. show() builds the dialog
 * and the view, and init() sets up the back key and lines the buttons up with the anchor.
 * Attaching the view starts an animation from 0 to 1, and one shared update listener turns that
 * fraction into each button's position, scale and rotation. Any tap or a back press runs the
 * reverse animation from 1 to 0, whose end or cancel calls menuClosed(). menuClosed() dismisses
 * the dialog and hands the item stored in mClickItem by onClick to the listener.
 */
package com.jalvazo.start.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.DeviceInfoUtil;

public class PathMenuView extends FrameLayout implements View.OnClickListener {

    /**
     * Duration in milliseconds, used by both the opening and the closing animation.
     */
    private static final long ANIMATION_DURATION = 250;

    /**
     * Codes passed to OnMenuItemClickListener; the private value 0 means no item was chosen and is
     * never reported.
     */
    public static final int MENUITEM_PHOTO = 3;
    public static final int MENUITEM_VIDEO = 2;
    public static final int MENUITEM_LIVESHOW = 1;
    private static final int MENUITEM_UNKONW = 0;

    /**
     * Angle above horizontal for the two side buttons; with the live button going straight up, the
     * three rest at 150, 90 and 30 degrees on one arc.
     */
    private static final int DEGRESS = 30;

    private Dialog mDialog;

    private View mMenuMainView;
    private View mMenuPhotoView;
    private View mMenuLiveView;
    private View mMenuVideoView;

    private ValueAnimator mShowAnimator;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Travel distance in pixels at full expansion; init() replaces this default with a dimension
     * resource.
     */
    private float mRadius = 400;

    /**
     * Side-button offsets derived in init() from mRadius and DEGRESS; they stay 0 until init()
     * runs.
     */
    private float mFootholdX = 0;
    private float mFootholdY = 0;

    /**
     * Written by onClick, then read and cleared in menuClosed().
     */
    private int mClickItem = MENUITEM_UNKONW;

    /**
     * Fraction 0 is fully collapsed and 1 is fully expanded; both directions share this listener.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animator -> {
        float fraction = (float) animator.getAnimatedValue();
        updateViewProperty(fraction);
    };

    public PathMenuView(Context context) {
        this(context, null);
    }

    public PathMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_path_menu, this);
        mMenuMainView = findViewById(R.id.menu_main);
        mMenuPhotoView = findViewById(R.id.menu_photo);
        mMenuLiveView = findViewById(R.id.menu_liveshow);
        mMenuVideoView = findViewById(R.id.menu_video);
        mMenuMainView.setOnClickListener(this);
        mMenuPhotoView.setOnClickListener(this);
        mMenuLiveView.setOnClickListener(this);
        mMenuVideoView.setOnClickListener(this);
        // Taps on the backdrop outside the buttons close the menu with no item chosen.
        setOnClickListener(v -> playHideAnimation());
    }

    /**
     * Must run before the view is attached, because onAttachedToWindow starts the opening
     * animation using the offsets computed here; show() keeps that order.
     */
    public void init(final Dialog dialog, View v) {
        mDialog = dialog;
        // Default cancelling is switched off so back presses and outside touches go through this
        // view's hide animation instead.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            boolean inerceptor = false;
            // Only the down event of the back key is consumed; the up event and other keys return
            // false and are left to the dialog.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                inerceptor = true;
                playHideAnimation();
            }
            return inerceptor;
        });
        mRadius = getResources().getDimensionPixelSize(R.dimen.menu_btn_move_distance);
        // For example, a radius of 400 gives footholdX (int)(400·cos30°) = 346 and footholdY
        // (int)(400·sin30°) = 200.
        mFootholdX = getFootholdX(DEGRESS, mRadius);
        mFootholdY = getFootholdY(DEGRESS, mRadius);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Gap from the anchor's bottom edge to the screen height that DeviceInfoUtil reports. For
        // example, screen 1920 with anchor top 1800 and height 120 gives 0; this becomes every
        // button's bottom margin.
        int margin = DeviceInfoUtil.getResolutionHeight(getContext()) - (location[1] + v.getHeight());
        upteViewPostion(mMenuMainView, margin);
        upteViewPostion(mMenuPhotoView, margin);
        upteViewPostion(mMenuLiveView, margin);
        upteViewPostion(mMenuVideoView, margin);
    }

    /**
     * Reassigning the params is what makes the changed margin take effect in layout.
     */
    private void upteViewPostion(View v, int bottomMargin) {
        FrameLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        v.setLayoutParams(lp);
    }

    /**
     * With offsets 346/200 and radius 400, fraction 0.5 puts video at (-173,-100), live at
     * (0,-200) and photo at (173,-100), with main rotated 22.5°. Item scale follows the fraction,
     * so at 0 the item buttons have zero size.
     */
    private void updateViewProperty(float fraction) {
        mMenuVideoView.setTranslationX(-mFootholdX * fraction);
        mMenuVideoView.setTranslationY(-mFootholdY * fraction);
        mMenuVideoView.setScaleX(fraction);
        mMenuVideoView.setScaleY(fraction);

        mMenuLiveView.setTranslationY(-mRadius * fraction);
        mMenuLiveView.setScaleX(fraction);
        mMenuLiveView.setScaleY(fraction);

        mMenuPhotoView.setTranslationX(mFootholdX * fraction);
        mMenuPhotoView.setTranslationY(-mFootholdY * fraction);
        mMenuPhotoView.setScaleX(fraction);
        mMenuPhotoView.setScaleY(fraction);

        mMenuMainView.setRotation(45 * fraction);
    }

    /**
     * A new animator is made on each call; it is kept in the field so playHideAnimation() can
     * cancel it.
     */
    private void playShowAnimation() {
        mShowAnimator = ValueAnimator.ofFloat(0, 1);
        mShowAnimator.addUpdateListener(animatorUpdateListener);
        mShowAnimator.setDuration(ANIMATION_DURATION).start();
    }

    private void playHideAnimation() {
        // Stops an unfinished opening so two animators don't write the same properties; closing
        // still starts at fraction 1, so the buttons jump to fully open first.
        if (mShowAnimator != null && mShowAnimator.isRunning()) {
            mShowAnimator.cancel();
            mShowAnimator = null;
        }
        // Held only locally, so repeated taps start further hide animators, each of which ends in
        // menuClosed().
        ValueAnimator mClosedAnimator = ValueAnimator.ofFloat(1, 0);
        mClosedAnimator.addUpdateListener(animatorUpdateListener);
        mClosedAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                menuClosed();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Closing also happens on cancel, so an interrupted hide still dismisses the
                // dialog and delivers the item.
                menuClosed();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mClosedAnimator.setDuration(ANIMATION_DURATION).start();

    }

    private void menuClosed() {
        // The isShowing check lets menuClosed() run several times without dismissing twice.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The item is cleared before the callback so later runs of menuClosed(), from a cancel or
        // extra hide animators, report a choice at most once.
        int clickItem = mClickItem;
        mClickItem = MENUITEM_UNKONW;
        if (clickItem != MENUITEM_UNKONW && mOnMenuItemClickListener != null) {
            mOnMenuItemClickListener.onMenuItemClickListener(clickItem);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The opening animation starts when the dialog window receives this view.
        playShowAnimation();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * v is the anchor whose bottom edge the buttons line up with; the listener gets the chosen
     * item code after the dialog is dismissed.
     */
    public static void show(Context context, View v, OnMenuItemClickListener onMenuItemClickListener) {
        Dialog dialog = new Dialog(context, R.style.FullScreen_dialog);
        // The dialog is shown before its window is configured; the same lp sets the window to the
        // reported screen width and full height and also serves as the content layout params.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        lp.width = DeviceInfoUtil.getResolutionWidth(context);
        lp.height = LayoutParams.MATCH_PARENT;
        PathMenuView menuView = new PathMenuView(context);
        menuView.setOnMenuItemClickListener(onMenuItemClickListener);
        menuView.init(dialog, v);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addContentView(menuView, lp);
    }

    private int getFootholdY(int degress, float radius) {
        // Truncated toward zero to an int before being stored in the float fields.
        return (int) (radius * Math.sin(Math.toRadians(degress)));
    }

    private int getFootholdX(int degress, float radius) {
        return (int) (radius * Math.cos(Math.toRadians(degress)));
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four buttons are ignored.
        switch (v.getId()) {
            case R.id.menu_main:
                playHideAnimation();
                break;
            case R.id.menu_liveshow:
                mClickItem = MENUITEM_LIVESHOW;
                playHideAnimation();
                break;
            case R.id.menu_video:
                mClickItem = MENUITEM_VIDEO;
                playHideAnimation();
                break;
            case R.id.menu_photo:
                mClickItem = MENUITEM_PHOTO;
                playHideAnimation();
                break;
            default:
                break;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClickListener(int menuItem);
    }
}
