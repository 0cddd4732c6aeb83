/*
 * Sends analytics events and page-view timing to the TCAgent SDK, all behind one global on/off
 * switch. The int overloads of reportEvent look up string resource ids through the stored
 * application context and then delegate to the String overloads. Only the String overloads and
 * reportPageEvent call TCAgent, and each checks IS_OPEN first. getManager creates the single
 * instance on its first call.
 */
package com.jalvazo.start.manager;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class StatManager {

    /**
     * Public and mutable, and read on every call, so setting it to false stops all reporting from
     * that moment on.
     */
    public static boolean IS_OPEN = true;

    private static StatManager sStatManager;

    public static StatManager getManager(Context context) {
        if (sStatManager == null) {
            // Stores the application context so the caller's Activity is not kept alive.
            sStatManager = new StatManager(context.getApplicationContext());
        }
        return sStatManager;
    }


    private Context mContext;

    private StatManager(Context context) {
        mContext = context;
    }

    public void reportEvent(int eventId) {
        // eventId is a string resource id; the platform's getString throws if the id does not
        // exist.
        reportEvent(mContext.getString(eventId));
    }

    public void reportEvent(int eventId, int eventLabel) {
        reportEvent(mContext.getString(eventId), mContext.getString(eventLabel));
    }

    public void reportEvent(int eventId, int eventLabel, Map kv) {
        reportEvent(mContext.getString(eventId), mContext.getString(eventLabel), kv);
    }

    /**
     * Mixed form: only the id is looked up in resources, and the label is sent as given.
     */
    public void reportEvent(int eventId, String eventLabel, Map kv) {
        reportEvent(mContext.getString(eventId), eventLabel, kv);
    }

    public void reportEvent(String eventId) {
        if (IS_OPEN) {
            TCAgent.onEvent(mContext, eventId);
        }
    }

    public void reportEvent(String eventId, String eventLabel) {
        if (IS_OPEN) {
            TCAgent.onEvent(mContext, eventId, eventLabel);
        }
    }

    public void reportEvent(String eventId, String eventLabel, Map kv) {
        if (IS_OPEN) {
            TCAgent.onEvent(mContext, eventId, eventLabel, kv);
        }
    }

    /**
     * Uses the context passed in, not the stored one; start and end calls for a page should use
     * the same pageName.
     */
    public void reportPageEvent(Context context, String pageName, boolean isStart) {
        if (IS_OPEN) {
            if (isStart) {
                TCAgent.onPageStart(context, pageName);
            } else {
                TCAgent.onPageEnd(context, pageName);
            }
        }
    }

}
