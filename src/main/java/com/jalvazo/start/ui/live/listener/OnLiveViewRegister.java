/*
 * Hooks a live view calls back into: follow state, calling a user, stream status switching, and
 * access to the window-change listener.
 */
package com.jalvazo.start.ui.live.listener;

import com.jalvazo.start.ui.user.model.User;


public interface OnLiveViewRegister {
    void hasFollowed();
    void callUser(User user);
    void switchLiveStatus(boolean hasStream);
    IWindowChangeListener getWindowChangeListener();
}
