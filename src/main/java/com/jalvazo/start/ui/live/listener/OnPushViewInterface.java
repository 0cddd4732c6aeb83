/*
 * Push-side camera, flash and beauty controls, plus the inherited showGift.
 */
package com.jalvazo.start.ui.live.listener;

public interface OnPushViewInterface extends OnGiftCallback {
    /**
     * Returns a boolean, unlike onFlashChanged and onBeautyChanged, which return nothing.
     */
    boolean onCameraChanged();

    void onFlashChanged();

    boolean isFrontCamera();

    void onBeautyChanged();
}
