/*
 * Shows one timeline entry, either a short video or a live replay, with its player, praise,
 * comment, share, gift and follow controls. It starts by fetching the entry's details and then
 * builds the view from them in setData. The player is loaded only while the host activity reports
 * this page as visible, and is released whenever visibility changes. For replays, a once-a-second
 * timer maps the playback position to one-minute chat sheets and fetches them. It then moves each
 * message whose timestamp has been reached into the chat list. Stub IMsgManager and
 * ILiveInfoManager instances let the shared gift UI work without a live room.
 */
package com.jalvazo.start.ui.artist;

import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLivePlaybackBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.share.ShareWindow;
import com.jalvazo.start.stat.DynamicStat;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.stat.ShareStat;
import com.jalvazo.start.stat.SmallVedioStat;
import com.jalvazo.start.stat.TopicStat;
import com.jalvazo.start.ui.artist.model.CommentsBean;
import com.jalvazo.start.ui.artist.model.DynamicDetailBean;
import com.jalvazo.start.ui.artist.presenter.CommentPresenter;
import com.jalvazo.start.ui.artist.presenter.DynamicDetailPresenter;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.live.GiftFragment;
import com.jalvazo.start.ui.live.LiveWebviewHelper;
import com.jalvazo.start.ui.live.adapter.ChatListAdapter;
import com.jalvazo.start.ui.live.listener.ILiveExtMsgListener;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.manager.IMsgManager;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.LiveActivityInfo;
import com.jalvazo.start.ui.live.model.LiveMeetingRoomInfo;
import com.jalvazo.start.ui.live.model.LiveUser;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.live.model.SystemMsgMiniInfo;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.ui.live.presenter.GiftAnimBigPresenter;
import com.jalvazo.start.ui.live.presenter.GiftAnimCritPresenter;
import com.jalvazo.start.ui.live.presenter.GiftAnimNormalPresenter;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.jalvazo.start.widget.media.AndroidMediaController;
import com.jalvazo.start.widget.media.StarTMediaPlayControl;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.NetworkUtils;
import com.thinkdit.lib.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Serves as the callback target for several presenters, the gift window, the web panel, the
 * comments window and the share flow, so most results arrive through the overrides below.
 */
public class PlaybackFragment extends BaseFragment implements View.OnClickListener, CommentPresenter.OnGetCommentsCallback, FollowPresenter.IFollowCallback, DynamicDetailPresenter.OnGetDynamicDetailCallback, ChatListAdapter.OnItemClick, IWindowChangeListener, LiveWebviewHelper.OnLoadCompleteListener, PlaybackCommentsWindow.OnCommentsChangeListener, ShareActivity.OnShareCallback {

    private FragmentLivePlaybackBinding mDataBinding;
    /**
     * Bundle key under which newInstance stores the timeline id that onCreate reads back.
     */
    private static final String ARG_TIMELINEID = "timelineId";
    private OnFragmentVisibleCallback mOnFragmentVisibleCallback;
    private OnPlaybackDeletedCallback mOnPlaybackDeletedCallback;
    private String mTimelineId;
    private DynamicDetailBean mDynamicDetailBean;
    private static final String TAG = "playback";
    private ShareWindow mShareWindow;
    private CommentPresenter mCommentPresenter;
    private DynamicDetailPresenter mDynamicDetailPresenter;
    private StarTDialog mStarTDialog;
    private FollowPresenter mFollowPresenter;
    /**
     * Time of the last tap on the praise animation, compared against the next tap to detect a
     * double tap.
     */
    private long mClickPraiseTime = 0L;
    private PlaybackCommentsWindow mPlaybackCommentsWindow;
    private BridgeWebView mBridgeWebView;
    private LiveWebviewHelper mLiveWebviewHelper;
    private ChatListAdapter mChatListAdapter;
    private ListView mChatListView;
    /**
     * Chat messages of the most recently fetched sheet that have not yet been shown, consumed from
     * the front by addChat.
     */
    private List<MsgModel> mMsgList;
    private GiftFragment mGiftFragment;
    private GiftAnimNormalPresenter mGiftAnimNormalPresenter;
    private GiftAnimBigPresenter mGiftAnimBigPresenter;
    private GiftAnimCritPresenter mGiftAnimCritPresenter;
    private boolean mIsPause;
    /**
     * Length of one chat sheet in milliseconds, used to turn the playback position into a sheet
     * number.
     */
    private final int MINUTE = 60 * 1000;
    /**
     * Highest sheet number already requested; it starts at 0 so the first request covers sheet 0.
     */
    private int mCurrentSheet = 0;
    private StarTMediaPlayControl mPlayer;
    private Subscription mSubscription;
    /**
     * Set in onDestroy so that a failed chat-list response does not trigger another request after
     * teardown.
     */
    private boolean mDestroyed = false;
    /**
     * Topic text taken from a message starting with '#', reported when the topic span is tapped.
     */
    private String mTopic;

    public PlaybackFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the id in the arguments rather than a field, so it is restored when the system
     * recreates the fragment.
     */
    public static PlaybackFragment newInstance(String timelineId) {
        PlaybackFragment fragment = new PlaybackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINEID, timelineId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both casts require the host activity to implement OnFragmentVisibleCallback and
        // OnPlaybackDeletedCallback; otherwise creation fails with ClassCastException.
        mOnFragmentVisibleCallback = (OnFragmentVisibleCallback) getActivity();
        mOnPlaybackDeletedCallback = (OnPlaybackDeletedCallback) getActivity();
        mFollowPresenter = new FollowPresenter(getActivity(), this);
        mCommentPresenter = new CommentPresenter(getActivity(), this);
        if (getArguments() != null) {
            mTimelineId = getArguments().getString(ARG_TIMELINEID);
        }
        L.d(TAG, "onCreate=" + mTimelineId);
        // Only created here; the detail request itself is sent from onViewCreated, once the views
        // its callback fills exist.
        mDynamicDetailPresenter = new DynamicDetailPresenter(getActivity(), this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.d(TAG, "onCreateView=" + mTimelineId);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_playback, container, false);
        // Sets the player type on the video view before any source is assigned; loadPlayer sets
        // the source later.
        mDataBinding.ijkVideoview.setPlayerType(1);
        mDataBinding.ibtnLiveClose.setOnClickListener(this);
        mDataBinding.btnDelete.setOnClickListener(this);
        mDataBinding.btnComment.setOnClickListener(this);
        mDataBinding.btnPraise.setOnClickListener(this);
        mDataBinding.btnShare.setOnClickListener(this);
        mDataBinding.btnGift.setOnClickListener(this);
        mDataBinding.praiseAnimation.setOnClickListener(this);
        mDataBinding.llLiveViewUserInfo.setOnClickListener(this);
        // The action buttons stay hidden until setData has detail data to show in them.
        mDataBinding.llBtns.setVisibility(View.INVISIBLE);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The gift window receives the stub info and message managers declared at the bottom of
        // the class; gifts it sends come back through mIMsgManager.sendMsg.
        mGiftFragment = new GiftFragment(getActivity(), mILiveInfoManager, mIMsgManager);
        mGiftAnimNormalPresenter = new GiftAnimNormalPresenter(getActivity(), mDataBinding.llLiveViewGiftContent, false, 30);
        mGiftFragment.setWindowChangeListener(this);
        mChatListView = (ListView) view.findViewById(R.id.lv_live_view_msg);
        // The adapter is given a synchronized list; addChatMsg appends to it from the timer and
        // from gift sends.
        mChatListAdapter = new ChatListAdapter(getActivity(), Collections.synchronizedList(new ArrayList<MsgModel>()), this);
        mChatListView.setAdapter(mChatListAdapter);
        mGiftAnimBigPresenter = new GiftAnimBigPresenter(getActivity(), mDataBinding.framelayoutBigGiftContent, mDataBinding.flashviewBigGiftViewAnim, mDataBinding.tvFlashviewText, false);
        mGiftAnimCritPresenter = new GiftAnimCritPresenter(getActivity(), mDataBinding.framelayoutBigGiftContent, mDataBinding.flashviewBigGiftViewAnim, mDataBinding.tvFlashviewText, false);
        mGiftAnimCritPresenter.setCritView(mDataBinding.framelayoutBigGiftContent);
        mGiftAnimBigPresenter.setSoundEnable(true);
        mGiftAnimCritPresenter.setSoundEnable(true);
        // Starts the data flow; the result arrives in onDynamicDetailData.
        mDynamicDetailPresenter.getDynamicDetail(mTimelineId);
    }

    /**
     * Dereferences mDynamicDetailBean without a check, so callers must only use it after the
     * detail has arrived.
     */
    public boolean isVideo() {
        return TextUtils.equals(mDynamicDetailBean.getMediaType(), "VIDEO");
    }

    /**
     * Fills every view from mDynamicDetailBean and picks one of two layouts: "VIDEO" entries get
     * full-width buttons and a message line, other entries get the replay media controller.
     */
    private void setData() {
        // The review overlay appears only for a video whose status is "IN_AUDIT"; it is made
        // clickable there, and onClick has no branch for it.
        if (isVideo() && TextUtils.equals(mDynamicDetailBean.getStatus(), "IN_AUDIT")) {
            mDataBinding.layoutReview.setVisibility(View.VISIBLE);
            mDataBinding.layoutReview.setOnClickListener(this);
        } else {
            mDataBinding.layoutReview.setVisibility(View.GONE);
        }
        mDataBinding.btnDelete.setVisibility(isMe() ? View.VISIBLE : View.GONE);
        // Counts go through getCountText, so 12345 shows as "1.2W".
        mDataBinding.setCommentCount(getCountText(mDynamicDetailBean.getCommentCount()));
        mDataBinding.setPraiseCount(getCountText(mDynamicDetailBean.getPraiseCount()));
        mDataBinding.setShareCount(getCountText(mDynamicDetailBean.getShareTimes()));
        mDataBinding.setPraised(mDynamicDetailBean.getPraised());
        mDataBinding.setNobilityRole(mDynamicDetailBean.getUserInfo().getNobilityRole());
        Glide.with(getActivity()).load(mDynamicDetailBean.getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mDataBinding.ivPreview);
        mDataBinding.tvLiveViewFollow.setOnClickListener(this);

        if (isVideo()) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mDataBinding.controlBtns.getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mDataBinding.controlBtns.setLayoutParams(lp);

            RelativeLayout.LayoutParams shareLp = (RelativeLayout.LayoutParams) mDataBinding.btnShare.getLayoutParams();
            // Passing 0 to RIGHT_OF clears that rule, so the share button is placed only by
            // aligning to the parent's right edge.
            shareLp.addRule(RelativeLayout.RIGHT_OF, 0);
            shareLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            mDataBinding.btnShare.setLayoutParams(shareLp);

            RelativeLayout.LayoutParams deleteLp = (RelativeLayout.LayoutParams) mDataBinding.btnDelete.getLayoutParams();
            deleteLp.addRule(RelativeLayout.RIGHT_OF, R.id.btn_praise);
            mDataBinding.btnDelete.setLayoutParams(deleteLp);
            setVideoMessage(mDynamicDetailBean.getMessage());
            // A non-empty live link means the author is live now; the avatar and play-type badge
            // mark that, and tapping the user info follows the link.
            if (!TextUtils.isEmpty(mDynamicDetailBean.getLiveHref())) {
                mDataBinding.ivAvatar.setBackgroundResource(R.drawable.bg_video_living);
                mDataBinding.playType.setVisibility(View.VISIBLE);
            }
        } else {
            // Replays use the media controller for seeking; the player-button drawables are handed
            // over for the play and paused states.
            mDataBinding.ijkVideoview.setAspectRatio(1);
            AndroidMediaController mediaController = mDataBinding.controller;
            mediaController.init(R.layout.layout_playback_mediacontroller);
            mediaController.setPlayButtonResId(R.drawable.playback_btn_time_out, R.drawable.playback_btn_broadcast);
            mediaController.setMediaPlayer(mDataBinding.ijkVideoview);
            if (!StringUtil.isNullorEmpty(mTimelineId)) {
                mediaController.setOnPlayClickListener(isPlay -> {
                });
            }
            mDataBinding.ijkVideoview.setMediaController(mediaController);
        }
        mDataBinding.llBtns.setVisibility(View.VISIBLE);
        // Listeners are attached here and again in loadPlayer, because relesePlayer clears them on
        // each visibility change.
        mDataBinding.ijkVideoview.setOnPreparedListener(mOnPreparedListener);
        mDataBinding.ijkVideoview.setOnErrorListener(mOnErrorListener);
        mDataBinding.ijkVideoview.setOnCompletionListener(mOnCompletionListener);
        mDataBinding.ijkVideoview.setOnInfoListener(mOnInfoListener);
        L.d(TAG, "setData =" + mTimelineId + ", visible =" + getUserVisibleHint());
        // Only the visible page starts loading; a page set up while off screen gets its player
        // from setUserVisibleHint later.
        if (getUserVisibleHint()) {
            loadPlayer();
        }
        mDataBinding.setLevel(mDynamicDetailBean.getUserInfo().getLevel());
        mDataBinding.setNickname(mDynamicDetailBean.getUserInfo().getNickname());
        ImageLoadUtil.loadUserAvatar35(mDataBinding.ivAvatar, mDynamicDetailBean.getUserInfo().getAvatarUrl());
        // The own entry hides the follow button at once; for others, the current follow state is
        // requested and comes back through isFollowed.
        if (!isMe()) {
            mFollowPresenter.isFollowed(mDynamicDetailBean.getUserInfo().getId());
        } else {
            updateFollowed(true);
        }
    }

    /**
     * When the message starts with '#', the first element from TopicPresenter.getMessage is taken
     * as the topic. The span then covers that many leading characters, so only the topic text is
     * tinted and clickable.
     */
    private void setVideoMessage(String message) {
        if (message.startsWith("#")) {
            String topic = TopicPresenter.getMessage(message)[0];
            mTopic = topic;
            SpannableString msp = new SpannableString(message);
            msp.setSpan(clickableSpan, 0, topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDataBinding.videoContent.setText(msp);
            // LinkMovementMethod is needed for a ClickableSpan inside a TextView to receive taps.
            mDataBinding.videoContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mDataBinding.videoContent.setText(message);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        L.d(TAG, "onResume=" + mTimelineId + "," + getUserVisibleHint());
        mIsPause = false;
        // The praise animation follows the fragment's own pause and resume.
        mDataBinding.praiseAnimation.resume();
        try {
            // Playback resumes only on the page the activity reports as visible; the try guards
            // against the player being in a state where these calls throw.
            if (!mDataBinding.ijkVideoview.isPlaying() && getUserVisibleHint()) {
                mDataBinding.ijkVideoview.start();
                // The controller is shown again only for replays, since "VIDEO" entries have no
                // controller setup.
                if (mDynamicDetailBean != null && !isVideo()) {
                    mDataBinding.controller.show();
                }
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        if (mLiveWebviewHelper != null) {
            mLiveWebviewHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        L.d(TAG, "onPause=" + mTimelineId);
        // mIsPause is read by the prepared and completion listeners, so a video that finishes or
        // becomes ready in the background does not restart.
        mIsPause = true;
        mDataBinding.praiseAnimation.pause();
        try {
            if (mDataBinding.ijkVideoview.isPlaying()) {
                mDataBinding.ijkVideoview.pause();
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        if (mLiveWebviewHelper != null) {
            mLiveWebviewHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d(TAG, "onDestroy=" + mTimelineId);
        // Set first so that a chat-list failure arriving during teardown does not start a new
        // request.
        mDestroyed = true;
        mDataBinding.praiseAnimation.onDestory();
        relesePlayer();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if (mLiveWebviewHelper != null) {
            mLiveWebviewHelper.onDestroy();
        }
        if (mPlaybackCommentsWindow != null) {
            mPlaybackCommentsWindow.dismiss();
        }
        mPlaybackCommentsWindow = null;
        // The three animation presenters are created in onViewCreated together with the gift
        // fragment, so mGiftFragment being non-null is used as the sign that all of them exist.
        if(mGiftFragment != null) {
        	mGiftAnimNormalPresenter.onDestroy();
            mGiftAnimBigPresenter.onDestroy();
            mGiftAnimCritPresenter.onDestroy();
            mGiftAnimNormalPresenter = null;
            mGiftAnimBigPresenter = null;
            mGiftAnimCritPresenter = null;
            mGiftFragment.onDestroy();
        }
    }

    /**
     * Visible only when the framework hint is true and the host activity also reports this
     * fragment as the current page. A page pre-created by a pager therefore counts as hidden even
     * if its own hint is set.
     */
    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint() && mOnFragmentVisibleCallback.isFragmentVisible(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mDataBinding.ibtnLiveClose) {
            getActivity().finish();
        } else if (v == mDataBinding.btnDelete) {
            if (isMe()) {
                showDeleleDialog();
            }
        } else if (v == mDataBinding.btnComment) {
            if (mDynamicDetailBean != null) {
                // Any open comments window is dismissed and replaced, so the new one starts from
                // the current comment count.
                if (mPlaybackCommentsWindow != null) {
                    mPlaybackCommentsWindow.dismiss();
                }
                mPlaybackCommentsWindow = null;
                mPlaybackCommentsWindow = new PlaybackCommentsWindow(getActivity(), this, mTimelineId, mILiveInfoManager.getAnchorId(), mDynamicDetailBean.getCommentCount());
                mPlaybackCommentsWindow.show(getActivity());
                if (isVideo()) {
                    SmallVedioStat.reportCommentClick(getActivity());
                }
            }
        } else if (v == mDataBinding.btnPraise) {
            // The button only adds a praise: it does nothing once the entry is praised, and the
            // value passed is always true here.
            if (mDynamicDetailBean != null && !mDynamicDetailBean.isPraised()) {
                mCommentPresenter.praise(mTimelineId, !mDynamicDetailBean.isPraised());
                if (!mDynamicDetailBean.isPraised()) {
                    DynamicStat.reportPraise(getActivity(), mDynamicDetailBean.getMediaType(), mDynamicDetailBean.getTimelineId(), mDynamicDetailBean.getUserId());
                    if (isVideo()) {
                        SmallVedioStat.reportPraiseClick(getActivity());
                    }
                }
            }

        } else if (v == mDataBinding.btnShare) {
            // The share window is created once per fragment and reused; its result arrives through
            // onActivityResult.
            if (mShareWindow == null) {
                mShareWindow = new ShareWindow(this);
                mShareWindow.setData("timeline", mTimelineId);
            }
            if (mDynamicDetailBean != null) {
                DynamicStat.reportShare(getActivity(), mDynamicDetailBean.getMediaType(), mTimelineId, mDynamicDetailBean.getUserId());
            }
            mShareWindow.show();
            ShareStat.reportShareClick(getActivity(), R.string.share_label_share_click_dynamic);
            SmallVedioStat.reportShareClick(getActivity());
        } else if (v == mDataBinding.tvLiveViewFollow) {
            // The follow result comes back through followed, which hides the button.
            mFollowPresenter.follow(mDynamicDetailBean.getUserInfo().getId());
        } else if (v == mDataBinding.llLiveViewUserInfo) {
            if (mDynamicDetailBean != null) {
                // With a live link, the link is opened through SchemeManager and this activity
                // closes; otherwise the author's home page is opened.
                if (!TextUtils.isEmpty(mDynamicDetailBean.getLiveHref())) {
                    SchemeManager.getInstance().jumpToActivity(getActivity(), mDynamicDetailBean.getLiveHref());
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), ArtistHomeActivity.class);
                    intent.putExtra("userId", mDynamicDetailBean.getUserId());
                    startActivity(intent);
                }
            }
        } else if (v == mDataBinding.btnGift) {
            if (mDynamicDetailBean != null) {
                mGiftFragment.showGift();
            }
        } else if (v == mDataBinding.praiseAnimation) {
            // A double tap is two taps less than 500 ms apart: taps at 1000 and 1300 ms praise,
            // while taps at 1000 and 1600 ms do not. The time is stored on every tap, so each tap
            // can pair with the next one.
            long time = System.currentTimeMillis();
            if (mDynamicDetailBean != null && !mDynamicDetailBean.isPraised() && time - mClickPraiseTime < 500) {
                mCommentPresenter.praise(mTimelineId, true);
                if (isVideo()) {
                    SmallVedioStat.reportPraiseClick(getActivity());
                }
            }
            mClickPraiseTime = time;
        }
    }

    /**
     * The OK button asks the presenter to delete the entry; success comes back through
     * onDeleteSuccess.
     */
    private void showDeleleDialog() {
        mStarTDialog = new StarTDialog(getActivity(), (ViewGroup) mDataBinding.getRoot());
        mStarTDialog.show(getString(R.string.comment_delete));
        mStarTDialog.setBtnOkCallback(() -> {
            mCommentPresenter.delete(mTimelineId);
            return true;
        });

        mStarTDialog.setBtnCancelCallback(() -> {
            mStarTDialog.dismiss();
            return true;
        });

    }

    /**
     * True when the entry's author is the signed-in user; it reads mDynamicDetailBean, so it is
     * only valid after the detail has loaded.
     */
    private boolean isMe() {
        return UserInfoManager.getManager(getActivity()).isOneself(mDynamicDetailBean.getUserId());
    }

    @Override
    public void onCommentsData(boolean clear, CommentsBean bean) {

    }

    @Override
    public void onPublishCommentResult(boolean success) {

    }

    /**
     * Applies the server's answer locally: the flag becomes 1 or 0 and the count moves by one. A
     * count of 9 becomes 10 on praise, or 8 on unpraise.
     */
    @Override
    public void onPraiseResult(boolean praised) {
        if (mDynamicDetailBean != null) {
            mDynamicDetailBean.setPraised(praised ? 1 : 0);
            mDynamicDetailBean.setPraiseCount(mDynamicDetailBean.getPraiseCount() + (praised ? 1 : -1));
            mDataBinding.setPraiseCount(getCountText(mDynamicDetailBean.getPraiseCount()));
            mDataBinding.setPraised(mDynamicDetailBean.getPraised());
        }
    }

    /**
     * The host activity decides what to do with a deleted entry, identified by its timeline id.
     */
    @Override
    public void onDeleteSuccess() {
        if (mOnPlaybackDeletedCallback != null) {
            mOnPlaybackDeletedCallback.onPlaybackDeleted(mTimelineId);
        }
    }

    @Override
    public void onDeleteCommitSuccess() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareActivity.handleShareResult(requestCode, data, this);
    }

    @Override
    public void followed() {
        updateFollowed(true);
    }

    @Override
    public void unfollowed() {

    }

    /**
     * Followed hides and disables the follow button; not followed shows it with the follow icon
     * and enables it.
     */
    private void updateFollowed(boolean followed) {
        if (followed) {
            mDataBinding.tvLiveViewFollow.setVisibility(View.GONE);
        } else {
            mDataBinding.tvLiveViewFollow.setVisibility(View.VISIBLE);
            mDataBinding.tvLiveViewFollow.setImageResource(R.drawable.ic_live_follow);
        }
        mDataBinding.tvLiveViewFollow.setEnabled(!followed);
    }

    @Override
    public void isFollowed(boolean isfollowed) {
        updateFollowed(isfollowed);
    }

    /**
     * commentsNum may be negative when comments are removed; the bound count text is refreshed
     * from the updated total.
     */
    private void addCommentsNum(int commentsNum) {
        mDynamicDetailBean.setCommentCount(mDynamicDetailBean.getCommentCount() + commentsNum);
        mDataBinding.setCommentCount(getCountText(mDynamicDetailBean.getCommentCount()));
    }

    /**
     * Implemented by the host activity, which knows which page is on screen; getUserVisibleHint
     * depends on it.
     */
    public interface OnFragmentVisibleCallback {
        boolean isFragmentVisible(Fragment fragment);
    }

    /**
     * Implemented by the host activity; called both after a successful delete and when the detail
     * request returns nothing.
     */
    public interface OnPlaybackDeletedCallback {
        void onPlaybackDeleted(String timelineId);
    }

    /**
     * Only replays start the chat timer; the subscription is created once and kept until onDestroy
     * unsubscribes it. It ticks every second on the main thread, so the views can be updated
     * directly.
     */
    private void onVideoDataReady(StarTMediaPlayControl playerControl) {
        if (!isVideo()) {
            mPlayer = playerControl;
            if (mSubscription == null || mSubscription.isUnsubscribed()) {
                mSubscription = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The sheet is the minute count rounded up: 90000 ms gives 1 with 30000
                        // left over, so sheet 2. 60000 ms gives exactly 1, and 0 ms gives 0.
                        int position = mPlayer.getCurrentPosition();
                        int sheet = position / MINUTE;
                        int lastMileseconds = position % MINUTE;
                        if (lastMileseconds > 0) {
                            sheet++;
                        }
                        // A new sheet is requested only when playback passes into a higher minute
                        // than any requested so far; seeking back does not request again.
                        if (sheet > mCurrentSheet) {
                            mCurrentSheet = sheet;
                            startRequstChatList();
                        }
                        // Runs on every tick, so messages from the current sheet appear as
                        // playback reaches their time.
                        addChat();
                    }
                });

            }
        }
    }

    @Override
    public void onDynamicDetailData(DynamicDetailBean bean) {
        // A page swiped away before its detail came back is no longer attached: nothing to show.
        if (getActivity() == null) {
            return;
        }
        // The detail must be stored before startRequstChatList and setData, both of which read
        // mDynamicDetailBean.
        if (bean != null) {
            mDynamicDetailBean = bean;
            startRequstChatList();

            setData();
            // The gift window is set up as a viewer, and the entry's author is its only recipient.
            mGiftFragment.setData("VIEWER", false);
            List<User> list = new ArrayList<>();
            list.add(bean.getUserInfo());
            mGiftFragment.setUsers(list);
            initWeb();
            mIMsgManager.onDataReady();
            mGiftFragment.onDataReady();
            // Short videos have no chat replay, so the chat list is hidden for them.
            if (isVideo()) {
                mChatListView.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), R.string.comment_empty, 0).show();
            if (mOnPlaybackDeletedCallback != null) {
                mOnPlaybackDeletedCallback.onPlaybackDeleted(mTimelineId);
            }
        }
    }


    @Override
    public void onItemClick(User user) {

    }

    @Override
    public void onItemLongClick(User user) {

    }

    /**
     * Link taps in chat messages are reported with the live id and anchor id derived from the
     * detail.
     */
    @Override
    public void onLinkUrlClick(String url, boolean isSys) {
        LiveStat.reportLiveMsgLink(getActivity(), getLiveId(), getAnchorId(), url, false, isSys);
    }

    private void initWeb() {
        // The web panel is built only when the entry carries activity info. Its URL comes from
        // that info, and onUrlLoadComplete fires once it has loaded.
        if (mDynamicDetailBean.getActyInfo() != null) {
            mBridgeWebView = new BridgeWebView(getActivity());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mDataBinding.flActivityinfo.addView(mBridgeWebView, lp);
            mLiveWebviewHelper = new LiveWebviewHelper(mBridgeWebView, false, null, getLiveId(), getAnchorId());
            mLiveWebviewHelper.setOnLoadCompleteListener(this);
            mLiveWebviewHelper.loadUrl(mDynamicDetailBean.getActyInfo().getWebPannelUrl());
            mBridgeWebView.onResume();
        }
    }

    private String getLiveId() {
        // "VIDEO" entries have no live room, so "-1" stands in as their live id; other entries use
        // the live room id, and null is returned before the detail arrives.
        return mDynamicDetailBean != null ? (TextUtils.equals(mDynamicDetailBean.getMediaType(), "VIDEO") ? "-1" : mDynamicDetailBean.getLiveRoomId()) : null;
    }

    private String getAnchorId() {
        return mDynamicDetailBean != null ? mDynamicDetailBean.getUserInfo().getUserID() : null;
    }

    private void startRequstChatList() {
        // Only "REPLAY" entries have chat history; the request asks for the sheet held in
        // mCurrentSheet.
        if (mDynamicDetailBean != null && TextUtils.equals(mDynamicDetailBean.getMediaType(), "REPLAY")) {
            mDynamicDetailPresenter.getChatList(mDynamicDetailBean.getUserId(), mDynamicDetailBean.getLiveRoomId(), mDynamicDetailBean.getChatId(), mCurrentSheet);
        }
    }

    /**
     * A successful result replaces the pending list with the new sheet and shows what is already
     * due. A failure re-requests the same sheet right away, and keeps doing so until a request
     * succeeds or the fragment is destroyed.
     */
    @Override
    public void onDynamicChatList(List<MsgModel> list, boolean success) {
        if (success) {
            mMsgList = list;
            addChat();
        } else {
            if (!mDestroyed)
                startRequstChatList();
        }
    }

    /**
     * Moves messages from mMsgList into the adapter while their time, in seconds, is at or before
     * the playback position. It stops at the first later message, so the list is expected to be
     * sorted by time. At 75400 ms, messages timed 70 and 75 are shown and one timed 76 waits.
     */
    private void addChat() {
        if (mPlayer != null) {
            int position = mPlayer.getCurrentPosition();
            int second = position / 1000;
            if (mMsgList != null && mMsgList.size() > 0) {
                Iterator<MsgModel> it = mMsgList.iterator();
                while (it.hasNext()) {
                    MsgModel msgModel = it.next();
                    if (msgModel.getTime() <= second) {
                        it.remove();
                        mChatListAdapter.addChatMsg(msgModel);
                    } else {
                        break;
                    }
                }
                mChatListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each change of visibility releases the player; only a visible page that already has its
     * detail loads it again. The view-binding check skips this when the hint is set before the
     * view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.d(TAG, "setUserVisibleHint=" + mTimelineId + "," + isVisibleToUser);
        if (mDataBinding != null) {
            relesePlayer();
            if (mDynamicDetailBean != null && isVisibleToUser) {
                loadPlayer();
            }
        }
    }

    /**
     * Hides the spinner and, for replays, shows the controller; for videos it checks the shape of
     * the frame. A 720x1280 video gives 0.5625, below 0.75, so the aspect ratio is set to 1.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = mp -> {
        L.d(TAG, "video ready " + mTimelineId + "," + getUserVisibleHint());
        mDataBinding.progressBar.setVisibility(View.GONE);
        if (!isVideo()) {
            mDataBinding.controller.setVisibility(View.VISIBLE);
        } else {
            float siezPercent = 1f * mp.getVideoWidth() / mp.getVideoHeight();
            L.d(TAG, "video size percent " + siezPercent);
            if (siezPercent < 0.75f) {
                mDataBinding.ijkVideoview.setAspectRatio(1);
            }
        }
        onVideoDataReady(mDataBinding.ijkVideoview);
        // Since && binds tighter than ||, videos start whenever the page is visible, while replays
        // also need Wi-Fi and the fragment not paused. A replay on mobile data waits for the user
        // to press play.
        if (getUserVisibleHint() && (isVideo() || NetworkUtils.isWifi(getActivity()) && !mIsPause)) {
            mDataBinding.ijkVideoview.start();
            if (!StringUtil.isNullorEmpty(mTimelineId)) {
                DynamicStat.reportPlayvideo(getActivity(), "VIDEO", mTimelineId, getAnchorId());
            }
        }
    };

    /**
     * Returning false leaves error handling to the player after logging.
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener = (mp, what, extra) -> {
        L.e(TAG, "video load error " + what);
        return false;
    };

    /**
     * Short videos loop by restarting on completion, but only while the fragment is resumed and on
     * screen; replays stop at the end.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = mp -> {
        L.d(TAG, "video play end " + getUserVisibleHint());
        if (isVideo()) {
            if (!mIsPause && getUserVisibleHint()) {
                mDataBinding.ijkVideoview.start();
            }
        }
    };

    /**
     * Returns true only for the three codes it handles. The preview image stays until the first
     * frame renders, and the spinner covers buffering.
     */
    private IMediaPlayer.OnInfoListener mOnInfoListener = (mp, what, extra) -> {
        boolean ret = true;
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mDataBinding.ivPreview.setVisibility(View.GONE);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            L.d(TAG, "start loading start");
            mDataBinding.progressBar.setVisibility(View.VISIBLE);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            L.d(TAG, "start loading end");
            mDataBinding.progressBar.setVisibility(View.GONE);
        } else {
            ret = false;
        }
        return ret;
    };

    /**
     * Re-registers the listeners that relesePlayer cleared, then sets the path; preparation
     * finishes in mOnPreparedListener.
     */
    private void loadPlayer() {
        mDataBinding.ijkVideoview.setOnPreparedListener(mOnPreparedListener);
        mDataBinding.ijkVideoview.setOnErrorListener(mOnErrorListener);
        mDataBinding.ijkVideoview.setOnCompletionListener(mOnCompletionListener);
        mDataBinding.ijkVideoview.setOnInfoListener(mOnInfoListener);
        mDataBinding.ijkVideoview.setVideoPath(mDynamicDetailBean.getVideoUrl());
    }

    /**
     * Clears the source and listeners before stopping, so no callback for the old source reaches
     * this fragment. The try keeps teardown going if the player throws.
     */
    private void relesePlayer() {
        try {
            mDataBinding.ijkVideoview.setVideoURI(null);
            mDataBinding.ijkVideoview.setOnPreparedListener(null);
            mDataBinding.ijkVideoview.setOnErrorListener(null);
            mDataBinding.ijkVideoview.setOnCompletionListener(null);
            mDataBinding.ijkVideoview.setOnInfoListener(null);
            mDataBinding.ijkVideoview.stopPlayback();
            mDataBinding.ijkVideoview.release(true);
        } catch (Exception e) {
            L.e(TAG, e);
        }
    }

    /**
     * Fades the controller, buttons, message text and chat list out over 400 ms while the gift
     * window is shown, and back in when it closes.
     */
    @Override
    public void onWindowChange(boolean show, int windowHeight) {
        mDataBinding.controller.animate().alpha(show ? 0f : 1f).setDuration(400).start();
        mDataBinding.llBtns.animate().alpha(show ? 0f : 1f).setDuration(400).start();
        mDataBinding.videoContent.animate().alpha(show ? 0f : 1f).setDuration(400).start();
        mChatListView.animate().alpha(show ? 0f : 1f).setDuration(400).start();
    }

    @Override
    public void onCommentsCountChanged(int changeCount) {
        addCommentsNum(changeCount);
    }

    /**
     * Waits 1000 ms after the page loads, then pushes each score message from the activity info
     * into the page, in list order.
     */
    @Override
    public void onUrlLoadComplete() {
        mBridgeWebView.postDelayed(() -> {
            if ((mDynamicDetailBean != null && mDynamicDetailBean.getActyInfo() != null)) {
                List<String> msgs = mDynamicDetailBean.getActyInfo().getScoreMsgList();
                if (msgs != null && msgs.size() > 0) {
                    for (String msg : msgs) {
                        mLiveWebviewHelper.injectDataToWeb(msg);
                    }
                }
            }
        }, 1000);
    }

    /**
     * Dismisses the share window and tells the server the entry was shared.
     */
    @Override
    public void onShareSuccess() {
        if (mShareWindow != null) {
            mShareWindow.dismiss();
        }
        mDynamicDetailPresenter.sharedTimeline(mTimelineId);
    }

    @Override
    public void onShareFail() {

    }

    @Override
    public void onShareDataFail() {

    }

    /**
     * Counts below 10000 show as is; larger ones show tens of thousands with one truncated decimal
     * and a "W" suffix. 12345 becomes "1.2W" and 10999 becomes "1.0W".
     */
    private String getCountText(int count) {
        String s;
        if (count < 10000) {
            s = String.valueOf(count);
        } else {
            int left = count / 10000;
            int right = (count - left * 10000) / 1000;
            s = left + "." + right + "W";
        }
        return s;
    }

    /**
     * Tints the topic in the main color with no underline, and on tap opens the topic link and
     * reports the topic text.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.main_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (mDynamicDetailBean != null) {
                SchemeManager.getInstance().jumpToActivity(getActivity(), mDynamicDetailBean.getTopicHref());
                TopicStat.reportCheckTopic(getActivity(), mTopic);
            }
        }
    };

    /**
     * Minimal message manager for the gift window. It handles only a type-50 paid gift and a
     * type-1 gift; every other call returns false or does nothing.
     */
    private IMsgManager mIMsgManager = new IMsgManager() {
        @Override
        public boolean sendMsg(int type) {
            return false;
        }

        @Override
        public boolean sendMsg(String msg, int type) {
            // Forwards to the five-argument overload with no sender, receiver or gift.
            return sendMsg(msg, null, null, null, type);
        }

        @Override
        public boolean sendMsg(User sendUser, User reciverUser, Gift giftInfo, int type) {
            return sendMsg(null, sendUser, reciverUser, giftInfo, type);
        }

        // The sender is always the signed-in user, not sendUser. A combo gift also plays the crit
        // animation, and every gift of this type is added to the chat list.
        @Override
        public boolean sendMsg(User sendUser, User receiverUser, Gift giftInfo, PayGiftResult payGiftResult, int type) {
            boolean ret = false;
            switch (type) {
                case 50: {
                    MsgModel model = new MsgModel();
                    model.setSenderInfo(UserInfoManager.getManager(getActivity()).getUserInfo());
                    model.setReceiverInfo(receiverUser);
                    model.setGiftInfo(giftInfo);
                    model.setPayGiftResult(payGiftResult);
                    model.setMessageType(type);
                    // Reads giftInfo without a check, so callers must pass a gift for type 50.
                    if (giftInfo.isCanCombo()) {
                        mGiftAnimCritPresenter.add(model);
                    }
                    mChatListAdapter.addChatMsg(model);
                    ret = true;
                    break;
                }
            }
            return ret;
        }

        // Handles type 1 only: combo gifts use the normal animation, others the big one, and both
        // are added to the chat list. As above, the sender is the signed-in user.
        @Override
        public boolean sendMsg(String msg, User sendUser, User receiverUser, Gift giftInfo, int type) {
            boolean ret = false;
            switch (type) {
                case 1: {
                    MsgModel model = new MsgModel();
                    model.setGiftInfo(giftInfo);
                    model.setSenderInfo(UserInfoManager.getManager(getActivity()).getUserInfo());
                    model.setReceiverInfo(receiverUser);
                    model.setMessageType(type);
                    if (giftInfo.isCanCombo()) {
                        mGiftAnimNormalPresenter.add(model);
                    } else {
                        mGiftAnimBigPresenter.add(model);
                    }
                    mChatListAdapter.addChatMsg(model);
                    ret = true;
                    break;
                }
            }
            return ret;
        }

        @Override
        public boolean sendAudioMsg(File audioFile, long audioLenght) {
            return false;
        }

        @Override
        public void addLiveExtMsgListener(ILiveExtMsgListener liveExtMsgListener) {

        }

        @Override
        public void removeLiveExtMsgListener(ILiveExtMsgListener liveExtMsgListener) {

        }

        @Override
        public boolean isMuted() {
            return false;
        }

        @Override
        public boolean sendLinkMicStopMsg() {
            return false;
        }

        @Override
        public void onDataReady() {

        }
    };

    /**
     * Info manager for the gift window. Only the live, activity, anchor and topic ids come from
     * the loaded detail; every other value is a fixed empty, false, zero or null answer.
     */
    private ILiveInfoManager mILiveInfoManager = new ILiveInfoManager() {
        @Override
        public String getCritTimes() {
            return null;
        }

        @Override
        public String getLiveId() {
            // Same rule as the outer getLiveId: "-1" for videos, the live room id otherwise, and
            // null before the detail arrives.
            return mDynamicDetailBean != null ? (PlaybackFragment.this.isVideo() ? "-1" : mDynamicDetailBean.getLiveRoomId()) : null;
        }

        @Override
        public String getChatId() {
            return null;
        }

        @Override
        public String getActivityId() {
            return mDynamicDetailBean != null && mDynamicDetailBean.getActyInfo() != null ? mDynamicDetailBean.getActyInfo().getActivityId() : null;
        }

        @Override
        public String getAnchorId() {
            return mDynamicDetailBean != null ? mDynamicDetailBean.getUserInfo().getUserID() : null;
        }

        @Override
        public String getTopicId() {
            return mDynamicDetailBean != null ? mDynamicDetailBean.getTopicId() : null;
        }

        @Override
        public boolean isGuest() {
            return false;
        }

        @Override
        public boolean isPush() {
            return false;
        }

        @Override
        public List<SystemMsgMiniInfo> getSystemMsg() {
            return null;
        }

        @Override
        public boolean canInviteGuest() {
            return false;
        }

        @Override
        public String getOnline() {
            return null;
        }

        @Override
        public LiveUser getAnchorInfo() {
            return null;
        }

        @Override
        public int getContribution() {
            return 0;
        }

        @Override
        public int getFollowPromptTime() {
            return 0;
        }

        @Override
        public LiveActivityInfo getActivityInfo() {
            return null;
        }

        @Override
        public String getContributionRankName() {
            return null;
        }

        @Override
        public int getAdminType() {
            return 0;
        }

        @Override
        public boolean isGameRoom() {
            return false;
        }

        @Override
        public String getGameRoomPassword() {
            return null;
        }

        @Override
        public boolean hasStream() {
            return false;
        }

        @Override
        public String getGlobalChatRoomId() {
            // Returns an empty string here, where most other string getters return null.
            return "";
        }

        @Override
        public boolean isGuardedAnchor() {
            return false;
        }

        @Override
        public void setGuardAnchorStatus(boolean status) {

        }

        @Override
        public boolean isStealth() {
            return false;
        }

        @Override
        public LiveMeetingRoomInfo getMeetingRoomInfo() {
            return null;
        }

        @Override
        public void onDataReady() {

        }
    };
}
