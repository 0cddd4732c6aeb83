/*
 * Requests the global config endpoint through BasePresenter and stores the result in
 * GlobalConfigManager. asyncExecute parses the response data into a GlobalConfigModel with
 * fastjson. The cast in onSucceed relies on getDataModel returning that parsed object. Callbacks
 * are matched with url.contains on the path. A failure leaves any earlier model in place.
 */
package com.jalvazo.start.common;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;

public class GlobalConfigPresenter extends BasePresenter{

    private final String URL_GLOBAL_CONFIG = "/config/client-global-config";

    public void requestGlobalConfig(Context context) {
        get(getUrl(URL_GLOBAL_CONFIG), null, context);
    }

    @Override
    public void onSucceed(String url, ResultModel entity) throws JSONException, RemoteException {
        if (url.contains(URL_GLOBAL_CONFIG)) {
            GlobalConfigManager.setGlobalConfigModel((GlobalConfigModel) entity.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel entity) {
        super.onFailure(url, entity);
        if (url.contains(URL_GLOBAL_CONFIG)) {

        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_GLOBAL_CONFIG)) {
            return JSON.parseObject(resultModel.getData(), GlobalConfigModel.class);
        }
        return super.asyncExecute(url, resultModel);
    }
}
