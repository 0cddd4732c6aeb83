package com.jalvazo.start.ui.live.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.model.GiftQuantityItem;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物数量选择列表：每行“数量 名称”，选中项高亮。
 */
public class GiftNumberAdapter extends BaseAdapter {

    private final OnQuantityItemClickListener mListener;
    private final List<GiftQuantityItem> mItems = new ArrayList<>();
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
    public int getCount() {
        return mItems.size();
    }

    @Override
    public GiftQuantityItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(parent.getContext());
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) UIUtil.dip2px(parent.getContext(), 30)));
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
        }
        final GiftQuantityItem item = getItem(position);
        view.setText(item.getQuantity() + " " + item.getName());
        view.setTextColor(item == mSelectedItem ? parent.getResources().getColor(R.color.main_color) : Color.WHITE);
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onQuantityItemClick(item);
            }
        });
        return view;
    }

    public interface OnQuantityItemClickListener {
        void onQuantityItemClick(GiftQuantityItem item);
    }
}
