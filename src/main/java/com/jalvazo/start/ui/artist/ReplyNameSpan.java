/*
 * Draws a reply mention, "@" plus the commenter's nickname, in place of the characters the span
 * covers. The text is laid out once in the constructor as a StaticLayout in the given font size
 * and a fixed colour, and getSize and draw reuse that layout. The same instance also works with an
 * EditText: it checks whether it is attached, strips its own range to leave the typed message, and
 * gives the commenter id to reply to.
 */
package com.jalvazo.start.ui.artist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.artist.model.CommentsBean;

public class ReplyNameSpan extends ReplacementSpan {
    public static final String TAG = ">";
    private TextPaint mTextPaint;    //画笔对象
    private StaticLayout mBoldStaticLayout;
    private Paint mBgPaint;
    private String mNickName;
    private String mLevel;
    private Context mContext;
    private CommentsBean.ContentBean mDataBean;

    public ReplyNameSpan(Context context, CommentsBean.ContentBean dataBean, float fontSize) {
        mTextPaint = new TextPaint();
        mBgPaint = new Paint();
        mContext = context;
        mDataBean = dataBean;
        mTextPaint.setColor(mContext.getResources().getColor(R.color.text_black_main));
        mTextPaint.setTextSize(fontSize);
        mTextPaint.setAntiAlias(true);
        String drawString = "@" + dataBean.getCommenter().getNickname();
        // The width is the measured text width plus one pixel, so truncating the float to int can
        // never force the text onto a second line.
        mBoldStaticLayout = new StaticLayout(drawString, mTextPaint, (int) Layout.getDesiredWidth(drawString, 0,
                drawString.length(), mTextPaint) + 1, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    private int getFontHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is reported; fm is left untouched, so the span does not change the line's
        // height.
        return mBoldStaticLayout.getWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // The vertical offset is half of what remains of bottom after the layout height, in
        // integer arithmetic: bottom 60 with height 40 gives 10.
        canvas.translate(x, (bottom - mBoldStaticLayout.getHeight()) / 2);//位置
        mBoldStaticLayout.draw(canvas);
        canvas.restore();
    }


    /**
     * 判断当前的EditText是否有设置好了的Span样式
     */
    public boolean hasSpan(EditText mEtvInputComment) {
        // getSpanFlags returns 0 when this span is not attached to the field's text, and that case
        // reads as false here.
        int index = mEtvInputComment.getText().getSpanFlags(this);
        return index > 0 ? true : false;
    }

    /**
     * 将EditText中的@去掉，获取用户输入的具体内容
     */
    public String getMessage(EditText mEtvInputComment) {
        int start = mEtvInputComment.getText().getSpanStart(this);
        int end = mEtvInputComment.getText().getSpanEnd(this);
        Editable s = mEtvInputComment.getText();
        // Deletes the span's range from the field's own Editable, so the mention disappears from
        // the field too, and returns the remaining text.
        return s.replace(start, end, "").toString();
    }

    public String getReplyUserId() {
        // Commenter id as a string, or null when there is no data bean.
        return mDataBean != null ? String.valueOf(mDataBean.getCommenterId()) : null;
    }
}
