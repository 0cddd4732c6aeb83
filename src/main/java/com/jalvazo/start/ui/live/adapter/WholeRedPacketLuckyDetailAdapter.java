/*
 * Lists red-packet receivers in a RecyclerView, each row showing the avatar, nickname, money,
 * content type name and a luckiest marker from a GlobalRedPackLuckyReceiver. setData copies the
 * receivers into the adapter's own list and refreshes. onBindViewHolder reads that list by
 * position and writes the values into the row binding that LuckyDetailViewHolder holds.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.databinding.ItemWholeRedPacketLuckyDetailBinding;
import com.jalvazo.start.ui.live.model.GlobalRedPackLuckyReceiver;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class WholeRedPacketLuckyDetailAdapter extends RecyclerView.Adapter<WholeRedPacketLuckyDetailAdapter.LuckyDetailViewHolder> {

    /**
     * Initialised at declaration, so getItemCount returns 0 before the first setData instead of
     * failing.
     */
    private List<GlobalRedPackLuckyReceiver> mGlobalRedPackLuckyReceivers = new ArrayList<>();
    private Context mContext;

    public WholeRedPacketLuckyDetailAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GlobalRedPackLuckyReceiver> redPackLuckyReceivers) {
        // Clearing before copying makes each call replace the rows rather than append to them. The
        // caller's list object is not kept.
        mGlobalRedPackLuckyReceivers.clear();
        mGlobalRedPackLuckyReceivers.addAll(redPackLuckyReceivers);
        notifyDataSetChanged();
    }

    @Override
    public LuckyDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWholeRedPacketLuckyDetailBinding dataBinding = ItemWholeRedPacketLuckyDetailBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new LuckyDetailViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(LuckyDetailViewHolder holder, int position) {
        GlobalRedPackLuckyReceiver redPackLuckyReceiver = mGlobalRedPackLuckyReceivers.get(position);
        // The avatar and the nickname both come from the receiver's getUserInfo.
        ImageLoadUtil.loadUserAvatar35(holder.mItemWholeRedPacketLuckyDetailBinding.ivAvatar, redPackLuckyReceiver.getUserInfo().getAvatarUrl());
        holder.mItemWholeRedPacketLuckyDetailBinding.setNickName(redPackLuckyReceiver.getUserInfo().getNickname());
        holder.mItemWholeRedPacketLuckyDetailBinding.setRedPacketGetMount(redPackLuckyReceiver.getMoney());
        holder.mItemWholeRedPacketLuckyDetailBinding.setRedPacketGetType(redPackLuckyReceiver.getContTypeName());
        // GONE removes the marker's space entirely for receivers who are not the luckiest.
        holder.mItemWholeRedPacketLuckyDetailBinding.tvBest.setVisibility(redPackLuckyReceiver.isLuckiest() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mGlobalRedPackLuckyReceivers.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can set values and reach tvBest directly.
     */
    class LuckyDetailViewHolder extends RecyclerView.ViewHolder {
        private ItemWholeRedPacketLuckyDetailBinding mItemWholeRedPacketLuckyDetailBinding;

        public LuckyDetailViewHolder(ItemWholeRedPacketLuckyDetailBinding dataBinding) {
            super(dataBinding.getRoot());
            this.mItemWholeRedPacketLuckyDetailBinding = dataBinding;
        }
    }
}
