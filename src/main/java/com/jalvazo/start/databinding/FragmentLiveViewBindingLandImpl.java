/*
 * Binds the landscape live-view layout by gathering 73 views into fixed slots, passing most of
 * them to the superclass, and accepting eight bindable values through setVariable or typed
 * setters. Each setter that updates views stores its value, sets its bit in mDirtyFlags under the
 * object lock, and requests a rebind. executeBindings later takes and clears those bits. It
 * recomputes only the groups whose bit, or the 0x100 full-pass bit, is set, and then writes the
 * results to the views. Slots 0 to 6 hold views found by their layout tags, and the constructor
 * clears those tags before the first pass.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public class FragmentLiveViewBindingLandImpl extends FragmentLiveViewBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view ID to its slot in the bindings array; for example,
     * R.id.v_link_mic_left goes to slot 7. Slots 0 to 6 are absent because those views are found
     * by tag instead. The highest slot, 72, is why the constructor asks for 73 slots, so a new ID
     * needs both an entry here and a larger count there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_link_mic_left, 7);
        sViewsWithIds.put(R.id.v_link_mic_right, 8);
        sViewsWithIds.put(R.id.layout_top_content, 9);
        sViewsWithIds.put(R.id.rl_scroll, 10);
        sViewsWithIds.put(R.id.lv_live_view_msg, 11);
        sViewsWithIds.put(R.id.ll_live_view_gift_content, 12);
        sViewsWithIds.put(R.id.hl_user_enter, 13);
        sViewsWithIds.put(R.id.ll_live_view_msg_content, 14);
        sViewsWithIds.put(R.id.rl_head, 15);
        sViewsWithIds.put(R.id.itbn_live_view_close_margin, 16);
        sViewsWithIds.put(R.id.ll_live_view_user_info, 17);
        sViewsWithIds.put(R.id.headimage, 18);
        sViewsWithIds.put(R.id.tv_livetime, 19);
        sViewsWithIds.put(R.id.tv_live_view_follow, 20);
        sViewsWithIds.put(R.id.tv_live_view_guest, 21);
        sViewsWithIds.put(R.id.ll_jions, 22);
        sViewsWithIds.put(R.id.iv_avatar, 23);
        sViewsWithIds.put(R.id.iv_voice, 24);
        sViewsWithIds.put(R.id.ibtn_live_view_guests, 25);
        sViewsWithIds.put(R.id.recyclerview_live_join_user, 26);
        sViewsWithIds.put(R.id.ll_live_view_contribution_list, 27);
        sViewsWithIds.put(R.id.ll_audience_number, 28);
        sViewsWithIds.put(R.id.tv_live_view_online, 29);
        sViewsWithIds.put(R.id.guest_camera_tips, 30);
        sViewsWithIds.put(R.id.tv_host_network, 31);
        sViewsWithIds.put(R.id.fl_activityinfo_content, 32);
        sViewsWithIds.put(R.id.fl_activityinfo_content8, 33);
        sViewsWithIds.put(R.id.framelayout_big_gift_content, 34);
        sViewsWithIds.put(R.id.flashview_big_gift_view_anim, 35);
        sViewsWithIds.put(R.id.crit_View_layout, 36);
        sViewsWithIds.put(R.id.iv_crittimes_image, 37);
        sViewsWithIds.put(R.id.iv_luckymultiple_image, 38);
        sViewsWithIds.put(R.id.tv_crittimes_text, 39);
        sViewsWithIds.put(R.id.tv_nickname_text, 40);
        sViewsWithIds.put(R.id.tv_itemname_text, 41);
        sViewsWithIds.put(R.id.tv_lucky_text, 42);
        sViewsWithIds.put(R.id.tv_flashview_text, 43);
        sViewsWithIds.put(R.id.user_animationview, 44);
        sViewsWithIds.put(R.id.layout_notices, 45);
        sViewsWithIds.put(R.id.fl_bottom_game, 46);
        sViewsWithIds.put(R.id.fl_fullgame, 47);
        sViewsWithIds.put(R.id.v_live_view_input_bg, 48);
        sViewsWithIds.put(R.id.ll_live_view_input, 49);
        sViewsWithIds.put(R.id.rl_related_anchors, 50);
        sViewsWithIds.put(R.id.rl_open_or_close, 51);
        sViewsWithIds.put(R.id.iv_open_or_close, 52);
        sViewsWithIds.put(R.id.rcyv_related_anchors, 53);
        sViewsWithIds.put(R.id.frame_live_view_btns, 54);
        sViewsWithIds.put(R.id.ibtn_whole_red_packet, 55);
        sViewsWithIds.put(R.id.tv_timer, 56);
        sViewsWithIds.put(R.id.ibtn_live_push_view_more, 57);
        sViewsWithIds.put(R.id.ibtn_live_gametask, 58);
        sViewsWithIds.put(R.id.rl_voice_btn, 59);
        sViewsWithIds.put(R.id.ibtn_audio_msg, 60);
        sViewsWithIds.put(R.id.ibtn_live_look_voice_msg, 61);
        sViewsWithIds.put(R.id.ibtn_live_text_msg, 62);
        sViewsWithIds.put(R.id.tv_link_mic_num, 63);
        sViewsWithIds.put(R.id.ibtn_link_mic, 64);
        sViewsWithIds.put(R.id.ibtn_live_push_view_gift, 65);
        sViewsWithIds.put(R.id.ibtn_value_added_service, 66);
        sViewsWithIds.put(R.id.rl_im_enter, 67);
        sViewsWithIds.put(R.id.iv_im_enter, 68);
        sViewsWithIds.put(R.id.ibtn_live_game_view, 69);
        sViewsWithIds.put(R.id.ibtn_live_park_icon, 70);
        sViewsWithIds.put(R.id.ibtn_live_shop_icon, 71);
        sViewsWithIds.put(R.id.star_flake, 72);
    }
    // views
    private final android.widget.ImageView ivNobleBadge;
    /**
     * The slot 4 view holding the contribution count. Like ivNobleBadge, which is slot 1, it is
     * kept here instead of being passed to the superclass constructor.
     */
    private final android.widget.TextView tvContribution;

    /**
     * Collects the views into a 73-entry array, with ID-mapped views at their sViewsWithIds slots
     * and tagged views at slots 0 to 6. It then hands the array to the private constructor, which
     * casts each slot once.
     */
    public FragmentLiveViewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed fields, then each slot cast to its view type. The argument
     * order must match the superclass constructor's parameters: swapping two slots binds the wrong
     * view, or throws ClassCastException when the types differ.
     */
    private FragmentLiveViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[47]
            , (com.jalvazo.flashview.view.FlashView) bindings[35]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (com.jalvazo.start.ui.live.SpecialUserEnterAnimationView) bindings[13]
            , (android.widget.ImageButton) bindings[60]
            , (android.widget.ImageButton) bindings[64]
            , (android.widget.ImageButton) bindings[69]
            , (android.widget.ImageButton) bindings[58]
            , (android.widget.ImageButton) bindings[61]
            , (android.widget.ImageButton) bindings[70]
            , (android.widget.ImageButton) bindings[65]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[71]
            , (android.widget.ImageButton) bindings[62]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageButton) bindings[66]
            , (com.jalvazo.start.ui.live.WholeLiveRoomRedPacketIcon) bindings[55]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ListView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[53]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[59]
            , (com.jalvazo.start.ui.live.LiveViewRootLayout) bindings[0]
            , (com.jalvazo.start.widget.animation.FlakeView) bindings[72]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[56]
            , (com.jalvazo.start.ui.live.UserFlashView) bindings[44]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[48]
            );
        // Clears the tags of the tag-located views, which are slots 6, 5, 1, 4, 3, 0 and 2,
        // because this binding now holds direct references to them.
        this.ibtnLivePushViewShare.setTag(null);
        this.ivImUnreadHint.setTag(null);
        this.ivNobleBadge = (android.widget.ImageView) bindings[1];
        this.ivNobleBadge.setTag(null);
        this.tvContribution = (android.widget.TextView) bindings[4];
        this.tvContribution.setTag(null);
        this.rlAudioPlay.setTag(null);
        this.rootView.setTag(null);
        this.tvAnchorNickName.setTag(null);
        // Registers this binding on the root and then schedules the first full pass. Both steps
        // come last, so every view field is assigned before a pass can read it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every group mask in executeBindings includes
                // 0x100. This one bit therefore forces all five view groups to be recomputed, and
                // any bits already set would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x100 that invalidateAll leaves
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each case label is a variable ID that matches the one the setter passes to
        // notifyPropertyChanged, for example 118 for user. An unknown ID returns false and changes
        // nothing. The boolean and int casts unbox, so a null for those IDs throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 54 :
                setIsgameroom((boolean) variable);
                break;
            case 15 :
                setContribution((java.lang.Integer) variable);
                break;
            case 42 :
                setIsAnchorPush((boolean) variable);
                break;
            case 118 :
                setUser((com.jalvazo.start.ui.user.model.User) variable);
                break;
            case 47 :
                setIsLinkMicIng((boolean) variable);
                break;
            case 41 :
                setIsAnchorLaunchGame((boolean) variable);
                break;
            case 116 :
                setUnReadTotal((int) variable);
                break;
            case 79 :
                setNobilityRole((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setIsgameroom(boolean isgameroom) {
        // Bit 0x1 drives the share-button drawable and the audio-play visibility. The field is
        // written before the bit is set under the lock, so a pass that sees the bit also reads the
        // new value.
        this.mIsgameroom = isgameroom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setContribution(Integer contribution) {
        // Bit 0x2 affects only tvContribution. A null contribution is accepted here and is
        // rendered later as 0.
        this.mContribution = contribution;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsAnchorPush(boolean isAnchorPush) {
        this.mIsAnchorPush = isAnchorPush;
    }
    @Override
    public void setUser(User user) {
        // Bit 0x8 drives the anchor nickname. The User object itself is not observed, so a later
        // change inside the same User reaches the view only when setUser or invalidateAll runs
        // again.
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setIsLinkMicIng(boolean isLinkMicIng) {
        this.mIsLinkMicIng = isLinkMicIng;
    }
    @Override
    public void setIsAnchorLaunchGame(boolean isAnchorLaunchGame) {
        this.mIsAnchorLaunchGame = isAnchorLaunchGame;
    }
    @Override
    public void setUnReadTotal(int unReadTotal) {
        // Bit 0x40 drives the unread-hint visibility; the count is kept as given, negative values
        // included.
        this.mUnReadTotal = unReadTotal;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setNobilityRole(String nobilityRole) {
        // Bit 0x80 drives the noble badge, and the role string, null included, reaches the badge
        // setter unchanged.
        this.mNobilityRole = nobilityRole;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. A setter running during this pass then sets
        // its bit on the cleared mDirtyFlags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults unless their group's bit is set. A default never reaches
        // a view, because each write below checks the same mask as the computation that fills its
        // local.
        int safeUnboxContribution = 0;
        boolean isgameroom = mIsgameroom;
        java.lang.Integer contribution = mContribution;
        java.lang.String nobilityRoleIvNobleBadgeNobilityRole = null;
        android.graphics.drawable.Drawable isgameroomIbtnLivePushViewShareDrawable = null;
        com.jalvazo.start.ui.user.model.User user = mUser;
        int isgameroomRlAudioPlayAndroidVISIBLEAndroidGONE = 0;
        java.lang.String userNickName = null;
        java.lang.String contributionTvContribution1 = null;
        int unReadTotalIvImUnreadHintAndroidVISIBLEAndroidGONE = 0;
        int unReadTotal = mUnReadTotal;
        java.lang.String nobilityRole = mNobilityRole;

        // Mask 0x101 means isgameroom changed or a full pass is due. The bits ORed below touch
        // only the local copy. For example, true selects R.drawable.yao_ and VISIBLE for
        // rlAudioPlay, while false selects R.drawable.liveroom_share and GONE.
        if ((dirtyFlags & 0x101L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                if (isgameroom) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read isgameroom ? @drawable/yao_ : @drawable/liveroom_share
                isgameroomIbtnLivePushViewShareDrawable = isgameroom ? getDrawableFromResource(ibtnLivePushViewShare, R.drawable.yao_) : getDrawableFromResource(ibtnLivePushViewShare, R.drawable.liveroom_share);
                // read isgameroom ? View.VISIBLE : View.GONE
                isgameroomRlAudioPlayAndroidVISIBLEAndroidGONE = isgameroom ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x102 is contribution or a full pass. safeUnbox maps a null Integer to 0, so null
        // displays "0" and 12 displays "12".
        if ((dirtyFlags & 0x102L) != 0) {

                // read String.valueOf(DynamicUtil.safeUnbox(contribution))
                safeUnboxContribution = DynamicUtil.safeUnbox(contribution);
                contributionTvContribution1 = java.lang.String.valueOf(safeUnboxContribution);
        }
        if ((dirtyFlags & 0x108L) != 0) {



                // With a null user, userNickName stays null, and that null is still passed to
                // tvAnchorNickName below.
                if (user != null) {
                        // read user.getNickname()
                        userNickName = user.getNickname();
                }
        }
        // Mask 0x140 is the unread count or a full pass. The hint is shown only for a positive
        // count: 3 gives VISIBLE, while 0 or -1 gives GONE.
        if ((dirtyFlags & 0x140L) != 0) {

                    // read unReadTotal > 0
                    boolean unReadTotalJavaLangInteger0 = unReadTotal > 0;
                if((dirtyFlags & 0x140L) != 0) {
                    if(unReadTotalJavaLangInteger0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read unReadTotal > 0 ? View.VISIBLE : View.GONE
                    unReadTotalIvImUnreadHintAndroidVISIBLEAndroidGONE = unReadTotalJavaLangInteger0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x180 copies the role as is, so the badge setter receives exactly what
        // setNobilityRole stored.
        if ((dirtyFlags & 0x180L) != 0) {

                // read nobilityRole
                nobilityRoleIvNobleBadgeNobilityRole = nobilityRole;
        }
        // The writes start only after every value is computed. Each block repeats its group's
        // mask, so when only contribution changed (0x2), tvContribution is the only view touched.
        if ((dirtyFlags & 0x101L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibtnLivePushViewShare, isgameroomIbtnLivePushViewShareDrawable);
            this.rlAudioPlay.setVisibility(isgameroomRlAudioPlayAndroidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.ivImUnreadHint.setVisibility(unReadTotalIvImUnreadHintAndroidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The badge image is chosen from the role string by MVVPSetters.setNobilitySmallImage
            // and not in this class.
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.ivNobleBadge, nobilityRoleIvNobleBadgeNobilityRole);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContribution, contributionTvContribution1);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The nickname is the only part of the user that this binding reads.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnchorNickName, userNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
