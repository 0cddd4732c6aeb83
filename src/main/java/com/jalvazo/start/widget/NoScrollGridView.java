package com.jalvazo.start.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvazo.start.util.MyGridView;

/**
 * GridView that shows all its rows and leaves scrolling to the page around it; the same as
 * util.MyGridView.
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
