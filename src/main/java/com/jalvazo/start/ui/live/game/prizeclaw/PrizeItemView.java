/*
 * Shows one prize as an icon with an optional odds label and keeps the bound PrizeItem so callers
 * can read its odds back, for example after the hook lands on it. setMode must be called before
 * setData, because setData reads the mode flag to decide whether to show the label or clear it.
 */
package com.jalvazo.start.ui.live.game.prizeclaw;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class PrizeItemView extends RelativeLayout {
    private PrizeItem mDataItem;
    private ImageView mIconView;
    private TextView mDesView;
    private boolean mIsBigMode;

    public PrizeItemView(Context context) {
        super(context);
    }

    public PrizeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrizeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, so setTextColor, setData and the show
        // methods need this to have run.
        mDesView = (TextView) findViewById(R.id.des);
        mIconView = (ImageView) findViewById(R.id.icon);
    }

    public void setTextColor(int color) {
        mDesView.setTextColor(color);
    }

    public void setMode(boolean isBigMode) {
        mIsBigMode = isBigMode;
    }

    public void setData(PrizeItem item) {
        mDataItem = item;
        mIconView.setImageResource(item.getIconResId());
        if (mIsBigMode) {
            mDesView.setText(item.des);
        } else {
            // In small mode the label is cleared, so a view reused from big mode does not keep its
            // old text.
            mDesView.setText(null);
        }
    }

    public PrizeItem getData() {
        return mDataItem;
    }

    public void showIcon(boolean visible) {
        // INVISIBLE rather than GONE keeps the item's size, so hiding the icon or text does not
        // shift the layout.
        mIconView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showText(boolean visible) {
        mDesView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
