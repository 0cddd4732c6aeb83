/*
 * Shows one topic: a list with a header card, pull-to-refresh, and a join menu that leads to
 * starting a live show or to script actions. onCreate sets up the toolbar, then the header and
 * adapter, then fills the header with fixed text and an image address. Menu choices and results
 * for two request codes go to a helper that is created on first use and reused afterwards.
 */
package com.jalvazo.start.ui.topic;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import databinding.ActivityTopicDetailBinding;
import databinding.LayoutTopicdetailHeadBinding;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.live.ApplyLiveActivity;
import com.jalvazo.start.widget.PathMenuView;

import topicadapter.TopicDetailAdapter;
import presenter.TopicActionHelper;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity implements PathMenuView.PathMenuListener {
    private ActivityTopicDetailBinding mBinding;
    private LayoutTopicdetailHeadBinding mHeadBinding;
    private TopicActionHelper mHelper;
    private TopicDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_topicdetail);
        initToolBar();

        // initHeader must run before fillData, because fillData writes into mHeadBinding and would
        // hit a null binding otherwise.
        initHeader();

        fillData();
    }

    private void initHeader() {
        mHeadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_topicdetail_head, mBinding.listView, false);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        mBinding.listView.addHeaderView(mHeadBinding.getRoot());

        mAdapter = new TopicDetailAdapter(this);
        mBinding.listView.setAdapter(mAdapter);

        mBinding.ptrFrame.setPtrHandler(new TopicRefreshHandler(this));
    }

    private void fillData() {
        mBinding.setTitle("#粘土大战#");
        mHeadBinding.setImageUrl("http://www.feizl.com/upload2007/2012_04/120414144943122.jpg");
        mHeadBinding.setTitle("#粘土大战#");
        mHeadBinding.setCount("10080");
        mHeadBinding.setDescription("“粘土大战”是由星瞳、孙悟空、弗利萨于2013年7月共同创\n建的摇滚·民谣演出品牌，至今已经成功举办三季。“粘土”以\n精雕细琢的音乐会形式运作。");
    }

    private TopicActionHelper getHelper() {
        // The helper is created on first use, so menu choices and activity results go through the
        // same instance.
        if (mHelper == null) {
            mHelper = new TopicActionHelper(this);
        }
        return mHelper;
    }

    public void onJoinClick(View v) {
        PathMenuView.show(this, v, this);
    }

    @Override
    public void onMenuItemSelected(int item) {
        // Values other than 1, 2 and 3 do nothing.
        switch (item) {
            case 1:
                startActivity(new Intent(this, ApplyLiveActivity.class));
                break;
            case 2:
                getHelper().useScript();
                break;
            case 3:
                getHelper().writeScript();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes reach the helper, with null as the last argument. Every
        // other result goes only to the superclass.
        if (requestCode == 1002 || requestCode == 65288) {
            getHelper().handleActivityResult(requestCode, resultCode, data, null);
        }
    }
}
