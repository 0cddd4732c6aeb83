/*
 * Lists the account's bound login platforms and shows the stored user's nickname and id. Only the
 * entry whose platform is "MOBILE" reacts to a tap, opening BindPhoneNumberActivity.
 * BindAccountPresenter loads the bindings and calls getBindInfoSuccess to fill a GoldListAdapter.
 * When the phone screen returns RESULT_OK for request code 10101, the list is requested again. The
 * remaining callbacks of BindAccountCallback and ILoginListener have empty bodies.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityBindAccountBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.login.listener.ILoginListener;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.user.adapter.GoldListAdapter;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.model.UserBindInfo;
import com.jalvazo.start.ui.user.presenter.BindAccountPresenter;

import java.util.List;

/**
 * 账号绑定列表。手机号一项进入 BindPhoneNumberActivity 绑定或解绑；其他平台只显示绑定状态
 */
public class BindAccountActivity extends BaseActivity implements BindAccountPresenter.BindAccountCallback, ILoginListener {

    private ActivityBindAccountBinding mBinding;
    private BindAccountPresenter mPresenter;
    private GoldListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_account);
        initToolBar();
        // The header is filled only when a user is cached; otherwise the binding variables keep
        // their defaults.
        User user = UserInfoManager.getManager(this).getUserInfo();
        if (user != null) {
            mBinding.setNickName(user.getNickname());
            mBinding.setStarId(user.getId());
        }
        mBinding.lvBindList.setAdapter(mAdapter = new GoldListAdapter(this));
        mBinding.lvBindList.setOnItemClickListener((parent, view, position, id) -> {
            // Rows are cast to UserBindInfo, so the presenter must supply UserBindInfo rows or a
            // tap throws ClassCastException.
            UserBindInfo info = (UserBindInfo) mAdapter.getItem(position);
            if (TextUtils.equals(info.getPlatform(), "MOBILE")) {
                // Passes the inverse of the current binding flag: an entry with binding=false
                // sends true, and one with binding=true sends false.
                BindPhoneNumberActivity.starBindPhoneActivityForResult(this, !info.getBinding(), info.getPlatform(), info.getBizId());
            }
        });
        mPresenter = new BindAccountPresenter(this, this, this);
        mPresenter.requestBindInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 10101 refreshes the list; cancelled or other
        // results keep the current rows.
        if (requestCode == 10101 && resultCode == RESULT_OK) {
            mPresenter.requestBindInfo();
        }
    }

    @Override
    public void getBindInfoSuccess(List<IBaseCoin> coins) {
        mAdapter.setData(coins);
        // The foot line shows only when at least one row arrived; a null list hides it as well.
        mBinding.setShowFootLine(coins != null && coins.size() > 0);
    }

    @Override
    public void bindSuccess() {
    }

    @Override
    public void unbindSuccess() {
    }

    @Override
    public void loginSucceed(LoginBean loginBean) {
    }

    @Override
    public void verfiySucceed() {
    }

    @Override
    public void loginFailed(String msg) {
    }

    @Override
    public void verfiyFailed() {
    }
}
