/*
 * Shows the recent chat sessions that RecentContactManager lists as unfollowed. Tapping a row
 * opens a ChatFragment, and a long-press context menu deletes the contact. The fragment registers
 * as a manager callback in onCreateView and unregisters in onDestroyView, so list refreshes reach
 * it only while its view exists. The last tapped contact is remembered so that refresh can request
 * that sender's info again.
 */
package com.jalvazo.start.im.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentUnFollowedChatBinding;
import com.jalvazo.start.im.RecentContactManager;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.adapter.ContactSessionListAdapter;
import com.jalvazo.start.ui.base.presenter.TitlePresenter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class UnFollowChatFragment extends IMBaseFragment implements RecentContactManager.RecentContactCallBack{
    private ContactSessionListAdapter mListAdapter;
    private FragmentUnFollowedChatBinding mFragmentBinding;
    private RecentContactManager mRecentContactManager;
    /**
     * Last contact opened from the list. It stays null until the first tap, and while it is null
     * refresh does nothing.
     */
    private RecentContact mClickedContact;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_un_followed_chat, container, false);
        // The title bar's back button goes through onBackPressed, so it leaves the same way,
        // through SwitchFramentManager.
        new TitlePresenter(mFragmentBinding.getRoot().findViewById(R.id.rl_title), true, v -> onBackPressed());

        mRecentContactManager = RecentContactManager.getInstance(getActivity());
        // This is paired with removeCallback in onDestroyView, which ties manager callbacks to the
        // lifetime of this view.
        mRecentContactManager.addCallback(this);

        initListView();
        Log.d(TAG,"onCreateView: " );
        return attachToSwipeBack(mFragmentBinding.getRoot(), getActivity(), this);
    }

    private void initListView() {
        mListAdapter = new ContactSessionListAdapter(getActivity());
        // Seeds the adapter with the manager's current unfollowed list. Later changes arrive
        // through refreshRecentContactList.
        mListAdapter.setRecentContactList(mRecentContactManager.getUnFollowedContactList());
        mFragmentBinding.lvUnFollowedContact.setAdapter(mListAdapter);
        // Registering the fragment makes its onCreateContextMenu build the delete item when a row
        // is long-pressed.
        mFragmentBinding.lvUnFollowedContact.setOnCreateContextMenuListener(this);
        mFragmentBinding.lvUnFollowedContact.setOnItemClickListener((parent, view, position, id) -> {
            RecentContact recent = (RecentContact) parent.getAdapter().getItem(position);
            mClickedContact = recent;
            ChatFragment chatFragment = ChatFragment.newInstance(mRecentContactManager.getSendUser(recent));
            SwitchFramentManager.getInstance(getActivity()).switchNextFragment(chatFragment);
        });
    }

    @Override
    public void onDestroyView() {
        mRecentContactManager.removeCallback(this);
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        if(mClickedContact != null) {
            // Posted on the root view and run 500 ms later, it asks the manager for the sender
            // info of the last opened contact.
            mFragmentBinding.getRoot().postDelayed(() -> mRecentContactManager.doRequestSendersInfo(mClickedContact.getContactId()), 500);
        }
    }

    @Override
    public void refreshRecentContactList(List<RecentContact> followedRecents, List<RecentContact> unfollowRecents, RecentContact currentSender) {
        // Only the unfollowed list is used. The followed list and the current sender are ignored.
        refreshList(unfollowRecents);
    }

    @Override
    public void refreshRecentContactError(int errorCode) {
    }

    private void refreshList(List<RecentContact> unfollowRecents) {
        mListAdapter.setRecentContactList(unfollowRecents);
        // Without this notify the ListView would keep drawing the old rows.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1000 is the value onContextItemSelected matches.
        menu.add(Menu.FIRST, 1000, Menu.NONE, getActivity().getString(R.string.im_delete_contact));
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu was registered on a ListView, so the menu info is an AdapterContextMenuInfo
        // whose position indexes the adapter.
        AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1000:
                RecentContact selectedContact = mListAdapter.getItem(adapterMenuInfo.position);
                // The row is not removed here. The adapter only changes when refreshList receives
                // a new list.
                mRecentContactManager.deleteRecentContact(selectedContact);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled once SwitchFramentManager has been
        // asked to go back.
        SwitchFramentManager.getInstance(getActivity()).backPreviousFragment(this);
        return true;
    }
}
