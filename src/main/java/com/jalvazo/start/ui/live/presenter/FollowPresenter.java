/*
 * Sends follow, unfollow and follow-status requests for the current user and an anchor, then turns
 * the shared success and failure callbacks into calls on IFollowCallback. Each request method puts
 * the user ID from UserInfoManager and the anchor ID in its parameters. onSucceed and onFailure
 * tell the requests apart only by which path the URL contains. Follow and unfollow are posted, and
 * the status check is a GET.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class FollowPresenter extends BasePresenter {

    private final String URL_FOLLOW = "/user/follow-anchor";
    private final String URL_UNFOLLOW = "/user/cancle-follow-anchor";
    private final String URL_IS_FOLLOWED = "/user/user-followed";

    private Context mContext;
    private boolean mIsGetFollow;
    /**
     * May be null; every use below checks it first.
     */
    private IFollowCallback mIFollowCallback;

    public interface IFollowCallback {
        void followed();

        void unfollowed();

        void isFollowed(boolean isFollowed);
    }

    public FollowPresenter(Context context, IFollowCallback IFollowCallback) {
        mContext = context;
        mIFollowCallback = IFollowCallback;
    }

    /**
     * The answer arrives later through onSucceed or onFailure as isFollowed(boolean).
     */
    public void isFollowed(String anchorId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("anchorId", anchorId);
        get(getUrl(URL_IS_FOLLOWED), param, mContext);
    }

    public void follow(String anchorId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("anchorId", anchorId);
        post(getUrl(URL_FOLLOW), param, mContext);
    }

    public void unfollow(String anchorId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("anchorId", anchorId);
        post(getUrl(URL_UNFOLLOW), param, mContext);
    }


    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        // The checks run in order and the first matching path wins. The unfollow path does not
        // contain the follow path, so each URL reaches a single branch.
        if (url.contains(URL_FOLLOW)) {
            if (mIFollowCallback != null) {
                mIFollowCallback.followed();
            }
        } else if (url.contains(URL_UNFOLLOW)) {
            if (mIFollowCallback != null) {
                mIFollowCallback.unfollowed();
            }
        } else if (url.contains(URL_IS_FOLLOWED)) {
            if (mIFollowCallback != null) {
                // The status comes from the response data passed through Boolean.valueOf.
                mIFollowCallback.isFollowed(Boolean.valueOf(resultModel.getData()));
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Follow and unfollow failures only show a toast and never reach the callback.
        if (url.contains(URL_FOLLOW)) {
            Toast.makeText(mContext, R.string.follow_follow_error_msg, 0).show();
        } else if (url.contains(URL_UNFOLLOW)) {
            Toast.makeText(mContext, R.string.follow_unfollow_error_msg, 0).show();
        } else if (url.contains(URL_IS_FOLLOWED)) {
            // A failed status check is reported as not followed, so the caller still gets an
            // answer.
            if (mIFollowCallback != null) {
                mIFollowCallback.isFollowed(false);
            }
        }
    }
}
