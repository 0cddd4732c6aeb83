/*
 * Shows a scrolling text banner for one home-page element, where each entry with a message becomes
 * one line of an auto-scrolling text view. initView sets a 300 animation time and a 2000 still
 * time. initUI builds the text list and a matching entry list, so a tapped position opens the
 * right href and reports the banner stat. Scrolling starts in initUI and in onResume, and stops in
 * onPause.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemBanner2Binding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.ADStat;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.adapter.TemplateBannerAdapter;
import com.jalvazo.start.ui.home.model.Banner;
import com.jalvazo.start.ui.home.model.ElementModel;

import java.util.ArrayList;
import java.util.List;

public class BannerView2 extends BaseView implements TemplateBannerAdapter.onImageItemClickListener {
    private TemplateItemBanner2Binding mBannerBinding;
    private int delayTime = 3000;
    int curPos = 0;
    /**
     * Entries from the last element passed to initUI, including the ones left out of the text
     * list.
     */
    private List<Banner.BannerData> mData = null;

    public BannerView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        mBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_banner2, getViewGroup(), false);
        mBannerBinding.bannerText.setAnimTime(300);
        mBannerBinding.bannerText.setTextStillTime(2000);
        return mBannerBinding.getRoot();
    }

    @Override
    public void initUI(ElementModel element) {
        if (element != null && element.getData() != null) {
            mData = (List<Banner.BannerData>) element.getData();
            if (mData != null) {
                ArrayList<String> list = new ArrayList<>();
                final ArrayList<Banner.BannerData> shown = new ArrayList<>();
                // Skips null entries and entries without a message, keeping texts and shown at the
                // same indexes. For example, [A, null, C without message, D] gives texts [A, D],
                // so position 1 opens D.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i) != null && mData.get(i).getMessage() != null) {
                        list.add(mData.get(i).getMessage());
                        shown.add(mData.get(i));
                    }
                }
                mBannerBinding.bannerText.setTextList(list);
                mBannerBinding.bannerText.startAutoScroll();
                // The listener indexes the entries shown in the text list, in the same order as
                // the texts. Unlike onItemClick, this path reports only the banner stat.
                mBannerBinding.bannerText.setOnItemClickListener(position -> {

                    final Banner.BannerData model = shown.get(position);
                    if (null != model) {
                        ADStat.reportBanner(getContext(),""+model.getBannerId());
                        SchemeManager.getInstance().jumpToActivity(getContext(),
                                model.getHref());
                    }
                });
            }
        }
    }


    @Override
    public void refreshView() {

    }

    /**
     * Returns true for any non-empty list. The cast to List<Banner> checks nothing at runtime, so
     * the element type is not verified here.
     */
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

    /**
     * Called through TemplateBannerAdapter's listener interface. It reports the banner id as a
     * string, opens the href, and then reports the template stat.
     */
    @Override
    public void onItemClick(Banner.BannerData model) {
        if (model != null) {
                ADStat.reportBanner(getContext(),"" + model.getBannerId());
                SchemeManager.getInstance().jumpToActivity(getContext(),
                        model.getHref());
                TemplateStat.reportTemplate(getContext(), model.getHref());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mBannerBinding.bannerText.startAutoScroll();
    }

    /**
     * Auto-scroll stops after the base pause, and onResume restarts it after the base resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBannerBinding.bannerText.stopAutoScroll();
    }
}
