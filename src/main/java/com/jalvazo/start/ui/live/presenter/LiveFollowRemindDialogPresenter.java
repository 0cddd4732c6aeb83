/*
 * Shows a bottom dialog that asks the viewer to follow a user. When the button is tapped it
 * follows through FollowPresenter, which this class also serves as callback for. showUserInfo
 * builds the dialog and fills it with the user. When FollowPresenter reports a new or existing
 * follow, the owner's IFollowedCallback is notified and the dialog is closed. The dialog, binding
 * and user are shared fields set by showUserInfo, so follow results are only handled after it has
 * run with a non-null user.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutLiveFollowRemindBinding;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;

public class LiveFollowRemindDialogPresenter implements FollowPresenter.IFollowCallback {


    private Context mContext;
    private ViewGroup mViewGroup;
    private IFollowedCallback mIFollowedCallback;
    private LayoutLiveFollowRemindBinding mLayoutLiveFollowRemindBinding;
    private Dialog mDialog;
    private FollowPresenter mFollowPresenter;
    private User mUser;

    public LiveFollowRemindDialogPresenter(Context context, ViewGroup viewGroup, IFollowedCallback iFollowedCallback) {
        mContext = context;
        mViewGroup = viewGroup;
        mIFollowedCallback = iFollowedCallback;
        mFollowPresenter = new FollowPresenter(mContext, this);
    }

    /**
     * Builds a new dialog at the bottom of the screen, full width and as tall as its content.
     * Tapping outside it or pressing back closes it.
     */
    private void creatDialog() {
        mDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mLayoutLiveFollowRemindBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_live_follow_remind, mViewGroup, false);
        mDialog.setContentView(mLayoutLiveFollowRemindBinding.getRoot());
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // The listener reads mUser at click time, so it follows the user most recently passed to
        // showUserInfo. The statistics report is sent after the follow request.
        mLayoutLiveFollowRemindBinding.btnFollow.setOnClickListener(view -> {
            mFollowPresenter.follow(mUser.getId());
            LiveStat.reportLiveAddFollow(mContext, mUser.getId(), false);//数据统计
        });
    }

    /**
     * 展示直播间的用户信息
     */
    public void showUserInfo(User user, boolean followed) {
        // A null user shows nothing. Otherwise a new dialog and binding are built on every call,
        // so mDialog always refers to the latest one.
        if (user != null) {
            mUser = user;
            creatDialog();
            mLayoutLiveFollowRemindBinding.setFollowed(followed);
            mLayoutLiveFollowRemindBinding.setUser(user);
            ImageLoadUtil.loadUserAvatar72(mLayoutLiveFollowRemindBinding.ivAvatar, user.getAvatarUrl());
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    @Override
    public void followed() {
        if (mIFollowedCallback != null) {
            mIFollowedCallback.onFollowed();
            // mDialog only exists after showUserInfo has received a non-null user. The dialog is
            // dismissed only when a callback is set.
            mDialog.dismiss();
        }
    }

    @Override
    public void unfollowed() {
    }

    @Override
    public void isFollowed(boolean isfollowed) {
        // Finding that the user is already followed has the same effect as a new follow. A false
        // result leaves the dialog open.
        if (isfollowed) {
            if (mIFollowedCallback != null) {
                mIFollowedCallback.onFollowed();
                mDialog.dismiss();
            }
        }
    }

    public interface IFollowedCallback{
        void onFollowed();
    }
}
