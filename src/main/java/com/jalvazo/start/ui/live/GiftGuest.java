/*
 * Manages a small dialog listing the hosts a gift can go to, backed by one GiftGuestAdapter that
 * keeps its data and selection across shows. The dialog is built on first show, placed just above
 * the view passed in, and reused until onScreenChanged discards it, so the next show works out the
 * position again for the new layout.
 */
package com.jalvazo.start.ui.live;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.adapter.GiftGuestAdapter;
import com.jalvazo.start.ui.user.model.User;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

/***
 * 打赏主持切换
 */
public class GiftGuest
{
    private Dialog mGuestPopupWindow;
    private GiftGuestAdapter mGiftGuestPagerAdapter;

    public GiftGuest(GiftGuestAdapter.OnGuestItemClickListener onGuestItemClickListener)
    {
        mGiftGuestPagerAdapter = new GiftGuestAdapter(onGuestItemClickListener);
    }

    /**
     * 设置窗口显示数据
     *
     * @param userList     用户列表
     * @param selectedUser 选中用户
     */
    public void setUsers(List<User> userList, User selectedUser)
    {
        // Replaces the list and the selection, then refreshes the rows.
        mGiftGuestPagerAdapter.setData(userList);
        mGiftGuestPagerAdapter.setSelectedUser(selectedUser);
        mGiftGuestPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 设置被选中的用户
     *
     * @param selectedUser 被选中的主播
     */
    public void setSelectedUser(User selectedUser)
    {
        // Sets the selection without notifying the adapter, unlike setUsers.
        mGiftGuestPagerAdapter.setSelectedUser(selectedUser);
    }

    /**
     * 屏幕旋转后dismiss掉窗口
     */
    public void onScreenChanged()
    {
        if (mGuestPopupWindow != null && mGuestPopupWindow.isShowing())
        {
            mGuestPopupWindow.dismiss();
        }
        mGuestPopupWindow = null;
    }

    /**
     * 显示打赏的主播选择列表
     */
    public void showGuestPopupWindow(View pagerWrapper, boolean isLand)
    {
        // Works as a toggle: a call while the dialog is showing closes it.
        if (mGuestPopupWindow != null && mGuestPopupWindow.isShowing())
        {
            dismissGuestPopupWindow();
        } else
        {
            // With fewer than two hosts there is nothing to choose, so no dialog appears.
            if (mGiftGuestPagerAdapter.getCount() < 2)
            {
                return;
            }
            if (mGuestPopupWindow == null)
            {
                int width = (int) UIUtil.dip2px(pagerWrapper.getContext(), 105);
                int height = (int) UIUtil.dip2px(pagerWrapper.getContext(), 120);
                int[] locations = new int[2];
                pagerWrapper.getLocationOnScreen(locations);
                mGuestPopupWindow = new Dialog(pagerWrapper.getContext(), R.style.Gift_Dialog);
                View root = View.inflate(pagerWrapper.getContext(), R.layout.layout_live_guest_more, null);
                ListView listview = (ListView) root.findViewById(R.id.listview);
                listview.setAdapter(mGiftGuestPagerAdapter);
                mGuestPopupWindow.setContentView(root);
                Window dialogWindow = mGuestPopupWindow.getWindow();
                dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = width;
                lp.height = height;
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.x = locations[0] + (int) UIUtil.dip2px(pagerWrapper.getContext(), 10);
                // Places the 105x120 dip dialog 10 dip right of the view's left edge, with its
                // bottom 8 dip below the view's top; in portrait the status bar height is also
                // subtracted, e.g. at density 2 a view top of 1500 and a 50 px status bar give y =
                // 1500 - 240 - 50 + 16 = 1226, while landscape gives 1276.
                lp.y = locations[1] - height - (isLand ? 0 : UIUtil.getStatusBarHeight(pagerWrapper.getContext())) + (int) (UIUtil.dip2px(pagerWrapper.getContext(), 8));
                dialogWindow.setAttributes(lp);
                // Both the back press and a touch outside the dialog close it.
                mGuestPopupWindow.setCancelable(true);
                mGuestPopupWindow.setCanceledOnTouchOutside(true);
            }
            mGuestPopupWindow.show();
        }
    }

    /**
     * 隐藏打赏的主播选择列表
     */
    public void dismissGuestPopupWindow()
    {
        if (mGuestPopupWindow != null && mGuestPopupWindow.isShowing())
        {
            mGuestPopupWindow.dismiss();
        }
    }
}
