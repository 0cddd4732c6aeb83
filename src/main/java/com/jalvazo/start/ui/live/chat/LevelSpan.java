/*
 * Draws a chat level badge in place of its text: an image chosen by the level's range, with the
 * level number painted over it in white. The constructor does all setup once, resolving the image
 * and its bounds, the padding, the margins, the text paint and the font height. getSize and draw
 * only read that state.
 */
package com.jalvazo.start.ui.live.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.UIUtil;

public class LevelSpan extends ReplacementSpan {
    private Drawable mLevelDrawable;
    private String mLevel;
    private TextPaint mPaint = new TextPaint();
    private int mDrawablePadding = 0;
    private int mFontHeight;
    private int mFontBottomMargin;
    private int mFontLeftMargin;

    public LevelSpan(Context context, int level) {
        // Ranges are tested in ascending order, so each level lands in the first band whose upper
        // limit it does not exceed: 12 gives level_11_15, 40 gives level_36_45, and anything above
        // 55 gives level_56_65; zero or negative levels fall into level_1_10.
        if (level <= 10) {
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_1_10);
        }else if (level <= 15) {
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_11_15);
        }else if(level <= 20){
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_16_20);
        }else if(level <= 25){
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_diamonds_1);
        }else if(level <= 30){
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_diamonds_2);
        }else if(level <= 35){
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_diamonds_3);
        }else if(level <= 45){
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_36_45);
        }else if(level <= 55){
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_46_55);
        }else{
            mLevelDrawable = context.getResources().getDrawable(R.drawable.level_56_65);
        }
        int width = mLevelDrawable.getIntrinsicWidth();
        int height = mLevelDrawable.getIntrinsicHeight();
        mDrawablePadding = (int) UIUtil.dip2px(context, 2.0F);
        // Bounds start at (0,0) because draw translates the canvas to the badge position first; an
        // intrinsic size of -1 (no intrinsic size) is clamped to 0.
        mLevelDrawable.setBounds(0, 0, width > 0 ? width : 0, height > 0 ? height : 0);
        mFontBottomMargin = context.getResources().getDimensionPixelSize(R.dimen.live_level_text_marginbottom);
        mFontLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.live_level_text_marginleft);
        mLevel = String.valueOf(level);
        mPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.live_level_text_size));
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        // Must run after setTextSize, since the font metrics depend on the text size.
        mFontHeight = getFontHeight();
    }


    /**
     * Rounds the ascent-to-descent span up to whole pixels, e.g. 18.4 becomes 19.
     */
    private int getFontHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line's height comes from the surrounding text; the width is
        // the badge width plus the 2dp gap after it.
        return mLevelDrawable.getMinimumWidth() + mDrawablePadding;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        int bimapHeight = mLevelDrawable.getMinimumHeight();
        // Centers the badge vertically against bottom, e.g. bottom 60 and a 40px badge give a 10px
        // offset.
        int transY = (bottom - bimapHeight) / 2;
        canvas.translate(x, transY);
        mLevelDrawable.draw(canvas);
        // Because the paint is center-aligned, mFontLeftMargin is the text's horizontal center;
        // the baseline is halfway between font and badge heights, raised by the bottom margin,
        // e.g. (20 + 40) / 2 - 4 = 26.
        canvas.drawText(mLevel, mFontLeftMargin ,
                (mFontHeight + bimapHeight) / 2 - mFontBottomMargin,
                mPaint);
        // Undoes the translate so text drawn after the span is not shifted.
        canvas.restore();
    }

}
