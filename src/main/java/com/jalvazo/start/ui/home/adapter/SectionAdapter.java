/*
 * Lays out a horizontally scrolling row of section cards whose width comes from the screen width
 * and a column count, so the row shows a few whole cards and part of the next. The constructor
 * sizes cards for three columns, initParams can resize them, and setData swaps the list and
 * refreshes. Each bind applies the computed width and gaps, fills the card through data binding
 * and opens the item's href through SchemeManager when tapped.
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
import com.jalvazo.start.databinding.ItemSectionBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.SectionBean;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.BindingViewHolder> {

    private Context mContext;
    private List<SectionBean.SectionBeanData> mDataList;
    private LayoutInflater mLayoutInflater;
    private int mItemWidth = 0, mMargin = 0, mItemCount = 0, mGap = 0;
    private boolean mHasBottomTitle = true;

    public SectionAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        initParams(3);
    }

    public void setData(List<SectionBean.SectionBeanData> list, boolean hasBottomTitle) {
        this.mDataList = list;
        this.mHasBottomTitle = hasBottomTitle;
        notifyDataSetChanged();
    }

    public void initParams(int itemCount) {
        // Skips a repeat of the current count, which keeps the cached sizes, and skips zero, which
        // would divide by zero below; mItemCount starts at 0, so the constructor's call with 3
        // always runs.
        if (mItemCount == itemCount || itemCount == 0) return;
        mItemCount = itemCount;
        mGap = (int) UIUtil.dip2px(mContext, 10);
        if (itemCount == 1) mGap = 0;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Example with a 1080 px wide screen, a 30 px gap and 3 columns: (1080 - 4 * 30) / 3 =
        // 320, then 320 * 3 / 4 = 240, then 240 + (int)(0.5 * 240 / 3) = 280 px per card.
        mItemWidth = (dm.widthPixels - ((itemCount + 1) * mGap)) / itemCount;
        mItemWidth = (mItemWidth * itemCount) / (itemCount + 1);
        mItemWidth = mItemWidth + (int)(0.5 * mItemWidth / itemCount);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSectionBinding binding = (ItemSectionBinding) DataBindingUtil.inflate(mLayoutInflater, R.layout.item_section, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, final int position) {
        // Width and margins are set on every bind because holders are recycled between positions;
        // only the first card gets a left gap, so neighbours are split by one gap each.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.leftMargin = position == 0 ? mGap : 0;
        layoutParams.rightMargin = mGap;
        holder.binding.getRoot().setOnClickListener(view -> {
            // The item is looked up again when the tap happens, so the handler reads whatever list
            // mDataList holds at that moment.
            SchemeManager.getInstance().jumpToActivity(mContext, mDataList.get(position).getHref(), true);
            TemplateStat.reportColumnClick(mContext, mDataList.get(position).getHref());
        });
        final SectionBean.SectionBeanData beanData = mDataList.get(position);
        holder.binding.getRoot().setLayoutParams(layoutParams);
        holder.binding.setSection(beanData);
        // The title is hidden when the text is null or empty, and also whenever the flag passed to
        // setData is true.
        holder.binding.title.setVisibility(StringUtil.isNullorEmpty(beanData.getBottonTile()) || mHasBottomTitle ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemSectionBinding binding;

        public BindingViewHolder(ItemSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {

        }
    }
}
