/*
 * Asks the server whether the current user should see a shop menu entry and, when it should,
 * passes the entry's link and label to a callback. getHZJItem sends the user id, asyncExecute
 * parses the reply into HzjShopAccessMenu, and onSucceed filters it before forwarding.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.model.HzjShopAccessMenu;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HomeTabShopPresenter extends BasePresenter {

    private final String URL_GET_HZJ_ITEM = "/app/access/hzj-access-url";

    private Context mContext;

    private HomeTabShopCallBack mCallBack;

    public interface HomeTabShopCallBack {

        void notifyHZJShopUrl(String url, String shopName);

    }

    public HomeTabShopPresenter(Context context, HomeTabShopCallBack callBack) {

        mContext = context;
        mCallBack = callBack;
    }

    public void getHZJItem() {

        String url =  URL_GET_HZJ_ITEM;
        Map<String, Object> params = new HashMap<>();
        UserInfoManager infoManager = UserInfoManager.getManager(mContext);

        // The user id comes from UserInfoManager, and the request goes out through getShopUrl
        // rather than getUrl.
        params.put("userId", infoManager.getUserId());

        get(getShopUrl(url), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {

        // Replies to any other URL are left to the base class to parse.
        if (url.contains(URL_GET_HZJ_ITEM))
            return JSON.parseObject(resultModel.getData(), HzjShopAccessMenu.class);

        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_GET_HZJ_ITEM)) {

            HzjShopAccessMenu hzjShopAccessMenu = ((HzjShopAccessMenu) resultModel.getDataModel());

            // Nothing is reported when the reply is null or says the menu is hidden.
            if(hzjShopAccessMenu  != null  &&  hzjShopAccessMenu.isMenuDisplay()){

                String shopName = hzjShopAccessMenu.getMenuName();
                // A null or empty menu name falls back to the user_center_shop string resource.
                if (StringUtil.isNullorEmpty(shopName)) {
                    shopName = mContext.getString(R.string.user_center_shop);
                }

                notifyCallBackHZJItem(hzjShopAccessMenu.getUrl(), shopName );
            }
        }

        // The base handler runs on every success, including ones that produced no callback.
        super.onSucceed(url, resultModel);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        // Failures show the server's message as a short toast before the base handler runs.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
        super.onFailure(url, resultModel);
    }

    private void notifyCallBackHZJItem(String url, String description ){
        // Skipped when no callback was given or the link is null or empty, so the callback only
        // receives a non-empty URL.
        if( mCallBack != null ){
            if( !StringUtil.isNullorEmpty(url) )
                mCallBack.notifyHZJShopUrl(url, description);
        }
    }
}
