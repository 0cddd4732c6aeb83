/*
 * Shows a full-screen overlay inside the given parent and fades it in or out over 200 ms.
 * Subclasses supply the layout and wire its children in onViewCreated. That runs once, on the
 * first show; later shows reuse the same view. A showing flag turns repeated show or dismiss calls
 * into no-ops. The view leaves the parent only when the fade-out ends.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvazo.start.ui.live.game.SampleAnimatorListener;

/**
 * 游戏基础对话框（全屏）
 */

public abstract class BaseGameDialog {

    private ViewGroup mParentView;

    private ViewGroup.LayoutParams mLayoutParams;

    private View mContentView;

    /**
     * The flag flips when a fade starts, not when it ends, so a dismiss during fade-in takes
     * effect at once.
     */
    private boolean mIsShowing = false;

    public BaseGameDialog(@NonNull ViewGroup parentView) {
        mParentView = parentView;
        mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 返回布局ID
     *
     * @return 布局资源ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * View创建好后调用
     *
     * @param root 根布局
     */
    public abstract void onViewCreated(@NonNull View root);


    /**
     * 显示对话框
     */
    public void show() {
        if (!mIsShowing) {
            mIsShowing = true;
            if (mContentView == null) {
                mContentView = View.inflate(mParentView.getContext(), getLayoutId(), null);
                onViewCreated(mContentView);
            }
            // After a quick dismiss-then-show the view is still attached mid-fade-out; adding a
            // view that already has a parent throws, so it is removed first.
            if (mContentView.getParent() != null) {
                mParentView.removeView(mContentView);
            }
            mContentView.setAlpha(0f);
            mParentView.addView(mContentView, mLayoutParams);
            // ViewPropertyAnimator keeps one listener per view, so clearing it stops the fade-out
            // listener from removing the view when this fade-in ends.
            mContentView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setListener(null)
                    .start();
        }
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // A null content view means show never ran.
        if (mContentView != null && mIsShowing) {
            mIsShowing = false;
            mContentView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(new SampleAnimatorListener() {
                        @Override
                        public void onAnimationEnd() {
                            super.onAnimationEnd();
                            mParentView.removeView(mContentView);
                        }
                    })
                    .start();
        }
    }
}
