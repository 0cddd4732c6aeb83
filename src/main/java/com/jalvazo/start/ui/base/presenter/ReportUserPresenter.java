/*
 * Sends a report about a user to the server and tells the caller when it succeeds. reportUserLive
 * posts the request; onSucceed shows a confirmation toast and calls the callback, while onFailure
 * shows the server's message.
 */
package com.jalvazo.start.ui.base.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ReportUserPresenter extends BasePresenter {
    private Context mContext;
    private String URL_REPORT_USER = "/user/report";

    private IReportCallback mCallback;

    public ReportUserPresenter(Context context,IReportCallback callback){
        mContext = context;
        mCallback = callback;
    }
    public void reportUserLive(String uid,String reportContent){
        Map<String,Object> param = new HashMap<>();
        // An empty report reason is left out of the request rather than sent blank.
        if(!TextUtils.isEmpty(reportContent))
            param.put("reportContent",reportContent);
        // reportUserId carries the logged-in user's id, and userId carries the reported uid.
        param.put("reportUserId", UserInfoManager.getManager(mContext).getUserId());
        param.put("userId",uid);
        post(getUrl(URL_REPORT_USER),param,mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        return super.asyncExecute(url, resultModel);
    }
    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        // Replies are filtered by URL, so responses to other requests handled by the base
        // presenter do not toast or call back.
        if(url.contains(URL_REPORT_USER)){
            Toast.makeText(mContext,R.string.report_user_live_success,0).show();
            if(mCallback != null){
                mCallback.onReportSuccess();
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if(url.contains(URL_REPORT_USER)){
            // On failure only the message is shown; the callback interface has no failure method.
            Toast.makeText(mContext,resultModel.getMessage(),0).show();
        }
    }

    public interface IReportCallback {
        void onReportSuccess();
    }
}
