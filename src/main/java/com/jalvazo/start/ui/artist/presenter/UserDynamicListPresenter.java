/*
 * Loads pages of a publisher's timeline posts for one media type and tracks which page was last
 * loaded. getDynamicList remembers the requested page and sends a GET. asyncExecute parses the
 * data into a DynamicListBean, and onSucceed hands it to the callback, marking a request for page
 * 0 as the first page.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.model.DynamicListBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Function: 请求动态列表
 */
public class UserDynamicListPresenter extends BasePresenter {
    private final String URL_DYNAMICLIST = "/timeline/list";
    private Context mContext;
    private IGetDynamicListCallback mCallback;
    /**
     * Page of the last successful load, starting at 0; it changes only in onSucceed or through
     * setCurrentPage.
     */
    private int mPage = 0;
    /**
     * Page of the latest request, kept so that its response can be labelled; a newer request
     * overwrites it.
     */
    private int mRequestPage;

    public UserDynamicListPresenter(Context context, IGetDynamicListCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getDynamicList(String publisherId, int requestPage, String mediaType) {
        mRequestPage = requestPage;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("page", requestPage);
        params.put("publisherId", publisherId);
        params.put("mediaType", mediaType);
        get(getUrl(URL_DYNAMICLIST), params, mContext);
    }

    public int getCurrentPage() {
        return mPage;
    }

    public void setCurrentPage(int page) {
        mPage = page;
    }

    /**
     * 异步线程 JSON 转换
     */
    @Override
    public Object asyncExecute(String url, ResultModel model) {
        if (url.contains(URL_DYNAMICLIST)) {
            return JSON.parseObject(model.getData(), DynamicListBean.class);
        } else {
            return super.asyncExecute(url, model);
        }
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        if (url.contains(URL_DYNAMICLIST)) {
            if (mCallback != null) {
                DynamicListBean bean = (DynamicListBean) resultModel.getDataModel();
                // A request for page 0 is reported as the first page: requesting pages 0 and then
                // 1 yields true and then false, and mPage follows to 0 and then 1. mPage only
                // moves when a callback is present.
                mCallback.onDynamicList(mRequestPage == 0, bean);
                mPage = mRequestPage;
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_DYNAMICLIST)) {
            if (mCallback != null)
                mCallback.onDynamicList(false, null);
        }
    }

    public interface IGetDynamicListCallback {
        void onDynamicList(boolean isFirstPage, DynamicListBean response);
    }
}
