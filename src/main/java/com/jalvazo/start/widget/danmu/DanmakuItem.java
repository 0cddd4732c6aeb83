package com.jalvazo.start.widget.danmu;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 一条弹幕: one line of text with a shadow, laid out once, that DanmakuView moves across.
 */
public class DanmakuItem {
    private final StaticLayout mLayout;
    float x;
    float y;

    /**
     * @param textSize     in pixels
     * @param shadowRadius in pixels
     */
    public DanmakuItem(CharSequence content, int textColor, int shadowColor, int textSize, float shadowRadius) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        int width = (int) Math.ceil(Layout.getDesiredWidth(content, paint));
        mLayout = new StaticLayout(content, paint, Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    int getWidth() {
        return mLayout.getWidth();
    }

    int getHeight() {
        return mLayout.getHeight();
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        mLayout.draw(canvas);
        canvas.restore();
    }
}
