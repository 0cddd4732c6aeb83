/*
 * Shows Gift items in a RecyclerView with one selected gift, drawing each row through
 * GiftItemHelper and reporting selection changes to OnItemSelectedListener. setDataList replaces
 * the gifts and selects the first one, and a row tap selects that row's gift. Both paths call the
 * listener and then refresh every row, so the old and the new selection are redrawn.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemRewardDialogListBinding;
import com.jalvazo.start.ui.live.GiftItemHelper;
import com.jalvazo.start.ui.live.model.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物片段界面适配器
 */
public class RewardDialogAdapter extends RecyclerView.Adapter<RewardDialogAdapter.RewardItemViewHolder> {
    private Context mContext;
    private List<Gift> mGifts;
    /**
     * Current selection, which GiftItemHelper compares against each row's gift while drawing. It
     * is null until a non-empty list arrives or a row is tapped.
     */
    private Gift mSelectGift;
    private OnItemSelectedListener mListener;
    private final GiftItemHelper mGiftItemHelper;

    public RewardDialogAdapter(Context context, OnItemSelectedListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mGifts = new ArrayList<>();
        mGiftItemHelper = new GiftItemHelper(mContext, false);
    }

    @Override
    public RewardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRewardDialogListBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_reward_dialog_list,
                parent, false);
        return new RewardItemViewHolder(dataBinding);
    }

    @Override
    public int getItemCount() {
        return mGifts.size();
    }

    @Override
    public void onBindViewHolder(RewardItemViewHolder holder, int position) {
        final Gift gift = mGifts.get(position);
        // The selection is passed alongside the row's gift so the helper can draw this row as
        // selected or not.
        mGiftItemHelper.updateGiftItem(holder.mDataBinding, gift, mSelectGift);
        // The listener is reattached on every bind and captures the gift for this position.
        holder.itemView.setOnClickListener(v -> {
            mSelectGift = gift;
            mListener.onItemSelected(mSelectGift);
            // A full refresh is needed because both the previously selected row and the newly
            // selected row must redraw.
            notifyDataSetChanged();
        });
    }


    public void setDataList(List<Gift> dataList) {
        mGifts.clear();
        // For null or empty input the list is emptied, but mSelectGift keeps its previous value
        // and the listener is not called.
        if (dataList != null && dataList.size() > 0) {
            mGifts.addAll(dataList);
            // Given three gifts, the first becomes selected and is reported at once, before any
            // tap.
            mSelectGift = mGifts.get(0);
            mListener.onItemSelected(mSelectGift);
        }
        notifyDataSetChanged();
    }


    class  RewardItemViewHolder  extends RecyclerView.ViewHolder {
        private ItemRewardDialogListBinding mDataBinding;

        public RewardItemViewHolder(ItemRewardDialogListBinding dataBinding) {
            super(dataBinding.getRoot());
            this.mDataBinding = dataBinding;
        }
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(Gift gift);
    }
}
