/*
 * Lays out a row of N media cards with no scrolling on a white background, where N is the
 * element's line item count. Each initUI call moves the row's current children into a recycle
 * pool, clears the row, and refills it from the element's start index. Pooled cards are reused
 * through the binding stored in each root's tag. Clicking a card opens its href through the
 * live-href interceptor and reports the click.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemDynamicBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/* 无滑动N图模板*/
public class DynamicNView extends BaseView {

    private LinearLayout mRootLayout;

    /**
     * Card roots taken off the row and waiting for reuse; entries not taken in one call stay for
     * the next.
     */
    private List<View> mRecycledView = new ArrayList<>();

    private int mItemWidth = 0;

    private int mItemCount = 0;

    private Context mContext;
    private int mGap = 0;

    public DynamicNView(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
        this.mContext = mContext;
    }

    @Override
    public View initView() {

        mRootLayout = new LinearLayout(getContext());
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        return mRootLayout;
    }

    public void initParams(int itemCount) {
        // Recomputes only when the count changes; a count of 0 matches the starting value, so
        // until another count arrives nothing is computed and the width stays 0.
        if (mItemCount != itemCount) {
            mItemCount = itemCount;

            mGap = mContext.getResources().getDimensionPixelSize(R.dimen.template_dynamic1_noscroll_gap);
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // Gaps sit before the first card and after every card, n + 1 in all: 1080 pixels wide,
            // a 12-pixel gap and three cards give (1080 - 48) / 3 = 344 pixels per card.
            mItemWidth = (metrics.widthPixels - mGap * (mItemCount + 1)) / mItemCount;

        }
    }

    @Override
    public void initUI(ElementModel element) {
        if (element == null || element.getData() == null) {
            return;
        }
        initParams(element.getLineItemCountInt());
        List<UserMediaInfo> dataWrapper = (List<UserMediaInfo>) element.getData();

        for (int i = 0; i < mRootLayout.getChildCount(); ++i) {
            mRecycledView.add(mRootLayout.getChildAt(i));
        }
        mRootLayout.removeAllViewsInLayout();

        int size = dataWrapper.size();
        // Shows at most the line item count of cards and stops early at the end of the data.
        for (int i = 0; i < element.getLineItemCountInt() && element.getDataStartIndex() + i < size; i++) {

            final UserMediaInfo bean = dataWrapper.get(element.getDataStartIndex() + i);
            TemplateItemDynamicBinding mTwoMediaBinding;
            if (mRecycledView.size() > 0) {
                View view = mRecycledView.remove(0);
                mTwoMediaBinding = (TemplateItemDynamicBinding) view.getTag();

            } else {

                mTwoMediaBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_dynamic, null, false);
                mTwoMediaBinding.getRoot().setTag(mTwoMediaBinding);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTwoMediaBinding.getRoot().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            layoutParams.width = mItemWidth;
            // A left gap on the first card only and a right gap on every card give the n + 1 gaps
            // assumed in initParams.
            layoutParams.leftMargin = (i == 0 ? mGap : 0);
            layoutParams.rightMargin = mGap;
            mTwoMediaBinding.getRoot().setLayoutParams(layoutParams);
            mRootLayout.addView(mTwoMediaBinding.getRoot());

            mTwoMediaBinding.setUserMediaInfo(bean);
            //点击跳转到直播间 or media详情页
            mTwoMediaBinding.getRoot().setOnClickListener(view -> {

                SchemeManager.getInstance().jumpToActivity(getContext(), ToolsUtil.interceptLiveHref(bean), true);
                // 上报模板统计
                if (StringUtil.isNullorEmpty(element.getTitle())) {
                    TemplateStat.reportTemplate(getContext(), element.getTpCodeId(), bean.getHref());
                } else {
                    TemplateStat.reportTemplate(getContext(), element.getTitle(), bean.getHref());
                }
            });
        }

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isData(ElementModel element) {
        return element != null && element.getData() != null;
    }

}
