/*
 * Reports a window change as a small-or-not flag and an integer window type.
 */
package com.jalvazo.start.ui.live.listener;


public interface IWindowChangeListener {
    void onWindowChange(boolean isSmall, int windowType);
}
