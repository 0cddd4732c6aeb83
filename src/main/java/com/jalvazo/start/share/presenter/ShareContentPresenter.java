/*
 * Fetches the share content for one item. requestShareContent sends a GET to the share path with
 * the id, business type and request code. asyncExecute parses the response data for that path into
 * a ShareContentBean, and onSucceed hands the parsed bean to the callback. On any failure a toast
 * is shown and the callback receives null, so the caller can tell a missing result from a real
 * one.
 */
package com.jalvazo.start.share.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.share.model.ShareContentBean;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 拉取分享信息
 */
public class ShareContentPresenter extends BasePresenter {

    /**
     * Request-code prefixes: a code is a prefix followed by a business type, so "wx_" with
     * "timeline" gives "wx_timeline".
     */
    public static final String CODE_QQ = "qq_"; // 分享到QQ
    public static final String CODE_QZ = "qz_"; // 分享到QQ空间
    public static final String CODE_WX = "wx_"; // 分享到微信
    public static final String CODE_WP = "wf_"; // 分享到微信朋友圈
    public static final String CODE_WB = "wb_"; // 分享到新浪微博

    public static final String CODE_INVITE_LIVE = "invite_live"; // 当前直播间邀请

    public static final String BUSINESSTYPE_LIVE = "live"; /* 内容分享类型 直播 */
    public static final String BUSINESSTYPE_TIMELINE = "timeline";/* 内容分享类型 动态 */
    public static final String BUSINESSTYPE_GAMEROOM = "gameroom"; /*内容分享类型 游戏房间*/

    private final String URL_CONTENT_SHARE = "/content/share";

    private Context mContext;
    private ShareContentCallback mCallback;

    public ShareContentPresenter(Context context, ShareContentCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * requestCode is sent as given; SharePresenter passes a platform prefix joined to its business
     * type.
     */
    public void requestShareContent(String id, String businessType, String requestCode) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        param.put("businessType", businessType);
        param.put("requestCode", requestCode);

        get(getUrl(URL_CONTENT_SHARE), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel serverMsg) {
        // Only responses whose url contains the share path are parsed into a ShareContentBean
        // here; all others fall through to the base handling.
        if (url.contains(URL_CONTENT_SHARE)) {
            return JSON.parseObject(serverMsg.getData(), ShareContentBean.class);
        }
        return super.asyncExecute(url, serverMsg);
    }

    @Override
    public void onSucceed(String url, ResultModel dataModelClone)
            throws JSONException, RemoteException {
        // The base handler runs first. The cast below relies on asyncExecute having parsed this
        // url's data into a ShareContentBean.
        super.onSucceed(url, dataModelClone);
        if (url.contains(URL_CONTENT_SHARE)) {
            ShareContentBean shareContentBean = (ShareContentBean) dataModelClone.getDataModel();
            mCallback.onShareContentResult(shareContentBean);
        }
    }

    @Override
    public void onFailure(String url, ResultModel serverResultModel) {
        super.onFailure(url, serverResultModel);
        // The toast and the null result are given for every failed url, not only the share path.
        // SharePresenter treats null as a data failure.
        Toast.makeText(mContext, R.string.share_content_fail, 0).show();
        mCallback.onShareContentResult(null);
    }

    public interface ShareContentCallback {

        void onShareContentResult(ShareContentBean shareContentBean);
    }

}
