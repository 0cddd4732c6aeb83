/*
 * Loads one timeline post's details, loads the chat script that goes with a recorded live, and
 * reports a share, using BasePresenter's get and post. In the async step the detail reply becomes
 * a DynamicDetailBean. The chat reply becomes a list of MsgModel, with each message joined to its
 * gift and to its sender and receiver; gifts and users arrive as separate lists keyed by id.
 * onSucceed and onFailure pass these results to one OnGetDynamicDetailCallback, picking the branch
 * by the path the URL contains.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.model.DynamicDetailBean;
import com.jalvazo.start.ui.artist.model.ReplayCharListBean;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.user.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class DynamicDetailPresenter extends BasePresenter {

    private final String URL_DYNAMICDETAIL = "/timeline/detail";   //动态详情
    private final String URL_REPLAY_SCRIPT = "/timeline/live-replay-script";   //获取直播聊天记录
    private final String URL_TIMELINE_SHARE = "/timeline/share";   // 动态分享

    private Context mContext;
    private OnGetDynamicDetailCallback mCallback;

    public DynamicDetailPresenter(Context context, OnGetDynamicDetailCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getDynamicDetail(String timelineId) {
        Map<String, Object> param = new HashMap<>();
        // The current user's id is sent along with the post id.
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("timelineId", timelineId);
        get(getUrl(URL_DYNAMICDETAIL), param, mContext);
    }

    public void getChatList(String userId, String liveRoomId, String chatId, int sheet) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("liveRoomId", liveRoomId);
        param.put("chatId", chatId);
        param.put("sheet", sheet);
        get(getUrl(URL_REPLAY_SCRIPT), param, mContext);
    }

    public void sharedTimeline(String timelineId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("timelineId", timelineId);
        // Neither reply handler forwards the share reply to the callback.
        post(getUrl(URL_TIMELINE_SHARE), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_DYNAMICDETAIL)) {
            return JSON.parseObject(resultModel.getData(), DynamicDetailBean.class);
        } else if (url.contains(URL_REPLAY_SCRIPT)) {
            // A reply with no messages, or one that parses to null, yields an empty list rather
            // than null.
            List<MsgModel> msgModelList = new ArrayList<>();
            ReplayCharListBean chatListBean = JSON.parseObject(resultModel.getData(), ReplayCharListBean.class);
            if (null != chatListBean && null != chatListBean.getMsgs() && chatListBean.getMsgs().size() > 0) {
                int count = chatListBean.getMsgs().size();
                MsgModel msgModel;
                for (ReplayCharListBean.MsgsBean msg : chatListBean.getMsgs()) {
                    msgModel = new MsgModel();
                    msgModel.setMsg(msg.getMsg());
                    msgModel.setMessageType(msg.getType());
                    msgModel.setTime(msg.getTime());
                    // Message ids are numbers while lookup ids are strings, so each id is turned
                    // into text first: gift id 12 matches a gift whose getId() equals "12". An id
                    // of 0 or below means none and leaves the field unset.
                    if (msg.getGId() > 0 && null != chatListBean.getGifts() && chatListBean.getGifts().size() > 0) {  //赠送礼物
                        msgModel.setGiftInfo(getGift(chatListBean.getGifts(), String.valueOf(msg.getGId())));
                    }
                    // Receiver and sender are both looked up in the same users list.
                    if (msg.getRUid() > 0 && null != chatListBean.getUsers() && chatListBean.getUsers().size() > 0) {  //接收方用户信息
                        msgModel.setReceiverInfo(getUser(chatListBean.getUsers(), String.valueOf(msg.getRUid())));
                    }
                    if (msg.getSUid() > 0 && null != chatListBean.getUsers() && chatListBean.getUsers().size() > 0) {  //发送方用户信息
                        msgModel.setSenderInfo(getUser(chatListBean.getUsers(), String.valueOf(msg.getSUid())));
                    }
                    msgModelList.add(msgModel);
                }
            }
            return msgModelList;
        }
        return super.asyncExecute(url, resultModel);
    }

    /**
     * Linear search that returns the first user whose id equals the given text, or null when none
     * matches. A null id in the list does not throw, because the given id is the receiver of
     * equals.
     */
    private User getUser(List<User> users, String userId) {
        int count = users.size();
        User resultData = null;
        for (User user : users) {
            if (userId.equals(user.getId())) {
                resultData = user;
                break;
            }
        }
        return resultData;
    }

    /**
     * The same first-match search over gifts; returns null when no gift has that id.
     */
    private Gift getGift(List<Gift> gifts, String giftId) {
        int count = gifts.size();
        Gift resultData = null;
        for (Gift gift : gifts) {
            if (giftId.equals(gift.getId())) {
                resultData = gift;
                break;
            }
        }
        return resultData;
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        if (url.contains(URL_DYNAMICDETAIL) && mCallback != null) {  //动态详情
            Object object = resultModel.getDataModel();
            if (null != object) {
                // A null detail model sends nothing on success, while failure sends null, so a
                // null from this callback only ever means failure.
                mCallback.onDynamicDetailData((DynamicDetailBean) object);
            }
        } else if (url.contains(URL_REPLAY_SCRIPT)) { //获取直播聊天记录
            // Success always reports true, along with the list built in asyncExecute.
            mCallback.onDynamicChatList((List<MsgModel>) resultModel.getDataModel(), true);
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_DYNAMICDETAIL)) {  //动态详情
            if (null != mCallback) {
                mCallback.onDynamicDetailData(null);
            }
        } else if (url.contains(URL_REPLAY_SCRIPT)) { //获取直播聊天记录
            // A failed chat request reports a null list with false.
            mCallback.onDynamicChatList(null, false);
        }
    }

    public interface OnGetDynamicDetailCallback {
        void onDynamicDetailData(DynamicDetailBean detailBean);

        void onDynamicChatList(List<MsgModel> chatList, boolean isSuccess);
    }
}
