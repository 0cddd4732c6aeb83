/*
 * Shows a one-to-one (P2P) chat with a single target user. A message list panel and an input panel
 * are built over a shared Container. Sends and resends from those panels pass a level check and
 * sensitive-word replacement before reaching the NIM message service. A registered observer feeds
 * incoming messages back into the list. Presenter callbacks toggle the follow bar and add a
 * transfer action to the input panel. Order matters: onCreateView sets up the customization before
 * initPanel, and onResume and onPause set and clear the chatting account.
 */
package com.jalvazo.start.im.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.common.GlobalConfigManager;
import com.jalvazo.start.databinding.FragmentChatBinding;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.model.TransferResultBean;
import com.jalvazo.start.im.nimkit.BaseAction;
import com.jalvazo.start.im.nimkit.Container;
import com.jalvazo.start.im.nimkit.ModuleProxy;
import com.jalvazo.start.im.nimkit.input.InputPanel;
import com.jalvazo.start.im.nimkit.messagelist.MessageListPanel;
import com.jalvazo.start.im.nimkit.session.OpenCameraAction;
import com.jalvazo.start.im.nimkit.session.PickImageAction;
import com.jalvazo.start.im.nimkit.session.SessionCustomization;
import com.jalvazo.start.im.nimkit.session.TransferGameCoinAction;
import com.jalvazo.start.im.nimkit.session.UserSessionCustomization;
import com.jalvazo.start.im.presenter.ChatToolbarMenuPresenter;
import com.jalvazo.start.im.presenter.TransferAccountPresenter;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LetterStat;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.ui.base.presenter.TitlePresenter;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ToolsUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天详情界面
 */
public class ChatFragment extends IMBaseFragment implements ModuleProxy, MessageListPanel.ILoadMessageComplete,
        FollowPresenter.IFollowCallback, TransferAccountPresenter.ITransferCallback {
    /**
     * Bundle keys under which newInstance stores the target user and the finish flag that onCreate
     * reads back.
     */
    public static String CHAT_TARGET = "chatTarget";
    public static String NEED_FINISH_ACTIVITY = "isNeedFinishActivity";
    public static String SEND_FAILED_REASON = "sendFailedReason";
    private FragmentChatBinding mFragmentBinding;
    private User mChatTargetUser;
    /**
     * Set once loadMessageComplete finds an incoming message; it lets a user below the chat
     * minimum level send anyway.
     */
    private boolean mHadRecieverMessage = false;
    private InputPanel mInputPanel;
    private TitlePresenter mTitlePresenter;
    private FollowPresenter mFollowPresenter;
    private SessionCustomization customization;
    private User mMySelfInfo;
    private MessageListPanel mMessageListPanel;
    private TransferAccountPresenter mTransferAccountPresenter;
    /**
     * Transfer configs delivered by TransferAccountPresenter; only the first entry is used to
     * build the transfer action.
     */
    private List<RedpacketConfigInfo> mTransferConfigs;
    protected SessionTypeEnum sessionType;
    /**
     * When true, back closes the whole activity instead of switching to the previous fragment.
     */
    private boolean mIsNeedFinishActivity = false;

    public ChatFragment() {

    }

    /**
     * Returns null when the target is null, so callers must check the result; the flag is stored
     * in the arguments for onCreate.
     */
    public static ChatFragment newInstance(User chatTargetUser, boolean isNeedFinishActivity) {
        ChatFragment chatFragment = null;
        if (chatTargetUser == null) {
            return null;
        } else {
            chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(CHAT_TARGET, chatTargetUser);
            bundle.putBoolean(NEED_FINISH_ACTIVITY, isNeedFinishActivity);
            chatFragment.setArguments(bundle);
        }
        return chatFragment;
    }

    /**
     * Same as the two-argument form but stores no flag, so getBoolean in onCreate yields false and
     * back returns to the previous fragment.
     */
    public static ChatFragment newInstance(User chatTargetUser) {
        ChatFragment chatFragment = null;
        if (chatTargetUser == null) {
            return null;
        } else {
            chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(CHAT_TARGET, chatTargetUser);
            chatFragment.setArguments(bundle);
        }
        return chatFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance so the target user is present for
        // onCreateView and onResume, which read it directly.
        if (getArguments() != null && getArguments().getSerializable(CHAT_TARGET) != null) {
            mChatTargetUser = (User) getArguments().getSerializable(CHAT_TARGET);
            mIsNeedFinishActivity = getArguments().getBoolean(NEED_FINISH_ACTIVITY);
        }
        mTransferAccountPresenter = new TransferAccountPresenter(getActivity(), this);
        // The result comes back asynchronously in onTransferConfig, which adds the transfer action
        // to the input panel.
        mTransferAccountPresenter.requestConfig();
        LetterStat.reportEnterLetter(getActivity(), 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        mFragmentBinding.setUserName(mChatTargetUser.getNickname());
        mFollowPresenter = new FollowPresenter(getActivity(), this);
        mFragmentBinding.tvFollow.setOnClickListener(view->{
            mFollowPresenter.follow(mChatTargetUser.getUserID());
        });
        initToolBar();
        // Paired with registerObservers(false) in onDestroyView, so the incoming-message observer
        // lives as long as the view.
        registerObservers(true);
        // Must run before initPanel, because the input panel is given this customization and
        // getActionList reads its actions.
        initSessionCustomization();
        Log.d(TAG, "onCreateView: ");
        mMySelfInfo = UserInfoManager.getManager(getActivity()).getUserInfo();
        initPanel();
        PageStat.reportPageEvent(getActivity(), PageStat.PageType.IM_CHAT, true);
        // The returned view is the swipe-back layout wrapping the bound root, so a swipe also
        // returns to the previous fragment.
        return attachToSwipeBack(mFragmentBinding.getRoot(), getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A hidden fragment stops its list panel's observers, and showing it again re-registers
        // them.
        mMessageListPanel.registerObservers(!hidden);
        super.onHiddenChanged(hidden);
    }

    private void initPanel() {
        // One Container, with this fragment as its ModuleProxy, is shared by both panels, so their
        // send and UI callbacks land in this class.
        Container containers = new Container(getActivity(), mChatTargetUser, SessionTypeEnum.P2P, this);
        // Panels are built on first use; if the view is recreated while the fields still hold
        // panels, they are reloaded with the new container instead.
        if (mMessageListPanel == null) {
            mMessageListPanel = new MessageListPanel(containers, mFragmentBinding.getRoot(), null, false, false);
            mMessageListPanel.setLoadMessageCallBack(this);
        } else {
            mMessageListPanel.reload(containers, null);
        }

        if (mInputPanel == null) {
            mInputPanel = new InputPanel(containers, mFragmentBinding.getRoot(), getActionList());
            mInputPanel.setCustomization(customization);
            // Passing null is enough because isAllowSendMessage ignores its argument; the result
            // depends only on the user's level and mHadRecieverMessage.
            mInputPanel.setAllowSendMessage(isAllowSendMessage(null));
        } else {
            mInputPanel.reload(containers, customization);
        }

    }

    private void initSessionCustomization() {
        customization = new UserSessionCustomization();
        customization.withSticker = true;
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        // The right toolbar icon toggles this presenter's dialog, while the back arrow runs
        // onBackPressed.
        ChatToolbarMenuPresenter chatToolbarMenuPresenter = new ChatToolbarMenuPresenter(getActivity(), mChatTargetUser, (ViewGroup) mFragmentBinding.getRoot());
        mTitlePresenter = new TitlePresenter(mFragmentBinding.getRoot().findViewById(R.id.rl_title),
                true, view -> onBackPressed());
        Drawable drawable = getResources().getDrawable(R.drawable.private_letter_omitted);
        mTitlePresenter.initToolBarRightMenu(drawable, view -> {
            chatToolbarMenuPresenter.switchDialogShow();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the setChattingAccount call made in onResume while the fragment is not in front.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
        mInputPanel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: " + mChatTargetUser.getUserID());
        // Re-queries follow state on every resume; the answer arrives in isFollowed, which shows
        // or hides the follow bar.
        mFollowPresenter.isFollowed(mChatTargetUser.getUserID());
        NIMClient.getService(MsgService.class).setChattingAccount(mChatTargetUser.getUserID(),
                SessionTypeEnum.P2P);
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onCreateView: the panels are cleaned up, the observer is removed, and
        // then the page-exit stat is reported.
        mInputPanel.collapse(true);
        mMessageListPanel.onDestroy();
        registerObservers(false);
        PageStat.reportPageEvent(getActivity(), PageStat.PageType.IM_CHAT, false);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the caller treats back as handled on either path.
        if (!mIsNeedFinishActivity) {
            SwitchFramentManager.getInstance(getActivity()).backPreviousFragment(this);
        } else {
            getActivity().finish();
        }
        return true;
    }

    public void refreshMessageList() {
        mMessageListPanel.refreshMessageList();
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
    }

    /**
     * Registered through registerObservers; null or empty batches are dropped before reaching the
     * list panel.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    Log.d(TAG, "onEvent: " + messages.toString());
                    mMessageListPanel.onIncomingMessage(messages);
                }
            };

    /**
     * Example: with a chat minimum level of 3, a level-2 user is blocked (isLevel true) until a
     * received message sets mHadRecieverMessage, while a level-3 user is allowed (3 < 3 is false).
     * The message argument is never consulted.
     */
    protected boolean isAllowSendMessage(final IMMessage message) {
        boolean isLevel = mMySelfInfo
                .getUserReputationInfo().getLevel() < GlobalConfigManager.getChatMinLevel();  //如果自己的等级不够，则无权发送文本信息
        return !isLevel || mHadRecieverMessage;
    }

    /**
     * 发送消息到服务器
     *
     * @param message 待发送的消息
     */
    private void sendMessage(final IMMessage message, boolean isResend) {
        LetterStat.reportSendLetter(getActivity());
        // A failure code updates this message's status in the list. An exception marks it failed
        // and refreshes the whole list. Either update happens only while the activity is still
        // alive.
        NIMClient.getService(MsgService.class).sendMessage(message, isResend).setCallback(
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void t) {

                    }

                    @Override
                    public void onFailed(int code) {
                        if (!ToolsUtil.isActivityDestroyed(getActivity()))
                            mMessageListPanel.onMessageStatusChange(message, code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "sendMessage onException", exception);
                        message.setStatus(MsgStatusEnum.fail);
                        if (!ToolsUtil.isActivityDestroyed(getActivity()))
                            mMessageListPanel.refreshMessageList();
                    }
                }
        );
    }

    /**
     * -----------MessageListPanel容器事件接口实现---------------
     */
    @Override
    public boolean saveMessage(IMMessage msg) {
        // Writes local changes to the message back through the SDK and always reports success.
        NIMClient.getService(MsgService.class).updateIMMessage(msg);
        return true;
    }

    @Override
    public boolean reSendMessage(IMMessage message) {
        // Returns false without sending when the level check fails, so the caller knows nothing
        // went out.
        if (!isAllowSendMessage(message)) {
            return false;
        }

        // Content is filtered again before resending, so a resend carries the same masking as a
        // first send.
        message.setContent(SensitiveWordsManager.getManager()
                .replaceSensitiveWord(message.getContent()));
        sendMessage(message, true);
        return true;
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        message.setContent(SensitiveWordsManager.getManager()
                .replaceSensitiveWord(message.getContent()));
        sendMessage(message, false);
        // Unlike a resend, a new message is appended to the list after the send is issued.
        mMessageListPanel.onMsgSend(message);
        return true;
    }


    /**
     * ****************** UI接口  ****************************
     */
    @Override
    public void onInputPanelExpand() {
        // Reloads before scrolling so the newest messages are present when the list jumps to the
        // bottom.
        mMessageListPanel.jumpReload();
        mMessageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        mInputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }


    /**
     * ************************* 生命周期 *******************************
     */


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mInputPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ****************** 更多 ****************************
     */

    protected List<BaseAction> getActionList() {
        // This order fixes the action buttons: the image picker first, then the camera when the
        // host is a LiveActivity or IMActivity, then any customization actions.
        List<BaseAction> actions = new ArrayList<BaseAction>();
        actions.add(new PickImageAction(true));
        if (getActivity() instanceof LiveActivity) {
            actions.add(new OpenCameraAction(((LiveActivity) getActivity()).isPush()));
        } else if (getActivity() instanceof IMActivity) {
            actions.add(new OpenCameraAction(((IMActivity) getActivity()).isPush()));
        }
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    @Override
    public void loadMessageComplete(List<IMMessage> messages) {
        if (messages != null && messages.size() > 0) {
            for (IMMessage message : messages) {
                // The first incoming message unlocks sending and stops the scan; a list of only
                // outgoing messages leaves the input state unchanged.
                if (message.getDirect() == MsgDirectionEnum.In) {
                    mHadRecieverMessage = true;
                    mInputPanel.setAllowSendMessage(isAllowSendMessage(null));
                    return;
                }
            }
        }
    }

    @Override
    public void followed() {
        // After a successful follow, the follow bar stays hidden until isFollowed changes it.
        mFragmentBinding.rlFollow.setVisibility(View.GONE);
    }

    @Override
    public void unfollowed() {

    }

    @Override
    public void isFollowed(boolean isfollowed) {
        mFragmentBinding.rlFollow.setVisibility(isfollowed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTransferConfig(List<RedpacketConfigInfo> configs) {
        mTransferConfigs = configs;
        // Only a non-empty list whose first entry is non-null adds the transfer action.
        if(mTransferConfigs!=null&&!mTransferConfigs.isEmpty()&&mTransferConfigs.get(0)!=null){
            mInputPanel.addAction(new TransferGameCoinAction(getActivity(),mTransferConfigs.get(0)));
        }
    }

    @Override
    public void onTransferResult(TransferResultBean bean, String errorMsg) {

    }
}
