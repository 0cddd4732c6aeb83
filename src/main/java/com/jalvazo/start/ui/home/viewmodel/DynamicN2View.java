/*
 * Lays out a row of two media cards side by side, with no scrolling, on a light grey background.
 * Each initUI call moves the row's current children into a recycle pool and clears the row. It
 * then fills up to two cards from the element's start index, taking pooled cards before inflating
 * new ones. initParams caches the card width and cover size and recomputes them only when the
 * count changes.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTwoMediaBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/* 无滑动2图模板*/
public class DynamicN2View extends BaseView {

    private LinearLayout mRootLayout;

    /**
     * Pool of card roots taken off the row; each root's tag holds its binding, so a reused card
     * needs no new inflate. Cards that are not reused stay in the pool for later calls.
     */
    private List<View> mRecycledView = new ArrayList<>();

    private int mItemWidth = 0;

    private int mMarginLeft = 0;

    /**
     * Count that mItemWidth and mCoverSize were last computed for; starts at 0.
     */
    private int mItemCount = 0;

    private int mCoverSize;

    public DynamicN2View(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
    }

    @Override
    public View initView() {

        mRootLayout = new LinearLayout(getContext());
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));

        return mRootLayout;
    }

    private void initParams(int itemCount) {

        if (mItemCount != itemCount) {
            mItemCount = itemCount;

            mMarginLeft = getContext().getResources().getDimensionPixelSize(R.dimen.template_empty_dynamic_between_in);
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // One gap goes between each pair of cards and the rest of the screen width is shared
            // evenly: 1080 pixels wide, a 10-pixel gap and two cards give (1080 - 10) / 2 = 535
            // pixels per card.
            mItemWidth = (metrics.widthPixels - mMarginLeft * (itemCount - 1)) / itemCount;

            // With two cards the cover is requested at half the screen width (540 in the example
            // above), not at the slightly narrower card width.
            if (itemCount == 2) {
                mCoverSize = metrics.widthPixels / 2;
            } else {
                mCoverSize = mItemWidth;
            }
        }
    }

    @Override
    public void initUI(ElementModel element) {
        if (element == null || element.getData() == null) {
            return;
        }


        // The count is always two here, so after the first call initParams keeps its cached
        // values.
        int mItemRealCount = 2;
        initParams(mItemRealCount);

        List<UserMediaInfo> dataWrapper = (List<UserMediaInfo>) element.getData();

        for (int i = 0; i < mRootLayout.getChildCount(); ++i) {
            mRecycledView.add(mRootLayout.getChildAt(i));
        }
        // Removes the children without requesting a layout pass; the addView calls below request
        // layout again.
        mRootLayout.removeAllViewsInLayout();

        int size = dataWrapper.size();
        // Stops at two cards or at the end of the list, whichever comes first, so a start index
        // near the end gives one card or an empty row.
        for (int i = 0; i < mItemRealCount && element.getDataStartIndex() + i < size; i++) {

            final UserMediaInfo bean = dataWrapper.get(element.getDataStartIndex() + i);
            TemplateItemTwoMediaBinding mTwoMediaBinding;
            if (mRecycledView.size() > 0) {
                View view = mRecycledView.remove(0);
                mTwoMediaBinding = (TemplateItemTwoMediaBinding) view.getTag();

            } else {

                mTwoMediaBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_two_media, null, false);
                mTwoMediaBinding.getRoot().setTag(mTwoMediaBinding);
            }

            // A reused card's previous params are changed in place and a new card gets fresh ones;
            // only cards after the first get a left gap.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTwoMediaBinding.getRoot().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            layoutParams.width = mItemWidth;
            layoutParams.leftMargin = i > 0 ? mMarginLeft : 0;
            mTwoMediaBinding.getRoot().setLayoutParams(layoutParams);
            mRootLayout.addView(mTwoMediaBinding.getRoot());

            mTwoMediaBinding.setUserMediaInfo(bean);
            mTwoMediaBinding.setIsMale(bean.getAnchorInfo().isMale());
            String coverUrl = TextUtils.isEmpty(bean.getCoverPicUrl()) ? bean.getAnchorInfo().getAvatarUrl() : bean.getCoverPicUrl();
            ImageLoadUtil.loadCover(mTwoMediaBinding.ivCover, coverUrl, mCoverSize, R.drawable.discovery_default_cover);

            //点击跳转到直播间 or media详情页
            mTwoMediaBinding.getRoot().setOnClickListener(view -> {

                // Each listener captures this iteration's bean and replaces whatever listener a
                // reused card held before.
                SchemeManager.getInstance().jumpToActivity(getContext(), ToolsUtil.interceptLiveHref(bean), true);
                // 上报模板统计
                TemplateStat.reportTemplate(getContext(), bean.getHref());
            });

            mTwoMediaBinding.llUser.setOnClickListener(view -> {

                Intent intent = new Intent(getContext(), ArtistHomeActivity.class);
                intent.putExtra("userId", bean.getAnchorInfo().getUserID());
                getContext().startActivity(intent);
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
