/*
 * Binds one reservation entry, picked by the element's start index, to a full-width card whose
 * image area keeps a fixed aspect ratio. initView sizes the image once from the screen width.
 * initUI then sets the bound data and a formatted start time. It also adds a click that opens the
 * entry's comment link and records a template stat, and sets the remind button state through
 * TemplateUtil.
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
import com.jalvazo.start.databinding.TemplateItemSubscribeOneViewBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.ReversationBean;
import com.jalvazo.start.util.TemplateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 预约item 全屏
 */
public class SubscribeOneView extends BaseView {

    private TemplateItemSubscribeOneViewBinding mTemplateItemSubscribeOneViewBinding;
    /**
     * Kept from the constructor so it can be passed to TemplateUtil when the remind button is set
     * up.
     */
    private Context mContext;

    public SubscribeOneView(Context context, ViewGroup parent) {
        super(context, parent);
        this.mContext = context;
    }

    @Override
    public View initView() {
        mTemplateItemSubscribeOneViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_subscribe_one_view, getViewGroup(), false);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int padding = 0;
        // The image height is about two thirds of the width. On a 1080px screen, (1080 - 0) *
        // 0.6666 = 719.9, which is truncated to 719px. Padding is 0, so the image spans the full
        // width.
        int height = (int) ((width - padding * 2) *0.6666f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - padding * 2, height);
        mTemplateItemSubscribeOneViewBinding.rlImage.setLayoutParams(params);
        return mTemplateItemSubscribeOneViewBinding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void initUI(ElementModel item) {
        // Only a null data list skips binding, and the start index must point inside the list or
        // get throws.
        if (item.getData() != null) {
            List<ReversationBean.ReversationBeanData> items = (List<ReversationBean.ReversationBeanData>) item.getData();
            final ReversationBean.ReversationBeanData value = items.get(item.getDataStartIndex());
            mTemplateItemSubscribeOneViewBinding.setReversationInfo(value);
            SimpleDateFormat timeFromat =new SimpleDateFormat("MM-dd HH:mm");
            // The start time is taken as epoch milliseconds and shown as two-digit month-day and
            // hour-minute in the device's default time zone.
            String time = timeFromat.format(Long.valueOf(value.getStartTime()));
            mTemplateItemSubscribeOneViewBinding.time1.setText(time);
            mTemplateItemSubscribeOneViewBinding.getRoot().setOnClickListener(v -> {
                SchemeManager.getInstance().jumpToActivity(getContext(),value.getCommentUrl());
                TemplateStat.reportTemplate(getContext(), value.getCommentUrl());
            });
            TemplateUtil.setReversationButton(value,mTemplateItemSubscribeOneViewBinding.btnTemplateItemSubOneRemind,mContext);
        }
    }

    @Override
    public boolean isData(ElementModel elementPack) {
        return false;
    }

    @Override
    public void onClick(View view) {

    }
}
