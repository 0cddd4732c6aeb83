/*
 * Shows WithSameOrgAnchor entries in a RecyclerView and opens each entry's link when its row is
 * tapped. setData replaces the adapter's own list, and onBindViewHolder fills the nickname,
 * nobility role, level and avatar from it. The view holder's click handler reads the same list by
 * layout position to get the href, which it passes to SchemeManager together with the adapter's
 * context.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.databinding.ItemRelatedAnchorsBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.model.WithSameOrgAnchor;
import com.jalvazo.start.util.ImageLoadUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RelatedAnchorsAdapter extends RecyclerView.Adapter<RelatedAnchorsAdapter.RelatedAnchorsViewHolder> {
    private Context mContext;
    /**
     * Owned list, created empty in the constructor and refilled by setData, so it is never null.
     */
    private List<WithSameOrgAnchor> mWithSameOrgAnchors;

    public RelatedAnchorsAdapter(Context context) {
        this.mContext = context;
        this.mWithSameOrgAnchors = new ArrayList<>();
    }

    public void setData(List<WithSameOrgAnchor> withSameOrgAnchors) {
        // Clears the list and then copies the given items. Later changes to the caller's list do
        // not reach the rows until the next setData.
        this.mWithSameOrgAnchors.clear();
        this.mWithSameOrgAnchors.addAll(withSameOrgAnchors);
        notifyDataSetChanged();
    }


    @Override
    public RelatedAnchorsAdapter.RelatedAnchorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRelatedAnchorsBinding binding = ItemRelatedAnchorsBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new RelatedAnchorsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RelatedAnchorsAdapter.RelatedAnchorsViewHolder holder, int position) {
        WithSameOrgAnchor anchor = mWithSameOrgAnchors.get(position);
        holder.mItemRelatedAnchorsBinding.setNickName(anchor.getAnchorNickName());
        holder.mItemRelatedAnchorsBinding.setNobilityRole(anchor.getNobilityRole());
        ImageLoadUtil.loadUserAvatar56(holder.mItemRelatedAnchorsBinding.ivAvatar, anchor.getAnchorAvatar());
        holder.mItemRelatedAnchorsBinding.setLevel(anchor.getAnchorLevel());
    }

    @Override
    public int getItemCount() {
        return mWithSameOrgAnchors.size();
    }

    /**
     * Non-static inner class, so it can read the enclosing adapter's list and context.
     */
    public class RelatedAnchorsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemRelatedAnchorsBinding mItemRelatedAnchorsBinding;

        public RelatedAnchorsViewHolder(ItemRelatedAnchorsBinding itemRelatedAnchorsBinding) {
            super(itemRelatedAnchorsBinding.getRoot());
            mItemRelatedAnchorsBinding = itemRelatedAnchorsBinding;
            // One listener is registered per holder when it is created. The row it acts on is
            // resolved at click time, not bind time, so a recycled holder opens its current
            // anchor.
            mItemRelatedAnchorsBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String href = null;
            try {
                // getLayoutPosition can be out of range, for example NO_POSITION (-1) when the
                // holder is not laid out. The exception is then printed and href stays null, so
                // the tap does nothing.
                href = mWithSameOrgAnchors.get(getLayoutPosition()).getHref();
            } catch (Exception e){
                e.printStackTrace();
            }
            // Null or empty links are skipped.
            if (!StringUtil.isNullorEmpty(href)) {
                SchemeManager.getInstance().jumpToActivity(mContext, href);
            }
        }
    }
}
