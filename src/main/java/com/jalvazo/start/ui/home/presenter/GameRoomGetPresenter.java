/*
 * Sends the game-hall and game-room requests and reports each result through one
 * IUserGameRoomNumListener. Each request method builds a parameter map, adds the user id or
 * password where needed, and issues a GET, except room creation, which posts. Responses come back
 * into asyncExecute, onSucceed and onFailure, where the endpoint path found in the method string
 * picks both the parser and the listener method. No path is a substring of another, so the order
 * of the branches does not change which one matches.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.model.CreateGameBean;
import com.jalvazo.start.ui.home.model.GameBannerBean;
import com.jalvazo.start.ui.home.model.GameFriendBean;
import com.jalvazo.start.ui.home.model.GameHintBean;
import com.jalvazo.start.ui.home.model.GameListBean;
import com.jalvazo.start.ui.home.model.GameRoomNum;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 主播游戏房间Presenter
 */
public class GameRoomGetPresenter extends BasePresenter {
    private Context mContext;
    private IUserGameRoomNumListener mGameRoomNumListener;
    /**
     * Each path below is both part of the request URL and the key used to route its response.
     */
    private final String URL_GETGAMEROOM = "/gameRoom/create-game-room";//创建游戏房间
    private final String URL_CURRENT_CREATE_ROOM = "/gameRoom/current-created-room";//当前已创建的游戏房间
    private final String URL_GAMELIST = "/gamehall/gamehall-games";//游戏列表
    private final String URL_GAME_HINT = "/config/client-global-config";//游戏提示信息
    private final String URL_GAMEROOM_EXIT = "/gameRoom/game-room-extisted";//游戏房间是否开启
    private final String URL_GAMEBANNER = "/content/game-banners";//游戏banner
    private final String URL_FRIENDLEIDA = "/user/user-follow-radar";//朋友关注
    private final String URL_ONLINE_NUM = "/content/user-count-in-all-room";//在线人数


    /**
     * The listener may be null; every call to it in this class is guarded by a null check.
     */
    public GameRoomGetPresenter(Context mContext, IUserGameRoomNumListener listener) {
        this.mContext = mContext;
        this.mGameRoomNumListener = listener;
    }

    /**
     *  创建游戏房间
     */
    public void getRoomNum() {
        Map<String, Object> params = new HashMap<>();
        // The user id is the one UserInfoManager holds at the moment of the call.
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        String url = getUrl(URL_GETGAMEROOM);
        post(url, params, mContext);
    }

    /**
     * 游戏提示信息
     */
    public void requestGameHint() {
        // The map stays empty; it is passed anyway, as in the other parameterless requests.
        Map<String, Object> params = new HashMap<>();
        String url = getUrl(URL_GAME_HINT);
        get(url, params, mContext);
    }

    /**
     *  是否已经创建游戏房间
     */
    public void getCurrentRoom() {
        Map<String, Object> params = new HashMap<>();
        // Same user id parameter as room creation; the reply is parsed as CreateGameBean.
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        String url = getUrl(URL_CURRENT_CREATE_ROOM);
        get(url, params, mContext);
    }

    /**
     *  游戏列表
     */
    public void requestGameList() {
        Map<String, Object> params = new HashMap<>();
        // Built with getFunUrl rather than getUrl, unlike the other requests here.
        String url = getFunUrl(URL_GAMELIST);
        get(url, params, mContext);
    }

    /**
     * 游戏房间是否存在(输入房间号加入游戏)
     *
     */
    public void requestRoomExit(String password) {
        Map<String, Object> params = new HashMap<>();
        // The typed room password is the only parameter; onSucceed reads the response data as a
        // boolean string.
        params.put("password", password);
        String url = getUrl(URL_GAMEROOM_EXIT);
        get(url, params, mContext);
    }

    /**
     * 游戏轮播图banner
     */
    public void requestGameBanner() {
        Map<String, Object> params = new HashMap<>();
        String url = getUrl(URL_GAMEBANNER);
        get(url, params, mContext);
    }

    /**
     * 朋友雷达
     */
    public void requestGameFriend() {
        Map<String, Object> params = new HashMap<>();
        String url = getUrl(URL_FRIENDLEIDA);
        get(url, params, mContext);
    }

    /**
     * 在线人数
     */
    public void requestOnlineNum() {
        Map<String, Object> params = new HashMap<>();
        String url = getUrl(URL_ONLINE_NUM);
        get(url, params, mContext);
    }

    @Override
    public void onSucceed(String method, ResultModel result) throws JSONException, RemoteException {

        // Object results are cast to the types asyncExecute parsed for the same path.
        if (method.contains(URL_GETGAMEROOM)) {
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onGameRoomNumData((GameRoomNum) result.getDataModel());

        } else if (method.contains(URL_GAMELIST)) {
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onGameListDataListener((List<GameListBean.GameBean>) (result.getDataModel()));

        } else if (method.contains(URL_CURRENT_CREATE_ROOM)) {
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onIsCreatedGameRoomListener((CreateGameBean) result.getDataModel());

        } else if (method.contains(URL_GAME_HINT)) {
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onGameRoomHintData((GameHintBean) result.getDataModel());

        } else if (method.contains(URL_GAMEROOM_EXIT)) {
            // This path has no asyncExecute branch, so the raw data string is read instead.
            // Boolean.valueOf gives true only for "true" in any letter case, so "false", null or
            // any other text reports the room as absent.
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.isGameRoomExit(Boolean.valueOf(result.getData()));

        } else if (method.contains(URL_GAMEBANNER)) {
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onGameBannerDataListener((List<GameBannerBean.GameBean>) (result.getDataModel()));

        } else if (method.contains(URL_FRIENDLEIDA)) {
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onGameFriendDataListener((List<GameFriendBean>) result.getDataModel());

        } else if (method.contains(URL_ONLINE_NUM)) {
            // Also read raw: Integer.valueOf turns "12" into 12 but throws NumberFormatException
            // for null or non-numeric data, and that exception propagates out of onSucceed.
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onGamePeopleNumListener(Integer.valueOf(result.getData()));

        }
    }

    @Override
    public void onFailure(String method, ResultModel result) {
        super.onFailure(method, result);

        // Failures are reported differently per path. Creation and hint pass null, the game list
        // has its own failure call, and the online count reports 0. Room-exists, banner and friend
        // failures only show the server message. A current-room failure matches no branch and gets
        // no listener call.
        if (method.contains(URL_GETGAMEROOM)) {
            if (mGameRoomNumListener != null) mGameRoomNumListener.onGameRoomNumData(null);

        } else if (method.contains(URL_GAMELIST)) {
            if (mGameRoomNumListener != null) mGameRoomNumListener.onGameListDataFailure();

        } else if (method.contains(URL_GAME_HINT)) {
            if (mGameRoomNumListener != null) mGameRoomNumListener.onGameRoomHintData(null);

        } else if (method.contains(URL_GAMEROOM_EXIT)) {
            Toast.makeText(mContext, result.getMessage(), 0).show();

        } else if (method.contains(URL_GAMEBANNER)) {
            Toast.makeText(mContext, result.getMessage(), 0).show();

        } else if (method.contains(URL_FRIENDLEIDA)) {
            Toast.makeText(mContext, result.getMessage(), 0).show();

        } else if (method.contains(URL_ONLINE_NUM)) {
            if (mGameRoomNumListener != null)
                mGameRoomNumListener.onGamePeopleNumListener(0);
        }
    }

    @Override
    public Object asyncExecute(String method, ResultModel result) {
        // Only paths whose data is JSON are parsed here; the rest fall through to the base
        // implementation.
        if (method.contains(URL_GETGAMEROOM)) {
            return JSON.parseObject(result.getData(), GameRoomNum.class);

        } else if (method.contains(URL_GAMELIST)) {
            return JSON.parseArray(result.getData(), GameListBean.GameBean.class);

        } else if (method.contains(URL_CURRENT_CREATE_ROOM)) {
            return JSON.parseObject(result.getData(), CreateGameBean.class);

        } else if (method.contains(URL_GAME_HINT)) {
            return JSON.parseObject(result.getData(), GameHintBean.class);

        } else if (method.contains(URL_GAMEBANNER)) {
            return JSON.parseArray(result.getData(), GameBannerBean.GameBean.class);

        } else if (method.contains(URL_FRIENDLEIDA)) {
            return JSON.parseArray(result.getData(), GameFriendBean.class);
        }
        return super.asyncExecute(method, result);
    }

    /**
     * 操作接口：包括请求到回调
     */
    public interface IUserGameRoomNumListener {
        void onGameRoomNumData(GameRoomNum model); //创建房间

        void onGameListDataFailure();      //获取游戏列表失败

        void onGameListDataListener(List<GameListBean.GameBean> beens);   //游戏列表

        void onIsCreatedGameRoomListener(CreateGameBean bean);   //是否创建房间

        void onGameRoomHintData(GameHintBean bean);    //提示信息

        void isGameRoomExit(boolean is);  //房间是否存在

        void onGameBannerDataListener(List<GameBannerBean.GameBean> beens);  //游戏banner

        void onGameFriendDataListener(List<GameFriendBean> been);   // 朋友雷达

        void onGamePeopleNumListener(int num); //在线总人数
    }
}
