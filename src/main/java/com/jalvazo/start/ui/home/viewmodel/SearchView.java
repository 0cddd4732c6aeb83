/*
 * Renders a fixed search entry row that carries no model data. initView inflates the search layout
 * and registers this object as the root's click listener, and onClick then opens the user search
 * screen. The model hooks are left empty, so the row looks the same for every element it is given.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.SearchUserActivity;
import com.jalvazo.start.ui.home.model.ElementModel;

public class SearchView extends BaseView {

    public SearchView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View initView() {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_search, mViewGroup, false);
        View contentView = viewDataBinding.getRoot();
        contentView.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View view) {
        getContext().startActivity(new Intent(getContext(), SearchUserActivity.class));
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void initUI(ElementModel item) {

    }

    @Override
    public boolean isData(ElementModel elementPack) {
        // Reports no data whatever the element is, because nothing from the model is displayed in
        // this row.
        return false;
    }
}
