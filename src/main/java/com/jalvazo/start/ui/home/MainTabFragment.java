package com.jalvazo.start.ui.home;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentMainTabBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.HomeStat;
import com.jalvazo.start.ui.artist.PublishEmptyActivity;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.live.ApplyLiveActivity;
import com.jalvazo.start.ui.user.BindPhoneNumberActivity;
import com.jalvazo.start.ui.user.model.UnReadMsgBean;
import com.jalvazo.start.ui.user.presenter.MsgPresenter;
import com.jalvazo.start.widget.PathMenuView;
import com.jalvazo.start.widget.StarTDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.thinkdit.lib.util.SharePreferenceUtils;

import java.util.List;

public class MainTabFragment extends BaseFragment implements View.OnClickListener, PathMenuView.OnMenuItemClickListener {
    private HomeFragment         mHomeFragment;
    private GameFragment         mGameFragment;
    private MountMallFragment    mMountMallFragment;
    private UserCenterFragment   mUserCenterFragment;

    private boolean                                               mHasNewMsg;
    private FragmentMainTabBinding mFragmentMainTabBinding;

    private Observer<List<RecentContact>> mObserverRecentContact = (messages) -> {
        refreshUnReadImHint();
    };

    public static MainTabFragment newInstance() {
        return new MainTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentMainTabBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_tab, container, false);
        initFragment();
        setTabOnclik();

        int times = SharePreferenceUtils.getInt(getActivity(), UserInfoManager.getManager(getActivity()).getUserId(), 0);
        if (!UserInfoManager.getManager(getActivity()).isUserBindTelphone() && times < 3) {
            SharePreferenceUtils.putInt(getActivity(), UserInfoManager.getManager(getActivity()).getUserId(), times + 1);
            showBindPhoneNumDialog();
        }

        return mFragmentMainTabBinding.getRoot();
    }

    private void initFragment() {
        changeIndex(1);
    }

    private void setTabOnclik() {
        mFragmentMainTabBinding.ibtnHomeTabMain.setOnClickListener(this);
        mFragmentMainTabBinding.ibtnHomeTabMenu.setOnClickListener(this);
        mFragmentMainTabBinding.ibtnHomeTabMountmall.setOnClickListener(this);
        mFragmentMainTabBinding.ibtnHomeTabUsercenter.setOnClickListener(this);
        mFragmentMainTabBinding.ibtnHomeTabSpace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_home_tab_main:
                changeIndex(1);
                HomeStat.homeBottomTab(getActivity(), 1);
                break;
            case R.id.ibtn_home_tab_space:
                changeIndex(2);
                HomeStat.reportDiscovery(getActivity());
                HomeStat.homeBottomTab(getActivity(), 2);
                break;
            case R.id.ibtn_home_tab_menu:
                UserInfoManager.getManager(getActivity()).refreshUserInfo();
                PathMenuView.show(getActivity(), v, this);
                break;
            case R.id.ibtn_home_tab_mountmall:
                changeIndex(3);
                HomeStat.homeBottomTab(getActivity(), 3);
                break;
            case R.id.ibtn_home_tab_usercenter:
                changeIndex(4);
                HomeStat.homeBottomTab(getActivity(), 4);
                break;
            default:break;
        }
    }

    //切换不同的Fragment
    public void changeIndex(int index) {
        if( null != mFragmentMainTabBinding ){
            FragmentManager fm = getFragmentManager();
            //手动开启一个Fragment事务
            FragmentTransaction transaction = fm.beginTransaction();
            //隐藏上个Frgment
            hideFragmens(transaction);
            switch (index) {
                //显示首页Fragment
                case 1:
                    //设置底边Tab按钮高亮显示
                    mFragmentMainTabBinding.ibtnHomeTabMain.setSelected(true);
                    if (mHomeFragment == null) {
                        mHomeFragment = new HomeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("hasNewMsg", mHasNewMsg);
                        mHomeFragment.setArguments(bundle);
                        transaction.add(R.id.frame_main_content, mHomeFragment);
                    }else{
                        transaction.show(mHomeFragment);
                    }
                    break;
                //显示游戏Fragment
                case 2:
                    mFragmentMainTabBinding.ibtnHomeTabSpace.setSelected(true);
                    if (mGameFragment == null) {
                        mGameFragment = new GameFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("hasNewMsg", mHasNewMsg);
                        mGameFragment.setArguments(bundle);
                        transaction.add(R.id.frame_main_content, mGameFragment);
                    }else{
                        transaction.show(mGameFragment);
                    }
                    break;
                //显示座驾商城Fragment
                case 3:
                    mFragmentMainTabBinding.ibtnHomeTabMountmall.setSelected(true);
                    if (mMountMallFragment == null) {
                        mMountMallFragment = new MountMallFragment();
                        transaction.add(R.id.frame_main_content, mMountMallFragment);
                    }else{
                        transaction.show(mMountMallFragment);
                    }
                    break;
                //显示用户中心Fragment
                case 4:
                    mFragmentMainTabBinding.ibtnHomeTabUsercenter.setSelected(true);
                    if (mUserCenterFragment == null) {
                        mUserCenterFragment = new UserCenterFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("hasNewMsg", mHasNewMsg);
                        mUserCenterFragment.setArguments(bundle);
                        transaction.add(R.id.frame_main_content, mUserCenterFragment);
                    }else{
                        transaction.show(mUserCenterFragment);
                    }
                    break;
                default:
                    break;
            }
            // 提交事务
            transaction.commit();
        }
    }

    private void hideFragmens(FragmentTransaction transaction) {
        mFragmentMainTabBinding.ibtnHomeTabMain.setSelected(false);
        mFragmentMainTabBinding.ibtnHomeTabSpace.setSelected(false);
        mFragmentMainTabBinding.ibtnHomeTabMountmall.setSelected(false);
        mFragmentMainTabBinding.ibtnHomeTabUsercenter.setSelected(false);
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mGameFragment != null){
            transaction.hide(mGameFragment);
        }
        if(mMountMallFragment != null){
            transaction.hide(mMountMallFragment);
        }
        if(mUserCenterFragment != null){
            transaction.hide(mUserCenterFragment);
        }
    }

    public void hasNewMsg(boolean hasNewMsg) {
        mHasNewMsg = hasNewMsg;
        if (null != mHomeFragment) {
            mHomeFragment.hasNewMsg(hasNewMsg);
        }

        if (null != mUserCenterFragment) {
            mUserCenterFragment.hasNewMsg(hasNewMsg);
        }
    }

    private void showBindPhoneNumDialog() {
        new StarTDialog(getActivity(), null)
                .setBtnCancelCallback(() -> {return true;})
                .setBtnOkCallback(() -> {
                    // Started from this fragment, so that its onActivityResult hears 10101.
                    Intent intent = new Intent(getActivity(), BindPhoneNumberActivity.class);
                    intent.putExtra(BindPhoneNumberActivity.IS_BIND, true);
                    intent.putExtra(BindPhoneNumberActivity.OPERATE_PLATFORM, "MOBILE");
                    intent.putExtra(BindPhoneNumberActivity.BIZ_ID, "");
                    startActivityForResult(intent, 10101);
                    return true;
                })
                .show(getString(R.string.tips), getString(R.string.identity_bind_phone_num_tips), getString(R.string.identity_to_bind_phone_num), getString(R.string.identity_not_bind_phone_num));
    }

    @Override
    public void onMenuItemClickListener(int menuItem) {
        switch (menuItem) {
            case 1:
                if (UserInfoManager.getManager(getActivity()).checkUserlivePermission(getActivity())) {
                    if (UserInfoManager.getManager(getActivity()).isApplyLiveNeedBindPhone()) {
                        showBindPhoneNumDialog();
                    } else {
                        Intent intent = new Intent(getActivity(), ApplyLiveActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case 2:
                PublishEmptyActivity.goPublish(this, 2, null);
                break;
            case 3:
                PublishEmptyActivity.goPublish(this, 1, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 1205) {
            if (!mFragmentMainTabBinding.ibtnHomeTabMain.isSelected()) {
                mFragmentMainTabBinding.ibtnHomeTabMain.setSelected(true);
                mFragmentMainTabBinding.ibtnHomeTabSpace.setSelected(false);
                changeIndex(1);
            }
            if (null != mHomeFragment) {
                mHomeFragment.jumpToFollowPage();
            }
        } else if (requestCode == 10101) {
            UserInfoManager.getManager(getActivity()).refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerMessageObservers(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        registerMessageObservers(false);
    }

    private void registerMessageObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mObserverRecentContact, register);
    }

    private void refreshUnReadImHint() {
        boolean hasNewMsg = false;
        UnReadMsgBean unReadMsgBean = MsgPresenter.getUnReadMsgBean();
        if (unReadMsgBean != null) {
            if (unReadMsgBean.isCommentsMsgArrival() || unReadMsgBean.isSysMsgArrival())
                hasNewMsg = true;
        }
        hasNewMsg(hasNewMsg);
    }
}
