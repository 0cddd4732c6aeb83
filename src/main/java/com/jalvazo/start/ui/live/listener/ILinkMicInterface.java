/*
 * Declares the link-mic component's operations: show a dialog, handle a server stop with a code,
 * refresh the linked users and view, and tear down.
 */
package com.jalvazo.start.ui.live.listener;

import com.jalvazo.start.ui.user.model.User;

import java.util.List;


public interface ILinkMicInterface {
    void showDialog();

    void notifySeverStopLinkMic(String code);

    void refreshLinkMicUsers(List<User> users);

    void refreshViewWhenLinkMicStart();

    void onDestroy();

}
