/*
 * Lists points of interest around the user's location so one can be picked and shared. The host
 * supplies a location fix through setLocationResult. That adds the city entry to the adapter,
 * builds an AMap POI query bounded around the fix and requests the first page. Scrolling to the
 * end calls onLoadMore for the next page. Results arrive asynchronously in onPoiSearched, which
 * appends them and tells the load-more helper whether more pages remain. Tapping a row returns
 * that PoiItem through ShareLocationActivity.callResult.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * 位置选择界面
 */
public class LocationListFragment extends BaseFragment implements ListviewLoadMoreHelper.ILoadMoreListListener, PoiSearch.OnPoiSearchListener {
    private FragmentLocationListBinding mFragmentBinding;
    private PromptHelper mPromptHelper;
    private LocationListAdapter mLocationListAdapter;
    private ListviewLoadMoreHelper mLoadMoreHelper;

    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    private AMapLocation mAMapLocation;
    private int mPageSize = 20;
    /**
     * Page number, starting at 1, sent with the next request; it advances only after a non-empty
     * page.
     */
    private int mPage = 1;
    private static final String TAG = "zhu";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_list, container, false);
        mPromptHelper = new PromptHelper(mFragmentBinding.getRoot());
        mLocationListAdapter = new LocationListAdapter(true);
        mFragmentBinding.list.setAdapter(mLocationListAdapter);
        mLoadMoreHelper = new ListviewLoadMoreHelper(mFragmentBinding.list, this);
        mFragmentBinding.list.setOnItemClickListener((parent, view, position, id) -> {
            PoiItem poiItem = mLocationListAdapter.getItem(position);
            ShareLocationActivity.callResult(getActivity(), poiItem);
        });
        return mFragmentBinding.getRoot();
    }

    public void setLocationResult(AMapLocation aMapLocation) {
        // A null fix shows an empty-state prompt instead and starts no search.
        if (aMapLocation != null) {
            mAMapLocation = aMapLocation;
            mPromptHelper.hidePrompt();
            mLocationListAdapter.addLocationCity(mAMapLocation);
            initPoiSearch();
            startSearch();
        } else {  // 无法获取地理位置
            mPromptHelper.showPrompt(R.drawable.empty_no_fo, R.string.trailer_location_disable);
        }
    }

    @Override
    public void onLoadMore() {
        startSearch();
    }

    private void initPoiSearch() {
        L.d(TAG, "CityCode " + mAMapLocation.getCityCode());
        // Uses an empty keyword with a fixed set of type codes, limited to the code of the located
        // city. The page size is set so that a full page can be recognised in onPoiSearched.
        mQuery = new PoiSearch.Query("", "050000|060000|070000|080000|090000|100000|110000|120000|130000|140000|150000|160000|170000", mAMapLocation.getCityCode());
        mQuery.setPageSize(mPageSize);
        mPoiSearch = new PoiSearch(getActivity(), mQuery);
        mPoiSearch.setOnPoiSearchListener(this);
        // Bounds the results to a circle centred on the fix with radius 30 * 1000 = 30000.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()), 30 * 1000));      // 设置搜索周边的范围
    }

    private void startSearch() {
        // Relies on initPoiSearch having built mQuery and mPoiSearch. The page number is set on
        // the shared query before each asynchronous call.
        mQuery.setPageNum(mPage);
        mPoiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        if (resultCode == 1000) {      // 搜索成功
            boolean hasNext = false;
            // Results whose query is not the current mQuery are ignored, so responses to a
            // replaced query do not mix into the list.
            if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(mQuery)) {
                List<PoiItem> poiItems = poiResult.getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    mLocationListAdapter.addList(false, poiItems);
                    // Only a full page suggests more may follow. With a page size of 20, 20
                    // results give hasNext true and page 2 next, while 13 results end loading.
                    if (poiItems.size() == mPageSize) {
                        hasNext = true;
                    }
                    mPage++;
                }
            }
            mLoadMoreHelper.onLoadCompleted(hasNext);
        } else {
            // Any other result code marks the load as failed and leaves mPage unchanged, so the
            // next load asks for the same page again.
            mLoadMoreHelper.onLoadError();
            L.e(TAG, "onPoiSearched error " + resultCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }


}
