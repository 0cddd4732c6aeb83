/*
 * Playback callbacks: error, pause, resume, push-SDK network changes and video width changes.
 */
package com.jalvazo.start.ui.live.listener;

import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

public interface OnVideoPlayCallBack {
    /**
     * Returns a boolean, so the implementer reports a result for the error to the caller.
     */
    boolean onError();

    void onVideoPuse();
    
    void onVideoResum();
    
    void onStarLiveNetworkChange(OnStarLiveCallBack.NetworkState networkState);
    
    void onVideoStreamAspectChange(int videoWidth);
}
