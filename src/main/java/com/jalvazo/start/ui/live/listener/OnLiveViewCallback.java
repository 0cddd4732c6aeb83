/*
 * Operations a live view exposes: show a user's info, speech voice start and end, stream presence,
 * stopping link-mic from either side, hiding gifts, and registering an OnLiveViewRegister.
 */
package com.jalvazo.start.ui.live.listener;


public interface OnLiveViewCallback {
    void showUserInfo(String userId);

    void onStartSpeechVoice();

    void onEndSpeechVoice();

    boolean hasStream();
    
    public void userStopLinkMic();
    
    public void anchorStopLinkMic();
    
    public void hideGift();
    
    public void setOnLiveViewRegister(OnLiveViewRegister onLiveViewInit);
}
