/*
 * Declares one callback that receives a single string of data.
 */
package com.jalvazo.start.ui.live.listener;


public interface IEgretRuntimeInterface {
    void callback(String data);
}
