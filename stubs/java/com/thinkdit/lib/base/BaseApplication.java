// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.lib.base;

import android.app.Application;

/**
 * Application base that keeps the running instance for static access. Subclasses hand it back
 * through getApplication().
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = getApplication();
    }

    protected abstract BaseApplication getApplication();

    /**
     * Null until the application's onCreate has run.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }
}
