/*
 * Shows the logged-in user's live-room blacklist in a RecyclerView. In onCreate,
 * BlackListPresenter is asked once for the list of the current user id. It answers through
 * onBlackList, which fills BlackListAdapter and shows or hides an empty prompt.
 * blackListHadRemoveToNull is public and shows that same empty prompt.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityBlackListBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.adapter.BlackListAdapter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.presenter.BlackListPresenter;
import com.jalvazo.start.widget.helper.PromptHelper;

import java.util.List;

/**
 * 我的直播间黑名单
 */
public class MyRoomBlackListActivity extends BaseActivity implements BlackListPresenter.IBlackListCallback {

    private ActivityBlackListBinding mBinding;
    private BlackListAdapter mAdapter;
    private PromptHelper mPromptHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_black_list);
        initToolBar();
        mBinding.rlTitle.setTitle(getString(R.string.user_black_list));
        mPromptHelper = new PromptHelper(mBinding.getRoot());
        mBinding.rcyvBlackList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcyvBlackList.setAdapter(mAdapter = new BlackListAdapter(this));
        // The presenter is kept only as a local. The callback is set before requestList so the
        // answer has somewhere to go.
        BlackListPresenter presenter = new BlackListPresenter(this);
        presenter.setBlackListCallback(this);
        presenter.requestList(UserInfoManager.getManager(this).getUserId());
    }

    @Override
    public void onBlackList(List<User> users) {
        mAdapter.setData(users);
        // A null list and an empty list both lead to the empty prompt; the adapter receives the
        // list first either way.
        if (users == null || users.isEmpty()) {
            blackListHadRemoveToNull();
        } else {
            mPromptHelper.hidePrompt();
        }
    }

    /**
     * 黑名单为空（或已全部移出）时显示空页面
     */
    public void blackListHadRemoveToNull() {
        mPromptHelper.showPrompt(R.drawable.empty_no_fo, R.string.empty_black_list);
    }
}
