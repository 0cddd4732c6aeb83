/*
 * Keeps the logged-in user's session and profile for the whole app and tells registered listeners
 * when the profile or game balance changes. Session strings (token, user id, IM id and IM token)
 * live in shared preferences and are read again on every getter call. The User object is held in
 * memory and also saved as a serialized preference entry, which the constructor loads back.
 * setLoginResult stores everything after login. refreshUserInfo fetches a fresh profile, which
 * passes through addHeadInfoToUser to set the fuzzy-head flag from the avatar's pixel size before
 * cacheUserInfo stores and broadcasts it. Game money is kept only in memory and is filled through
 * onGameUserInfoResult.
 */
package com.jalvazo.start.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalvazo.start.push.MyPushManager;
import com.jalvazo.start.ui.home.presenter.InviteCodePresenter;
import com.jalvazo.start.ui.live.presenter.ChatPresenter;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.user.IdentityVerifyDialog;
import com.jalvazo.start.ui.user.IdentityVerifyFailedDialog;
import com.jalvazo.start.ui.user.IdentityVerifyStateActivity;
import com.jalvazo.start.ui.user.model.GameUser;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.presenter.GameUserInfoPresenter;
import com.jalvazo.start.ui.user.presenter.RequestUserInfoPresenter;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoManager implements GameUserInfoPresenter.IGameUserInfoCallback{

    /**
     * Takes no arguments; listeners read the current values back through the getters.
     */
    public interface IUserInfoUpdateListener {
        void onUserInfoUpdated();
    }

    private static UserInfoManager sUserInfoManager;

    public static UserInfoManager getManager(Context context) {
        if (sUserInfoManager == null) {
            sUserInfoManager = new UserInfoManager(context.getApplicationContext());
        }
        return sUserInfoManager;
    }

    private final String KEY_TOKEN = "key_token";
    private final String KEY_USERID = "key_userId";
    private final String KEY_IMID = "key_imId";
    private final String KEY_IMTOKEN = "key_imToken";
    private final String KEY_USER = "key_user";

    /**
     * Both limits are checked together: for example, a 640x200 avatar is marked fuzzy because its
     * height is under 300.
     */
    private final int LOWEST_HEAD_IMAGE_HEIGHT = 300; //头像最低的像素,小于这个就模糊处理
    private final int LOWEST_HEAD_IMAGE_WIDTH = 300; //头像最低的像素,小于这个就模糊处理

    private Context mContext;
    private AMapLocation mUserLocation;
    private User mUserInfo;
    private RequestUserInfoPresenter mUserInfoPresenter;
    private GameUserInfoPresenter mGameUserInfoPresenter;
    private List<IUserInfoUpdateListener> mUpdateListenerList = new ArrayList<>();
    /**
     * Held in memory only, so it is 0 after process start until a game-user result arrives, and
     * loginOut resets it to 0.
     */
    private int mGameMoney = 0;


    private UserInfoManager(Context contxt) {
        mContext = contxt;
        // Reloads the profile saved by an earlier session; the listener list is still empty here,
        // so the dispatch inside setUserInfo reaches no one.
        Object obj = SharePreferenceUtils.readObject(contxt, KEY_USER);
        if (obj != null) {
            setUserInfo((User) obj);
        }
    }

    public void setLoginResult(LoginBean loginBean) {
        // A null bean, or one without user info, saves nothing and leaves the current state as it
        // is.
        if (loginBean != null && loginBean.getUserInfo() != null) {
            // Sets the push alias to the user id, so pushes can target this account.
            MyPushManager.getInstance().setAlias(loginBean.getUserInfo().getId());
            SharePreferenceUtils.putString(mContext, KEY_TOKEN, loginBean.getToken());
            SharePreferenceUtils.putString(mContext, KEY_USERID, loginBean.getUserInfo().getId());
            SharePreferenceUtils.putString(mContext, KEY_IMID, loginBean.getImId());
            SharePreferenceUtils.putString(mContext, KEY_IMTOKEN, loginBean.getImToken());
            // The login profile is stored as received; the fuzzy-head flag is only worked out on
            // the refreshUserInfo path.
            SharePreferenceUtils.saveObject(mContext, KEY_USER, loginBean.getUserInfo());
            setUserInfo(loginBean.getUserInfo());
        }
    }

    public void loginOut() {
        if (mUserInfo != null) {
            // The push alias is removed only when a profile is in memory.
            MyPushManager.getInstance().unsetAlias(mUserInfo.getId());
        }
        SharePreferenceUtils.removeString(mContext, KEY_TOKEN);
        SharePreferenceUtils.removeString(mContext, KEY_USERID);
        SharePreferenceUtils.removeString(mContext, KEY_IMID);
        SharePreferenceUtils.removeString(mContext, KEY_IMTOKEN);
        SharePreferenceUtils.removeString(mContext, KEY_USER);
        ChatPresenter.loginOut();
        InviteCodePresenter.clearCount(mContext);
        mGameMoney = 0;
        mUserInfo = null;
    }

    public void refreshUserInfo() {
        // The result arrives asynchronously through the callback built in getUserInfoPresenter,
        // and a null user is ignored there.
        getUserInfoPresenter().requestUserInfo();
    }

    private RequestUserInfoPresenter getUserInfoPresenter() {
        // Created once and reused, so repeated refreshes share one presenter and one callback.
        if (mUserInfoPresenter == null) {
            mUserInfoPresenter = new RequestUserInfoPresenter(mContext,
                    new RequestUserInfoPresenter.UserInfoUpdatedListener() {
                        @Override
                        public void onUserInfoUpdatedSucceed(User userInfo) {
                            if (userInfo != null) {
                                addHeadInfoToUser(userInfo);
                            }
                        }
                    });
        }
        return mUserInfoPresenter;
    }

    public void refreshGameUserInfo() {
        // This class is the presenter's callback, so the answer comes back in
        // onGameUserInfoResult.
        getGameUserInfoPresenter().getGameUserInfo();
    }

    private GameUserInfoPresenter getGameUserInfoPresenter() {
        if (mGameUserInfoPresenter == null) {
            mGameUserInfoPresenter = new GameUserInfoPresenter(mContext, this);
        }
        return mGameUserInfoPresenter;
    }

    private void addHeadInfoToUser(final User user) {
        // With no avatar URL the user is marked fuzzy and cached right away, with no image load.
        if (StringUtil.isNullorEmpty(user.getAvatarUrl())) {
            user.setFuzzyHead(true);
            cacheUserInfo(user);
            return;
        }
        // Glide loads the avatar asynchronously; the same User object is changed and cached later
        // from one of the callbacks below.
        Glide.with(mContext).load(user.getAvatarUrl()).asBitmap().into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A 300x300 avatar stays sharp, while 299x500 or 500x299 becomes fuzzy.
                        if (bitmap.getHeight() < LOWEST_HEAD_IMAGE_HEIGHT || bitmap.getWidth() < LOWEST_HEAD_IMAGE_WIDTH) {
                            user.setFuzzyHead(true);
                        } else {
                            user.setFuzzyHead(false);
                        }
                        cacheUserInfo(user);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // On failure the flag keeps whatever value the server sent, and the
                        // profile is still cached, so the refresh is not lost.
                        cacheUserInfo(user);
                    }
                });
    }

    private void cacheUserInfo(User updatedUser) {
        // Updates memory and notifies listeners first, then saves the profile to preferences.
        setUserInfo(updatedUser);
        SharePreferenceUtils.saveObject(mContext, KEY_USER, updatedUser);
    }

    private void setUserInfo(User user) {
        mUserInfo = user;
        dispatchAll();
    }

    public User getUserInfo() {
        return mUserInfo;
    }

    public boolean isLogin() {
        // Being logged in means a non-empty token is stored; it does not depend on whether a
        // profile is in memory.
        return !StringUtil.isNullorEmpty(SharePreferenceUtils.getString(mContext, KEY_TOKEN));
    }

    public String getToken() {
        return SharePreferenceUtils.getString(mContext, KEY_TOKEN);
    }

    public String getUserId() {
        return SharePreferenceUtils.getString(mContext, KEY_USERID);
    }

    public String getImId(){
        return SharePreferenceUtils.getString(mContext, KEY_IMID);
    }

    public String getImToken(){
        return SharePreferenceUtils.getString(mContext, KEY_IMTOKEN);
    }

    public boolean isOneself(String uid) {
        // A null or empty uid is never treated as the current user, even when the stored id is
        // also empty.
        return !StringUtil.isNullorEmpty(uid) && uid.equals(getUserId());
    }

    public void addUserInfoUpdateListener(IUserInfoUpdateListener updateListener) {
        if (!mUpdateListenerList.contains(updateListener)) {
            mUpdateListenerList.add(updateListener);
            // A new listener is called once at once, so it can show the current state without
            // waiting for the next change.
            updateListener.onUserInfoUpdated();
        }
    }

    public void removeUserInfoUpdateListener(IUserInfoUpdateListener updateListener) {
        if (mUpdateListenerList.contains(updateListener)) {
            mUpdateListenerList.remove(updateListener);
        }
    }

    private void dispatchAll() {
        for (IUserInfoUpdateListener updateListener : mUpdateListenerList) {
            updateListener.onUserInfoUpdated();
        }
    }

    public String getUserlivePermission() {
        return mUserInfo != null ? mUserInfo.getNewUserlivePermission() : null;
    }

    /**
     * 判断用户是否绑定了手机号
     */
    public boolean isUserBindTelphone() {
        return (mUserInfo != null && !StringUtil.isNullorEmpty(mUserInfo.getMobile()));
    }

    /**
     * 判断用户绑定手机号的状态
     */
    public boolean isApplyLiveNeedBindPhone() {
        // With no profile in memory, binding a phone is treated as still required.
        return (mUserInfo == null || !mUserInfo.isLiveBoundedMobile());
    }

    /**
     * Returns true only for VERIFY_OK. The other three known states return false but also open a
     * dialog or screen as a side effect, and an empty or unknown state returns false without any
     * UI. context must be able to show dialogs and start activities.
     */
    public boolean checkUserlivePermission(Context context) {

        String livePermission = getUserlivePermission();
        boolean hasLivePermission = false;
        if (!StringUtil.isNullorEmpty(livePermission)) {
            if ("VERIFY_OK".equals(livePermission)) {// 有权限
                hasLivePermission = true;
            } else if ("VERIFY_DEFAULT".equals(livePermission)) {//没提交过信息
                IdentityVerifyDialog dialog = new IdentityVerifyDialog(context);
                dialog.show();
            } else if ("VERIFY_FAIL".equals(livePermission)) {//验证失败
                if (IdentityVerifyFailedDialog.canShowIdentityVerifyFailedDialog(context)) {
                    IdentityVerifyFailedDialog dialog = new IdentityVerifyFailedDialog(context);
                    dialog.show();
                } else {
                    IdentityVerifyDialog dialog = new IdentityVerifyDialog(context);
                    dialog.show();
                }

            } else if ("VERIFY_ING".equals(livePermission)) {//验证中
                // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
                context.startActivity(new Intent(context, IdentityVerifyStateActivity.class));
            }

        }
        return hasLivePermission;

    }

    /**
     * The same VERIFY_OK check as checkUserlivePermission, but with no UI side effects.
     */
    public boolean hasLivePermission(){
        String livePermission = getUserlivePermission();
        if (!StringUtil.isNullorEmpty(livePermission)) {
            if ("VERIFY_OK".equals(livePermission)) {// 有权限
                return true;
            }
        }
        return false;
    }

    public void setGameMoney(int gameMoney) {
        mGameMoney = gameMoney;
        // Notifies listeners even when the value has not changed.
        dispatchAll();
    }

    public int getStarBean(){
        // starBean is stored as a string: "250" gives 250, a missing profile or empty value gives
        // 0, and a non-integer such as "1.5" makes parseInt throw NumberFormatException.
        return mUserInfo!=null&&!TextUtils.isEmpty(mUserInfo.getStarBean())?Integer.parseInt(mUserInfo.getStarBean()):0;
    }

    public int getGameMoney() {
        return mGameMoney;
    }

    @Override
    public void onGameUserInfoResult(GameUser gameUser) {
        // A null result leaves the current balance unchanged.
        if (gameUser != null) {
            setGameMoney(gameUser.getGamesMoney());
        }
    }


    public void setUserLocation(AMapLocation location) {
        // Kept in memory only; it is null until a location is set after each process start.
        mUserLocation = location;
    }

    public AMapLocation getUserLocation() {
        return mUserLocation;
    }

}
