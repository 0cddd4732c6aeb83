/*
 * Lets the user pick a place and returns it as this activity's result. A list of nearby places is
 * shown first; the search icon swaps the title bar for a search bar and pushes a keyword-search
 * list onto the fragment back stack. When that stack empties again, through back or cancel, the
 * title bar returns and the keyboard closes. A location manager runs from onCreate to onDestroy;
 * each fix is cached and passed to both lists, so a search list opened later starts with the
 * latest point. Tapping a place in either list ends the screen through callResult.
 */
package com.jalvazo.start.ui.user;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityShareLocationBinding;
import com.jalvazo.start.manager.StarTLocationManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.thinkdit.lib.util.StringUtil;

public class ShareLocationActivity extends BaseActivity implements StarTLocationManager.OnLocationCallback {
    /**
     * Extra key under which callResult stores the chosen PoiItem.
     */
    public static final String ARG_POI = "POI";
    private static final String TAG_LOCATION_LIST = "location_list";
    private static final String TAG_SEARCH_POI_LIST = "search_poi_list";
    private ActivityShareLocationBinding mActivityBinding;
    private LocationListFragment mLocationListFragment;
    private SearchPoiListFragment mSearchPoiListFragment;
    //定位
    private StarTLocationManager mStarTLocationManager;
    private AMapLocation mAMapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_location);
        initToolBarWithRightMenu(getResources().getDrawable(R.drawable.ic_search), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch();
            }
        });
        // Runs before the location manager starts, so mLocationListFragment is already assigned
        // when location callbacks arrive.
        addLocationList();
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of zero means the search list has been removed, so the normal title bar
                // is restored.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    mActivityBinding.rlTitle.getRoot().setVisibility(View.VISIBLE);
                    mActivityBinding.llSearchLocation.setVisibility(View.GONE);
                    hideSoftInput();
                }
            }
        });
        mActivityBinding.btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Popping the back stack removes the search list, and the back stack listener then
                // restores the title bar.
                getFragmentManager().popBackStackImmediate();
            }
        });
        mActivityBinding.etSearchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts any of these IME actions or an Enter key press; only these cases count
                // as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    startSearch();
                    handled = true;
                }
                return handled;
            }
        });
        mStarTLocationManager = new StarTLocationManager(this, this);
        mStarTLocationManager.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStarTLocationManager.stop();
    }

    private void startSearch() {
        String startIp = mActivityBinding.etSearchtext.getText().toString();
        // Blank text, or no search list on screen, starts nothing.
        if (mSearchPoiListFragment != null && !StringUtil.isNullorEmpty(startIp)) {
            mSearchPoiListFragment.startSearch(startIp);
        }
    }

    private void showSearch() {
        mActivityBinding.rlTitle.getRoot().setVisibility(View.GONE);
        mActivityBinding.llSearchLocation.setVisibility(View.VISIBLE);
        addSearch();
    }


    private void addLocationList() {
        FragmentManager fragmentManager = getFragmentManager();
        // When the activity is recreated, both fragments are found again by tag instead of being
        // added twice; the search list may be absent, leaving its field null.
        mLocationListFragment = (LocationListFragment) fragmentManager.findFragmentByTag(TAG_LOCATION_LIST);
        if (mLocationListFragment != null) {
            mSearchPoiListFragment = (SearchPoiListFragment) fragmentManager.findFragmentByTag(TAG_SEARCH_POI_LIST);
            return;
        }
        mLocationListFragment = new LocationListFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content, mLocationListFragment, TAG_LOCATION_LIST);
        transaction.commit();
    }

    private void addSearch() {
        mSearchPoiListFragment = new SearchPoiListFragment();
        // Gives the new list the cached fix, which is null before the first location result; later
        // fixes still reach it through onLocationResult.
        mSearchPoiListFragment.setLocationResult(mAMapLocation);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.content, mSearchPoiListFragment, TAG_SEARCH_POI_LIST);
        // Putting the list on the back stack lets back or cancel remove it, which is what restores
        // the title bar.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivityBinding.etSearchtext.getWindowToken(), InputMethodManager.SHOW_FORCED);
    }

    /**
     * Static so a fragment can end its host activity with RESULT_OK and the chosen place under
     * ARG_POI.
     */
    public static void callResult(Activity activity, PoiItem poiItem) {
        Intent intent = new Intent();
        intent.putExtra(ARG_POI, poiItem);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    // 定位回调
    @Override
    public void onLocationResult(AMapLocation aMapLocation) {
        // A null fix is handled the same way as a location error.
        if (aMapLocation != null) {
            mAMapLocation = aMapLocation;
            mLocationListFragment.setLocationResult(aMapLocation);
            if (mSearchPoiListFragment != null) {
                mSearchPoiListFragment.setLocationResult(aMapLocation);
            }
        } else {
            onLocationError();
        }
    }

    @Override
    public void onLocationError() {
        // Only the nearby list hears about the error; the search list keeps any location it
        // already had.
        mLocationListFragment.setLocationResult(null);
    }
}
