/*
 * Builds a list footer in code from a small spinner and a text line, both hidden at first so the
 * footer starts blank. showLoading, showEnd and showError each go through show, which sets the
 * text, shows the spinner only while loading and records whether the error state is on. A click on
 * the footer retries only in that state.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.thinkdit.lib.util.UIUtil;

/**
 * 列表底部“加载更多”视图, built in code: a small spinner and a line of text. It starts blank and
 * then shows one of three states: loading, end of list, or error. In the error state a tap
 * retries through the OnRetryLoadListener.
 */
public class LoadMoreFooterView extends LinearLayout {

    public interface OnRetryLoadListener {
        void onRetryLoad();
    }

    private static final String TEXT_LOADING = "Loading…";
    private static final String TEXT_END = "No more";
    private static final String TEXT_ERROR = "Loading failed, tap to retry";

    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    /**
     * May be null, and then taps in the error state do nothing.
     */
    private OnRetryLoadListener mOnRetryLoadListener;
    private boolean mIsError = false;

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static LoadMoreFooterView getLoadMoreFooterView(Context context) {
        return new LoadMoreFooterView(context);
    }

    private LoadMoreFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) UIUtil.dip2px(context, 12);
        setPadding(padding, padding, padding, padding);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int size = (int) UIUtil.dip2px(context, 16);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) UIUtil.dip2px(context, 8);
        addView(mProgressBar, progressParams);

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mProgressBar.setVisibility(GONE);
        mTextView.setVisibility(GONE);

        // showLoading runs before the listener and clears mIsError, so further taps do nothing
        // until showError is called again.
        setOnClickListener(v -> {
            if (mIsError && mOnRetryLoadListener != null) {
                showLoading();
                mOnRetryLoadListener.onRetryLoad();
            }
        });
    }

    public void showLoading() {
        show(true, TEXT_LOADING, false);
    }

    public void showEnd() {
        show(false, TEXT_END, false);
    }

    public void showError() {
        show(false, TEXT_ERROR, true);
    }

    /**
     * The text view becomes visible on any call, which leaves the blank start state for good.
     */
    private void show(boolean loading, String text, boolean error) {
        mIsError = error;
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(text);
    }

    public void setOnRetryLoadListener(OnRetryLoadListener listener) {
        mOnRetryLoadListener = listener;
    }

    /**
     * Colours as ARGB values, not resource ids.
     */
    public void setStyle(int textColor, int bgColor) {
        // The background colour covers the whole footer, padding included.
        mTextView.setTextColor(textColor);
        setBackgroundColor(bgColor);
    }
}
