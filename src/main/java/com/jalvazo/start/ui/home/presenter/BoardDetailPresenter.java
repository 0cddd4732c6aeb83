/*
 * Fetches the list of board tabs from the server and hands it to an OnBoardListCallback.
 * requestBoardList issues a GET, asyncExecute turns the response data into a list of BoardTabBean,
 * and onSucceed casts getDataModel to that list before calling the callback. onFailure calls the
 * same callback with null, so one method covers both outcomes.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.BoardTabBean;

import java.util.List;

import org.json.JSONException;

/***
 * 版块详情的presenter
 *
 */
public class BoardDetailPresenter extends BasePresenter {
    private Context mContext;
    private OnBoardListCallback mCallback;
    /**
     * 版块列表
     */
    private final String URL_BOARD_LIST = "/topic/board-list";

    public BoardDetailPresenter(Context context, OnBoardListCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void requestBoardList() {
        String url = getUrl(URL_BOARD_LIST);
        get(url, null, mContext);
    }

    @Override
    public Object asyncExecute(String method, ResultModel resultModel) {
        // Responses are matched by substring, so the full request URL only needs to contain the
        // board-list path; any other response goes to the base parser.
        if (method.contains(URL_BOARD_LIST)) {
            return JSON.parseArray(resultModel.getData(), BoardTabBean.class);
        }
        return super.asyncExecute(method, resultModel);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(String method, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(method, resultModel);
        if (method.contains(URL_BOARD_LIST)) {
            if (mCallback != null) {
                Object Obj = resultModel.getDataModel();
                // A null data model produces no callback at all, unlike a failure, which reports
                // null.
                if (Obj != null) {
                    mCallback.onBoardListResult((List<BoardTabBean>) Obj);
                }
            }
        }
    }

    @Override
    public void onFailure(String method, ResultModel resultModel) {
        super.onFailure(method, resultModel);
        if (method.contains(URL_BOARD_LIST)) {
            if (mCallback != null) {
                mCallback.onBoardListResult(null);
            }
        }
    }

    public interface OnBoardListCallback {
        void onBoardListResult(List<BoardTabBean> boardTabBeans);
    }
}
