/*
 * Renders a section header for a home-page element, made of a title and an optional "more" link
 * that opens the element's href through SchemeManager. initView must run before initUI, because
 * initUI writes into the binding that initView inflates. The whole header is hidden when the
 * element has no title.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTitleBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.thinkdit.lib.util.StringUtil;

/**
 * 标题
 */
public class TitleView extends BaseView {

    /**
     * Assigned in initView and null until then, so any use before initView fails.
     */
    TemplateItemTitleBinding mBinding;

    public TitleView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_title, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void initUI(ElementModel elementModel) {
        // A null model returns without touching the view, so it keeps whatever the previous bind
        // left visible.
        if (elementModel != null) {
            if (!StringUtil.isNullorEmpty(elementModel.getTitle())) {
                mBinding.tvTopicTitle.setText(elementModel.getTitle());
                // The more link is shown only when an href exists; its label is the element's more
                // name, or the R.string.more text when that name is empty.
                if (!StringUtil.isNullorEmpty(elementModel.getMoreHref())) {
                    mBinding.tvTopicMore.setText(!StringUtil.isNullorEmpty(elementModel.getMoreName()) ? elementModel.getMoreName() : getContext().getString(R.string.more));
                    mBinding.tvTopicMore.setOnClickListener(v -> SchemeManager.getInstance().jumpToActivity(getContext(), elementModel.getMoreHref()));
                    mBinding.tvTopicMore.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvTopicMore.setVisibility(View.GONE);
                }
                mBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                mBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always returns true, so this header is treated as having data even for a null model or an
     * empty title; initUI alone decides whether it is visible.
     */
    @Override
    public boolean isData(ElementModel elementModel) {
        return true;
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {
        ElementModel item = (ElementModel) mBinding.tvTopicMore.getTag();
        SchemeManager.getInstance().jumpToActivity(getContext(), item.getMoreHref());
        TemplateStat.reportTemplate(getContext(), item.getMoreHref());
    }

}
