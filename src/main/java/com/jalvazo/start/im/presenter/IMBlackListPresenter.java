/*
 * Wraps the NIM FriendService blacklist for one account id at a time. isInBlackList answers
 * synchronously, while addBlackList and removeBlackList send a request and report the result later
 * through onBackListCallBack. A failure code from the SDK is passed on with a null exception, and
 * an exception is passed on with code -1. Callers can tell the two cases apart by which argument
 * is set.
 */
package com.jalvazo.start.im.presenter;

import com.jalvazo.start.common.BasePresenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;

public class IMBlackListPresenter extends BasePresenter {

    public final static int IN_TARGET_BLACKLIST = 7101;


    /**
     * May be null; every SDK callback checks it before use.
     */
    private onBackListCallBack mCallBack;

    public IMBlackListPresenter(onBackListCallBack callBack) {
        mCallBack = callBack;
    }

    public boolean isInBlackList(String targetAccountId) {
        FriendService service = NIMClient.getService(FriendService.class);
        return service.isInBlackList(targetAccountId);
    }

    /**
     * Returns at once; the outcome arrives later through the RequestCallback set below.
     */
    public void addBlackList(String targetAccountId) {
        FriendService service = NIMClient.getService(FriendService.class);
        service.addToBlackList(targetAccountId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (mCallBack != null) {
                    mCallBack.addBackListSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                if (mCallBack != null) {
                    mCallBack.addBackListFailed(code, null);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (mCallBack != null) {
                    mCallBack.addBackListFailed(-1, exception);
                }
            }
        });
    }

    public void removeBlackList(String targetAccountId) {
        FriendService service = NIMClient.getService(FriendService.class);
        // Mirrors addBlackList, with the same mapping of code and exception onto the remove
        // callbacks.
        service.removeFromBlackList(targetAccountId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (mCallBack != null) {
                    mCallBack.removeBackListSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                if (mCallBack != null) {
                    mCallBack.removeBackListFailed(code, null);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (mCallBack != null) {
                    mCallBack.removeBackListFailed(-1, exception);
                }
            }
        });
    }

    /**
     * Add and remove each have one success method and one failure method; a failure carries either
     * an SDK code or an exception.
     */
    public interface onBackListCallBack {
        public void addBackListSuccess();

        public void addBackListFailed(int code, Throwable exception);

        public void removeBackListSuccess();

        public void removeBackListFailed(int code, Throwable exception);
    }
}
