/*
 * Feeds a ListView with recent chat sessions from the NetEase IM SDK, one row per RecentContact.
 * Each row shows the other party's avatar, nickname and nobility role looked up through
 * RecentContactManager. It also shows the last message with sensitive words replaced, a formatted
 * time and an unread marker. setRecentContactList copies the given list but does not notify the
 * view, so the caller must refresh the list after calling it.
 */
package com.jalvazo.start.im.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemImRecentSessionListBinding;
import com.jalvazo.start.im.ImSendUser;
import com.jalvazo.start.im.RecentContactManager;
import com.jalvazo.start.im.nimkit.utils.TimeUtils;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.util.ImageLoadUtil;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class ContactSessionListAdapter extends BaseAdapter {
    /**
     * The adapter's own copy is never null; callers' lists are copied in, never kept.
     */
    private List<RecentContact> mRecentContactList = new ArrayList<>();
    private Context mContext;

    public ContactSessionListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null or empty argument leaves the adapter empty.
     */
    public void setRecentContactList(List<RecentContact> mRecentContactList) {
        this.mRecentContactList.clear();
        if (mRecentContactList != null && mRecentContactList.size() > 0) {
            this.mRecentContactList.addAll(mRecentContactList);
        }
    }

    @Override
    public int getCount() {
        return mRecentContactList == null ? 0 : mRecentContactList.size();
    }

    @Override
    public RecentContact getItem(int position) {
        // No bounds check here; positions are expected to come from the range given by getCount.
        return mRecentContactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemImRecentSessionListBinding itemBinding;
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_im_recent_session_list, parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (ItemImRecentSessionListBinding) convertView.getTag();
        }

        // Guards the list access; an out-of-range position returns the row without rebinding it.
        if (position < mRecentContactList.size()) {
            RecentContact contact = mRecentContactList.get(position);
            loadAvatarAndNickName(itemBinding, contact);
            // The last message is passed through SensitiveWordsManager before it is bound, so the
            // row never shows the raw content.
            itemBinding.setContent(SensitiveWordsManager.getManager().replaceSensitiveWord(contact.getContent()));

            itemBinding.setLastMessageTime(TimeUtils.getTimeShowString(contact.getTime(), true));
            // An unread count of 0 or below clears the marker; a count such as 3 sets it.
            itemBinding.setHasUnReadFlag(contact.getUnreadCount() <= 0 ? false : true);
        }
        return convertView;
    }

    /**
     * 加载会话对象的头像和昵称
     */
    private void loadAvatarAndNickName(ItemImRecentSessionListBinding itemBinding, RecentContact recent) {
        ImSendUser sendUser = RecentContactManager.getInstance(mContext).getSendUser(recent);
        // When no sender is found, avatar, name and role are not set, so a recycled row keeps the
        // values it showed before.
        if (sendUser != null) {
            ImageLoadUtil.loadUserAvatar80(itemBinding.ivImHead, sendUser.getAvatarUrl());
            itemBinding.setUserName(sendUser.getNickname());
            itemBinding.setNobilityRole(sendUser.getNobilityRole());
        }
    }
}
