/*
 * Lists red-packet receivers in an AdapterView, one data-binding row per receiver showing the
 * user, avatar, received amount with an optional content name, and a luckiest marker. setData
 * swaps in the caller's list and refreshes, while getCount and getItem read that same list and
 * treat null as empty.
 */
package com.jalvazo.start.ui.live.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemRedpacketDetailBinding;
import com.jalvazo.start.ui.live.model.RedpacketReceiverInfo;
import com.jalvazo.start.util.ImageLoadUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

public class RedpacketsDetailAdapter extends BaseAdapter {
    private List<RedpacketReceiverInfo> mDatas;

    public void setData(List<RedpacketReceiverInfo> data) {
        // The list reference is kept as given, not copied, so the caller's later edits show up on
        // the next refresh.
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas!=null ? mDatas.size() : 0;
    }

    @Override
    public RedpacketReceiverInfo getItem(int position) {
        return mDatas!=null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRedpacketDetailBinding itemBinding;
        // A new row stores its binding in the view tag, so a recycled convertView reuses it
        // without inflating again.
        if (convertView==null) {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_redpacket_detail,parent,false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        }else {
            itemBinding = (ItemRedpacketDetailBinding) convertView.getTag();
        }
        RedpacketReceiverInfo info = getItem(position);
        itemBinding.setUser(info.getUserInfo());
        ImageLoadUtil.loadUserAvatar30(itemBinding.ivAvatar,info.getUserInfo().getAvatarUrl());
        // The text is the formatted receive string for getAcceptNum with getContName appended, or
        // nothing appended when that name is null or empty.
        itemBinding.tvAmount.setText(
                new StringBuilder(parent.getResources().getString(R.string.redbag_receive_amount, info.getAcceptNum()))
                .append(StringUtil.isNullorEmpty(info.getContName()) ? "" : info.getContName())
                .toString());
        // INVISIBLE rather than GONE keeps the marker's space in the row layout when the receiver
        // is not the luckiest.
        itemBinding.tvBest.setVisibility(info.isLuckiest() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

}
