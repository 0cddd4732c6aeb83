/*
 * Creates a live broadcast on the server and fetches the game items that can be attached before
 * going live. asyncExecute turns each raw response into a LiveInfo or a list of PropGameBean, and
 * onSucceed passes the data model, cast to those types, to the callback. The mIsApply flag,
 * together with synchronized, lets only one create request be in flight. The flag is cleared only
 * when a create request fails, so after a success this instance ignores any further doApply calls.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.LiveInfo;
import com.jalvazo.start.ui.live.model.PropGameBean;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ApplyLivePresenter extends BasePresenter {

    private final String URL_APPLY_LIVE = "/live/create-live";
    private final String URL_APPLY_LIVE_GAME = "/item/prelive-game-items";
    private Context mContext;
    private iApplyLiveCallback mCallback;
    private boolean mIsApply;

    public ApplyLivePresenter(Context context, iApplyLiveCallback applyLiveCallback) {
        mContext = context;
        mCallback = applyLiveCallback;
    }

    /**
     * Sends a GET with no parameters.
     */
    public void requestPropGame() {
        Map<String, Object> obj = new HashMap<>();
        get(getUrl(URL_APPLY_LIVE_GAME), obj, mContext);
    }

    public synchronized void doApply(String title, String position,
                                     boolean supportGift, boolean useGame, int propGameID) {
        // Repeated taps while a request is outstanding, or after a success, return here without
        // sending anything.
        if (mIsApply) return;
        mIsApply = true;
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("location", position);
        parameters.put("title", title);
        parameters.put("userId", UserInfoManager.getManager(mContext).getUserId());
        parameters.put("canGift", supportGift);
        parameters.put("canUseGameTools", useGame);
        // The chosen game item id is sent as itemId next to the two permission flags.
        parameters.put("itemId", propGameID);
        post(getUrl(URL_APPLY_LIVE), parameters, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel data) throws JSONException, RemoteException {
        super.onSucceed(url, data);
        if (url.contains(URL_APPLY_LIVE)) {
            if (mCallback != null) mCallback.onApplySucceed((LiveInfo) data.getDataModel());
        } else if (url.contains(URL_APPLY_LIVE_GAME)) {
            if (mCallback != null) mCallback.onCoverPropGame((List<PropGameBean>) data.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel data) {
        super.onFailure(url, data);
        if (url.contains(URL_APPLY_LIVE)) {
            // Clearing the flag only on failure lets the user retry after an error.
            mIsApply = false;
            Toast.makeText(mContext, data.getMessage(), 0).show();
        } else if (url.contains(URL_APPLY_LIVE_GAME)) {
            Toast.makeText(mContext, data.getMessage(), 0).show();
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel data) {
        Object result = null;
        // URLs matching neither path fall through to the base parser.
        if (url.contains(URL_APPLY_LIVE)) {
            result = JSON.parseObject(data.getData(), LiveInfo.class);
        } else if (url.contains(URL_APPLY_LIVE_GAME)) {
            result = JSON.parseArray(data.getData(), PropGameBean.class);
        } else {
            result = super.asyncExecute(url, data);
        }
        return result;
    }

    public interface iApplyLiveCallback {
        void onApplySucceed(LiveInfo liveinfo);

        void onCoverPropGame(List<PropGameBean> beans);
    }
}
