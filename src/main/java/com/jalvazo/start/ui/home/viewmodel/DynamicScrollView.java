/*
 * Shows a template element whose data is a list of media as one horizontally scrolling
 * RecyclerView. initView must run before initUI, because initView inflates the binding and creates
 * the single DynamicMediaAdapter that initUI later fills. initUI passes the element's per-line
 * item count to the adapter, then the list together with the element.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemDynamicscrollBinding;
import com.jalvazo.start.ui.home.adapter.DynamicMediaAdapter;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

import java.util.List;

/* 可横向滑动的 N 图模板（dynamic_1, canScroll）*/
public class DynamicScrollView extends BaseView {

    private TemplateItemDynamicscrollBinding mBinding;
    private DynamicMediaAdapter mAdapter;

    public DynamicScrollView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_dynamicscroll, getViewGroup(), false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.dynamicList.setLayoutManager(manager);
        // The adapter is created once per view and kept in mAdapter, so each later initUI call
        // refills this same instance instead of replacing it.
        mBinding.dynamicList.setAdapter(mAdapter = new DynamicMediaAdapter(getContext()));
        return mBinding.getRoot();
    }

    @Override
    public void initUI(ElementModel element) {
        if (!isData(element)) {
            return;
        }
        // The per-line count goes to the adapter before the data. The cast below relies only on
        // isData, which checks that the data is a List and not what type its entries are.
        mAdapter.initParams(element.getLineItemCountInt());
        mAdapter.setData((List<UserMediaInfo>) element.getData(), element);
    }

    @Override
    public boolean isData(ElementModel element) {
        // Any List passes, including an empty one, so an empty list still reaches the adapter.
        return element != null && element.getData() instanceof List;
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }
}
