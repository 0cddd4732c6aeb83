/*
 * Builds its children in code. A full-size, centre-cropped background image is added first, so it
 * draws underneath. Over it sits a vertical column, centred in the frame, holding a 56 dp square
 * avatar, then a 14 sp nickname, then a 12 sp hint. Both texts are white and centred. The view
 * sets no image or text itself; callers fill it through the four getters.
 */
package com.talnotor.android.base.livepushsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 连麦对方占位: shown in the other user's window until the first remote frame arrives; a background
 * picture, and over it the avatar, nickname and a hint, centred.
 */
public class OthersLinkMickView extends FrameLayout {

    private final ImageView mBgView;
    private final ImageView mAvatarView;
    private final TextView mNickNameView;
    private final TextView mHintView;

    public OthersLinkMickView(Context context) {
        this(context, null);
    }

    public OthersLinkMickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgView = new ImageView(context);
        mBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converted with the display density: 56 dp at density 3 is 168 px.
        int avatarSize = dp(56);
        mAvatarView = new ImageView(context);
        mAvatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(mAvatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        mNickNameView = newText(context, 14);
        content.addView(mNickNameView);
        mHintView = newText(context, 12);
        content.addView(mHintView);
        // Gravity.CENTER in the frame's layout params centres the wrapped column both ways.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView newText(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setGravity(Gravity.CENTER);
        // 6 dp of top padding separates each text from the item above it.
        textView.setPadding(0, dp(6), 0, 0);
        return textView;
    }

    private int dp(int value) {
        // applyDimension returns a float, and the cast truncates it: 6 dp at density 1.33 is 7.98,
        // which becomes 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ImageView getAvatarView() {
        return mAvatarView;
    }

    public ImageView getBgView() {
        return mBgView;
    }

    public TextView getNickNameView() {
        return mNickNameView;
    }

    public TextView getHintView() {
        return mHintView;
    }
}
