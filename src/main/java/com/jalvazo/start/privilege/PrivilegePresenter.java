/*
 * Fetches the nobility configuration and publishes it as a map keyed by role. getVipNobilityInfo
 * issues a GET with the application context, and asyncExecute parses the response data as a list
 * of PrivilegeCombination. onSucceed turns that list into a map, gives it to PrivilegeManager and
 * saves it in the preference store so later PrivilegeManager instances can read it back.
 */
package com.jalvazo.start.privilege;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.privilege.model.PrivilegeCombination;
import com.thinkdit.lib.util.SharePreferenceUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class PrivilegePresenter extends BasePresenter {

    private final String URL_GET_VIP_NOBILITY_INFO = "/vip/nobility-config-info";

    public void getVipNobilityInfo(Context context) {
        get(getUrl(URL_GET_VIP_NOBILITY_INFO), null, context.getApplicationContext());
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_GET_VIP_NOBILITY_INFO)) {
            // A null list leaves the shared map and the saved copy unchanged; if a role appears
            // twice in the list, the last entry wins, since put overwrites.
            List<PrivilegeCombination> list = (List<PrivilegeCombination>) resultModel.getDataModel();
            if (list != null) {
                HashMap<String, PrivilegeCombination> map = new HashMap<>();
                for (PrivilegeCombination privilegeCombination : list) {
                    map.put(privilegeCombination.getRole(), privilegeCombination);
                }
                PrivilegeManager.setPrivilegeCombinations(map);
                SharePreferenceUtils.saveObject(StarTApplication.getInstance(), PrivilegeManager.KEY_PRIVILEGE_COMBINATION_MAP, map);
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_GET_VIP_NOBILITY_INFO)) {
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_GET_VIP_NOBILITY_INFO)) {
            return JSON.parseArray(resultModel.getData(), PrivilegeCombination.class);
        }
        return super.asyncExecute(url, resultModel);
    }

}
