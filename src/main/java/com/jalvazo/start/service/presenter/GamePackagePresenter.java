/*
 * Requests the game package list from the server and reports it to an IGamePackageCallback.
 * asyncExecute parses the response data into GamePackageBean objects. onSucceed passes the
 * result's data model to the callback, and onFailure passes null instead.
 */
package com.jalvazo.start.service.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.service.model.GamePackageBean;

import java.util.List;

import org.json.JSONException;

public class GamePackagePresenter extends BasePresenter {

    private final String URL_PACKAGE = "/gamehall/gamehall-package";

    public static final String DEFAULT_WEB_DIR = "webs";
    public static final String DEFAULT_WEB_ZIP_DIR = "webZips";

    private Context mContext;
    private IGamePackageCallback mIGamePackageCallback;

    public interface IGamePackageCallback {
        void onGamePackageList(List<GamePackageBean> gamePackages);
    }

    public GamePackagePresenter(Context context, IGamePackageCallback callback) {
        mContext = context;
        mIGamePackageCallback = callback;
    }

    public void requestGamePackageList() {
        String url = getFunUrl(URL_PACKAGE);
        get(url, null, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // Matching with contains means any URL holding this path, however it was built, takes the
        // package branch.
        if (url.contains(URL_PACKAGE)) {
            List<GamePackageBean> models = JSON.parseArray(resultModel.getData(), GamePackageBean.class);
            return models;
        } else {
            return super.asyncExecute(url, resultModel);
        }

    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        if (url.contains(URL_PACKAGE) && mIGamePackageCallback != null) {
            mIGamePackageCallback.onGamePackageList((List<GamePackageBean>) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_PACKAGE) && mIGamePackageCallback != null) {
            // null signals failure; GameDownloadService treats it like an empty list and stops.
            mIGamePackageCallback.onGamePackageList(null);
        }
    }


    /**
     * Joins code and version with an underscore, e.g. "7" and "2" give "7_2".
     */
    public static String getWebFileName(String code, String version) {
        return code + "_" + version;
    }

}
