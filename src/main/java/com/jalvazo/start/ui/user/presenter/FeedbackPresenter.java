/*
 * Sends the user's feedback text with their user id in one POST and reports the outcome to
 * IFeedbackCallback as true or false. On failure the server message is also shown as a toast.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter {

    private final String URL_FEEDBACK = "/user/feedback";

    private Context mContext;
    private IFeedbackCallback mCallback;

    public FeedbackPresenter(Context context, IFeedbackCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void feedback(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("content", content);
        post(getUrl(URL_FEEDBACK), params, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_FEEDBACK)) {
            // mCallback is called without a null check, so the constructor must be given a
            // callback.
            mCallback.onFeedbackResult(true);
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // The toast shows for any failed request, but the false result is reported only for the
        // feedback endpoint.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
        if (url.contains(URL_FEEDBACK)) {
            mCallback.onFeedbackResult(false);
        }
    }

    public interface IFeedbackCallback {
        void onFeedbackResult(boolean success);
    }
}
