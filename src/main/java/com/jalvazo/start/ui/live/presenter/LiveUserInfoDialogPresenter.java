/*
 * Drives the user card shown when someone is tapped in a live room: a full-screen dialog with
 * profile, follow, chat and purchase shortcuts, plus a bottom sheet of room-management actions.
 * showUserInfo starts the flow: it fires asynchronous requests for follow state, chat-room mute
 * state, user info with permissions and, for the anchor, manager status, and each callback writes
 * its answer into this presenter's fields and repaints whichever binding exists.
 * setLiveInfoManagerImpl, setAnchorId and setRoomId must be called before showUserInfo, because
 * the request path reads those values directly. Closing the card clears the loaded user and
 * manager flag, and actions that need the host room are forwarded through iUserInfoCallback.
 */
package com.jalvazo.start.ui.live.presenter;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.LayoutLiveUserInfoLayoutBinding;
import com.jalvazo.start.databinding.LayoutLiveUserInfoManagerBinding;
import com.jalvazo.start.databinding.LiveGuideBinding;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.privilege.PrivilegeManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.live.ReportSelectDialog;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.manager.IMsgManager;
import com.jalvazo.start.ui.live.manager.LiveInfoManagerImpl;
import com.jalvazo.start.ui.user.MyRoomManagerActivity;
import com.jalvazo.start.ui.user.model.MyRoomManagerBean;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.model.UserWithAuth;
import com.jalvazo.start.ui.user.presenter.BlackListPresenter;
import com.jalvazo.start.ui.user.presenter.MyRoomManagerPresenter;
import com.jalvazo.start.ui.user.presenter.UserInfoPresenter;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveUserInfoDialogPresenter implements View.OnClickListener, FollowPresenter.IFollowCallback,
        UserInfoPresenter.IGetUserInfoWithAuthCallback, DialogInterface.OnDismissListener,
        MyRoomManagerPresenter.MyRoomManagerDataListener,
        MyRoomManagerPresenter.IOperateManagerErrorCallback,
        DialogInterface.OnShowListener, BlackListPresenter.IAddBlackListListen {

    /**
     * SharedPreferences flag that, once true, stops the room-manager guide bubble from ever
     * appearing again.
     */
    private static final String SAVE_KEY_ROOM_MANAGER_GUIDE = "save_key_room_manager_guide";
    /**
     * Replaced with a fresh inflation each time a different user is shown; every click listener
     * compares views against this current binding.
     */
    private LayoutLiveUserInfoLayoutBinding mLayoutLiveUserInfoLayoutBinding;
    /**
     * Id of the user on the card; showUserInfo compares it with the requested id to choose between
     * reusing and rebuilding the dialog.
     */
    private String mUid;
    /**
     * Cached follow answer; it survives dialog rebuilds so createDialog can paint the button
     * before a new answer arrives.
     */
    private boolean mIsFollowed;
    private Context mContext;
    /**
     * Null until the management sheet is first opened, so mute-label updates are skipped until
     * then.
     */
    private LayoutLiveUserInfoManagerBinding mManagerDialogBinding;
    private ViewGroup mViewGroup;
    private iUserInfoCallback mIUserInfoCallback;
    private Dialog mDialog;
    /**
     * Built once and reused for every user; its width is fixed from the card width at first
     * creation.
     */
    private Dialog mManageDialog;
    private String mAnchorId;
    private FollowPresenter mFollowPresenter;
    private UserInfoPresenter mUserInfoPresenter;
    private MyRoomManagerPresenter mRoomManagerPresenter;
    private boolean mIsSuperAdmin;
    /**
     * Whether the shown user is a room manager; the set-manager action uses it to choose manager
     * or unmanager, and dismissing the card resets it.
     */
    private boolean mIsManager = false;

    /**
     * Null until the user-info callback arrives and again after the card is dismissed, so every
     * action that needs it checks for null first.
     */
    private UserWithAuth mUser;

    private String mRoomId;
    private IMsgManager mMessageImpl;
    private StarTDialog mOpManagerErroDialog;

    private ILiveInfoManager mLiveInfoManagerImpl;

    /**
     * Chat-room mute state of the shown user, reset to false when a new user is shown and filled
     * by the asynchronous member fetch; it is passed to onShutUp.
     */
    private boolean mIsMuted;

    private BlackListPresenter mBlackListPresenter;
    /**
     * Copy of mUser taken when blacklisting starts, because onDismiss or a new showUserInfo can
     * replace mUser before the success callback arrives.
     */
    private UserWithAuth mBlackListUser;
    /**
     * Stays null until the guide bubble has been inflated by this presenter; the more-button click
     * uses that to decide whether to dismiss it.
     */
    private LiveGuideBinding mRoomManagerGuideBinding;

    /**
     * Each helper presenter reports back into this object, and the manager presenter uses it for
     * both its results and its error callback.
     */
    public LiveUserInfoDialogPresenter(Context context, ViewGroup viewGroup, iUserInfoCallback callback) {
        this.mContext = context;
        this.mViewGroup = viewGroup;
        this.mIUserInfoCallback = callback;
        mFollowPresenter = new FollowPresenter(mContext, this);
        mUserInfoPresenter = new UserInfoPresenter(mContext, this);
        mRoomManagerPresenter = new MyRoomManagerPresenter(mContext, this);
        mRoomManagerPresenter.setErrorCallback(this);
    }

    /**
     * Builds a new dialog and binding on every call; the layout is inflated against mViewGroup for
     * layout params only and is not attached to it.
     */
    private void createDialog() {
        mDialog = new Dialog(mContext, R.style.FullScreen_dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mLayoutLiveUserInfoLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_live_user_info_layout, mViewGroup, false);
        mDialog.setContentView(mLayoutLiveUserInfoLayoutBinding.getRoot());
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setOnDismissListener(this);
        mDialog.setOnShowListener(this);
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setOnClickListener(this);
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoHomeSpace.setOnClickListener(this);
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoCall.setOnClickListener(this);
        mLayoutLiveUserInfoLayoutBinding.ivOmitted.setOnClickListener(this);
        mLayoutLiveUserInfoLayoutBinding.tvGuardTa.setOnClickListener(this);
        mLayoutLiveUserInfoLayoutBinding.tvOpenMember.setOnClickListener(this);
        mLayoutLiveUserInfoLayoutBinding.getRoot().setOnClickListener(this);
        // A binding field can be null when the view is missing from the inflated layout variant,
        // so the listener is attached only when the view exists.
        if (mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoIm!=null) {
            mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoIm.setOnClickListener(this);
        }
        // Applies the cached follow state to the freshly inflated button.
        changeFollowView();
    }

    /**
     * The message manager's mute flag is checked before mute or kick actions are forwarded.
     */
    public void setMessageImpl(IMsgManager messageImpl) {
        this.mMessageImpl = messageImpl;
    }

    /**
     * Must be set before showUserInfo, since the mute check and the guard button read it without a
     * null check.
     */
    public void setLiveInfoManagerImpl(LiveInfoManagerImpl liveInfoManagerImpl) {
        this.mLiveInfoManagerImpl = liveInfoManagerImpl;

    }

    /**
     * On one's own card the action row, divider, more button and report entry are hidden. On
     * someone else's card report stays hidden and the more button appears only once user info has
     * loaded.
     */
    private void setManagerUi() {
        if (isMyself()) {
            mLayoutLiveUserInfoLayoutBinding.vLiveUserInfoLine1.setVisibility(View.GONE);
            mLayoutLiveUserInfoLayoutBinding.llLiveUserInfoBtn.setVisibility(View.GONE);
            mLayoutLiveUserInfoLayoutBinding.ivOmitted.setVisibility(View.GONE);
            mLayoutLiveUserInfoLayoutBinding.tvLiveUserInfoReport.setVisibility(View.GONE);
        } else {
            mLayoutLiveUserInfoLayoutBinding.tvLiveUserInfoReport.setVisibility(View.GONE);
            if (mUser == null) {
                mLayoutLiveUserInfoLayoutBinding.ivOmitted.setVisibility(View.GONE);
            } else {
                mLayoutLiveUserInfoLayoutBinding.ivOmitted.setVisibility(View.VISIBLE);
            }
            mLayoutLiveUserInfoLayoutBinding.vLiveUserInfoLine1.setVisibility(View.VISIBLE);
            mLayoutLiveUserInfoLayoutBinding.llLiveUserInfoBtn.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Requires mUser to be loaded. The guard button appears only on the anchor's card, labelled by
     * whether the viewer already guards; the membership button appears only for a user with a
     * nobility role, labelled open or renew by the viewer's own role; both are hidden on one's own
     * card.
     */
    private void setPrivilegeUI() {
        mLayoutLiveUserInfoLayoutBinding.tvGuardTa.setVisibility(View.GONE);
        mLayoutLiveUserInfoLayoutBinding.tvOpenMember.setVisibility(View.GONE);
        if (TextUtils.equals(mUid, mAnchorId)) {
            mLayoutLiveUserInfoLayoutBinding.tvGuardTa.setVisibility(View.VISIBLE);
            if (mLiveInfoManagerImpl.isGuardedAnchor()) {
                mLayoutLiveUserInfoLayoutBinding.tvGuardTa.setText(R.string.user_guarded);
            } else {
                mLayoutLiveUserInfoLayoutBinding.tvGuardTa.setText(R.string.user_add_guard);
            }

        }

        if (!StringUtil.isNullorEmpty(mUser.getNobilityRole())) {
            mLayoutLiveUserInfoLayoutBinding.tvOpenMember.setVisibility(View.VISIBLE);
            if (StringUtil.isNullorEmpty(UserInfoManager.getManager(mContext)
                    .getUserInfo().getNobilityRole())) {
                mLayoutLiveUserInfoLayoutBinding.tvOpenMember.setText(R.string.user_open_member);
            } else {
                mLayoutLiveUserInfoLayoutBinding.tvOpenMember.setText(R.string.user_renew_member);
            }
        }

        if (isMyself()) {
            mLayoutLiveUserInfoLayoutBinding.tvOpenMember.setVisibility(View.GONE);
            mLayoutLiveUserInfoLayoutBinding.tvGuardTa.setVisibility(View.GONE);
        }


    }

    /**
     * Switches the mute entry between mute and unmute wording; it does nothing until the
     * management sheet has been inflated.
     */
    private void setMutedUI() {
        if (mManagerDialogBinding != null) {
            if (mIsMuted) {
                mManagerDialogBinding.tvShutUp.setText(mContext.getString(R.string.live_user_info_un_shutup));

            } else {
                mManagerDialogBinding.tvShutUp.setText(mContext.getString(R.string.live_user_info_shutup));

            }
        }

    }

    /**
     * A user the viewer may kick or mute gets the more button with report hidden; otherwise the
     * report entry is shown instead.
     */
    private void setRoomManagerUI() {
        if (mUser != null) {
            if (mUser.isGetoutAuth() || mUser.isShutupAuth()) {
                mLayoutLiveUserInfoLayoutBinding.ivOmitted.setVisibility(View.VISIBLE);
                mLayoutLiveUserInfoLayoutBinding.tvLiveUserInfoReport.setVisibility(View.GONE);
            } else {
                mLayoutLiveUserInfoLayoutBinding.tvLiveUserInfoReport.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setReportUi() {
        mLayoutLiveUserInfoLayoutBinding.tvLiveUserInfoReport.setOnClickListener(this);

    }

    public void setSuperAdmin(boolean isSuperAdmin) {
        this.mIsSuperAdmin = isSuperAdmin;
    }

    /**
     * A null or empty id is ignored. The same id reuses the existing dialog, or creates one if
     * none exists, and only refreshes the follow button. A new id resets mute state and builds a
     * new dialog. Either way user info is requested again with anchor, viewer and room ids.
     */
    public void showUserInfo(String uid) {
        if (!StringUtil.isNullorEmpty(uid)) {

            // Keyed on the requested id, not on mUid, which has not been updated yet on this path.
            checkUserIsMuted(uid);
            if (uid.equals(mUid)) {
                if (mDialog == null) {
                    createDialog();
                } else {
                    changeFollowView();
                }

                // Follow state is not queried for one's own card, whose follow row setManagerUi
                // hides.
                if (!UserInfoManager.getManager(mContext).getUserId()
                        .equals(uid)) {
                    mFollowPresenter.isFollowed(uid);
                }
            } else {
                mUid = uid;
                mIsMuted = false;
                if (!UserInfoManager.getManager(mContext).getUserId()
                        .equals(uid)) {
                    mFollowPresenter.isFollowed(uid);
                }

                createDialog();
                setManagerUi();
                setReportUi();
            }

            mUserInfoPresenter.getUserInfoWithAuth(uid, mAnchorId,
                    UserInfoManager.getManager(mContext).getUserId(), mRoomId);
            // Showing, and the anchor's manager-status query, happen only when the card was not
            // already open; the query is skipped when the anchor views themselves.
            if (!mDialog.isShowing()) {
                mDialog.show();
                if (isAnchor() && !isMyself()) {
                    mRoomManagerPresenter.isManager(mAnchorId, mUid);
                }
            }
        }

    }

    /**
     * Skipped until the live info manager has a chat room id. Asks the chat-room service for the
     * member record of the one requested id and stores the first record's muted flag. A null or
     * empty result leaves mIsMuted unchanged, and the result code and error are ignored.
     */
    private void checkUserIsMuted(String uid) {
        if (mLiveInfoManagerImpl.getChatId() != null) {
            List<String> accounts = new ArrayList<>();
            accounts.add(uid);
            NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(mLiveInfoManagerImpl.getChatId(), accounts)
                    .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                        @Override
                        public void onResult(int i, List<ChatRoomMember> chatRoomMembers, Throwable throwable) {
                            if (chatRoomMembers != null && !chatRoomMembers.isEmpty()) {
                                ChatRoomMember chatRoomMember = chatRoomMembers.get(0);
                                mIsMuted = chatRoomMember.isMuted();
                                setMutedUI();
                            }
                        }
                    });
        }
    }

    /**
     * The flag is written before the bubble is built, so the guide appears at most once per
     * installation even if it is dismissed unseen. The target's content box excludes padding, and
     * its window y is shifted up by the status bar height.
     */
    private void showRoomManagerGuide(ViewGroup parentView ,View roomManagerView) {
        if(!SharePreferenceUtils.getBoolean(parentView.getContext(),SAVE_KEY_ROOM_MANAGER_GUIDE,false)) {
            SharePreferenceUtils.putBoolean(parentView.getContext(),SAVE_KEY_ROOM_MANAGER_GUIDE,true);
            mRoomManagerGuideBinding = DataBindingUtil.inflate(LayoutInflater.from(parentView.getContext()),
                    R.layout.live_guide,parentView,false);
            parentView.removeView(mRoomManagerGuideBinding.getRoot());
            parentView.addView(mRoomManagerGuideBinding.getRoot());
            int location[] = new int[2];
            roomManagerView.getLocationInWindow(location);
            float width = roomManagerView.getWidth() - roomManagerView.getPaddingLeft() - roomManagerView.getPaddingRight();
            float height = roomManagerView.getHeight() - roomManagerView.getPaddingBottom() - roomManagerView.getPaddingTop();
            showGuide(mRoomManagerGuideBinding,R.string.live_guide_room_manager, location[0],
                    location[1] - UIUtil.getStatusBarHeight(roomManagerView.getContext()), width,height);
        }
    }

    /**
     * Measuring with zero specs lets the card wrap its content so its width is known. It is
     * centred over the target and the arrow over the card: x=600, width=40, card 200, arrow 20
     * gives leftMargin 520 and arrow margin 90.
     */
    private void showGuide(final LiveGuideBinding liveGuideBinding, int resId,int x, int y, float width, float height) {

        liveGuideBinding.tvTips.setText(resId);
        View root = liveGuideBinding.getRoot();
        root.measure(0,0);
        int cardWidth = root.getMeasuredWidth();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.leftMargin = (int) (x + width/2.0f - cardWidth/2);
        LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) liveGuideBinding.ivArrow.getLayoutParams();
        arrowLayoutParams.leftMargin = cardWidth/2 - liveGuideBinding.ivArrow.getMeasuredWidth()/2;
        //if is on the left,replace to the left of item
        if(lp.leftMargin < 0) {
            lp.leftMargin = x;
            arrowLayoutParams.leftMargin = (int) (arrowLayoutParams.leftMargin - Math.abs(width/2.0f - cardWidth/2));
        }

        //if is on the right,replace to the right of the item
        if(lp.leftMargin + cardWidth > mViewGroup.getWidth()) {
            lp.leftMargin = (int) (x + width - cardWidth + width/2.0f);
            arrowLayoutParams.leftMargin = (int) (arrowLayoutParams.leftMargin + Math.abs(width - cardWidth/2));
        }
        liveGuideBinding.getRoot().setLayoutParams(lp);
        // Starts at zero scale and grows to full size over 200 ms.
        liveGuideBinding.getRoot().setScaleX(0f);
        liveGuideBinding.getRoot().setScaleY(0f);
        liveGuideBinding.getRoot().setVisibility(View.VISIBLE);
        liveGuideBinding.getRoot().animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    /**
     * Shrinks the bubble over 200 ms and hides it whether the animation ends or is cancelled; the
     * view is removed from parentView only when needRemove is true.
     */
    private void dismissGuide(final ViewGroup parentView, final LiveGuideBinding guideBinding, final boolean needRemove) {
        guideBinding.getRoot().animate().scaleX(0f).scaleY(0f).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                guideBinding.getRoot().setVisibility(View.GONE);
                if(needRemove) {
                    parentView.removeView(guideBinding.getRoot());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                guideBinding.getRoot().setVisibility(View.GONE);
                if(needRemove) {
                    parentView.removeView(guideBinding.getRoot());
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }



    /**
     * True when the viewer is the room's anchor, which unlocks manager and blacklist actions and
     * the guide.
     */
    private boolean isAnchor() {
        return UserInfoManager.getManager(mContext).getUserId().equals(mAnchorId);
    }

    private boolean isMyself() {
        return UserInfoManager.getManager(mContext).getUserId().equals(mUid);
    }

    private void changeFollowView() {
        if (mIsFollowed) {
            changeFollowedView();
        } else {
            changeUnFollowView();
        }
    }

    /**
     * The followed state disables the button, so the card offers no unfollow.
     */
    private void changeFollowedView() {
        mIsFollowed = true;
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setSelected(true);
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setText(mContext.getString(R.string.user_followed));
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setEnabled(false);
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setTextColor(mContext.getResources().getColor
                (R.color.text_black_des));

    }

    private void changeUnFollowView() {
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setSelected(false);
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setEnabled(true);
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setTextColor(mContext.getResources().getColor(R.color.text_black_main));
        mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow.setText(mContext.getString(R.string.user_follow));
    }

    public void setAnchorId(String anchorId) {
        this.mAnchorId = anchorId;
    }

    /**
     * Views are matched by identity against the current binding.
     */
    @Override
    public void onClick(View v) {
        if (v == mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoFollow) {
            if (!v.isSelected()) {
                mFollowPresenter.follow(mUid);
            }
        } else if (v == mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoHomeSpace) {
            if (mIUserInfoCallback != null) {
                mIUserInfoCallback.onHomeSpace(mUid);
                // The card closes only when a host callback is present to open the home page.
                mDialog.dismiss();
            }
        } else if (v == mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoCall) {
            // The card is closed before the call is forwarded; nothing is forwarded until user
            // info has loaded.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (mIUserInfoCallback != null && mUser != null) {
                mIUserInfoCallback.onCall(mUser);
            }
        } else if (v == mLayoutLiveUserInfoLayoutBinding.tvLiveUserInfoReport) {//举报
            // The report picker is sized to the card's width.
            new ReportSelectDialog(mContext, mUid, mLayoutLiveUserInfoLayoutBinding.getRoot().getWidth()).show();

        } else if (v == mLayoutLiveUserInfoLayoutBinding.btnLiveUserInfoIm) {
            //私信
            if (mUser != null){
                Intent intentIM = new Intent(mContext, IMActivity.class);
                // The loaded user is passed as a Parcelable extra together with whether the viewer
                // is the anchor.
                intentIM.putExtra("chatAccount", (Parcelable) mUser);
                intentIM.putExtra("isLivePush",isAnchor());
                mContext.startActivity(intentIM);
            }
        } else if (v == mLayoutLiveUserInfoLayoutBinding.ivOmitted) {
            // Opening the menu removes the guide bubble for good.
            if(mRoomManagerGuideBinding != null) {
                dismissGuide((ViewGroup) mLayoutLiveUserInfoLayoutBinding.getRoot(), mRoomManagerGuideBinding, true);
            }
            showManagerDialog();

        } else if (v == mLayoutLiveUserInfoLayoutBinding.tvGuardTa) {
            //守护
            Intent intent = new Intent(v.getContext(), WebActivity.class);
            // The purchase page gets flag 1 when the viewer already guards this anchor, otherwise
            // 0.
            intent.putExtra("JUMP_WEB_VIEW_URL",
                    UrlConstant.getBuyGuardUrl(mAnchorId, UserInfoManager.getManager(mContext).getUserId(),
                            mLiveInfoManagerImpl.isGuardedAnchor()?1:0));
            v.getContext().startActivity(intent);
        } else if (v == mLayoutLiveUserInfoLayoutBinding.tvOpenMember) {
            //开通贵族
            Intent intent = new Intent(v.getContext(), WebActivity.class);
            // Flag 1 when the viewer already holds a nobility role (renewal), otherwise 0.
            intent.putExtra("JUMP_WEB_VIEW_URL",
                    UrlConstant.getBuyNobleUrl(UserInfoManager.getManager(mContext).getUserId(),
                            StringUtil.isNullorEmpty(UserInfoManager.getManager(mContext)
                                    .getUserInfo().getNobilityRole()) ? 0 : 1));
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Mute state is fetched again; setMutedUI paints the cached value now and the fetch callback
     * repaints when it returns.
     */
    private void showManagerDialog() {
        if (mManageDialog == null) {
            initManagerDialog();
        }
        checkUserIsMuted(mUid);
        setMutedUI();
        initManagerDialogUI();

        mManageDialog.show();
    }

    /**
     * Every optional entry is hidden first and then revealed. Mute and kick need the user's
     * permission icon; set-manager and blacklist are for the anchor only. The manager flag is
     * copied from the card binding.
     */
    private void initManagerDialogUI() {
        mManagerDialogBinding.tvShutUp.setVisibility(View.GONE);
        mManagerDialogBinding.tvShutOut.setVisibility(View.GONE);
        mManagerDialogBinding.tvSetManager.setVisibility(View.GONE);
        mManagerDialogBinding.tvPullBlackList.setVisibility(View.GONE);
        mManagerDialogBinding.setIsManager(mLayoutLiveUserInfoLayoutBinding.getIsManager());

        if (mUser != null && mUser.isShowAuthIcon()) {
            mManagerDialogBinding.tvShutOut.setVisibility(View.VISIBLE);
            mManagerDialogBinding.tvShutUp.setVisibility(View.VISIBLE);

        }

        //主播可见-设置管理员，拉黑名单
        if (isAnchor()) {
            mManagerDialogBinding.tvSetManager.setVisibility(View.VISIBLE);
            mManagerDialogBinding.tvPullBlackList.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Inflated with no parent because its window size and bottom gravity are set by hand below.
     */
    private void initManagerDialog() {
        mManageDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        mManagerDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_live_user_info_manager, null, false);
        mManageDialog.setContentView(mManagerDialogBinding.getRoot());

        Window dialogWindow = mManageDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mLayoutLiveUserInfoLayoutBinding.getRoot().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        mManageDialog.setCancelable(true);
        mManageDialog.setCanceledOnTouchOutside(true);
        mManagerDialogBinding.tvCancel.setOnClickListener(view -> mManageDialog.dismiss());
        mManagerDialogBinding.tvReport.setOnClickListener(view -> {
            // 举报
            new ReportSelectDialog(mContext, mUid, mLayoutLiveUserInfoLayoutBinding.getRoot().getWidth()).show();
            mManageDialog.dismiss();
        });

        // When the viewer has no mute power over this user, a toast tells whether a privilege or
        // the anchor role protects them. When the message manager reports muted, the action is
        // refused. Otherwise the host gets the user and current mute state, so it can toggle.
        mManagerDialogBinding.tvShutUp.setOnClickListener(view -> {

            if (mUser != null) {
                if (mUser.isShutupAuth()) {

                    //判断是否发言禁言
                    if (mMessageImpl != null && mMessageImpl.isMuted()) {
                        mManageDialog.dismiss();
                        Toast.makeText(mContext, R.string.room_manager_is_muted, 0).show();
                    } else {
                        //点击禁言回调给Hostui
                        if (mIUserInfoCallback != null) {
                            mIUserInfoCallback.onShutUp(mUser,mIsMuted);
                        }
                        mManageDialog.dismiss();
                    }
                } else {
                    mManageDialog.dismiss();
                    if (getPreventKickAuth()) {
                        Toast.makeText(mContext, R.string.special_can_not_shut_up, 0).show();
                    } else {
                        Toast.makeText(mContext, R.string.anchor_can_not_shut_up, 0).show();
                    }
                }

            }
        });

        // Mirrors the mute action with kick permission, its own refusal messages and onKickUser.
        mManagerDialogBinding.tvShutOut.setOnClickListener(view -> {
            if (mUser != null) {
                if (mUser.isGetoutAuth()) {
                    //判断是否发言禁言
                    if (mMessageImpl != null && mMessageImpl.isMuted()) {
                        mManageDialog.dismiss();
                        Toast.makeText(mContext, R.string.room_manager_is_muted, 0).show();
                    } else {
                        if (mIUserInfoCallback != null) {
                            mIUserInfoCallback.onKickUser(mUser);
                        }
                        mManageDialog.dismiss();
                    }
                } else {
                    mManageDialog.dismiss();
                    if (getPreventKickAuth()) {
                        Toast.makeText(mContext, R.string.special_can_not_shut_out, 0).show();
                    } else {
                        Toast.makeText(mContext, R.string.anchor_can_not_shut_out, 0).show();
                    }
                }

            }
        });

        // The presenter answers through manager, unmanager or onAddManagerCountIsMax.
        mManagerDialogBinding.tvSetManager.setOnClickListener(view -> {
            //设置取消管理员
            if (mIsManager) {
                mRoomManagerPresenter.unmanager(mAnchorId, mUid);
            } else {
                mRoomManagerPresenter.manager(mAnchorId, mUid);
            }
            mManageDialog.dismiss();
        });

        // The blacklist presenter is created on first use and keeps this object as its listener.
        mManagerDialogBinding.tvPullBlackList.setOnClickListener(view -> {
            if (mBlackListPresenter == null) {
                mBlackListPresenter = new BlackListPresenter(mContext);
                mBlackListPresenter.setAddBlackListListen(this);
            }
            mBlackListUser = mUser;
            mBlackListPresenter.addBlackList(mAnchorId, mUid);
            mManageDialog.dismiss();
        });
    }

    /**
     * True when the user's nobility role forbids mute and kick, or when they guard the anchor and
     * the GUARD privilege forbids it. A user with no role who is not a guard gets false, as does a
     * null user.
     */
    private boolean getPreventKickAuth() {
        if ((mUser != null)) {
            boolean b = !StringUtil.isNullorEmpty(mUser.getNobilityRole()) &&
                    new PrivilegeManager(mUser.getNobilityRole()).cannotShutUpAndOut();
            if (mUser.getGuardedAnchor()) {
                b = b || new PrivilegeManager("GUARD").cannotShutUpAndOut();
            }
            return b;
        } else {
            return false;
        }
    }

    /**
     * Only a successful follow is reported to the host, with the shown user's id.
     */
    @Override
    public void followed() {
        mIsFollowed = true;
        changeFollowView();
        if (mIUserInfoCallback != null) {
            mIUserInfoCallback.onFollowed(mUid);
        }
    }

    @Override
    public void unfollowed() {
        mIsFollowed = false;
        changeFollowView();
    }

    /**
     * The binding can still be null on a first showUserInfo, since the query is sent before
     * createDialog; the cached value is then painted when the dialog is built.
     */
    @Override
    public void isFollowed(boolean isFollowed) {
        this.mIsFollowed = isFollowed;
        if (mLayoutLiveUserInfoLayoutBinding != null) {
            changeFollowView();
        }
    }

    /**
     * An empty signature is replaced in the user object itself. The badge uses the nobility role,
     * or "GUARD" when there is none and the user guards the anchor.
     */
    @Override
    public void onUserInfoWithAuth(UserWithAuth user) {
        this.mUser = user;
        if (StringUtil.isNullorEmpty(user.getSignatureText())) {
            user.setSignatureText(mContext.getString(R.string.null_signature));
        }
        mLayoutLiveUserInfoLayoutBinding.setUser(user);
        String level = user.getNobilityRole();
        if (StringUtil.isNullorEmpty(level) && user.getGuardedAnchor()) {
            level = "GUARD";
        }
        mLayoutLiveUserInfoLayoutBinding.setNobilityRole(level);
        mLayoutLiveUserInfoLayoutBinding.setIsGuarder(user.getGuardedAnchor());
        ImageLoadUtil.loadUserAvatar72(mLayoutLiveUserInfoLayoutBinding.ivAvatar, user.getAvatarUrl());

        setManagerUi();
        setPrivilegeUI();
        // Posted so the guide reads the more button's size and position after the visibility
        // change just made has been laid out.
        if (mDialog != null && mDialog.isShowing()) {
            mLayoutLiveUserInfoLayoutBinding.ivOmitted.post(() -> onShow(mDialog));
        }

    }

    /**
     * Only per-user data is cleared; mUid and mIsFollowed stay, so reopening the same user takes
     * the reuse path.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        mIsManager = false;
        mUser = null;
    }

    @Override
    public void onMyRoomManagerListener(MyRoomManagerBean bean) {
        //have not use in this
    }

    /**
     * The card is repainted only if open, but the flag is always updated so the next toggle picks
     * unmanager.
     */
    @Override
    public void manager() {
        if (mDialog.isShowing()) {
            mLayoutLiveUserInfoLayoutBinding.setIsManager(true);
        }
        mIsManager = true;
        Toast.makeText(mContext, "设置成功", 0).show();
    }

    @Override
    public void unmanager() {
        if (mDialog.isShowing()) {
            mLayoutLiveUserInfoLayoutBinding.setIsManager(false);
        }
        mIsManager = false;
        Toast.makeText(mContext, "取消成功", 0).show();
    }

    /**
     * A late answer after the card closed is dropped, so it cannot undo the reset done in
     * onDismiss.
     */
    @Override
    public void isManager(boolean isManager) {
        if (mDialog.isShowing()) {
            mIsManager = isManager;
            mLayoutLiveUserInfoLayoutBinding.setIsManager(isManager);
        }
    }

    @Override
    public void managerCount(int count) {

    }

    /**
     * The error dialog is built once; its confirm button opens the room-manager list so the anchor
     * can free a slot.
     */
    @Override
    public void onAddManagerCountIsMax() {
        if (mOpManagerErroDialog == null) {
            mOpManagerErroDialog = new StarTDialog(mContext, mViewGroup);
            mOpManagerErroDialog.setBtnOkCallback(() -> {
                startMyRoomManagerActivity();
                return true;
            });
            mOpManagerErroDialog.setBtnCancelCallback(() -> true);
        }
        String btnOk = mContext.getResources().getString(R.string.room_manager_setting);
        String btnCancel = mContext.getResources().getString(R.string.room_manager_cancel);
        mOpManagerErroDialog.show(mContext.getResources().getString(R.string.manager_operate_failure),
                mContext.getResources().getString(R.string.manager_add_error_hint), btnOk, btnCancel);
    }

    private void startMyRoomManagerActivity() {
        Intent intent = new Intent(mContext, MyRoomManagerActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Stored as text for the user-info request.
     */
    public void setRoomId(int roomId) {
        this.mRoomId = String.valueOf(roomId);
    }

    public interface iUserInfoCallback {
        void onFollowed(String uid);

        void onHomeSpace(String uid);

        void onCall(User userGotoCall);

        /**
         * Also used after a successful blacklist to remove the user from the room.
         */
        void onKickUser(User user);

        /**
         * isShutUp carries the user's current mute state so the host can toggle it.
         */
        void onShutUp(User user, boolean isShutUp);
    }

    /**
     * Runs both when the dialog appears and again after user info loads, because the more button
     * stays hidden until then.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        if(isAnchor() && mLayoutLiveUserInfoLayoutBinding.ivOmitted.getVisibility() == View.VISIBLE) {
            showRoomManagerGuide((ViewGroup) mLayoutLiveUserInfoLayoutBinding.getRoot(), mLayoutLiveUserInfoLayoutBinding.ivOmitted);
        }
    }


    /**
     * Dismissing the card here also triggers onDismiss, which clears mUser and mIsManager.
     */
    @Override
    public void addBlackListSuccess() {
        Toast.makeText(mContext, R.string.add_black_list_success_tips, 0).show();
        // The host is told to kick the user that was on the card when blacklisting was requested.
        if(mIUserInfoCallback != null && mBlackListUser != null) {
            mIUserInfoCallback.onKickUser(mBlackListUser);
        }
        if(mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void addBlackListFailure(String failureMessage) {
        Toast.makeText(mContext, failureMessage, 0).show();
    }

}
