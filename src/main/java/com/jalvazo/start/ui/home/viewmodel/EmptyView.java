/*
 * Draws a blank full-width spacer whose height and background come from the element; it is zero
 * high until initUI sets them.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.ui.home.model.ElementModel;

/* 模块之间的空隙：高度 emptyHeight（px），颜色 emptyColor（颜色资源）*/
public class EmptyView extends BaseView {

    private View mView;

    public EmptyView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        mView = new View(getContext());
        // The layout params are set here so initUI can read them back and change only the height.
        // The starting height of 0 keeps the spacer from taking space before any data arrives.
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return mView;
    }

    @Override
    public void initUI(ElementModel element) {
        if (element == null) {
            return;
        }
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = element.getEmptyHeight();
        mView.setLayoutParams(params);
        // getEmptyColor is resolved as a colour resource id, not used as a colour value, so it
        // must name an existing resource.
        mView.setBackgroundColor(getContext().getResources().getColor(element.getEmptyColor()));
    }

    @Override
    public boolean isData(ElementModel element) {
        return element != null;
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }
}
