/*
 * A RecyclerView scroll listener that pauses Glide image requests while the list flings and
 * resumes them when scrolling stops or the user drags. Each constructor stores one target
 * (Activity, Fragment or Context) and leaves the other two null. Every handled state change calls
 * Glide.with on whichever target is set.
 */
package com.jalvazo.start.widget.recyclerview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * usage
 *
 * recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener(instance of Activity / Fragment / Context));
 *
 */

public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {

    private Activity mActivity;
    private Fragment mFragment;
    private Context mContext;

    /**
     * Overloads are picked by static type, so an Activity held in a Context variable goes to the
     * Context constructor.
     */
    public ImageAutoLoadScrollListener(Activity context) {
        mActivity = context;
    }

    public ImageAutoLoadScrollListener(Fragment context) {
        mFragment = context;
    }

    public ImageAutoLoadScrollListener(Context context) {
        mContext = context;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Any exception inside the try is printed and swallowed, so it does not propagate
                // out of the scroll callback.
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

            // Dragging also resumes loading, so images appear while the finger moves the list;
            // only settling after a fling pauses them.
            case RecyclerView.SCROLL_STATE_DRAGGING:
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

            // fling: pause image loading
            case RecyclerView.SCROLL_STATE_SETTLING:
                // Paused requests stay paused until a later idle or dragging state resumes them.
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
}
