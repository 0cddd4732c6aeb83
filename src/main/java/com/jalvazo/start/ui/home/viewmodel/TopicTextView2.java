/*
 * Renders a topic block with a title, an optional "more" link and a horizontally scrolling list of
 * actions driven by TopicActionsAdapter. initView builds the RecyclerView and the adapter once and
 * registers this class as the adapter's item-click callback. initUI then pushes the element's data
 * list into that adapter. An item tap arrives in onActionClick, which jumps to the item's web href
 * and reports it to TemplateStat.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTopic2Binding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.adapter.TopicActionsAdapter;
import com.jalvazo.start.ui.home.model.Banner;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.TopicBean2;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

/**
 * 主题样式2
 */
public class TopicTextView2 extends BaseView implements TopicActionsAdapter.OnActionListItemClick {
    private TemplateItemTopic2Binding mTemplateItemBinding;
    /**
     * Created in initView and reused on every initUI call; only its data is replaced.
     */
    TopicActionsAdapter actionsAdapter;

    public TopicTextView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        mTemplateItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_topic2, getViewGroup(), false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // This class receives item taps through onActionClick, so the empty onClick is not used
        // for the list items.
        actionsAdapter = new TopicActionsAdapter(getContext());
        actionsAdapter.setOnActionListItemClick(this);
        mTemplateItemBinding.actionList.setLayoutManager(linearLayoutManager);
        mTemplateItemBinding.actionList.setAdapter(actionsAdapter);
        return mTemplateItemBinding.getRoot();
    }

    @Override
    public void initUI(final ElementModel elementModel) {
        // topic pattern2
        if (elementModel != null && elementModel.getData() != null) {
            // topic title
            if (!StringUtil.isNullorEmpty(elementModel.getTitle())) {
                mTemplateItemBinding.tvTopicTitle.setText(elementModel.getTitle());
            }
            // When the more name is empty, the label keeps whatever text it already had.
            if (!StringUtil.isNullorEmpty(elementModel.getMoreHref())) {
                if (!StringUtil.isNullorEmpty(elementModel.getMoreName())) {
                    mTemplateItemBinding.tvTopicMore.setText(elementModel.getMoreName());
                }
                // This click opens the more href only.
                mTemplateItemBinding.tvTopicMore.setOnClickListener(v -> SchemeManager.getInstance().jumpToActivity(getContext(), elementModel.getMoreHref()));
                mTemplateItemBinding.tvTopicMore.setVisibility(View.VISIBLE);
            } else {
                mTemplateItemBinding.tvTopicMore.setVisibility(View.GONE);
            }

            List<TopicBean2.TopicBean2Data> infoBeans = (List<TopicBean2.TopicBean2Data>) elementModel.getData();
            // An empty list leaves the adapter's earlier data untouched.
            if (infoBeans != null && infoBeans.size() > 0) {
                actionsAdapter.setData(infoBeans);
            }
        }
    }

    @Override
    public void refreshView() {
    }

    /**
     * Returns true only for a non-null model whose data list holds at least one entry. A null or
     * empty list gives false.
     */
    @Override
    public boolean isData(ElementModel elementModel) {
        if (elementModel != null && elementModel.getData() != null) {
            List<Banner> dataList = (List<Banner>) elementModel.getData();
            if (dataList != null && dataList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Called by the adapter with the tapped item's bean; it opens the bean's web href and then
     * reports that same href.
     */
    @Override
    public void onActionClick(TopicBean2.TopicBean2Data bean) {
        SchemeManager.getInstance().jumpToActivity(getContext(), bean.getWebHref());
        TemplateStat.reportTemplate(getContext(), bean.getWebHref());
    }
}
