/*
 * Shows the instant-messaging screen listing recent conversations, with a list header holding
 * search, system-message and comment entries, an optional shortcut to chat with a live-room host,
 * and an entry for chats with unfollowed users. RecentContactManager supplies the contact lists:
 * the fragment registers as its callback and observer while its view exists, first renders the
 * manager's cached lists, then asks it to fetch, and redraws in refreshRecentContactList whenever
 * the manager reports. Taps on conversations, header entries and the host shortcut push further
 * fragments through SwitchFramentManager. The id of the last chat opened is kept so that refresh()
 * can later ask the manager to reload that sender's info.
 */
package com.jalvazo.start.im.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentRecentChatBinding;
import com.jalvazo.start.databinding.ItemImRecentSessionHeadListBinding;
import com.jalvazo.start.im.RecentContactManager;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.adapter.ContactSessionListAdapter;
import com.jalvazo.start.im.presenter.IMOmittedDialogPresenter;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LetterStat;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.ui.base.presenter.TitlePresenter;
import com.jalvazo.start.ui.home.SearchUserActivity;
import com.jalvazo.start.ui.user.MessageFragment;
import com.jalvazo.start.ui.user.model.UnReadMsgBean;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.presenter.MsgPresenter;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends IMBaseFragment implements RecentContactManager.RecentContactCallBack,IMOmittedDialogPresenter.IDialogIgnoreUnreadDone {

    public static final String IS_FROM_LIVE_ROOM = "isFromLiveRoom";

    private FragmentRecentChatBinding mFragmentBinding;
    private ContactSessionListAdapter mListAdapter;
    private RecentContactManager mRecentContactManager;
    private ItemImRecentSessionHeadListBinding mItemImRecentSessionHeadListBinding;
    private IMOmittedDialogPresenter mOmittedDialogPresenter;
    private PromptHelper mPromptHelper;
    /**
     * Read from the arguments in onCreate; when true, back navigation pops to the previous
     * fragment instead of finishing the activity.
     */
    private boolean mIsFromLiveRoom = false;
    /**
     * Host passed in by newInstance; when null, the chat shortcut is never shown and its click
     * listener is never set.
     */
    private User mLiveUser;
    private MsgPresenter msgPresenter;
    /**
     * Id of the last chat opened from this screen, used by refresh(); the unfollowed entry sets it
     * to null so that no sender lookup follows.
     */
    private String mClickedContactUserId;

    /**
     * 创建最近联系人页面
     * @param isFromLiveRoom 是否从直播间进入
     * @param liveUser 直播间主播
     * @return 新的实例
     */
    public static RecentContactsFragment newInstance(boolean isFromLiveRoom,User liveUser) {
        RecentContactsFragment fragment = new RecentContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FROM_LIVE_ROOM, isFromLiveRoom);
        // Must use the same key that onCreate reads back; a different key would leave mLiveUser
        // null.
        bundle.putSerializable("liveUserAccount",liveUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // Arguments are absent when the fragment is built without newInstance, in which case the
        // defaults false and null stay.
        if (null != getArguments()) {
            mIsFromLiveRoom = getArguments().getBoolean(IS_FROM_LIVE_ROOM);
            mLiveUser = (User) getArguments().getSerializable("liveUserAccount");
        }

        msgPresenter = new MsgPresenter(getActivity());
        LetterStat.reportEnterLetter(getActivity(), 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_chat, container, false);
        mOmittedDialogPresenter = new IMOmittedDialogPresenter(getActivity(),this, (ViewGroup) mFragmentBinding.getRoot(), this);
        // initListView, called below, is what assigns mRecentContactManager, so it must run before
        // registerObserve and the cached refresh, which both dereference it.
        mPromptHelper = new PromptHelper(mFragmentBinding.getRoot());
       /*设置标题栏*/
        initToolBar();
        /*初始化列表视图*/
        initListView();
        //注册
        registerObserve(true);
        //先用已缓存的联系人刷新UI
        refreshRecentContactList(mRecentContactManager.getFollowedContactList(), mRecentContactManager.getUnFollowedContactList(), mRecentContactManager.getUnFollowedTeamShowContact());
        // Clears any empty-state prompt that the cached refresh may have shown, so it does not
        // appear before the fetch that follows reports back through refreshRecentContactList.
        mPromptHelper.hidePrompt();
        //执行获取网络数据操作
        mRecentContactManager.getRecentContactList();
        // Binds the host into the header; whether the shortcut row is visible is decided
        // separately, in whetherShowLiveUser.
        if (mLiveUser != null) {
            mItemImRecentSessionHeadListBinding.setLiveuser(mLiveUser);
            mItemImRecentSessionHeadListBinding.tvStartChat.setOnClickListener(v -> {
                // Recorded so that refresh() can request this sender's info when control returns
                // here.
                mClickedContactUserId = mLiveUser.getUserID();
                ChatFragment chatFragment = ChatFragment.newInstance(mLiveUser);
                SwitchFramentManager.getInstance(getActivity()).switchNextFragment(this,chatFragment);
            });
        }

        Log.d(TAG, "onCreateView: ");
        PageStat.reportPageEvent(getActivity(), PageStat.PageType.IM_RECENT_CONTACT_LIST,true);

        return attachToSwipeBack(mFragmentBinding.getRoot(), getActivity(), this);
    }


    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        // Undoes the registration made in onCreateView so the manager stops calling into a
        // fragment whose views are gone.
        registerObserve(false);
        mRecentContactManager.removeCallback(this);
        PageStat.reportPageEvent(getActivity(), PageStat.PageType.IM_RECENT_CONTACT_LIST,false);
        super.onDestroyView();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1000 must match the case checked in onContextItemSelected.
        menu.add(1, 1000, 0, getActivity().getString(R.string.im_delete_contact));
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1000:
                // menuInfo.position counts the header view added in initListView, so one is
                // subtracted to get the adapter index: the first conversation sits at position 1
                // and maps to item 0.
                RecentContact contact = mListAdapter.getItem(menuInfo.position - 1);
                mRecentContactManager.deleteRecentContact(contact);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }
    /**
     * 注册、注销观察者
     */
    private void registerObserve(boolean register) {
        mRecentContactManager.registerObserve(register);

    }


    /**
     * 初始化工具条视图
     */
    private void initToolBar() {
        //设置标题头
        View titleView = mFragmentBinding.getRoot().findViewById(R.id.rl_title);
        // The title bar's back action goes through onBackPressed, so it follows the same live-room
        // or finish rule.
        TitlePresenter titlePresenter = new TitlePresenter(titleView, true, v -> onBackPressed());
        //设置右部按钮
        @SuppressWarnings("deprecation")
        Drawable drawable = getResources().getDrawable(R.drawable.private_letter_omitted);
        // The right-hand icon toggles the dialog whose ignore-unread action calls back into
        // onIgnoreUnreadMsg.
        titlePresenter.initToolBarRightMenu(drawable, view -> mOmittedDialogPresenter.switchDialogShow());
    }

    private void initListView() {
        mRecentContactManager = RecentContactManager.getInstance(getActivity());
        mRecentContactManager.addCallback(this);
        mListAdapter = new ContactSessionListAdapter(getActivity());
        // Inflated against the ListView for layout params but not attached; it is added below as a
        // non-selectable header before setAdapter is called.
        mItemImRecentSessionHeadListBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_im_recent_session_head_list, mFragmentBinding.lvRecentContact, false);
        showNoticed();
        mFragmentBinding.lvRecentContact.addHeaderView(mItemImRecentSessionHeadListBinding.getRoot(), null, false);

        mFragmentBinding.lvRecentContact.setAdapter(mListAdapter);
        mFragmentBinding.lvRecentContact.setOnCreateContextMenuListener(this);
        mFragmentBinding.lvRecentContact.setOnItemClickListener((adapterView, view, position, id) -> {
            // The adapter returned here is the ListView's header wrapper, which already accounts
            // for the header, so position is used as is, unlike in onContextItemSelected.
            RecentContact contact = (RecentContact) adapterView.getAdapter().getItem(position);
            mClickedContactUserId = contact.getContactId();
            ChatFragment chatFragment = ChatFragment.newInstance(mRecentContactManager.getSendUser(contact));
            SwitchFramentManager.getInstance(getActivity()).switchNextFragment(chatFragment);
        });

        setHeadViewClick();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the unread flags each time the fragment is shown again, since they may have
        // changed while it was hidden.
        if (!hidden) {
            showNoticed();
        }
    }

    private void showNoticed() {
        UnReadMsgBean unReadMsgBean = MsgPresenter.getUnReadMsgBean();
        // A null bean clears both dots.
        mItemImRecentSessionHeadListBinding.setUnReadSystemMessage(unReadMsgBean != null && unReadMsgBean.isSysMsgArrival());
        mItemImRecentSessionHeadListBinding.setUnReadComment(unReadMsgBean != null && unReadMsgBean.isCommentsMsgArrival());
    }

    private void setHeadViewClick() {
        mItemImRecentSessionHeadListBinding.rlImUnfollow.setOnClickListener(view -> {
            mItemImRecentSessionHeadListBinding.setHasUnReadFlag(false);
            // Cleared so that refresh() does not request sender info after returning from the
            // unfollowed list.
            mClickedContactUserId = null;
            UnFollowChatFragment unFollowChatFragment = new UnFollowChatFragment();
            SwitchFramentManager.getInstance(getActivity()).switchNextFragment(unFollowChatFragment);
        });
        //搜索跳转
        mItemImRecentSessionHeadListBinding.llSearchTop.getRoot().setOnClickListener(view -> {
            getActivity().startActivity(new Intent(getActivity(), SearchUserActivity.class));
        });

        //系统消息跳转
        mItemImRecentSessionHeadListBinding.llSystemMessage.setOnClickListener(view -> {
            // The tag passed to newInstance selects which message list MessageFragment shows; the
            // same string is used by onIgnoreUnreadMsg.
            MessageFragment systemMessageFragment = MessageFragment.newInstance("SYSTEM");
            SwitchFramentManager.getInstance(getActivity()).switchNextFragment(this,systemMessageFragment);
        });
        //我的评论跳转
        mItemImRecentSessionHeadListBinding.llMineComment.setOnClickListener(view -> {
            MessageFragment commentMessageFragment = MessageFragment.newInstance("COMMENT");
            SwitchFramentManager.getInstance(getActivity()).switchNextFragment(this,commentMessageFragment);
        });
    }

    //列表中是否已有与该主播的会话
    private boolean hasContactWithLiver(String liveUserId, List<RecentContact> contactsList) {
        boolean hasMending = false;
        for (RecentContact contact : contactsList) {
            // TextUtils.equals accepts nulls, so a contact with a null id never matches a non-null
            // host id; the loop stops at the first match.
            if (TextUtils.equals(liveUserId, contact.getContactId())) {
                hasMending = true;
                break;
            }
        }
        return hasMending;
    }

    private void whetherShowLiveUser(List<RecentContact> contactsList) {
        // The shortcut is hidden when there is no host, when the host is the signed-in user, or
        // when a conversation with the host already exists; it is shown only when all three checks
        // fail.
        if (mLiveUser == null
                || TextUtils.equals(mLiveUser.getUserID(), UserInfoManager.getManager(getActivity()).getUserId())
                || hasContactWithLiver(mLiveUser.getUserID(), contactsList)) {
            showShortCutChatItem(false);
        } else {
            showShortCutChatItem(true);
        }
    }

    private void showShortCutChatItem(boolean visible) {
        if (visible) {
            mItemImRecentSessionHeadListBinding.rlLiveShortCut.setVisibility(View.VISIBLE);
        } else {
            mItemImRecentSessionHeadListBinding.rlLiveShortCut.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        if(mIsFromLiveRoom){
            SwitchFramentManager.getInstance(getActivity()).backPreviousFragment(this);
        }else{
            getActivity().finish();
        }
        // Returning true marks the back press as handled in both branches.
        return true;
    }

    @Override
    public void refreshRecentContactList(List<RecentContact> followedRecentContactList, List<RecentContact> unFollowedRecentContactList, RecentContact unFollowedTeamShowContact) {
        // Only followed conversations go into the list; unfollowed ones are summarised by the
        // header entry further down.
        mListAdapter.setRecentContactList(followedRecentContactList);
        mListAdapter.notifyDataSetChanged();
//        无条件从关注和未关注中收集联系人生成伪关注列表，只是为了判断其中是否有liveUser
        List<RecentContact> followContactList = new ArrayList<>();
        followContactList.addAll(followedRecentContactList);
        followContactList.addAll(unFollowedRecentContactList);
        // Followed and unfollowed lists are merged only for this check, so an existing
        // conversation of either kind hides the host shortcut; it runs first because the
        // empty-state test below reads the shortcut's visibility.
        whetherShowLiveUser(followContactList);

        if (unFollowedTeamShowContact != null) {
            // Puts the header back only if it has been removed, so it is never added twice.
            if (mFragmentBinding.lvRecentContact.getHeaderViewsCount() == 0) {
                mFragmentBinding.lvRecentContact.addHeaderView(mItemImRecentSessionHeadListBinding.getRoot(), null, false);
            }
            mItemImRecentSessionHeadListBinding.rlImUnfollow.setVisibility(View.VISIBLE);
            mRecentContactManager.refreshUnFollowedRecentContactTeam(mItemImRecentSessionHeadListBinding, unFollowedTeamShowContact, unFollowedRecentContactList);
            mFragmentBinding.ivBottomLine.setVisibility(View.VISIBLE);
            mPromptHelper.hidePrompt();
        } else {
            mItemImRecentSessionHeadListBinding.rlImUnfollow.setVisibility(View.GONE);

            // The empty prompt appears only when there is no unfollowed entry, no followed
            // conversation and no host shortcut; with no conversations but a visible shortcut, the
            // prompt is hidden and the bottom line is shown and then hidden again.
            if (mListAdapter.getCount() == 0 && mItemImRecentSessionHeadListBinding.rlLiveShortCut.getVisibility() != View.VISIBLE) {
                mPromptHelper.showPrompt(R.drawable.empty_no_msg, getResources().getString(R.string.im_no_msg));
                mFragmentBinding.ivBottomLine.setVisibility(View.GONE);
            } else {
                mPromptHelper.hidePrompt();
                mFragmentBinding.ivBottomLine.setVisibility(View.VISIBLE);
                if (mListAdapter.getCount() == 0) {
                    mFragmentBinding.ivBottomLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void refreshRecentContactError(int errorCode) {
    }

    @Override
    public void onIgnoreUnreadMsg() {
        // Marks comment and system messages as read through the presenter, then clears the
        // matching header dots locally rather than waiting for MsgPresenter.getUnReadMsgBean to
        // change.
        msgPresenter.readMsg("COMMENT");
        msgPresenter.readMsg("SYSTEM");
        mItemImRecentSessionHeadListBinding.setUnReadSystemMessage(false);
        mItemImRecentSessionHeadListBinding.setUnReadComment(false);
        // Lets the manager clear unread state for the chat conversations as well.
        mRecentContactManager.onIgnoreUnreadMsg();
    }

    @Override
    public void refresh() {
        // Does nothing when no chat was opened from here or the unfollowed entry was used last.
        if (!StringUtil.isNullorEmpty(mClickedContactUserId)) {
            // Posted on the root view with a 500 ms delay rather than run at once; the lookup uses
            // the last recorded id.
            mFragmentBinding.getRoot().postDelayed(() -> mRecentContactManager.doRequestSendersInfo(mClickedContactUserId),500);
        }
    }
}
