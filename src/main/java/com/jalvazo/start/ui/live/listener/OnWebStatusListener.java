/*
 * Reports a web control code together with whether the web content is shown.
 */
package com.jalvazo.start.ui.live.listener;


public interface OnWebStatusListener {
    void onWebStatusChange(int controlCode, boolean isShow);
}
