/*
 * Looks up a service object by target name. Callers must cast the returned Object themselves.
 */
package com.jalvazo.start.ui.live.manager;

public interface ILiveService {

    Object getService(String targetName);
}
