/*
 * Builds a shake effect that rotates a view back and forth around its resting angle and hands the
 * caller an unstarted ObjectAnimator to start or combine.
 */
package com.jalvazo.start.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimationUtil {
    /**
     * @param strength 力度.
     * @param duration 持续时长.
     */
    public static ObjectAnimator getRotationShakeAnimator(View v, float strength, int duration) {
        // Keyframes at each tenth of the run swing between -3 and +3 times strength degrees and
        // settle back to 0; strength 2 gives ±6 degrees, held at -6 for the first two steps.
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0.0f, 0f),
                Keyframe.ofFloat(.1f, -3f * strength),
                Keyframe.ofFloat(.2f, -3f * strength),
                Keyframe.ofFloat(.3f, 3f * strength),
                Keyframe.ofFloat(.4f, -3f * strength),
                Keyframe.ofFloat(.5f, 3f * strength),
                Keyframe.ofFloat(.6f, -3f * strength),
                Keyframe.ofFloat(.7f, 3f * strength),
                Keyframe.ofFloat(.8f, -3f * strength),
                Keyframe.ofFloat(.9f, 3f * strength),
                Keyframe.ofFloat(1f, 0f));

        return ObjectAnimator.ofPropertyValuesHolder(v, pvhRotate).setDuration(duration);
    }
}
