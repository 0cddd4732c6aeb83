/*
 * Shows a pull-to-refresh list of hot topics and opens a topic's link when its row is tapped.
 * onCreate binds the layout, sets up the list and the pull handler, then creates a TopicPresenter
 * with this activity as its listener and asks it for hot topics. Each answer arrives in
 * onTopicSuccess or onTopicFailed, and both end the pull spinner. The last successful list is kept
 * so a tapped row position can be mapped back to its TopicInfo. Resume and pause report the page
 * as shown or hidden to PageStat.
 */
package com.jalvazo.start.ui.topic;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMoretopiclistBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.topic.adapter.MoreTopicListAdapter;
import com.jalvazo.start.ui.topic.model.TopicInfo;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MoreTopicListActivity extends BaseActivity implements TopicPresenter.ITopicListener {

    private ActivityMoretopiclistBinding mActivityBinding;
    private TopicPresenter mTopicPresenter;
    private MoreTopicListAdapter mAdapter;
    /**
     * Last list the presenter delivered, and null until the first success, so taps before then do
     * nothing. Row positions index into it, so it must hold the same rows the adapter copied from
     * it.
     */
    private List<TopicInfo> mTopicInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_moretopiclist);
        initToolBar();

        initView();

        mTopicPresenter = new TopicPresenter(this, this);
        // First load; the presenter shows its progress dialog until an answer comes back.
        mTopicPresenter.getHotTopic();
    }

    private void initView() {
        mActivityBinding.listview.setAdapter(mAdapter = new MoreTopicListAdapter(this));
        // A pull reloads the hot topics; the answer ends the spinner.
        mActivityBinding.classicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mTopicPresenter.getHotTopic();
            }
        });

        mActivityBinding.listview.setOnItemClickListener((parent, view, position, id) -> {
            // The guard skips taps made before any list has arrived.
            if (mTopicInfos != null) {
                TopicInfo topicInfo = mTopicInfos.get(position);
                SchemeManager.getInstance().jumpToActivity(this, topicInfo.getTopicHref());
            }
        });
    }

    @Override
    public void onTopicSuccess(List<TopicInfo> list) {
        mTopicInfos = list;
        if (mAdapter != null) {
            mAdapter.setList(mTopicInfos);
        }
        mActivityBinding.classicFramelayout.refreshComplete();
    }

    /**
     * A failed load keeps the old rows; only the spinner is stopped.
     */
    @Override
    public void onTopicFailed() {
        mActivityBinding.classicFramelayout.refreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStat.reportPageEvent(this, PageStat.PageType.MORE_TOPIC, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStat.reportPageEvent(this, PageStat.PageType.MORE_TOPIC, false);
    }
}
