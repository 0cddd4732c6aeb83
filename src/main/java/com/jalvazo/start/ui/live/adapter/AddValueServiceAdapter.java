/*
 * RecyclerView adapter for a grid of service entries, each showing an icon loaded by Glide and a
 * name. setData replaces the adapter's own copy of the list and refreshes everything. A tap on a
 * row looks the item up by its current adapter position and opens its href through SchemeManager.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemDialogAddValueServiceBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.model.AddValueServiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务（特权栏目）网格：图标与名称，点击打开栏目的链接。
 */
public class AddValueServiceAdapter extends RecyclerView.Adapter<AddValueServiceAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The adapter's own list. setData copies entries into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private final List<AddValueServiceItem> mItems = new ArrayList<>();

    public AddValueServiceAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null argument clears the grid instead of failing.
     */
    public void setData(List<AddValueServiceItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDialogAddValueServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_dialog_add_value_service, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddValueServiceItem item = mItems.get(position);
        // Glide caches both the original and the transformed image on disk for each icon URL.
        Glide.with(mContext).load(item.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mIcon);
        holder.mName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIcon;
        final TextView mName;

        ViewHolder(ItemDialogAddValueServiceBinding binding) {
            super(binding.getRoot());
            // The views are looked up by id on the bound root, so both ids must exist in
            // item_dialog_add_value_service.
            mIcon = (ImageView) itemView.findViewById(R.id.iv_add_value_icon);
            mName = (TextView) itemView.findViewById(R.id.tv_add_value_name);
            // The listener is set once per holder and reads the position at tap time, so it
            // follows rebinding and moves. NO_POSITION, which occurs while an item is being
            // removed or before layout, is ignored, and so is an empty href.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && !TextUtils.isEmpty(mItems.get(position).getHref())) {
                    SchemeManager.getInstance().jumpToActivity(mContext, mItems.get(position).getHref());
                }
            });
        }
    }
}
