/*
 * Quantity picker whose rows show the quantity and name, highlighting the row that is the same
 * instance as mSelectedItem. Taps go to the listener, and both setters refresh the list.
 */
package com.jalvazo.start.ui.live.adapter;

import com.jalvazo.start.ui.live.model.GiftQuantityItem;

import java.util.List;

/**
 * 礼物数量选择列表：每行“数量 名称”，选中项高亮。
 */
public class GiftNumberAdapter extends SelectableTextAdapter<GiftQuantityItem> {

    private final OnQuantityItemClickListener mListener;
    private GiftQuantityItem mSelectedItem;

    public GiftNumberAdapter(OnQuantityItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<GiftQuantityItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setSelectedItem(GiftQuantityItem item) {
        mSelectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    protected CharSequence getText(GiftQuantityItem item) {
        // For example, quantity 10 with name "x" shows "10 x".
        return item.getQuantity() + " " + item.getName();
    }

    @Override
    protected boolean isSelected(GiftQuantityItem item) {
        // Compares by identity, so the selected item must be the very instance held in the list;
        // an equal copy is not highlighted.
        return item == mSelectedItem;
    }

    @Override
    protected void onItemClick(GiftQuantityItem item) {
        if (mListener != null) {
            mListener.onQuantityItemClick(item);
        }
    }

    public interface OnQuantityItemClickListener {
        void onQuantityItemClick(GiftQuantityItem item);
    }
}
