/*
 * Runs the phone-number login: requesting a verification code, logging in with mobile and code,
 * and completing a third-party login that needed a mobile bound. Requests go through
 * BasePresenter's get and post, and replies come back to onSucceed, onFailure and asyncExecute,
 * which tell the three calls apart by the endpoint path the URL contains. A successful login
 * stores the LoginBean in UserInfoManager, notifies the ILoginListener and then starts the chat
 * login.
 */
package com.jalvazo.start.ui.login.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.presenter.ChatPresenter;
import com.jalvazo.start.ui.login.listener.ILoginListener;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LoginPresenter extends BasePresenter {

    private final String URL_GET_VERFIY_CODE = "/auth/req-mobile-verfiycode";
    private final String URL_LOGIN_BY_MOBILE = "/auth/login-by-mobile-verfiycode";
    private final String URL_THIRD_LOGIN = "/auth/unionlogin-by-mobile-verfiycode";
    private Context mContext;
    private ILoginListener loginListener;
    private MyProgressDialog mMyProgressDialog;

    public LoginPresenter(Context context, ILoginListener loginListener) {
        this.loginListener = loginListener;
        mContext = context;
        mMyProgressDialog = new MyProgressDialog(mContext);
    }

    /**
     * An empty or malformed number shows a toast from checkMobile and sends nothing, without
     * calling any listener method.
     */
    public void login(String mobile, String verfiyCode) {
        if (checkMobile(mobile)) {
            //登录中...
            mMyProgressDialog.show();
            Map<String, Object> param = new HashMap<>();
            param.put("mobile", mobile);
            param.put("verifyCode", verfiyCode);
            post(getUrl(URL_LOGIN_BY_MOBILE), param, mContext);
        }
    }
    /**
     * Skips checkMobile, so the number is sent as given; wxUid is sent only when non-null and
     * non-empty, while the other values are put in even if null.
     */
    public void thirdLogin(String headImgUrl, String mobile, String nickName, String sex, String thirdPartyCode, String thirdPartyId,String wxUid, String verifyCode){
        mMyProgressDialog.show();
        Map<String,Object> param = new HashMap<>();
        param.put("headImgUrl", headImgUrl);
        param.put("mobile",mobile);
        param.put("nickName",nickName);
        param.put("sex",sex);
        param.put("thirdPartyCode", thirdPartyCode);
        param.put("thirdPartyId", thirdPartyId);
        param.put("verifyCode", verifyCode);
        if(!StringUtil.isNullorEmpty(wxUid)){
            param.put("wxUid", wxUid);
        }
        post(getUrl(URL_THIRD_LOGIN),param,mContext);
    }

    public void onVerfiy(String mobile) {

        // Unlike login, an invalid number is also reported through verfiyFailed, and no request
        // goes out.
        if (!checkMobile(mobile)) {
            loginListener.verfiyFailed();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // No progress dialog is shown for this request, so onSucceed does not dismiss one for it.
        params.put("mobile", mobile);
        get(getUrl(URL_GET_VERFIY_CODE), params, mContext);
    }

    /**
     * Returns true only when the number is non-empty and passes StringUtil.isMobileNO, showing a
     * different toast for each of the two failures.
     */
    private boolean checkMobile(String mobile) {
        boolean flag = false;
        if (StringUtil.isNullorEmpty(mobile)) {
            Toast.makeText(mContext, R.string.login_mobile_input_null, 0).show();
        } else if (!StringUtil.isMobileNO(mobile)) {
            Toast.makeText(mContext, R.string.login_mobile_input_error, 0).show();
        } else {
            flag = true;
        }
        return flag;
    }

    private void loginIM() {
        ChatPresenter.login(mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {

        if (url.contains(URL_GET_VERFIY_CODE)) {
            loginListener.verfiySucceed();
        } else if (url.contains(URL_LOGIN_BY_MOBILE) || url.contains(URL_THIRD_LOGIN)) {
            mMyProgressDialog.dismiss();
            // The result is stored in UserInfoManager before the listener is told and before the
            // chat login starts.
            UserInfoManager.getManager(mContext).setLoginResult((LoginBean) resultModel.getDataModel());
            loginListener.loginSucceed((LoginBean) resultModel.getDataModel());
            loginIM();
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // Parses the reply data into LoginBean only for the two login endpoints, the type
        // onSucceed casts getDataModel to; the verification-code reply yields null.
        if(url.contains(URL_LOGIN_BY_MOBILE) || url.contains(URL_THIRD_LOGIN)) {
            return JSON.parseObject(resultModel.getData(), LoginBean.class);
        }
        return null;
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        Toast.makeText(mContext, resultModel.getMessage(), 1).show();

        if (url.contains(URL_GET_VERFIY_CODE)) {
            loginListener.verfiyFailed();
        } else if (url.contains(URL_LOGIN_BY_MOBILE) || url.contains(URL_THIRD_LOGIN)) {
            // The failure message is already shown by the toast above, so the listener gets null.
            loginListener.loginFailed(null);
        }
        // Dismissed for every failing URL, including the verification-code request, which never
        // showed it.
        mMyProgressDialog.dismiss();
    }
}
