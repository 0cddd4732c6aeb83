package com.jalvazo.start.ui.live.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼对象（主播 / 嘉宾）选择列表，选中项高亮。
 */
public class GiftGuestAdapter extends BaseAdapter {

    private final OnGuestItemClickListener mListener;
    private final List<User> mUsers = new ArrayList<>();
    private User mSelectedUser;

    public GiftGuestAdapter(OnGuestItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<User> users) {
        mUsers.clear();
        if (users != null) {
            mUsers.addAll(users);
        }
    }

    public void setSelectedUser(User selectedUser) {
        mSelectedUser = selectedUser;
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public User getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(parent.getContext());
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) UIUtil.dip2px(parent.getContext(), 30)));
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
        }
        final User user = getItem(position);
        view.setText(user.getNickname());
        view.setTextColor(user.equals(mSelectedUser) ? parent.getResources().getColor(R.color.main_color) : Color.WHITE);
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onGuestItemClick(user);
            }
        });
        return view;
    }

    public interface OnGuestItemClickListener {
        void onGuestItemClick(User user);
    }
}
