/*
 * Shows a RecyclerView list of users, each row with a nickname, level, guard days, nobility role,
 * avatar and a follow button. addDatas either replaces the rows or appends a page of FansUserBean,
 * and onBindViewHolder copies each bean's fields into a data-bound row. Tapping the button sends a
 * follow or unfollow through a new FollowPresenter; its callback then calls updateList, which sets
 * the follow flag and redraws. Tapping the row opens ArtistHomeActivity for that user.
 */
package com.jalvazo.start.ui.artist.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutGuardListItemBinding;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each follow tap gets its own callback, which updates the matching rows by user id.
 */
public class UserGuardListAdapter extends RecyclerView.Adapter<UserGuardListAdapter.MyViewHolder> {

    private List<FansUserBean> mItems = new ArrayList<>();
    /**
     * Starts as true and is read only in the holder constructor. A change affects only holders
     * created afterwards, and the notifyDataSetChanged below rebinds rows without re-running that
     * check.
     */
    private boolean mIsSelf = true;  //是否是自己主页

    public void setIsSelf(boolean isSelf) {
        this.mIsSelf = isSelf;
        notifyDataSetChanged();
    }

    /**
     * With isRefresh true the old rows are dropped first, even if the new list is null or empty,
     * which leaves the list empty. With false the rows are appended: 20 existing plus 20 new gives
     * 40.
     */
    public void addDatas(List<FansUserBean> resultList, boolean isRefresh) {
        if (isRefresh) {
            mItems.clear();
        }
        if (resultList != null && resultList.size() > 0) {
            mItems.addAll(resultList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutGuardListItemBinding itemBinding = LayoutGuardListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FansUserBean itemBean = mItems.get(position);
        // The button's selected state and the binding's followed flag both come from the bean, so
        // a recycled row shows this user's state rather than the previous user's.
        holder.itemBinding.btnFollow.setSelected(itemBean.isFollowed());
        holder.itemBinding.setFollowed(itemBean.isFollowed());
        holder.itemBinding.setNickname(itemBean.getNickname());
        holder.itemBinding.setLevelInfo(itemBean.getUserReputationInfo());
        // The guard day count is formatted into the guard_time string resource.
        holder.itemBinding.setGuardTime(holder.itemView.getContext().getString(R.string.guard_time, itemBean.getGuardDays()));
        holder.itemBinding.setNobilityRole(itemBean.getNobilityRole());
        ImageLoadUtil.loadUserAvatar35(holder.itemBinding.ivUserHead, itemBean.getAvatarUrl());
    }

    /**
     * Updates every row with this id, so a user listed twice changes in both rows. Each row's id
     * is the receiver of equals, so it must not be null.
     */
    private void updateList(String userId, boolean addFollow) {
        for (FansUserBean user : mItems) {
            if (user.getId().equals(userId)) {
                user.setFollowed(addFollow);
            }
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LayoutGuardListItemBinding itemBinding;

        public MyViewHolder(LayoutGuardListItemBinding itemBiding) {
            super(itemBiding.getRoot());
            this.itemBinding = itemBiding;
            if (!mIsSelf) {  //如果不是自己，隐藏关注按钮
                itemBiding.btnFollow.setVisibility(View.GONE);
            }
            // One listener serves both the button and the whole row; onClick tells them apart by
            // the view it receives.
            itemBiding.btnFollow.setOnClickListener(this);
            itemBiding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current place in the laid-out list, which picks
            // the bean under the tap.
            FansUserBean itemBean = mItems.get(getLayoutPosition());
            if (itemBinding.btnFollow == v) { //关注按钮
                // Each request updates the user it was made for.
                final String id = itemBean.getId();
                FollowPresenter presenter = new FollowPresenter(itemView.getContext(), new FollowPresenter.IFollowCallback() {
                    @Override
                    public void followed() {
                        updateList(id, true);
                    }

                    @Override
                    public void unfollowed() {
                        updateList(id, false);
                    }

                    @Override
                    public void isFollowed(boolean isFollowed) {
                    }
                });
                // The direction comes from the bean's stored follow flag at tap time.
                if (itemBean.isFollowed()) {  //已关注
                    presenter.unfollow(id);
                } else {   //未关注
                    presenter.follow(id);
                }
            } else if (itemBinding.getRoot() == v) {
                Intent intent = new Intent(itemView.getContext(), ArtistHomeActivity.class);
                // The tapped user's id is passed under the extra key userId.
                intent.putExtra("userId", itemBean.getId());
                itemView.getContext().startActivity(intent);
            }
        }
    }

}
