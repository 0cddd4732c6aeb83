/*
 * Reports a mute result through a single boolean.
 */
package com.jalvazo.start.ui.live.listener;

public interface OnUserChatInfoCallback {
    void isMuted(boolean success);
}
