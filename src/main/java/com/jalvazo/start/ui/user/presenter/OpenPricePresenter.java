/*
 * Fetches the price for opening one paid feature, chosen by type, and hands the parsed
 * OpenPriceBean to IOpenPriceCallback. asyncExecute parses the body and onSucceed casts that
 * result back, so the two must agree on the type. Failures are left to BasePresenter, and the
 * callback is not called for them.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import com.jalvazo.start.ui.user.model.OpenPriceBean;

/**
 * 功能开通价格（type 2：贡献榜隐身）
 */
public class OpenPricePresenter extends BasePresenter {

    private final String URL_OPEN_PRICE = "/config/open-price";

    private Context mContext;
    private IOpenPriceCallback mCallback;

    public OpenPricePresenter(Context context, IOpenPriceCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void requestPrice(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        get(getUrl(URL_OPEN_PRICE), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_OPEN_PRICE)) {
            return JSON.parseObject(resultModel.getData(), OpenPriceBean.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_OPEN_PRICE)) {
            // mCallback is used without a null check, so the constructor must receive a listener.
            mCallback.onOpenPriceResult((OpenPriceBean) resultModel.getDataModel());
        }
    }

    public interface IOpenPriceCallback {
        void onOpenPriceResult(OpenPriceBean openPriceBean);
    }
}
