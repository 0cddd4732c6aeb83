/*
 * Reads and changes whether the current user is hidden on an anchor's contribution list:
 * requestStatus queries the state, and buy opens the feature or switches it on or off. Both
 * endpoints answer with a status number, which asyncExecute parses. onSucceed passes that number
 * to the single callback together with the anchor id saved in mAnchorId.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 贡献榜隐身：查询状态、开通/开启/关闭。状态 0:未开通 1:开启(未隐身) 2:关闭(已隐身)
 */
public class ContributionStealthPresenter extends BasePresenter {

    private final String URL_STEALTH_STATUS = "/contrib/stealth-status";
    private final String URL_STEALTH_BUY = "/contrib/stealth-buy";

    private Context mContext;
    private IContributionStealthCallback mCallback;
    /**
     * Overwritten by every request and read in onSucceed, so the reported anchor is the one from
     * the most recent call.
     */
    private String mAnchorId;

    public ContributionStealthPresenter(Context context, IContributionStealthCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void requestStatus(String anchorId) {
        mAnchorId = anchorId;
        get(getUrl(URL_STEALTH_STATUS), params(anchorId), mContext);
    }

    /**
     * @param enable 是否在该主播贡献榜上隐身
     * @param price  首次开通的价格（星豆），已开通时为 0
     */
    public void buy(String anchorId, boolean enable, int price) {
        mAnchorId = anchorId;
        // Reuses the common userId and anchorId map and adds the enable flag and the price to it.
        Map<String, Object> params = params(anchorId);
        params.put("enable", enable);
        params.put("price", price);
        post(getUrl(URL_STEALTH_BUY), params, mContext);
    }

    private Map<String, Object> params(String anchorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("anchorId", anchorId);
        return params;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_STEALTH_STATUS) || url.contains(URL_STEALTH_BUY)) {
            // The data is a bare number string. It is trimmed first, so " 2\n" still parses to 2;
            // text that is not an integer makes Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(resultModel.getData().trim());
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_STEALTH_BUY)) {
            // 开通扣费后刷新余额
            UserInfoManager.getManager(mContext).refreshUserInfo();
        }
        // Status and buy successes both reach the same callback. The cast holds because
        // asyncExecute returns an Integer for both URLs, and mCallback is used without a null
        // check.
        mCallback.onContributionStealthStatus(mAnchorId, (Integer) resultModel.getDataModel());
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Failures only show the server message; the callback is not called.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
    }

    public interface IContributionStealthCallback {
        void onContributionStealthStatus(String anchorId, int status);
    }
}
