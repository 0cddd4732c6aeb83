/*
 * Fallback view with no content. initView returns a bare empty View, initUI and refreshView do
 * nothing, and isData always returns false, so no element counts as having data here.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.ui.home.model.ElementModel;

public class DefaultView extends BaseView {

    public DefaultView(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
    }

    @Override
    public View initView() {
        return new View(getContext());
    }

    @Override
    public void initUI(ElementModel element) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean isData(ElementModel element) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
