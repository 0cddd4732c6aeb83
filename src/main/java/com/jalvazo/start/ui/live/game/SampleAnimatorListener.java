/*
 * AnimatorListener that ignores start, cancel and repeat and routes the end event to a no-argument
 * onAnimationEnd for subclasses to override.
 */
package com.jalvazo.start.ui.live.game;

import android.animation.Animator;

/**
 * 只关心动画结束的 AnimatorListener，子类覆盖无参的 onAnimationEnd()。
 */
public class SampleAnimatorListener implements Animator.AnimatorListener {

    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * On Android a cancelled animator also reports its end, so the override runs after a cancel as
     * well.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
