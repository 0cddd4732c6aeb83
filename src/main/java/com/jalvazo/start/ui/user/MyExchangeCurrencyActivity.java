/*
 * Shows the user's star coin balance and a list of goods that can be exchanged.
 * GoldChangePresenter loads the goods and delivers them to onGoldChangeData, and tapping a row
 * asks it to exchange that item by id. The balance is read from UserInfoManager at start and
 * refreshed through a listener that is registered in onCreate and removed in onDestroy.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMyExchangeCurrencyBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.adapter.BeanGoodsListAdapter;
import com.jalvazo.start.ui.user.model.StarBeanGoodsItem;
import com.jalvazo.start.ui.user.presenter.GoldChangePresenter;

import java.util.List;

/**
 * 我的兑换币界面
 */

public class MyExchangeCurrencyActivity extends BaseActivity implements
        GoldChangePresenter.IGoldChangeDataCallback, UserInfoManager.IUserInfoUpdateListener {

    private ActivityMyExchangeCurrencyBinding mActivityMyExchangeCurrencyBinding;
    private BeanGoodsListAdapter mAdapter;
    private GoldChangePresenter mXTGoldPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMyExchangeCurrencyBinding = DataBindingUtil.setContentView(this, R.layout
                .activity_my_exchange_currency);
        initToolBar();
        mActivityMyExchangeCurrencyBinding.lvMyExchangeGoldList.setAdapter(
                mAdapter = new BeanGoodsListAdapter(this));
        // The initial balance comes from the user info UserInfoManager already holds; later
        // changes arrive through onUserInfoUpdated.
        mActivityMyExchangeCurrencyBinding.setStarCoin(UserInfoManager.getManager(this).
                getUserInfo().getStarCoin());
        mXTGoldPresenter = new GoldChangePresenter(this, this);
        mXTGoldPresenter.requestChangeinfo();
        // This registration is paired with removeUserInfoUpdateListener in onDestroy, so updates
        // stop reaching the activity once it is destroyed.
        UserInfoManager.getManager(this).addUserInfoUpdateListener(this);
        mActivityMyExchangeCurrencyBinding.lvMyExchangeGoldList.setOnItemClickListener(
                (parent, view, position, id) -> {
        //点击商品进行兑换
            StarBeanGoodsItem item = mAdapter.getItem(position);
            // Only the goods id is sent, and the displayed balance changes only when
            // onUserInfoUpdated runs.
            mXTGoldPresenter.exchange(item.getId());
        });
    }

    @Override
    public void onGoldChangeData(List<StarBeanGoodsItem> list) {
        // Each delivery replaces the adapter's data with the received list.
        mAdapter.setData(list);
    }

    @Override
    public void onUserInfoUpdated() {
        //用户信息更新星币数量
        mActivityMyExchangeCurrencyBinding.setStarCoin(UserInfoManager.getManager(this).
                getUserInfo().getStarCoin());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserInfoManager.getManager(this).removeUserInfoUpdateListener(this);
    }
}
