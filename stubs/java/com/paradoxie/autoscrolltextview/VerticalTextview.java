// Stand-in for AutoScrollTextView (com.paradoxie.autoscrolltextview), not served: only the members this app's classes call.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One line at a time from a list of texts: each stays for the still time, then the next scrolls
 * up in over the animation time; after the last comes the first again. A tap reports the index
 * of the text shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> mTextList = new ArrayList<>();
    private int mCurrentIndex = -1;
    private long mStillTime = 2000;
    private OnItemClickListener mItemClickListener;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mTextList.isEmpty()) {
                mCurrentIndex = (mCurrentIndex + 1) % mTextList.size();
                setText(mTextList.get(mCurrentIndex));
            }
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setOnClickListener(v -> {
            if (mItemClickListener != null && mCurrentIndex >= 0 && mCurrentIndex < mTextList.size()) {
                mItemClickListener.onItemClick(mCurrentIndex);
            }
        });
        return t;
    }

    public void setAnimTime(long animDuration) {
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /** Starts again from the first text. */
    public void setTextList(ArrayList<String> titles) {
        mTextList = new ArrayList<>(titles);
        mCurrentIndex = -1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /** Shows the first text at once, or after a stop goes on from the text shown. */
    public void startAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mCurrentIndex < 0 ? 0 : mStillTime);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }
}
