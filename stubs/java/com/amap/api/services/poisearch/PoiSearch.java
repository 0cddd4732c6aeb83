// Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch). The search is AMap's cloud
// service, which this build cannot reach: searchPOIAsyn answers on the main thread with the success
// code and a result holding no items.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    /** AMap's code for a search that succeeded. */
    private static final int CODE_SUCCESS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    /**
     * The context is dropped.
     */
    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    /**
     * The bound, category, city and paging are ignored, and onPoiItemSearched is never called;
     * AMap's search applies all of them.
     */
    public void searchPOIAsyn() {
        final Query query = mQuery;
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onPoiSearched(new PoiResult(query, new ArrayList<PoiItem>()), CODE_SUCCESS);
            }
        });
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
