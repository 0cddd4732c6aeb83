/*
 * Shows blocked users in a RecyclerView and lets each row either open that user's home screen or
 * ask BlackListPresenter to unblock them. The adapter keeps its own copy of the users: setData
 * replaces it, and addData appends and announces only the inserted range. A delete tap builds a
 * presenter, registers this adapter as its listener and sends the current user's id with the row's
 * id. removeBlackListSuccess then finds the row by id and removes it, and when the list is empty
 * inside MyRoomBlackListActivity it tells that activity.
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

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemBlackListBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.user.MyRoomBlackListActivity;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.presenter.BlackListPresenter;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder> implements BlackListPresenter.IRemoveBlackListListen {
    private Context mContext;
    /**
     * Rows are copied in from the caller's list, so later changes to that list do not alter what
     * is shown until setData or addData is called again.
     */
    private List<User> mUserList = new ArrayList<>();

    public BlackListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list keeps the current rows but still triggers a full refresh.
     */
    public void setData(List<User> userList) {
        if (userList != null) {
            mUserList.clear();
            mUserList.addAll(userList);
        }
        notifyDataSetChanged();
    }

    public void addData(List<User> userList) {
        int curSize = mUserList.size();
        int addSize = 0;
        if (userList != null) {
            mUserList.addAll(userList);
            addSize = userList.size();
        }
        // The range starts at the old size, so with 3 existing rows and 2 new ones, rows 3 and 4
        // are announced; with null input the count is 0.
        notifyItemRangeInserted(curSize, addSize);
    }

    @Override
    public BlackListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBlackListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_black_list, parent, false);
        return new BlackListViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }

    @Override
    public void onBindViewHolder(BlackListViewHolder holder, int position) {
        User user = mUserList.get(position);
        holder.mItemBlackListBinding.setNickName(user.getNickname());
        ImageLoadUtil.loadUserAvatar35(holder.mItemBlackListBinding.ivUserHead, user.getAvatarUrl());
    }

    public class BlackListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemBlackListBinding mItemBlackListBinding;

        public BlackListViewHolder(ItemBlackListBinding binding) {
            super(binding.getRoot());
            mItemBlackListBinding = binding;
            mItemBlackListBinding.getRoot().setOnClickListener(this);
            mItemBlackListBinding.tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION while a removal or refresh is pending, and reading
            // the list with it would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String userId = mUserList.get(position).getUserID();
            if (v == mItemBlackListBinding.tvDelete) {
                BlackListPresenter presenter = new BlackListPresenter(mContext);
                presenter.setRemoveBlackListListen(BlackListAdapter.this);
                presenter.removeBlackList(UserInfoManager.getManager(mContext).getUserId(), userId);
            } else {
                Intent intent = new Intent(mContext, ArtistHomeActivity.class);
                intent.putExtra("userId", userId);
                mContext.startActivity(intent);
            }
        }
    }


    /**
     * The row is found by user id rather than by the tapped position, since rows may have moved
     * between the request and this callback; an id no longer in the list removes nothing.
     */
    @Override
    public void removeBlackListSuccess(String userId) {
        int position = - 1;
        for (int i = 0; i < mUserList.size(); i++) {
            if (TextUtils.equals(mUserList.get(i).getUserID(), userId)) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            mUserList.remove(position);
            notifyItemRemoved(position);
        }
        // This check runs even when no row matched, so an already empty list still reports to the
        // activity.
        if (mUserList.size() == 0 && mContext instanceof MyRoomBlackListActivity) {
            ((MyRoomBlackListActivity) mContext).blackListHadRemoveToNull();
        }
    }

    @Override
    public void removeBlackListFailure(String info) {
        Toast.makeText(mContext, info, 0).show();
    }
}
