/*
 * Static holder for the client's global config and for joining one global NIM chat room.
 * GlobalConfigPresenter stores the parsed model through setGlobalConfigModel. The getters fall
 * back to defaults while no model is set: an empty string, false, null or level 5.
 * enterLiveChatRoom asks the NIM ChatRoomService to enter a room and records the id and a success
 * flag once the enter succeeds, retrying failed attempts. exitGlobalChatRoom leaves the recorded
 * room and clears both values. The invite-code values are separate volatile fields that are set
 * and read on their own.
 */
package com.jalvazo.start.common;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

public class GlobalConfigManager {
    private static final String TAG = "GlobalConfigManager";

    /**
     * 用户能够聊天需要的最小等级（默认为5）
     */
    private static final int DEFAULT_CHAT_MIN_LEVEL = 5;

    /**
     * Limits retries after failed enters; with 3, one request can make at most four enter
     * attempts.
     */
    private static final int MAX_RETRY_TIMES = 3;

    /**
     * Shared by every enter callback and not volatile; it is reset to 0 on success, after the last
     * retry fails, and on an exception.
     */
    private static int mRetryTimes = 0;

    /**
     * 邀请码相关配置
     */
    private static volatile boolean sInviteCodeSwitch = false;
    private static volatile String sInviteDialogTitle = "";
    private static volatile String sInviteDialogMsg = "";

    private static volatile GlobalConfigModel sGlobalConfigModel = null;

    /**
     * Set together with sGlobalChatRoomId only in onSuccess and cleared together in
     * exitGlobalChatRoom; while true, any further enter request is skipped, even for a different
     * room id.
     */
    private static volatile boolean sEnterGlobalChatSuccess = false;

    /**
     * Stays empty until an enter succeeds, so calling exit before that does nothing.
     */
    private static volatile String sGlobalChatRoomId = "";

    public static void enterLiveChatRoom(final String globalChatRoomId) {
        if (!StringUtil.isNullorEmpty(globalChatRoomId)) {
            enterGlobalChatRoom(globalChatRoomId);
        }
    }

    /**
     * Only acts on a room recorded by a successful enter; a pending or failed enter leaves nothing
     * to exit.
     */
    public static void exitGlobalChatRoom() {
        if (!StringUtil.isNullorEmpty(sGlobalChatRoomId)) {
            L.d(TAG, "exitGlobalChatRoom");
            NIMClient.getService(ChatRoomService.class).exitChatRoom(sGlobalChatRoomId);
            sEnterGlobalChatSuccess = false;
            sGlobalChatRoomId = "";
        }
    }

    public static void setGlobalConfigModel(GlobalConfigModel globalConfigModel) {
        sGlobalConfigModel = globalConfigModel;
    }

    /**
     * A negative model value means the level was not supplied and gives 5. For example, -1 gives
     * 5, while 0 gives 0, so any level may chat.
     */
    public static int getChatMinLevel() {
        return sGlobalConfigModel != null && sGlobalConfigModel.getChatMinLevel() >= 0 ?
                sGlobalConfigModel.getChatMinLevel() : DEFAULT_CHAT_MIN_LEVEL;
    }

    public static String getGameRoomCreateSuccessPannelWords() {
        return sGlobalConfigModel == null ? "" : sGlobalConfigModel.getGameRoomCreateSuccessPannelWords();
    }


    public static boolean isInviteCodeSwitch() {
        return sInviteCodeSwitch;
    }

    public static void setInviteCodeSwitch(boolean inviteCodeSwitch) {
        GlobalConfigManager.sInviteCodeSwitch = inviteCodeSwitch;
    }

    public static String getInviteDialogTitle() {
        return sInviteDialogTitle;
    }

    public static void setInviteDialogTitle(String inviteDialogTitle) {
        GlobalConfigManager.sInviteDialogTitle = inviteDialogTitle;
    }

    public static String getInviteDialogMsg() {
        return sInviteDialogMsg;
    }

    public static void setInviteDialogMsg(String inviteDialogMsg) {
        GlobalConfigManager.sInviteDialogMsg = inviteDialogMsg;
    }


    /**
     * Egret不支持列表，未加载配置时为null
     */
    public static List<String> getEgretNotSupportList() {
        return sGlobalConfigModel != null ? sGlobalConfigModel.getEgretNotSupportList() : null;
    }

    public static boolean isShowDailyTask() {
        return sGlobalConfigModel == null ? false : sGlobalConfigModel.isShowDailyTask();
    }

    public static boolean isShowDailyRedPack() {
        return sGlobalConfigModel == null ? false : sGlobalConfigModel.isShowDailyRedPack();
    }

    public static String getGlobalChatRoomId() {
        return sGlobalChatRoomId;
    }


    /**
     * The room id is recorded only in onSuccess, so the flag check does not stop a second enter
     * while the first is still pending.
     */
    private static void enterGlobalChatRoom(final String globalChatRoomId) {
        if (!StringUtil.isNullorEmpty(globalChatRoomId) && !sEnterGlobalChatSuccess) {
            L.d(TAG, "enterGlobalChatRoom");
            EnterChatRoomData data = new EnterChatRoomData(globalChatRoomId);
            NIMClient.getService(ChatRoomService.class).enterChatRoom(data)
                    .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                        @Override
                        public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                            sEnterGlobalChatSuccess = true;
                            sGlobalChatRoomId = globalChatRoomId;
                            mRetryTimes = 0;
                            L.d(TAG, "enter chatRoom  onSuccess");
                        }

                        @Override
                        public void onFailed(int code) {
                            // Worked case: failures raise the counter to 1, 2 and 3, each followed
                            // by a new enter. A fourth failure finds the counter at 3, resets it
                            // to 0 and stops. Each retry passes back through the guard above.
                            if (mRetryTimes < MAX_RETRY_TIMES) {
                                mRetryTimes++;
                                enterGlobalChatRoom(globalChatRoomId);
                                L.d(TAG, "enter chatRoom  retry  " + mRetryTimes);
                            } else {
                                mRetryTimes = 0;
                            }
                            L.d(TAG, "enter chatRoom  onFailed  " + code);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            // An exception ends the attempt with no retry.
                            mRetryTimes = 0;
                        }
                    });
        }
    }
}
