/*
 * Common contract for each home template view built by TemplateFactory.getView; each one also acts
 * as a click listener and receives resume and pause calls.
 */
package com.jalvazo.start.ui.home.presenter;

import android.view.View;

import com.jalvazo.start.ui.home.model.ElementModel;

public interface TemplateInterface extends View.OnClickListener {

    public View initView();

    public void initUI(ElementModel element);

    public boolean isData(ElementModel element);

    public void refreshView();

    public View getView();

    public void onResume();

    public void onPause();
}
