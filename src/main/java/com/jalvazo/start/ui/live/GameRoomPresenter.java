/*
 * Sends the game-room requests for this screen (enter by password, exit, close and a periodic
 * heartbeat) through BasePresenter's get and post helpers and turns the replies into callbacks.
 * Replies are told apart by URL: asyncExecute parses the data of enter and close replies into
 * LiveInfo and LiveEndInfo, and onSucceed and onFailure then pass the results to the live or push
 * callback. The heartbeat runs on a Handler and reschedules itself every ten minutes between
 * startHeart and stopHeart.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.LiveEndInfo;
import com.jalvazo.start.ui.live.model.LiveInfo;
import com.jalvazo.start.ui.live.model.LiveUser;
import com.jalvazo.start.ui.live.presenter.LivePresenter;
import com.jalvazo.start.ui.live.presenter.LivePushPresenter;
import com.jalvazo.start.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GameRoomPresenter extends BasePresenter
{
    /**
     * 发送心跳时间
     */
    private final long HEART_TIME = 10 * 60 * 1000;
    private final String URL_ENTER_GAME_ROOM_BY_PASSWORD = "/gameRoom/enter-game-room-by-password";
    private final String URL_EXIT_GAME_ROOM = "/gameRoom/exit-game-room";
    private final String URL_CLOSE_GAME_ROOM = "/gameRoom/close-game-room";
    private final String URL_KEEP_HEART_BEAT = "/gameRoom/keep-heart-beat";
    private Context mContext;
    private LivePresenter.iLiveCallback mILiveCallback;
    private LivePushPresenter.iLivePushCallback mILivePushCallback;
    /**
     * The no-argument constructor binds it to the looper of the thread that builds this presenter,
     * so heartbeats run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Read by the heartbeat each time it fires, so a later startHeart switches the room for all
     * following beats.
     */
    private String mLiveRoomId;//心跳发送ID

    public GameRoomPresenter(Context context, LivePresenter.iLiveCallback iLiveCallback, LivePushPresenter.iLivePushCallback iLivePushCallback)
    {
        this.mContext = context;
        mILiveCallback = iLiveCallback;
        mILivePushCallback = iLivePushCallback;
    }

    /**
     * 通过密码进入直播间
     *
     * @param password 房间密码
     */
    public void enterGameByPassword(String password)
    {
        Map<String, Object> param = new HashMap<>();
        param.put("password", password);
        // Each request adds the current user's ID taken from UserInfoManager.
        param.put("audienceUserId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(URL_ENTER_GAME_ROOM_BY_PASSWORD), param, mContext);
    }

    /**
     * 结束直播间
     *
     * @param liveRoomId 直播间ID
     * @param allComment 直播间总发言数
     */
    public void closeGameRoom(String liveRoomId, long allComment)
    {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", liveRoomId);
        param.put("commentCount", allComment);
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        post(getUrl(URL_CLOSE_GAME_ROOM), param, mContext);
    }

    /**
     * 退出直播间
     *
     * @param liveRoomId 直播间ID
     */
    public void exitRoom(String liveRoomId)
    {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", liveRoomId);
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        // Unlike the other requests, this one passes the application context.
        post(getUrl(URL_EXIT_GAME_ROOM), param, mContext.getApplicationContext());
    }

    private Runnable mHeartRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            Map<String, Object> param = new HashMap<>();
            param.put("liveRoomId", mLiveRoomId);
            param.put("userId", UserInfoManager.getManager(mContext).getUserId());
            get(getUrl(URL_KEEP_HEART_BEAT), param, mContext);
            // Re-posts itself after each beat, so beats continue until stopHeart removes the
            // pending run.
            mHandler.postDelayed(this, HEART_TIME);
        }
    };

    /**
     * 周期发送心跳
     */
    public void startHeart(String liveRoomId)
    {
        this.mLiveRoomId = liveRoomId;
        // Removing first keeps repeated calls from stacking parallel loops; the first beat goes
        // out only after a full HEART_TIME (600000 ms), not immediately.
        mHandler.removeCallbacks(mHeartRunnable);
        mHandler.postDelayed(mHeartRunnable, HEART_TIME);
    }

    /**
     * 关闭心跳
     */
    public void stopHeart()
    {
        mHandler.removeCallbacks(mHeartRunnable);
    }

    @Override
    public Object asyncExecute(String url, ResultModel result)
    {
        // Matches by substring so the path constants match whatever getUrl puts in front of them;
        // other URLs fall through to the base parsing.
        if (url.contains(URL_ENTER_GAME_ROOM_BY_PASSWORD))
        {//进入游戏房间（API）
            return JSON.parseObject(result.getData(), LiveInfo.class);
        } else if (url.contains(URL_CLOSE_GAME_ROOM))
        {//关闭游戏房间（API）
            return JSON.parseObject(result.getData(), LiveEndInfo.class);
        }
        return super.asyncExecute(url, result);
    }

    @Override
    public void onSucceed(String url, ResultModel result) throws JSONException, RemoteException
    {
        // Base handling runs first; the model read below is the one asyncExecute returned for this
        // URL.
        super.onSucceed(url, result);
        if (url.contains(URL_ENTER_GAME_ROOM_BY_PASSWORD))
        {//进入游戏房间成功（API）
            LiveInfo liveInfo = (LiveInfo) result.getDataModel();
            List<LiveUser> liveUsers = liveInfo.getLiveUserInfo();
            // When the room lists no users, the anchor's info is put in as the single entry, so
            // the callback never gets an empty or null list.
            if (liveUsers == null || liveUsers.size() < 1)
            {
                liveUsers = new ArrayList<>();
                liveUsers.add(liveInfo.getAnchorInfo());
                liveInfo.setLiveUserInfo(liveUsers);
            }
            if (mILiveCallback != null)
                mILiveCallback.onEnterLive(liveInfo, false);
        } else if (url.contains(URL_CLOSE_GAME_ROOM))
        {//关闭游戏房间成功（API）
            LiveEndInfo liveEndInfo = (LiveEndInfo) result.getDataModel();
            mILivePushCallback.finishLive(liveEndInfo);
        }
    }

    @Override
    public void onFailure(String url, ResultModel result)
    {
        if (!interceptFailure(mContext, result))
        {
            // Only failures that interceptFailure does not consume reach here; for entering, code
            // LV14 reports onEnterLive(null, true) without a toast, and any other code shows the
            // server message and calls onExitLive.
            if (url.contains(URL_ENTER_GAME_ROOM_BY_PASSWORD))
            {
                //LV14,你当前等级不足以进入该直播间, 已经在活动直播间了，进行提醒
                if ("LV14".equals(result.getCode()))
                {
                    if (mILiveCallback != null)
                        mILiveCallback.onEnterLive(null, true);
                } else
                {
                    Toast.makeText(mContext, result.getMessage(), 0).show();
                    if (mILiveCallback != null)
                        mILiveCallback.onExitLive();
                }
            } else
            {
                // Other requests, including exit, close and heartbeat, only show the server
                // message.
                Toast.makeText(mContext, result.getMessage(), 0).show();
            }
        }
    }
}
