/*
 * Shows the signed-in user's profile page: header counts and balances, a photo banner, a
 * three-column grid of actions, and a tip marker on the message action. The fragment registers
 * with UserInfoManager in onCreate and unregisters in onDestroy, and each update notice re-runs
 * updateViewData to redraw the header and banner from the manager's cached User. The presenter
 * supplies the grid's items and the message item whose hasTips flag hasNewMsg sets. Refreshes are
 * requested when the view is created, on resume, and whenever the fragment is shown again.
 */
package com.jalvazo.start.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentUsercenterBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.FansActivity;
import com.jalvazo.start.ui.artist.FollowedActivity;
import com.jalvazo.start.ui.artist.UserGuardListActivity;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.home.adapter.UserCenterListAdapter;
import com.jalvazo.start.ui.home.presenter.UserCenterListPresenter;
import com.jalvazo.start.ui.user.MyXTGoldActivity;
import com.jalvazo.start.ui.user.SettingActivity;
import com.jalvazo.start.ui.user.UserInfoSetActivity;
import com.jalvazo.start.ui.user.model.BannerImageLoader;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.model.UserPhotoItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class UserCenterFragment extends BaseFragment implements UserInfoManager.IUserInfoUpdateListener {
    private FragmentUsercenterBinding mBinding;
    /**
     * Created in onCreate, before any view exists, so its drawer list and message item are ready
     * when onViewCreated builds the adapter and calls hasNewMsg.
     */
    private UserCenterListPresenter mUserCenterrListPresenter;
    private UserCenterListAdapter mUserCenterListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the manager stops calling back into this
        // fragment once it is gone.
        UserInfoManager.getManager(getActivity()).addUserInfoUpdateListener(this);
        mUserCenterrListPresenter = new UserCenterListPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_usercenter, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws whatever user the manager already holds, so the page is filled at once; the two
        // refresh calls below then lead to onUserInfoUpdated, which redraws with fresh data.
        updateViewData();
        UserInfoManager.getManager(getActivity()).refreshUserInfo();
        UserInfoManager.getManager(getActivity()).refreshGameUserInfo();
        mBinding.ivUserCenterEdit.setOnClickListener(mHeaderClickListener);
        mBinding.tvFansCount.setOnClickListener(mHeaderClickListener);
        mBinding.tvFollowedCount.setOnClickListener(mHeaderClickListener);
        mBinding.tvGuardCount.setOnClickListener(mHeaderClickListener);
        mBinding.llUserCenterXingdou.setOnClickListener(mHeaderClickListener);
        mBinding.llUserCenterYouxibi.setOnClickListener(mHeaderClickListener);
        mBinding.ivSettings.setOnClickListener(mHeaderClickListener);
        mBinding.llBottom.setOnClickListener(mHeaderClickListener);
        // Three columns, so the presenter's action items wrap into rows of three.
        mBinding.actions.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mBinding.actions.setAdapter(mUserCenterListAdapter = new UserCenterListAdapter(getActivity(), mUserCenterrListPresenter.getDrawerList()));
        mBinding.actions.addItemDecoration(new UserCenterItemDecoration(getActivity()));
        // Needs an arguments bundle. It must run after the adapter is assigned above, because
        // hasNewMsg notifies that adapter.
        this.hasNewMsg(getArguments().getBoolean("hasNewMsg"));

        mBinding.images.setBannerStyle(1);
        mBinding.images.setImageLoader(new BannerImageLoader());
        mBinding.images.setBannerAnimation(Transformer.Default);
        mBinding.images.isAutoPlay(true);
        mBinding.images.setDelayTime(3000);
        mBinding.images.setIndicatorGravity(5);
        mBinding.images.start();
    }

    private void updateViewData() {
        User user = UserInfoManager.getManager(getActivity()).getUserInfo();
        // The update callback can arrive before onCreateView has inflated the binding, or while no
        // user is cached; either case leaves the views as they are.
        if (mBinding == null || user == null) return;
        mBinding.setUser(user);
        mBinding.tvFansCount.setText(getString(R.string.user_center_fans1, user.getFansCount()));
        mBinding.tvFollowedCount.setText(getString(R.string.user_center_follow1, user.getFollowedCount()));
        mBinding.tvGuardCount.setText(getString(R.string.user_center_guard, user.getGuardedMeCount()));
        mBinding.tvXingdou.setText(String.valueOf(user.getStarBean()));
        // The game balance comes from the manager itself, not from the User object, so it can
        // change through refreshGameUserInfo without a new User.
        mBinding.tvYouxibi.setText(String.valueOf(UserInfoManager.getManager(getActivity()).getGameMoney()));

        initBanner(user);
    }

    /**
     * Shared by every header view set in onViewCreated; the branches compare identity against the
     * binding's views, so a view not listed here does nothing.
     */
    private View.OnClickListener mHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mBinding.ivUserCenterEdit) {
                Intent intent = new Intent(getActivity(), UserInfoSetActivity.class);
                getActivity().startActivity(intent);
            } else if (v == mBinding.tvFansCount) {
                Intent intent = new Intent(getActivity(), FansActivity.class);
                // The fans, followed, guard and bottom entries all pass the current user's id
                // under the same "userId" key.
                intent.putExtra("userId", UserInfoManager.getManager(getActivity()).getUserId());
                getActivity().startActivity(intent);
            } else if (v == mBinding.tvFollowedCount) {
                Intent intent = new Intent(getActivity(), FollowedActivity.class);
                intent.putExtra("userId", UserInfoManager.getManager(getActivity()).getUserId());
                getActivity().startActivity(intent);
            } else if (v == mBinding.llUserCenterXingdou) {
                // Both balance rows open the same screen and differ only in the second argument, 0
                // here and 1 in the next branch.
                MyXTGoldActivity.startMyXTGoldActivity(getActivity(), 0);
            } else if (v == mBinding.llUserCenterYouxibi) {
                MyXTGoldActivity.startMyXTGoldActivity(getActivity(), 1);
            } else if (v == mBinding.ivSettings) {
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
            } else if (v == mBinding.tvGuardCount) {
                Intent intent = new Intent(getActivity(), UserGuardListActivity.class);
                intent.putExtra("userId", UserInfoManager.getManager(getActivity()).getUserId());
                getActivity().startActivity(intent);
            } else if (v == mBinding.llBottom) {
                Intent intent = new Intent(getActivity(), ArtistHomeActivity.class);
                intent.putExtra("userId", UserInfoManager.getManager(getActivity()).getUserId());
                getActivity().startActivity(intent);
            }
        }
    };

    /**
     * Adds one to the SDK's total unread count when the caller reports a new message. For example,
     * 0 unread with hasNewMsg true gives 1 and shows the tip, while 0 unread with false clears it.
     */
    public void hasNewMsg(boolean hasNewMsg) {
        int unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (hasNewMsg) unreadNum++;
        // Returns before touching the item when the presenter has no message item, so the tip
        // state stays unchanged.
        if (mUserCenterrListPresenter == null
                || mUserCenterrListPresenter.getMsgDrawerListItemViewModel() == null) return;
        if (unreadNum > 0) mUserCenterrListPresenter.getMsgDrawerListItemViewModel().hasTips.set(true);
        else mUserCenterrListPresenter.getMsgDrawerListItemViewModel().hasTips.set(false);
        int position = mUserCenterrListPresenter.getMsgDrawerListItemViewModelPos();
        // A negative position means the grid has no message item; otherwise only that cell is
        // rebound so it picks up the new hasTips value.
        if (position >= 0) mUserCenterListAdapter.notifyItemChanged(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner's auto play, which onPause stops, and asks for fresh user info,
        // which arrives through onUserInfoUpdated.
        mBinding.images.startAutoPlay();
        UserInfoManager.getManager(getActivity()).refreshUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.images.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again through hide and show does not go through onResume, so both the
        // user info and the game balance are refreshed here instead.
        if (!hidden) {
            UserInfoManager.getManager(getActivity()).refreshUserInfo();
            UserInfoManager.getManager(getActivity()).refreshGameUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoManager.getManager(getActivity()).removeUserInfoUpdateListener(this);
    }

    @Override
    public void onUserInfoUpdated() {
        updateViewData();
    }

    /**
     * The avatar is always the first slide and the photo list follows in order. For example, an
     * avatar plus two photos gives three slides, and a null or empty photo list gives the avatar
     * alone.
     */
    private void initBanner(User user) {
        List<String> urls = new ArrayList<>();
        urls.add(user.getAvatarUrl());
        if (user.getPhotoList() != null && user.getPhotoList().size() > 0) {
            for (UserPhotoItem item : user.getPhotoList()) {
                urls.add(item.getImageUrl());
            }
        }
        mBinding.images.update(urls);
    }
}
