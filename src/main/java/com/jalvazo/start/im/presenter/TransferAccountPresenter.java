/*
 * Fetches the preset transfer amount list and sends point-to-point transfers through
 * BasePresenter's get and post, then reports results to an ITransferCallback. Requests are told
 * apart by checking whether the request path contains one of the two endpoint constants.
 * asyncExecute parses response data into a RedpacketConfigInfo list or a TransferResultBean, and
 * onSucceed casts getDataModel() back to those same types. On failure the config callback gets
 * null and the transfer callback gets a null bean with the server message.
 */
package com.jalvazo.start.im.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.im.model.TransferResultBean;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 转账
 */

public class TransferAccountPresenter extends BasePresenter {
    private Context mContext;

    public interface ITransferCallback {
        void onTransferConfig(List<RedpacketConfigInfo> configInfos);

        void onTransferResult(TransferResultBean resultBean, String err);
    }

    //获取金额配置
    private final String URL_TRANSFER_CONFIG = "/transfer/default-config-list";
    // 转账
    private final String URL_TRANSFER_P2P = "/transfer/point-to-point";

    /**
     * May be null; every callback call is guarded.
     */
    private ITransferCallback mCallback;

    public TransferAccountPresenter(Context context, ITransferCallback callback) {
        super();
        this.mContext = context;
        mCallback = callback;
    }

    public void requestConfig() {
        get(getPayUrl(URL_TRANSFER_CONFIG), null, mContext);
    }

    /**
     * The sender id is read from the logged-in user at call time, and a constant success flag of
     * true is sent with the other fields.
     */
    public void transfer(String contType,
                         String receiverUserId, int transferContNum, String wishes) {
        Map<String, Object> param = new HashMap<>();
        param.put("success", true);
        param.put("contType", contType);
        param.put("receiverUserId", receiverUserId);
        param.put("transferContNum", transferContNum);
        param.put("wishes", wishes);
        param.put("senderUserId", UserInfoManager.getManager(mContext).getUserId());
        post(getPayUrl(URL_TRANSFER_P2P), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // Paths matching neither endpoint fall through to BasePresenter's parsing.
        if (url.contains(URL_TRANSFER_CONFIG)) {
            return JSON.parseArray(resultModel.getData(), RedpacketConfigInfo.class);
        } else if (url.contains(URL_TRANSFER_P2P)) {
            return JSON.parseObject(resultModel.getData(), TransferResultBean.class);
        } else {
            return super.asyncExecute(url, resultModel);
        }
    }

    @Override
    public void onSucceed(String reqPath, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(reqPath, resultModel);
        // The super call runs before the callback, and paths matching neither endpoint get only
        // that base handling.
        if (reqPath.contains(URL_TRANSFER_CONFIG)) {
            if (mCallback != null) {
                mCallback.onTransferConfig((List<RedpacketConfigInfo>) resultModel.getDataModel());
            }
        } else if (reqPath.contains(URL_TRANSFER_P2P)) {
            if (mCallback != null) {
                mCallback.onTransferResult((TransferResultBean) resultModel.getDataModel(), null);
            }
        }
    }

    @Override
    public void onFailure(String reqPath, ResultModel resultModel) {
        super.onFailure(reqPath, resultModel);
        if (reqPath.contains(URL_TRANSFER_CONFIG)) {
            if (mCallback != null) {
                mCallback.onTransferConfig(null);
            }
        } else if (reqPath.contains(URL_TRANSFER_P2P)) {
            if (mCallback != null) {
                // err carries the server message here; on success it is always null.
                mCallback.onTransferResult(null, resultModel.getMessage());
            }
        }
    }
}
