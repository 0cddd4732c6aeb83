/*
 * Wraps one Dynamic3ViewWithoutLive and passes every BaseView call straight to it, so this
 * template shows and handles exactly what that view does.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

/**
 * 单条大图媒体模板（dynamic_3）。显示与点击交给 Dynamic3ViewWithoutLive（实现 IInitData 的那一条）。
 */
public class ItemLiveView extends BaseView {

    /**
     * 把一条媒体填进条目视图。
     */
    public interface IInitData {
        void initData(UserMediaInfo obj);
    }

    private Dynamic3ViewWithoutLive mItemView;

    public ItemLiveView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        // The inner view is created only here, so initUI, isData, refreshView and onClick all need
        // initView to have run first.
        mItemView = new Dynamic3ViewWithoutLive(getContext(), getViewGroup());
        return mItemView.getView();
    }

    @Override
    public void initUI(ElementModel element) {
        mItemView.initUI(element);
    }

    @Override
    public boolean isData(ElementModel element) {
        return mItemView.isData(element);
    }

    @Override
    public void refreshView() {
        mItemView.refreshView();
    }

    @Override
    public void onClick(View v) {
        mItemView.onClick(v);
    }
}
