/*
 * Horizontal gift strip for landscape, backed by a RecyclerView. GiftItemHelper, created with the
 * landscape flag true, holds the gifts, inflates rows and draws each gift against mSelectGift. A
 * tap goes through the ViewHolder to the listener with the gift and its position. The caller then
 * passes the new and old positions to setSelectGift, so only those two rows are rebound.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalvazo.start.databinding.LayoutGiftItemBinding;
import com.jalvazo.start.ui.live.GiftItemHelper;
import com.jalvazo.start.ui.live.model.Gift;

import java.util.List;

/**
 * 横屏礼物列表（横向 RecyclerView）。
 */
public class GiftLandListAdapter extends RecyclerView.Adapter<GiftLandListAdapter.ViewHolder> {

    private final GiftItemHelper mGiftItemHelper;
    private final GiftItemHelper.OnGiftItemClickListener mOnGiftItemClickListener;
    /**
     * Gift drawn as selected; every bind reads it.
     */
    private Gift mSelectGift;

    public GiftLandListAdapter(Context context, GiftItemHelper.OnGiftItemClickListener listener) {
        mGiftItemHelper = new GiftItemHelper(context, true);
        mOnGiftItemClickListener = listener;
    }

    public void setData(List<Gift> gifts) {
        mGiftItemHelper.setData(gifts);
        notifyDataSetChanged();
    }

    /**
     * 只刷新新旧两个选中位置
     */
    public void setSelectGift(Gift selectGift, int curPosition, int oldPosition) {
        mSelectGift = selectGift;
        // An old position that is out of range, such as -1 when nothing was selected, or equal to
        // curPosition is skipped so no row is notified twice. For example, moving from 3 to 5
        // rebinds rows 3 and 5 only.
        if (oldPosition >= 0 && oldPosition < getItemCount() && oldPosition != curPosition) {
            notifyItemChanged(oldPosition);
        }
        if (curPosition >= 0 && curPosition < getItemCount()) {
            notifyItemChanged(curPosition);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mGiftItemHelper.getView(parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The rebind reads the current mSelectGift, which is how notifyItemChanged brings in the
        // new highlight.
        mGiftItemHelper.updateGiftItem(holder.mBinding, mGiftItemHelper.getItem(position), mSelectGift);
    }

    @Override
    public int getItemCount() {
        return mGiftItemHelper.getItemCount();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutGiftItemBinding mBinding;

        ViewHolder(LayoutGiftItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            itemView.setOnClickListener(v -> {
                // Reads the position at click time rather than at bind time; NO_POSITION means the
                // row is being removed or a data change has not yet been laid out.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mOnGiftItemClickListener != null) {
                    mOnGiftItemClickListener.onGiftItemClick(mGiftItemHelper.getItem(position), position);
                }
            });
        }
    }
}
