/*
 * Loads, for the logged-in user, the anchors they have contributed to, along with their stealth
 * state, and delivers them as a List of StealthUser. asyncExecute parses the body as a JSON array
 * and onSucceed casts it back to the list type. Any failed request shows the server message.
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
import com.jalvazo.start.ui.user.model.StealthUser;

/**
 * 我贡献过的主播列表，带在其贡献榜上是否隐身
 */
public class StealthAnchorListPresenter extends BasePresenter {

    private final String URL_STEALTH_ANCHORS = "/contrib/stealth-anchors";

    private Context mContext;
    private IStealthAnchorsCallback mCallback;

    public StealthAnchorListPresenter(Context context, IStealthAnchorsCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void requestList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(URL_STEALTH_ANCHORS), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_STEALTH_ANCHORS)) {
            // parseArray yields a list, which matches the unchecked List cast in onSucceed;
            // changing one side requires changing the other.
            return JSON.parseArray(resultModel.getData(), StealthUser.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_STEALTH_ANCHORS)) {
            mCallback.onStealthAnchorsResult((List<StealthUser>) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // The message is shown after BasePresenter has handled the failure. The callback is not
        // told, so a caller waiting on a result receives nothing.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
    }

    public interface IStealthAnchorsCallback {
        void onStealthAnchorsResult(List<StealthUser> stealthUsers);
    }
}
