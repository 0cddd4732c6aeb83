/*
 * Shows a paged list of messages of one type, read from the arguments, with pull-to-refresh and
 * load-more. onCreate builds MsgPresenter, registers this fragment as its callback, requests page
 * 0 and calls readMsg for the type, all before the view exists. onGetDataCallback clears the list
 * on page 0 responses, clears the matching arrival flag in the shared unread bean, then appends
 * the content. mMessageList is the same list instance the adapter shows, so it is edited in place
 * and followed by notifyDataSetChanged. Avatar and item taps pass their href to SchemeManager, and
 * back navigation goes through SwitchFramentManager.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentMsgPagerBinding;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.fragment.IMBaseFragment;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.user.adapter.MessageAdapter;
import com.jalvazo.start.ui.user.model.Message;
import com.jalvazo.start.ui.user.model.MessageItemBean;
import com.jalvazo.start.ui.user.presenter.MsgPresenter;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.helper.PromptHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表界面
 *
 */
public class MessageFragment extends IMBaseFragment implements MsgPresenter
        .OnGetMessageCallback, ListviewLoadMoreHelper.ILoadMoreListListener, MessageAdapter
        .OnItemClickListener {

    private static final String ARG_PARAM1 = "param1";

    /**
     * "SYSTEM" sets the isSystem binding flag, and "COMMENT" selects the comment arrival flag to
     * clear; any other value clears the system flag.
     */
    private String mMsgType;
    //本地消息列表数据
    private List<Message> mMessageList = new ArrayList<>();

    private FragmentMsgPagerBinding mFragmentMsgPagerBinding;
    private MessageAdapter mMessageAdapter;
    private MsgPresenter mMsgPresenter;
    //空列表提示
    private PromptHelper mPromptHelper;
    //上拉加载更多控件
    private ListviewLoadMoreHelper mMoreHelper;
    /**
     * Left at its default 0 for the first request; it is advanced only when a response reports a
     * further page.
     */
    private int mPage;


    public MessageFragment() {
        // Required empty public constructor
    }

    public static MessageFragment newInstance(String stringExtra) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, stringExtra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMsgType = getArguments().getString(ARG_PARAM1);
        }
        mMsgPresenter = new MsgPresenter(getActivity());
        mMsgPresenter.setOnGetMessageCallback(this);
        // The first page is requested with mPage still 0, then readMsg is called for the same
        // type.
        mMsgPresenter.getMsg(mMsgType, mPage);
        mMsgPresenter.readMsg(mMsgType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        mFragmentMsgPagerBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_msg_pager, container, false);
        // initPrtView uses views from the binding, so it must run after the inflate above.
        initPrtView();
        if("SYSTEM".equals(mMsgType)) {
            mFragmentMsgPagerBinding.setIsSystem(true);
        } else {
            mFragmentMsgPagerBinding.setIsSystem(false);
        }
        // The adapter receives mMessageList itself; onGetDataCallback edits that object, so the
        // field must not be reassigned.
        mMessageAdapter = new MessageAdapter(getActivity(), mMsgType, mMessageList);
        mMessageAdapter.setOnItemClickListener(this);
        mPromptHelper = new PromptHelper(mFragmentMsgPagerBinding.getRoot());
        mFragmentMsgPagerBinding.lvMsgList.setAdapter(mMessageAdapter);
        // The title-bar back button takes the same path as a system back press.
        mFragmentMsgPagerBinding.rlTitle.ivTitleBarBack.setOnClickListener(view -> onBackPressed());
        return mFragmentMsgPagerBinding.getRoot();
    }

    //初始化下拉刷新和上拉加载更多
    private void initPrtView() {
        mFragmentMsgPagerBinding.ptrLvFrameMsg.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 0 makes the callback treat the response as a refresh: it clears the
                // arrival flag, ends the refresh indicator and clears the list.
                mPage = 0;
                mMsgPresenter.getMsg(mMsgType, mPage);
            }
        });
        mMoreHelper = new ListviewLoadMoreHelper(mFragmentMsgPagerBinding.lvMsgList, this);
    }

    @Override
    public void onGetDataCallback(MessageItemBean msgs) {
        if(msgs != null) {
            if (mPage == 0) {
                // A "COMMENT" list clears the comment arrival flag, and every other type clears
                // the system message flag.
                if (mMsgType.equals("COMMENT")) {
                    MsgPresenter.getUnReadMsgBean().setCommentsMsgArrival(false);
                } else {
                    MsgPresenter.getUnReadMsgBean().setSysMsgArrival(false);
                }
                // The pull-to-refresh indicator is only ended on page 0 responses; load-more
                // responses leave it alone.
                mFragmentMsgPagerBinding.ptrLvFrameMsg.refreshComplete();
                mMessageList.clear();
            }
            // Example: page 0 with hasNext moves mPage to 1, and load-more requests page 1; if
            // that page has no next, mPage stays 1.
            if (msgs.isHasNext()) {
                mPage++;
            }
            mMessageList.addAll(msgs.getContent());
            mMessageAdapter.notifyDataSetChanged();
            mMoreHelper.onLoadCompleted(msgs.isHasNext());
            // The prompt depends on the accumulated list, not only on this response.
            if(mMessageList.isEmpty()) {
                mPromptHelper.showPrompt(R.drawable.empty_no_msg, R.string.user_message_empty);
            } else {
                mPromptHelper.hidePrompt();
            }
        } else {
            // A null response still ends the refresh indicator, while the list and prompt stay
            // unchanged.
            mFragmentMsgPagerBinding.ptrLvFrameMsg.refreshComplete();
        }
    }

    //请求更多消息数据
    @Override
    public void onLoadMore() {
        mMsgPresenter.getMsg(mMsgType, mPage);
    }

    @Override
    public void onAvatarClick(String herf) {
        SchemeManager.getInstance().jumpToActivity(this, herf);
    }

    @Override
    public void onItemClick(String herf) {
        // Item taps and avatar taps both hand the href to SchemeManager with this fragment.
        SchemeManager.getInstance().jumpToActivity(this, herf);
    }

    @Override
    public boolean onBackPressed() {
        SwitchFramentManager.getInstance(getActivity()).backPreviousFragment(this);
        return true;
    }
}
