/*
 * Fades a toolbar background and its title in as content scrolls, mapping a vertical offset
 * against the height set through setScrollHeight to an alpha from 0 to 255. The same alpha drives
 * both the background view's opacity and the alpha channel of the title colour.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ToolbarPresenter {
    private float mScrollHeight;
    private View mBgView;
    private TextView mTitleView;
    private int mToolbarTitleColor;

    public ToolbarPresenter(View toolbar, View bgView) {
        mBgView = bgView;
        mTitleView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        mToolbarTitleColor = toolbar.getResources().getColor(R.color.text_white_main);
        setVerticalOffset(0);
    }

    public void setScrollHeight(int scrollHeight) {
        mScrollHeight = scrollHeight;
    }

    private void updateToolbarBackground(float alpha) {
        // The view takes opacity as a fraction from 0 to 1, so the 0–255 value is divided by 255.
        mBgView.setAlpha(alpha / 255);
    }

    private void updateToolbarTitleColor(int aplha) {
        mTitleView.setTextColor(Color.argb(aplha,
                Color.red(mToolbarTitleColor), Color.green(mToolbarTitleColor),
                Color.blue(mToolbarTitleColor)));
    }

    public void setVerticalOffset(int verticalOffset) {
        // With scroll height 200 and offset 100 this gives 0.5 × 255 = 127.5, truncated to 127,
        // and offsets past the height clamp to 255. In the constructor the height is still 0, so 0
        // / 0 yields NaN, which casts to 0, and the toolbar starts transparent.
        int alpha = (int) (verticalOffset / mScrollHeight * 255);
        if (alpha > 255)
            alpha = 255;
        updateToolbarBackground(alpha);
        updateToolbarTitleColor(alpha);
    }
}
