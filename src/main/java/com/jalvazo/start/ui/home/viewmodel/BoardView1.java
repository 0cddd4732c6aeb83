/*
 * Shows a board element by handing its list of BoardBean1Data items to the roteview widget inside
 * an inflated board layout. initView has to run before initUI, onResume or onPause, because all
 * three use the binding it creates. A tap on a board item opens that item's href through
 * SchemeManager and reports the href to TemplateStat. Resume and pause are passed on to roteview
 * after the base class handles them.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemBoard1Binding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.BoardBean1;
import com.jalvazo.start.ui.home.model.ElementModel;

import java.util.List;

public class BoardView1 extends BaseView {

    private Context mContext;
    private TemplateItemBoard1Binding mDiscoveryBoardBinding;

    public BoardView1(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        mContext = context;
    }

    @Override
    public View initView() {

        // Inflated against the parent view group so it gets layout params, but not attached
        // (attachToRoot false); the caller adds the returned root itself.
        mDiscoveryBoardBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_board1, getViewGroup(), false);
        return mDiscoveryBoardBinding.getRoot();
    }

    @Override
    public void initUI(ElementModel element) {
        // A null element or null data leaves the widget as it was, the same cases isData rejects.
        if (element == null || element.getData() == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<BoardBean1.BoardBean1Data> dataWrapper = (List<BoardBean1.BoardBean1Data>) element.getData();
        mDiscoveryBoardBinding.roteview.setDataList(dataWrapper);
        mDiscoveryBoardBinding.roteview.setOnBoardClickListener(bean -> {
            SchemeManager.getInstance().jumpToActivity(mContext, bean.getHref());
            // 上报模板统计
            TemplateStat.reportTemplate(mContext, bean.getHref());
        });
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isData(ElementModel element) {
        return element != null && element.getData() != null;
    }

    @Override
    public void onResume() {
        super.onResume();

        mDiscoveryBoardBinding.roteview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mDiscoveryBoardBinding.roteview.onPause();
    }
}
