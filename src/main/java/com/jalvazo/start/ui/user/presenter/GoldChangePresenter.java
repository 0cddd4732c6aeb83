/*
 * Lists the goods for exchanging star coins into star beans and performs an exchange. asyncExecute
 * parses the goods list, which is then delivered to IGoldChangeDataCallback. An exchange has no
 * callback: on success it refreshes user info and shows a success toast instead. Any failure shows
 * the server message.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.StarBeanGoodsItem;

/**
 * 星币兑换星豆：商品列表与兑换
 */
public class GoldChangePresenter extends BasePresenter {

    private final String URL_CHANGE_INFO = "/user/starbean-goods";
    private final String URL_EXCHANGE = "/user/exchange-starbean";

    private Context mContext;
    private IGoldChangeDataCallback mCallback;

    public GoldChangePresenter(Context context, IGoldChangeDataCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * The goods list needs no parameters, but an empty map is still passed to get.
     */
    public void requestChangeinfo() {
        get(getUrl(URL_CHANGE_INFO), new HashMap<String, Object>(), mContext);
    }

    public void exchange(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("goodsId", goodsId);
        // Only the user and the chosen goods id are sent; the server sets the price and amount.
        post(getUrl(URL_EXCHANGE), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_CHANGE_INFO)) {
            // onSucceed casts getDataModel back to List<StarBeanGoodsItem> for this URL, so both
            // places must use the same type.
            return JSON.parseArray(resultModel.getData(), StarBeanGoodsItem.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_CHANGE_INFO)) {
            // mCallback is used without a null check, so the constructor must be given a callback.
            mCallback.onGoldChangeData((List<StarBeanGoodsItem>) resultModel.getDataModel());
        } else if (url.contains(URL_EXCHANGE)) {
            // 余额由用户信息刷新后回调 onUserInfoUpdated 更新
            UserInfoManager.getManager(mContext).refreshUserInfo();
            Toast.makeText(mContext, R.string.user_gold_exchange_success, 0).show();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // List and exchange failures are handled the same way, and the list callback is not
        // called.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
    }

    public interface IGoldChangeDataCallback {
        void onGoldChangeData(List<StarBeanGoodsItem> list);
    }
}
