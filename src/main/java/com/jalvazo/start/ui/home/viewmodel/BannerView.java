/*
 * Shows an image banner carousel for one home-page element: a ViewPager fed by
 * TemplateBannerAdapter, with a tab strip linked to it. initView runs from BaseView's constructor
 * and builds the pager. initUI then sizes the pager from the element's item size and loads the
 * banner list. A tap on a page reports banner and template stats and opens the entry's href
 * through SchemeManager. The touch and scroll callbacks keep the parent from taking the pager's
 * drags, and pause and resume stop and restart the pager.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemBannerBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.ADStat;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.adapter.TemplateBannerAdapter;
import com.jalvazo.start.ui.home.model.Banner;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

public class BannerView extends BaseView implements TemplateBannerAdapter.onImageItemClickListener, View.OnTouchListener, ViewPager.OnPageChangeListener {
    private TemplateBannerAdapter mImageAdapter;
    private TemplateItemBannerBinding mBannerBinding;
    /**
     * Pager height in pixels. It is 0 when initView builds the adapter, so the adapter gets the
     * real value later through changeHeight in initSize.
     */
    private int mHeight;

    public BannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Runs inside BaseView's constructor, before this class's own fields are initialized, so it
     * reaches the context only through getContext().
     */
    @Override
    public View initView() {
        mBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_banner, getViewGroup(), false);
        mBannerBinding.viewpagerTemplateItemViewpager.setOnTouchListener(this);
        mBannerBinding.viewpagerTemplateItemViewpager.setOnPageChangeListener(this);
        mImageAdapter = new TemplateBannerAdapter(getContext(), mHeight);
        mBannerBinding.viewpagerTemplateItemViewpager.setAdapter(mImageAdapter);
        mImageAdapter.setOnImageItemClickListener(this);
        return mBannerBinding.getRoot();
    }

    /**
     * Sets the pager height to the screen width divided by itemsize, or to about a third of the
     * width when itemsize is null or empty. For example, a width of 1080 with "2" gives 540, and
     * no size gives (int)(1080 * 0.3333) = 359. A string that Float.valueOf cannot parse throws
     * NumberFormatException.
     */
    private void initSize(String itemsize) {
        float fator = 0.3333f;
        if (!StringUtil.isNullorEmpty(itemsize)) {
            float size = Float.valueOf(itemsize);
            fator = 1f / size;
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        mHeight = (int) (dm.widthPixels * fator);
        // The cast holds only while the pager's parent in template_item_banner is a
        // RelativeLayout.
        RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams)mBannerBinding.viewpagerTemplateItemViewpager.getLayoutParams();
        ps.height = mHeight;
        mBannerBinding.viewpagerTemplateItemViewpager.setLayoutParams(ps);

        mImageAdapter.changeHeight(mHeight);
    }

    @Override
    public void initUI(ElementModel element) {
        // Sizing runs first, so the adapter has the new height before it gets the list. The tab
        // strip is linked last, after the adapter has been notified of the new pages.
        if (element != null && element.getData() != null) {
            initSize(element.getItemSize());
            List<Banner.BannerData> list = (List<Banner.BannerData>) element.getData();
            mImageAdapter.setDataList(list);
            mImageAdapter.notifyDataSetChanged();
            mBannerBinding.smartTabViewpagerBanner.setViewPager(mBannerBinding.viewpagerTemplateItemViewpager);
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean isData(ElementModel element) {
        if (element != null && element.getData() != null) {
            List<Banner> list = (List<Banner>) element.getData();
            if (list != null && list.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(Banner.BannerData model) {
        if (model != null) {
                ADStat.reportBanner(getContext(),"" + model.getBannerId());
                SchemeManager.getInstance().jumpToActivity(getContext(), model.getHref());
                TemplateStat.reportTemplate(getContext(), model.getHref());
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Asks the parent to stop intercepting so it does not take the pager's drags. Returning false
     * still leaves the event to the pager.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mBannerBinding.viewpagerTemplateItemViewpager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        mBannerBinding.viewpagerTemplateItemViewpager.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        mBannerBinding.viewpagerTemplateItemViewpager.start();
        super.onResume();
    }
}
