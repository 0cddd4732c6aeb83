/*
 * Requests game server details for a live stream and reports them to a listener, retrying until
 * they arrive. check posts the anchor id, the live id, the current user's profile fields and a
 * signed platformToken to the game URL. asyncExecute parses responses from that URL into
 * NativeGameCheckBean, and onSucceed passes a non-null bean to the listener. An empty success or
 * any failure for that URL calls check again immediately, so requests repeat until a bean arrives
 * or onDestroy sets the flag.
 */
package com.jalvazo.start.ui.live.game;

import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.common.XTParamCommom;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.StarTSecretUtil;
import com.jalvazo.start.util.XTHttpUtil;
import com.thinkdit.lib.util.L;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public class NativeGamePresenter extends BasePresenter {

    private static final String TAG = "NativeGame";

    private final String mRequstUrl;

    private INativeGameReadyListener mListener;

    private String mAnchorId;

    private String mLiveId;

    private boolean mIsDestroy = false;

    public NativeGamePresenter(INativeGameReadyListener listener, String requestUrl, String aid, String lid) {
        mListener = listener;
        mAnchorId = aid;
        mLiveId = lid;
        mRequstUrl = requestUrl;
    }

    public String getAnchorId() {
        return mAnchorId;
    }

    public String getLiveId() {
        return mLiveId;
    }

    public void check() {
        Map<String, Object> param = new HashMap<>();
        param.put("method", "GET");
        param.put("aid", mAnchorId);
        param.put("lid", mLiveId);
        param.put("openId", UserInfoManager.getManager(StarTApplication.getInstance()).getUserId());
        param.put("nickName", UserInfoManager.getManager(StarTApplication.getInstance()).getUserInfo().getNickname());
        // Sex is sent as 0 for male and 1 otherwise.
        param.put("sex", UserInfoManager.getManager(StarTApplication.getInstance()).getUserInfo().isMale() ? 0 : 1);
        param.put("icon", UserInfoManager.getManager(StarTApplication.getInstance()).getUserInfo().getAvatarUrl());

        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("method", "GET");
        // The token is signed over the fixed parameter set {"M":"H5"}, not over the request fields
        // put into param above.
        tokenMap.put("parameters", "{\"M\":\"H5\"}");
        String token = getApiSign(tokenMap);
        param.put("platformToken", token);
        post(getGameUrl(mRequstUrl), param, null);

    }

    /**
     * Builds a query string from the common parameters of XTParamCommom plus the parsed parameters
     * and a sign computed with the user token. For GET, the extra parameters are merged before
     * signing so the sign covers them. Otherwise they are serialized as a JSON body for signing
     * and merged afterwards. A null or empty map returns null.
     */
    private String getApiSign(Map<String, String> map) {

        if (map == null || map.size() <= 0) {
            return null;
        }

        String method = map.get("method");
        String parameters = map.get("parameters");

        boolean isGet = "GET".equals(method);
        Map<String, String> paramMap = JSON.parseObject(parameters,
                new TypeReference<Map<String, String>>() {
                });

        XTParamCommom xtParamCommom = new XTParamCommom();
        Map<String, Object> commomMap = xtParamCommom.build();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parameters", JSON.toJSON(commomMap));
        String token = UserInfoManager.getManager(StarTApplication.getInstance()).getToken();

        String md5Str;
        if (isGet) {
            if (paramMap != null && paramMap.size() > 0) {
                commomMap.putAll(paramMap);
            }

            md5Str = StarTSecretUtil.getSign(token, XTHttpUtil.getValue(commomMap), null,
                    UrlConstant.IS_DEBUG);
        } else {
            String body = JSON.toJSONString(paramMap);

            md5Str = StarTSecretUtil.getSign(token, XTHttpUtil.getValue(commomMap), body,
                    UrlConstant.IS_DEBUG);
            commomMap.putAll(paramMap);
        }

        commomMap.put("sign", md5Str);

        // Joins the entries as key=value pairs separated by &, in commomMap's iteration order, and
        // appends each value's string form as it is.
        StringBuffer params = new StringBuffer();
        Iterator<Map.Entry<String, Object>> it = commomMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> en = it.next();
            params.append(params.length() == 0 ? "" : "&");
            params.append(en.getKey());
            params.append("=");
            params.append(en.getValue());
        }

        return params.toString();
    }

    @Override
    public Object asyncExecute(String url, ResultModel data) {
        // Only responses whose URL contains the request URL are parsed into NativeGameCheckBean;
        // all other responses go through the base parsing.
        return url.contains(mRequstUrl) ? JSON.parseObject(data.getData(), NativeGameCheckBean.class) : super.asyncExecute(url, data);
    }

    @Override
    public void onSucceed(String url, ResultModel data) throws JSONException, RemoteException {
        super.onSucceed(url, data);
        if (url.contains(mRequstUrl)) {
            if (data.getDataModel() != null) {
                L.d(TAG, "onNativeGameReady");
                mListener.onNativeGameDataReady((NativeGameCheckBean) data.getDataModel());
            } else {
                if (!mIsDestroy) {
                    check();
                }
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel data) {
        super.onFailure(url, data);
        L.d(TAG, data.getMessage());
        if (url.contains(mRequstUrl)) {
            if (!mIsDestroy) {
                check();
            }
        }
    }

    /**
     * Stops the retry branches in onSucceed and onFailure. A bean that reaches onSucceed is still
     * delivered to the listener, because only the retry branches check this flag.
     */
    public void onDestroy() {
        mIsDestroy = true;
    }

    /**
     * Implemented by BaseGameDataManager, which opens its socket when it receives this callback.
     */
    public interface INativeGameReadyListener {

        void onNativeGameDataReady(NativeGameCheckBean nativeGameCheckBean);
    }
}
