package com.jalvazo.start.ui.live.listener;


/**
 * Declares a single showGift hook, which OnPushViewInterface inherits.
 */
public interface OnGiftCallback {
    void showGift();

}
