package com.jalvazo.start.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvazo.start.widget.HomeMediaImageView;

/**
 * 直播封面: the cover of a live or booked show, filling its box like other media covers.
 */
public class LiveImageView extends HomeMediaImageView {

    public LiveImageView(Context context) {
        super(context);
    }

    public LiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
