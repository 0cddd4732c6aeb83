/*
 * A TextView that can paint a filled rounded rectangle behind its text. Nothing extra is drawn
 * until setRoundBackgroundColor() creates the paint. The corner radius defaults to 0, which gives
 * square corners.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    private int mRoundBackgroundColor;
    private Paint mRoundBackgroundPaint = null;
    private RectF mRectF;
    private int mRadius;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
     }

    public void setRoundBackgroundColor(int color) {
        this.mRoundBackgroundColor = color;
        mRoundBackgroundPaint = new Paint();
        mRoundBackgroundPaint.setColor(mRoundBackgroundColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is null until a color is set, so until then this draws like a plain TextView.
        if (null != mRoundBackgroundPaint) {
            if (mRectF == null) {
                mRectF = new RectF(0, 0, getWidth(), getHeight());
            }
            // The bounds are refreshed on every draw so the shape follows size changes.
            mRectF.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mRoundBackgroundPaint);
        }

        // The background is drawn before super so the text is painted on top of it.
        super.onDraw(canvas);
    }
}
