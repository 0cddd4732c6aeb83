/*
 * Shows a heart at each touch-down point that grows and fades over 800 ms. onTouch adds a Heart
 * stamped with its start time and resumes an infinitely repeating ValueAnimator. Each update
 * recomputes every heart's scale and alpha from elapsed time, drops finished hearts and
 * invalidates, and the animator cancels itself once the list is empty. onDraw paints each heart
 * with its own scale and alpha.
 */
package com.jalvazo.start.widget.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvazo.start.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 点赞动画
 */
public class PraiseAnimationView extends View implements View.OnTouchListener {

    private float              mAnimationDuration = 800;
    /**
     * Hearts grow linearly from scale 1 to this value over the duration.
     */
    private float              mEndScale          = 2.6f;
    private Bitmap             mHeartBitmap;
    private List<Heart>        mHeartList         = new ArrayList<>();
    private ValueAnimator      animator           = ValueAnimator.ofFloat(0f, 1f);
    private Matrix             mDrawMatrix        = new Matrix();
    private Paint              mBitmapPaint       = new Paint();

    public PraiseAnimationView(Context context) {
        this(context, null);
    }

    public PraiseAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBitmapPaint.setAntiAlias(true);

        animator.addUpdateListener(animation -> {
            long nowTime = System.currentTimeMillis();

            boolean hasDraw = false;

            Iterator<Heart> heartIterator = mHeartList.iterator();
            while (heartIterator.hasNext()) {
                Heart item = heartIterator.next();

                // Fraction of the 800 ms elapsed: at 400 ms it is 0.5, giving scale 1.8 and alpha
                // 0.5.
                float percent = (float) (nowTime - item.startTime) / mAnimationDuration;

                if (percent > 1.0f) {
                    // Removing through the iterator lets finished hearts be dropped during the
                    // loop.
                    heartIterator.remove();

                    continue;
                }

                item.scale = 1.0f + (mEndScale - 1.0f) * percent;
                item.alpha = 1.0f - percent;
                hasDraw = true;
            }

            if (hasDraw) {
                invalidate();
            } else {
                // No heart is left, so the animator stops until the next touch resumes it.
                animator.cancel();
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mHeartList.size();

        for (int i = 0; i < size; i++) {
            Heart heart = mHeartList.get(i);

            mDrawMatrix.reset();

            // Alpha 0.5 becomes paint alpha 127 after truncation.
            mBitmapPaint.setAlpha((int) (heart.alpha * 255));

            // The canvas is translated to the heart's corner and the scale is applied about the
            // matrix origin, so the heart grows rightward and downward from that corner.
            mDrawMatrix.setScale(heart.scale, heart.scale);

            canvas.save();
            canvas.translate(heart.x, heart.y);
            canvas.drawBitmap(mHeartBitmap, mDrawMatrix, mBitmapPaint);
            canvas.restore();
        }
    }

    public void pause() {
        animator.cancel();
    }

    public void resume() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**视频添加点赞*/
    private void addHeart(float x, float y) {
        if (mHeartBitmap == null) {
            mHeartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.video_praise_heart);
        }

        Heart heart = new Heart();
        heart.alpha = 1.0f;
        heart.scale = 1.0f;
        // Offsetting by a full bitmap size puts the touch point at the heart's bottom-right corner
        // at scale 1.
        heart.x = x - mHeartBitmap.getWidth();
        heart.y = y - mHeartBitmap.getHeight();
        heart.startTime = System.currentTimeMillis();
        mHeartList.add(heart);

        resume();
    }

    /** 回收 */
    public void onDestory() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.removeAllUpdateListeners();
        }
        mHeartList.clear();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            addHeart(x, y);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    private class Heart {
        long  startTime;
        float x;
        float y;
        float scale;
        float alpha;
    }
}
