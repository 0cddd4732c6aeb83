/*
 * Draws the text twice from the same layout: first an outline pass with a stroked black paint,
 * then the normal TextView fill on top.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 描边文字: text with a dark outline drawn under it, readable over any picture.
 */
public class StrokeText extends TextView {
    private static final int STROKE_COLOR = Color.BLACK;
    private final float mStrokeWidth;

    public StrokeText(Context context) {
        this(context, null);
    }

    public StrokeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke is centred on the glyph edge, so the fill covers half of it and about 1 dp
        // stays visible outside.
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout there is nothing to outline, and only the normal text draws.
        if (layout != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setColor(STROKE_COLOR);
            canvas.save();
            // This is the same offset TextView uses for its text, so the outline lines up under
            // the fill.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // The paint is shared with super.onDraw, so its style, width and colour must be put
            // back before it draws the fill.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
