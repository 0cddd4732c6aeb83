/*
 * Shows a drawable through an image matrix built from two parts: a fit-centre mapping worked out
 * from the drawable and view sizes, and mOuterMatrix, which collects pinch scaling and drag moves.
 * Touches go to a scale detector and, when no pinch is in progress, to a gesture detector for
 * drags, taps and long presses. Each change ends in applyMatrix, which rebuilds the drawing matrix
 * and writes its edge correction back into mOuterMatrix, so later gestures start from the
 * corrected position.
 */
package com.jalvazo.start.widget.gallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放图片: shows the whole picture centred, and lets it be pinched up to 4 times larger and moved
 * about while enlarged. A tap clicks and a long press long-clicks the view, as usual.
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    /** The pinch and move on top of the centred picture. */
    private final Matrix mOuterMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Keeps the total scale between 1 and MAX_SCALE. E.g. at 3 with a factor of 2 the
                // target is 4, and the matrix is scaled by 4/3 about the fingers' focus.
                float target = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                mOuterMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags only move an enlarged picture. distanceX is the previous position minus
                // the current one, so it is negated to follow the finger.
                if (isZoomed()) {
                    mOuterMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /**
     * Back to the whole picture centred.
     */
    public void reset() {
        mOuterMatrix.reset();
        applyMatrix();
    }

    public boolean isZoomed() {
        // A threshold slightly above 1 leaves room for float rounding after repeated scaling.
        return getScale() > 1.01f;
    }

    private float getScale() {
        float[] values = new float[9];
        mOuterMatrix.getValues(values);
        // Only scaling and moving are applied, with equal x and y factors, so the x scale is the
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits the new picture while mOuterMatrix keeps the current pinch and move.
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pans and taps wait while a pinch is in progress; returning true keeps the rest of the
        // gesture coming.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Fits the picture centred in the view, then adds the pinch and move, keeping an enlarged picture
     * over the whole view and a smaller side centred.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // mOuterMatrix is still null if this runs from the ImageView constructor, before field
        // initialisers run. Zero sizes have nothing to fit yet.
        if (mOuterMatrix == null || drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.setRectToRect(src, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        mDrawMatrix.postConcat(mOuterMatrix);
        RectF shown = new RectF(src);
        mDrawMatrix.mapRect(shown);
        // A side no larger than the view is centred, and a larger one is pushed back over the edge
        // it left. E.g. with a view 1000 wide and a picture 2000 wide spanning 200 to 2200, dx =
        // -200 closes the left gap.
        float dx = shown.width() <= width ? (width - shown.width()) / 2 - shown.left
                : Math.min(0, -shown.left) + Math.max(0, width - shown.right);
        float dy = shown.height() <= height ? (height - shown.height()) / 2 - shown.top
                : Math.min(0, -shown.top) + Math.max(0, height - shown.bottom);
        mOuterMatrix.postTranslate(dx, dy);
        mDrawMatrix.postTranslate(dx, dy);
        setImageMatrix(mDrawMatrix);
    }
}
