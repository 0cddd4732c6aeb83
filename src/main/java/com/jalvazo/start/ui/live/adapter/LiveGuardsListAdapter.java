/*
 * Shows a list of audience users as one data-bound row each and reports a tapped row's user to a
 * listener. The type passed to the constructor holds for the adapter's whole life. Type 1 marks
 * every bound user as guarding the anchor and keeps the separator line and time area visible,
 * while any other type hides both. setData swaps in a whole new list and refreshes every row.
 */
package com.jalvazo.start.ui.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.databinding.ItemLiveUserGuardBinding;
import com.jalvazo.start.ui.live.model.LiveAudenceUser;
import com.jalvazo.start.ui.user.model.User;

import java.util.List;

public class LiveGuardsListAdapter extends RecyclerView.Adapter<LiveGuardsListAdapter.ItemViewHolder> {
    private List<LiveAudenceUser> mDatas;

    private OnUserItemClickListener mClickListener;
    private int mType;

    public LiveGuardsListAdapter(OnUserItemClickListener mClickListener, int type) {
        mType = type;
        this.mClickListener = mClickListener;
    }

    public void setData(List<LiveAudenceUser> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveUserGuardBinding itemLiveBookGridItemBinding = ItemLiveUserGuardBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemLiveBookGridItemBinding, mType);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewDataBinding, int position) {
        LiveAudenceUser item = mDatas.get(position);
        // Sets the flag on the list's own model object, so the user stays marked after binding.
        if (mType == 1) {
            item.setGuardedAnchor(true);
        }
        viewDataBinding.guardBinding.setUser(item);
        viewDataBinding.guardBinding.setLevelInfo(item.getUserReputationInfo());
        viewDataBinding.guardBinding.executePendingBindings();
        // Offline users are drawn at half opacity.
        viewDataBinding.itemView.setAlpha(item.isOnline() ? 1f : 0.5f);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they carry no identity across data changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemLiveUserGuardBinding guardBinding;

        /**
         * These views are hidden once at creation because the type never changes, and bind never
         * shows them again.
         */
        public ItemViewHolder(ItemLiveUserGuardBinding binding, int itemType) {
            super(binding.getRoot());
            this.guardBinding = binding;
            this.guardBinding.getRoot().setOnClickListener(this);
            if (itemType != 1) {
                this.guardBinding.line.setVisibility(View.GONE);
                this.guardBinding.layoutTime.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                // Looks up the tapped user by its current layout position in the list held at
                // click time.
                mClickListener.onUserItemClick(mDatas.get(getLayoutPosition()));
            }
        }
    }

    public interface OnUserItemClickListener {
        void onUserItemClick(User user);
    }
}
