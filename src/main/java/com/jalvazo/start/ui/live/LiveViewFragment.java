/*
 * Draws and drives the overlay of a live room on top of the video: the chat list, gift and
 * entrance animations, the follow button, the text and voice input, the link-mic panes, notices
 * and the game-room controls. onCreate builds the presenters that must outlive a layout swap.
 * onCreateView then inflates the binding, runs init and initView, and registers the fragment with
 * the host activity, which afterwards pushes room events into it through the OnLiveViewRegister
 * callbacks (hasMsgs, hasGift, onDataReady and so on). The binding root always sits inside a
 * FrameLayout that stays fixed. On a configuration change a new binding is inflated into that same
 * FrameLayout, and cached state (mUser, mIsfollowed, mContribution, mShoutGift, mNetworkState, the
 * chat and join adapters) is applied to it again. Posted Runnables handle the delayed work: chat
 * scrolling and fading, gift placement and the follow reminder.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.common.GlobalConfigManager;
import com.jalvazo.start.databinding.FragmentLiveViewBinding;
import com.jalvazo.start.im.presenter.AudioRecordPresenter;
import com.jalvazo.start.im.presenter.IatPresenter;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.ui.base.presenter.AudioPlayPresenter;
import com.jalvazo.start.ui.live.adapter.ChatListAdapter;
import com.jalvazo.start.ui.live.adapter.LiveJoinAdapter;
import com.jalvazo.start.ui.live.adapter.LiveParkCardAdapter;
import com.jalvazo.start.ui.live.listener.ILinkMicInterface;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.live.listener.OnGiftViewItemClickListener;
import com.jalvazo.start.ui.live.listener.OnLiveViewCallback;
import com.jalvazo.start.ui.live.listener.OnLiveViewRegister;
import com.jalvazo.start.ui.live.model.GameInfo;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftGroup;
import com.jalvazo.start.ui.live.model.GuideSet;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.MsgUser;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.ui.live.presenter.GiftAnimBigPresenter;
import com.jalvazo.start.ui.live.presenter.GiftAnimCritPresenter;
import com.jalvazo.start.ui.live.presenter.GiftAnimNormalPresenter;
import com.jalvazo.start.ui.live.presenter.GiftPresenter;
import com.jalvazo.start.ui.live.presenter.GuestCameraPresenter;
import com.jalvazo.start.ui.live.presenter.LiveBottomButtonsPresenter;
import com.jalvazo.start.ui.live.presenter.LiveFollowRemindDialogPresenter;
import com.jalvazo.start.ui.live.presenter.LiveGuidePresenter;
import com.jalvazo.start.ui.live.presenter.LiveInviteDialogPresenter;
import com.jalvazo.start.ui.live.presenter.LiveRelatedAnchorPresenter;
import com.jalvazo.start.ui.live.presenter.LiveTaskTimePresenter;
import com.jalvazo.start.ui.live.presenter.LiveTimePresenter;
import com.jalvazo.start.ui.live.presenter.MsgGiftPresenter;
import com.jalvazo.start.ui.live.presenter.NoticePresenter;
import com.jalvazo.start.ui.live.presenter.SpecialUserEnterPresenter;
import com.jalvazo.start.ui.live.presenter.WebsPresenter;
import com.jalvazo.start.ui.live.presenter.WholeLiveRoomRedPacketPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.widget.StarTDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播观看页面
 * 大多数为静态UI的处理，逻辑有限
 *
 */
public class LiveViewFragment extends LiveBaseFragment implements View.OnClickListener, FollowPresenter.IFollowCallback, ChatListAdapter.OnItemClick,
        OnLiveViewRegister, LiveJoinAdapter.OnJoinItemClick, OnGiftViewItemClickListener, IWindowChangeListener, ShoutupHelper.ShoutupCallback,
        LiveFollowRemindDialogPresenter.IFollowedCallback, GiftPresenter.iGiftCallback, LiveViewRootLayout.OnTouchedListener ,
        LiveParkCardAdapter.IOnLiveParkItemClickListener {

    /**
     * Bundle key for the push flag; newInstance writes it and onCreate reads it back into mIsPush.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String TAG = "LiveViewFragment";

    /**
     * Static, so it is shared by every instance of this fragment in the process. It holds the live
     * ids whose follow reminder has already fired, so a later instance in the same room does not
     * schedule the reminder again. In this class entries are only ever added.
     */
    private static final List<String> sRemindedList = new ArrayList<>();

    private ListView mMsgListView;
    /**
     * Set from the arguments and later by switchLiveStatus; it selects gift sound, list layer
     * type, the guest button versus the follow button, and the star flake.
     */
    private boolean mIsPush; //是否是推流
    private FollowPresenter mFollowPresenter;
    private NoticePresenter mNoticePresenter;
    /**
     * Starts true so that no follow reminder is scheduled until isFollowed reports the real state
     * as false.
     */
    private boolean mIsfollowed = true;
    private ChatListAdapter mChatListAdapter;
    /**
     * Backing store handed to ChatListAdapter. The adapter is created once, so messages survive a
     * re-inflation. The synchronized wrapper makes each single list call atomic.
     */
    private List<MsgModel> mChatList = Collections.synchronizedList(new ArrayList<MsgModel>());
    private ShoutupHelper mShoutupHelper;  //处理键盘事件
    /**
     * Only created in landscape; in portrait it stays null, which is why showInputView and
     * hideInputView check it before use.
     */
    private LandShoutupWindow mLandShoutupWindow;
    private OnLiveViewCallback mOnLiveViewCallback;
    private User mUser;
    /**
     * Cached so that init can bind it again onto a freshly inflated layout after a rotation.
     */
    private int mContribution;
    private MsgGiftPresenter mMsgGiftPresenter;
    private GiftAnimNormalPresenter mGiftAnimNormalPresenter;
    private GiftAnimBigPresenter mGiftAnimBigPresenter;
    private GiftAnimCritPresenter mGiftAnimCritPresenter;
    private AudioPlayPresenter mAudioPlayPresenter;
    private SpecialUserEnterPresenter mSpecialUserEnterPresenter;
    private LiveTimePresenter mLiveTimePresenter;
    private LiveBottomButtonsPresenter mButtonsPresenter;
    private WebsPresenter mWebsPresenter;
    private LiveJoinAdapter mLiveJoinAdapter;
    private FragmentLiveViewBinding mFragmentLiveViewBinding;
    private LiveContributionWindow mLiveContributionWindow;
    private LiveAudenceListDialog mLiveAudenceListDialog;
    /**
     * Reminder delay in minutes, as given to setUser. Any negative value, including this default
     * of -1, keeps enableFollowRemind from scheduling anything.
     */
    private int mFollowRemindDelayTime = -1;
    /**
     * The stable container returned from onCreateView. The binding root is removed from it and
     * added back on configuration changes, and it also carries the posted follow reminder.
     */
    private FrameLayout mParentLayout;
    /**
     * Last host network state. initView reads it to restore the warning banner's visibility on a
     * new layout.
     */
    private OnStarLiveCallBack.NetworkState mNetworkState = OnStarLiveCallBack.NetworkState.NORMAL;
    private GiftPresenter mGiftPresenter;
    private StarTDialog mDialog;

    /**
     * 是否是连麦主播的推流
     */
    private boolean mClickLinkMicStreamShowUserCard = false;
    /**
     * Set by the host through setLinkMicPresenter; it is handed to the bottom buttons presenter in
     * onDataReady, so it needs to be set before that call.
     */
    private ILinkMicInterface mLinkMicPresenter;
    private User mLinkMicUser = null;

    private LiveInviteDialogPresenter mLiveInviteDialogPresenter;
    /**
     * Last function gift reported through onFunctionItemInfo; reapplied to each newly built
     * ShoutupHelper.
     */
    private Gift mShoutGift;
    private LiveGuidePresenter mLiveGuidePresenter;
    private IatPresenter mIatPresenter;
    private LiveTaskTimePresenter mLiveTaskTimePresenter;
    private LiveRelatedAnchorPresenter mRelatedAnchorPresenter;
    /**
     * Chat message whose gift is being paid through payMsgGift; onPayGiftSuccess consumes it.
     */
    private MsgModel mMsgModel;
    private AudioRecordPresenter mAudioRecordPresenter;
    private WholeLiveRoomRedPacketPresenter mWholeRedpacketPresenter;

    /**
     * Posted 500 ms after the chat list is attached, so that rlScroll and hlUserEnter have been
     * laid out before initNormalGiftPosition reads their sizes.
     */
    private Runnable mPositionRunnable = ()->{
        initNormalGiftPosition();
    };

    private Runnable mMoveListEndRunnable = ()-> {
        // Scrolls to the last chat item and wakes the list up; with an empty adapter or a detached
        // list it does nothing.
        int total = mChatListAdapter.getCount();
        if(total > 0&&mMsgListView!=null) {
            mMsgListView.setSelection(total - 1);
            showChatList();
        }
    };

    /**
     * 聊天列表渐隐
     */
    private Runnable mHideChatListRunnable = ()->{
        if(mMsgListView!=null) {
            // Fades the chat list to 30% opacity over 1.5 s. showChatList posts it 15 s after the
            // last activity.
            mMsgListView.animate().alpha(0.3f).setDuration(1500).start();
        }
    };

    /**
     * Refreshes the unread IM badge whenever recent contacts change; onResume registers it and
     * onPause unregisters it.
     */
    private Observer<List<RecentContact>> mRecentContactObserver = (recentContacts) -> refreshUnReadImHint();

    /**
     * 关注提醒
     */
    private Runnable mFollowRemindRunnable = ()-> {
        // Checks again when the delay ends, so a user who followed in the meantime gets no dialog.
        // The live id is recorded before the dialog is shown, which stops enableFollowRemind from
        // scheduling again for this room.
        if (getActivity() != null &&!mIsfollowed) {
            sRemindedList.add(getLiveInfoManager().getLiveId());
            new LiveFollowRemindDialogPresenter(getActivity(), (ViewGroup) getView(), this).showUserInfo(mUser,mIsfollowed);
        }
    };

    /**
     * Creates the fragment with the push flag stored in its arguments, so the flag survives
     * fragment re-creation.
     */
    public static LiveViewFragment newInstance(boolean isPush) {
        LiveViewFragment fragment = new LiveViewFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isPush);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only stores the reference; it takes effect when onDataReady passes it to the buttons
     * presenter.
     */
    public void setLinkMicPresenter(ILinkMicInterface linkMicPresenter) {
        mLinkMicPresenter = linkMicPresenter;
    }

    /**
     * The host activity has to implement OnLiveViewCallback, otherwise a RuntimeException is
     * thrown. The presenters created here are independent of any inflated layout and are not
     * rebuilt on rotation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof OnLiveViewCallback) {
            mOnLiveViewCallback = (OnLiveViewCallback) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnLiveViewCallback");
        }

        if (getArguments() != null) {
            mIsPush = getArguments().getBoolean(ARG_PARAM1);
        }
        // mIsPush has to be read from the arguments first, because the buttons presenter takes it
        // at construction.
        mButtonsPresenter = new LiveBottomButtonsPresenter(this, this, mIsPush);

        mWebsPresenter = new WebsPresenter(this, this, mOnLiveViewCallback);
        mLiveTimePresenter = new LiveTimePresenter();
        mLiveTaskTimePresenter = new LiveTaskTimePresenter(activity, this);
        mFollowPresenter = new FollowPresenter(getActivity(), this);
        mNoticePresenter = new NoticePresenter(getActivity());
        mNoticePresenter.setLiveInfoManagerImpl(getLiveInfoManager());
        // Opens the notice link unless this is a push session and the link leads to a live room;
        // all other combinations navigate through SchemeManager.
        mNoticePresenter.setCallBack((view, url, isJumpLiveRoom) -> {
            if (!getLiveInfoManager().isPush() || !isJumpLiveRoom) {
                SchemeManager.getInstance().jumpToActivity(this, url);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When there is no live info manager the bare root is returned and none of the setup below
        // runs.
        mFragmentLiveViewBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_live_view, container, false);
        if(getLiveInfoManager()==null){
            return mFragmentLiveViewBinding.getRoot();
        }
        mFragmentLiveViewBinding.setIsgameroom(getLiveInfoManager().isGameRoom());
        /**
         * 初始化礼物面板
         */
        mGiftPresenter = new GiftPresenter(getActivity(), getLiveInfoManager(), (ViewGroup) mFragmentLiveViewBinding.getRoot(), this);
        // The gift presenter is built with this fragment as its callback. It is created before
        // init so that gift-related state is requested as early as possible.
        mGiftPresenter.getFunctionItemInfo();
        init(isScreenLandscape());
        initView();
        // From here on the host delivers room events (messages, gifts, data ready) to this
        // fragment.
        mOnLiveViewCallback.setOnLiveViewRegister(this);
        // The parent is created only once; onConfigurationChanged reuses it and swaps the binding
        // root inside it.
        if (mParentLayout == null) {
            mParentLayout = new FrameLayout(getActivity());
        }
        mParentLayout.addView(mFragmentLiveViewBinding.getRoot());
        // Schedules the reminder only if setUser has already supplied a delay; otherwise setUser
        // or isFollowed schedules it later.
        enableFollowRemind();
        return mParentLayout;
    }


    public LiveGuidePresenter getGuidePresenter() {
        return mLiveGuidePresenter;
    }


    public LiveTaskTimePresenter getLiveTaskTimePresenter() {
        return mLiveTaskTimePresenter;
    }

    /**
     * Builds the layout-bound pieces: the voice input, the input helper, the gift animation
     * presenters and the user-enter banner. onCreateView and onConfigurationChanged both call it,
     * so each older instance is destroyed before it is replaced. Non-game rooms get speech-to-text
     * that sends chat text; game rooms get a recorder that sends audio messages.
     */
    private void init(boolean isScreenLandspace) {

        if (!getLiveInfoManager().isGameRoom()) {
            if (mIatPresenter != null) {
                mIatPresenter.onDestroy();
                mIatPresenter = null;
            }
            mIatPresenter = new IatPresenter(getActivity(), (ViewGroup) mFragmentLiveViewBinding.getRoot(), new IatPresenter.IatCallBack() {
                @Override
                public void notifySucess(String results) {
                    // Empty recognition results are ignored. Recognized text goes through sendMsg,
                    // so sensitive-word replacement applies to it as well.
                    if (!StringUtil.isNullorEmpty(results)) {
                        sendMsg(results, 0);
                        LiveStat.reportVoiceInput(getActivity(), getLiveInfoManager().getLiveId(), LiveStat.VoiceType.VOICE_INPUT);

                        //发送语音消息关闭对应发消息界面
                        if (mShoutupHelper != null) {
                            mShoutupHelper.hideInputView();
                        }
                    }

                }

                @Override
                public void startVoice() {
                    mOnLiveViewCallback.onStartSpeechVoice();
                }

                @Override
                public void endVoice() {
                    mOnLiveViewCallback.onEndSpeechVoice();
                }
            }, getLiveInfoManager());

        }else{
            if(mAudioRecordPresenter!=null){
                mAudioRecordPresenter.onDestroy();
                mAudioRecordPresenter = null;
            }
            mAudioRecordPresenter = new AudioRecordPresenter(getActivity(), (ViewGroup) mFragmentLiveViewBinding.getRoot(), new AudioRecordPresenter.IAudioRecordCallBack() {
                @Override
                public void notifySuccess(File audioFile, long recordTime) {
                    // The recorded file and its duration are sent as an audio message through the
                    // message manager.
                    getMsgManager().sendAudioMsg(audioFile,recordTime);
                    //发送语音消息关闭对应发消息界面
                    if (mShoutupHelper != null) {
                        mShoutupHelper.hideInputView();
                    }
                }

                @Override
                public void startVoice() {

                }

                @Override
                public void endVoice() {

                }

                @Override
                public void onClick(View view) {
                    if(mLiveGuidePresenter!=null){
                        //不做处理
                    }
                }
            });
        }

        mLiveTimePresenter.setTextView(mFragmentLiveViewBinding.tvLivetime);
        // Portrait uses the inline input layout and its voice button. Landscape uses a popup
        // window that owns its own ShoutupHelper, and the voice button comes from the binding
        // instead.
        if (!isScreenLandscape()) {
            mShoutupHelper = new ShoutupHelper(mFragmentLiveViewBinding.llLiveViewInput, this, getLiveInfoManager(), false);
            mFragmentLiveViewBinding.vLiveViewInputBg.setOnTouchListener(mShoutupHelper);
            if(mIatPresenter!=null){
                mIatPresenter.setButtonView(mShoutupHelper.getVoiceButton());
            }
            if(mAudioRecordPresenter!=null){
                mAudioRecordPresenter.setButtonView(mShoutupHelper.getVoiceButton());
            }
        } else {
            mLandShoutupWindow = new LandShoutupWindow(getActivity(), this, getLiveInfoManager());
            mShoutupHelper = mLandShoutupWindow.getShoutupHelper();
            mFragmentLiveViewBinding.vLiveViewInputBg.setOnTouchListener(mShoutupHelper);
            if(mIatPresenter!=null){
                mIatPresenter.setButtonView(mFragmentLiveViewBinding.ibtnLiveLookVoiceMsg);
            }
            if(mAudioRecordPresenter!=null){
                mAudioRecordPresenter.setButtonView(mFragmentLiveViewBinding.ibtnAudioMsg);
            }
        }

        // Hands the cached function gift to the ShoutupHelper just built, because a helper from an
        // earlier layout may have received it.
        onFunctionItemInfo(mShoutGift);
        //添加输入视图布局变化监听,处理输入面板弹出，表情展会布局变化监听处理
        mFragmentLiveViewBinding.llLiveViewInput.addOnLayoutChangeListener(mShoutupHelper);
        mFragmentLiveViewBinding.tvLiveViewGuest.setOnClickListener(this);
        mFragmentLiveViewBinding.tvLiveViewFollow.setOnClickListener(this);
        mFragmentLiveViewBinding.llLiveViewUserInfo.setOnClickListener(this);
        mFragmentLiveViewBinding.llLiveViewContributionList.setOnClickListener(this);
        // Shows an online count of 0 until updateOnline supplies the real number.
        mFragmentLiveViewBinding.tvLiveViewOnline.setText(getString(R.string.live_view_online, 0));
        mNoticePresenter.setLayout(mFragmentLiveViewBinding.layoutNotices);

        //礼物动画
        mMsgGiftPresenter = new MsgGiftPresenter(getActivity(), isScreenLandspace, mFragmentLiveViewBinding.llLiveViewMsgContent, 3);
        mMsgGiftPresenter.setOnGiftViewItemClickListener(this);
        // The old animation presenters are tied to views of the previous binding, so they are
        // stopped before new ones are created on the current views.
        if (mGiftAnimNormalPresenter != null) {
            mGiftAnimNormalPresenter.onDestroy();
        }
        if (mGiftAnimBigPresenter != null) {
            mGiftAnimBigPresenter.onDestroy();
        }
        if (mGiftAnimCritPresenter != null) {
            mGiftAnimCritPresenter.onDestroy();
        }
        // Vertical offset of 2 dp in landscape or -15 dp in portrait, converted to pixels.
        mGiftAnimNormalPresenter = new GiftAnimNormalPresenter(getActivity(), mFragmentLiveViewBinding.llLiveViewGiftContent, isScreenLandspace,
                (int) UIUtil.dip2px(getActivity(), isScreenLandscape() ? 2f : (-15f)));
        mGiftAnimNormalPresenter.setOnGiftViewItemClickListener(this);
        mGiftAnimBigPresenter = new GiftAnimBigPresenter(getActivity(), mFragmentLiveViewBinding.framelayoutBigGiftContent, mFragmentLiveViewBinding.flashviewBigGiftViewAnim, mFragmentLiveViewBinding.tvFlashviewText,
                isScreenLandspace);
        mGiftAnimCritPresenter = new GiftAnimCritPresenter(getActivity(), mFragmentLiveViewBinding.framelayoutBigGiftContent, mFragmentLiveViewBinding.flashviewBigGiftViewAnim, mFragmentLiveViewBinding.tvFlashviewText,
                isScreenLandspace);
        mGiftAnimCritPresenter.setCritView(mFragmentLiveViewBinding.critViewLayout);
        mFragmentLiveViewBinding.userAnimationview.setScreenLandspace(isScreenLandspace);

        // Once onDataReady has supplied the anchor, a re-inflated layout shows that anchor again
        // right away.
        if (mUser != null) {
            mFragmentLiveViewBinding.setUser(mUser);
            updateAnchorHeadImage(mUser);
        }
        mFragmentLiveViewBinding.setContribution(mContribution);
        if (mSpecialUserEnterPresenter != null) {
            mSpecialUserEnterPresenter.destroy();
        }
        mSpecialUserEnterPresenter = new SpecialUserEnterPresenter(mOnLiveViewCallback, mFragmentLiveViewBinding.hlUserEnter);
        mFragmentLiveViewBinding.rootView.setOnTouchedListener(this);

        // The daily task button and its timer share one global config switch.
        mFragmentLiveViewBinding.ibtnLiveGametask.setVisibility(GlobalConfigManager.isShowDailyTask() ? View.VISIBLE : View.GONE);
        mFragmentLiveViewBinding.tvTimer.setVisibility(GlobalConfigManager.isShowDailyTask() ? View.VISIBLE : View.GONE);
        mFragmentLiveViewBinding.rlRelatedAnchors.setVisibility(View.GONE);
    }

    /**
     * 初始化连麦视图
     */
    private void initLinkMicFakeView() {
        //初始化连麦视图
        LinearLayout.LayoutParams linkMicLeftParams = (LinearLayout.LayoutParams) mFragmentLiveViewBinding.vLinkMicLeft.getLayoutParams();
        // Each pane is half the screen width wide, with its height set for a 9:16 portrait frame.
        // With integer math on a width of 1080 px: 1080 / 2 = 540, 540 * 16 = 8640, 8640 / 9 = 960
        // px.
        linkMicLeftParams.height = getResources().getDisplayMetrics().widthPixels / 2 * 16 / 9;
        mFragmentLiveViewBinding.vLinkMicLeft.setLayoutParams(linkMicLeftParams);


        LinearLayout.LayoutParams linkMicRightParams = (LinearLayout.LayoutParams) mFragmentLiveViewBinding.vLinkMicRight.getLayoutParams();
        linkMicRightParams.height = getResources().getDisplayMetrics().widthPixels / 2 * 16 / 9;
        mFragmentLiveViewBinding.vLinkMicRight.setLayoutParams(linkMicRightParams);

        // Only active while mClickLinkMicStreamShowUserCard is set. The left pane opens the
        // current user's own card if that user is the link-mic user, and the anchor's card in
        // every other case, including when there is no link-mic user.
        mFragmentLiveViewBinding.vLinkMicLeft.setOnClickListener(v -> {
            //连麦跳转主播个人页逻辑
            if (mClickLinkMicStreamShowUserCard) {
                if (mLinkMicUser != null  && TextUtils.equals(UserInfoManager.getManager(getActivity()).getUserId(), mLinkMicUser.getUserID())) {
                    mOnLiveViewCallback.showUserInfo(mLinkMicUser.getUserID());
                } else {
                    mOnLiveViewCallback.showUserInfo(getLiveInfoManager().getAnchorId());
                }
            }
        });

        mFragmentLiveViewBinding.vLinkMicRight.setOnClickListener(v -> {
            // Mirror of the left pane: if the current user is the link-mic user it opens the
            // anchor's card, otherwise the link-mic user's card. Nothing happens while there is no
            // link-mic user.
            if (mClickLinkMicStreamShowUserCard && mLinkMicUser != null) {
                if (TextUtils.equals(UserInfoManager.getManager(getActivity()).getUserId(), mLinkMicUser.getUserID())) {
                    mOnLiveViewCallback.showUserInfo(getLiveInfoManager().getAnchorId());
                } else {
                    mOnLiveViewCallback.showUserInfo(mLinkMicUser.getUserID());
                }
            }
        });
    }

    private void initView() {
        // Sizes the button frame to the screen, wires the chat, join and guest/follow controls,
        // restores the network banner, and sets up the room red packet and the star-flake touch
        // handling.
        FrameLayout.LayoutParams paramsBtns = (FrameLayout.LayoutParams) mFragmentLiveViewBinding.frameLiveViewBtns.getLayoutParams();

        //减去状态栏高度，图片高度小于屏幕高度
        int statusHeight = 0;
        // The status bar height is subtracted only in portrait and only when the root has no top
        // padding yet. For example, 1920 px minus a 72 px status bar gives a frame of 1848 px.
        if(isScreenLandscape()){
            //是横屏
            statusHeight = 0;
        } else if(mFragmentLiveViewBinding.getRoot().getPaddingTop()>0){
            //已经处理过状态栏
            statusHeight = 0;
        } else {
            //还未处理状态栏
            statusHeight = UIUtil.getStatusBarHeight(getActivity());
        }

        paramsBtns.height = getActivity().getResources().getDisplayMetrics().heightPixels - statusHeight;
        mFragmentLiveViewBinding.frameLiveViewBtns.setLayoutParams(paramsBtns);
        mFragmentLiveViewBinding.frameLiveViewBtns.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Every layout change re-lays the frame with its top at 0 and its own height,
                // which keeps it pinned to the top.
                mFragmentLiveViewBinding.frameLiveViewBtns.layout(left, 0, right, mFragmentLiveViewBinding.frameLiveViewBtns.getHeight());
            }
        });

        initLinkMicFakeView();

        initChatListView();

        // Has to run after initChatListView, because switchLiveStatus sets the layer type on
        // mMsgListView. It also needs init to have created the gift presenters.
        switchLiveStatus(mIsPush);
        if (mIsPush) {
            mFragmentLiveViewBinding.tvLiveViewGuest.setVisibility(View.VISIBLE);
            mFragmentLiveViewBinding.tvLiveViewGuest.setOnClickListener(this);

        } else {
            mFragmentLiveViewBinding.tvLiveViewFollow.setOnClickListener(this);
            mFragmentLiveViewBinding.tvLiveViewFollow.setVisibility(View.VISIBLE);

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFragmentLiveViewBinding.recyclerviewLiveJoinUser.setLayoutManager(linearLayoutManager);
        // Created once and reused on later layouts, so the list of joined users survives a
        // rotation.
        if (mLiveJoinAdapter == null) {
            mLiveJoinAdapter = new LiveJoinAdapter(getActivity());
            mLiveJoinAdapter.setIOnJoinItemClick(this);
        }
        mFragmentLiveViewBinding.recyclerviewLiveJoinUser.setAdapter(mLiveJoinAdapter);

        mFragmentLiveViewBinding.recyclerviewLiveJoinUser.setHasFixedSize(true);

        setCanInviteGuest(getLiveInfoManager().canInviteGuest());

        // Restores the banner from the cached state, because a new layout starts with its default
        // visibility.
        if (mNetworkState == OnStarLiveCallBack.NetworkState.NORMAL) {
            mFragmentLiveViewBinding.tvHostNetwork.setVisibility(View.GONE);
        } else {
            mFragmentLiveViewBinding.tvHostNetwork.setVisibility(View.VISIBLE);
        }

        mLiveTaskTimePresenter.setTimeView(mFragmentLiveViewBinding.tvTimer);
        mButtonsPresenter.setFragmentLiveViewBinding(mFragmentLiveViewBinding);
        mWebsPresenter.setFragmentLiveViewBinding(mFragmentLiveViewBinding);

        /**
         * 全房间红包入口
         */
        if(!getLiveInfoManager().isGameRoom() && GlobalConfigManager.isShowDailyRedPack()) {
            // Shown only outside game rooms and only when the global config allows it; the
            // presenter asks for the red packet info as soon as it is created.
            mFragmentLiveViewBinding.ibtnWholeRedPacket.setVisibility(View.VISIBLE);
            mWholeRedpacketPresenter = new WholeLiveRoomRedPacketPresenter(getActivity(), mFragmentLiveViewBinding.ibtnWholeRedPacket, getLiveInfoManager(),getMsgManager());
            mWholeRedpacketPresenter.queryGlobalRedpackInfo();
        }else{
            mFragmentLiveViewBinding.ibtnWholeRedPacket.setVisibility(View.GONE);
        }
        mFragmentLiveViewBinding.llAudienceNumber.setOnClickListener(this);
        mFragmentLiveViewBinding.layoutTopContent.setOnTouchListener((v, event) -> {
            // Returns false so the touch still reaches the views underneath. While the star flake
            // is visible, each touch sends message code 28 and triggers the flake's own click
            // effect.
            if (mFragmentLiveViewBinding.starFlake.getVisibility() == View.VISIBLE) {
                getMsgManager().sendMsg(28);
                mFragmentLiveViewBinding.starFlake.onClick();
            }
            return false;
        });
    }

    private void initChatListView() {
        // The adapter is created once over mChatList, while the ListView comes from the current
        // binding, so history carries over to a new layout.
        if (mChatListAdapter == null) {
            mChatListAdapter = new ChatListAdapter(getActivity(), mChatList, this);
        }

        mMsgListView = mFragmentLiveViewBinding.lvLiveViewMsg;
        mMsgListView.setAdapter(mChatListAdapter);
        mMsgListView.postDelayed(mPositionRunnable,500);
    }

    public ChatListAdapter getChatListAdapter() {
        return mChatListAdapter;
    }

    @Override
    public void switchLiveStatus(boolean isPush) {
        mIsPush = isPush;
        mButtonsPresenter.switchLiveStatus(mIsPush);
        mGiftAnimBigPresenter.setSoundEnable(!mIsPush);
        mGiftAnimCritPresenter.setSoundEnable(!mIsPush);
        mFragmentLiveViewBinding.userAnimationview.setSoundEnable(!mIsPush);
        mMsgListView.setLayerType(mIsPush?View.LAYER_TYPE_SOFTWARE:View.LAYER_TYPE_HARDWARE, null);
        if(isPush){
            mFragmentLiveViewBinding.guestCameraTips.setVisibility(getLiveInfoManager().isGuest() ? View.VISIBLE : View.GONE);
            mFragmentLiveViewBinding.starFlake.setVisibility(View.GONE);
        }else {
            mFragmentLiveViewBinding.guestCameraTips.setVisibility(View.GONE);
            mFragmentLiveViewBinding.starFlake.setVisibility(View.VISIBLE);
            mFragmentLiveViewBinding.starFlake.start();
        }
    }

    private void setCanInviteGuest(boolean canInviteGuest) {
        // When pushing, the guest invite text button is hidden. The multi-angle button gets its
        // click listener here and is hidden as well.
        if (mIsPush) {
            if (mFragmentLiveViewBinding != null && mFragmentLiveViewBinding.tvLiveViewGuest != null) {
                mFragmentLiveViewBinding.tvLiveViewGuest.setVisibility(View.GONE);
            }
        }
        mFragmentLiveViewBinding.ibtnLiveViewGuests.setOnClickListener(this);
        mFragmentLiveViewBinding.ibtnLiveViewGuests.setVisibility(View.GONE);
    }

    @Override
    public IWindowChangeListener getWindowChangeListener() {
        return this;
    }

    @Override
    public void onWebControl(WebInfo result, int mWebId, boolean isFinish) {
        // The base class handles the call first, then the webs presenter updates the web views it
        // manages.
        super.onWebControl(result, mWebId, isFinish);
        mWebsPresenter.onWebControl(result, mWebId, isFinish);
    }

    @Override
    public void onInjectWebData(WebInfo result, String data) {
        mWebsPresenter.onInjectWebData(result, data);
    }

    @Override
    public void onHostNetworkChange(OnStarLiveCallBack.NetworkState state) {

        L.d(TAG, "NetworkState " + state);
        // Without a stream any reported state is treated as NORMAL, so the warning stays hidden.
        // The banner is only touched when the state actually changes.
        if (!mOnLiveViewCallback.hasStream()) {
            state = OnStarLiveCallBack.NetworkState.NORMAL;
        }
        if (mNetworkState != state) {
            mNetworkState = state;
            if (mNetworkState == OnStarLiveCallBack.NetworkState.NORMAL) {
                mFragmentLiveViewBinding.tvHostNetwork.setVisibility(View.GONE);
            } else {
                mFragmentLiveViewBinding.tvHostNetwork.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onSpecialUserenter(MsgModel msgModel) {
        // The banner presenter is recreated by init and can be absent before it runs, hence the
        // null check.
        if (mSpecialUserEnterPresenter != null) {
            mSpecialUserEnterPresenter.addUser(msgModel.getSenderInfo());
        }
    }

    @Override
    public void onUserLevelUp(MsgModel msgModel) {
        mFragmentLiveViewBinding.userAnimationview.addMsgModel(msgModel);
    }

    @Override
    public void onRankListUserEnter(MsgModel msgModel) {
        mFragmentLiveViewBinding.userAnimationview.addMsgModel(msgModel);
    }


    @Override
    public void onGameStatusChange(GameInfo info, int sstatus) {

        L.d(TAG, "onGameStatusChange " + sstatus);
    }

    @Override
    public void onAudioMsgFile(String audioFilePath, User sender) {
        // The player is created lazily and kept. While a clip plays it shows the sender's avatar
        // and the animated voice icon, and on finish it restores the default image and hides the
        // icon. ivVoice's drawable must be an AnimationDrawable.
        if (mAudioPlayPresenter == null) {
            mAudioPlayPresenter = new AudioPlayPresenter(getActivity(), new AudioPlayPresenter.IAudioPlayCallBack() {
                @Override
                public void onPlaying(User sender, long seconds) {

                }

                @Override
                public void onPrepared(User sender) {
                    ImageLoadUtil.loadUserAvatar35(mFragmentLiveViewBinding.ivAvatar, sender.getAvatarUrl());
                    AnimationDrawable anim = (AnimationDrawable) mFragmentLiveViewBinding.ivVoice.getDrawable();
                    anim.start();
                    mFragmentLiveViewBinding.ivVoice.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish(String erroMsg) {
                    mFragmentLiveViewBinding.ivAvatar.setImageResource(R.drawable.yuansheng);
                    mFragmentLiveViewBinding.ivVoice.setVisibility(View.GONE);
                }
            });
        }
        mAudioPlayPresenter.playAudio(audioFilePath, sender);
    }

    @Override
    public void onTaskAccomplish(String uid) {
        // Shakes the task button only when it is shown, the uid belongs to the current user, and
        // no animation is attached yet, so repeated calls do not stack shakes.
        if((mFragmentLiveViewBinding.ibtnLiveGametask.getVisibility()!=View.GONE)&&
                (UserInfoManager.getManager(getActivity()).getUserId().equals(uid)&& getActivity() != null)
                    &&mFragmentLiveViewBinding.ibtnLiveGametask.getAnimation()==null){
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.game_live_item_shake);
            animation.setFillBefore(true);
            mFragmentLiveViewBinding.ibtnLiveGametask.setDrawingCacheEnabled(false);
            mFragmentLiveViewBinding.ibtnLiveGametask.startAnimation(animation);
        }
    }

    @Override
    public void setLiveCountDownTime(int time) {
        // Positive values start the countdown and zero counts as the current user's task being
        // done; negative values, or a hidden task button, do nothing.
        if(mFragmentLiveViewBinding.ibtnLiveGametask.getVisibility()!=View.GONE){
            if(time>0){
                mLiveTaskTimePresenter.showCountDownTimer(time);
            }else if(time==0){
                onTaskAccomplish(UserInfoManager.getManager(getActivity()).getUserId());
            }
        }
    }

    @Override
    public void setLiveTime(int time) {
        if (mLiveTimePresenter != null) {
            mLiveTimePresenter.startTime(time);
        }
    }

    //弹出输入框
    private void callNickName(User user) {
        // Mentioning yourself is ignored. For a nickname abc the input is prefilled with "@abc "
        // and then opened.
        if (user != null&&!UserInfoManager.getManager(getActivity()).getUserId().equals(user.getId())) {
            String text = "@" + user.getNickname() + " ";
            mShoutupHelper.setInputText(text, true);
            showInputView();
        }
    }

    @Override
    public void hideInputView() {
        // Undoes every translation made by showInputView by animating back to 0 over 300 ms, shows
        // the buttons again and restores the chat area's bottom margin.
        if (mLandShoutupWindow != null) {
            mLandShoutupWindow.dismiss();
        }
        mFragmentLiveViewBinding.llLiveViewInput.setVisibility(View.INVISIBLE);
        //隐藏输入视图，处理主播信息，直播贡献提示窗位移动画
        mFragmentLiveViewBinding.llLiveViewUserInfo.animate().translationY(0.0f).setDuration(300).start();
        mFragmentLiveViewBinding.llJions.animate().translationY(0.0f).setDuration(300).start();
        mFragmentLiveViewBinding.flActivityinfoContent.animate().translationX(0.0f).setDuration(300).start();
        mFragmentLiveViewBinding.llLiveViewContributionList.animate().translationY(0.0f).setDuration(300).start();
        mFragmentLiveViewBinding.llAudienceNumber.animate().translationY(0.0f).setDuration(300).start();
        mFragmentLiveViewBinding.guestCameraTips.animate().setDuration(300).translationX(0.0f).start();
        mFragmentLiveViewBinding.frameLiveViewBtns.setVisibility(View.VISIBLE);
        updateTopScrollViewPosition(false);
    }

    @Override
    public void payMsgGift(MsgModel msgModel) {
        // The message is kept so onPayGiftSuccess can send its text afterwards; the payment uses
        // the message's gift, no target user, the room's topic id and fixed count arguments.
        mMsgModel=msgModel;
        mGiftPresenter.payGift(msgModel.getGiftInfo(), null, 1, getLiveInfoManager().getTopicId(),1);
    }

    @Override
    public void sendMsg(String text, int type) {
        //敏感词替换后发送
        String replaceStr = SensitiveWordsManager.getManager().replaceSensitiveWord(text);
        getMsgManager().sendMsg(replaceStr, type);
    }

    public void showInputView() {
        // Shows the input. The anchor info, joined users and contribution list slide up by the
        // contribution list's bottom, the audience count slides up by its own bottom, and the
        // guest tips slide right by their width. Activity info slides right by its width plus 15
        // dp in landscape, or left by its right edge in portrait. The buttons are hidden, and the
        // related anchor list is collapsed.
        mFragmentLiveViewBinding.llLiveViewInput.setVisibility(View.VISIBLE);
        if (mLandShoutupWindow != null) {
            mLandShoutupWindow.show();
        }
        mShoutupHelper.showInputView();
        //输入视图展开，移动主播信息，礼物贡献榜提示窗
        mFragmentLiveViewBinding.llLiveViewUserInfo.animate()
                .translationY(-mFragmentLiveViewBinding.llLiveViewContributionList.getBottom()).setDuration(300).start();
        mFragmentLiveViewBinding.llJions.animate()
                .translationY(-mFragmentLiveViewBinding.llLiveViewContributionList.getBottom()).setDuration(300).start();
        mFragmentLiveViewBinding.flActivityinfoContent.animate()
                .translationX(isScreenLandscape()?(mFragmentLiveViewBinding.flActivityinfoContent.getWidth() + UIUtil.dip2px(getActivity(), 15f)):-mFragmentLiveViewBinding.flActivityinfoContent.getRight()).setDuration(300).start();
        mFragmentLiveViewBinding.llLiveViewContributionList.animate()
                .translationY(-mFragmentLiveViewBinding.llLiveViewContributionList.getBottom()).setDuration(300).start();
        mFragmentLiveViewBinding.llAudienceNumber.animate().translationY(-mFragmentLiveViewBinding.llAudienceNumber.getBottom()).setDuration(300).start();
        mFragmentLiveViewBinding.guestCameraTips.animate().setDuration(300).translationX(mFragmentLiveViewBinding.guestCameraTips.getWidth()).start();
        mFragmentLiveViewBinding.frameLiveViewBtns.setVisibility(View.GONE);
        updateTopScrollViewPosition(true);
        if (mRelatedAnchorPresenter != null) {
            mRelatedAnchorPresenter.gatherUpList();
        }
    }

    /****
     * 由于输入窗口减小布局,所以移出输入之前是按据底部,输入后是按一定距离
     * @param showInput
     */
    private void updateTopScrollViewPosition(boolean showInput){
        // Only portrait changes anything: the scroll area's bottom margin is 0 while the input is
        // shown and the dimen value otherwise.
        if (!isScreenLandscape()){
            RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) mFragmentLiveViewBinding.rlScroll.getLayoutParams();
            topLayoutParams.bottomMargin =showInput? 0:getActivity().getResources().getDimensionPixelSize(R.dimen.live_chat_list_maiginbottom);
            mFragmentLiveViewBinding.rlScroll.setLayoutParams(topLayoutParams);
        }
    }

    //展示全部
    private void moveListEnd() {
        // Cancels any pending scroll and posts a new one 50 ms later, so a burst of messages ends
        // in a single scroll to the end.
        if ((mMsgListView != null) && (mChatListAdapter != null)) {
            mMsgListView.removeCallbacks(mMoveListEndRunnable);
            mMsgListView.postDelayed(mMoveListEndRunnable,50);
        }
    }

    /**
     * 显示聊天视图，闪动效果
     */
    public void showChatList(){
        // Each call restarts the 15 s countdown to the fade. The list animates to half opacity
        // while the full game panel is expanded and to full opacity otherwise.
        if(mMsgListView!=null) {
            mMsgListView.removeCallbacks(mHideChatListRunnable);
            mMsgListView.postDelayed(mHideChatListRunnable, 15000);
            mMsgListView.animate().alpha(mFragmentLiveViewBinding.rootView.isFullGameExpanded()?0.5f:1.0f).setDuration(1500).start();
        }
    }

    private void setUser(User user, int remindtime) {
        // A null user is ignored. Otherwise it caches the reminder delay and the anchor, binds
        // both to the current layout, asks the follow presenter for the follow state (answered
        // later through isFollowed) and tries to schedule the reminder.
        if (user != null) {
            mFollowRemindDelayTime = remindtime;
            mUser = user;
            if (mFragmentLiveViewBinding != null) {
                mFragmentLiveViewBinding.setUser(user);
                updateAnchorHeadImage(user);
                mFragmentLiveViewBinding.setNobilityRole(user.getNobilityRole());
            }

            if (mFollowPresenter != null) {
                mFollowPresenter.isFollowed(user.getId());
            }
            enableFollowRemind();
        }
    }

    @Override
    public void hasGift(MsgModel msgModel) {
        // Needs a gift, a receiver and a known anchor. Combo-capable gifts go to the normal
        // stacking animation, all other gifts to the big animation.
        if (msgModel != null && msgModel.getGiftInfo() != null && msgModel.getReceiverInfo() != null && mUser != null) {
            Gift gift = msgModel.getGiftInfo();
            if(gift.isCanCombo()){
                if(mGiftAnimNormalPresenter!=null) {
                    mGiftAnimNormalPresenter.add(msgModel);
                }
            }else {
                if(mGiftAnimBigPresenter!=null) {
                    mGiftAnimBigPresenter.add(msgModel);
                }
            }
        }
    }

    @Override
    public void hasCritGift(MsgModel msgModel) {
        if (msgModel != null && msgModel.getGiftInfo() != null && msgModel.getReceiverInfo() != null && mUser != null) {
            // Messages without a lucky multiple are skipped. Otherwise the crit animation is
            // queued and its text fields are filled, with the crit count converted to a string by
            // concatenation.
            if (mGiftAnimCritPresenter != null&&msgModel.getPayGiftResult().getLuckyMultiple()!=null) {
                mGiftAnimCritPresenter.add(msgModel);
                mFragmentLiveViewBinding.tvCrittimesText.setText(""+msgModel.getPayGiftResult().getCritTimes());
                mFragmentLiveViewBinding.tvNicknameText.setText(msgModel.getPayGiftResult().getNickName());
                mFragmentLiveViewBinding.tvLuckyText.setText(msgModel.getPayGiftResult().getLuckyMultiple());
                mFragmentLiveViewBinding.tvItemnameText.setText(msgModel.getGiftInfo().getItemName());
            }
        }
    }

    @Override
    public void onHasEquipUserJoin(MsgModel msgModel) {
        // Only messages that carry both mount info and a sender are animated.
        if (msgModel != null && msgModel.getMountInfo() != null && msgModel.getSenderInfo() != null) {
            mFragmentLiveViewBinding.userAnimationview.addMsgModel(msgModel);
        }
    }

    public void refreshLinkMicUserNum(List<User> list) {
        if (mFragmentLiveViewBinding != null) {
            // An empty or null list hides the badge. Above 99 a "+" is added to the count, so 120
            // users show "120+", while 99 shows "99".
            if (list == null || list.isEmpty()) {
                mFragmentLiveViewBinding.tvLinkMicNum.setVisibility(View.GONE);
            } else {
                String temp = list.size() > 99 ? String.valueOf(list.size()) + "+" : String.valueOf(list.size());
                mFragmentLiveViewBinding.tvLinkMicNum.setText(temp);
                mFragmentLiveViewBinding.tvLinkMicNum.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showLinkMicBtn(boolean isShow){
        // The binding's link-mic flag is the inverse of the button's visibility. The more and
        // share buttons are switched only for users other than the anchor.
        mFragmentLiveViewBinding.ibtnLinkMic.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mFragmentLiveViewBinding.setIsLinkMicIng(!isShow);
        if (!TextUtils.equals(getLiveInfoManager().getAnchorId(), UserInfoManager.getManager(getActivity()).getUserId())) {
            mFragmentLiveViewBinding.ibtnLivePushViewMore.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mFragmentLiveViewBinding.ibtnLivePushViewShare.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hasMsgs(List<MsgModel> msgModels) {
        // Adds the messages, then schedules one debounced scroll to the end.
        mChatListAdapter.addChatMsgs(msgModels);
        moveListEnd();
    }

    @Override
    public void hasMsgs(MsgModel msgModel) {
        mChatListAdapter.addChatMsg(msgModel);
        moveListEnd();
    }

    @Override
    public void hasBarrage(MsgModel msgModel) {
        if (mMsgGiftPresenter != null) {
            mMsgGiftPresenter.addMsgGift(msgModel);
        }
    }

    @Override
    public void hasJoinUpdate(MsgModel msgModel) {
        // The joined users carried by the message are added to the horizontal join list.
        if (mLiveJoinAdapter != null) {
            mLiveJoinAdapter.addAll(msgModel.getUserInfos());
        }
    }

    @Override
    public void updateOnline(String string) {
        // A null or empty count is shown as "0".
        mFragmentLiveViewBinding.tvLiveViewOnline.setText(getString(R.string.live_view_online, StringUtil.isNullorEmpty(string) ? "0" : string));
    }

    @Override
    public void hasFollowed() {
        updateFollowed(true);
    }

    private void updateFollowed(boolean isfollowed) {
        // The anchor viewing their own room always counts as followed, so the follow button stays
        // hidden for them. The button is enabled only while the user is not following.
        boolean iskpi = UserInfoManager.getManager(getActivity()).getUserId().equals(getLiveInfoManager().getAnchorId());
        if (iskpi) {
            isfollowed = true;
        }
        if (isfollowed) {
            mFragmentLiveViewBinding.tvLiveViewFollow.setVisibility(View.GONE);
        } else {
            mFragmentLiveViewBinding.tvLiveViewFollow.setVisibility(View.VISIBLE);
            mFragmentLiveViewBinding.tvLiveViewFollow.setImageResource(R.drawable.ic_live_follow);
        }
        mFragmentLiveViewBinding.tvLiveViewFollow.setEnabled(isfollowed ? false : true);
    }

    @Override
    public void callUser(User user) {
        callNickName(user);
    }

    @Override
    public void setContribution(int contribution) {
        // Negative values are ignored; accepted values are cached so a re-inflated layout can show
        // them.
        if(contribution>=0) {
            mContribution = contribution;
            if (mFragmentLiveViewBinding != null) {
                mFragmentLiveViewBinding.setContribution(contribution);
            }
        }
    }


    @Override
    public void onRollNotice(MsgModel msgModel) {
        super.onRollNotice(msgModel);
        // While the notice layout's top is still 0 it gets a top margin equal to the audience
        // count's top, so both line up; after that the margin is left as it is.
        if (mFragmentLiveViewBinding.layoutNotices.getTop() == 0) {
            RelativeLayout.LayoutParams paramsNotice = (RelativeLayout.LayoutParams) mFragmentLiveViewBinding.layoutNotices.getLayoutParams();
            paramsNotice.topMargin = mFragmentLiveViewBinding.llAudienceNumber.getTop();
            mFragmentLiveViewBinding.layoutNotices.setLayoutParams(paramsNotice);
        }
        mNoticePresenter.addNoticeMsg(msgModel);
        if (msgModel.getMessage().contains("倍大奖")) {
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity. Following needs a known anchor and a button that is not
        // selected. The contribution window and the audience dialog are created on first use and
        // reused after that.
        if (v == mFragmentLiveViewBinding.tvLiveViewFollow) {
            if (!v.isSelected() && mUser != null) {
                mFollowPresenter.follow(mUser.getId());
                LiveStat.reportLiveAddFollow(getActivity(), mUser.getId(), true);
            }
        } else if (v == mFragmentLiveViewBinding.tvLiveViewGuest) {
            inviteGuest();
        } else if (v == mFragmentLiveViewBinding.llLiveViewUserInfo) {
            if (mUser != null) {
                mOnLiveViewCallback.showUserInfo(mUser.getId());
            }
        } else if (v == mFragmentLiveViewBinding.llLiveViewContributionList) {
            if (mLiveContributionWindow == null) {
                mLiveContributionWindow = new LiveContributionWindow(getActivity(), getLiveInfoManager().getAnchorId(), getLiveInfoManager().getAnchorInfo().getNickname());
                mLiveContributionWindow.setWindowChangeListener(this);
            }
            mLiveContributionWindow.show();
        } else if (v == mFragmentLiveViewBinding.ibtnLiveViewGuests) {
            new GuestCameraPresenter(getActivity(),this).showList();
            LiveStat.reportClickMultiAngle(getActivity(), getLiveInfoManager().getLiveId(), getLiveInfoManager().getAnchorId());
        } else if (v == mFragmentLiveViewBinding.llAudienceNumber) {
            if (mLiveAudenceListDialog == null) {
                mLiveAudenceListDialog = new LiveAudenceListDialog(getActivity(), getLiveInfoManager());
            }
            mLiveAudenceListDialog.show();
            LiveStat.reportLiveEntrance(getActivity(), R.string.live_label_audencelist);
        }
    }

    private void refreshUnReadImHint() {
        // Reads the total unread count from the NIM message service and binds it to the badge.
        int total = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        mFragmentLiveViewBinding.setUnReadTotal(total);
    }

    private void updateAnchorHeadImage(User user) {
        ImageLoadUtil.loadUserAvatar30(mFragmentLiveViewBinding.headimage, user.getAvatarUrl());
    }

    private void registerMessageObservers(boolean isRegister) {
        // The same observer instance is passed when registering and unregistering, which the SDK
        // needs to pair the two calls.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, isRegister);
    }

    @Override
    public void followed() {
        // Setting the flag makes a pending reminder a no-op when it fires. Message code 2 is sent
        // and the follow button is hidden.
        mIsfollowed = true;
        getMsgManager().sendMsg(2);
        updateFollowed(true);
    }

    @Override
    public void unfollowed() {

    }

    @Override
    public void isFollowed(boolean followed) {
        // Also called after a rotation with the cached flag, to apply the state to the new layout.
        // A false result can schedule the reminder.
        mIsfollowed = followed;
        updateFollowed(mIsfollowed);
        enableFollowRemind();
    }

    @Override
    public void onItemClick(User user) {
        mOnLiveViewCallback.showUserInfo(user.getId());
    }

    @Override
    public void onItemLongClick(User user) {
        callNickName(user);
    }

    @Override
    public void onLinkUrlClick(String url, boolean isClickable) {
        LiveStat.reportLiveMsgLink(getActivity(), getLiveInfoManager().getLiveId(), getLiveInfoManager().getAnchorId(), url, true, isClickable);
    }

    @Override
    public void onItemClick(MsgUser msgUser) {
        // Null users and a missing callback are ignored.
        if (mOnLiveViewCallback != null && msgUser != null) {
            mOnLiveViewCallback.showUserInfo(msgUser.getId());
        }
    }

    @Override
    public void onGiftAnimItemClick(String uid) {
        if(mOnLiveViewCallback!=null){
            mOnLiveViewCallback.showUserInfo(uid);
        }
    }

    /**
     * 弹窗显示与收起时调整视图
     */
    @Override
    public void onWindowChange(boolean isLand, int padding) {
        // A popup opening (isLand true) hides the chat list, fades out the bottom game panel and
        // the buttons, and resets the gift offset to 0; closing reverses this using the given
        // padding. When the bottom game is expanded its SurfaceView is also hidden or shown by
        // visibility.
        if (getActivity() != null&&mMsgListView!=null) {
            //隐藏消息盒子
            mMsgListView.setVisibility(isLand ? View.INVISIBLE : View.VISIBLE);
            //底部游戏面板渐显与渐隐
            mFragmentLiveViewBinding.flBottomGame.animate().alpha(isLand?0.0f:1.0f).setDuration(300).start();
            //按钮渐隐与渐显
            mFragmentLiveViewBinding.frameLiveViewBtns.animate().alpha(isLand ? 0.0f : 1.0f).setDuration(300).start();
            //调整礼物赠送位置
            updateGiftPosition(isLand?0:padding);
            if(mFragmentLiveViewBinding.rootView.isBottomGameExpanded()){
                SurfaceView surfaceView = findGameSuraceView(mFragmentLiveViewBinding.flBottomGame);
                if(surfaceView!=null){
                    surfaceView.setVisibility(isLand?View.INVISIBLE:View.VISIBLE);
                }
            }
        }
    }

    private SurfaceView findGameSuraceView(View view){
        // Depth-first search in child order that returns the first SurfaceView below the given
        // view; the view itself is not tested. It returns null for a non-group view or when
        // nothing is found.
        if(view instanceof ViewGroup){
            ViewGroup childView = (ViewGroup) view;
            int count = childView.getChildCount();
            for(int i=0;i<count;i++){
                View item = childView.getChildAt(i);
                if(item instanceof SurfaceView){
                    return (SurfaceView)item;
                }else if(item instanceof ViewGroup){
                    SurfaceView view1 = findGameSuraceView(item);
                    if(view1!=null){
                        return view1;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed before the observer is registered again, so changes made while
        // paused still show up.
        mWebsPresenter.onResume();
        mFragmentLiveViewBinding.starFlake.resume();
        refreshUnReadImHint();
        registerMessageObservers(true);
    }

    @Override
    public void onPause() {
        // Pauses the star flake and the web views, and stops IM updates while the fragment is not
        // visible.
        super.onPause();
        mFragmentLiveViewBinding.starFlake.pause();
        mWebsPresenter.onPause();
        registerMessageObservers(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending list Runnables are removed before the reference is dropped, so none of them runs
        // on a dead view.
        if(mMsgListView!=null){
            mMsgListView.removeCallbacks(mHideChatListRunnable);
            mMsgListView.removeCallbacks(mMoveListEndRunnable);
            mMsgListView.removeCallbacks(mPositionRunnable);
            mMsgListView = null;
        }
        if (mLiveContributionWindow != null) {
            mLiveContributionWindow.dismiss();
            mLiveContributionWindow = null;
        }

        if (mLiveAudenceListDialog != null) {
            mLiveAudenceListDialog.dismiss();
            mLiveAudenceListDialog = null;
        }
        mFragmentLiveViewBinding.starFlake.onDestory();
        mWebsPresenter.onDestroy();
        mWebsPresenter = null;
        if (mMsgGiftPresenter != null) {
            mMsgGiftPresenter.destory();
        }
        if (mSpecialUserEnterPresenter != null) {
            mSpecialUserEnterPresenter.destroy();
        }
        if (mLiveTimePresenter != null) {
            mLiveTimePresenter.destory();
        }
        if (mParentLayout != null) {
            // Cancels the follow reminder if it has not fired yet.
            mParentLayout.removeCallbacks(mFollowRemindRunnable);
        }
        mButtonsPresenter.onDestroy();
        if (mGiftAnimBigPresenter != null) {
            mGiftAnimBigPresenter.onDestroy();
        }
        if (mGiftAnimNormalPresenter != null) {
            mGiftAnimNormalPresenter.onDestroy();
        }
        if (mFragmentLiveViewBinding != null && mFragmentLiveViewBinding.userAnimationview != null) {
            mFragmentLiveViewBinding.userAnimationview.onDestroy();
        }
        mNoticePresenter.destory();
        mNoticePresenter = null;

        if(mLiveGuidePresenter!=null){
            mLiveGuidePresenter.stopGuide();
            mLiveGuidePresenter = null;
        }
        if(mLiveTaskTimePresenter!=null){
            mLiveTaskTimePresenter.cancel();
            mLiveTaskTimePresenter = null;
        }
        if(mChatListAdapter!=null){
            mChatListAdapter.onDestroy();
        }
        if(mAudioRecordPresenter!=null){
            mAudioRecordPresenter.onDestroy();
        }
        if(mWholeRedpacketPresenter!=null){
            mWholeRedpacketPresenter.onDestroy();
        }
        if(mIatPresenter!=null){
            mIatPresenter.onDestroy();
            mIatPresenter = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the buttons presenter, which starts activities from the bottom bar.
        mButtonsPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化礼物位置
     */
    final void initNormalGiftPosition(){
        // Landscape uses a fixed 50 dp bottom margin. Portrait places the gift area at the top of
        // the user-enter row: with rlScroll 800 px high and hlUserEnter's top at 600 px, the
        // margin is 200 px.
        if(getActivity()!=null){
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mFragmentLiveViewBinding.llLiveViewGiftContent.getLayoutParams();
            lps.bottomMargin = isScreenLandscape()? (int)UIUtil.dip2px(getActivity(),50):(mFragmentLiveViewBinding.rlScroll.getHeight()-mFragmentLiveViewBinding.hlUserEnter.getTop());
            mFragmentLiveViewBinding.llLiveViewGiftContent.setLayoutParams(lps);
        }
    }

    /**
     * 更新礼物赠送的位置
     *
     * @param formerHeight
     */
    private void updateGiftPosition(int formerHeight) {
        // Does nothing while the bottom game is expanded. In portrait the input panel's height is
        // subtracted from a positive padding first. Padding 800 px, input 200 px and current
        // margin 150 px give 600, which is above 150, so the gift area moves to 150 - 600 - 10 dp.
        // A padding of 0 moves it back to 0 if it was shifted.
        if (!mFragmentLiveViewBinding.rootView.isBottomGameExpanded()) {
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mFragmentLiveViewBinding.llLiveViewGiftContent.getLayoutParams();
            int currentHeight = lps.bottomMargin;
            //窗口高度减去输入框面板高度
            if (!isScreenLandscape() && formerHeight > 0) {
                formerHeight = formerHeight - mFragmentLiveViewBinding.llLiveViewInput.getHeight();
            }
            if (formerHeight > 0 && formerHeight > currentHeight) {
                mFragmentLiveViewBinding.llLiveViewGiftContent.animate().translationY(currentHeight - formerHeight - (int)UIUtil.dip2px(getActivity(),10)).setDuration(200).start();
            } else if(formerHeight == 0 && mFragmentLiveViewBinding.llLiveViewGiftContent.getTranslationY()!=0.0f){
                mFragmentLiveViewBinding.llLiveViewGiftContent.animate().translationY(0.0f).setDuration(200).start();

            }
        }
    }

    private void resetUI() {
        // Drops references into the old layout so nothing touches it before init recreates these
        // fields.
        mMsgListView = null;
        mShoutupHelper = null;
        mLandShoutupWindow = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the whole overlay for the new orientation inside the same parent. The old root
        // is removed, fresh views are inflated, init and initView run again, and the cached shout
        // gift, follow state, nobility role and unread count are applied before the new root is
        // attached.
        super.onConfigurationChanged(newConfig);
        mParentLayout.removeView(mFragmentLiveViewBinding.getRoot());
        resetUI();
        mFragmentLiveViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()), R.layout.fragment_live_view, mParentLayout, false);
        if (mMsgGiftPresenter != null) {
            mMsgGiftPresenter.destory();
        }
        init(isScreenLandscape());
        initView();
        onFunctionItemInfo(mShoutGift);
        mWebsPresenter.onScreenOrientationChanged();
        isFollowed(mIsfollowed);
        if (mUser != null) {
            mFragmentLiveViewBinding.setNobilityRole(mUser.getNobilityRole());
        }
        mParentLayout.addView(mFragmentLiveViewBinding.getRoot());
        refreshUnReadImHint();

    }

    @Override
    public void onFollowed() {
        // Called after following from the reminder dialog; it updates the state, then sends
        // message code 2.
        isFollowed(true);
        getMsgManager().sendMsg(2);
    }

    private void enableFollowRemind() {
        // Schedules the reminder only when the parent exists, a callback is set, the live id is
        // non-empty and not yet reminded, the user does not follow, and the delay is not negative.
        // A delay of 3 minutes posts after 3 * 60 * 1000 = 180000 ms; any earlier pending reminder
        // is removed first.
        if (mParentLayout != null && mOnLiveViewCallback != null
                && !(StringUtil.isNullorEmpty(getLiveInfoManager().getLiveId()))
                && !sRemindedList.contains(getLiveInfoManager().getLiveId())&&!mIsfollowed && mFollowRemindDelayTime >= 0) {
            mParentLayout.removeCallbacks(mFollowRemindRunnable);
            mParentLayout.postDelayed(mFollowRemindRunnable, mFollowRemindDelayTime * 60 * 1000);
        }
    }

    @Override
    public void payError(String errId, String msg) {

    }

    @Override
    public void onGetGift(List<GiftGroup> GiftGroups) {

    }

    @Override
    public void onPayGiftSuccess(Gift gift, User targetUser, PayGiftResult payResultInfo) {
        // Resends once whenever mMsgModel is set, then clears it.
        if(mMsgModel!=null){
            getMsgManager().sendMsg(mMsgModel.getMsg(), 7);
            mMsgModel = null;
        }
    }

    @Override
    public void onFunctionItemInfo(Gift gift) {
        // Cached so a ShoutupHelper built later by init gets it; before init there is no helper to
        // update.
        mShoutGift = gift;
        if(mShoutupHelper!=null){
            mShoutupHelper.setShoutGift(gift);
        }
    }

    @Override
    public void onGameAnchorStartPush(String address, int status) {
        if(mButtonsPresenter!=null){
            mButtonsPresenter.onGameAnchorPushStatusChanged(status);
        }
        changeAudioMsgGuideStatus(status);
        mFragmentLiveViewBinding.rlAudioPlay.setVisibility(status==1?View.GONE:View.VISIBLE);
    }

    @Override
    public void onGameUserPullStatus(String address, int status) {
        if(mButtonsPresenter!=null){
            mButtonsPresenter.onGameUserPullStatusChanged(status);
        }
        changeAudioMsgGuideStatus(status);
        mFragmentLiveViewBinding.rlAudioPlay.setVisibility(status==1?View.GONE:View.VISIBLE);
    }

    private void changeAudioMsgGuideStatus(int status) {
        if (status == 1) {
            if (mLiveGuidePresenter != null) {
            }
        } else {
            if (mLiveGuidePresenter != null) {
            }
        }
    }

    private void inviteGuest() {
        // Created on first use with the live id as a string and reused after that.
        if (mLiveInviteDialogPresenter == null) {
            mLiveInviteDialogPresenter = new LiveInviteDialogPresenter(getActivity()
                    , ((ViewGroup) mFragmentLiveViewBinding.getRoot())
                    , String.valueOf(getLiveInfoManager().getLiveId()));
        }
        mLiveInviteDialogPresenter.showInviteDialog();
    }

    @Override
    public void onDataReady() {
        setCanInviteGuest(getLiveInfoManager().canInviteGuest());
        setContribution(getLiveInfoManager().getContribution());
        setUser(getLiveInfoManager().getAnchorInfo(), getLiveInfoManager().getFollowPromptTime());
        updateOnline(getLiveInfoManager().getOnline());
        boolean isAnchor = TextUtils.equals(getLiveInfoManager().getAnchorId(), UserInfoManager.getManager(getActivity()).getUserId());
        //进入直播间之后开始引导文案
        mLiveGuidePresenter = new LiveGuidePresenter(mFragmentLiveViewBinding);
        mLiveGuidePresenter.startGuide(initGuideSet());

        if (!isAnchor && getLiveInfoManager().isGameRoom()) {
            mButtonsPresenter.initIfPullView();
        }
        if (mButtonsPresenter != null) {
            mButtonsPresenter.setLinkMicPresenter(mLinkMicPresenter);
        }

        if (getLiveInfoManager().getMeetingRoomInfo() != null) {
            User user = getLiveInfoManager().getMeetingRoomInfo().getMeetingUserInfo();
            if (user != null) {
                mLinkMicUser = user;
            }
        }
    }
    private GuideSet initGuideSet() {
        // The guide set depends on the room type, whether the current user is the anchor, and
        // whether the room has a stream.
        boolean isAnchor = TextUtils.equals(getLiveInfoManager().getAnchorId(), UserInfoManager.getManager(getActivity()).getUserId());
        return GuideSet.getGuideSet(getLiveInfoManager().isGameRoom(), isAnchor, getLiveInfoManager().hasStream());
    }

    @Override
    public void onTouchedView() {
        // Any touch on the root makes the chat list fully visible again and restarts its fade
        // timer.
        showChatList();
    }

    @Override
    public void onLiveParkItemClick(User user) {
            // Null users and a missing callback are ignored.
            if (mOnLiveViewCallback != null && user != null) {
                mOnLiveViewCallback.showUserInfo(user.getId());
            }
    }

    private void confirmStopLinkMic() {
        // The anchor ends the link-mic session through the anchor callback, anyone else through
        // the user callback.
        boolean isAnchor = TextUtils.equals(UserInfoManager.getManager(getActivity()).getUserId(),getLiveInfoManager().getAnchorId());
        //主播结束连麦
        if (isAnchor) {
            if(mOnLiveViewCallback!=null){
                mOnLiveViewCallback.anchorStopLinkMic();
            }
        } else {
            //用户结束主动结束连麦
            if(mOnLiveViewCallback!=null){
                mOnLiveViewCallback.userStopLinkMic();
            }
        }
    }

    public void showCloseDialog(){
        // The dialog is created once and its OK handler stops the link-mic session; the strings
        // are read again each time it is shown.
        if (mDialog == null) {
            mDialog = new StarTDialog(getActivity(), (ViewGroup) mFragmentLiveViewBinding.getRoot());
            mDialog.setBtnOkCallback(() -> {
                confirmStopLinkMic();
                return true;
            });
        }
        mDialog.show(getActivity().getString(R.string.stop_link_mic_hint), getActivity().getString(R.string.common_ok), getActivity().getString(R.string.common_cancle));
    }

    public void isLinkMicStream(boolean isLinkMicStream) {
        // Controls whether taps on the link-mic panes open user cards.
        mClickLinkMicStreamShowUserCard = isLinkMicStream;
    }

    public void setLinkMicUser(User user) {
        // Also set from the meeting room info in onDataReady; the link-mic pane click handlers
        // read it.
        mLinkMicUser = user;
    }
}
