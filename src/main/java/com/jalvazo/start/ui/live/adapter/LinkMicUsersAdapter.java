/*
 * RecyclerView list of users waiting to link mic, each row showing nobility role, avatar and
 * nickname. Every row has the link button, but it is visible only when the adapter was built for
 * the anchor. A tap hands the row's current user to the callback. The callback is read at click
 * time, so it may be set or replaced after creation.
 */
package com.jalvazo.start.ui.live.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemUerLinkMicBinding;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦申请用户列表。主播端每项有“连线”按钮，观众端只显示用户。
 */
public class LinkMicUsersAdapter extends RecyclerView.Adapter<LinkMicUsersAdapter.ViewHolder> {

    private final boolean mIsAnchor;
    private final List<User> mUsers = new ArrayList<>();
    /**
     * Null until setCallBack is called; taps do nothing while it is null.
     */
    private ItemLinkMicCallBack mCallBack;

    public LinkMicUsersAdapter(boolean isAnchor) {
        mIsAnchor = isAnchor;
    }

    /**
     * A null list clears the rows; every set triggers a full refresh.
     */
    public void setData(List<User> users) {
        mUsers.clear();
        if (users != null) {
            mUsers.addAll(users);
        }
        notifyDataSetChanged();
    }

    public void setCallBack(ItemLinkMicCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUerLinkMicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_uer_link_mic, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        User user = mUsers.get(position);
        holder.mBinding.setNobilityRole(user.getNobilityRole());
        // The avatar is loaded through ImageLoadUtil rather than through the binding, so it is set
        // straight on the view on every bind.
        ImageLoadUtil.loadUserAvatar56(holder.mBinding.ivUserAvatar, user.getAvatarUrl());
        holder.mBinding.tvUserNickname.setText(user.getNickname());
        // Non-anchor rows get GONE, so the hidden button takes no space.
        holder.mBinding.tvLinkMic.setVisibility(mIsAnchor ? View.VISIBLE : View.GONE);
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ItemUerLinkMicBinding mBinding;

        ViewHolder(ItemUerLinkMicBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Text and listener do not depend on the row, so they are set once per holder; the
            // user is looked up by position when tapped.
            mBinding.tvLinkMic.setText(R.string.link_mic_agree);
            mBinding.tvLinkMic.setOnClickListener(v -> {
                // Takes the position at click time, so a holder reused for another row passes the
                // right user; NO_POSITION is ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mCallBack != null) {
                    mCallBack.onUserLinkMic(mUsers.get(position));
                }
            });
        }
    }

    public interface ItemLinkMicCallBack {
        void onUserLinkMic(User user);
    }
}
