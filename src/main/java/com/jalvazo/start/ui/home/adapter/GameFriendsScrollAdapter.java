/*
 * Shows a scrolling row of game-friend avatars from its own copy of a GameFriendBean list. The
 * binding gets a person flag from the room type and the game-name image URL. An optional
 * OnItemClickListener receives the room type and URL when an avatar with a non-empty URL is
 * tapped. setDataList replaces the whole list and redraws it.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutItemGamefriendBinding;
import com.jalvazo.start.ui.home.model.GameFriendBean;
import com.jalvazo.start.util.ImageLoadUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GameFriendsScrollAdapter extends RecyclerView.Adapter<GameFriendsScrollAdapter.ViewHold> {
    private List<GameFriendBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public GameFriendsScrollAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * The caller's list is copied into mDatas, so later changes to the passed list are not seen
     * here. Clearing first means a call always replaces the data and never appends.
     */
    public void setDataList(List<GameFriendBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutItemGamefriendBinding layoutItemGamefriendBinding = DataBindingUtil.inflate(LayoutInflater.from
                (mContext), R.layout.layout_item_gamefriend, parent, false);
        ViewHold viewHold = new ViewHold(layoutItemGamefriendBinding);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        GameFriendBean type = mDatas.get(position);
        ImageLoadUtil.loadUserAvatar56(holder.mGamebBinding.ivGameImg, type.getAvatarUrl());
        // Room type 4 is the only value that sets the person flag.
        if (4 == type.getRoomType()) {
            holder.mGamebBinding.setIsperson(true);
        } else {
            holder.mGamebBinding.setIsperson(false);
        }
        holder.mGamebBinding.setGamenameurl(type.getGameNameUrl());

        // The listener is attached only when a listener is registered and the item has a URL.
        // Otherwise it is removed, so a recycled view cannot keep a click handler from an earlier
        // item.
        if (mOnItemClickListener != null && !StringUtil.isNullorEmpty(type.getUrl())) {
            holder.mGamebBinding.ivGameImg.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, type.getRoomType(), type.getUrl());
            });
        } else {
            holder.mGamebBinding.ivGameImg.setOnClickListener(null);
        }

        // Pending binding values are applied now rather than on the next frame, so a recycled row
        // does not briefly show the old item's values.
        holder.mGamebBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int gameType, String url);
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        private final LayoutItemGamefriendBinding mGamebBinding;

        public ViewHold(LayoutItemGamefriendBinding gamebBinding) {
            super(gamebBinding.getRoot());
            mGamebBinding = gamebBinding;
        }
    }

}
