// Stand-in for the NetEase NIM (Yunxin) Android SDK: entry point. Every service is the one in-process NimCore.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            NimCore.get().login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == ChatRoomServiceObserver.class) {
            return clazz.cast(NimCore.get().roomObserver);
        }
        return clazz.cast(NimCore.get());
    }

    public static StatusCode getStatus() {
        return NimCore.get().getStatus();
    }
}
