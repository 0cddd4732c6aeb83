/*
 * Page transformer that enlarges the centered page and shrinks and fades its neighbors as they
 * slide away. The position is clamped to [-1, 1] and turned into a closeness value, which drives
 * both the scale about the view center and the alpha.
 */
package com.jalvazo.start.widget;

import android.os.Build;
import android.view.View;

public class CenterScalePageTransformer extends BasePageTransformer {

    private final static float MAX_SCALE = 1.4f;
    private final static float MIN_SCALE = 1.0f;


    @Override
    public void transformPage(View view, float position) {
        float scaleFactor = MIN_SCALE;
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // tempScale is 1 at position 0 and falls linearly to 0 at either -1 or 1.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        // Example: position 0.5 gives tempScale 0.5, scale 1.0 + 0.5 * 0.4 = 1.2 and alpha 1 - 0.5
        // * 0.4 = 0.8; at ±1 the scale is 1.0 and alpha 0.6, and the centered page is 1.4 and
        // fully opaque.
        scaleFactor = MIN_SCALE + tempScale * (MAX_SCALE - MIN_SCALE);
        float alphaFactor = 1.0f - (1.0f - tempScale) * (MAX_SCALE - MIN_SCALE);

        float horizontalMargin = view.getWidth() / 2.0f;
        float verticalMargin = view.getHeight() / 2.0f;

        view.setPivotX(horizontalMargin);
        view.setPivotY(verticalMargin);
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setAlpha(alphaFactor);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view.getParent().requestLayout();
        }
    }

}
