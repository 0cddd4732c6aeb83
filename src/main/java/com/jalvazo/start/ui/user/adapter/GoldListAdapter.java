/*
 * Fills a ListView with coin entries of any IBaseCoin type, binding each row's icon, texts and
 * button look through a data-bound item layout. setData keeps the caller's list itself rather than
 * a copy, and a null list shows no rows.
 */
package com.jalvazo.start.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutMyGoldListItemBinding;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.ui.user.model.UserBindInfo;

import java.util.List;

public class GoldListAdapter extends BaseAdapter {

    private Context mContext;
    private List<? extends IBaseCoin> mList;

    public GoldListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<? extends IBaseCoin> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public IBaseCoin getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutMyGoldListItemBinding binding;
        // A new row stores its binding as the view tag so recycled rows can reuse it without
        // looking up their views again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.layout_my_gold_list_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutMyGoldListItemBinding) convertView.getTag();
        }
        IBaseCoin item = getItem(position);

        binding.ivGoodIcon.setImageResource(item.getGoodIconResourceId());

        binding.setNum(item.getExchangeInfo());
        binding.setRmb(item.getCostInfo());
        binding.setDes(item.getExtraInfo());

        // A resource id of zero or less leaves the button's existing background, which on a
        // recycled row is whatever the previous item set.
        if (item.getButtonBgResourceId() > 0) {
            binding.tvButton.setBackgroundResource(item.getButtonBgResourceId());
        }
        // Only UserBindInfo items recolor the button text, grey when already bound and white
        // otherwise; other types keep whatever color the recycled row had.
        if (item instanceof UserBindInfo) {
            UserBindInfo bindInfo = (UserBindInfo) item;
            binding.tvButton.setTextColor(mContext.getResources().getColor(bindInfo.getBinding() ? R.color.text_8d8d8d : R.color.text_white_main));
        }

        return convertView;
    }
}
