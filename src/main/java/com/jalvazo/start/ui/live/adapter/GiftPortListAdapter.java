/*
 * Grid for one page of the portrait gift panel. GiftItemHelper, created with the landscape flag
 * false, holds the gifts, inflates cells and draws each one against mSelectGift; this adapter only
 * passes calls through. setSelectGift redraws every cell on the page.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.databinding.LayoutGiftItemBinding;
import com.jalvazo.start.ui.live.GiftItemHelper;
import com.jalvazo.start.ui.live.model.Gift;

import java.util.List;

/**
 * 竖屏礼物面板中一页的礼物格子。
 */
public class GiftPortListAdapter extends BaseAdapter {

    private final GiftItemHelper mGiftItemHelper;
    private Gift mSelectGift;

    public GiftPortListAdapter(Context context) {
        mGiftItemHelper = new GiftItemHelper(context, false);
    }

    public void setData(List<Gift> gifts) {
        mGiftItemHelper.setData(gifts);
        notifyDataSetChanged();
    }

    public void setSelectGift(Gift selectGift) {
        mSelectGift = selectGift;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGiftItemHelper.getItemCount();
    }

    @Override
    public Gift getItem(int position) {
        return mGiftItemHelper.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the binding it was given when GiftItemHelper created it; only new
        // cells are created by the helper.
        LayoutGiftItemBinding binding = convertView == null ? mGiftItemHelper.getView(parent)
                : DataBindingUtil.<LayoutGiftItemBinding>getBinding(convertView);
        // The helper draws the highlight by comparing each gift with mSelectGift on every call.
        mGiftItemHelper.updateGiftItem(binding, getItem(position), mSelectGift);
        return binding.getRoot();
    }
}
