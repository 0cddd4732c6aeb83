/*
 * Feeds a ListView with FansUserBean contacts, one row per entry, showing gender, nickname,
 * nobility role, avatar and, when enabled, an "ID:" line. setDataList replaces the contents and
 * addDataList appends, and both refresh the list. Rows reuse their data-binding object through the
 * view tag, so inflation happens only for new rows.
 */
package com.jalvazo.start.im.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemImContactListBinding;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter {
    private List<FansUserBean> mDataList;
    private Context mContext;
    /**
     * Fixed at construction and applied only when a row is inflated; because it never changes,
     * recycled rows stay consistent.
     */
    private boolean mShowUserId;

    public ContactListAdapter(Context context, boolean showUserId) {
        mDataList = new ArrayList<>();
        this.mContext = context;
        this.mShowUserId = showUserId;
    }

    /**
     * The given list must not be null, since ArrayList.addAll throws on null.
     */
    public void setDataList(List<FansUserBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<FansUserBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public FansUserBean getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow the order of the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemImContactListBinding itemBinding;
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_im_contact_list, parent, false);
            convertView = itemBinding.getRoot();
            if (!mShowUserId) {
                // Recycled rows inherit this hidden state from their first inflation.
                itemBinding.tvUserid.setVisibility(View.GONE);
            }
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (ItemImContactListBinding) convertView.getTag();
        }

        FansUserBean data = getItem(position);
        itemBinding.setIsMale(data.isMale());
        itemBinding.setNickname(data.getNickname());
        itemBinding.setNobilityRole(data.getNobilityRole());
        ImageLoadUtil.loadUserAvatar35(itemBinding.ivUserHead, data.getAvatarUrl());
        // An id of 1024 becomes "ID:1024"; the text is bound even when the line is hidden.
        itemBinding.setUserId("ID:" + data.getId());
        return convertView;
    }
}
