/*
 * ImageSpan that centres its drawable on the vertical middle of the font instead of sitting on the
 * baseline. getSize widens the line metrics when the image is taller than the text. draw shifts
 * the canvas so the middle of the drawable lands on the middle of the font.
 */
package com.jalvazo.start.ui.live.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片（聊天中的贵族 / 守护标识）。
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int center = fmPaint.ascent + fontHeight / 2;
            // Example: ascent -30 and descent 10 give fontHeight 40 and center -10. A 50 px image
            // then gives ascent min(-30, -35) = -35 and descent max(10, 15) = 15, so the line
            // grows just enough to fit it.
            fm.ascent = Math.min(fmPaint.ascent, center - rect.height() / 2);
            fm.descent = Math.max(fmPaint.descent, center + rect.height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // Width is the right edge of the bounds, which equals the drawable's width when its bounds
        // start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and (descent + ascent) / 2 is the font's middle relative to it. For
        // example, y 100, ascent -30 and descent 10 put the middle at 90, so a 20 px image is
        // drawn from 80.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
