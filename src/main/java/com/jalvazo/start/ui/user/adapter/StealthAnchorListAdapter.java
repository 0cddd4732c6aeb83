/*
 * Lists anchors in a RecyclerView, each row with a switch for the hide setting. Tapping a row
 * opens ArtistHomeActivity for that anchor's id. Toggling a switch sends the new state through a
 * new ContributionStealthPresenter, with the adapter as its callback. onContributionStealthStatus
 * then updates the hide flag of the matching item in the shared list.
 */
package com.jalvazo.start.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemContributionStealthAnchorBinding;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.user.model.StealthUser;
import com.jalvazo.start.ui.user.presenter.ContributionStealthPresenter;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class StealthAnchorListAdapter extends RecyclerView.Adapter<StealthAnchorListAdapter.MyViewHolder> implements ContributionStealthPresenter.IContributionStealthCallback {

    private List<StealthUser> mUserList = new ArrayList<>();
    private Context mContext;

    public StealthAnchorListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept as given, not copied; null is allowed because getItemCount returns 0 for
     * it.
     */
    public void setData(List<StealthUser> userList) {
        mUserList = userList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_contribution_stealth_anchor, parent, false));
    }

    @Override
    public int getItemCount() {
        return mUserList != null ? mUserList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StealthUser item = mUserList.get(position);
        holder.itemBinding.setNickname(item.getNickname());
        holder.itemBinding.setNobilityRole(item.getNobilityRole());
        holder.itemBinding.setLevelInfo(item.getUserReputationInfo());
        // The listener is removed before setChecked, so restoring the stored state on a recycled
        // row does not fire onCheckedChanged and send a request; it is attached again after
        // binding.
        holder.itemBinding.openSwitch.setOnCheckedChangeListener(null);
        holder.itemBinding.openSwitch.setChecked(item.isHide());

        ImageLoadUtil.loadUserAvatar35(holder.itemBinding.ivUserHead, item.getAvatarUrl());
        holder.itemBinding.openSwitch.setOnCheckedChangeListener(holder);
    }

     public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
             CompoundButton.OnCheckedChangeListener {
        private ItemContributionStealthAnchorBinding itemBinding;

        public MyViewHolder(ItemContributionStealthAnchorBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            itemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current position at click time, which is then used
            // to look up the item.
            StealthUser userBean = mUserList.get(getLayoutPosition());
            Intent intent = new Intent(mContext, ArtistHomeActivity.class);
            intent.putExtra("userId", userBean.getId());
            mContext.startActivity(intent);
        }
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             StealthUser userBean = mUserList.get(getLayoutPosition());
             // A new presenter is made for each toggle, with the adapter as the callback for the
             // result.
             ContributionStealthPresenter presenter = new ContributionStealthPresenter(itemView.getContext(),
                     StealthAnchorListAdapter.this);
             presenter.buy(userBean.getId(), isChecked, 0);
         }
     }

    @Override
    public void onContributionStealthStatus(String anchorId, int status) {
        if (mUserList != null) {
            for (StealthUser stealthUser: mUserList) {
                if (TextUtils.equals(stealthUser.getId(), anchorId)) {
                    stealthUser.setHide(status == 2);
                    // Stops at the first item with a matching id.
                    break;
                }
            }
        }
    }
}
