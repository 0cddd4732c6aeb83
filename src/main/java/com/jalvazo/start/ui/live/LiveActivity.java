/*
 * Runs one live room screen, both for the user who broadcasts and for viewers who watch, and it
 * picks the push or the pull setup from the launching intent. onCreate checks the IM login, then
 * builds the room, message and red-packet managers before the layout, the presenters and the views
 * exist. Viewers reach the room through the LivePresenter or GameRoomPresenter callbacks, which
 * call enterLive, and dataReady then wires link-mic and tells each manager that room data is
 * available. Leaving goes through close, which picks a path from the LiveStatus held by
 * LiveInfoManagerImpl and sets mIsNormalClose. When that flag is unset, onDestroy falls back to
 * releaseInUnnormalCase. The pending link-mic list, the guest camera being watched and the
 * managers that getService returns are shared with the fragments and the presenters.
 */
package com.jalvazo.start.ui.live;

import android.Manifest;
import android.animation.Animator;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityLiveBinding;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.fragment.IMBaseFragment;
import com.jalvazo.start.im.fragment.RecentContactsFragment;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.GameStat;
import com.jalvazo.start.stat.GameStat.GameOperation;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.live.adapter.LiveViewPagerAdapter;
import com.jalvazo.start.ui.live.egret.EgretGameFragment;
import com.jalvazo.start.ui.live.listener.ILinkMicInterface;
import com.jalvazo.start.ui.live.listener.OnGiftCallback;
import com.jalvazo.start.ui.live.listener.OnGuestCameraCallback;
import com.jalvazo.start.ui.live.listener.OnLiveViewCallback;
import com.jalvazo.start.ui.live.listener.OnLiveViewRegister;
import com.jalvazo.start.ui.live.listener.OnPushViewInterface;
import com.jalvazo.start.ui.live.listener.OnVideoPlayCallBack;
import com.jalvazo.start.ui.live.listener.OnWebStatusListener;
import com.jalvazo.start.ui.live.manager.ILiveService;
import com.jalvazo.start.ui.live.manager.LiveInfoManagerImpl;
import com.jalvazo.start.ui.live.manager.LiveInfoManagerImpl.LiveStatus;
import com.jalvazo.start.ui.live.manager.MsgManagerImpl;
import com.jalvazo.start.ui.live.manager.RedpacketManagerImpl;
import com.jalvazo.start.ui.live.model.GameInfo;
import com.jalvazo.start.ui.live.model.GuestCameraInfo;
import com.jalvazo.start.ui.live.model.LiveEndInfo;
import com.jalvazo.start.ui.live.model.LiveInfo;
import com.jalvazo.start.ui.live.model.LiveUser;
import com.jalvazo.start.ui.live.presenter.AnchorLinkMicPresent;
import com.jalvazo.start.ui.live.presenter.GuestPushExitDialogPresenter;
import com.jalvazo.start.ui.live.presenter.LivePresenter;
import com.jalvazo.start.ui.live.presenter.LivePushPresenter;
import com.jalvazo.start.ui.live.presenter.LiveStreamPresenter;
import com.jalvazo.start.ui.live.presenter.LiveUserInfoDialogPresenter;
import com.jalvazo.start.ui.live.presenter.UserLinkMicPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent.ChatRoomKickOutReason;
import com.tencent.bugly.crashreport.CrashReport;
import com.thinkdit.lib.util.StringUtil;
import com.talnotor.android.base.livepushsdk.LinkMicRole;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 推流和拉流分离，直播浏览页面。
 */

public class LiveActivity extends LiveBaseActivity implements OnStarLiveCallBack,
        OnVideoPlayCallBack, OnPushViewInterface, LivePushPresenter.iLivePushCallback,
        LivePresenter.iLiveCallback, LiveUserInfoDialogPresenter.iUserInfoCallback,
        OnLiveViewCallback, OnGiftCallback, StarTDialog.iDialogCallback, View.OnTouchListener,
        OnGuestCameraCallback, GuestPushExitDialogPresenter.OnGuestCameraCloseCallback, ILiveService, OnWebStatusListener,
        AnchorLinkMicPresent.ILinkMicCallback {
    /**
     * Created by DataBindingUtil in onCreate only after initManager, and init and initView read
     * it, so the order of calls in onCreate cannot change.
     */
    private ActivityLiveBinding mActivityLiveBinding;
    /**
     * Created in init and also handed to mLiveInfoManager; camera, beauty, flash, volume, focus
     * and link-mic calls are all delegated to it.
     */
    private LiveStreamPresenter mStreamPresenter;
    /**
     * Built from the launching intent in initManager; getLiveStatus picks the exit path in close
     * and releaseInUnnormalCase, and getService returns it under the name "liveinfo".
     */
    private LiveInfoManagerImpl mLiveInfoManager;
    /**
     * Handles chat-room messages and is returned by getService as "MSG"; onDestroy calls destory
     * on it and then sets it to null.
     */
    private MsgManagerImpl mMsgManagerImpl;

    //请求数据
    private LivePresenter mLivePresenter;
    //观看页面展示的
    private LiveViewPagerAdapter mLiveViewPagerAdapter;

    //黑名单禁言
    private LiveUserInfoDialogPresenter mLiveUserInfoDialogPresenter;
    /**
     * Registered by the live view side through setOnLiveViewRegister, so it stays null until then;
     * every use checks it first.
     */
    private OnLiveViewRegister mOnLiveViewRegister;


    private View mSurfaceView;
    /**
     * Lock object for showProgress and dismissProgress, so the loading view's visibility is
     * checked and changed as one step.
     */
    private final Object mLoadingAnim = new Object();
    private GiftFragment mGiftFragment;

    /**
     * The guest camera this viewer is currently pulling; null means the anchor's stream is shown,
     * and it is cleared when that guest ends or when this user opens or closes their own camera.
     */
    private GuestCameraInfo mGuestCameraInfo;
    /**
     * Created only in initLiveView for a game-room viewer; normalUserExit and onDestroy skip it
     * while it is null.
     */
    private GameRoomPresenter mGameRoomPresenter;
    private RedpacketManagerImpl mRedpacketManager;
    /**
     * Created in initPushView for the host or in enterLive for a viewer, so it is still null
     * before a viewer has entered; several exit paths check for this.
     */
    private LivePushPresenter mLivePushPresenter;
    /**
     * Exit confirmation shared by the host and guest-viewer states in close; this activity is its
     * OK callback, so onBtnClicked runs on confirm.
     */
    private StarTDialog mExitPushDialog;

    //连麦连程的成员
    private ILinkMicInterface mLinkMicPresenter;
    /**
     * Users who have applied for link-mic, created lazily; entries are matched through User.equals
     * by remove, removeAll and addAll.
     */
    private List<User> mApplyLinkMicUsers;
    /**
     * Set in operation 4 of onLinkMicOperation to whether someone other than the current user
     * ended link-mic, then read by the delayed handler message.
     */
    private boolean isOtherStopLinkMic;

    /**
     * Set only by onClickIMButton; onActivityResult and onDestroy use it only when it is non-null.
     */
    private SwitchFramentManager mFramentManager;

    /**
     * Portrait height of the surface view, taken from its first layout pass;
     * onConfigurationChanged restores it when leaving landscape, and 0 means it has not been
     * measured yet.
     */
    private int mPortraitSurfaceViewHeight = 0;
    /**
     * checkScreenOrientation rotates only once both this flag and mChangeScreenOrientation are
     * true, so rotation waits for the enter animation whichever of the two is set first.
     */
    private boolean mEnterAnimationEnd = false;
    private boolean mChangeScreenOrientation = false;
    /**
     * True for 500 ms after a landscape request; onKeyDown ignores the back key during that time.
     */
    private boolean mSwitchOrientationing = false;

    /**
     * Set at the start of close, before any dialog is shown; when it is still false in onDestroy,
     * releaseInUnnormalCase does the cleanup.
     */
    private boolean mIsNormalClose = false;
    /**
     * Intent extra key, also used by finishLive when it forwards the playback-publish flag to
     * LiveEndActivity.
     */
    public static final String PUBLISH_PLAY_BACK = "PUBLISH_PLAY_BACK";
    public static final String JUMP_TO_LIVE_UID = "JUMP_TO_LIVE_UID";
    public static final String JUMP_TO_LIVE_LID = "JUMP_TO_LIVE_LID";
    public static final String JUMP_TO_LIVE_IS_PUSH = "JUMP_TO_LIVE_IS_PUSH";
    public static final String JUMP_TO_LIVE_DATA = "JUMP_TO_LIVE_DATA";
    public static final String JUMP_TO_LIVE_GUEST_CODE = "JUMP_TO_LIVE_GUEST_CODE";
    public static final String JUMP_TO_LIVE_GAME = "JUMP_TO_LIVE_GAME";
    /**
     * Intent extras read in initView: the pull URL the viewer opens first and the cover image used
     * for the loading background.
     */
    public static final String ARG_PULL_URL = "pullURL";
    public static final String ARG_LIVE_COVERURL = "coverURL";
    private String mPlayUrl = "";
    private String mCoverUrl = "";

    /**
     * Milliseconds a viewer keeps the loading overlay before the link-mic stream is torn down,
     * after the other side ends link-mic.
     */
    private int mLinkMicDelayTime = 4000;
    /**
     * A Handler created without a Looper binds to the thread that builds the activity, which is
     * the main thread, so handleMessage may touch views.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is queued only by operation 4 of onLinkMicOperation. It switches back to
            // the first live user's pull URL and then removes the overlay shown there.
            if (msg.what == 1) {
                //关闭连麦的流
                mStreamPresenter.stopLinkMic(false, mLiveInfoManager.getLiveInfo().getLiveUserInfo().get(0).getPullUrl(), mLiveInfoManager.getLiveInfo().getLiveParams(), mCoverUrl, isOtherStopLinkMic);
                //关闭对方取消连麦的loading动画
                mActivityLiveBinding.ivLiveLoadingBg.setVisibility(View.GONE);
                mActivityLiveBinding.ivLiveLoadingView.setVisibility(View.GONE);
                mActivityLiveBinding.frameSurfaceView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entering a room needs a logged-in IM client; any other status is first reported to the
        // crash service.
        StatusCode nimStatus = NIMClient.getStatus();
        if (nimStatus != StatusCode.LOGINED) {
            CrashReport.postCatchedException(new RuntimeException("enter live NIMClientStatus error " + nimStatus));
            // When the session was kicked, the user is logged out and sent to MainActivity with
            // the "loginout" extra, and onCreate returns before any manager is built.
            if (nimStatus == StatusCode.KICK_BY_OTHER_CLIENT || nimStatus == StatusCode.KICKOUT) {
                Toast.makeText(this, R.string.im_login_fail2, 1).show();
                UserInfoManager.getManager(this).loginOut();
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("loginout", true);
                startActivity(intent);
                finish();
                return;
            } else {
                Toast.makeText(this, R.string.im_login_fail1, 1).show();
            }
        }
        // Keeps the display on for the whole room, whether pushing or watching.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before init, because init passes mMsgManagerImpl and mLiveInfoManager to the
        // user info dialog presenter.
        initManager();
        mActivityLiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_live);
        // init comes before initView because initView calls mStreamPresenter.changeStreamUI.
        init();
        initView();
        // isPush comes from the intent that mLiveInfoManager.init read inside initManager.
        if (mLiveInfoManager.isPush()) {
            initPushView();
        } else {
            initLiveView();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opening the same anchor again is ignored; a different anchor closes this room and starts
        // the activity again with the new intent.
        if (!TextUtils.equals(mLiveInfoManager.getAnchorId(), intent.getStringExtra(JUMP_TO_LIVE_UID))) {
            close();
            startActivity(intent);
        }
    }

    private void initView() {
        mActivityLiveBinding.viewpagerLiveView.setOnTouchListener(this);
        mCoverUrl = getIntent().getStringExtra(ARG_LIVE_COVERURL);
        // Appends an image-processing query to the cover URL so that a blurred cover fills the
        // loading background while the stream connects.
        String imageUrl = mCoverUrl + "?x-oss-process=image/blur,r_50,s_50";

        // If the image fails to load, game rooms fall back to the game background drawable and
        // other rooms to the generic loading background.
        Glide.with(mActivityLiveBinding.ivLiveLoadingBg.getContext()).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(mLiveInfoManager.isGameRoom() ? R.drawable.live_game_background : R.drawable.live_loading_bg)
                .into(mActivityLiveBinding.ivLiveLoadingBg);

        // May be null or empty; enterLive later compares it with the server's pull URL and
        // replaces it when the two differ.
        mPlayUrl = getIntent().getStringExtra(ARG_PULL_URL);
        mSurfaceView = findViewById(R.id.frame_surface_view);
        // post runs after layout, so getHeight gives the measured portrait height; only the first
        // nonzero reading is kept.
        mSurfaceView.post(() -> {
            if (mPortraitSurfaceViewHeight == 0)
                mPortraitSurfaceViewHeight = mSurfaceView.getHeight();
        });
        // Game rooms skip this, and their stream starts later through onGameAnchorStartPush and
        // onGameUserPullStatus.
        if (!mLiveInfoManager.isGameRoom()) {
            mStreamPresenter.changeStreamUI(mLiveInfoManager.isPush(), mLiveInfoManager.isPush() ? mLiveInfoManager.getLiveInfo().getPushUrl() : mPlayUrl, null, mCoverUrl);
        }
        // Page index 1 is the live view page: dataReady and the default page both rely on that
        // position.
        mLiveViewPagerAdapter = new LiveViewPagerAdapter(getFragmentManager(), mLiveInfoManager.isPush(), mActivityLiveBinding.viewpagerLiveView);

        mActivityLiveBinding.viewpagerLiveView.setAdapter(mLiveViewPagerAdapter);
        mActivityLiveBinding.viewpagerLiveView.setCurrentItem(1);//默认显示第二个页面
        // A limit of 5 keeps the neighbouring pages alive while swiping, so fragments such as the
        // live view stay attached.
        mActivityLiveBinding.viewpagerLiveView.setOffscreenPageLimit(5);
        // Paging starts enabled; onWebStatusChange turns it off while a web panel is open.
        mActivityLiveBinding.viewpagerLiveView.setNoScroll(false);
        mExitPushDialog = new StarTDialog(this, (ViewGroup) mActivityLiveBinding.getRoot());
        mExitPushDialog.setTextGravityCenter(true);
        mExitPushDialog.setBtnOkCallback(this);

        // Built once per activity; initPushView, initLiveView and enterLive later set its role
        // string.
        mGiftFragment = new GiftFragment(this);
    }

    private void init() {
        // The stream presenter is given to mLiveInfoManager so the room state can drive the
        // stream.
        mStreamPresenter = new LiveStreamPresenter(this, mActivityLiveBinding);
        mLiveInfoManager.setLiveStreamPresenter(mStreamPresenter);
        mLiveUserInfoDialogPresenter = new LiveUserInfoDialogPresenter(this, (ViewGroup) mActivityLiveBinding.getRoot(), this);
        mLiveUserInfoDialogPresenter.setMessageImpl(mMsgManagerImpl);
        mLiveUserInfoDialogPresenter.setLiveInfoManagerImpl(mLiveInfoManager);
    }

    private void initPushView() {
        mActivityLiveBinding.ivLiveLoadingBg.setVisibility(View.GONE);//推流时直接取消黑屏
        mActivityLiveBinding.ivLiveLoadingView.setVisibility(View.GONE);
        // The host already has LiveInfo from the intent, so dataReady is called directly rather
        // than waiting for a server callback.
        mLivePushPresenter = new LivePushPresenter(this, mLiveInfoManager.getLiveInfo().getId(), this);
        LiveUser user = mLiveInfoManager.getLiveInfo().getAnchorInfo();
        mLiveUserInfoDialogPresenter.setAnchorId(user.getId());
        mLiveUserInfoDialogPresenter.setRoomId(mLiveInfoManager.getLiveInfo().getId());
        // "ANCHOR" and "VIEWER" are the two role strings this activity passes to
        // GiftFragment.setData.
        mGiftFragment.setData("ANCHOR", true);
        if (mLiveInfoManager.isGameRoom()) {
            GameStat.reportGameOperation(this, GameOperation.ROOM_PUSH);
        }
        dataReady();
    }

    private void initLiveView() {
        mGiftFragment.setData("VIEWER", true);
        if (mLiveInfoManager.isGameRoom()) {
            // This activity is passed as every callback of the game-room presenter, which joins
            // the room with the password taken from the intent.
            mGameRoomPresenter = new GameRoomPresenter(this, this, this);
            mGameRoomPresenter.enterGameByPassword(mLiveInfoManager.getGameRoomPassword());
            GameStat.reportJoinGameRoom(this, mLiveInfoManager.getGameRoomPassword());
        } else {
            String lid = mLiveInfoManager.getLid();
            String uid = mLiveInfoManager.getUid();
            // With neither a live id nor an anchor id there is no room to ask for, so the screen
            // closes at once.
            if (StringUtil.isNullorEmpty(lid) && StringUtil.isNullorEmpty(uid)) {
                finish();
            } else {
                mLivePresenter = new LivePresenter(this, this);
                // Order of entry: a guest joins by live id; otherwise a non-empty anchor id wins
                // over the live id.
                if (mLiveInfoManager.isGuest()) {
                    mLivePresenter.joinLiveForGuest(lid);
                } else if (!StringUtil.isNullorEmpty(uid)) {//通过主播id进入直播间
                    mLivePresenter.enterLive(uid);
                } else {//通过直播id进入直播间
                    mLivePresenter.enterLiveByLid(lid);
                }
                // While a viewer waits for data, the surface view is sized to the full display in
                // pixels.
                DisplayMetrics mts = getResources().getDisplayMetrics();
                FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) mActivityLiveBinding.frameSurfaceView.getLayoutParams();
                ps.height = mts.heightPixels;
                ps.width = mts.widthPixels;
                mActivityLiveBinding.frameSurfaceView.setLayoutParams(ps);
            }
        }
    }

    /**
     * Shortcut for a live end that was not caused by being kicked.
     */
    private void liveFinished(int audienceCount) {
        liveFinished(audienceCount, false);
    }

    /**
     * Opens the end page with audience and message counts. The user id is the anchor id, or the
     * uid from the intent when no anchor is known. Callers call finish themselves.
     */
    private void liveFinished(int audienceCount, boolean kicked) {
        Intent intent = new Intent(this, LiveEndActivity.class);
        intent.putExtra("JUMP_LIVE_END_GAMEROOM", mLiveInfoManager.isGameRoom());
        intent.putExtra("JUMP_LIVE_END_DATA", audienceCount);
        intent.putExtra("JUMP_LIVE_END_MSG_COUNT", mLiveInfoManager.getMsgCount());
        intent.putExtra("kicked", kicked);
        String id = mLiveInfoManager.getAnchorId();
        if (id != null) {
            intent.putExtra("JUMP_LIVE_END_USERID", id);
        } else if (!StringUtil.isNullorEmpty(mLiveInfoManager.getUid())) {
            intent.putExtra("JUMP_LIVE_END_USERID", mLiveInfoManager.getUid());
        }
        startActivity(intent);
    }

    private void enterLive(LiveInfo liveInfo) {
        List<LiveUser> list = liveInfo.getLiveUserInfo();
        // A room with no live users cannot be pulled, so a toast is shown and the screen closes.
        if (list.isEmpty()) {
            Toast.makeText(this, R.string.live_enter_error_msg, 0).show();
            finish();
        } else {
            // LiveInfo is stored first, because the getters used below read from it.
            mLiveInfoManager.setLiveInfo(liveInfo);
            // Normal rooms keep the spinner until onVideoResum; game rooms hide it at once, start
            // the heartbeat and show the room's background image.
            if (!mLiveInfoManager.isGameRoom()) {
                showProgress();
            } else {
                dismissProgress();
                mGameRoomPresenter.startHeart(mLiveInfoManager.getLiveId());//开始心跳
                setGameRoomBackground(mLiveInfoManager.getLiveInfo().getBackgroundImage());
            }
            mLivePushPresenter = new LivePushPresenter(this, liveInfo.getId(), this);
            LiveUser liveUser = list.get(0);
            mLiveUserInfoDialogPresenter.setAnchorId(liveUser.getId());
            mLiveUserInfoDialogPresenter.setRoomId(liveInfo.getId());
            // Pull data is reset only when the intent gave no URL or a different one. Example:
            // intent URL A and server URL A leave the running stream alone, while A and B switch
            // to B.
            if (StringUtil.isNullorEmpty(mPlayUrl) || !TextUtils.equals(mPlayUrl, liveUser.getPullUrl())) {
                mStreamPresenter.setPullData(liveUser.getPullUrl(), liveInfo.getLiveParams(), mCoverUrl);
            }
            // Compares the current user id with the anchor id, so an anchor who opens their own
            // room as a viewer gets the anchor gift role and live state.
            boolean anchor = UserInfoManager.getManager(this).getUserId().equals(mLiveInfoManager.getAnchorId());
            mGiftFragment.setData(anchor ? "ANCHOR" : "VIEWER", true);
            if (mOnLiveViewRegister != null && anchor) {
                mOnLiveViewRegister.switchLiveStatus(true);
            }
            // A stream that is not full-screen vertical asks for landscape, and dataReady waits
            // until checkScreenOrientation can rotate after the enter animation.
            if (!liveInfo.getLiveParams().isFullScreenV()) {
                mChangeScreenOrientation = true;
                checkScreenOrientation();
            } else {
                dataReady();
            }
        }
    }

    //在此方法中处理连麦的申请，加入等
    @Override
    public void onLinkMicOperation(User senderInfo, int operation) {
        // Created lazily, because link-mic messages can arrive before dataReady runs
        // initLinkMicFunc.
        if (mApplyLinkMicUsers == null) {
            mApplyLinkMicUsers = new ArrayList<>();
        }
        if (operation == 1) {//申请
            //如果当前列表中已经有此申请人id,则先移除此用户，在重新添加此用户（该用户重新申请连麦）
            mApplyLinkMicUsers.remove(senderInfo);
            mApplyLinkMicUsers.add(senderInfo);
        } else if (operation == 2) {//取消申请
            mApplyLinkMicUsers.remove(senderInfo);
        } else if (operation == 3) {//加入 主播 for 主播
            // For operation 3 the anchor's device always starts as ANCHOR with the joining user as
            // partner. A viewer acts only when the sender is that viewer, as VICEANCHOR, and hides
            // its link-mic button. Every other device only updates the view.
            if (TextUtils.equals(mLiveInfoManager.getAnchorId(), UserInfoManager.getManager(this).getUserId())) {
                mStreamPresenter.startLinkMic(senderInfo, mLiveInfoManager.getAnchorInfo(), mLiveInfoManager.getMeetingRoomInfo().getRoomName(), mLiveInfoManager.getMeetingRoomInfo().getRoomToken(), mCoverUrl, LinkMicRole.ANCHOR);
            } else if (TextUtils.equals(UserInfoManager.getManager(this).getUserId(), senderInfo.getUserID())) {//加入 观众 for 观众
                mStreamPresenter.startLinkMic(mLiveInfoManager.getAnchorInfo(), senderInfo, mLiveInfoManager.getMeetingRoomInfo().getRoomName(), mLiveInfoManager.getMeetingRoomInfo().getRoomToken(), mCoverUrl, LinkMicRole.VICEANCHOR);
                mLinkMicPresenter.refreshViewWhenLinkMicStart();
                showLinkMicBtn(false);
            }
            // Every device shows who joined, and that user leaves the pending list.
            notifyLiveViewLinkMicUser(senderInfo);
            mApplyLinkMicUsers.remove(senderInfo);
        } else if (operation == 4) {//退出
            // The link-mic button comes back for everyone when link-mic ends.
            boolean isAnchor = TextUtils.equals(mLiveInfoManager.getAnchorId(), UserInfoManager.getManager(this).getUserId());
            //将连麦按钮显示出来
            showLinkMicBtn(true);
            //判断是否由对方断开连麦
            isOtherStopLinkMic = !TextUtils.equals(senderInfo.getUserID(), UserInfoManager.getManager(this).getUserId());
            // The anchor stops the link-mic stream at once, with no replacement URL.
            if (isAnchor) {
                mStreamPresenter.stopLinkMic(true, null, null, mCoverUrl, isOtherStopLinkMic);
            } else {
                //观众端显示loading，延时关闭连麦的流
                mActivityLiveBinding.ivLiveLoadingBg.setVisibility(View.VISIBLE);
                mActivityLiveBinding.ivLiveLoadingView.setVisibility(View.VISIBLE);
                mActivityLiveBinding.frameSurfaceView.setVisibility(View.GONE);
                Message msg = Message.obtain();
                msg.what = 1;//关闭另一端的连麦资源
                mhandler.sendEmptyMessageDelayed(msg.what, mLinkMicDelayTime);
            }
        }
        // Runs after every operation code, including unknown ones, so the list and the count
        // always match mApplyLinkMicUsers.
        refreshLinkMicUsers();
    }

    //刷新连麦的列表和连麦人数
    private void refreshLinkMicUsers() {
        // Both targets can be absent before the presenter and the fragment exist, so each one is
        // checked.
        if (mLinkMicPresenter != null) {
            mLinkMicPresenter.refreshLinkMicUsers(mApplyLinkMicUsers);
        }
        //更新连麦人数
        if (mLiveViewPagerAdapter != null && mLiveViewPagerAdapter.getLiveViewFragment() != null) {
            mLiveViewPagerAdapter.getLiveViewFragment().refreshLinkMicUserNum(mApplyLinkMicUsers);
        }
    }

    //控制连麦按钮的显示
    //加入连麦时隐藏，离开连麦时显示
    private void showLinkMicBtn(boolean state) {
        if (mLiveViewPagerAdapter != null && mLiveViewPagerAdapter.getLiveViewFragment() != null)
            mLiveViewPagerAdapter.getLiveViewFragment().showLinkMicBtn(state);
    }

    /**
     * Chooses the presenter only once per activity from the role of the current user, then merges
     * the server's apply list.
     */
    private void initLinkMicFunc() {
        boolean isAnchor = TextUtils.equals(mLiveInfoManager.getAnchorId(), UserInfoManager.getManager(this).getUserId());
        if (mLinkMicPresenter == null) {
            if (isAnchor) {
                mLinkMicPresenter = new AnchorLinkMicPresent(this, mLiveInfoManager, this);
            } else {
                mLinkMicPresenter = new UserLinkMicPresenter(this, mLiveInfoManager);
            }
        }
        if (mApplyLinkMicUsers == null)
            mApplyLinkMicUsers = new ArrayList<>();
        if (mLiveInfoManager.getMeetingRoomInfo() != null && mLiveInfoManager.getMeetingRoomInfo().getApplyList() != null) {
            List<User> applyLinkMicUsers = mLiveInfoManager.getMeetingRoomInfo().getApplyList();
            // removeAll and then addAll moves the server's entries to the end with no duplicates.
            // Example: local [A, B] and server [B, C] give [A, B, C].
            mApplyLinkMicUsers.removeAll(applyLinkMicUsers);
            mApplyLinkMicUsers.addAll(applyLinkMicUsers);
        }
        refreshLinkMicUsers();
    }

    /**
     * Animated GIF URLs are loaded as GIFs so they play; an empty URL keeps the current
     * background.
     */
    private void setGameRoomBackground(String url) {
        if (!StringUtil.isNullorEmpty(url)) {
            if (url.endsWith(".gif")) {
                Glide.with(mActivityLiveBinding.ivLiveLoadingBg.getContext()).load(url).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.live_game_background)
                        .into(mActivityLiveBinding.ivLiveLoadingBg);
            } else {
                Glide.with(mActivityLiveBinding.ivLiveLoadingBg.getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.live_game_background)
                        .into(mActivityLiveBinding.ivLiveLoadingBg);
            }
        }
    }

    /**
     * Only makes the loading view visible when it is not already visible.
     */
    private synchronized void showProgress() {
        synchronized (mLoadingAnim) {
            if (mActivityLiveBinding.ivLiveLoadingView.getVisibility() != View.VISIBLE) {
                mActivityLiveBinding.ivLiveLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    private synchronized void dismissProgress() {
        synchronized (mLoadingAnim) {
            if (mActivityLiveBinding.ivLiveLoadingView.getVisibility() == View.VISIBLE) {
                mActivityLiveBinding.ivLiveLoadingView.setVisibility(View.GONE);
            }
        }
    }

    private void close() {
        close(false);
    }

    /**
     * isShutOut true means a forced exit that ends the session at once; false asks first through a
     * dialog in the pushing and guest states.
     */
    private void close(boolean isShutOut) {
        mIsNormalClose = true;
        LiveStatus liveStatus = mLiveInfoManager.getLiveStatus();
        // A forced exit by the host stops pushing and reports the end with the message count;
        // otherwise the exit dialog's OK leads to onBtnClicked.
        if (liveStatus == LiveStatus.HOST_PUSH) {
            if (isShutOut) {
                mStreamPresenter.stopPush();
                mLivePushPresenter.finishLive(mLiveInfoManager.getMsgCount());
            } else
                mExitPushDialog.show(getString(R.string.live_push_end_dialog_text));
        } else if (liveStatus == LiveStatus.GUEST_PUSH) {
            if (isShutOut) {
                mStreamPresenter.stopPush();
                mLivePushPresenter.finisGuestPush(mLiveInfoManager.getLiveId());
                mLivePushPresenter.finishLive(mLiveInfoManager.getMsgCount());
                mMsgManagerImpl.sendGuestLiveEndMsg(UserInfoManager.getManager(this).getUserInfo());
            } else {
                new GuestPushExitDialogPresenter(this, this).show();
            }
        } else if (liveStatus == LiveStatus.GUEST_NORMAL) {
            if (isShutOut) {
                if (mLivePushPresenter != null) {
                    mLivePushPresenter.finishLive(mLiveInfoManager.getMsgCount());
                }
            } else
                mExitPushDialog.show(getString(R.string.live_exit_guest_dialog_text));
        } else if (liveStatus == LiveStatus.USER_NORMAL) {
            if (mLiveInfoManager.getSuperAdminPresenter().isSuperAdmin()) {
                final StarTDialog starTDialog = new StarTDialog(this, (ViewGroup) mActivityLiveBinding.getRoot());
                starTDialog.show(getString(R.string.live_superamdin_close_tips), getString(R.string.live_superamdin_exit_btn_close), getString(R.string.live_superamdin_exit_btn_exit));
                starTDialog.setBtnOkCallback(() -> {
                    starTDialog.dismiss();
                    mLiveInfoManager.getSuperAdminPresenter().finishLive(mLiveInfoManager.getLiveId(), mLiveInfoManager.getAnchorId());
                    return true;
                });
                starTDialog.setBtnCancelCallback(() -> {
                    starTDialog.dismiss();
                    normalUserExit(true);
                    return true;
                });
            } else
                normalUserExit(true);
        } else if (liveStatus == LiveStatus.GAME_ROOM) {
            if (!UserInfoManager.getManager(this).getUserId().equals(mLiveInfoManager.getAnchorId()) && !mLiveInfoManager.getSuperAdminPresenter().isSuperAdmin()) {
                normalUserExit(true);
            } else {
                final StarTDialog starTDialog = new StarTDialog(this, (ViewGroup) mActivityLiveBinding.getRoot());
                starTDialog.show(getString(R.string.live_gameroom_close_tips), getString(R.string.live_gameroom_exit_btn_close), getString(R.string.live_gameroom_exit_btn_exit));
                starTDialog.setBtnOkCallback(() -> {
                    starTDialog.dismiss();
                    mGameRoomPresenter.closeGameRoom(mLiveInfoManager.getLiveId(), mLiveInfoManager.getMsgCount());
                    return true;
                });
                starTDialog.setBtnCancelCallback(() -> {
                    starTDialog.dismiss();
                    normalUserExit(true);
                    return true;
                });
            }
        }
    }

    /**
     * exitLive false is used by onLiveEnd, when the server has already ended the room, so no exit
     * call is sent. The chat room is left and the screen finishes in every case.
     */
    private void normalUserExit(boolean exitLive) {
        if (mLivePresenter != null && exitLive) {
            mLivePresenter.exitLive();
        }
        if (mGameRoomPresenter != null && exitLive) {
            mGameRoomPresenter.exitRoom(mLiveInfoManager.getLiveId());
        }
        mMsgManagerImpl.exitChatRoom();
        finish();
    }

    /**
     * Clears the error text and hides the blurred background after the stream shows video.
     */
    private void hideLoadView() {
        dismissProgress();
        mActivityLiveBinding.setText("");
        mActivityLiveBinding.ivLiveLoadingBg.setAlpha(0.f);
        mActivityLiveBinding.ivLiveLoadingBg.setVisibility(View.GONE);
    }

    /**
     * 退出直播浏览页面
     */
    public void onCloseClick(View view) {
        close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mSwitchOrientationing) {
                if (getFragmentManager().findFragmentById(R.id.fl_im_frame) != null)
                    result = super.onKeyDown(keyCode, event);
                else {
                    close();
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    //StarLive Callback
    @Override
    public void onAuthFailure() {
        // A rejected push asks for a new push URL; flushUrl applies a fresh URL to the stream, or
        // shows a toast when the URL is empty.
        mLivePushPresenter.refreshPushUrl();
    }

    @Override
    public void onStarLiveError() {
    }

    @Override
    public void onStarLiveStart() {
    }

    //推流端是否有微弱网络
    @Override
    public void onStarLiveNetworkChange(NetworkState type) {
        // The weak-network message is sent from the callback's thread, but the host network state
        // is changed on the UI thread.
        if (type == NetworkState.WEAK) {
            mMsgManagerImpl.sendLiveNetworkWeak();
        }
        runOnUiThread(() -> {
                    mMsgManagerImpl.onHostNetworkChange(type);
                }
        );
    }

    @Override
    public void onVideoStreamAspectChange(int screenType) {
        //更新观看页面的UI，比如当前连麦的用户端
        LiveViewFragment fragment = null;
        if (mLiveViewPagerAdapter != null) {
            fragment = mLiveViewPagerAdapter.getLiveViewFragment();
        }
        if (fragment != null)
            fragment.isLinkMicStream(screenType == 1 ? true : false);
        if (screenType == 0) {
            notifyLiveViewLinkMicUser(null);
        }
    }

    @Override
    public void anchorStopLinkMic() {
        // Both roles tell the server to stop link-mic for this live id through their own
        // presenter.
        mLinkMicPresenter.notifySeverStopLinkMic(mLiveInfoManager.getLiveId());
    }

    @Override
    public void userStopLinkMic() {
        //观众端停止连麦
        mLinkMicPresenter.notifySeverStopLinkMic(mLiveInfoManager.getLiveId());
    }

    //Video Callback
    @Override
    public boolean onError() {
        // Hides the spinner and shows the pull error text instead; returns false.
        dismissProgress();
        mActivityLiveBinding.setText(getString(R.string.live_pull_video_error));
        return false;
    }

    @Override
    public void onVideoPuse() {
        showProgress();
    }

    @Override
    public void onVideoResum() {
        hideLoadView();
        mActivityLiveBinding.setText("");
    }

    @Override
    public boolean isFrontCamera() {
        return mStreamPresenter.isFrontCamera();
    }

    @Override
    public boolean onCameraChanged() {
        return mStreamPresenter.changeCamera();
    }

    @Override
    public void onBeautyChanged() {
        mStreamPresenter.changeBeauty();
    }

    @Override
    public void onFlashChanged() {
        mStreamPresenter.changeFlashModel();
    }

    @Override
    public void flushUrl(String rtmpUrl) {
        if (StringUtil.isNullorEmpty(rtmpUrl)) {
            Toast.makeText(this, R.string.live_flush_url_error_msg, 0).show();
        } else {
            mStreamPresenter.refreshPushUrl(rtmpUrl);
        }
    }

    /**
     * The online count is parsed from a string; a parse failure leaves 0, and the end message and
     * end page use that count.
     */
    public void onAdminFinishLive() {
        int count = 0;
        try {
            count = Integer.valueOf(mLiveInfoManager.getOnline());
        } catch (Exception e) {
        }
        mMsgManagerImpl.sendLiveEndMsg(mLiveInfoManager.getAnchorInfo(), String.valueOf(count));
        liveFinished(count);
        finish();
    }

    @Override
    public void onEnterLive(LiveInfo liveInfo, boolean kicked) {
        if (liveInfo != null) {
            enterLive(liveInfo);
            LiveStat.reportEnter(this, mLiveInfoManager.getLid(), mLiveInfoManager.getAnchorId());
        } else {
            liveFinished(0, kicked);
            finish();
        }
    }

    @Override
    public void finishLive(LiveEndInfo liveEndInfo) {
        if (mLiveInfoManager.getLiveStatus() == LiveStatus.HOST_PUSH || mLiveInfoManager.getLiveStatus() == LiveStatus.GAME_ROOM) {
            int count = 0;
            if (liveEndInfo != null) {
                // When no end info arrives, the audience count is 0.
                count = liveEndInfo.getAudienceCount();
            }
            mMsgManagerImpl.sendLiveEndMsg(mLiveInfoManager.getAnchorInfo(), String.valueOf(count));
            Intent intent = new Intent(this, LiveEndActivity.class);
            intent.putExtra(PUBLISH_PLAY_BACK, mLiveInfoManager.isPublishPlayBack());
            intent.putExtra("JUMP_LIVE_END_IS_PUSH", true);
            intent.putExtra("JUMP_LIVE_END_GAMEROOM", mLiveInfoManager.isGameRoom());
            intent.putExtra("JUMP_LIVE_END_LIVEID", mLiveInfoManager.getLiveId());
            intent.putExtra("JUMP_LIVE_END_DATA", liveEndInfo);
            intent.putExtra("JUMP_LIVE_END_MSG_COUNT", mLiveInfoManager.getMsgCount());
            intent.putExtra("topic", getIntent().getStringExtra("topic"));
            startActivity(intent);
        } else {
            mMsgManagerImpl.exitChatRoom();
        }
        finish();
    }

    @Override
    public void onGuestEnterLive(LiveInfo liveInfo) {
        if (liveInfo != null) {
            enterLive(liveInfo);
            mMsgManagerImpl.sendMsg(3);
            LiveStat.reportEnterGuest(this, mLiveInfoManager.getLid(), mLiveInfoManager.getAnchorId());
        } else {
            liveFinished(0);
            finish();
        }
    }

    @Override
    public void onGameStatusChange(GameInfo gameInfo, int type) {
        if (!mStreamPresenter.hasStream()) {
            if (type == 1) {
                setGameRoomBackground(gameInfo.getGameBackgroundUrl());
            } else {
                setGameRoomBackground(mLiveInfoManager.getLiveInfo().getBackgroundImage());
            }
        }
    }

    @Override
    public void onExitLive() {
        finish();
    }

    @Override
    public void onHomeSpace(String userId) {
        Intent intent = new Intent(this, ArtistHomeActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Override
    public void onFollowed(String userId) {
        // Only following the anchor matters here: the live view shows the followed state and chat
        // message type 2 is sent.
        if (userId.equals(mLiveInfoManager.getAnchorId())) {
            if (mOnLiveViewRegister != null)
                mOnLiveViewRegister.hasFollowed();
            mMsgManagerImpl.sendMsg(2);
        }
    }

    @Override
    public void onCall(User user) {
        if (mOnLiveViewRegister != null)
            mOnLiveViewRegister.callUser(user);
    }

    @Override
    public void onKickUser(User user) {
        if (user != null) {
            // Kicking is sent as chat message type 17, with only the target user set.
            mMsgManagerImpl.sendMsg(null, null, user, null, 17);
        }
    }

    @Override
    public void onShutUp(User user, boolean isMuted) {
        if (user != null) {
            if (!isMuted)
                mMsgManagerImpl.shupUp(user);
            else {
                mMsgManagerImpl.upShupUp(user);
            }
        }
    }

    @Override
    public void onShutOut(String str) {
        // An empty reason falls back to the generic shut-out text; the forced close then ends any
        // push without a dialog.
        Toast.makeText(this, StringUtil.isNullorEmpty(str) ? getString(R.string.live_chat_system_shut_out_msg) : str, 0).show();
        close(true);
    }

    @Override
    public void onLiveEnd(int count) {
        liveFinished(count);
        normalUserExit(false);
    }

    @Override
    public void onChatRoomError(ChatRoomKickOutReason reason) {
        // Blacklisting and manager kicks share one message and the shut-out path; a login conflict
        // forces close; an invalid room closes pushers and ends the room for viewers.
        if (ChatRoomKickOutReason.BE_BLACKLISTED.equals(reason)) {
            Toast.makeText(this, R.string.live_view_shout_out_by_manager, 0).show();
            onShutOut("");
        } else if (ChatRoomKickOutReason.KICK_OUT_BY_MANAGER.equals(reason)) {
            Toast.makeText(this, R.string.live_view_shout_out_by_manager, 0).show();
            onShutOut("");
        } else if (ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN.equals(reason)) {
            Toast.makeText(this, R.string.live_view_end_login_conflict, 0).show();
            close(true);
        } else if (ChatRoomKickOutReason.CHAT_ROOM_INVALID.equals(reason)) {
            if (mLiveInfoManager.isPush()) {
                close(true);
            } else {
                onLiveEnd(0);
            }
        } else if (ChatRoomKickOutReason.ILLEGAL_STAT.equals(reason)) {
            Toast.makeText(this, R.string.live_view_chat_room_error, 0).show();
        } else {
            Toast.makeText(this, R.string.live_view_chat_room_error_unknown, 0).show();
        }
    }

    @Override
    public void onGuestLiveEnd(User user) {
        // Only when the viewer is watching the guest who ended does the pull switch back to the
        // anchor; the guest id is compared as a string with the user id.
        if (mGuestCameraInfo != null && String.valueOf(mGuestCameraInfo.getUserId()).equals(user.getId())) {
            mGuestCameraInfo = null;
            mStreamPresenter.switchPullUrl(mLiveInfoManager.getAnchorInfo().getPullUrl());
        }
    }

    @Override
    public void setOnLiveViewRegister(OnLiveViewRegister onLiveViewRegister) {
        this.mOnLiveViewRegister = onLiveViewRegister;
    }

    @Override
    public void showUserInfo(String userId) {
        // The super-admin flag is set again on every open, because the admin presenter may be
        // missing or change after entry.
        mLiveUserInfoDialogPresenter.setSuperAdmin(mLiveInfoManager.getSuperAdminPresenter() != null && mLiveInfoManager.getSuperAdminPresenter().isSuperAdmin());
        mLiveUserInfoDialogPresenter.showUserInfo(userId);
    }

    //////Gift begin
    @Override
    public void showGift() {
        // The window listener and gift users are set on every show, so the panel reflects the
        // current receivers.
        if (mGiftFragment != null) {
            if (mOnLiveViewRegister != null) {
                mGiftFragment.setWindowChangeListener(mOnLiveViewRegister.getWindowChangeListener());
            }
            mGiftFragment.setUsers(mLiveInfoManager.getGiftUsers());
            mGiftFragment.showGift();
        }
    }

    @Override
    public void hideGift() {
        if (mGiftFragment != null) {
            mGiftFragment.hideGift();
        }
    }
    //////Gift end

    @Override
    public void onStartSpeechVoice() {
        // Mutes the pulled stream while a voice message is recorded; onEndSpeechVoice sets the
        // volume back to full.
        mStreamPresenter.setPullStreamVolume(0.f);
    }

    @Override
    public void onEndSpeechVoice() {
        mStreamPresenter.setPullStreamVolume(1.f);
    }

    @Override
    public boolean hasStream() {
        // False before init has created the stream presenter.
        return mStreamPresenter != null ? mStreamPresenter.hasStream() : false;
    }

    /**
     * Same teardown as a forced close for each state, with no dialog, for when the activity is
     * destroyed without close having run.
     */
    private void releaseInUnnormalCase() {
        LiveStatus liveStatus = mLiveInfoManager.getLiveStatus();
        if (liveStatus == LiveStatus.HOST_PUSH) {
            mStreamPresenter.stopPush();
            mLivePushPresenter.finishLive(mLiveInfoManager.getMsgCount());
        } else if (liveStatus == LiveStatus.GUEST_PUSH) {
            mStreamPresenter.stopPush();
            mLivePushPresenter.finisGuestPush(mLiveInfoManager.getLiveId());
            mLivePushPresenter.finishLive(mLiveInfoManager.getMsgCount());
            mMsgManagerImpl.sendGuestLiveEndMsg(UserInfoManager.getManager(this).getUserInfo());
        } else if (liveStatus == LiveStatus.GUEST_NORMAL) {
            if (mLivePushPresenter != null) {
                mLivePushPresenter.finishLive(mLiveInfoManager.getMsgCount());
            }
        } else if (liveStatus == LiveStatus.USER_NORMAL || liveStatus == LiveStatus.GAME_ROOM) {
            normalUserExit(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending link-mic teardown message so it cannot run after the presenters are
        // destroyed.
        mhandler.removeMessages(1);
        if (mLiveInfoManager != null) {
            // Callbacks are cleared before the managers are destroyed, so late server replies do
            // not reach this destroyed activity.
            if (!mIsNormalClose) {
                releaseInUnnormalCase();
            }
            if (mGameRoomPresenter != null) {
                mGameRoomPresenter.stopHeart();
            }
            mMsgManagerImpl.setIMsgCallback(null);
            mMsgManagerImpl.removeLiveExtMsgListener(this);
            mMsgManagerImpl.destory();
            mMsgManagerImpl = null;
            if (mLivePresenter != null)
                mLivePresenter.setILiveCallback(null);
            if (mLivePushPresenter != null)
                mLivePushPresenter.setILivePushCallback(null);
            if (mFramentManager != null)
                mFramentManager.onDestroy();
            mRedpacketManager.onDestroy();
            mStreamPresenter.onDestroy();
            mGiftFragment.onDestroy();
            if (mLinkMicPresenter != null)
                mLinkMicPresenter.onDestroy();
        }
    }

    @Override
    public boolean onBtnClicked() {
        mStreamPresenter.stopPush();
        if (mLivePushPresenter != null)
            mLivePushPresenter.finishLive(mLiveInfoManager.getMsgCount());
        if (mLivePresenter != null)
            mLivePresenter.guestExitLive();
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passes each touch on the pager to the stream presenter as a focus request; returning
        // false lets the pager still handle the swipe.
        mStreamPresenter.requestFocus(event);
        return false;
    }

    @Override
    public void onGuestCameraOpen(String url) {
        // Pushing a guest camera needs portrait, so landscape is reverted first.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        hideLoadView();
        mGuestCameraInfo = null;
        // Switching to GUEST_PUSH makes close and releaseInUnnormalCase end the guest push on
        // exit.
        mLiveInfoManager.setLiveStatus(LiveStatus.GUEST_PUSH);
        mStreamPresenter.changeStreamUI(true, url, null, "");
        if (mOnLiveViewRegister != null)
            mOnLiveViewRegister.switchLiveStatus(true);
        LiveStat.reportOpenMultiAngle(this, mLiveInfoManager.getLiveId(), mLiveInfoManager.getAnchorId());
    }

    @Override
    public void onGuestCameraClose() {
        // Reports the guest push end, then returns to GUEST_NORMAL and the anchor's pull URL with
        // the cover image.
        mLivePushPresenter.finisGuestPush(mLiveInfoManager.getLiveId());
        mMsgManagerImpl.sendGuestLiveEndMsg(UserInfoManager.getManager(this).getUserInfo());
        mGuestCameraInfo = null;
        mLiveInfoManager.setLiveStatus(LiveStatus.GUEST_NORMAL);
        mStreamPresenter.changeStreamUI(false, mLiveInfoManager.getAnchorInfo().getPullUrl(), null, mCoverUrl);
        if (mOnLiveViewRegister != null)
            mOnLiveViewRegister.switchLiveStatus(false);
    }

    @Override
    public void onGuestCameraChange(GuestCameraInfo guestCameraInfo) {
        // Only viewers switch to another guest's camera; the chosen camera is stored for
        // getCurrentGuestCameraInfo and onGuestLiveEnd.
        if (!mLiveInfoManager.isPush()) {
            mGuestCameraInfo = guestCameraInfo;
            mStreamPresenter.switchPullUrl(guestCameraInfo.getPullUrl());
            LiveStat.reportSwitchMultiAngle(this, mLiveInfoManager.getLiveId(), mLiveInfoManager.getAnchorId(), mGuestCameraInfo.getUserId());
        }
    }

    @Override
    public GuestCameraInfo getCurrentGuestCameraInfo() {
        return mGuestCameraInfo;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 shows one toast for each denied camera or microphone permission; other
        // denied permissions are ignored.
        switch (requestCode) {
            case 1: {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        int tipInt = 0;
                        if (Manifest.permission.CAMERA.equals(permissions[i])) {
                            tipInt = R.string.no_camera_permission;
                        } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                            tipInt = R.string.no_record_audio_permission;
                        }
                        if (tipInt != 0) {
                            Toast.makeText(this, tipInt, 0).show();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape goes full screen, sizes the surface view to the display and drops the status
        // bar padding; portrait restores the measured height and the status bar height.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //全屏下的SurfaceView设置
            ViewGroup.LayoutParams p = mSurfaceView.getLayoutParams();
            DisplayMetrics mts = getResources().getDisplayMetrics();
            p.width = mts.widthPixels;
            p.height = mts.heightPixels;
            mSurfaceView.setLayoutParams(p);
            mActivityLiveBinding.flPaddingStatusBar.setPadding(0, 0, 0, 0);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup.LayoutParams p = mSurfaceView.getLayoutParams();
            DisplayMetrics mts = getResources().getDisplayMetrics();
            p.width = mts.widthPixels;
            p.height = mPortraitSurfaceViewHeight;
            mSurfaceView.setLayoutParams(p);
            mActivityLiveBinding.flPaddingStatusBar.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.status_bar_height), 0, 0);
        }
        super.onConfigurationChanged(newConfig);
        // The gift panel is told about the new configuration and given the gift users again after
        // the layout change.
        mGiftFragment.onConfigurationChanged(newConfig);
        mGiftFragment.setUsers(mLiveInfoManager.getGiftUsers());
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // Marks the enter animation as done, then retries a landscape switch that enterLive may
        // have queued.
        mEnterAnimationEnd = true;
        checkScreenOrientation();
    }

    private void checkScreenOrientation() {
        // Rotates only once the animation is over and a switch was requested; the flag is cleared
        // so it happens once, back is blocked for 500 ms, and dataReady runs.
        if (mEnterAnimationEnd && mChangeScreenOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mChangeScreenOrientation = false;
            mSwitchOrientationing = true;
            getWindow().getDecorView().postDelayed(() -> mSwitchOrientationing = false, 500);
            dataReady();
        }
    }

    public void onClickIMButton() {
        // Opens the recent contacts list for the anchor in the IM frame; the manager kept here
        // later forwards activity results and is destroyed with the activity.
        IMBaseFragment fragment = RecentContactsFragment.newInstance(true, mLiveInfoManager.getAnchorInfo());
        mFramentManager = SwitchFramentManager.getInstance(this);
        mFramentManager.switchNextFragment(null, fragment, true);
    }

    @Override
    public void onBackPressed() {
        IMBaseFragment fragment = (IMBaseFragment) getFragmentManager().findFragmentById(R.id.fl_im_frame);
        // The IM fragment gets the first chance to consume back; without one, or when it declines,
        // the default back behaviour runs.
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the IM fragment manager once one exists, and otherwise straight to any IM
        // fragment in the frame.
        if (mFramentManager != null) {
            mFramentManager.onActivityResult(requestCode, resultCode, data);
        } else {
            IMBaseFragment fragment = (IMBaseFragment) getFragmentManager().findFragmentById(R.id.fl_im_frame);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public boolean isPush() {
        return mLiveInfoManager.isPush();
    }

    private void dataReady() {
        // Link-mic must be set up first, because its presenter is handed to the live view page at
        // index 1 when that page is a LiveViewFragment.
        initLinkMicFunc();
        if (mLiveViewPagerAdapter.getItem(1) instanceof LiveViewFragment)
            ((LiveViewFragment) mLiveViewPagerAdapter.getItem(1)).setLinkMicPresenter(mLinkMicPresenter);
        // The room, red packet, message and gift parts are told that room data is ready, in that
        // order.
        mLiveInfoManager.onDataReady();
        mRedpacketManager.onDataReady();
        mMsgManagerImpl.onDataReady();
        mGiftFragment.onDataReady();
        // Game rooms show the anchor id and password, and a tap copies the password; other rooms
        // show only the anchor id.
        if (mLiveInfoManager.isGameRoom()) {
            mActivityLiveBinding.tvGamePassword.setText(getString(R.string.live_gameroom_password, mLiveInfoManager.getAnchorId(), mLiveInfoManager.getGameRoomPassword()));
            mActivityLiveBinding.tvGamePassword.setOnClickListener(v -> {
                StringUtil.copyToClipboard(LiveActivity.this, mLiveInfoManager.getGameRoomPassword());
                Toast.makeText(LiveActivity.this, R.string.live_gameroom_password_copy_clipboard, 0).show();
            });
        } else {
            mActivityLiveBinding.tvGamePassword.setText(getString(R.string.live_baimei_id, mLiveInfoManager.getAnchorId()));
        }
    }

    private void initManager() {
        // Order matters: red packets need the room manager, messages need both, and the room is
        // filled from the intent only after the message manager registered this activity as
        // listener.
        mLiveInfoManager = new LiveInfoManagerImpl(this);
        mRedpacketManager = new RedpacketManagerImpl(this, mLiveInfoManager);
        mMsgManagerImpl = new MsgManagerImpl(this, mLiveInfoManager, mRedpacketManager);
        mMsgManagerImpl.addLiveExtMsgListener(this);
        mLiveInfoManager.init(getIntent());
    }

    @Override
    public Object getService(String name) {
        // Maps the names "redpacket", "liveinfo" and "MSG" to the shared managers; an empty or
        // unknown name returns null.
        if (!StringUtil.isNullorEmpty(name)) {
            if ("redpacket".equals(name)) {
                return mRedpacketManager;
            } else if ("liveinfo".equals(name)) {
                return mLiveInfoManager;
            } else if ("MSG".equals(name)) {
                return mMsgManagerImpl;
            }
        }
        return null;
    }

    @Override
    public void onWebStatusChange(int notifyType, boolean open) {
        // Only notify type 4 is handled: while open it locks paging, moves page 0 to page 1 and
        // fades out the status bar padding; closing reverses this.
        if (notifyType == 4) {
            mActivityLiveBinding.viewpagerLiveView.setNoScroll(open);
            if (open) {
                if (mActivityLiveBinding.viewpagerLiveView.getCurrentItem() == 0)
                    mActivityLiveBinding.viewpagerLiveView.setCurrentItem(1);
            }
            mActivityLiveBinding.flPaddingStatusBar.setVisibility(View.VISIBLE);
            mActivityLiveBinding.flPaddingStatusBar.animate().alpha(open ? 0 : 1).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Visibility is set when the fade ends or is cancelled, so the padding ends up
                    // hidden while open and shown while closed.
                    mActivityLiveBinding.flPaddingStatusBar.setVisibility(open ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mActivityLiveBinding.flPaddingStatusBar.setVisibility(open ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    }

    @Override
    public void onGameAnchorStartPush(String pushUrl, int status) {
        // The game anchor's push state goes to the stream presenter; status 1 also hides the gift
        // panel.
        mStreamPresenter.onAnchorStartPush(pushUrl, status);
        if (status == 1) {
            hideGift();
        }
    }

    @Override
    public void onGameUserPullStatus(String pullUrl, int status) {
        // Status 0 brings the background back at full opacity and resets the host network display
        // to NORMAL.
        mStreamPresenter.onUserPullStatus(pullUrl, status, mCoverUrl);
        if (status == 0) {
            mActivityLiveBinding.ivLiveLoadingBg.setAlpha(1.f);
            mActivityLiveBinding.ivLiveLoadingBg.setVisibility(View.VISIBLE);
            mMsgManagerImpl.onHostNetworkChange(NetworkState.NORMAL);
        }
    }

    @Override
    public void finish() {
        // Game fragments in the bottom game frame and the full-screen game frame are stopped
        // before the activity finishes.
        Fragment fragment = (Fragment) getFragmentManager().findFragmentById(R.id.fl_bottom_game);
        if (fragment != null && fragment instanceof EgretGameFragment) {
            ((EgretGameFragment) fragment).stopEgret();
        }
        Fragment fragment1 = (Fragment) getFragmentManager().findFragmentById(R.id.fl_fullgame);
        if (fragment1 != null && fragment1 instanceof EgretGameFragment) {
            ((EgretGameFragment) fragment1).stopEgret();
        }
        super.finish();
    }

    //申请连麦成功
    @Override
    public void onServerAgreeLinkMic(User userLinkMic) {
        // The approved user leaves the pending list, the count is refreshed and the link-mic
        // button is hidden.
        mApplyLinkMicUsers.remove(userLinkMic);
        refreshLinkMicUsers();
        showLinkMicBtn(false);
    }

    //通知观看页面更新数据
    public void notifyLiveViewLinkMicUser(User user) {
        // A null user clears the link-mic user shown on the live view page; nothing happens while
        // that page does not exist.
        LiveViewFragment fragment = null;
        if (mLiveViewPagerAdapter != null) {
            fragment = mLiveViewPagerAdapter.getLiveViewFragment();
        }
        if (fragment != null)
            fragment.setLinkMicUser(user);
    }
}
