/*
 * Callbacks for a guest's camera: opening by user id, changing to new info, and querying the
 * current info.
 */
package com.jalvazo.start.ui.live.listener;

import com.jalvazo.start.ui.live.model.GuestCameraInfo;


public interface OnGuestCameraCallback {
    void onGuestCameraOpen(String userId);


    void onGuestCameraChange(GuestCameraInfo guestCameraInfo);


    /**
     * This is the only method in the listener package that returns a value the implementer must
     * supply.
     */
    GuestCameraInfo getCurrentGuestCameraInfo();
}
