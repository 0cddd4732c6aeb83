/*
 * Binds one reservation entry, chosen by the element's start index, into a screen-width card with
 * a fixed height ratio. The card shows a composed title, the host's nickname line, the date and
 * time as separate fields, and a subscribe button. initView sizes the root once, and initUI fills
 * it on each call when the data list is non-null. Clicking the card opens the entry's comment link
 * and records that link for template stats.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemSubscribeTwoViewBinding;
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
public class SubscribeTwoView extends BaseView {
    private TemplateItemSubscribeTwoViewBinding mTemplateItemSubscribeTwoViewBinding;

    public SubscribeTwoView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View initView() {
        mTemplateItemSubscribeTwoViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_subscribe_two_view, getViewGroup(), false);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The height is 0.81 of the screen width, truncated; a 1080px screen gives 874.8, so the
        // card is 874px tall.
        int height = (int) (width * 0.81f);
        // The root gets AbsListView params, which is the type a list-based parent such as ListView
        // or GridView reads.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
        mTemplateItemSubscribeTwoViewBinding.getRoot().setLayoutParams(params);
        return mTemplateItemSubscribeTwoViewBinding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void initUI(ElementModel item) {
        if (item.getData() != null) {
            List<ReversationBean.ReversationBeanData> items = (List<ReversationBean.ReversationBeanData>) item.getData();
            // The start index must fall inside the list, or get throws.
            final ReversationBean.ReversationBeanData value = items.get(item.getDataStartIndex());
            mTemplateItemSubscribeTwoViewBinding.setReversationInfo(value);
            SimpleDateFormat timeFromat = new SimpleDateFormat("MM月dd日");
            SimpleDateFormat partTimeFormat = new SimpleDateFormat("HH:mm");
            String time = timeFromat.format(Long.valueOf(value.getStartTime()));
            String time2 = partTimeFormat.format(Long.valueOf(value.getStartTime()));
            // The title joins the entry's type and its title, with a comma string resource between
            // them.
            mTemplateItemSubscribeTwoViewBinding.setTitle(value.getType() + getContext().getString(R.string.comma) + value.getTitle());
            // The host line is a format string resource filled with the nickname, so getAnchorInfo
            // must return a non-null value here.
            mTemplateItemSubscribeTwoViewBinding.setName(getContext().getString(R.string.trailer_anchor_nickname,value.getAnchorInfo().getNickname()));
            mTemplateItemSubscribeTwoViewBinding.time1.setText(time);
            mTemplateItemSubscribeTwoViewBinding.time2.setText(time2);
            mTemplateItemSubscribeTwoViewBinding.getRoot().setOnClickListener(v -> {
                SchemeManager.getInstance().jumpToActivity(getContext(), value.getCommentUrl());
                TemplateStat.reportTemplate(getContext(), value.getCommentUrl());
            });
            // The subscribe button's state and behaviour are handed to TemplateUtil, together with
            // this card's entry and the context.
            TemplateUtil.setReversation2Button(getContext(),value,mTemplateItemSubscribeTwoViewBinding.btnSubscribe);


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
