package com.jalvazo.start.widget.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalvazo.start.widget.verticalviewpager.transforms.ZoomOutTransformer;

/**
 * ViewPager turned on its side: pages follow one another downwards and are changed by swiping up
 * or down. Touches reach the ViewPager with x and y swapped, and ZoomOutTransformer moves each page
 * from its horizontal place to its vertical one.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new ZoomOutTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * For example on a 1000x2000 view, a touch at (100, 500) becomes (250, 200).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
