/*
 * Lists places that match a typed keyword and returns the tapped one to the host activity. The
 * host stores a location with setLocationResult and then calls startSearch(key), which builds a
 * fresh query (city code and a 20000 search radius around the stored point when one exists) and
 * requests page 1 asynchronously. Results come back through onPoiSearched, which fills the
 * adapter, advances mPage and tells the load-more helper whether another page exists. Scrolling to
 * the end calls onLoadMore, which requests mPage with the same query.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLocationListBinding;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.user.adapter.LocationListAdapter;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.L;

import java.util.List;

public class SearchPoiListFragment extends BaseFragment implements ListviewLoadMoreHelper.ILoadMoreListListener, PoiSearch.OnPoiSearchListener {

    private static final String TAG = "zhu";
    private FragmentLocationListBinding mFragmentBinding;
    private LocationListAdapter mLocationListAdapter;
    private ListviewLoadMoreHelper mLoadMoreHelper;
    private PromptHelper mPromptHelper;
    private AMapLocation mAMapLocation;
    //搜索
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    /**
     * Used both as the requested page size and as the test for a full page, so a page holding
     * fewer items ends paging.
     */
    private int mPageSize = 20;
    /**
     * 1-based number of the next page to request; reset to 1 for each new keyword and raised only
     * after a non-empty page arrives.
     */
    private int mPage = 1;

    public SearchPoiListFragment() {
        super();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_list, container, false);
        mPromptHelper = new PromptHelper(mFragmentBinding.getRoot());
        mLocationListAdapter = new LocationListAdapter(false);
        mFragmentBinding.list.setAdapter(mLocationListAdapter);
        mLoadMoreHelper = new ListviewLoadMoreHelper(mFragmentBinding.list, this);
        mFragmentBinding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Handing the item to callResult sets it as the host's result and finishes the
                // host, so the picker closes on the first tap.
                PoiItem poiItem = mLocationListAdapter.getItem(i);
                ShareLocationActivity.callResult(getActivity(), poiItem);
            }
        });
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onLoadMore() {
        startSearch();
    }

    public void startSearch(String key) {
        initPoiSearch(key);
        startSearch();
    }

    /**
     * Only stored here; it takes effect at the next initPoiSearch, so a search already built keeps
     * its old city code and bound.
     */
    public void setLocationResult(AMapLocation aMapLocation) {
        mAMapLocation = aMapLocation;
    }

    private void initPoiSearch(String key) {
        //第二个参数是查询类别,第三个参数表示城市区号或者城市名
        String cityCode = null;
        if (mAMapLocation != null) {
            cityCode = mAMapLocation.getCityCode();
        }
        L.d(TAG, "CityCode " + cityCode);
        mQuery = new PoiSearch.Query(key, "050000|060000|070000|080000|090000|100000|110000|120000|130000|140000|150000|160000|170000", cityCode);
        mQuery.setPageSize(mPageSize);
        // The PoiSearch object and its listener are created once and reused; later keywords only
        // swap in a new query via setQuery.
        if (mPoiSearch == null) {
            mPoiSearch = new PoiSearch(getActivity(), mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
        }
        if (mAMapLocation != null) {
            mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()), 20000));
        }
        mPoiSearch.setQuery(mQuery);
        // A new keyword always restarts paging, so the next result is treated as page 1 and
        // replaces the list.
        mPage = 1;
    }

    private void startSearch() {
        mQuery.setPageNum(mPage);
        mPoiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 is the success code of the search
        if (i == 1000) {
            if(mPage == 1) {
                // Page 1 empties the list before the result is checked, so an empty or stale first
                // page still leaves the list blank.
                mLocationListAdapter.addList(true, null);
            }
            boolean hasNext = false;
            if (poiResult != null && poiResult.getQuery() != null) {
                // A result whose query is not the current mQuery, such as one from an older
                // keyword, is ignored apart from the clearing above.
                if (poiResult.getQuery().equals(mQuery)) {
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        mLocationListAdapter.addList(mPage == 1 ? true : false, poiItems);
                        // Example: 20 items gives hasNext true and mPage 2; 13 items gives hasNext
                        // false, though mPage still advances.
                        if (poiItems.size() == mPageSize) {
                            hasNext = true;
                        }
                        mPage++;
                    }
                }
            }
            mLoadMoreHelper.onLoadCompleted(hasNext);
            // The empty prompt depends on the adapter's total count after this update, not on the
            // size of this page.
            if (mLocationListAdapter.getCount() <= 0) {
                mPromptHelper.showPrompt(-1, R.string.trailer_location_search_null);
            } else {
                mPromptHelper.hidePrompt();
            }
        } else {
            // On failure mPage and the list stay unchanged, so the next load-more asks for the
            // same page again.
            mLoadMoreHelper.onLoadError();
            L.e(TAG, "onPoiSearched error " + i);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
