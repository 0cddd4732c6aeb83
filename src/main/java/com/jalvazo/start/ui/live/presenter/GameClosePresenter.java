/*
 * Asks the chat server to finish the item in a room and reports the outcome with a toast. It sends
 * only one kind of request, so both callbacks act on every URL without checking it.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class GameClosePresenter extends BasePresenter {

    private final String URL_CLOSEGAME = "/chat/finish-item";
    private Context mContext;

    public GameClosePresenter(Context context) {
        mContext = context;
    }

    public void closeGame(String roomId) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        // The URL is built with getChatUrl, while the other presenters here use getUrl.
        post(getChatUrl(URL_CLOSEGAME), param, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        Toast.makeText(mContext, R.string.live_game_closed_successed, 0).show();
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // The failure toast shows the server's message text rather than a fixed string.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
    }
}
