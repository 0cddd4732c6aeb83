/*
 * The AbsListView counterpart of ImageAutoLoadScrollListener, for ListView and GridView. The
 * constructor used decides which one of three Glide targets is stored. Requests pause when the
 * list flings and resume when it comes to rest.
 */
package com.jalvazo.start.widget.recyclerview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;

/**
 * usage
 *
 * listView.setOnScrollListener(new ImageAutoLoadScrollListener2(instance of Activity / Fragment / Context));
 *
 */

public class ImageAutoLoadScrollListener2 implements AbsListView.OnScrollListener {

    private Activity mActivity;
    private Fragment mFragment;
    private Context mContext;

    /**
     * As in the RecyclerView listener, the constructor is chosen by static type, and only the
     * matching field is non-null.
     */
    public ImageAutoLoadScrollListener2(Activity context) {
        mActivity = context;
    }

    public ImageAutoLoadScrollListener2(Fragment context) {
        mFragment = context;
    }

    public ImageAutoLoadScrollListener2(Context context) {
        mContext = context;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only idle and fling are handled. SCROLL_STATE_TOUCH_SCROLL matches no case, so touching
        // the list during a fling leaves requests paused until it is idle.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Any exception inside the try is printed and dropped, so the callback does not
                // throw it.
                try {
                    if (mActivity != null) {
                        Glide.with(mActivity).resumeRequests();
                    }
                    if (mFragment != null) {
                        Glide.with(mFragment).resumeRequests();
                    }
                    if (mContext != null) {
                        Glide.with(mContext).resumeRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                try {
                    if (mActivity != null) {
                        Glide.with(mActivity).pauseRequests();
                    }
                    if (mFragment != null) {
                        Glide.with(mFragment).pauseRequests();
                    }
                    if (mContext != null) {
                        Glide.with(mContext).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
