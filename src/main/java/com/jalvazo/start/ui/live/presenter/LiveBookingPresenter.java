/*
 * Loads one page of reservation comments for a live room and hands the parsed LiveBookData to a
 * listener. requestList sends the ids and the page number. asyncExecute parses the body as one
 * object. onSucceed forwards it only when it is not null. onFailure passes null instead, so the
 * listener can tell a failure from a result.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.live.model.LiveBookData;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LiveBookingPresenter extends BasePresenter {

    private final String RESERVATION = "/reservation/list-comment";
    private Context mContext;
    private LiveBookingDatasListener mListener;
    public LiveBookingPresenter(Context context,LiveBookingDatasListener listener ){
        mContext = context;
        mListener = listener;
    }

    /**
     * Both ids go into the map as long values, and page is always added. For example,
     * requestList(12, 0, 2) sends liveRoomId=12, reservationId=0 and page=2, because "0" is a
     * non-empty string.
     */
    public void requestList(long liveRoomId, long reservationId,int pager){
        Map<String,Object> param = new HashMap<>();
        if(!StringUtil.isNullorEmpty(String.valueOf(liveRoomId))){
            param.put("liveRoomId", liveRoomId);
        }
        if(!StringUtil.isNullorEmpty(String.valueOf(reservationId))){
            param.put("reservationId",reservationId);
        }
        param.put("page",pager);
        get(getUrl(RESERVATION),param,mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // A null parsed model is dropped rather than forwarded, so the listener only receives null
        // from onFailure.
        if (url.contains(RESERVATION)) {
            if (mListener != null) {
                Object o = resultModel.getDataModel();
                if (o != null)
                    mListener.onLiveBookingDatas((LiveBookData) o);
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // The listener gets null here, which marks the request as failed.
        if (url.contains(RESERVATION)) {
            if (mListener != null)
                mListener.onLiveBookingDatas(null);
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(RESERVATION)) {
            return JSON.parseObject(resultModel.getData(), LiveBookData.class);
        } else {
            return super.asyncExecute(url, resultModel);
        }
    }

    /**
     * 预约列表监听器
     */
    public interface LiveBookingDatasListener {
        void onLiveBookingDatas(LiveBookData data);
    }
}
