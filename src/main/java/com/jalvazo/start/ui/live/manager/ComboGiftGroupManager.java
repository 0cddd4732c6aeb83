/*
 * Merges repeated sends of the same gift id into one ComboGiftGroup by adding up their counts.
 * Each add stamps the group with the current time and sweeps out groups idle longer than TIME_OUT.
 * It then restarts one delayed sweep on the main looper, so stale groups are still removed after
 * the last add. All state lives in the list and handler, and onDestroy releases both.
 */
package com.jalvazo.start.ui.live.manager;

import android.content.Context;
import android.os.Handler;

import com.jalvazo.start.ui.live.model.ComboGiftGroup;

import java.util.ArrayList;
import java.util.List;

public class ComboGiftGroupManager {
    /**
     * Idle limit in milliseconds, 151000 ms, about 151 seconds. A group whose last add is older
     * than this is dropped.
     */
    private final int TIME_OUT = 151000;
    private List<ComboGiftGroup> mComboGiftGroups;
    private Handler mHandler;
    /**
     * Uses the time at which the sweep runs, not the time it was scheduled.
     */
    private Runnable mRunnable = () -> clearDeadComboGroup(System.currentTimeMillis());

    /**
     * The handler uses the context's main looper, so the delayed sweep runs on the main thread.
     */
    public ComboGiftGroupManager(Context context) {
        mComboGiftGroups = new ArrayList<>();
        mHandler = new Handler(context.getMainLooper());
    }

    /**
     * After this call both fields are null, so addComboGiftGroup must not be called again on this
     * instance.
     */
    public void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        mHandler = null;
        mComboGiftGroups.clear();
        mComboGiftGroups = null;
    }

    /**
     * Matches are gathered into a separate list first, because removing from mComboGiftGroups
     * inside the for-each would throw ConcurrentModificationException.
     */
    private void clearDeadComboGroup(long timeStamp) {
        List<ComboGiftGroup> waitRemove = new ArrayList<>();
        for (ComboGiftGroup comboGiftGroup : mComboGiftGroups) {
            // Strictly greater: with a stamp of 1000, a sweep at 152000 keeps the group (151000 ms
            // old) and a sweep at 152001 removes it.
            if (timeStamp - comboGiftGroup.getTimeStamp() > TIME_OUT) {
                waitRemove.add(comboGiftGroup);
            }
        }
        mComboGiftGroups.removeAll(waitRemove);
    }

    /**
     * Linear search by id that returns the first match, or null if none. Ids are unique in the
     * list because add reuses an existing group.
     */
    private ComboGiftGroup getComboGiftGroup(int id) {
        for (ComboGiftGroup giftGroup : mComboGiftGroups) {
            if (giftGroup.getId() == id) {
                return giftGroup;
            }
        }
        return null;
    }

    /**
     * A single send counts as one.
     */
    public ComboGiftGroup addComboGiftGroup(int id) {
        return addComboGiftGroup(id, 1);
    }

    public ComboGiftGroup addComboGiftGroup(int id, int num) {
        ComboGiftGroup group = getComboGiftGroup(id);
        // A new id starts a group from num. An existing id adds num to its running total; for
        // example, a group at 3 plus num 2 is set to 5.
        if (null == group) {
            group = new ComboGiftGroup(id, num);
            mComboGiftGroups.add(group);
        } else {
            num += group.getLastComboNum();
            group.setLastComboNum(num);
        }
        // The same timestamp is used for the group's stamp and the sweep, so the group just
        // touched is never removed here.
        long time = System.currentTimeMillis();
        group.setTimeStamp(time);
        clearDeadComboGroup(time);
        // Removing before posting keeps at most one pending sweep. Each add pushes the next sweep
        // back to TIME_OUT after the latest add.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, TIME_OUT);
        return group;
    }
}
