/*
 * Binds the reservation entry at the element's start index into a compact card that shows the day
 * and the clock time in separate fields. The card's size comes only from the inflated resource.
 * initUI sets the bound data, both time strings, a click handler and the remind button state. It
 * does nothing when the element has no data list.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemSubscribeThreeViewBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.ReversationBean;
import com.jalvazo.start.util.TemplateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 预约item view
 */
public class SubscribeThreeView extends BaseView {
    private TemplateItemSubscribeThreeViewBinding mTemplateItemSubscribeThreeViewBinding;
    /**
     * Kept from the constructor and passed to TemplateUtil for the remind button.
     */
    private Context mContext;

    public SubscribeThreeView(Context context, ViewGroup parent) {
        super(context, parent);
        this.mContext = context;
    }

    @Override
    public View initView() {
        mTemplateItemSubscribeThreeViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_subscribe_three_view, getViewGroup(), false);
        return mTemplateItemSubscribeThreeViewBinding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void initUI(ElementModel item) {
        if (item.getData() != null) {
            List<ReversationBean.ReversationBeanData> items = (List<ReversationBean.ReversationBeanData>) item.getData();
            // The start index must be a valid position in the list, because get throws otherwise.
            final ReversationBean.ReversationBeanData value = items.get(item.getDataStartIndex());
            mTemplateItemSubscribeThreeViewBinding.setReversationInfo(value);
            SimpleDateFormat timeFromat = new SimpleDateFormat("MM月dd日");
            SimpleDateFormat partTimeFormat = new SimpleDateFormat("HH:mm");
            // Both strings come from the same start time, read as epoch milliseconds and formatted
            // in the default time zone. One shows the month and day, and the other shows the hour
            // and minute on a 24-hour clock.
            String time = timeFromat.format(Long.valueOf(value.getStartTime()));
            String time2 = partTimeFormat.format(Long.valueOf(value.getStartTime()));
            mTemplateItemSubscribeThreeViewBinding.time1.setText(time);
            mTemplateItemSubscribeThreeViewBinding.time2.setText(time2);
            // A tap opens the entry's comment link and then records the same link in the template
            // stats.
            mTemplateItemSubscribeThreeViewBinding.getRoot().setOnClickListener(v -> {
                SchemeManager.getInstance().jumpToActivity(getContext(), value.getCommentUrl());
                TemplateStat.reportTemplate(getContext(), value.getCommentUrl());
            });
            TemplateUtil.setReversationButton(value,mTemplateItemSubscribeThreeViewBinding.btnTemplateItemSubOneRemind,mContext);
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
