/*
 * Opens the instant-messaging screen and picks the first fragment to show from the launching
 * intent's extras. Fragments are placed through a SwitchFramentManager obtained for this activity,
 * and the activity also forwards onActivityResult and onDestroy to it. When only a user id is
 * supplied, the activity shows a loading layer, asks UserInfoPresenter for the user and opens the
 * chat from the onUserInfo callback. Back presses go first to the fragment in fl_im_frame.
 */
package com.jalvazo.start.im;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityImBinding;
import com.jalvazo.start.im.fragment.ChatFragment;
import com.jalvazo.start.im.fragment.IMBaseFragment;
import com.jalvazo.start.im.fragment.RecentContactsFragment;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.presenter.UserInfoPresenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.thinkdit.lib.util.SharePreferenceUtils;

/**
 * 会话列表，作为会话的容器，同时也可以作为私信列表
 * 内部Fragment通过Switch的方式实现
 */

public class IMActivity extends BaseActivity implements UserInfoPresenter.IGetUserInfoCallback {

    /**
     * Preference flag that limits clearing the NIM message database to the first launch that finds
     * the flag unset.
     */
    private static final String KEY_HAS_CLEAR_MSG_DATABASE = "key_has_clear_msg_database";
    /**
     * Intent extra keys read in onCreate. CHAT_ACCOUNT is read as a Parcelable User and
     * LIVE_USER_ACCOUNT as a Serializable User.
     */
    public static final String CHAT_ACCOUNT = "chatAccount";
    public static final String IS_LIVE_PUSH = "isLivePush";
    public static final String LIVE_USER_ACCOUNT = "liveUserAccount";
    public static final String CHAT_USER_ID = "chatUserId";

    private ActivityImBinding mBinding;
    private SwitchFramentManager mFragmentManager;

    private User mChatTarget = null;
    private String mChatUserId;
    private boolean mIsPush = false;
    private User mLiveUserAccount = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //清理数据库
        if (!SharePreferenceUtils.getBoolean(this, KEY_HAS_CLEAR_MSG_DATABASE, false)) {
            NIMClient.getService(MsgService.class).clearMsgDatabase(true);
            SharePreferenceUtils.putBoolean(this, KEY_HAS_CLEAR_MSG_DATABASE, true);
        }

        mChatTarget = getIntent().getParcelableExtra(CHAT_ACCOUNT);
        mIsPush = getIntent().getBooleanExtra(IS_LIVE_PUSH, false);
        mLiveUserAccount = (User) getIntent().getSerializableExtra(LIVE_USER_ACCOUNT);
        mChatUserId = getIntent().getStringExtra(CHAT_USER_ID);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_im);

        mFragmentManager = SwitchFramentManager.getInstance(this);
        //需要直接进入某个会话
        if (mChatTarget == null) {
            if (mChatUserId != null) {
                // Only onUserInfo hides this loading layer again, so it stays up until the lookup
                // answers through that callback.
                setLoadingBarVisibilty(true);
                UserInfoPresenter userInfoPresenter = new UserInfoPresenter(this, this);
                userInfoPresenter.getUserInfo(mChatUserId);
            } else if (mLiveUserAccount != null) {
                IMBaseFragment fragment = RecentContactsFragment.newInstance(false, mLiveUserAccount);
                mFragmentManager.switchNextFragment(null, fragment);
            } else {
                mFragmentManager.switchNextFragment(null, new RecentContactsFragment());
            }
        } else {
            ChatFragment fragment = ChatFragment.newInstance(mChatTarget, true);
            mFragmentManager.switchNextFragment(null, fragment);
        }
    }

    @Override
    public void onBackPressed() {
        IMBaseFragment fragment = (IMBaseFragment) getFragmentManager().findFragmentById(R.id.fl_im_frame);
        // The fragment returns true when it has consumed the press; a missing fragment or a false
        // result falls through to super.
        if (!(fragment != null && fragment.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mFragmentManager != null) {
            mFragmentManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragmentManager != null) {
            mFragmentManager.onActivityResult(requestCode, resultCode, data);
        } else {
            IMBaseFragment fragment = (IMBaseFragment) getFragmentManager().findFragmentById(R.id.fl_im_frame);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Exposes the IS_LIVE_PUSH extra, which is false when the intent lacks it.
     */
    public boolean isPush() {
        return mIsPush;
    }

    @Override
    public void onUserInfo(User user) {
        mChatTarget = user;
        ChatFragment fragment = ChatFragment.newInstance(mChatTarget, true);
        mFragmentManager.switchNextFragment(null, fragment);
        setLoadingBarVisibilty(false);
    }

    private void setLoadingBarVisibilty(boolean show) {
        if (show)
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
        else
            mBinding.loadingLayout.setVisibility(View.GONE);
    }

}
