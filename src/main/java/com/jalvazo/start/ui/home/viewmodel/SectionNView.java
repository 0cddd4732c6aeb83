/*
 * Lays out one horizontal row of section tiles from a slice of a shared list, sizing the tiles so
 * that a set number fit the screen width with equal gaps. initView creates the row container once.
 * Each initUI call recomputes sizes if the per-row count changed, moves the current tiles into a
 * reuse pool, and then fills the row from the data starting at the element's start index. Each
 * tile's binding is stored as its view tag, so pooled tiles can be rebound without being inflated
 * again.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemSectionBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.SectionBean;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SectionNView extends BaseView {
    private LinearLayout mRootLayout;
    /**
     * Pool of detached tile views; tiles not reused in one pass stay here for later calls.
     */
    private List<View> mRecycledView = new ArrayList<>();
    private int mItemWidth = 0;
    private int mGap = 0;
    private int mItemCount = 0;

    public SectionNView(Context mContext, ViewGroup parent) {
        super(mContext, parent);
    }

    @Override
    public View initView() {
        mRootLayout = new LinearLayout(getContext());
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        return mRootLayout;
    }

    /**
     * Caches the gap and tile width per tile count. For example, a 1080px screen, a 20px gap and 3
     * tiles give (1080 - 4*20) / 3 = 333px each, so the tiles and margins fill 1079px. A single
     * tile spans the full width with no gap.
     */
    private void initParams(int count) {
        if (mItemCount != count) {
            mItemCount = count;
            mGap = getContext().getResources().getDimensionPixelSize(R.dimen.template_section_gap);
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            if (count == 1) {
                mItemWidth = dm.widthPixels;
                mGap = 0;
            } else {
                mItemWidth = (dm.widthPixels - (count + 1) * mGap) / (count);
            }
        }
    }

    @Override
    public void initUI(ElementModel item) {
        if (item == null || item.getData() == null) {
            return;
        }
        initParams(item.getLineItemCountInt());
        int recycleLen = mRootLayout.getChildCount();
        for (int i = 0; i < recycleLen; ++i) {
            mRecycledView.add(mRootLayout.getChildAt(i));
        }
        // The old tiles must be detached here before they are added again below, because a view
        // can have only one parent.
        mRootLayout.removeAllViewsInLayout();
        // Only the row holding the first item gets top padding, while every row gets bottom
        // padding, so stacked rows are separated by a single gap.
        mRootLayout.setPadding(0, item.getDataStartIndex() == 0 ? mGap : 0, 0, mGap);
        List<SectionBean.SectionBeanData> beans = (List<SectionBean.SectionBeanData>) item.getData();
        int dataSize = beans.size();
        // The loop stops at the per-row count or at the end of the list, so the last row may hold
        // fewer tiles.
        for (int i = 0; i < item.getLineItemCountInt() && item.getDataStartIndex() + i < dataSize; ++i) {
            ItemSectionBinding binding;
            if (mRecycledView.size() > 0) {
                View view = mRecycledView.remove(0);
                binding = (ItemSectionBinding) view.getTag();
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_section, null, false);
                binding.getRoot().setTag(binding);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.getRoot().getLayoutParams();
            // Freshly inflated tiles have no parent, so they carry no layout params yet.
            if (params == null) {
                params = new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = mItemWidth;
            // Only the first tile gets a left margin, and each tile gets a right one, giving count
            // + 1 gaps as initParams assumes.
            params.leftMargin = i == 0 ? mGap : 0;
            params.rightMargin = mGap;
            binding.getRoot().setLayoutParams(params);
            binding.image.setScaleType(ImageView.ScaleType.FIT_XY);
            final SectionBean.SectionBeanData bean = beans.get(item.getDataStartIndex() + i);
            binding.setSection(bean);
            binding.getRoot().setOnClickListener(v -> {
                SchemeManager.getInstance().jumpToActivity(getContext(), bean.getHref(), true);
                TemplateStat.reportTemplate(getContext(), bean.getHref());
            });
            // The caption shows only when the tile has bottom text and the element enables bottom
            // messages.
            binding.title.setVisibility(!StringUtil.isNullorEmpty(bean.getBottonTile()) && item.getHasBottomMsg() != 0
                    ? View.VISIBLE : View.GONE);
            mRootLayout.addView(binding.getRoot());
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean isData(ElementModel elementPack) {
        return elementPack != null && elementPack.getData() != null;
    }

    @Override
    public void onClick(View view) {

    }
}
