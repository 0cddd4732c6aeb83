/*
 * Auto-advancing pager that posts itself as a Runnable every six seconds; while runing is set,
 * each tick moves to the next page with animation and schedules the next tick. Touch only pauses
 * the advance, and stop() ends the loop because the next tick no longer reposts.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HeadViewPager extends ViewPager implements Runnable {

    private boolean runing=false;

    private static final int POST_DELAYED_TIME = 6000;

    /**
     * True between press and release, so a page is never flipped under the user's finger.
     */
    private boolean touching;

    public HeadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // runing is still false here, so this first tick neither advances nor reposts. Only
        // start() begins the loop, and it replaces a pending tick so one loop runs.
        postDelayed(this, POST_DELAYED_TIME);
    }

    public void run() {
        if(runing) {
            if (getAdapter() != null && getAdapter().getCount() > 1 && !touching) {
                // Wraps to the first page: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                int currentPage = (getCurrentItem() + 1) % getAdapter().getCount();
                setCurrentItem(currentPage, true);
            }
            postDelayed(this, POST_DELAYED_TIME);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){

            touching = true;

        }else if(ev.getAction()==MotionEvent.ACTION_UP||ev.getAction()==MotionEvent.ACTION_CANCEL){

            touching = false;
        }
        return super.onTouchEvent(ev);
    }

    public void stop(){
        runing = false;
    }
    public void start(){
        runing = true;
        removeCallbacks(this);
        postDelayed(this, POST_DELAYED_TIME);
    }
}
