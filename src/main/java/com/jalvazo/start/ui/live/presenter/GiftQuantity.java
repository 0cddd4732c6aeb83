/*
 * Runs the gift quantity picker: named quantities loaded from a string resource, a small dialog
 * anchored above a view that lists them, and the quantity label in the gift panel binding. Picking
 * an entry, from the list or from code, updates the label and the adapter selection and closes the
 * dialog; getQuantity then reports the chosen amount. The binding must be set before any
 * selection, because selection writes to it.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentGiftBinding;
import com.jalvazo.start.ui.live.adapter.GiftNumberAdapter;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftQuantityItem;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftQuantity implements GiftNumberAdapter.OnQuantityItemClickListener {
    /**
     * Built lazily on first show and then reused, so its position is computed only once.
     * setFragmentGiftBinding clears it so the next show rebuilds it.
     */
    private Dialog mQuantityPopupWindow;
    private FragmentGiftBinding mFragmentGiftBinding;
    private Gift mSelectGift;
    private GiftQuantityItem mGiftQuantityItem;
    private Activity mActivity;
    private GiftNumberAdapter mGiftNumberAdapter;
    private List<GiftQuantityItem> mQuantitylist;

    public GiftQuantity(Activity activity, FragmentGiftBinding fragmentGiftBinding) {
        mActivity = activity;
        setFragmentGiftBinding(fragmentGiftBinding);
        mGiftNumberAdapter = new GiftNumberAdapter(this);
        // The array alternates name and quantity. Size rounds down, so an odd trailing name is
        // dropped. A quantity that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        String[] datas = activity.getResources().getStringArray(R.array.live_gift_quantity);
        int size = datas.length / 2;
        mQuantitylist = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GiftQuantityItem item = new GiftQuantityItem();
            item.setName(datas[i * 2]);
            item.setQuantity(Integer.valueOf(datas[i * 2 + 1]));
            mQuantitylist.add(item);
        }
        mGiftNumberAdapter.setData(mQuantitylist);
        
        // Starts with the first entry selected, so the array needs at least one pair.
        onQuantityItemClick(mQuantitylist.get(0));
    }

    public void setFragmentGiftBinding(FragmentGiftBinding mFragmentGiftBinding) {
        this.mFragmentGiftBinding = mFragmentGiftBinding;
        // A dialog built for the old binding is closed and discarded.
        if (mQuantityPopupWindow != null && mQuantityPopupWindow.isShowing()) {
            mQuantityPopupWindow.dismiss();
        }
        mQuantityPopupWindow = null;
    }

    public void setSelectGift(Gift selectGift, boolean isItemPositionChanged) {
        this.mSelectGift = selectGift;
        // When the gift's position changed, the quantity resets to the first entry.
        if (isItemPositionChanged)
            onQuantityItemClick(mQuantitylist.get(0));
        giftSwitched();
    }

    private void giftSwitched() {
        // Quantity controls are enabled and highlighted only for gifts that allow combo.
        boolean isCombo = false;
        if (mSelectGift != null && mSelectGift.isCanCombo())
            isCombo = true;
        mFragmentGiftBinding.tvGiftNumber.setEnabled(isCombo);
        mFragmentGiftBinding.tvGiftNumber.setTextColor(mActivity.getResources().getColor(isCombo ? R.color.main_color : R.color.text_8d8d8d));
        mFragmentGiftBinding.rlNumberLeft.setEnabled(isCombo);
        mFragmentGiftBinding.ivGiftArrow.setImageResource(isCombo ? R.drawable.shuliang_ : R.drawable.shuliang_a);
    }

    public void showQuantityPopupWindow(View parent, boolean isHorizontal) {
        // Acts as a toggle: a showing dialog is closed; otherwise the dialog opens only for a
        // selected gift that allows combo.
        if (mQuantityPopupWindow != null && mQuantityPopupWindow.isShowing()) {
            dismissQuantityPopupWindow();
        } else if (mSelectGift != null && mSelectGift.isCanCombo()) {
            if (mQuantityPopupWindow == null) {
                View view = View.inflate(parent.getContext(), R.layout.layout_live_guest_more, null);
                ListView listview = (ListView) view.findViewById(R.id.listview);
                listview.setAdapter(mGiftNumberAdapter);
                int height = (int) UIUtil.dip2px(parent.getContext(), 150);
                int width = (int) UIUtil.dip2px(parent.getContext(), 105);
                // The dialog is centred on the anchor's right edge, plus 1 dp in horizontal layout
                // or 10 dp in vertical, and its bottom sits at the anchor's top, less the status
                // bar in vertical layout. For example, at density 1 an anchor at x 100 with width
                // 60 gives x = 100 + 60 - 52 + 10 = 118.
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                mQuantityPopupWindow = new Dialog(parent.getContext(), R.style.Gift_Dialog);
                mQuantityPopupWindow.setContentView(view);
                Window dialogWindow = mQuantityPopupWindow.getWindow();
                dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = width; // 宽度
                lp.height = height; // 高度
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.x = location[0] + parent.getWidth() - width / 2 + (int) UIUtil.dip2px(parent.getContext(), isHorizontal ? 1 : 10); // 新位置X坐标
                lp.y = location[1] - height - (isHorizontal ? 0 : UIUtil.getStatusBarHeight(parent.getContext())); // 新位置Y坐标
                dialogWindow.setAttributes(lp);
                mQuantityPopupWindow.setCancelable(true);
                mQuantityPopupWindow.setCanceledOnTouchOutside(true);
            }
            mQuantityPopupWindow.show();
        }
    }

    public void dismissQuantityPopupWindow() {
        if (mQuantityPopupWindow != null && mQuantityPopupWindow.isShowing()) {
            mQuantityPopupWindow.dismiss();
        }
    }

    @Override
    public void onQuantityItemClick(GiftQuantityItem item) {
        mGiftQuantityItem = item;
        mGiftNumberAdapter.setSelectedItem(item);
        mFragmentGiftBinding.tvGiftNumber.setText(String.valueOf(item.getQuantity()));
        dismissQuantityPopupWindow();
    }

    public int getQuantity() {
        // Falls back to 1 when nothing is selected.
        return mGiftQuantityItem != null ? mGiftQuantityItem.getQuantity() : 1;
    }
}
