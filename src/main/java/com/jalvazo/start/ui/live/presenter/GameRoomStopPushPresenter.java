/*
 * Stops a game room's stream on the server. Once that succeeds, it updates the message manager's
 * stream and network state, announces the close in chat and shows a toast. stopPush issues the
 * GET, and both callbacks act only when the URL contains the stop-stream path.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.manager.IMsgManager;
import com.jalvazo.start.ui.live.manager.MsgManagerImpl;
import com.jalvazo.start.util.Toast;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class GameRoomStopPushPresenter extends BasePresenter {

    private final String URL_STOP_PUSH = "/room/stop-stream";

    private Context mContext;
    /**
     * Must be a MsgManagerImpl, because onSucceed casts it to call methods outside IMsgManager;
     * any other implementation throws ClassCastException there.
     */
    private IMsgManager mIMsgManager;

    public GameRoomStopPushPresenter(Context context, IMsgManager msgManager) {
        mContext = context;
        mIMsgManager = msgManager;
    }

    public void stopPush(String roomId) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        get(getUrl(URL_STOP_PUSH), param, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        // Local state changes only after the server confirms. The anchor push is reset with null
        // and 0, the host network state goes back to NORMAL, and then the message is sent.
        if (url.contains(URL_STOP_PUSH)) {
            ((MsgManagerImpl) mIMsgManager).onGameAnchorStartPush(null, 0);
            ((MsgManagerImpl) mIMsgManager).onHostNetworkChange(OnStarLiveCallBack.NetworkState.NORMAL);
            // The chat text fills the live_close_live format with the current user's nickname and
            // is sent with the type argument 9.
            mIMsgManager.sendMsg(String.format(mContext.getResources().getString(R.string.live_close_live),
                    UserInfoManager.getManager(mContext).getUserInfo().getNickname()), 9);
            Toast.makeText(mContext, R.string.live_game_stop_push_success, 0).show();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // A failure shows the server message and leaves the local stream and network state
        // untouched.
        if (url.contains(URL_STOP_PUSH)) {
            Toast.makeText(mContext, resultModel.getMessage(), 0).show();
        }
    }
}
