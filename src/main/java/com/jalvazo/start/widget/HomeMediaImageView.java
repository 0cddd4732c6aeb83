package com.jalvazo.start.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 媒体封面: a cover picture that fills its box, cropped at the edges.
 */
public class HomeMediaImageView extends ImageView {

    public HomeMediaImageView(Context context) {
        this(context, null);
    }

    public HomeMediaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
