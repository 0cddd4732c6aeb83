/*
 * Fetches a user's daily task list and reports that a task has been finished, using one GET and
 * one POST request. asyncExecute parses each response into a list of DailyTaskBean or a
 * FinishTaskBean. onSucceed then casts the data model to that type and hands it to the listener
 * after the base handler has run. A failure of either request shows the server's message in a
 * toast.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.live.model.DailyTaskBean;
import com.jalvazo.start.ui.live.model.FinishTaskBean;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class DailyTaskPresenter extends BasePresenter {

    /**
     * Responses are matched to these paths with contains on the full URL.
     */
    private final String URL_GET_LIST = "/act/day-task/get-list";
    private final String URL_FINISH_TASK = "/act/day-task/finish-task";
    private Context mContext;
    private DailyTaskListener mListener;

    public DailyTaskPresenter(Context context, DailyTaskListener taskListener) {
        mContext = context;
        mListener = taskListener;
    }

    /**
     * Loads the task list for the given user with a GET request.
     */
    public void requestTaskList(String userId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("userId", userId);
        get(getUrl(URL_GET_LIST), parameters, mContext);
    }

    /**
     * Reports the task id and the user id with a POST request; the result arrives through
     * onFinishTask.
     */
    public void requestFinishTask(int taskId, String userId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("taskId", taskId);
        parameters.put("userId", userId);
        post(getUrl(URL_FINISH_TASK), parameters, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel data) throws JSONException, RemoteException {
        // The base handler runs before the listener is told.
        super.onSucceed(url, data);
        if (url.contains(URL_GET_LIST)) {
            if (mListener != null) {
                mListener.onGetDailyTaskList((List<DailyTaskBean>) data.getDataModel());
            }
        } else if (url.contains(URL_FINISH_TASK)) {
            if (mListener != null) {
                mListener.onFinishTask((FinishTaskBean) data.getDataModel());
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel data) {
        super.onFailure(url, data);
        if (url.contains(URL_GET_LIST)) {
            Toast.makeText(mContext, data.getMessage(), 0).show();
        } else if (url.contains(URL_FINISH_TASK)) {
            // For the finish request, the toast appears only while a listener is set; list
            // failures always show a toast.
            if (mListener != null) {
                Toast.makeText(mContext, data.getMessage(), 0).show();
            }
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel data) {
        Object result = null;
        // URLs matching neither path fall through to the base parser.
        if (url.contains(URL_GET_LIST)) {
            result = JSON.parseArray(data.getData(), DailyTaskBean.class);
        } else if (url.contains(URL_FINISH_TASK)) {
            result = JSON.parseObject(data.getData(), FinishTaskBean.class);
        } else {
            result = super.asyncExecute(url, data);
        }
        return result;
    }

    public interface DailyTaskListener {
        void onGetDailyTaskList(List<DailyTaskBean> list);

        void onFinishTask(FinishTaskBean bean);
    }
}
