/*
 * Shows the user's current room managers and offers three ways to add more: from fans, from
 * followed users, or through AddRoomManagerActivity opened by tapping the search field.
 * MyRoomManagerPresenter loads the list in every onResume. It delivers the list to
 * onMyRoomManagerListener, which refills SearchManagerAdapter. The other presenter and adapter
 * callbacks have empty bodies.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMyroomManagerBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.adapter.SearchManagerAdapter;
import com.jalvazo.start.ui.user.model.MyRoomManagerBean;
import com.jalvazo.start.ui.user.presenter.MyRoomManagerPresenter;

import java.util.ArrayList;

/**
 * 我的房管：当前房管列表（可取消），从粉丝、关注或搜索中添加
 */
public class MyRoomManagerActivity extends BaseActivity implements MyRoomManagerPresenter.MyRoomManagerDataListener,
        SearchManagerAdapter.ManagerCountCallback {

    private ActivityMyroomManagerBinding mBinding;
    private SearchManagerAdapter mAdapter;
    private MyRoomManagerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_myroom_manager);
        initToolBar();
        mBinding.rlTitle.setTitle(getString(R.string.my_room_manager));
        mBinding.lvManagerList.setAdapter(mAdapter = new SearchManagerAdapter(this, true, this));
        mBinding.llAddFromFans.setOnClickListener(v -> startFansOrFollowed(FansOrFollowedActivity.TYPE_FANS));
        mBinding.llAddFromFollowed.setOnClickListener(v -> startFansOrFollowed(FansOrFollowedActivity.TYPE_FOLLOWED));
        // Tapping the search field opens the search screen instead of searching here.
        mBinding.etSearchtext.setOnClickListener(v -> startActivity(new Intent(this, AddRoomManagerActivity.class)));
        // Created after the views and before onResume, which is the first place it is used.
        mPresenter = new MyRoomManagerPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从粉丝/关注页返回后刷新
        mPresenter.requestList(UserInfoManager.getManager(this).getUserId());
    }

    private void startFansOrFollowed(int type) {
        Intent intent = new Intent(this, FansOrFollowedActivity.class);
        // The list type goes under the extra key "TYPE", which FansOrFollowedActivity must read
        // with the same key.
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    @Override
    public void onMyRoomManagerListener(MyRoomManagerBean bean) {
        // A missing data list is replaced by an empty one, so the adapter always gets a non-null
        // list; bean itself is dereferenced without a check.
        mAdapter.setDataList(bean.getData() == null ? new ArrayList<>() : bean.getData());
    }

    @Override
    public void manager() {
    }

    @Override
    public void unmanager() {
    }

    @Override
    public void isManager(boolean isManager) {
    }

    @Override
    public void managerCount(int count) {
    }

    @Override
    public void onManagerCount(int count) {
    }
}
