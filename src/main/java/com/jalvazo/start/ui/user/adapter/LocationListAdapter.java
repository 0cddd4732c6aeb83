/*
 * Lists AMap places in a ListView, showing each place's title and its snippet below. A place is
 * added in one of two ways: a located city is appended as one entry built from the fix's
 * coordinates, city code and city name, or search result lists replace or extend the current ones.
 * When constructed with isFirstHide, the first row's description is hidden.
 */
package com.jalvazo.start.ui.user.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemLocationListBinding;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends BaseAdapter {

    private List<PoiItem> mPoiItemList = new ArrayList<>();
    private boolean mIsFirstHide;

    public LocationListAdapter(boolean isFirstHide) {
        this.mIsFirstHide = isFirstHide;
    }

    public void addLocationCity(AMapLocation aMapLocation) {
        LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // The city code becomes the item id and the city name its title; the snippet is null, so
        // this entry's description line shows nothing.
        PoiItem poiItem = new PoiItem(aMapLocation.getCityCode(),
                latLonPoint,
                aMapLocation.getCity(),
                null);
        mPoiItemList.add(poiItem);
        notifyDataSetChanged();
    }

    public void addList(boolean isClear, List<PoiItem> poiItemList) {
        // Clearing happens before the null check, so addList(true, null) empties the list.
        if (isClear) {
            mPoiItemList.clear();
        }
        if (poiItemList != null) {
            this.mPoiItemList.addAll(poiItemList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPoiItemList.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return mPoiItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLocationListBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.item_location_list, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemLocationListBinding) convertView.getTag();
        }
        PoiItem item = getItem(position);
        // Visibility is set on every bind rather than only on inflation, because a recycled row
        // that was first may later show another position.
        binding.tvDes.setVisibility(mIsFirstHide && position == 0 ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(item.getTitle());
        binding.tvDes.setText(item.getSnippet());
        return convertView;
    }
}
