/*
 * Renders a topic block with a title, an optional "more" link and up to four topic buttons taken
 * from the element's data list. initView inflates the binding that initUI then fills. Each button
 * carries its data bean as its view tag, and this class is the click listener for every button. A
 * click reads the bean back from the tag, jumps to its web href through SchemeManager and reports
 * that href to TemplateStat.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTopic1Binding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.TopicBean1;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

/**
 * 主题样式1
 */
public class TopicTextView1 extends BaseView {
    private TemplateItemTopic1Binding mTemplateItemBinding;

    public TopicTextView1(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        mTemplateItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_topic1, getViewGroup(), false);
        return mTemplateItemBinding.getRoot();
    }

    /**
     * Does nothing unless both the model and its data are non-null. The data is cast unchecked to
     * a list of TopicBean1Data. An empty title leaves the previous title text in place.
     */
    @Override
    public void initUI(final ElementModel elementModel) {
        // topic pattern1
        if (elementModel != null && elementModel.getData() != null) {
            List<TopicBean1.TopicBean1Data> dataList = (List<TopicBean1.TopicBean1Data>) elementModel.getData();
            // topic title
            if (!StringUtil.isNullorEmpty(elementModel.getTitle())) {
                mTemplateItemBinding.tvTopicTitle.setText(elementModel.getTitle());
            }
            // When an href exists, the label falls back to R.string.more if no name is given. A
            // click both jumps to the href and reports it. Without an href the link is hidden.
            if (!StringUtil.isNullorEmpty(elementModel.getMoreHref())) {
                mTemplateItemBinding.tvTopicMore.setText(!StringUtil.isNullorEmpty(elementModel.getMoreName()) ? elementModel.getMoreName() : getContext().getString(R.string.more));
                mTemplateItemBinding.tvTopicMore.setOnClickListener(v -> {
                    SchemeManager.getInstance().jumpToActivity(getContext(), elementModel.getMoreHref());
                    TemplateStat.reportTemplate(getContext(), elementModel.getMoreHref());
                });
                mTemplateItemBinding.tvTopicMore.setVisibility(View.VISIBLE);
            } else {
                mTemplateItemBinding.tvTopicMore.setVisibility(View.GONE);
            }

            // List positions 0 to 3 map to btnTopic1 to btnTopic4, and entries past the fourth are
            // skipped. For a list of six, only the first four are bound.
            for (int i = 0; i < dataList.size(); i++) {
                TopicBean1.TopicBean1Data bean = dataList.get(i);
                if (i == 0) {
                    initTopView(mTemplateItemBinding.btnTopic1, bean);
                } else if (i == 1) {
                    initTopView(mTemplateItemBinding.btnTopic2, bean);
                } else if (i == 2) {
                    initTopView(mTemplateItemBinding.btnTopic3, bean);
                } else if (i == 3) {
                    initTopView(mTemplateItemBinding.btnTopic4, bean);
                }
            }
        }
    }

    /**
     * The tag set here is what onClick reads, so it must stay a TopicBean1Data. The name is
     * wrapped in '#', so "abc" is shown as "#abc#".
     */
    private void initTopView(TextView topicView, TopicBean1.TopicBean1Data bean) {
        topicView.setOnClickListener(this);
        topicView.setTag(bean);
        topicView.setText("#" + bean.getName() + "#");
    }

    @Override
    public void refreshView() {
    }

    @Override
    public boolean isData(ElementModel elementModel) {
        return elementModel != null && elementModel.getData() != null;
    }

    /**
     * Clicks are acted on only when they come from a TextView whose tag is a TopicBean1Data, which
     * is what initTopView sets. Any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof TextView && v.getTag() != null && v.getTag() instanceof TopicBean1.TopicBean1Data) {
            TopicBean1.TopicBean1Data bean = (TopicBean1.TopicBean1Data) v.getTag();
            SchemeManager.getInstance().jumpToActivity(getContext(), bean.getWebHref());
            TemplateStat.reportTemplate(getContext(), bean.getWebHref());
        }
    }
}
