/*
 * Base for home template views. The constructor stores the context and parent group, builds the
 * root through the subclass's initView, and tags that root with this BaseView, so
 * getView().getTag() returns it.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.ui.home.presenter.TemplateInterface;

public abstract class BaseView implements TemplateInterface {
    private Context mContext;
    private View mView;
    public ViewGroup mViewGroup;

    public BaseView(Context context, ViewGroup viewGroup) {
        this.mContext = context;
        this.mViewGroup = viewGroup;
        mView = initView();
        mView.setTag(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }

    public ViewGroup getViewGroup() {
        return mViewGroup;
    }

}
