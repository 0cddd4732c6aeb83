/*
 * Wraps six red-envelope endpoints on the pay server for one callback. Each request method builds
 * a parameter map and issues a get or post. asyncExecute parses the response data into that
 * endpoint's model type. onSucceed and onFailure route the result to the matching
 * IRedpacketCallback method: the parsed model on success, null on failure. Open failures also pass
 * the server message, and send failures show a toast.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;
import com.jalvazo.start.ui.live.model.RedpacketInfo;
import com.jalvazo.start.ui.live.model.RedpacketOpenedInfo;
import com.jalvazo.start.ui.live.model.RedpacketReceiverInfo;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RedpacketsPresenter extends BasePresenter{
    /**
     * Each path is matched with url.contains in the order written below. No path here contains
     * another, and a new one must keep that property to avoid being routed to the wrong branch.
     */
    private final String URL_CONSTRAINT_CONFIG = "/redpack/default-config-list";
    private final String URL_REDPACKET_INFO = "/redpack/info-by-liveroom";
    private final String URL_OPEN = "/redpack/open";
    private final String URL_RECEIVER_LIST = "/redpack/receiver-list-by-liveroom";
    //添加发送红包　url
    private final String URL_REDPACK_SEND = "/redpack/send";
    private final String URL_REDPACK_QUEUE_BY_LIVEROOM = "/redpack/queue-by-liveroom";
    private IRedpacketCallback mCallback;
    private Context mContext;
    /**
     * Each request maps to one method here; on failure the list and info methods receive null, so
     * implementers must handle null.
     */
    public interface IRedpacketCallback{
        void onRedpacketConfigInfo(List<RedpacketConfigInfo> redpacketConfigInfos);
        void onRedpacketInfo(RedpacketInfo redpacketInfo);
        /**
         * On success msg is null; on failure the model is null and msg carries the server message.
         */
        void onRedpacketOpened(RedpacketOpenedInfo redpacketOpenedInfo, String msg);
        void onRedpacketReceiverList(List<RedpacketReceiverInfo> list);
        void onRedpacketList(List<RedEnvelopeInfo> list);

        /**
         * true after a successful send response, false after a failed one.
         */
        void onSendResult(boolean isSuccess);
    }
    public RedpacketsPresenter(Context context, IRedpacketCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * 请求红包配置信息
     */
    public void getConfig(){
        get(getPayUrl(URL_CONSTRAINT_CONFIG), null, mContext);
    }

    /**
     * 请求红包详细信息
     * @param redPackId 红包id
     * @param userId 用户id
     */
    public void getRedpacketInfo(String livieRoomId, String redPackId, String userId){
        Map<String, Object> param = new HashMap<>();
        // The id key is spelled redPackId here but redpackId in open, so each endpoint's key must
        // be kept as written.
        param.put("liveRoomId", livieRoomId);
        param.put("redPackId", redPackId);
        param.put("userId", userId);

        get(getPayUrl(URL_REDPACKET_INFO), param, mContext);
    }

    /**
     * 点击拆红包
     * @param userId 用户id
     * @param redpackId 红包id
     */
    public void open(String liveRoomId, String userId, String redpackId){
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", liveRoomId);
        param.put("userId", userId);
        param.put("redpackId", redpackId);

        get(getPayUrl(URL_OPEN), param, mContext);
    }

    /**
     * 查询领取列表
     * @param redPackId 红包id
     */
    public void queryReceiverList(String liveRoomId, String redPackId){
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", liveRoomId);
        param.put("redPackId", redPackId);

        get(getPayUrl(URL_RECEIVER_LIST), param, mContext);
    }
    /**
     * 发送红包form
     */
    public void send(Map<String, Object> param){
        // The caller's form map is posted unchanged; only success or failure reaches the callback,
        // not the parsed BaseModel.
        post(getPayUrl(URL_REDPACK_SEND), param, mContext);
    }

    /** 请求直播间拥有红包列表
     * @param livieRoomId    直播间id
     */
    public void queryLiveRoomRedpackedList(String livieRoomId){
        Map<String, Object> param = new HashMap<>();
        // Results arrive as onRedpacketList, parsed into RedEnvelopeInfo entries.
        param.put("liveRoomId", livieRoomId);

        get(getPayUrl(URL_REDPACK_QUEUE_BY_LIVEROOM), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_REDPACKET_INFO)) {
            return JSON.parseObject(resultModel.getData(), RedpacketInfo.class);
        } else if (url.contains(URL_CONSTRAINT_CONFIG)) {
            // Config, receiver-list and queue responses are arrays; the other endpoints return
            // single objects.
            return JSON.parseArray(resultModel.getData(), RedpacketConfigInfo.class);
        } else if(url.contains(URL_OPEN))  {
            return JSON.parseObject(resultModel.getData(), RedpacketOpenedInfo.class);
        } else if(url.contains(URL_RECEIVER_LIST)) {
            return JSON.parseArray(resultModel.getData(), RedpacketReceiverInfo.class);
        } else if(url.contains(URL_REDPACK_QUEUE_BY_LIVEROOM)) {
            return JSON.parseArray(resultModel.getData(), RedEnvelopeInfo.class);
        } else if (url.contains(URL_REDPACK_SEND)){
            return JSON.parseObject(resultModel.getData(), BaseModel.class);
        }

        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The base handling runs before dispatch to the callback.
        super.onSucceed(url, resultModel);
        if (url.contains(URL_REDPACKET_INFO)) {
            if(mCallback != null) {
                mCallback.onRedpacketInfo((RedpacketInfo) resultModel.getDataModel());
            }
        } else if (url.contains(URL_CONSTRAINT_CONFIG)) {
            if(mCallback != null) {
                // The cast is unchecked and relies on asyncExecute having parsed this URL with
                // parseArray.
                mCallback.onRedpacketConfigInfo((List<RedpacketConfigInfo>) resultModel.getDataModel());
            }
        } else if(url.contains(URL_OPEN)) {
            if(mCallback != null) {
                mCallback.onRedpacketOpened((RedpacketOpenedInfo) resultModel.getDataModel(), null);
            }
        } else if(url.contains(URL_RECEIVER_LIST)) {
            if(mCallback != null) {
                mCallback.onRedpacketReceiverList((List<RedpacketReceiverInfo>) resultModel.getDataModel());
            }
        } else if(url.contains(URL_REDPACK_QUEUE_BY_LIVEROOM)) {
            if(mCallback != null) {
                mCallback.onRedpacketList((List<RedEnvelopeInfo>) resultModel.getDataModel());
            }
        } else if(url.contains(URL_REDPACK_SEND)) {
            if(mCallback != null) {
                mCallback.onSendResult(true);
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Failures mirror the success branches but deliver null instead of a model.
        if (url.contains(URL_REDPACKET_INFO)) {
            if(mCallback != null) {
                mCallback.onRedpacketInfo(null);
            }
        } else if (url.contains(URL_CONSTRAINT_CONFIG)) {
            if(mCallback != null) {
                mCallback.onRedpacketConfigInfo(null);
            }
        } else if(url.contains(URL_OPEN)) {
            if(mCallback != null) {
                mCallback.onRedpacketOpened(null, resultModel.getMessage());
            }
        } else if(url.contains(URL_RECEIVER_LIST)) {
            if(mCallback != null) {
                mCallback.onRedpacketReceiverList(null);
            }
        } else if(url.contains(URL_REDPACK_QUEUE_BY_LIVEROOM)) {
            if(mCallback != null) {
                mCallback.onRedpacketList(null);
            }
        } else if(url.contains(URL_REDPACK_SEND)) {
            if(mCallback != null) {
                mCallback.onSendResult(false);

            }
            // The toast is shown only for a failed send, whether or not a callback is set.
            Toast.makeText(mContext,resultModel.getMessage() , 0).show();
        }
    }
}
