package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.Spreader;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报推广渠道参数（深链接里带的参数，json 字符串）。
 * 已登录时上报带上用户，成功后该条可删除；未登录时的上报成功后只标记“登录前已上报”，登录后再报一次。
 */
public class SpreaderReportPresenter extends BasePresenter {

    private static final String URL_SPREADER_REPORT = "/spreader/report";

    private boolean mIsLogin;
    private ISpreaderReportCallBack mCallBack;
    private Spreader mSpreader;

    public SpreaderReportPresenter(boolean isLogin, ISpreaderReportCallBack callBack) {
        mIsLogin = isLogin;
        mCallBack = callBack;
    }

    public void report(Context context, Spreader spreader) {
        mSpreader = spreader;
        Map<String, Object> params = new HashMap<>();
        params.put("params", JSON.parseObject(spreader.getReportJsonString()));
        params.put("isLogin", mIsLogin);
        post(getUrl(URL_SPREADER_REPORT), params, context);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_SPREADER_REPORT) && mCallBack != null) {
            mCallBack.reportSucceed(mIsLogin, mSpreader);
        }
    }

    public interface ISpreaderReportCallBack {
        void reportSucceed(boolean needDelete, Spreader reportSpreader);
    }
}
