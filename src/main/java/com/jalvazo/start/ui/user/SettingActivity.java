/*
 * Settings screen that combines several presenters, each answering through a callback implemented
 * here. The room-manager presenter fills up to three manager avatars on every resume. The
 * invite-code presenter sets the bound hasRecorded flag, which decides whether the invite dialog
 * may open. The user-settings presenter drives the live-notice switch, which first shows a value
 * cached in SharedPreferences and stays disabled until the server's value arrives. The remaining
 * methods react to buttons: they log out, clear the cache, call support, check for an update or
 * open other screens.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivitySettingBinding;
import com.jalvazo.start.manager.DataCleanManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.UserStat;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.presenter.InviteCodePresenter;
import com.jalvazo.start.ui.home.presenter.SystemParamsPresenter;
import com.jalvazo.start.ui.user.model.MyRoomManagerBean;
import com.jalvazo.start.ui.user.model.UserSettingsBean;
import com.jalvazo.start.ui.user.presenter.MyRoomManagerPresenter;
import com.jalvazo.start.ui.user.presenter.UserLoginoutPresenter;
import com.jalvazo.start.ui.user.presenter.UserSettingsPresenter;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.SharePreferenceUtils;

public class SettingActivity extends BaseActivity implements
        MyRoomManagerPresenter.MyRoomManagerDataListener ,InviteCodePresenter.IInviteCodeCallBack,
        UserSettingsPresenter.IUserSettingsCallback{

    private MyRoomManagerPresenter myRoomManagerPresenter;
    private ActivitySettingBinding mActivityBinding;
    private SystemParamsPresenter mParamsPresenter;
    private InviteCodePresenter mInviteCodePresenter;
    //用户设置数据
    private UserSettingsPresenter mUserSettingsPresenter;
    /**
     * Preference key caching the last known live-notice flag between launches.
     */
    private final String SP_KET_SAVE_LIVE_NOTICE = "SP_KET_SAVE_LIVE_NOTICE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Starting as true keeps onInviteCodeClick inert until isBundledInviteCode reports false.
        mActivityBinding.setHasRecorded(true);
        myRoomManagerPresenter = new MyRoomManagerPresenter(this,this);
        //邀请码
        mInviteCodePresenter = new InviteCodePresenter();
        mInviteCodePresenter.setCallBack(this);
        mInviteCodePresenter.isBundledInviteCode(this);

        mUserSettingsPresenter = new UserSettingsPresenter(this, this);
        mUserSettingsPresenter.requestSettings();

        initToolBar();
        updateSize();

        // With nothing cached yet the switch shows checked, because the default is true.
        mActivityBinding.notifitionSwitch.setChecked(SharePreferenceUtils.getBoolean(this, SP_KET_SAVE_LIVE_NOTICE, true));

        // Disabled so the user cannot change the switch before onUserSettingsData has loaded the
        // server value.
        mActivityBinding.notifitionSwitch.setEnabled(false);

       // Set after the initial setChecked, so showing the cached value posts nothing; the
       // setChecked in onUserSettingsData fires it whenever the server value differs from what is
       // shown.
       mActivityBinding.notifitionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               mUserSettingsPresenter.updateLiveNotifition(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three avatars are hidden on each resume and refilled by the request below; with no
        // managers, onMyRoomManagerListener returns early and they stay hidden.
        mActivityBinding.ivIcon1.setVisibility(View.INVISIBLE);
        mActivityBinding.ivIcon2.setVisibility(View.INVISIBLE);
        mActivityBinding.ivIcon3.setVisibility(View.INVISIBLE);
        myRoomManagerPresenter.requestList(UserInfoManager.getManager(this).getUserId());
    }

    private void updateSize() {
        try {
            // Any exception thrown while measuring is ignored, leaving the bound cache size as it
            // was.
            mActivityBinding.setCacheSize(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
        }
    }

    /**
     * Logs out on the server, then clears the local user, then opens MainActivity with a
     * "loginout" flag set to true.
     */
    public void onLoginOut(View v) {
    	new UserLoginoutPresenter().loginOut(this.getApplicationContext());
        UserInfoManager.getManager(this).loginOut();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("loginout", true);
        startActivity(intent);
    }

    public void onClearCache(View v) {
        DataCleanManager.clearAllCache(this);
        // Recomputed after clearing so the shown size reflects what is left.
        updateSize();
        Toast.makeText(this, getResources().getString(R.string.user_setting_clear_end), 0).show();
    }

    public void onHelpClick(View v) {
        UserStat.reportUserFeedback(this);
        ToolsUtil.call(this, getResources().getString(R.string.tel_recharge_service));
    }

    public void onUpdateClick(View v) {
        // Created lazily on the first tap and reused afterwards.
        if (mParamsPresenter == null) {
            mParamsPresenter = new SystemParamsPresenter(this, false);
        }
        mParamsPresenter.requestAppVersion();
    }

    public void onInviteCodeClick(View view) {
        // The dialog opens only after the invite-code presenter has reported that no code is
        // bound.
        if(!mActivityBinding.getHasRecorded()) {
            mInviteCodePresenter.showDialog(this, true);
        }
    }
    public void onRoomManagClick(View v) {
        Intent intent = new Intent(this, MyRoomManagerActivity.class);
        startActivity(intent);
    }

    public void onAboutUsClick(View v) {
       startActivity(new Intent(this, AboutActivity.class));
    }

    public void onBindAccountClick(View v) {
        Intent intent = new Intent(this, BindAccountActivity.class);
        startActivity(intent);
    }

    public void onCheckBlackList(View v) {
        UserStat.reportLiveRoomBlackListClick(this);
        Intent intent = new Intent(this, MyRoomBlackListActivity.class);
        startActivity(intent);
    }

    public void onLiveStealth(final View view) {
        startActivity(new Intent(this, UserStealthSettingsActivity.class));
    }

    @Override
    public void onMyRoomManagerListener(MyRoomManagerBean myRoomManagerBean) {
        // Entries are cast to FansUserBean, so every item in the list must be of that type.
        if(myRoomManagerBean.getData().size() == 0){
            return;
        }
        // More than three managers shows only the first three; a list of one to three goes through
        // the loop below, one avatar per entry.
        if (myRoomManagerBean.getData().size() > 3){
            mActivityBinding.ivIcon1.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadUserAvatar35(mActivityBinding.ivIcon1, ((FansUserBean) myRoomManagerBean.getData().get(0)).getAvatarUrl());
            mActivityBinding.ivIcon2.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadUserAvatar35(mActivityBinding.ivIcon2, ((FansUserBean) myRoomManagerBean.getData().get(1)).getAvatarUrl());
            mActivityBinding.ivIcon3.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadUserAvatar35(mActivityBinding.ivIcon3, ((FansUserBean) myRoomManagerBean.getData().get(2)).getAvatarUrl());
        }else{
            // Example: two managers fill ivIcon1 and ivIcon2, while ivIcon3 stays hidden from
            // onResume.
            for (int i=0; i<myRoomManagerBean.getData().size(); i++){
                switch (i){
                    case 0:
                        mActivityBinding.ivIcon1.setVisibility(View.VISIBLE);
                        ImageLoadUtil.loadUserAvatar35(mActivityBinding.ivIcon1, ((FansUserBean) myRoomManagerBean.getData().get(0)).getAvatarUrl());
                        break;
                    case 1:
                        mActivityBinding.ivIcon2.setVisibility(View.VISIBLE);
                        ImageLoadUtil.loadUserAvatar35(mActivityBinding.ivIcon2, ((FansUserBean) myRoomManagerBean.getData().get(1)).getAvatarUrl());
                        break;
                    case 2:
                        mActivityBinding.ivIcon3.setVisibility(View.VISIBLE);
                        ImageLoadUtil.loadUserAvatar35(mActivityBinding.ivIcon3, ((FansUserBean) myRoomManagerBean.getData().get(2)).getAvatarUrl());
                        break;
                }
            }
        }
    }

    /**
     * The room-manager listener's other callbacks have empty bodies; this screen uses only the
     * list.
     */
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
    public void isBundledInviteCode(boolean isBundledInviteCode) {
        // False means no invite code is bound, which lets onInviteCodeClick open the dialog.
        mActivityBinding.setHasRecorded(isBundledInviteCode);
    }

    @Override
    public void onUserSettingsData(UserSettingsBean settingsBean) {
        // A null result leaves the switch disabled and the cached value unchanged.
        if(settingsBean != null){
            mActivityBinding.notifitionSwitch.setEnabled(true);
            mActivityBinding.notifitionSwitch.setChecked(settingsBean.isReceiveLiveNotice());
            //保存到SP内
            SharePreferenceUtils.putBoolean(this, SP_KET_SAVE_LIVE_NOTICE, settingsBean.isReceiveLiveNotice());
        }
    }

    @Override
    public void onLiveNoticePostSuccess() {
        // The switch state is cached only after the server confirms the post, so the cache follows
        // the last accepted value.
        SharePreferenceUtils.putBoolean(this, SP_KET_SAVE_LIVE_NOTICE, mActivityBinding.notifitionSwitch.isChecked());
    }
}
