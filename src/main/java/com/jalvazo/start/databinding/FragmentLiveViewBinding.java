/*
 * Abstract data-binding holder for the R.layout.fragment_live_view layout. It keeps a final
 * reference to each view the constructor receives, plus eight protected state variables whose
 * getters return them and whose setters are left abstract for a concrete subclass. The static
 * inflate and bind methods are how callers obtain an instance: each fills in the default
 * DataBindingComponent when none is given, passes the layout id to DataBindingUtil or to the
 * inherited bind helper, and casts the result to this type. View references never change after
 * construction; the variable state lives only in the protected fields.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.LiveViewRootLayout;
import com.jalvazo.start.ui.live.SpecialUserEnterAnimationView;
import com.jalvazo.start.ui.live.UserFlashView;
import com.jalvazo.start.ui.live.WholeLiveRoomRedPacketIcon;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.widget.animation.FlakeView;

/**
 * 直播 view
 */
public abstract class FragmentLiveViewBinding extends ViewDataBinding {
    /**
     * View references are final and assigned exactly once in the constructor, so each field points
     * at the same view for the lifetime of the binding. The declared type decides which methods
     * callers can use without a cast: for example tvLiveViewFollow, tvLiveViewGuest and
     * ibtnLiveViewGuests are declared as ImageView, so TextView or ImageButton methods are not
     * available on them.
     */
    public final FrameLayout critViewLayout;
    public final LinearLayout flActivityinfoContent;
    public final LinearLayout flActivityinfoContent8;
    public final FrameLayout flBottomGame;
    public final FrameLayout flFullgame;
    public final FlashView flashviewBigGiftViewAnim;
    public final RelativeLayout frameLiveViewBtns;
    public final FrameLayout framelayoutBigGiftContent;
    public final TextView guestCameraTips;
    public final ImageView headimage;
    public final SpecialUserEnterAnimationView hlUserEnter;
    public final ImageButton ibtnAudioMsg;
    public final ImageButton ibtnLinkMic;
    public final ImageButton ibtnLiveGameView;
    public final ImageButton ibtnLiveGametask;
    public final ImageButton ibtnLiveLookVoiceMsg;
    public final ImageButton ibtnLiveParkIcon;
    public final ImageButton ibtnLivePushViewGift;
    public final ImageButton ibtnLivePushViewMore;
    public final ImageButton ibtnLivePushViewShare;
    public final ImageButton ibtnLiveShopIcon;
    public final ImageButton ibtnLiveTextMsg;
    public final ImageView ibtnLiveViewGuests;
    public final ImageButton ibtnValueAddedService;
    public final WholeLiveRoomRedPacketIcon ibtnWholeRedPacket;
    public final ImageButton itbnLiveViewCloseMargin;
    public final ImageView ivAvatar;
    public final ImageView ivCrittimesImage;
    public final ImageView ivImEnter;
    public final ImageView ivImUnreadHint;
    public final ImageView ivLuckymultipleImage;
    public final ImageView ivOpenOrClose;
    public final ImageView ivVoice;
    public final FrameLayout layoutNotices;
    public final RelativeLayout layoutTopContent;
    public final LinearLayout llAudienceNumber;
    public final LinearLayout llJions;
    public final LinearLayout llLiveViewContributionList;
    public final LinearLayout llLiveViewGiftContent;
    public final LinearLayout llLiveViewInput;
    public final FrameLayout llLiveViewMsgContent;
    public final LinearLayout llLiveViewUserInfo;
    public final ListView lvLiveViewMsg;
    public final RecyclerView rcyvRelatedAnchors;
    public final RecyclerView recyclerviewLiveJoinUser;
    public final RelativeLayout rlAudioPlay;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlImEnter;
    public final RelativeLayout rlOpenOrClose;
    public final RelativeLayout rlRelatedAnchors;
    public final RelativeLayout rlScroll;
    public final RelativeLayout rlVoiceBtn;
    public final LiveViewRootLayout rootView;
    public final FlakeView starFlake;
    public final TextView tvAnchorNickName;
    public final TextView tvCrittimesText;
    public final TextView tvFlashviewText;
    public final TextView tvHostNetwork;
    public final TextView tvItemnameText;
    public final TextView tvLinkMicNum;
    public final ImageView tvLiveViewFollow;
    public final ImageView tvLiveViewGuest;
    public final TextView tvLiveViewOnline;
    public final TextView tvLivetime;
    public final TextView tvLuckyText;
    public final TextView tvNicknameText;
    public final TextView tvTimer;
    public final UserFlashView userAnimationview;
    public final View vLinkMicLeft;
    public final View vLinkMicRight;
    public final View vLiveViewInputBg;

    /**
     * State fields below are protected, so only subclasses and classes in this package can write
     * them. Each boolean is false until its setter stores a value.
     */
    protected boolean mIsLinkMicIng;

    protected boolean mIsAnchorPush;

    protected boolean mIsAnchorLaunchGame;

    protected boolean mIsgameroom;

    /**
     * Null until setUser stores a user, so getUser can return null and callers reading it before
     * binding must handle that.
     */
    protected User mUser;

    /**
     * Starts at 0, which getUnReadTotal reports before any unread count has been set.
     */
    protected int mUnReadTotal;

    /**
     * Null until setNobilityRole is called; an empty string and null are different values here.
     */
    protected String mNobilityRole;

    /**
     * Boxed Integer rather than int, so "no value" (null) stays distinct from 0; getContribution
     * returns null before the setter runs, and unboxing that into an int would throw
     * NullPointerException.
     */
    protected Integer mContribution;

    /**
     * Takes every view as a separate argument in a fixed order. Many arguments share a type (many
     * ImageButton, TextView or RelativeLayout), so swapping two of the same type would still
     * compile but would wire the wrong view to a field. The caller must keep the exact order of
     * this parameter list.
     */
    protected FragmentLiveViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout critViewLayout,
                                      LinearLayout flActivityinfoContent,
                                      LinearLayout flActivityinfoContent8,
                                      FrameLayout flBottomGame,
                                      FrameLayout flFullgame,
                                      FlashView flashviewBigGiftViewAnim,
                                      RelativeLayout frameLiveViewBtns,
                                      FrameLayout framelayoutBigGiftContent,
                                      TextView guestCameraTips,
                                      ImageView headimage,
                                      SpecialUserEnterAnimationView hlUserEnter,
                                      ImageButton ibtnAudioMsg,
                                      ImageButton ibtnLinkMic,
                                      ImageButton ibtnLiveGameView,
                                      ImageButton ibtnLiveGametask,
                                      ImageButton ibtnLiveLookVoiceMsg,
                                      ImageButton ibtnLiveParkIcon,
                                      ImageButton ibtnLivePushViewGift,
                                      ImageButton ibtnLivePushViewMore,
                                      ImageButton ibtnLivePushViewShare,
                                      ImageButton ibtnLiveShopIcon,
                                      ImageButton ibtnLiveTextMsg,
                                      ImageView ibtnLiveViewGuests,
                                      ImageButton ibtnValueAddedService,
                                      WholeLiveRoomRedPacketIcon ibtnWholeRedPacket,
                                      ImageButton itbnLiveViewCloseMargin,
                                      ImageView ivAvatar,
                                      ImageView ivCrittimesImage,
                                      ImageView ivImEnter,
                                      ImageView ivImUnreadHint,
                                      ImageView ivLuckymultipleImage,
                                      ImageView ivOpenOrClose,
                                      ImageView ivVoice,
                                      FrameLayout layoutNotices,
                                      RelativeLayout layoutTopContent,
                                      LinearLayout llAudienceNumber,
                                      LinearLayout llJions,
                                      LinearLayout llLiveViewContributionList,
                                      LinearLayout llLiveViewGiftContent,
                                      LinearLayout llLiveViewInput,
                                      FrameLayout llLiveViewMsgContent,
                                      LinearLayout llLiveViewUserInfo,
                                      ListView lvLiveViewMsg,
                                      RecyclerView rcyvRelatedAnchors,
                                      RecyclerView recyclerviewLiveJoinUser,
                                      RelativeLayout rlAudioPlay,
                                      RelativeLayout rlHead,
                                      RelativeLayout rlImEnter,
                                      RelativeLayout rlOpenOrClose,
                                      RelativeLayout rlRelatedAnchors,
                                      RelativeLayout rlScroll,
                                      RelativeLayout rlVoiceBtn,
                                      LiveViewRootLayout rootView,
                                      FlakeView starFlake,
                                      TextView tvAnchorNickName,
                                      TextView tvCrittimesText,
                                      TextView tvFlashviewText,
                                      TextView tvHostNetwork,
                                      TextView tvItemnameText,
                                      TextView tvLinkMicNum,
                                      ImageView tvLiveViewFollow,
                                      ImageView tvLiveViewGuest,
                                      TextView tvLiveViewOnline,
                                      TextView tvLivetime,
                                      TextView tvLuckyText,
                                      TextView tvNicknameText,
                                      TextView tvTimer,
                                      UserFlashView userAnimationview,
                                      View vLinkMicLeft,
                                      View vLinkMicRight,
                                      View vLiveViewInputBg) {
        // The base constructor has to run first by Java rules. It receives the binding component,
        // the root view and the local field count unchanged, and the field assignments that follow
        // only copy the already-resolved view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.critViewLayout = critViewLayout;
        this.flActivityinfoContent = flActivityinfoContent;
        this.flActivityinfoContent8 = flActivityinfoContent8;
        this.flBottomGame = flBottomGame;
        this.flFullgame = flFullgame;
        this.flashviewBigGiftViewAnim = flashviewBigGiftViewAnim;
        this.frameLiveViewBtns = frameLiveViewBtns;
        this.framelayoutBigGiftContent = framelayoutBigGiftContent;
        this.guestCameraTips = guestCameraTips;
        this.headimage = headimage;
        this.hlUserEnter = hlUserEnter;
        this.ibtnAudioMsg = ibtnAudioMsg;
        this.ibtnLinkMic = ibtnLinkMic;
        this.ibtnLiveGameView = ibtnLiveGameView;
        this.ibtnLiveGametask = ibtnLiveGametask;
        this.ibtnLiveLookVoiceMsg = ibtnLiveLookVoiceMsg;
        this.ibtnLiveParkIcon = ibtnLiveParkIcon;
        this.ibtnLivePushViewGift = ibtnLivePushViewGift;
        this.ibtnLivePushViewMore = ibtnLivePushViewMore;
        this.ibtnLivePushViewShare = ibtnLivePushViewShare;
        this.ibtnLiveShopIcon = ibtnLiveShopIcon;
        this.ibtnLiveTextMsg = ibtnLiveTextMsg;
        this.ibtnLiveViewGuests = ibtnLiveViewGuests;
        this.ibtnValueAddedService = ibtnValueAddedService;
        this.ibtnWholeRedPacket = ibtnWholeRedPacket;
        this.itbnLiveViewCloseMargin = itbnLiveViewCloseMargin;
        this.ivAvatar = ivAvatar;
        this.ivCrittimesImage = ivCrittimesImage;
        this.ivImEnter = ivImEnter;
        this.ivImUnreadHint = ivImUnreadHint;
        this.ivLuckymultipleImage = ivLuckymultipleImage;
        this.ivOpenOrClose = ivOpenOrClose;
        this.ivVoice = ivVoice;
        this.layoutNotices = layoutNotices;
        this.layoutTopContent = layoutTopContent;
        this.llAudienceNumber = llAudienceNumber;
        this.llJions = llJions;
        this.llLiveViewContributionList = llLiveViewContributionList;
        this.llLiveViewGiftContent = llLiveViewGiftContent;
        this.llLiveViewInput = llLiveViewInput;
        this.llLiveViewMsgContent = llLiveViewMsgContent;
        this.llLiveViewUserInfo = llLiveViewUserInfo;
        this.lvLiveViewMsg = lvLiveViewMsg;
        this.rcyvRelatedAnchors = rcyvRelatedAnchors;
        this.recyclerviewLiveJoinUser = recyclerviewLiveJoinUser;
        this.rlAudioPlay = rlAudioPlay;
        this.rlHead = rlHead;
        this.rlImEnter = rlImEnter;
        this.rlOpenOrClose = rlOpenOrClose;
        this.rlRelatedAnchors = rlRelatedAnchors;
        this.rlScroll = rlScroll;
        this.rlVoiceBtn = rlVoiceBtn;
        this.rootView = rootView;
        this.starFlake = starFlake;
        this.tvAnchorNickName = tvAnchorNickName;
        this.tvCrittimesText = tvCrittimesText;
        this.tvFlashviewText = tvFlashviewText;
        this.tvHostNetwork = tvHostNetwork;
        this.tvItemnameText = tvItemnameText;
        this.tvLinkMicNum = tvLinkMicNum;
        this.tvLiveViewFollow = tvLiveViewFollow;
        this.tvLiveViewGuest = tvLiveViewGuest;
        this.tvLiveViewOnline = tvLiveViewOnline;
        this.tvLivetime = tvLivetime;
        this.tvLuckyText = tvLuckyText;
        this.tvNicknameText = tvNicknameText;
        this.tvTimer = tvTimer;
        this.userAnimationview = userAnimationview;
        this.vLinkMicLeft = vLinkMicLeft;
        this.vLinkMicRight = vLinkMicRight;
        this.vLiveViewInputBg = vLiveViewInputBg;
    }

    /**
     * Setters are abstract, so storing the value into the matching protected field and refreshing
     * the bound views is left to the concrete subclass; this class only declares the contract.
     */
    public abstract void setIsLinkMicIng(boolean isLinkMicIng);

    public abstract void setIsAnchorPush(boolean isAnchorPush);

    public abstract void setIsAnchorLaunchGame(boolean isAnchorLaunchGame);

    public abstract void setIsgameroom(boolean isgameroom);

    public abstract void setUser(User user);

    public abstract void setUnReadTotal(int unReadTotal);

    public abstract void setNobilityRole(String nobilityRole);

    public abstract void setContribution(Integer contribution);

    /**
     * Getters only read the protected fields and never touch a view. They therefore reflect
     * whatever the subclass setter last stored, or the Java default (false, 0 or null) if nothing
     * was set.
     */
    public boolean getIsgameroom() {
        return mIsgameroom;
    }

    /**
     * May return null, because the field is a boxed Integer that is never assigned in this class.
     */
    public Integer getContribution() {
        return mContribution;
    }

    public boolean getIsAnchorPush() {
        return mIsAnchorPush;
    }

    /**
     * Returns the stored User reference itself, not a copy, so changes made through it affect the
     * object held by the binding.
     */
    public User getUser() {
        return mUser;
    }

    public boolean getIsLinkMicIng() {
        return mIsLinkMicIng;
    }

    public boolean getIsAnchorLaunchGame() {
        return mIsAnchorLaunchGame;
    }

    public int getUnReadTotal() {
        return mUnReadTotal;
    }

    public String getNobilityRole() {
        return mNobilityRole;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component and delegates to the
     * four-argument inflate. Inflation therefore behaves exactly as if that component had been
     * passed explicitly.
     */
    public static FragmentLiveViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_live_view under the given parent and returns the binding
     * DataBindingUtil creates for it. As with LayoutInflater, attachToRoot true adds the new view
     * to root, while false only uses root for layout parameters. The cast throws
     * ClassCastException if the returned binding is not a FragmentLiveViewBinding.
     */
    public static FragmentLiveViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLiveViewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_live_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless variant: it uses the default component and ends up in the overload that passes a
     * null root and no attachment.
     */
    public static FragmentLiveViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding over a view that has already been inflated from this layout, using the
     * default component, instead of inflating a new view tree.
     */
    public static FragmentLiveViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false. As with LayoutInflater, no parent layout
     * parameters are applied to the root view, so the caller must supply them when adding the view
     * to a container later.
     */
    public static FragmentLiveViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return (FragmentLiveViewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_live_view, null, false, bindingComponent);
    }

    /**
     * Delegates to the static bind helper inherited from ViewDataBinding with this layout's id and
     * casts the result. The view must come from R.layout.fragment_live_view, otherwise the
     * returned binding will not match this type and the cast fails.
     */
    public static FragmentLiveViewBinding bind(View view, DataBindingComponent bindingComponent) {
        return (FragmentLiveViewBinding)bind(bindingComponent, view, R.layout.fragment_live_view);
    }
}
