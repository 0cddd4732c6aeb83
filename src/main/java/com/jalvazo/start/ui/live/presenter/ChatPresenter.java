/*
 * Connects a live room's NetEase IM chat room to the live UI: it logs into IM, enters the room,
 * sends typed messages, and turns incoming ones into MsgModel items or iMsgCallback calls. Every
 * custom message is a chat-room text or audio message whose remote extension map carries an
 * integer messageType plus JSON-serialised users, gifts and other payloads. doMsg is the single
 * decoder, both for network messages and for the local echoes of the user's own sends that
 * doLocationMsg makes. The three observers are built in the constructor but registered only after
 * enterChatRoom succeeds, and exitChatRoom removes them, so nothing is received before entry. The
 * muted flag is shared between incoming mute and unmute messages and the member lookup done on
 * entry.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.GlobalConfigManager;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.listener.OnUserChatInfoCallback;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.model.GameInfo;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftAction;
import com.jalvazo.start.ui.live.model.JoinUser;
import com.jalvazo.start.ui.live.model.LiveTrailerInfo;
import com.jalvazo.start.ui.live.model.MountsInfo;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;
import com.jalvazo.start.ui.live.model.RedEnvelopeMoneyInfo;
import com.jalvazo.start.ui.live.model.SystemMsgMiniInfo;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.StarTSecretUtil;
import com.jalvazo.start.util.Toast;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as a presenter that posts network requests through BasePresenter and as an
 * OnUserChatInfoCallback, so it can pass itself to checkUserIsMuted and receive the member's mute
 * flag in isMuted.
 */
public class ChatPresenter extends BasePresenter implements OnUserChatInfoCallback {

    static String TAG = "ChatPresenter";
    private Context mContext;
    private String mChatId;
    private String mLid;
    /**
     * UI sink for decoded messages. onDestroy sets it to null; recevieMsg, doLocationMsg and the
     * kick-out observer check it before use.
     */
    private iMsgCallback mIMsgCallback;
    /**
     * Set true by a type 4 message aimed at this user and false by type 37, and overwritten by the
     * member lookup made after entering the room.
     */
    private boolean mIsMuted; // 禁言
    private Observer<List<ChatRoomMessage>> mIncomingChatRoomMsg;
    private Observer<ChatRoomKickOutEvent> mKickOutObserver;
    private Observer<ChatRoomMessage> mMsgStatusObserver;
    /**
     * Per-instance count of enterChatRoom retries. It only ever grows, so at most three retries
     * happen over the presenter's life.
     */
    private int mRetryTimes;
    // 消息扩展字段关键字
    private final String KEY_MESSAGETYPE = "messageType";
    private final String KEY_SENDERINFO = "senderInfo";
    private final String KEY_RECEIVERINFO = "receiverInfo";
    private final String KEY_MESSAGE = "message";
    private final String KEY_MOUNTINFOS = "mount";
    /**
     * The crit-gift sender stores the whole serialised PayGiftResult under this key, and case 50
     * in doMsg reads nickName out of it.
     */
    private final String KEY_NICKNAME = "nickName";
    private final String KEY_GIFTINFO = "giftInfo";
    private final String KEY_CRITTIMES = "critTimes";
    private final String KEY_LUCKYMULTIPLE = "luckyMultiple";
    private final String KEY_GIFTName = "itemName";

    /**
     * One cap shared by the IM login retries and the chat room entry retries.
     */
    private static final int MAX_RETRY_TIMES = 3;
    /**
     * Static, so the count survives across presenters and the re-posted login calls. It returns to
     * 0 on success or once the cap is reached.
     */
    private static int sLoginRetryTimes;
    private ILiveInfoManager mLiveInfoManager;
    /**
     * Relative path that getUrl from BasePresenter resolves for the kick request in kickUsee.
     */
    private final String URL_LIVE_KICK_USER = "/live/kick-user";


    /**
     * Reads the chat room id and live id from the manager once; later changes in the manager are
     * not picked up. init only builds the observers and does not register them.
     */
    public ChatPresenter(Context context, ILiveInfoManager mLiveInfoManager, iMsgCallback callback) {
        mContext = context;
        this.mLiveInfoManager = mLiveInfoManager;
        mChatId = mLiveInfoManager.getChatId();
        mLid = mLiveInfoManager.getLiveId();
        mIMsgCallback = callback;
        init();
    }

    public void setIMsgCallback(iMsgCallback msgCallback) {
        mIMsgCallback = msgCallback;
    }

    /**
     * Creates each observer once, so the same instance goes to both the register call and the
     * unregister call.
     */
    private void init() {
        mIncomingChatRoomMsg = chatRoomMessages -> recevieMsg(chatRoomMessages);
        // Kick-out events for other rooms, such as the global room, are logged but not reported;
        // only an event for mChatId reaches onChatRoomError.
        mKickOutObserver = chatRoomKickOutEvent -> {
            L.d(TAG, "exit reason=" + chatRoomKickOutEvent.getReason() + "  roomid  " + chatRoomKickOutEvent.getRoomId() + " chatId " + mChatId);
            if (mIMsgCallback != null && chatRoomKickOutEvent.getRoomId().equals(mChatId)){
                mIMsgCallback.onChatRoomError(chatRoomKickOutEvent.getReason());
            }
        };
        mMsgStatusObserver = chatRoomMessage -> {
            audioMsgStatusChange(chatRoomMessage);
        };
    }

    /**
     * Handles status updates of chat room messages. Only an audio message that has reached success
     * status is passed on, with its local file path and the sender decoded from the extension; a
     * message without a path is dropped.
     */
    final void audioMsgStatusChange(ChatRoomMessage chatRoomMessage) {

        if (chatRoomMessage.getMsgType() == MsgTypeEnum.audio && chatRoomMessage.getStatus() == MsgStatusEnum.success) {
            FileAttachment fileAttachment = (FileAttachment) chatRoomMessage.getAttachment();
            Map<String, Object> map = chatRoomMessage.getRemoteExtension();
            Object object = map.get(KEY_SENDERINFO);
            User user = null;
            if (object != null) {
                // The extension value may be a map or a JSON object, so it is serialised to text
                // before being bound to User.
                String userString = JSON.toJSONString(object);
                user = JSON.parseObject(userString, User.class);
            }
            if (fileAttachment != null && !StringUtil.isNullorEmpty(fileAttachment.getPath()))
                mIMsgCallback.onAudioMsgFile(fileAttachment.getPath(), user);
        }
    }

    public boolean isMuted() {
        return mIsMuted;
    }

    /**
     * Logs into IM with the stored account and token and does nothing when either is missing. The
     * token is stored encrypted and is decrypted just before use.
     */
    public static void login(final Context context){
        Context context1 = context.getApplicationContext();
        String account = UserInfoManager.getManager(context1).getImId();
        String token = UserInfoManager.getManager(context1).getImToken();
        if(!StringUtil.isNullorEmpty(account) && !StringUtil.isNullorEmpty(token)) {
            token = StarTSecretUtil.decryptData(token);
            LoginInfo info = new LoginInfo(account, token);
            AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(info);
            loginRequest.setCallback(new RequestCallback<LoginInfo>() {

                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    L.d(TAG, "IM Lgin Succeed");
                    // A success clears the shared count, so a later failure gets the full three
                    // retries again.
                    sLoginRetryTimes = 0;
                }

                @Override
                public void onFailed(int i) {
                    L.e(TAG, "IM Lgin failed  " + i);
                    // Each failure logs out, then schedules another attempt after two seconds
                    // while the count is below MAX_RETRY_TIMES. Trace: failures one to three raise
                    // the count to 1, 2 and 3, and each re-posts login; the fourth failure finds
                    // 3, resets the count to 0 and stops, so at most four attempts run.
                    loginOut();
                    if (sLoginRetryTimes < MAX_RETRY_TIMES) {
                        sLoginRetryTimes++;
                        new Handler().postDelayed(() -> login(context1), 2000L);
                    } else {
                        sLoginRetryTimes = 0;
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    // An exception is only logged and does not start a retry.
                    L.e(TAG, "IM Lgin Error  " + throwable.getMessage());
                }
            });
        }
    }



    public static void loginOut(){
        L.e(TAG, "IM Lgin Out  ");
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Decodes a batch delivered by the observer. Messages from other sessions are skipped, an
     * exception while decoding drops just that message, and null results are left out. When a
     * callback is set it always gets the list, even an empty one.
     */
    final void recevieMsg(List<ChatRoomMessage> chatRoomMessageList){
        if(mIMsgCallback != null){
            L.d(TAG, "ReceviedMSg  " + chatRoomMessageList.size());
            List<MsgModel> msgModels = new ArrayList<>();
            for (ChatRoomMessage chatMsg : chatRoomMessageList){
                if (isMyMessage(chatMsg)) {
                    MsgModel msgModel = null;
                    Map<String, Object> data = chatMsg.getRemoteExtension();
                    try {
                        msgModel = doMsg(chatMsg.getContent(), data);
                    }catch (Exception e){
                        L.e(TAG, e);
                    }
                    if (msgModel != null) {
                        msgModels.add(msgModel);
                    }
                }
            }
            L.d(TAG, "receiveMsg  " + msgModels.size());
            mIMsgCallback.receiveMsg(msgModels);
        }
    }

    /**
     * Central decoder for both incoming and locally echoed messages. It returns the model to show
     * in the chat list, or null when the message only drives a callback or is ignored. The content
     * string becomes the default text, and a null extension or one without messageType yields
     * null. Cases that break out of the switch reach the anchor-only block at the end.
     */
    private MsgModel doMsg(String msg, Map<String, Object> data) throws Exception {
        MsgModel msgModel = new MsgModel();
        msgModel.setMsg(msg);

        if (data == null) {
            return null;
        }

        Object object = data.get(KEY_MESSAGETYPE);
        if (object != null) {
            L.d(TAG, KEY_MESSAGETYPE + " " + object);
            // The cast requires messageType to arrive as an Integer. Any other type throws, and
            // the caller drops the message.
            msgModel.setMessageType((int) object);
            // Sender and receiver are decoded for every type before the switch, so the cases below
            // can use them. Either one is null when its key is absent.
            msgModel.setSenderInfo(parseObject(data, KEY_SENDERINFO, User.class));
            msgModel.setReceiverInfo(parseObject(data, KEY_RECEIVERINFO, User.class));
            switch (msgModel.getMessageType()) {
                case 0:
                    // Plain chat text is passed through the sensitive-word filter before it is
                    // displayed; barrage text in case 7 gets the same treatment.
                    msgModel.setMsg(SensitiveWordsManager.getManager().replaceSensitiveWord(msgModel.getMsg()));
                    return msgModel;
                case 1:
                    msgModel.setGiftInfo(parseObject(data, KEY_GIFTINFO, Gift.class));
                    // A gift message whose giftInfo can't be decoded is dropped entirely, and no
                    // gift callback fires.
                    if (msgModel.getGiftInfo() == null)
                        return null;
                    mIMsgCallback.onGift(msgModel);
                    return msgModel;
                case 2:
                    return msgModel;
                case 3:
                    mIMsgCallback.onGuestJoin(msgModel.getReceiverInfo());
                    return msgModel;
                case 4:
                    // Only a mute aimed at the current user changes the local flag; the notice is
                    // still returned for display to everyone.
                    if (msgModel.getReceiverInfo().getId().equals(UserInfoManager.getManager(StarTApplication.getInstance()).getUserId())) {
                        mIsMuted = true;
                    }
                    return msgModel;
                case 5:
                    return msgModel;
                case 17:
                    if (msgModel.getReceiverInfo().getId().equals(UserInfoManager.getManager(StarTApplication.getInstance()).getUserId())) {
                        // When the current user is the one kicked, the UI gets the message text
                        // and a kick request is posted. The break then sends control to the
                        // anchor-only check below. For anyone else the kick notice is simply
                        // returned.
                        mIMsgCallback.onShutOut(parseString(data, KEY_MESSAGE));
                        kickUsee(msgModel.getReceiverInfo().getId());
                        break;
                    }
                    return msgModel;
                case 7:
                    msgModel.setMsg(SensitiveWordsManager.getManager().replaceSensitiveWord(msgModel.getMsg()));
                    mIMsgCallback.onBarrage(msgModel);
                    return msgModel;
                case 8:
                    // audienceCount arrives as a string when sendLiveEndMsg sent it; parseInt
                    // turns "120" into 120 and anything it can't parse into 0.
                    int aC = parseInt(data, "audienceCount");
                    mIMsgCallback.onLiveEnd(aC);
                    return null;
                case 9:
                    msgModel.setHref(parseString(data, "href"));
                    return msgModel;
                case 22:
                    // Host network notices only drive a callback and never appear in the chat
                    // list.
                    mIMsgCallback.onHostNetworkChange(OnStarLiveCallBack.NetworkState.NONE);
                    return null;
                case 23:
                    mIMsgCallback.onHostNetworkChange(OnStarLiveCallBack.NetworkState.WEAK);
                    return null;
                case 13:
                    mIMsgCallback.onGuestLiveEnd(msgModel.getSenderInfo());
                    return null;
                case 24:
                    // Type 24 carries the joining users in userInfos. The list is null if that
                    // field is missing or is not an ArrayList.
                    msgModel.setUserInfos(pareseUsers(data));
                    mIMsgCallback.onJoninUpdate(msgModel);
                    return null;
                case 28:
                    return msgModel;
                case 12:
                    int num = parseInt(data, "onlineCount");
                    // The online count is passed on as text, so a missing count shows as "0".
                    mIMsgCallback.onUpdateOnline(String.valueOf(num));
                    return null;
                case 26:
                    int rank = parseInt(data, "rank");
                    // The user's rank travels to the rank-entry callback as text in the model's
                    // message field.
                    msgModel.setMessage(String.valueOf(rank));
                    mIMsgCallback.onRankListUserEnter(msgModel);
                    return null;
                case 27:
                    // 用户等级提升
                    mIMsgCallback.onUserLevelUp(msgModel);
                    return null;
                case 36:
                    msgModel.setMsg(parseString(data, "content"));
                    msgModel.setHref(parseString(data, "href"));
                    msgModel.setType(parseString(data, "type"));
                    mIMsgCallback.onRollNotice(msgModel);
                    return null;
                case 37:
                    if (msgModel.getReceiverInfo().getId().equals(UserInfoManager.getManager(StarTApplication.getInstance()).getUserId())) {
                        mIsMuted = false;
                    }
                    return msgModel;
                case 18:
                    // Type 18 has no handling of its own and falls through to the anchor-only
                    // block after the switch.
                    break;
                case 29:
                    mIMsgCallback.onGameStatusChange(parseObject(data, "gameInfo", GameInfo.class), parseInt(data, "status"));
                    return null;
                case 20:
                    mIMsgCallback.onInjectWebData(parseObject(data, "web", WebInfo.class), parseString(data, "injection"));
                    return null;
                case 19:
                    // A web control message without a receiver applies to every user; with a
                    // receiver, it applies only to the user whose id matches.
                    User rUser = parseObject(data, "receiverInfo", User.class);
                    if (rUser == null || UserInfoManager.getManager(mContext).getUserId().equals(rUser.getId()))
                        mIMsgCallback.onWebControl(parseObject(data, "web", WebInfo.class), parseInt(data, "operation"), parseString(data, "message"));
                    return null;
                case 38:
                    // Only the anchor acts on push notices, while the pull notices of type 39 are
                    // acted on only by viewers.
                    if (UserInfoManager.getManager(mContext).getUserId().equals(mLiveInfoManager.getAnchorId()))
                        mIMsgCallback.onGameAnchorStartPush(parseString(data, "pushUrl"), 1);
                    return null;
                case 39:
                    if (!UserInfoManager.getManager(mContext).getUserId().equals(mLiveInfoManager.getAnchorId()))
                        mIMsgCallback.onGameUserPullStatus(parseString(data, "pullUrl"), parseInt(data, "operation"));
                    return null;
                case 34:
                    return msgModel;

                case 42:
                    msgModel.setGameInfo(parseObject(data, "gameInfo", GameInfo.class));
                    msgModel.setMoneyInfo(parseObject(data, "moneyInfo", RedEnvelopeMoneyInfo.class));
                    return msgModel;
                case 40:
                    mIMsgCallback.onTaskAccomplished(parseString(data, "userId"));
                    return null;
                case 32:
                    LiveTrailerInfo o = parseObject(data, "content", LiveTrailerInfo.class);
                    mIMsgCallback.onTrailerContent(o);
                    return null;
                case 14:
                    mIMsgCallback.onUpdateActivityScore(parseInt(data, "livingActivityScore"));
                    return null;
                case 35:
                    msgModel.setMsg(parseString(data, "content"));
                    return msgModel;
                case 11:
                    mIMsgCallback.onUpdateContribution(parseInt(data, "contribution"));
                    return null;
                case 33:
                    // The list is null when the field is absent or is not a list, and the callback
                    // receives that null.
                    List<RedEnvelopeInfo> redEnvelopes = parseListObject(data, "redEnvelopes", RedEnvelopeInfo.class);
                    mIMsgCallback.onRedEnvelopeReceived(redEnvelopes);
                    return null;
                case 31:
                    msgModel.setMoneyInfo(parseObject(data, "moneyInfo", RedEnvelopeMoneyInfo.class));
                    return msgModel;
                case 45:
                    // 仅处理发给自己的消息
                    if (TextUtils.equals(UserInfoManager.getManager(mContext).getUserId(),msgModel.getReceiverInfo().getId())) {
                        int serviceType = parseInt(data, "serviceType");
                        // serviceType 1 marks the anchor as guarded in the shared live state and 2
                        // reloads the user's profile; any other value does nothing.
                        if(serviceType == 1){
                            // 成为守护主播
                            mLiveInfoManager.setGuardAnchorStatus(true);
                        }else if(serviceType == 2){
                            // 刷新用户信息
                            UserInfoManager.getManager(mContext).refreshUserInfo();
                        }
                    }
                    return null;
                case 44:
                    // A user with a mount goes only to the entry-effect callback, not to the chat
                    // list.
                    msgModel.setMountInfo(parseObject(data,KEY_MOUNTINFOS,MountsInfo.class));
                    mIMsgCallback.onHasEquipUserJoin(msgModel);
                    return null;
                case 48:
                    int operation = parseInt(data,"operation");
                    if(mIMsgCallback != null){
                        mIMsgCallback.onLinkMicOperation(msgModel.getSenderInfo(),operation);
                    }
                    return null;
                case 46:
                    mIMsgCallback.onSpecialUserenter(msgModel);
                    return null;
                case 47:
                    if (TextUtils.equals(UserInfoManager.getManager(mContext).getUserId(),msgModel.getReceiverInfo().getId())) {
                        // 刷新用户信息
                        UserInfoManager.getManager(mContext).refreshUserInfo();
                    }
                    return null;
                case 50:
                    // Rebuilds a crit gift from the flat fields that sendCritGiftMsg writes: the
                    // action object under giftInfo, the serialised PayGiftResult under nickName,
                    // the crit count, the multiple and the item name. If any of these fields is
                    // missing, an exception is thrown here and the caller drops the whole message.
                    GiftAction critGiftInfo = parseObject(data, KEY_GIFTINFO, GiftAction.class);
                    PayGiftResult payGiftResultInfo = new PayGiftResult();
                    Gift giftInfo = new Gift();
                    String mNickName = data.get(KEY_NICKNAME).toString();
                    JSONObject jsonObject = new JSONObject(mNickName);
                    String nickName = jsonObject.getString("nickName");
                    // critTimes must arrive as an Integer for this cast to succeed.
                    int mCritTimes = (int)data.get(KEY_CRITTIMES);
                    String luckyMutiple = data.get(KEY_LUCKYMULTIPLE).toString();
                    String itemName = data.get(KEY_GIFTName).toString();
                    payGiftResultInfo.setLuckyMultiple(luckyMutiple);
                    payGiftResultInfo.setNickName(nickName);
                    payGiftResultInfo.setCritTimes(mCritTimes);
                    giftInfo.setCritAction(critGiftInfo);
                    giftInfo.setItemName(itemName);
                    if(payGiftResultInfo != null && giftInfo != null) {
                        msgModel.setPayGiftResult(payGiftResultInfo);
                        msgModel.setGiftInfo(giftInfo);
                    }
                    if (msgModel.getGiftInfo() == null){
                        return null;
                    }
                    mIMsgCallback.onCritGift(msgModel);
                    return msgModel;
                // Types without a case, including the type 21 entry notice from sendUserEnterMsg,
                // produce nothing.
                default:
                    return null;
            }
            // 只有主播显示此类消息
            if (UserInfoManager.getManager(mContext).getUserId().equals(mLiveInfoManager.getAnchorId())) {
                // For these types the displayed text comes from the extension's message field,
                // replacing the content string.
                msgModel.setMsg(parseString(data, KEY_MESSAGE));
                return msgModel;
            }
            return null;
        }
        return null;
    }



    /**
     * Passes a locally built extension through doMsg and delivers the single resulting model. Side
     * effects such as the gift or barrage callbacks therefore fire for the sender as well. A
     * decoding error is logged and the message is skipped.
     */
    private void doLocationMsg(String msg, Map<String, Object> data){
        if(mIMsgCallback != null){
            MsgModel msgModel = null;
            try {
                msgModel = doMsg(msg, data);
            }catch (Exception e){
                L.e(TAG, e);
            }
            if (msgModel != null)
                mIMsgCallback.receiveMsg(msgModel);
        }
    }

    /**
     * Reads an int through the value's string form: Integer 5 or "5" give 5, while 5.0, "abc" or a
     * missing key give 0.
     */
    private int parseInt(Map<String, Object> data, String key){
        Object obj = data.get(key);
        String num;
        if (obj != null){
            L.d(TAG, key + " " + obj);
            try {
                num = String.valueOf(obj);
                return Integer.valueOf(num);
            }catch (Exception e){
                L.e(TAG, e);
            }
        }

        return 0;
    }

    /**
     * Strings are returned as they are and maps as JSON text; numbers, lists and missing keys give
     * null.
     */
    private String parseString(Map<String, Object> data, String key){
        String str = null;
        Object obj = data.get(key);
        if (obj != null && obj instanceof String){
            L.d(TAG, key + " " + obj);
            str = (String)obj;
        }else if (obj != null && obj instanceof Map){
            L.d(TAG, key + " " + obj);
            Map<String,Object> object = (Map<String,Object>)obj;
            str = JSON.toJSONString(object);
        }
        return str;
    }

    /**
     * Binds a value to tClass whether it arrived as a nested map, which is serialised first, or as
     * JSON text. Any other shape, or a missing key, gives null, and malformed JSON text throws to
     * the caller.
     */
    private <T> T parseObject(Map<String, Object> data, String key, Class<T> tClass){
        T t = null;
        Object object = data.get(key);
        L.d(TAG, "object " + object);
        if (object != null && object instanceof Map) {
            Map<String, Object> giftStr = (Map<String, Object>) object;
            String userString = JSON.toJSONString(giftStr);
            t = JSON.parseObject(userString, tClass);
        } else if (object != null && object instanceof String) {
            String userString = (String) object;
            t = JSON.parseObject(userString, tClass);
        }
        return t;
    }

    /**
     * Only List values are bound, each element becoming a tClass instance; anything else gives
     * null.
     */
    private <T> List<T> parseListObject(Map<String, Object> data, String key, Class<T> tClass) {
        List<T> t = null;
        Object object = data.get(key);
        L.d(TAG, "msg " + object);

        if (object != null && object instanceof List) {
            String userString = JSON.toJSONString(object);
            t = JSON.parseArray(userString, tClass);
        }
        return t;
    }

    /**
     * Unlike parseListObject, this accepts only an ArrayList instance, so other List
     * implementations give null.
     */
    private List<JoinUser> pareseUsers(Map<String, Object> data) {
        List<JoinUser> users = null;
        Object object = data.get("userInfos");
        if (object != null && object instanceof ArrayList) {
            ArrayList<Map<String, Object>> userStr = (ArrayList<Map<String, Object>>) object;
            String userString = JSON.toJSONString(userStr);
            L.d(TAG, "userInfos " + userString);
            users = JSON.parseArray(userString, JoinUser.class);
        }
        return users;
    }
    /**
     * Accepts messages from this live room's chat room and from the global chat room. Other
     * sessions, and sessions that are not chat rooms, are ignored.
     */
    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.ChatRoom
                && message.getSessionId() != null
                && (message.getSessionId().equals(mChatId) || message.getSessionId().equals(GlobalConfigManager.getGlobalChatRoomId()));
    }

    /**
     * Joins the global room through GlobalConfigManager, then this room. On success it registers
     * the observers, checks this user's mute state, shows the stored system messages, announces
     * the user's entry and asks the UI for its panels. On failure or exception it calls itself
     * again while mRetryTimes is below three.
     */
    public void enterChatRoom(){
        GlobalConfigManager.enterLiveChatRoom(mLiveInfoManager.getGlobalChatRoomId());
        EnterChatRoomData data = new EnterChatRoomData(mChatId);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                // The observers are registered only here, so no room message is received before
                // entry succeeds.
                registerReceiveMsg();
                registerMsgStatusObserver();
                registerShutOut();
                // Passes this presenter as the callback, so the lookup result lands in mIsMuted
                // through isMuted.
                checkUserIsMuted(UserInfoManager.getManager(StarTApplication.getInstance()).getUserId(), ChatPresenter.this);
                sendEnterSystemMsg();
                sendUserEnterMsg();
                if(mIMsgCallback != null){
                    mIMsgCallback.requestLivePanels();
                }
                L.d(TAG,"enter chatRoom  onSuccess");
            }

            @Override
            public void onFailed(int i) {
                if (mRetryTimes < MAX_RETRY_TIMES){
                    mRetryTimes++;
                    enterChatRoom();
                    L.d(TAG, "enter chatRoom  retry  " + mRetryTimes);
                }
                L.d(TAG,"enter chatRoom  onFailed  " + i);
            }

            @Override
            public void onException(Throwable throwable) {
                if (mRetryTimes < MAX_RETRY_TIMES){
                    mRetryTimes++;
                    enterChatRoom();
                    L.d(TAG, "enter chatRoom  retry  " + mRetryTimes);
                }
                L.e(TAG, "enter chatRoom  onException  " + throwable);
            }
        });
    }

    /**
     * Turns each system message supplied by the UI into a type 9 model and delivers it locally;
     * nothing is sent to the room.
     */
    private void sendEnterSystemMsg(){
        if(mIMsgCallback != null) {
            List<SystemMsgMiniInfo> list = mIMsgCallback.getSystemMsg();
            if (list == null || list.size() == 0)
                return;
            for (SystemMsgMiniInfo info : list) {
                MsgModel msgModel = new MsgModel();
                msgModel.setMessageType(9);
                msgModel.setMsg(info.getMessage());
                msgModel.setHref(info.getHref());
                mIMsgCallback.receiveMsg(msgModel);
            }
        }
    }

    private void sendUserEnterMsg(){
        // 进入直播间的事件通知
        if(mIMsgCallback != null && !TextUtils.equals(UserInfoManager.getManager(mContext).getUserId(), mLiveInfoManager.getAnchorId()) && !mLiveInfoManager.isStealth()) {
            User localUser = UserInfoManager.getManager(mContext).getUserInfo().clone();
            /**
             * 该主播是否为守护
             */
            localUser.setGuardedAnchor(mLiveInfoManager.isGuardedAnchor());
            Map<String, Object> objMap;
            /**
             * 贵族、守护或有坐骑的用户额外发送特殊入场消息
             */
            if(!TextUtils.isEmpty(localUser.getNobilityRole()) ||
                    localUser.getGuardedAnchor() ||
                    (localUser.getMount() != null && !TextUtils.isEmpty(localUser.getMount().getId())))
            {
                objMap = new HashMap<>();
                // The special entry is sent and also decoded locally as type 46, which reaches
                // onSpecialUserenter. The plain entry below is sent in every case.
                objMap.put(KEY_MESSAGETYPE, 46);
                objMap.put(KEY_SENDERINFO, JSON.toJSON(localUser));
                sendMsg(objMap);
                doLocationMsg("  ", objMap);
            }

            /**
             * 发送普通入场消息
             */
            objMap = new HashMap<>();
            // The entering user goes in receiverInfo, not senderInfo, and the text is the
            // localized arrival string.
            objMap.put(KEY_MESSAGETYPE, 21);
            objMap.put(KEY_RECEIVERINFO, JSON.toJSON(localUser));
            objMap.put(KEY_MESSAGE, mContext.getString(R.string.i_am_coming));
            sendMsg(objMap);
            doLocationMsg("  ", objMap);
        }
    }

    /**
     * Removes all three observers before leaving this room and the global room, undoing the
     * registration made on entry. A live end message also triggers it, whether its send succeeds
     * or fails.
     */
    public void exitChatRoom(){
        L.d(TAG, "exitChatRoom ");
        unRegisterReceiveMsg();
        unRegisterMsgStatusObserver();
        unRegisterShutOut();
        NIMClient.getService(ChatRoomService.class).exitChatRoom(mChatId);
        GlobalConfigManager.exitGlobalChatRoom();
    }

    private void registerMsgStatusObserver(){
        NIMClient.getService(ChatRoomServiceObserver.class).observeMsgStatus(mMsgStatusObserver, true);
    }

    private void unRegisterMsgStatusObserver(){
        NIMClient.getService(ChatRoomServiceObserver.class).observeMsgStatus(mMsgStatusObserver, false);
    }

    private void registerReceiveMsg() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(mIncomingChatRoomMsg, true);
    }

    private void unRegisterReceiveMsg() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(mIncomingChatRoomMsg, false);
    }

    public void registerShutOut(){
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(mKickOutObserver, true);
    }

    public void unRegisterShutOut(){
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(mKickOutObserver, false);
    }

    /**
     * Fetches one member of this room by id and uses only the first member returned. A null or
     * empty result, or a null callback, leaves the state unchanged.
     */
    public void checkUserIsMuted(String uid, OnUserChatInfoCallback chatInfoCallback){
        List<String> accounts = new ArrayList<>();
        accounts.add(uid);
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(mChatId, accounts).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int i, List<ChatRoomMember> chatRoomMembers, Throwable throwable) {
                if(chatRoomMembers == null || chatRoomMembers.isEmpty())
                    return;
                if(chatInfoCallback == null)
                    return;
                ChatRoomMember chatRoomMember = chatRoomMembers.get(0);
                chatInfoCallback.isMuted(chatRoomMember.isMuted());
            }
        });
    }

    /**
     * Requests the room info and reports its online count as text; a failure is only logged.
     */
    public void getOnline(){
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(mChatId).setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                if(mIMsgCallback != null)
                    mIMsgCallback.onUpdateOnline("" + chatRoomInfo.getOnlineUserCount());
                L.d(TAG,"getOnline  onSuccess");
            }

            @Override
            public void onFailed(int i) {
                L.d(TAG,"getOnline  onFailed  " + i);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    public void addBackList(User user){
        doBlackList(user, true);
    }

    public void removeBlackList(User user){
        doBlackList(user,false);
    }

    /**
     * Adds a user to or removes one from this room's black list. A null user is ignored, and a
     * failure shows an error toast.
     */
    private void doBlackList(User user, final boolean isAdd){
        if(user != null){
            final MemberOption option = new MemberOption(mChatId, user.getId());
            NIMClient.getService(ChatRoomService.class).markChatRoomBlackList(isAdd, option).setCallback(new RequestCallback<ChatRoomMember>() {
                @Override
                public void onSuccess(ChatRoomMember chatRoomMember) {
                    L.d(TAG,"doBlackList  onSuccess " + isAdd);
                }

                @Override
                public void onFailed(int i) {
                    Toast.makeText(mContext, R.string.live_do_error, 0).show();
                    L.d(TAG,isAdd + " doBlackList  onFailed " + i);
                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        }
    }
    public void shupUp(User user){
        doShupUp(user, true);
    }
    public void upShupUp(User user){
        doShupUp(user, false);
    }
    /**
     * Mutes or unmutes a user in this room. On success it shows a toast and broadcasts a type 4 or
     * type 37 notice that names the current user as the sender.
     */
    private void doShupUp(final User user, final boolean isAdd){
        if(user != null){
            final MemberOption option = new MemberOption(mChatId, user.getId());
            NIMClient.getService(ChatRoomService.class).markChatRoomMutedList(isAdd, option).setCallback(new RequestCallback<ChatRoomMember>() {
                @Override
                public void onSuccess(ChatRoomMember chatRoomMember) {
                    L.d(TAG,"doShupUp  onSuccess  " + isAdd);
                    if (isAdd) {
                        Toast.makeText(mContext, R.string.live_do_shutup_success, 0).show();
                        sendShutUpMsg(UserInfoManager.getManager(mContext).getUserInfo(), user);
                    }
                    else {
                        Toast.makeText(mContext, R.string.live_do_un_shutup_success, 0).show();
                        sendUnShutUpMsg(UserInfoManager.getManager(mContext).getUserInfo(), user);
                    }
                }

                @Override
                public void onFailed(int i) {
                    if(i == 414 || i == 417){
                        // 414、417 按成功处理
                        L.d(TAG,"doShupUp  onFailed  onSuccess " + isAdd);
                        if (isAdd) {
                            Toast.makeText(mContext, R.string.live_do_shutup_success, 0).show();
                            sendShutUpMsg(UserInfoManager.getManager(mContext).getUserInfo(), user);
                        }
                        else {
                            Toast.makeText(mContext, R.string.live_do_un_shutup_success, 0).show();
                            sendUnShutUpMsg(UserInfoManager.getManager(mContext).getUserInfo(), user);
                        }
                    }
                    L.d(TAG,isAdd + "  doShupUp  onFailed " + i);

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        }
    }
    public void setRoomManager(User user){
        doRoomManager(user, true);
    }
    public void cancelRoomManager(User user){
        doRoomManager(user, false);
    }
    /**
     * Grants or revokes manager rights in this room; a null user is ignored, and a failure shows
     * an error toast.
     */
    private void doRoomManager(User user, final boolean isAdd){
        if(user != null){
            NIMClient.getService(ChatRoomService.class).markChatRoomManager(isAdd, new MemberOption(mChatId, user.getId())).setCallback(new RequestCallback<ChatRoomMember>() {
                @Override
                public void onSuccess(ChatRoomMember chatRoomMember) {
                    L.d(TAG,"doRoomManager  onSuccess " + isAdd);
                }

                @Override
                public void onFailed(int i) {
                    Toast.makeText(mContext, R.string.live_do_error, 0).show();
                    L.d(TAG,isAdd + " doRoomManager  onFailed " + i);
                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        }
    }

    /**
     * Removes the receiver from this room with a reason map whose "reason" key is set to "kick". A
     * null receiver does nothing, and the result is only logged.
     */
    public void shutOutChatRoom(User sendUser, User receiverUser){
        if (receiverUser != null){
            Map<String, Object> reason = new HashMap<>();
            reason.put("reason", "kick");
            NIMClient.getService(ChatRoomService.class).kickMember(mChatId, receiverUser.getId(), reason).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    L.d(TAG,"shutOutChatRoom  onSuccess ");
                }

                @Override
                public void onFailed(int i) {
                    L.d(TAG,"shutOutChatRoom  onFailed " + i);
                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        }
    }

    /**
     * Sends an extension-only message: the text body is a fixed run of spaces and the payload
     * lives in the map.
     */
    public void sendMsg(Map<String, Object> map){
        sendMsg("    ", map);
    }

    /**
     * Sends an audio file with the sender and messageType in the extension. The result is only
     * logged; the file path reaches the UI through the status observer once the message status
     * turns to success.
     */
    public void sendAudioMsg(User sendUser, File audioFile, long audioLength, int messageType){
        handleSenderUser(sendUser);
        final Map<String, Object> map = new HashMap<>();
        map.put(ChatPresenter.this.KEY_MESSAGETYPE, messageType);
        map.put(ChatPresenter.this.KEY_SENDERINFO, JSON.toJSON(sendUser));

        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomAudioMessage(mChatId, audioFile, audioLength);
        chatRoomMessage.setRemoteExtension(map);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                L.d(TAG, "send audio msg onSuccess  ");

            }

            @Override
            public void onFailed(int i) {

                L.d(TAG, "send audio msg onFailed  " + i);
            }

            @Override
            public void onException(Throwable throwable) {
                L.d(TAG, "send audio msg onException  " + throwable.toString());

            }
        });
    }

    /**
     * Sends a text message with the extension attached. On success, messageType decides the local
     * follow-up in msgSendSuccess. On failure, a live end message still exits the room and a
     * failed kick shows an error toast.
     */
    private void sendMsg(final String msg, final Map<String, Object> map){

        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(mChatId, msg);
        chatRoomMessage.setRemoteExtension(map);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Object object = map.get(KEY_MESSAGETYPE);
                L.d(TAG, "send msg  onSuccess " + object);
                if (object != null){
                    // Relies on messageType having been put as an int literal, which every sender
                    // in this class does.
                    int type = (int) object;
                    msgSendSuccess(type, msg, map);
                }
            }

            @Override
            public void onFailed(int i) {
                L.d(TAG, "send msg  onFailed  " + i);
                Object object = map.get(KEY_MESSAGETYPE);
                if(object != null && 8 == (int) object)
                    exitChatRoom();
                else if(object != null && 17 == (int) object)
                    Toast.makeText(mContext, R.string.live_do_error, 0).show();
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * Types 0, 1, 4, 7, 37, 46 and 50 are already echoed by their senders right after sending, so
     * a second echo here would show them twice. Type 48 is not echoed at all. All other types are
     * echoed only once the server accepts the send.
     */
    private void msgSendSuccess(int type, String msg, Map<String, Object> map){
        switch (type){
            case 0:
            case 1:
            case 7:
            case 37:
            case 4:
            case 48:
            case 50:
            case 46:
                // 暂时不处理
                break;
            case 17:
                Toast.makeText(mContext, R.string.live_do_shutout_success, 0).show();
                doLocationMsg(msg, map);
                break;
            default:
                doLocationMsg(msg, map);
                break;

            // Case 8 sits after default but still matches 8, because switch labels match by value,
            // not by order; a confirmed live end leaves the room.
            case 8:
                exitChatRoom();
                break;
        }
    }

    /**
     * Echoes locally at once rather than waiting for the send result, so the text shows even if
     * the send later fails.
     */
    public void sendNormalMsg(User sendUser, String msg){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 0);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        sendMsg(msg, map);
        doLocationMsg(msg, map);
    }

    public void sendGiftMsg(User sendUser, User receiverUser, Gift gift){
        handleSenderUser(sendUser);

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 1);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put(KEY_RECEIVERINFO, JSON.toJSON(receiverUser));
        map.put(KEY_GIFTINFO, JSON.toJSON(gift));
        sendMsg(map);
        doLocationMsg(" ", map);
    }
    /**
     * Flattens the crit result into separate extension fields that case 50 in doMsg reads back,
     * with the whole PayGiftResult under KEY_NICKNAME.
     */
    public void sendCritGiftMsg(User sendUser, User receiverUser, Gift gift, PayGiftResult result){
        handleSenderUser(sendUser);

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 50);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put(KEY_RECEIVERINFO, JSON.toJSON(receiverUser));
        map.put(KEY_NICKNAME, JSON.toJSON(result));
        map.put(KEY_CRITTIMES,JSON.toJSON(result.getCritTimes()));
        map.put(KEY_GIFTName,JSON.toJSON(gift.getItemName()));
        map.put(KEY_GIFTINFO,JSON.toJSON(gift.getCritAction()));
        map.put(KEY_LUCKYMULTIPLE,JSON.toJSON(result.getLuckyMultiple()));
        sendMsg(map);
        doLocationMsg(" ", map);
    }

    /**
     * No immediate echo; msgSendSuccess echoes it once the server confirms the send, and case 2
     * returns it for display.
     */
    public void sendFollowMsg(User sendUser){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 2);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        sendMsg(map);


    }

    public void sendGuestMsg(User sendUser, User receiverUser){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 3);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put(KEY_RECEIVERINFO, JSON.toJSON(receiverUser));
        sendMsg(map);

    }

    public void sendShutUpMsg(User sendUser, User receiverUser){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 4);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put(KEY_RECEIVERINFO, JSON.toJSON(receiverUser));
        sendMsg(map);
        doLocationMsg(" ", map);
    }

    public void sendUnShutUpMsg(User sendUser, User receiverUser){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 37);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put(KEY_RECEIVERINFO, JSON.toJSON(receiverUser));
        sendMsg(map);
        doLocationMsg(" ", map);
    }

    public void sendSharedMsg(User sendUser){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 5);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        sendMsg(map);
    }

    /**
     * The kick request is posted right away, without waiting for the message send. The
     * confirmation toast and the local echo come later from msgSendSuccess.
     */
    public void sendShutOutMsg(User sendUser, User receiverUser){
        handleSenderUser(sendUser);
        final Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 17);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put(KEY_RECEIVERINFO, JSON.toJSON(receiverUser));
        sendMsg(map);
        kickUsee(receiverUser.getId());
    }

    public void sendBarrageMsg(User sendUser, String msg){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 7);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        sendMsg(msg, map);
        doLocationMsg(msg, map);
    }

    /**
     * audienceCount is sent as a string, and receivers convert it with parseInt. The room is
     * exited after the send, whether it succeeds or fails.
     */
    public void sendLiveEndMsg(User sendUser, String audienceCount){
        L.d(TAG,"sendLiveEndMsg");
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 8);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put("audienceCount", audienceCount);
        sendMsg(map);
    }

    public void sendGuestLiveEndMsg(User user) {
        handleSenderUser(user);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 13);
        map.put(KEY_SENDERINFO, JSON.toJSON(user));
        sendMsg(map);
    }

    /**
     * Posts the kick to the server with the kicked and kicking user ids, using the live id, not
     * the chat room id, as roomId.
     */
    public void kickUsee(String kickUid){
        Map<String, Object> param = new HashMap<>();
        param.put("kickedId", kickUid);
        param.put("kickerId", UserInfoManager.getManager(mContext).getUserId());
        param.put("roomId", mLid);
        post(getUrl(URL_LIVE_KICK_USER),param, mContext);
    }

    /**
     * Carries no sender. Once the send is confirmed, the local echo calls onHostNetworkChange with
     * WEAK for this client too.
     */
    public void sendLiveNetworkWeak(){
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 23);
        sendMsg(map);
    }

    public void sendUserPraise(User user){
        handleSenderUser(user);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 28);
        map.put(KEY_SENDERINFO, JSON.toJSON(user));
        sendMsg(map);
    }

    /**
     * The link travels as the text body. Case 9 keeps it as the message text and reads href from
     * the extension, which this method does not set.
     */
    public void sendFunctionLiveMsg(String href){
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 9);
        sendMsg(href, map);
    }

    public void sendGameWin(User sendUser, GameInfo gameInfo,RedEnvelopeMoneyInfo moneyInfo){
        handleSenderUser(sendUser);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 42);
        map.put(KEY_SENDERINFO, JSON.toJSON(sendUser));
        map.put("gameInfo",JSON.toJSON(gameInfo));
        map.put("moneyInfo",JSON.toJSON(moneyInfo));
        sendMsg(map);
    }

    /**
     * moneyInfo is put as a string; on receipt parseObject also parses JSON text, so it binds the
     * same way a map would.
     */
    public void sendRedEnvelopeReceivedMoney(User user, String content) {
        handleSenderUser(user);
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 31);
        map.put(KEY_SENDERINFO, JSON.toJSON(user));
        map.put("moneyInfo",content);
        sendMsg(map);
    }



//-----------------------------------Network---------------------------------------------
    @Override
    public Object asyncExecute(String method, ResultModel resultModel) {
        // All three network hooks only delegate to BasePresenter, so the kick request's result
        // gets just the base handling.
        return super.asyncExecute(method, resultModel);
    }

    @Override
    public void onSucceed(String method, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(method, resultModel);
    }

    @Override
    public void onFailure(String method, ResultModel resultModel) {
        super.onFailure(method, resultModel);
    }

    /**
     * Receives the result of the member lookup that enterChatRoom starts.
     */
    @Override
    public void isMuted(boolean isMuted) {
        mIsMuted = isMuted;
    }

    /**
     * Drops the references to the context, the callback and the live manager. Paths that check
     * mIMsgCallback for null stop reaching the UI after this.
     */
    public void onDestroy(){
        mContext = null;
        mIMsgCallback = null;
        mLiveInfoManager = null;
    }

    /**
     * Changes the passed user in place, so the guard flag is included when the caller serialises
     * the user right after.
     */
    private void handleSenderUser(User user) {
        user.setGuardedAnchor(mLiveInfoManager.isGuardedAnchor());
    }

    /**
     * Sends operation as the string "4", which receivers read as 4 through parseInt. No local echo
     * is made, and msgSendSuccess ignores type 48.
     */
    public void sendLinkMicStopMsg() {
        final Map<String, Object> map = new HashMap<>();
        map.put(KEY_MESSAGETYPE, 48);
        map.put("operation", "4");
        sendMsg(map);
    }


    /**
     * Receives everything this presenter decodes. doMsg calls most of these methods from the
     * matching messageType case, while receiveMsg gets the models meant for the chat list.
     */
    public interface iMsgCallback{
        /**
         * 接收消息
         * @param msgModel
         */
        public void receiveMsg(MsgModel msgModel);

        /**
         * 接收消息list
         * @param msgModels
         */
        public void receiveMsg(List<MsgModel> msgModels);

        /**
         * 接收礼物消息
         * @param msgModel
         */
        public void onGift(MsgModel msgModel);
        /**
         * 接收嘉宾进入消息
         * @param sender
         */
        public void onGuestJoin(User sender);
        /**
         * 嘉宾离开直播通知
         * @param sender
         */
        public void onGuestLiveEnd(User sender);
        /**
         * 服务端主播推流通知
         * @param pullUrl
         */
        public void onGameAnchorStartPush(String pullUrl, int status);
        /**
         * 服务端用户游戏拉流请求
         * @param pullUrl
         */
        public void onGameUserPullStatus(String pullUrl, int status);
        /**
         * 系统直播结束通知
         * @param information
         */
        public void onLiveEnd(int information);
        /**
         * 收到踢出通知
         * @param msg
         */
        public void onShutOut(String msg);

        /**
         * 请求系统消息
         * @return
         */
        public List<SystemMsgMiniInfo> getSystemMsg();
        /**
         * 主播网络状况变更通知
         */
        public void onHostNetworkChange(OnStarLiveCallBack.NetworkState state);
        /**
         * 弹幕更新
         */
        public void onBarrage(MsgModel msgModel);

        /**
         * 实时在线更新
         * @param onLine
         */
        public void onUpdateOnline(String onLine);
        /**
         * 排行榜用户进场
         * @param msgModel
         */
        public void onRankListUserEnter(MsgModel msgModel);

        /**
         * 入场用户等级有提升
         * @param msgModel
         */
        public void onUserLevelUp(MsgModel msgModel);

        /**
         * 轮播通知
         * @param msgModel
         */
        public void onRollNotice(MsgModel msgModel);

        /**
         * 添加webView
         * @param web
         */
        public void onInjectWebData(WebInfo web, String code);

        /**
         * 控制webViiew
         * @param web
         * @param operation
         * @param pram
         */
        public void onWebControl(WebInfo web, int operation, String pram);

        /**
         * Called for type 24 with the joining users decoded from userInfos, which may be null.
         */
        public void onJoninUpdate(MsgModel msgModel);

        /**
         * Called for type 46, including the local echo of this user's own special entry.
         */
        public void onSpecialUserenter(MsgModel msgModel);

        /**
         * Called for type 11 with the contribution value, which is 0 when it is missing or can't
         * be parsed.
         */
        public void onUpdateContribution(int c);

        /**
         * Called only for kick-out events whose room id matches this live room's chat room.
         */
        public void onChatRoomError(ChatRoomKickOutEvent.ChatRoomKickOutReason reason);

        /**
         * Called after an audio message's status turns to success, with the attachment's local
         * path and the decoded sender, which may be null.
         */
        public void onAudioMsgFile(String uri, User user);

        /**
         * Called for type 29 with the decoded game info and the status, which is 0 when missing.
         */
        public void onGameStatusChange(GameInfo gameInfo, int status);

        /**
         * Called for type 40 with the userId field, or null when that field is neither a string
         * nor a map.
         */
        public void onTaskAccomplished(String userId);

        /**
         * Called for type 32 with the trailer bound from the content field, which may be null.
         */
        public void onTrailerContent(LiveTrailerInfo o);

        /**
         * Called for type 14 with the livingActivityScore field parsed as an int.
         */
        public void onUpdateActivityScore(int voteCount);

        /**
         * Called for type 33; the list is null when redEnvelopes is missing or is not a list.
         */
        public void onRedEnvelopeReceived(List<RedEnvelopeInfo> envelopeInfos);

        /**
         * Called once entry to the chat room succeeds, after the entry messages have been sent.
         */
        public void requestLivePanels();

        /**
         * Called for type 44 with the mount decoded into the model.
         */
        public void onHasEquipUserJoin(MsgModel msgModel);

        /**
         * Called for type 48 with the sender and the parsed operation.
         */
        public void onLinkMicOperation(User senderInfo, int operation);

        /**
         * Called for type 50 once the crit gift has been rebuilt into the model.
         */
        void onCritGift(MsgModel msgModel);
    }


}
