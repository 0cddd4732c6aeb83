package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.GameCurrentRoomBean;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询用户当前所在（未结束）的游戏房间，用于启动后提示“返回游戏房间”。
 * 没有房间时 data 为空，回调得到 null。
 */
public class GameCurrentRoomPresenter extends BasePresenter {

    private static final String URL_CURRENT_ROOM = "/gameRoom/user-current-room";

    private Context mContext;
    private IUserGameCurrentRoomListener mListener;

    public GameCurrentRoomPresenter(Context context, IUserGameCurrentRoomListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void requestCurrentRoom(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        get(getUrl(URL_CURRENT_ROOM), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_CURRENT_ROOM)) {
            return JSON.parseObject(resultModel.getData(), GameCurrentRoomBean.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_CURRENT_ROOM) && mListener != null) {
            mListener.onGameCurrentRoomListener((GameCurrentRoomBean) resultModel.getDataModel());
        }
    }

    public interface IUserGameCurrentRoomListener {
        void onGameCurrentRoomListener(GameCurrentRoomBean gameCurrentRoomBean);
    }
}
