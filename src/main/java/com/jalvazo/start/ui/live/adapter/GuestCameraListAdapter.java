/*
 * Lists the camera positions of a multi-camera room, binding avatar, nickname, a main-camera flag
 * and a watching flag for each row. The watching flag comes from comparing each row's user id with
 * mSelectedUserId, so setSelectedUserId moves the marker by refreshing the whole list. Callers can
 * also ask isLooking about a single position.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemLiveGuestCameraBinding;
import com.jalvazo.start.ui.live.model.GuestCameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多机位列表：头像、昵称，主机位标识，正在观看的机位标识。
 */
public class GuestCameraListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<GuestCameraInfo> mDataList = new ArrayList<>();
    /**
     * A null value here still matches any row whose user id is null, because TextUtils.equals
     * treats two nulls as equal.
     */
    private String mSelectedUserId;

    public GuestCameraListAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<GuestCameraInfo> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 正在观看的机位
     */
    public void setSelectedUserId(String userId) {
        mSelectedUserId = userId;
        notifyDataSetChanged();
    }

    /**
     * Indexes the list directly, so a position outside 0 to getCount()-1 throws.
     */
    public boolean isLooking(int position) {
        return TextUtils.equals(mSelectedUserId, getItem(position).getUserId());
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public GuestCameraInfo getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLiveGuestCameraBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_live_guest_camera, parent, false)
                : DataBindingUtil.<ItemLiveGuestCameraBinding>getBinding(convertView);
        GuestCameraInfo info = getItem(position);
        binding.setHeaderUrl(info.getAvatarUrl());
        binding.setNickname(info.getNickname());
        // Only type 1 sets the main-camera flag; every other value binds false.
        binding.setMainCamera(info.getType() == 1);
        binding.setLooking(isLooking(position));
        // Flushes the bindings now, so a recycled row does not show the previous camera's flags
        // for a frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
