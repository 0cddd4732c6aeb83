/*
 * Lists topic action buttons horizontally, each showing the tab name on a rounded background
 * tinted with the item's tab colour. setData replaces the list and refreshes it, and taps go
 * through the holder to the listener set with setOnActionListItemClick. Every button has the same
 * 10dp left margin.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemDiscoveryTopicActionBtnBinding;
import com.jalvazo.start.ui.home.model.TopicBean2;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

public class TopicActionsAdapter extends RecyclerView.Adapter<TopicActionsAdapter.ActionBindingViewHolder> {

    private Context mContext;
    private List<TopicBean2.TopicBean2Data> mDataList;
    private LayoutInflater mLayoutInflater;
    private int mMargin = 0;
    private OnActionListItemClick mOnActionListItemClick;

    public TopicActionsAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Converted once here because the margin does not depend on the item.
        mMargin = (int) UIUtil.dip2px(context, 10);
    }

    public void setData(List<TopicBean2.TopicBean2Data> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public void setOnActionListItemClick(OnActionListItemClick onActionListItemClick) {
        this.mOnActionListItemClick = onActionListItemClick;
    }

    @Override
    public ActionBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDiscoveryTopicActionBtnBinding binding = (ItemDiscoveryTopicActionBtnBinding) DataBindingUtil.inflate(mLayoutInflater, R.layout.item_discovery_topic_action_btn, parent, false);
        // Layout params are built when the view is created, not on each bind, since every item
        // uses the same wrap-content size and left margin.
        final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = mMargin;
        binding.getRoot().setLayoutParams(layoutParams);
        return new ActionBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ActionBindingViewHolder holder, int position) {
        final TopicBean2.TopicBean2Data been = mDataList.get(position);
        holder.binding.setText(been.getTabName());
        // Corner radius of 3dp is applied again on each bind, along with the text and colour.
        holder.binding.tvText.setRadius((int) UIUtil.dip2px(mContext, 3));
        // tabColor is expected as hex without '#', e.g. "FF5500" becomes "#FF5500". parseColor
        // throws IllegalArgumentException for anything it cannot parse, including a null value,
        // which becomes "#null"; such values fall back to grey.
        int tabColor;
        try {
            tabColor = Color.parseColor("#" + been.getTabColor());
        } catch (IllegalArgumentException e) {
            tabColor = Color.GRAY;
        }
        holder.binding.tvText.setRoundBackgroundColor(tabColor);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public interface OnActionListItemClick {
        void onActionClick(TopicBean2.TopicBean2Data action);
    }

    public class ActionBindingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemDiscoveryTopicActionBtnBinding binding;

        public ActionBindingViewHolder(ItemDiscoveryTopicActionBtnBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder is its own click listener, so one listener serves every bind of this
            // view.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnActionListItemClick != null) {
                // getLayoutPosition gives the row's current place in the layout, so the item
                // clicked is the one shown, even after the list has changed since binding.
                mOnActionListItemClick.onActionClick(mDataList.get(getLayoutPosition()));
            }
        }
    }
}
