/*
 * Asks the server whether one user may send a private message to another, then hands the answer
 * back together with the message that prompted the check. Each request queues its message and
 * resend flag. The reply is parsed into a ControlSendPrivateMsgModel in asyncExecute. onSucceed
 * then passes that model with the oldest queued pair to the callback, while onFailure discards the
 * pair and shows the server's message.
 */
package com.jalvazo.start.im.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.im.model.ControlSendPrivateMsgModel;
import com.jalvazo.start.util.Toast;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;

/**
 * 用于调用服务器接口获取用户之间是否允许发送消息
 */

public class ControlSendPrivateMsgPresenter extends BasePresenter {
    private final String URL_GET_CONTROL_MSG = "/user/can-privatemsg";
    private final IControlSendPrivateMsgCallBack mCallback;
    /** Each request's message and resend flag, in the order sent; each reply takes the oldest. */
    private final Queue<IMMessage> mMessages = new LinkedList<>();
    /**
     * Kept in step with mMessages: both queues are added to and polled together. The pairing holds
     * only if replies come back in the order the requests were sent.
     */
    private final Queue<Boolean> mIsResends = new LinkedList<>();
    private Context mContext;

    public ControlSendPrivateMsgPresenter(Context context, @NonNull IControlSendPrivateMsgCallBack callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getControlMsg(String userMsgFrom, String userMsgTo, IMMessage iMMessage, boolean isReSend) {
        mMessages.add(iMMessage);
        mIsResends.add(isReSend);
        Map<String, Object> params = new HashMap<>();
        params.put("userIdA", userMsgFrom);
        params.put("userIdB", userMsgTo);
        get(getUrl(URL_GET_CONTROL_MSG), false, params, mContext);
    }


    @Override
    public Object asyncExecute(String url, ResultModel root) {
        // Matching by substring confines this branch to the permission endpoint; any other URL
        // gets the base class's handling.
        if (url.contains(URL_GET_CONTROL_MSG)) {
            return JSON.parseObject(root.getData(), ControlSendPrivateMsgModel.class);
        }
        return super.asyncExecute(url, root);
    }

    @Override
    public void onSucceed(String url, ResultModel result) throws JSONException, RemoteException {
        if (url.contains(URL_GET_CONTROL_MSG)) {
            ControlSendPrivateMsgModel model = (ControlSendPrivateMsgModel) result.getDataModel();
            mCallback.notifyControlMsg(model, mMessages.poll(), mIsResends.poll());
        }
        super.onSucceed(url, result);
    }

    @Override
    public void onFailure(String url, ResultModel result) {
        if (url.contains(URL_GET_CONTROL_MSG)) {
            // Both queues are polled even though nothing is delivered, so the next reply still
            // pairs with its own message.
            mMessages.poll();
            mIsResends.poll();
            Toast.makeText(mContext, result.getMessage(), 0).show();
        }
        super.onFailure(url, result);
    }

    public interface IControlSendPrivateMsgCallBack {
        void notifyControlMsg(ControlSendPrivateMsgModel model, IMMessage message, boolean isReSend);
    }
}
