/*
 * Notifies when the input area is shown or hidden.
 */
package com.jalvazo.start.ui.live.listener;

public interface iInputInterface {
    void inputShow();
    void inputHide();
}
