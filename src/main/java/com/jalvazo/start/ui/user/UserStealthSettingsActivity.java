/*
 * Shows the user's stealth settings: one row opens the contribution stealth list screen, and the
 * other opens a web page for live stealth. Settings are requested from UserSettingsPresenter in
 * every onResume, so returning from either screen reloads them. onUserSettingsData then writes the
 * live-stealth status text.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.ActivityUserstealthSettingsBinding;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.model.UserSettingsBean;
import com.jalvazo.start.ui.user.presenter.UserSettingsPresenter;

public class UserStealthSettingsActivity extends BaseActivity implements View.OnClickListener
        , UserSettingsPresenter.IUserSettingsCallback {

    private ActivityUserstealthSettingsBinding mBinding;
    private UserSettingsPresenter mUserSettingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_userstealth_settings);
        initToolBar();
        mBinding.contributionSetting.setOnClickListener(this);
        mBinding.liveSetting.setOnClickListener(this);
        // Created in onCreate so that it exists before onResume makes the first requestSettings
        // call.
        mUserSettingsPresenter = new UserSettingsPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUserSettingsPresenter.requestSettings();
    }

    @Override
    public void onClick(View v) {
        if (mBinding.liveSetting == v) {
            //打开直播隐身网页
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.URL_LIVE_STEALTH);
            startActivity(intent);
        } else if (mBinding.contributionSetting == v) {
            startActivity(new Intent(this, ContributionStealthListActivity.class));
        }
    }

    /**
     * Required by the callback interface; nothing on this screen reacts to it.
     */
    @Override
    public void onLiveNoticePostSuccess() {

    }

    @Override
    public void onUserSettingsData(UserSettingsBean bean) {
        //显示直播隐身状态
        if (bean != null) {
            // There are three outcomes: if the feature is not opened, the buy text is shown; if it
            // is opened and switched on, the opened text; if it is opened and switched off, the
            // closed text. A null bean leaves the previous text in place.
            if (bean.isOpenEnterHiding()) {
                //已经开启活动隐身,需要判断开关的状态
                mBinding.liveBuyStatus.setText(bean.isEnterHiding() ? getString(R.string.user_setting_live_stealth_opened) : getString(R.string.user_setting_live_stealth_closed));
            } else {
                mBinding.liveBuyStatus.setText(getString(R.string.user_setting_live_stealth_buy));
            }
        }
    }
}
