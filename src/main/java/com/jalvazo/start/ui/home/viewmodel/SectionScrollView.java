/*
 * Shows a horizontally scrolling list of sections for one element. initView builds the list once
 * with a horizontal layout manager. initUI then hands the whole section list to a new adapter on
 * each call, together with a flag that turns on bottom captions.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemSectionscrollBinding;
import com.jalvazo.start.ui.home.adapter.SectionAdapter;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.SectionBean;

import java.util.List;

//栏目
public class SectionScrollView extends BaseView {
    private TemplateItemSectionscrollBinding mTemplateItemBinding;

    public SectionScrollView(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public View initView() {
        mTemplateItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_sectionscroll, getViewGroup(), false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTemplateItemBinding.columnList.setLayoutManager(manager);
        return mTemplateItemBinding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void initUI(final ElementModel item) {
        if (item == null || item.getData() == null) {
            return;
        }
        List<SectionBean.SectionBeanData> beans = (List<SectionBean.SectionBeanData>) item.getData();
        // An empty list returns early, leaving the adapter and visibility the row already had.
        if (beans == null || beans.size() <= 0) {
            return;
        }
        mTemplateItemBinding.columnList.setVisibility(View.VISIBLE);
        // A fresh adapter is built on each call and replaces the previous one rather than updating
        // it.
        SectionAdapter actionsAdapter = new SectionAdapter(mTemplateItemBinding.getRoot().getContext());
        actionsAdapter.setData(beans, item.getHasBottomMsg() != 0);
        mTemplateItemBinding.columnList.setAdapter(actionsAdapter);
    }

    @Override
    public boolean isData(ElementModel elementPack) {
        // Returns true only for a non-null, non-empty data list, which are the same checks initUI
        // makes before binding.
        if (elementPack == null || elementPack.getData() == null) {
            return false;
        }
        List<SectionBean> beans = (List<SectionBean>) elementPack.getData();
        if (beans == null || beans.size() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {

    }
}
