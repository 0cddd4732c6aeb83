package com.jalvazo.start.host;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The host's animation clock, as on a phone: time passes while the app runs. The host's looper
 * clock stands still while it runs the tasks that are due, so a scroll that posts its next step at
 * once (the pull-to-refresh frame's) never came to its end. Each reading is now a millisecond past
 * the one before it, and never behind the looper's clock.
 */
@Implements(AnimationUtils.class)
public class ShadowAnimationClock {

    private static long last;

    @Implementation
    protected static long currentAnimationTimeMillis() {
        last = Math.max(SystemClock.uptimeMillis(), last + 1);
        return last;
    }

    @Resetter
    public static void reset() {
        last = 0;
    }
}
