/*
 * Loads the live rooms currently playing a given game and passes them to an
 * IUserGamesListListener. A failure shows the server's message in a toast instead of calling the
 * listener.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.GamesBean;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 游戏正在玩的房间
 */
public class GamePlayingPresenter extends BasePresenter {

    private final String URL_GAME_PLAYING = "/gamehall/playing-liverooms";//已开启房间列表

    private Context mContext;
    private IUserGamesListListener mListener;

    public GamePlayingPresenter(Context context, IUserGamesListListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * The game id goes in as the gameId query parameter; the URL is built with getFunUrl, as for
     * the game list in GameRoomGetPresenter.
     */
    public void requestGameList(String gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        String url = getFunUrl(URL_GAME_PLAYING);
        get(url, params, mContext);
    }

    @Override
    public void onSucceed(String method, ResultModel result) throws JSONException, RemoteException {
        // The data model is cast to the GamesBean list that asyncExecute produces.
        if (method.contains(URL_GAME_PLAYING)) {
            if (mListener != null)
                mListener.onGamesListData((List<GamesBean>) (result.getDataModel()));
        }
    }

    @Override
    public void onFailure(String method, ResultModel result) {
        super.onFailure(method, result);
        Toast.makeText(mContext, result.getMessage(), 0).show();
    }

    @Override
    public Object asyncExecute(String method, ResultModel result) {
        // Every response of this presenter is parsed as a GamesBean array, with no check of the
        // method.
        return JSON.parseArray(result.getData(), GamesBean.class);
    }

    /**
     * 游戏正在玩的房间信息
     */
    public interface IUserGamesListListener {
        void onGamesListData(List<GamesBean> been);

    }
}
