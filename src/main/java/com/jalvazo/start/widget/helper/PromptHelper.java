package com.jalvazo.start.widget.helper;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

/**
 * 空页面/出错提示: an image, a message and an optional button, centred where the root's
 * view_prompt ViewStub stands. The prompt is built in code on first use and put in the stub's
 * place with the stub's layout params, so the stub needs no android:layout. A root without the
 * stub shows nothing.
 */
public class PromptHelper {

    private final View mRootView;
    private LinearLayout mPromptView;
    private ImageView mImageView;
    private TextView mTextView;
    private Button mButton;

    public PromptHelper(View rootView) {
        mRootView = rootView;
    }

    /**
     * A drawable of -1 (or 0) shows no image.
     */
    public void showPrompt(int drawableRes, int textRes) {
        showPrompt(drawableRes, mRootView.getContext().getString(textRes));
    }

    public void showPrompt(int drawableRes, String msg) {
        showPrompt(drawableRes, msg, null, null);
    }

    /**
     * The button shows only when btnText is not empty.
     */
    public void showPrompt(int drawableRes, String msg, String btnText, View.OnClickListener listener) {
        if (!ensurePromptView()) {
            return;
        }
        if (drawableRes > 0) {
            mImageView.setImageResource(drawableRes);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
        mTextView.setText(msg);
        mTextView.setVisibility(StringUtil.isNullorEmpty(msg) ? View.GONE : View.VISIBLE);
        if (!StringUtil.isNullorEmpty(btnText)) {
            mButton.setText(btnText);
            mButton.setOnClickListener(listener);
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setOnClickListener(null);
            mButton.setVisibility(View.GONE);
        }
        mPromptView.setVisibility(View.VISIBLE);
    }

    public void hidePrompt() {
        if (mPromptView != null) {
            mPromptView.setVisibility(View.GONE);
        }
    }

    private boolean ensurePromptView() {
        if (mPromptView != null) {
            return true;
        }
        View stub = mRootView.findViewById(R.id.view_prompt);
        if (!(stub instanceof ViewStub) || !(stub.getParent() instanceof ViewGroup)) {
            return false;
        }
        Context context = mRootView.getContext();
        mPromptView = new LinearLayout(context);
        mPromptView.setOrientation(LinearLayout.VERTICAL);
        mPromptView.setGravity(Gravity.CENTER);
        // Taps on the prompt stay on it instead of reaching the empty list below.
        mPromptView.setClickable(true);

        mImageView = new ImageView(context);
        mPromptView.addView(mImageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setTextColor(context.getResources().getColor(R.color.text_black_des));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) UIUtil.dip2px(context, 12);
        mPromptView.addView(mTextView, textParams);

        mButton = new Button(context);
        mButton.setTextColor(context.getResources().getColor(R.color.main_color));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = (int) UIUtil.dip2px(context, 16);
        mPromptView.addView(mButton, buttonParams);

        // What ViewStub.inflate does: the new view takes the stub's place, index and layout params.
        int inflatedId = ((ViewStub) stub).getInflatedId();
        if (inflatedId != View.NO_ID) {
            mPromptView.setId(inflatedId);
        }
        ViewGroup parent = (ViewGroup) stub.getParent();
        int index = parent.indexOfChild(stub);
        ViewGroup.LayoutParams params = stub.getLayoutParams();
        parent.removeViewInLayout(stub);
        if (params != null) {
            parent.addView(mPromptView, index, params);
        } else {
            parent.addView(mPromptView, index);
        }
        return true;
    }
}
