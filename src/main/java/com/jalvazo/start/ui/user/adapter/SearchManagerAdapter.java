/*
 * Shows the users found by a room-manager search, each row with a button that grants or revokes
 * manager status for that user. A click on a row's button stores that row's id in managerId and
 * asks a lazily created MyRoomManagerPresenter to add or remove the manager for the signed-in
 * user. The presenter answers through manager() or unmanager(), which update the matching rows,
 * recount the managers, report the count through ManagerCountCallback and redraw the list. Because
 * managerId is one shared field, a result is always applied to the id of the most recent click.
 */
package com.jalvazo.start.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutManagerListItemBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.user.model.MyRoomManagerBean;
import com.jalvazo.start.ui.user.presenter.MyRoomManagerPresenter;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索管理员后，搜索列表数据适配器
 */

public class SearchManagerAdapter extends BaseAdapter implements MyRoomManagerPresenter.MyRoomManagerDataListener, View.OnClickListener {
    private Context mContext;
    private List<FansUserBean> mDataList = new ArrayList<>();
    private MyRoomManagerPresenter mManagerPresenter;
    private LayoutManagerListItemBinding itemBinding;
    private boolean mShowUserId;                    //是否显示用户ID
    /**
     * Id of the user whose button was last clicked; manager() and unmanager() read it to know
     * which rows to update.
     */
    private String managerId;

    /**
     * Receives the number of managers in the list after each successful grant or revoke.
     */
    private ManagerCountCallback mManagerNumListener;

    public interface ManagerCountCallback {
        void onManagerCount(int count);
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show here; a null argument makes addAll throw.
     */
    public void setDataList(List<FansUserBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows instead of replacing them, for loading further result pages.
     */
    public void addDataList(List<FansUserBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public SearchManagerAdapter(Context mContext, boolean showUserId, ManagerCountCallback listener) {
        this.mContext = mContext;
        this.mShowUserId = showUserId;
        this.mManagerNumListener = listener;
    }

    /**
     * Created on first use with this adapter as its listener, so presenter results come back to
     * manager() and unmanager().
     */
    private MyRoomManagerPresenter getManagerPresenter() {
        if (mManagerPresenter == null) {
            mManagerPresenter = new MyRoomManagerPresenter(mContext, this);
        }
        return mManagerPresenter;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public FansUserBean getItem(int position) {
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansUserBean item = getItem(position);

        // A new row stores its binding in the view tag so that recycled rows can get it back
        // without inflating again.
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_manager_list_item, parent, false);
            convertView = itemBinding.getRoot();

            // mShowUserId is only set in the constructor, so hiding the id when a row is first
            // inflated also covers that row whenever it is reused.
            if (!mShowUserId) {
                itemBinding.tvUserid.setVisibility(View.GONE);
            }
            convertView.setTag(itemBinding);

            if (!UserInfoManager.getManager(mContext).getUserId().equals(item.getUserID())) {
                itemBinding.tvManager.setVisibility(View.GONE);
            }
        } else {
            itemBinding = (LayoutManagerListItemBinding) convertView.getTag();
        }

        // The selected state is set to the opposite of the manager flag on every bind, because a
        // recycled row may still carry the previous user's state.
        itemBinding.tvManager.setSelected(!item.isManager());

        itemBinding.setIsManager(item.isManager());
        itemBinding.setIsMale(item.isMale());
        itemBinding.setNickname(item.getNickname());
        itemBinding.setNobilityRole(item.getNobilityRole());

        ImageLoadUtil.loadUserAvatar35(itemBinding.ivUserHead, item.getAvatarUrl());
        itemBinding.setUserId("ID:" + item.getId());

        // Only rows for other users get the bean in the button's tag and the click listener;
        // onClick reads the tag to know whom to change.
        if (!UserInfoManager.getManager(mContext).getUserId().equals(item.getId())) {
            itemBinding.tvManager.setTag(item);
            itemBinding.tvManager.setOnClickListener(this);

            // A second check through isOneself also hides the button for the signed-in user.
            if (UserInfoManager.getManager(mContext).isOneself(item.getId())) {
                itemBinding.tvManager.setVisibility(View.GONE);
            } else {
                itemBinding.tvManager.setVisibility(View.VISIBLE);
            }
        } else {
            // The tag is cleared so that a reused row does not keep the previous user's bean.
            itemBinding.tvManager.setTag(null);
            itemBinding.tvManager.setVisibility(View.GONE);
        }
        return itemBinding.getRoot();
    }

    @Override
    public void onMyRoomManagerListener(MyRoomManagerBean bean) {

    }

    /**
     * Called by the presenter after a grant succeeds; marks the stored id as a manager and shows a
     * success toast.
     */
    @Override
    public void manager() {
        updateList(managerId, true);
        Toast.makeText(mContext, R.string.roommanager_manager_sucess_msg, 0).show();
    }

    @Override
    public void unmanager() {
        updateList(managerId, false);
        Toast.makeText(mContext, R.string.roommanager_unmanager_sucess_msg, 0).show();
    }

    @Override
    public void isManager(boolean isManager) {

    }

    @Override
    public void managerCount(int count) {

    }

    /**
     * An existing manager is revoked and anyone else is granted; both requests pass the signed-in
     * user's id together with the clicked user's id.
     */
    @Override
    public void onClick(View v) {
        FansUserBean item = (FansUserBean) v.getTag();
        managerId = item.getId();
        if (item.isManager()) {
            getManagerPresenter().unmanager(UserInfoManager.getManager(mContext).getUserId(), item.getId());
        } else {
            getManagerPresenter().manager(UserInfoManager.getManager(mContext).getUserId(), item.getId());
        }
    }

    /**
     * One pass sets the flag on every row whose id matches and counts the managers; for example,
     * with three rows of which one is a manager, granting a second gives a count of 2.
     */
    private void updateList(String managerId, boolean isManager) {
        int num = 0;
        for (FansUserBean bean : mDataList) {
            if (bean.getId().equals(managerId)) {
                bean.setManager(isManager);
            }
            if (bean.isManager()) num++;
        }
        mManagerNumListener.onManagerCount(num);
        notifyDataSetChanged();
    }

}
