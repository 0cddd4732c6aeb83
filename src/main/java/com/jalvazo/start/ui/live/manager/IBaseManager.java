/*
 * Single hook telling a manager that its data is ready.
 */
package com.jalvazo.start.ui.live.manager;

public interface IBaseManager {
    void onDataReady();
}
