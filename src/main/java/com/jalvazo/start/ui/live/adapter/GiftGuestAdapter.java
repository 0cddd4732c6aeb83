/*
 * Lists gift recipients by nickname, highlights the one equal to mSelectedUser and passes taps to
 * the listener. Row building is inherited from SelectableTextAdapter.
 */
package com.jalvazo.start.ui.live.adapter;

import com.jalvazo.start.ui.user.model.User;

import java.util.List;

/**
 * 送礼对象（主播 / 嘉宾）选择列表，选中项高亮。
 */
public class GiftGuestAdapter extends SelectableTextAdapter<User> {

    private final OnGuestItemClickListener mListener;
    private User mSelectedUser;

    public GiftGuestAdapter(OnGuestItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Neither this nor setSelectedUser calls notifyDataSetChanged, so the caller must refresh the
     * list after changing either one.
     */
    public void setData(List<User> users) {
        mItems.clear();
        if (users != null) {
            mItems.addAll(users);
        }
    }

    public void setSelectedUser(User selectedUser) {
        mSelectedUser = selectedUser;
    }

    @Override
    protected CharSequence getText(User user) {
        return user.getNickname();
    }

    @Override
    protected boolean isSelected(User user) {
        // Compares with User.equals rather than identity; with no selection (null) no row is
        // highlighted.
        return user.equals(mSelectedUser);
    }

    @Override
    protected void onItemClick(User user) {
        if (mListener != null) {
            mListener.onGuestItemClick(user);
        }
    }

    public interface OnGuestItemClickListener {
        void onGuestItemClick(User user);
    }
}
