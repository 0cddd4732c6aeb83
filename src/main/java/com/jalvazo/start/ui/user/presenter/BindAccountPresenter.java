/*
 * Drives account binding through four server calls: the bind-info list, a verification-code
 * request, and phone bind and unbind. Each public method fills a parameter map with the current
 * user id and sends it through the inherited get or post. Results come back through asyncExecute
 * and onSucceed or onFailure, which tell requests apart by the endpoint path the URL contains.
 * Verification outcomes go to the ILoginListener; list and bind results go to BindAccountCallback.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.login.listener.ILoginListener;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.ui.user.model.UserBindInfo;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号绑定：绑定信息列表、手机号绑定/解绑及其验证码
 */
public class BindAccountPresenter extends BasePresenter {

    private final String URL_BIND_INFO = "/user/bind-info";
    private final String URL_VERIFY_CODE = "/user/req-bind-verfiycode";
    private final String URL_BIND_MOBILE = "/user/bind-mobile";
    private final String URL_UNBIND_MOBILE = "/user/unbind-mobile";

    private Context mContext;
    private BindAccountCallback mCallback;
    private ILoginListener mLoginListener;

    public BindAccountPresenter(Context context, BindAccountCallback callback, ILoginListener loginListener) {
        mContext = context;
        mCallback = callback;
        mLoginListener = loginListener;
    }

    public void requestBindInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(URL_BIND_INFO), params, mContext);
    }

    /**
     * @param isBind true 为绑定新号码，false 为解绑/验证已绑定的号码
     */
    public void getVerifyCode(String mobile, boolean isBind) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("mobile", mobile);
        // Both flows use the same endpoint, and only the operate value, BIND or UNBIND, tells the
        // server which one is meant.
        params.put("operate", isBind ? "BIND" : "UNBIND");
        get(getUrl(URL_VERIFY_CODE), params, mContext);
    }

    public void bindTelphone(String mobile, String verifyCode) {
        post(getUrl(URL_BIND_MOBILE), mobileParams(mobile, verifyCode), mContext);
    }

    public void unBindTelphone(String mobile, String verifyCode) {
        post(getUrl(URL_UNBIND_MOBILE), mobileParams(mobile, verifyCode), mContext);
    }

    /**
     * Bind and unbind send identical bodies of userId, mobile and verifyCode; only the endpoint
     * differs.
     */
    private Map<String, Object> mobileParams(String mobile, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        return params;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_BIND_INFO)) {
            // The parsed UserBindInfo list is copied into an ArrayList<IBaseCoin>, so onSucceed
            // can pass it to getBindInfoSuccess as a List<IBaseCoin>.
            return new ArrayList<IBaseCoin>(JSON.parseArray(resultModel.getData(), UserBindInfo.class));
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_VERIFY_CODE)) {
            // Unlike mCallback, mLoginListener is used without a null check, so a listener must be
            // passed whenever verification codes are requested.
            mLoginListener.verfiySucceed();
        } else if (url.contains(URL_UNBIND_MOBILE)) {
            // Both bind and unbind refresh user info through UserInfoManager before notifying the
            // callback.
            UserInfoManager.getManager(mContext).refreshUserInfo();
            if (mCallback != null) {
                mCallback.unbindSuccess();
            }
        } else if (url.contains(URL_BIND_MOBILE)) {
            UserInfoManager.getManager(mContext).refreshUserInfo();
            if (mCallback != null) {
                mCallback.bindSuccess();
            }
        } else if (url.contains(URL_BIND_INFO) && mCallback != null) {
            // The cast depends on asyncExecute having built a List<IBaseCoin> for this same URL.
            mCallback.getBindInfoSuccess((List<IBaseCoin>) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Every failure shows the server message. Only a failed code request also reports back,
        // through verfiyFailed; list, bind and unbind failures call no callback.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
        if (url.contains(URL_VERIFY_CODE)) {
            mLoginListener.verfiyFailed();
        }
    }

    /**
     * Each method is called only when its matching request succeeds, and only if a callback was
     * given.
     */
    public interface BindAccountCallback {
        void getBindInfoSuccess(List<IBaseCoin> coins);

        void bindSuccess();

        void unbindSuccess();
    }
}
