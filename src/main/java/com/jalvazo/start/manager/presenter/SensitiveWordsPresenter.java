/*
 * Fetches the sensitive-word package from the server and hands it to a callback.
 * requestSensitiveWordsInfo issues a GET through the BasePresenter. asyncExecute parses the
 * response data into a SensitiveWordsBean, and onSucceed passes the result model's data model to
 * the callback. Requests for other URLs fall through to the base class.
 */
package com.jalvazo.start.manager.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.model.SensitiveWordsBean;

import org.json.JSONException;

public class SensitiveWordsPresenter extends BasePresenter {

    private final String URL_PACKAGE = "/sensitive-word/get-pkg";

    private ISensitiveWordsCallback mCallback;

    private Context mContext;

    public interface ISensitiveWordsCallback {
        void onSensitiveWordsResult(SensitiveWordsBean bean);
    }

    public SensitiveWordsPresenter(Context context, ISensitiveWordsCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void requestSensitiveWordsInfo() {
        get(getUrl(URL_PACKAGE), null, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel response) {
        // Matching uses contains, so any URL that includes this path, with or without host or
        // query, takes this branch.
        if (url.contains(URL_PACKAGE)) {
            return JSON.parseObject(response.getData(), SensitiveWordsBean.class);
        }
        return super.asyncExecute(url, response);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        if (url.contains(URL_PACKAGE)) {
            if (mCallback != null) {
                // The cast assumes the data model is the bean built in asyncExecute; with a null
                // callback the result is dropped.
                mCallback.onSensitiveWordsResult((SensitiveWordsBean) resultModel.getDataModel());
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
    }

}
