/*
 * Callbacks through which live pushing reports stream start, network quality changes, errors and
 * push authentication failure.
 */
package com.talnotor.android.base.livepushsdk.listener;

public interface OnStarLiveCallBack {

    /**
     * 开始直播
     */
    void onStarLiveStart();

    /**
     * 网络状态改变
     */
    void onStarLiveNetworkChange(NetworkState state);

    /**
     * 直播错误
     */
    void onStarLiveError();

    /**
     * ｐｕｓｈ鉴权失败
     */
    void onAuthFailure();

    /**
     * Value passed to onStarLiveNetworkChange.
     */
    enum NetworkState {
        NORMAL, // 正常
        WEAK, // 网速较差
        NONE, // 无网络



    }


}
