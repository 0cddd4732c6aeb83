/*
 * Page transformer that shrinks and fades pages as they leave the center, using one factor for
 * both scale and alpha.
 */
package com.jalvazo.start.widget;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class MyTransformation implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.4f;
    public static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        float scaleFactor = MIN_SCALE;
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // Example: position 0.5 gives 0.4 + 0.5 * 0.6 = 0.7 for scale and alpha; centered pages
        // get 1.0 and pages one step away 0.4.
        float tempScale = position < 0 ? 1 + position : 1 - position;
        scaleFactor = MIN_SCALE + tempScale * (MAX_SCALE - MIN_SCALE);

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setAlpha(scaleFactor);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view.getParent().requestLayout();
        }
    }
}
