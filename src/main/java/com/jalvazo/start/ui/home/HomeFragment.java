package com.jalvazo.start.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentHomeBinding;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LetterStat;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.home.adapter.HomePagerAdapter;
import com.jalvazo.start.ui.home.model.MenuModel;
import com.jalvazo.start.ui.home.presenter.HomePagerMenuPresenter;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HomeFragment extends BaseFragment implements View.OnClickListener,HomePagerMenuPresenter.IHomeTemplateMenuListener{
    private FragmentHomeBinding mFragmentHomeBinding;
    private HomePagerMenuPresenter mPagerPresenter;
    private HomePagerAdapter mAdapter;
    private ViewPager mViewPager;
    private PromptHelper mPromptHelper;
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        mPromptHelper = new PromptHelper(mFragmentHomeBinding.getRoot());
        mFragmentHomeBinding.ivMainTabSearch.setOnClickListener(this);
        mFragmentHomeBinding.ivImEnter.setOnClickListener(this);
        initViewPager();
        mPagerPresenter = new HomePagerMenuPresenter(getActivity());
        mPagerPresenter.setHomeDataListener(this);
        mPagerPresenter.setMenuId(1); //1：首页。
        mPagerPresenter.requestHomeTemplateMenu();
        return mFragmentHomeBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserInfoManager.getManager(getActivity()).addUserInfoUpdateListener(mIUserInfoUpdateListener);
      hasNewMsg(getArguments().getBoolean("hasNewMsg"));
    }

    private SmartTabLayout.OnTabClickListener mOnTabClickListener=position -> {
        if (mViewPager.getCurrentItem() == position) {//相同tab重复点击，调用fragment切换到顶部的方法。
            TemplateBaseFragment fragment = mAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.refreshToTop();
            }
        }
    };

    private void initViewPager() {
        mViewPager = mFragmentHomeBinding.viewpagerMainTab;
        mFragmentHomeBinding.viewpagerMainTab.setAdapter(mAdapter = new HomePagerAdapter(getFragmentManager()));
        mFragmentHomeBinding.viewpagertabMore3.setOnTabClickListener(mOnTabClickListener);
        mFragmentHomeBinding.viewpagertab.setOnTabClickListener(mOnTabClickListener);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < mAdapter.getCount() && position >= 0) {
                    String name = mAdapter.getPageTitle(position).toString();
                    TemplateStat.reportChildTemplate(getActivity(), name);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private UserInfoManager.IUserInfoUpdateListener mIUserInfoUpdateListener = () -> {
        if (UserInfoManager.getManager(HomeFragment.this.getActivity()).getUserInfo() != null) {
            String avatarUrlBig = UserInfoManager.getManager(HomeFragment.this.getActivity()).getUserInfo().getAvatarUrl();
            mFragmentHomeBinding.setIcon(avatarUrlBig);
        }
    };

    public void hasNewMsg(boolean hasNewMsg) {
        if (mFragmentHomeBinding != null) {
            int unReadTotal = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            if (hasNewMsg) {
                unReadTotal++;
            }
            mFragmentHomeBinding.setUnReadTotal(unReadTotal);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoManager.getManager(getActivity()).removeUserInfoUpdateListener(mIUserInfoUpdateListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main_tab_search:
                Intent intentSearch = new Intent(getActivity(), SearchUserActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.iv_im_enter:
                Log.d(TAG, "onClick: im_enter");
                Intent intent = new Intent(getActivity(), IMActivity.class);
                startActivity(intent);
                LetterStat.reportEnterLetter(getActivity(),3);
                break;
        }
    }

    @Override
    public void onHomeTemplateMenu(MenuModel menus) {
        mAdapter.setMenus(menus);
        mFragmentHomeBinding.viewpagertab.setViewPager(mViewPager);
        mFragmentHomeBinding.viewpagertabMore3.setViewPager(mViewPager);
        if (mViewPager.getAdapter().getCount() > 3) {
            mFragmentHomeBinding.viewpagertab.setVisibility(View.GONE);
            mFragmentHomeBinding.viewpagertabMore3.setVisibility(View.VISIBLE);
        } else {
            mFragmentHomeBinding.viewpagertabMore3.setVisibility(View.GONE);
            mFragmentHomeBinding.viewpagertab.setVisibility(View.VISIBLE);
        }
        mPromptHelper.hidePrompt();
    }

    @Override
    public void onHomeTemplateMenuFail() {
        mPromptHelper.showPrompt(R.drawable.empty_no_net, getString(R.string.empty_no_stable), getString(R.string.empty_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mPagerPresenter.requestHomeTemplateMenu();
                mPromptHelper.hidePrompt();
            }
        });
    }

    /**
     * 跳转到关注页
     */
    public void jumpToFollowPage() {
        int followIndex = -1;
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (TextUtils.equals(mAdapter.getPageTitle(i), getResources().getString(R.string.main_tab_title_follow))) {
                    followIndex = i;
                    break;
                }
            }
        }
        if (followIndex >= 0) {
            if (mViewPager.getCurrentItem() == followIndex) {
                refreshCurrentPage();
            } else {
                if (mViewPager.getCurrentItem() == followIndex - 1 || mViewPager.getCurrentItem() == followIndex + 1) {
                    mViewPager.setCurrentItem(followIndex);
                    refreshCurrentPage();
                }
                else {
                    mViewPager.setCurrentItem(followIndex);
                }
            }
        }
    }

    private void refreshCurrentPage() {
        TemplateBaseFragment fragment = mAdapter.getCurrentFragment();
        if (fragment != null) {
            fragment.refreshToTop();
        }
    }
}
