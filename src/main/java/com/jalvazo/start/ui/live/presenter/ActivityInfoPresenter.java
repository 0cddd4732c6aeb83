/*
 * Shows up to three embedded web panels in a live view, keyed by web IDs 1, 7 and 8, and keeps
 * their web views in step with the host fragment. IDs 1 and 7 share one layout, and ID 8 sits
 * alone in a second one. setActivityInfoWeb creates a helper the first time an ID is shown and
 * destroys it when the ID is hidden. The lifecycle methods, the orientation handler and
 * onInjectWebData act only on helpers that currently exist. setLayout has to run before
 * setActivityInfoWeb or onScreenOrientationChanged, because both use the layouts without a null
 * check.
 */
package com.jalvazo.start.ui.live.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.LiveViewFragment;
import com.jalvazo.start.ui.live.LiveWebviewHelper;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.thinkdit.lib.util.UIUtil;

public class ActivityInfoPresenter {

    /**
     * Supplies the Activity used for new views and resources, the current orientation, and the
     * live and anchor ids given to each helper.
     */
    private LiveViewFragment mLiveViewFragment;

    /**
     * Holds the web views for IDs 1 and 7; mInfoLayout8 holds only the ID 8 web view.
     */
    private LinearLayout mInfoLayout;
    private LinearLayout mInfoLayout8;

    /**
     * The helpers for IDs 1, 7 and 8, in that order; a null field means that panel is not shown.
     */
    private LiveWebviewHelper mLiveWebviewHelper1;
    private LiveWebviewHelper mLiveWebviewHelper2;
    private LiveWebviewHelper mLiveWebviewHelper3;

    public ActivityInfoPresenter(LiveViewFragment fragment) {
        mLiveViewFragment = fragment;
    }

    public void setLayout(LinearLayout linearLayout, LinearLayout linearLayout8) {
        mInfoLayout = linearLayout;
        mInfoLayout8 = linearLayout8;
    }

    public void onResume() {
        if (mLiveWebviewHelper1 != null) {
            mLiveWebviewHelper1.onResume();
        }
        if (mLiveWebviewHelper2 != null) {
            mLiveWebviewHelper2.onResume();
        }
        if (mLiveWebviewHelper3 != null) {
            mLiveWebviewHelper3.onResume();
        }
    }

    public void onPause() {
        if (mLiveWebviewHelper1 != null) {
            mLiveWebviewHelper1.onPause();
        }
        if (mLiveWebviewHelper2 != null) {
            mLiveWebviewHelper2.onPause();
        }
        if (mLiveWebviewHelper3 != null) {
            mLiveWebviewHelper3.onPause();
        }
    }

    public void onDestroy() {
        if (mLiveWebviewHelper1 != null) {
            mLiveWebviewHelper1.onDestroy();
        }
        if (mLiveWebviewHelper2 != null) {
            mLiveWebviewHelper2.onDestroy();
        }
        if (mLiveWebviewHelper3 != null) {
            mLiveWebviewHelper3.onDestroy();
        }
    }

    /**
     * Clears every child of mInfoLayout but leaves mInfoLayout8 as it is, then resets each live
     * helper with its own web view and the fragment's new orientation.
     */
    public void onScreenOrientationChanged() {
        mInfoLayout.removeAllViews();
        if (mLiveWebviewHelper1 != null) {
            mLiveWebviewHelper1.reset(mLiveWebviewHelper1.getBridgetWebView(), mLiveViewFragment.isScreenLandscape());
        }
        if (mLiveWebviewHelper2 != null) {
            mLiveWebviewHelper2.reset(mLiveWebviewHelper2.getBridgetWebView(), mLiveViewFragment.isScreenLandscape());
        }
        if (mLiveWebviewHelper3 != null) {
            mLiveWebviewHelper3.reset(mLiveWebviewHelper3.getBridgetWebView(), mLiveViewFragment.isScreenLandscape());
        }
    }

    /**
     * Routes the JSON to the helper whose ID matches; a null webinfo, any other ID, or an ID whose
     * helper was never created drops the data.
     */
    public void onInjectWebData(WebInfo webinfo, String jsonStr) {
        if (webinfo != null) {
            if (webinfo.getWebID() == 1) {
                if (mLiveWebviewHelper1 != null) {
                    mLiveWebviewHelper1.injectDataToWeb(jsonStr);
                }
            } else if (webinfo.getWebID() == 7) {
                if (mLiveWebviewHelper2 != null) {
                    mLiveWebviewHelper2.injectDataToWeb(jsonStr);
                }
            } else if (webinfo.getWebID() == 8) {
                if (mLiveWebviewHelper3 != null) {
                    mLiveWebviewHelper3.injectDataToWeb(jsonStr);
                }
            }
        }
    }

    /**
     * For IDs 1 and 7, a show request reuses an existing helper and only loads the new URL, while
     * a hide request destroys the helper and nulls it so the next show builds a fresh one; any
     * other ID is ignored.
     */
    public void setActivityInfoWeb(int webID, String webUrl, boolean isShow) {
        if (webID == 1) {
            if (isShow) {
                if (mLiveWebviewHelper1 == null) {
                    mLiveWebviewHelper1 = addWebView(webID);
                }
                mLiveWebviewHelper1.loadUrl(webUrl);
                // Visibility is set on every show, but hiding ID 1 or 7 never sets mInfoLayout
                // back to GONE.
                mInfoLayout.setVisibility(View.VISIBLE);
            } else {
                if (mLiveWebviewHelper1 != null) {
                    removeWebView(mLiveWebviewHelper1);
                    mLiveWebviewHelper1 = null;
                }
            }
        } else if (webID == 7) {
            if (isShow) {
                if (mLiveWebviewHelper2 == null) {
                    mLiveWebviewHelper2 = addWebView(webID);
                }
                mLiveWebviewHelper2.loadUrl(webUrl);
                mInfoLayout.setVisibility(View.VISIBLE);
            } else {
                if (mLiveWebviewHelper2 != null) {
                    removeWebView(mLiveWebviewHelper2);
                    mLiveWebviewHelper2 = null;
                }
            }
        } else if (webID == 8) {
            if (isShow) {
                if (mLiveWebviewHelper3 == null) {
                    // ID 8 does not go through addWebView, so it gets no margin and no ordering
                    // logic and is simply added to its own layout.
                    mLiveWebviewHelper3 = getLiveWebviewHelper();
                    // Full width, with a fixed height taken from the live_activityinfo_height
                    // dimension resource.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLiveViewFragment.getActivity().getResources().getDimensionPixelSize(R.dimen.live_activityinfo_height));
                    mInfoLayout8.addView(mLiveWebviewHelper3.getBridgetWebView(), lp);
                    mInfoLayout8.setVisibility(View.VISIBLE);
                }
                mLiveWebviewHelper3.loadUrl(webUrl);
                mInfoLayout8.setVisibility(View.VISIBLE);
            } else {
                if (mLiveWebviewHelper3 != null) {
                    // The helper is paused before it is destroyed, and then the whole ID 8 layout
                    // is emptied and hidden.
                    mLiveWebviewHelper3.onPause();
                    mLiveWebviewHelper3.onDestroy();
                    mInfoLayout8.removeAllViews();
                    mInfoLayout8.setVisibility(View.GONE);
                    mLiveWebviewHelper3 = null;
                }
            }
        }
    }

    /**
     * Places a new web view in mInfoLayout so that ID 1 ends up above ID 7 with an 8dp gap,
     * whichever is shown first. If 7 comes first, it is appended with no margin; 1 then goes to
     * index 0 with an 8dp bottom margin. If 1 comes first, 7 is appended after it with an 8dp top
     * margin.
     */
    private LiveWebviewHelper addWebView(int webId) {
        LiveWebviewHelper liveWebviewHelper;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLiveViewFragment.getActivity().getResources().getDimensionPixelSize(R.dimen.live_activityinfo_height));
        // An index of -1 makes addView append the view at the end.
        int index = -1;
        // A margin is only needed when another panel is already present; the first panel gets no
        // margin at all.
        if (mInfoLayout.getChildCount() > 0) {
            if (webId == 7) {
                lp.topMargin = (int) UIUtil.dip2px(mLiveViewFragment.getActivity(), 8);
            } else {
                lp.bottomMargin = (int) UIUtil.dip2px(mLiveViewFragment.getActivity(), 8);
                index = 0;
            }
        }
        liveWebviewHelper = getLiveWebviewHelper();
        mInfoLayout.addView(liveWebviewHelper.getBridgetWebView(), index, lp);
        return liveWebviewHelper;
    }

    /**
     * Builds a new BridgeWebView on the fragment's Activity and wraps it in a helper set up for
     * the current orientation and the live room's ids.
     */
    private LiveWebviewHelper getLiveWebviewHelper() {
        BridgeWebView infoWebView = new BridgeWebView(mLiveViewFragment.getActivity());
        LiveWebviewHelper liveWebviewHelper = new LiveWebviewHelper(infoWebView, mLiveViewFragment.isScreenLandscape(), null, mLiveViewFragment.getLiveInfoManager().getLiveId(), mLiveViewFragment.getLiveInfoManager().getAnchorId());
        return liveWebviewHelper;
    }

    /**
     * Pauses and destroys the helper before detaching its web view from mInfoLayout.
     */
    private void removeWebView(LiveWebviewHelper liveWebviewHelper) {
        liveWebviewHelper.onPause();
        liveWebviewHelper.onDestroy();

        mInfoLayout.removeView(liveWebviewHelper.getBridgetWebView());
    }
}
