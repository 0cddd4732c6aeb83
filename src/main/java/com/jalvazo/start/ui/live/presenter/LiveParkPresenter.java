/*
 * Loads the equipment list for a live room through BasePresenter's get and hands it to an
 * ILiveParkCallback. asyncExecute parses the response data into Equip objects for this URL, and
 * onSucceed passes msgModel's data model to the callback as a List<Equip>. A failure shows the
 * server message as a toast. Other actions fall through to the superclass.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.live.model.Equip;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LiveParkPresenter extends BasePresenter{
    private final String URL_GET_EQUIP_LIST = "/equip/park/list";

    private Context mContext;
    private ILiveParkCallback mCallback;

    public LiveParkPresenter(Context context, ILiveParkCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Sends rows=50 and the room id as request parameters to the equipment-list path.
     */
    public void getLiveParkEquipList(String liveRoomId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rows",50);
        map.put("roomId", liveRoomId);
        get(getUrl(URL_GET_EQUIP_LIST), map, mContext);
    }

    @Override
    public Object asyncExecute(String action, ResultModel msgModel) {
        // contains matches the action even when it carries the full URL built by getUrl.
        if (action.contains(URL_GET_EQUIP_LIST)) {
            return JSON.parseArray(msgModel.getData(),Equip.class);
        }
        return super.asyncExecute(action, msgModel);
    }

    @Override
    public void onSucceed(String action, ResultModel msgModel) throws JSONException, RemoteException {
        // With no callback the list is dropped, but the superclass still handles the success.
        if (action.contains(URL_GET_EQUIP_LIST) && mCallback != null) {
            mCallback.notifyEquipList((List<Equip>) msgModel.getDataModel());
        }
        super.onSucceed(action, msgModel);
    }

    @Override
    public void onFailure(String action, ResultModel msgModel) {
        if (action.contains(URL_GET_EQUIP_LIST)) {
            Toast.makeText(mContext,msgModel.getMessage(),0).show();
        }
        super.onFailure(action, msgModel);
    }

    public interface ILiveParkCallback{
        void notifyEquipList(List<Equip> equips);
    }
}
