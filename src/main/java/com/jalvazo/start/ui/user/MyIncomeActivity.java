/*
 * Shows the star coin balance and opens the exchange or withdraw screens on click. The balance is
 * drawn once from the cached user. The activity then registers with UserInfoManager and asks for a
 * refresh, so onUserInfoUpdated redraws it when new data arrives. The listener is removed in
 * onDestroy.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMyIncomeBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;

/**
 * 我的收益：星币余额，去兑换星豆或提现
 */
public class MyIncomeActivity extends BaseActivity implements UserInfoManager.IUserInfoUpdateListener {

    private ActivityMyIncomeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_income);
        initToolBar();
        // Draws from the cache before registering, so the screen is not blank while the refresh
        // runs.
        onUserInfoUpdated();
        UserInfoManager.getManager(this).addUserInfoUpdateListener(this);
        UserInfoManager.getManager(this).refreshUserInfo();
    }

    @Override
    public void onUserInfoUpdated() {
        mBinding.setStarCoin(UserInfoManager.getManager(this).getUserInfo().getStarCoin());
    }

    public void onExchangeClick(View view) {
        startActivity(new Intent(this, MyExchangeCurrencyActivity.class));
    }

    public void onWithdrawClick(View view) {
        startActivity(new Intent(this, WithdrawActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager stops calling into this activity once it is destroyed.
        UserInfoManager.getManager(this).removeUserInfoUpdateListener(this);
    }
}
