/*
 * Performs the server-side step of a WX, QQ or Weibo login, posting the provider's credentials to
 * one shared endpoint with a thirdPartyCode naming the provider. The reply is parsed into a
 * ThirdLoginBean; if it demands mobile validation the bean goes to onBindMobile, otherwise the
 * login is reported to LoginStat, the contained LoginBean is stored, the listener is told and the
 * chat login starts. The provider of the request in flight is kept in mThirdPartyCode between the
 * request and its reply.
 */
package com.jalvazo.start.ui.login.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LoginStat;
import com.jalvazo.start.ui.live.presenter.ChatPresenter;
import com.jalvazo.start.ui.login.model.ThirdLoginBean;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ThirdLoginPresenter extends BasePresenter {

    public static final String THIRDPARTYCODE_WX = "WX";
    public static final String THIRDPARTYCODE_QQ = "QQ";
    public static final String THIRDPARTYCODE_WB = "WB";
    private final String URL_THIRD_LOGIN = "/auth/req-unionlogin";
    private Context mContext;
    private MyProgressDialog mMyProgressDialog;
    private IThirdLoginListener mListener;
    /**
     * Written by each thirdXxxLogin call and read when the reply arrives; a second request started
     * before the first reply overwrites it, so both replies are tagged with the later provider.
     */
    private String mThirdPartyCode;

    public ThirdLoginPresenter(Context context, IThirdLoginListener loginListener) {
        this.mListener = loginListener;
        this.mContext = context;
        this.mMyProgressDialog = new MyProgressDialog(mContext);
    }

    public void thirdWXLogin(String wxCode) {
        mThirdPartyCode = THIRDPARTYCODE_WX;
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyCode", mThirdPartyCode);
        params.put("wxCode", wxCode);
        post(getUrl(URL_THIRD_LOGIN), params, mContext);
        // The dialog is shown after post is called; onSucceed and onFailure dismiss it for this
        // endpoint.
        mMyProgressDialog.show();
    }

    public void thirdQQLogin(String qqOpenId, String qqAccessToken) {
        mThirdPartyCode = THIRDPARTYCODE_QQ;
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyCode", mThirdPartyCode);
        params.put("qqOpenId", qqOpenId);
        params.put("qqAccessToken", qqAccessToken);
        post(getUrl(URL_THIRD_LOGIN), params, mContext);
        mMyProgressDialog.show();
    }

    public void thirdWeiboLogin(String wbUid, String wbAccessToken) {
        mThirdPartyCode = THIRDPARTYCODE_WB;
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyCode", mThirdPartyCode);
        params.put("wbUid", wbUid);
        params.put("wbAccessToken", wbAccessToken);
        post(getUrl(URL_THIRD_LOGIN), params, mContext);
        mMyProgressDialog.show();
    }

    private void loginIM() {
        ChatPresenter.login(mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_THIRD_LOGIN)) {
            mMyProgressDialog.dismiss();
            ThirdLoginBean thirdLoginBean = (ThirdLoginBean) resultModel.getDataModel();
            if(thirdLoginBean.isNeedMobileValid()) {
                // The request's code is copied into the bean so the bind step receives the
                // provider along with the profile fields.
                thirdLoginBean.setThirdPartyCode(mThirdPartyCode);
                mListener.onBindMobile(thirdLoginBean);
            } else {
                // For example, a QQ login that needs no mobile reports QQ here, then stores
                // getLoginResponse in UserInfoManager before onThirdLoginSuccess.
                LoginStat.reportLoginEvent(mContext, mThirdPartyCode);
                UserInfoManager.getManager(mContext).setLoginResult(thirdLoginBean.getLoginResponse());
                mListener.onThirdLoginSuccess();
                loginIM();
            }
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // Only replies from the union-login endpoint are parsed into ThirdLoginBean; anything else
        // falls back to BasePresenter's handling.
        return url.contains(URL_THIRD_LOGIN) ? JSON.parseObject(resultModel.getData(),ThirdLoginBean.class) : super.asyncExecute(url, resultModel);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        Toast.makeText(mContext, resultModel.getMessage(), 1).show();
        // The toast above appears for any failing URL, but the dialog and listener are only
        // touched for the union-login endpoint.
        if(url.contains(URL_THIRD_LOGIN)) {
            mMyProgressDialog.dismiss();
            mListener.onThirdLoginFail();
        }
    }

    public interface IThirdLoginListener {
        void onThirdLoginSuccess();

        void onThirdLoginFail();

        void onBindMobile(ThirdLoginBean loginBean);
    }
}
