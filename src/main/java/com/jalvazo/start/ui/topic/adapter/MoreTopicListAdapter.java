/*
 * Feeds topic rows into a ListView, binding each row's title and participant count from a
 * TopicInfo. setList copies the given list into the adapter's own, so later changes to the
 * caller's list reach the rows only through another setList call. getView reuses recycled rows by
 * keeping each row's binding in the view's tag.
 */
package com.jalvazo.start.ui.topic.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemMoretopicBinding;
import com.jalvazo.start.ui.topic.model.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class MoreTopicListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TopicInfo> mList = new ArrayList<>();

    public MoreTopicListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<TopicInfo> list) {
        // Clearing comes first, so a null list throws from addAll after the rows have already been
        // emptied.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public TopicInfo getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMoretopicBinding dataBinding;
        if (convertView == null) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_moretopic, parent, false);
            convertView = dataBinding.getRoot();
            // Storing the binding in the tag lets recycled rows skip inflation and lookup.
            convertView.setTag(dataBinding);
        } else {
            dataBinding = (ItemMoretopicBinding) convertView.getTag();
        }

        TopicInfo info = getItem(position);
        dataBinding.setTitle(info.getTopicName());
        dataBinding.setParticipants(info.getHotScore());

        // Applies the new values at once, so a recycled row never shows the previous topic's text
        // when it is returned.
        dataBinding.executePendingBindings();
        return convertView;
    }
}
