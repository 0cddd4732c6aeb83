/*
 * Shows a board element as an optional cover image plus a horizontally scrolling RecyclerView of
 * ranked users fed by BoardAdapter. initView sets up the list, the 10dp vertical padding and the
 * white background. initUI shows the cover only when a picture URL is present, wires its tap to
 * the board's href, and hands the user list to the adapter.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemBoardscrollBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.adapter.BoardAdapter;
import com.jalvazo.start.ui.home.model.BoardBean2;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

public class BoardScrollView extends BaseView {
    private BoardAdapter actionsAdapter;
    private TemplateItemBoardscrollBinding mTemplateItemBinding;

    /**
     * Set only after BaseView's constructor returns, so initView uses getContext(); the cover
     * click handler reads this field.
     */
    private Context mContext;

    public BoardScrollView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        mContext = context;
    }

    @Override
    public View initView() {
        mTemplateItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_boardscroll, getViewGroup(), false);
        actionsAdapter = new BoardAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTemplateItemBinding.recommendList.setLayoutManager(linearLayoutManager);
        mTemplateItemBinding.recommendList.setAdapter(actionsAdapter);
        mTemplateItemBinding.getRoot().setPadding(0, (int) UIUtil.dip2px(getContext(), 10), 0, (int) UIUtil.dip2px(getContext(), 10));
        mTemplateItemBinding.getRoot().setBackgroundColor(getContext().getResources().getColor(R.color.white));
        return mTemplateItemBinding.getRoot();
    }

    @Override
    public void initUI(ElementModel element) {
        if (element != null && element.getData() != null) {
            final BoardBean2.BoardBean2Data data = (BoardBean2.BoardBean2Data) element.getData();
            if (data != null) {
                mTemplateItemBinding.recommendList.setVisibility(View.VISIBLE);
                // The else branch hides a cover left visible by an earlier element, since the same
                // view can be filled again.
                if (!StringUtil.isNullorEmpty(data.getPicUrl())) {
                    mTemplateItemBinding.cover.setVisibility(View.VISIBLE);
                    mTemplateItemBinding.setUrl(data.getPicUrl());
                    // Tapping the cover opens the board's href through SchemeManager and reports
                    // it as a template stat.
                    mTemplateItemBinding.cover.setOnClickListener(v -> {
                        SchemeManager.getInstance().jumpToActivity(mContext, data.getHref());
                        TemplateStat.reportTemplate(mContext, data.getHref());
                    });
                } else {
                    mTemplateItemBinding.cover.setVisibility(View.GONE);
                }
                // The user list goes to the adapter whether or not the cover is shown.
                actionsAdapter.setData(data.getUserranklist());
            }
        }
    }

    @Override
    public void refreshView() {

    }

    /**
     * Unlike initUI, which accepts any non-null data, this also needs a non-null user rank list;
     * an empty list still counts as data.
     */
    @Override
    public boolean isData(ElementModel element) {
        if (element != null && element.getData() != null) {
            BoardBean2.BoardBean2Data data = (BoardBean2.BoardBean2Data) element.getData();
            if (data != null && data.getUserranklist() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
