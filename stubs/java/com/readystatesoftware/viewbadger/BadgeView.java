// Stand-in for android-viewbadger (com.readystatesoftware.viewbadger), not served: only the members this app's classes call.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small text badge drawn over a target view. The target is wrapped in a FrameLayout at its
 * place in its parent (the target must already have a parent); the badge stays hidden until
 * show().
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private static final int DEFAULT_MARGIN_DIP = 5;
    private static final int DEFAULT_BADGE_COLOR = 0xCCFF0000;

    private int mBadgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        int padding = dipToPixels(DEFAULT_MARGIN_DIP);
        setPadding(padding, 0, padding, 0);
        setVisibility(View.GONE);

        // In this stub a null target throws here, since the target's layout params and parent are
        // read with no check; the library instead skips the wrapping and shows the badge at once
        // when the target is null.
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewGroup group = (ViewGroup) target.getParent();
        int index = group.indexOfChild(target);
        group.removeView(target);
        FrameLayout container = new FrameLayout(context);
        group.addView(container, index, lp);
        container.addView(target);
        container.addView(this);
        group.invalidate();
    }

    public void setBadgePosition(int layoutPosition) {
        mBadgePosition = layoutPosition;
    }

    public void show() {
        if (getBackground() == null) {
            GradientDrawable badge = new GradientDrawable();
            badge.setCornerRadius(dipToPixels(8));
            badge.setColor(DEFAULT_BADGE_COLOR);
            setBackground(badge);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dipToPixels(DEFAULT_MARGIN_DIP);
        switch (mBadgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        lp.setMargins(margin, margin, margin, margin);
        setLayoutParams(lp);
        setVisibility(View.VISIBLE);
    }

    private int dipToPixels(int dip) {
        return Math.round(dip * getResources().getDisplayMetrics().density);
    }
}
