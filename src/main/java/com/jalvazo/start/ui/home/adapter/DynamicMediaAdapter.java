/*
 * Feeds a horizontal strip of user media cards from a list of UserMediaInfo, sizing each card from
 * the screen width so that slightly more than the requested number of cards is visible. initParams
 * sets the width and gap used by onBindViewHolder, so it must run before items are bound. setData
 * supplies the list together with the ElementModel that clicks report against. A tap opens the
 * item's link through SchemeManager and logs a TemplateStat event.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemDynamicBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

public class DynamicMediaAdapter extends RecyclerView.Adapter<DynamicMediaAdapter.MediaBindingViewHolder> {
    private int mItemWidth = 0;
    private int mItemCount = 0;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<UserMediaInfo> mDataList;
    private int mGap = 0;
    private ElementModel mElementModel;

    public DynamicMediaAdapter(Context context) {
        super();
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 初始化ItemWidth
     *
     * @param itemCount 一页n项
     */
    public void initParams(int itemCount) {
        // A repeat call with the same count keeps the cached width. Because mItemCount starts at
        // 0, a call with 0 also returns here and leaves the width at 0.
        if (mItemCount == itemCount)
            return;

        mItemCount = itemCount;
        mGap = mContext.getResources().getDimensionPixelSize(R.dimen.template_dynamic1_scroll_gap);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Example: with a 1080px screen, an assumed gap of 10 and itemCount 3, this gives (1080 -
        // 40) / 3 = 346.
        mItemWidth = (displayMetrics.widthPixels - (itemCount + 1) * mGap) / itemCount;
        // Continuing the example, 346 * 3 / 4 = 259 in integer division, which shrinks each card
        // toward a share of itemCount + 1 slots.
        mItemWidth = mItemWidth * itemCount / (itemCount + 1);
        // Continuing the example, this adds 259 * 0.5 / 3 = 43, giving 302px, so a part of one
        // more card shows at the edge.
        mItemWidth += (int) (mItemWidth * 0.5 / itemCount);
    }

    /**
     * mElementModel must be non-null whenever items are shown, because the click handler reads its
     * title without a null check.
     */
    public void setData(List<UserMediaInfo> list, ElementModel elementModel) {
        mDataList = list;
        mElementModel = elementModel;
        notifyDataSetChanged();
    }

    @Override
    public MediaBindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        TemplateItemDynamicBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.template_item_dynamic, viewGroup, false);
        return new MediaBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MediaBindingViewHolder mediaBindingViewHolder, int position) {
        final UserMediaInfo bean = mDataList.get(position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mediaBindingViewHolder.binding.getRoot().getLayoutParams();
        // Width and margins are set on every bind, because a recycled view may still hold layout
        // values from another position.
        layoutParams.width = mItemWidth;
        // Only the first card gets a left gap; each card's right gap then separates it from the
        // next, so every gap is mGap wide.
        layoutParams.leftMargin = (position == 0) ? mGap : 0;
        layoutParams.rightMargin = mGap;
        mediaBindingViewHolder.binding.getRoot().setLayoutParams(layoutParams);
        mediaBindingViewHolder.binding.setUserMediaInfo(bean); // set bean

        mediaBindingViewHolder.binding.getRoot().setOnClickListener(view -> {
            SchemeManager.getInstance().jumpToActivity(mContext, ToolsUtil.interceptLiveHref(bean), true);
            // The stat key is the element title when one is present, otherwise the template code
            // id.
            if (!StringUtil.isNullorEmpty(mElementModel.getTitle())) {
                TemplateStat.reportTemplate(mContext, mElementModel.getTitle(), bean.getHref());
            } else {
                TemplateStat.reportTemplate(mContext, mElementModel.getTpCodeId(), bean.getHref());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public class MediaBindingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TemplateItemDynamicBinding binding;

        public MediaBindingViewHolder(TemplateItemDynamicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
