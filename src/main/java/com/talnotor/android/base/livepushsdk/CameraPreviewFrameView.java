/*
 * Turns touches on a GL preview surface into two callbacks: single taps, and a zoom factor clamped
 * to 0–1. Each event goes to the scale detector first. Only when no pinch is in progress does the
 * tap detector see it, so a pinch is not also reported as a tap. The zoom factor builds up across
 * pinches, because it is kept in a field that starts at 0.
 */
package com.talnotor.android.base.livepushsdk;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 推流预览窗口: the surface the streaming SDK draws a camera or a remote user on. A tap and a pinch
 * go to the Listener; the pinch as a zoom factor from 0 (none) to 1 (the camera's maximum).
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public interface Listener {
        boolean onSingleTapUp(MotionEvent e);

        boolean onZoomValueChanged(float factor);
    }

    private Listener mListener;
    /**
     * Kept between pinches, so a new pinch continues from the last zoom.
     */
    private float mZoomFactor = 0f;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public CameraPreviewFrameView(Context context) {
        this(context, null);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener != null && mListener.onSingleTapUp(e);
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale step adds scaleFactor − 1. From 0.3, a step of 1.2 gives 0.5. From
                // 0.3, a step of 0.5 gives −0.2, which is clamped to 0.
                mZoomFactor = Math.max(0f, Math.min(mZoomFactor + detector.getScaleFactor() - 1f, 1f));
                return mListener != null && mListener.onZoomValueChanged(mZoomFactor);
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            handled = mGestureDetector.onTouchEvent(event) || handled;
        }
        // Claims the event whenever a listener is set, so the view keeps receiving the rest of the
        // gesture.
        return handled || mListener != null;
    }
}
