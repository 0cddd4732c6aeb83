/*
 * Requests the template page for one menu id and passes the parsed MenuModel to an
 * IHomeTemplateMenuListener, or tells it the request failed. setMenuId and setHomeDataListener
 * configure the request and the receiver, and requestHomeTemplateMenu sends a GET with the current
 * menu id.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.MenuModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/***
 * Home页模板菜单业务类
 */
public class HomePagerMenuPresenter extends BasePresenter {

    private IHomeTemplateMenuListener mIHomeDataListener;
    private final String HOME_TEMPLATE_MENU = "/template/page";
    private Context mContext;
    /**
     * Sent as-is when setMenuId was never called, so the default request carries menuId -1.
     */
    private int menuId = -1;

    public HomePagerMenuPresenter(Context context) {
        mContext = context;
    }

    public void setHomeDataListener(IHomeTemplateMenuListener listener) {
        this.mIHomeDataListener = listener;
    }

    /**
     * Only affects requests made after this call; a request already sent keeps the id it was built
     * with.
     */
    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    /**
     * 请求首页模板数据
     */
    public void requestHomeTemplateMenu() {
        Map<String, Object> params = new HashMap<>();
        params.put("menuId", menuId);
        String url = getUrl(HOME_TEMPLATE_MENU);
        get(url, params, mContext);
    }

    @Override
    public Object asyncExecute(String method, ResultModel resultModel) {
        // Any other path yields null instead of the base parser's result.
        Object obj = null;
        if (method.contains(HOME_TEMPLATE_MENU)) {
            obj = JSON.parseObject(resultModel.getData(), MenuModel.class, Feature.IgnoreNotMatch);
        }
        return obj;
    }

    @Override
    public void onSucceed(String method, ResultModel result) throws JSONException, RemoteException {
        // The listener is called without a null check, so setHomeDataListener must come before a
        // response arrives; the same holds for the failure path.
        if (method.contains(HOME_TEMPLATE_MENU)) {
            mIHomeDataListener.onHomeTemplateMenu((MenuModel) result.getDataModel());
        }
    }

    @Override
    public void onFailure(String method, ResultModel result) {
        super.onFailure(method, result);
        if (method.contains(HOME_TEMPLATE_MENU)) {
            mIHomeDataListener.onHomeTemplateMenuFail();
        }
    }

    /**
     * 操作接口：包括请求到回调
     */
    public interface IHomeTemplateMenuListener {
        void onHomeTemplateMenu(MenuModel model);

        void onHomeTemplateMenuFail();
    }

}
