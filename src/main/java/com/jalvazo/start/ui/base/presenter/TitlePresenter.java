package com.jalvazo.start.ui.base.presenter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.jalvazo.start.R;

/**
 * 标题栏（title_toolbar）：返回按钮和右侧按钮。The right menu is the text button
 * btn_toolbar_right or the image button ibtn_toolbar_right. Setting one up leaves the other as
 * it is, since a screen may show its own text button beside it (WebActivity).
 */
public class TitlePresenter {

    private Button mRightButton;
    private ImageButton mRightImageButton;
    /**
     * The right view set up last, the one setToolBarRightMenuVisibility shows or hides.
     */
    private View mRightMenu;

    /**
     * A null titleLayout (a screen without a title bar) leaves every call a no-op.
     */
    public TitlePresenter(View titleLayout, boolean displayHomeAsUp, View.OnClickListener backListener) {
        if (titleLayout == null) {
            return;
        }
        View back = titleLayout.findViewById(R.id.iv_title_bar_back);
        if (back != null) {
            back.setVisibility(displayHomeAsUp ? View.VISIBLE : View.GONE);
            back.setOnClickListener(backListener);
        }
        mRightButton = (Button) titleLayout.findViewById(R.id.btn_toolbar_right);
        mRightImageButton = (ImageButton) titleLayout.findViewById(R.id.ibtn_toolbar_right);
    }

    public void initToolBarRightMenu(String rightTitle, View.OnClickListener rightClickListener) {
        if (mRightButton == null) {
            return;
        }
        mRightButton.setText(rightTitle);
        mRightButton.setOnClickListener(rightClickListener);
        mRightButton.setVisibility(View.VISIBLE);
        mRightMenu = mRightButton;
    }

    public void initToolBarRightMenu(Drawable rightDrawable, View.OnClickListener rightClickListener) {
        if (mRightImageButton == null) {
            return;
        }
        mRightImageButton.setImageDrawable(rightDrawable);
        mRightImageButton.setOnClickListener(rightClickListener);
        mRightImageButton.setVisibility(View.VISIBLE);
        mRightMenu = mRightImageButton;
    }

    public void setToolBarRightMenuVisibility(boolean visibility) {
        if (mRightMenu != null) {
            mRightMenu.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
}
