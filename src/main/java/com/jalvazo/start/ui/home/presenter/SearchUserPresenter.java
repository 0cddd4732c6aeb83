package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * 按昵称或 id 搜索用户。
 */
public class SearchUserPresenter extends BasePresenter {

    private static final String URL_SEARCH_USER = "/user/search-user";

    private Context mContext;
    private OnSearchUserCallback mCallback;

    public SearchUserPresenter(Context context, OnSearchUserCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void searchUser(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        get(getUrl(URL_SEARCH_USER), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_SEARCH_USER)) {
            return JSON.parseArray(resultModel.getData(), FansUserBean.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_SEARCH_USER) && mCallback != null) {
            mCallback.onSearchUserResult((List<FansUserBean>) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (!interceptFailure(mContext, resultModel)) {
            Toast.makeText(mContext, resultModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnSearchUserCallback {
        void onSearchUserResult(List<FansUserBean> list);
    }
}
