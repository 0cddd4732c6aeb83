/*
 * Loads three kinds of people for an anchor's live room: spectators, guards and managers. Each has
 * its own endpoint, and all three take only the anchor id. Every response is parsed as a list of
 * LiveAudenceUser. onSucceed uses the request URL to choose which ILiveAudenceCallback method gets
 * the list. Any failure shows the server message and does not reach the callback.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.live.model.LiveAudenceUser;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LiveAudencePresenter extends BasePresenter {
    private final String URL_SPECTATOR_LIST = "/live-audience/spectator-get";
    private final String URL_GUARD_LIST = "/live-audience/defend-get";
    private final String URL_MANAGER_LIST = "/live-audience/newmanager-get";

    private Context mContext;
    private ILiveAudenceCallback mCallback;

    public LiveAudencePresenter(Context context, ILiveAudenceCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getSpectatorList(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        get(getUrl(URL_SPECTATOR_LIST), map, mContext);
    }

    public void getGuardList(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        get(getUrl(URL_GUARD_LIST), map, mContext);
    }

    public void getManagerList(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        get(getUrl(URL_MANAGER_LIST), map, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // Every response from all three endpoints is parsed the same way, with no fallback to the
        // base class. An endpoint that returns a different shape would need its own branch here.
        return JSON.parseArray(resultModel.getData(), LiveAudenceUser.class);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // Each path sends its list to its own callback method. With a null callback the list is
        // dropped, but the base handler still runs at the end.
        if (url.contains(URL_SPECTATOR_LIST)) {
            if (mCallback != null) {
                mCallback.onAllAudenceListResult((List<LiveAudenceUser>) resultModel.getDataModel());
            }
        } else if (url.contains(URL_GUARD_LIST)) {
            if (mCallback != null) {
                mCallback.onGuardListResult((List<LiveAudenceUser>) resultModel.getDataModel());
            }
        } else if (url.contains(URL_MANAGER_LIST)) {
            if (mCallback != null) {
                mCallback.onManagerListResult((List<LiveAudenceUser>) resultModel.getDataModel());
            }
        }
        super.onSucceed(url,resultModel);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        // Every failure, whichever list was asked for, shows the server message as a short toast.
        // The callback is not told, so it keeps the list it last had.
        super.onFailure(url, resultModel);
        Toast.makeText(mContext, resultModel.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public interface ILiveAudenceCallback {

        void onAllAudenceListResult(List<LiveAudenceUser> liveAudences);

        void onGuardListResult(List<LiveAudenceUser> liveGuards);

        void onManagerListResult(List<LiveAudenceUser> liveManagers);
    }
}
