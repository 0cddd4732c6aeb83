/*
 * Wraps a popup that shows the ranking help layout as a full-width dropdown under an anchor view.
 * The constructor builds and configures the window once, and the close icon inside it dismisses
 * it. show and dismiss each check isShowing, so repeated calls do nothing.
 */
package com.jalvazo.start.ui.home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.UIUtil;

public class BoardHelperWindow {

    private PopupWindow mPopupWindow;
    private Activity mContext;

    public BoardHelperWindow(Activity activity) {
        mContext = activity;
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        // The transparent drawable removes the default popup frame so that only the inflated
        // layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = View.inflate(mContext, R.layout.layout_boarddetail_help, null);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setContentView(view);
    }

    public void show(View anchor) {
        if (!mPopupWindow.isShowing()) {
            // The offsets are 200 raw pixels to the right and 40 dp, converted to pixels, downward
            // from the anchor's bottom-left corner.
            mPopupWindow.showAsDropDown(anchor, 200, (int) UIUtil.dip2px(mContext, 40));
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
