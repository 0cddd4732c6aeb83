/*
 * Binds a live-room fragment layout to eight variables and pushes their values into a few of its
 * views. A static table maps view ids to slots in a 73-entry array, and the constructor casts
 * those slots into the parent's view fields. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, notifies that property id and requests a rebind.
 * executeBindings then takes and clears the flags and updates only the views whose bits, or the
 * 0x100 invalidate-all bit, are set. The constructor ends with invalidateAll, so the first pass
 * writes every bound view.
 */
package com.jalvazo.start.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

/**
 * The view fields and the m-prefixed variable fields this class writes are inherited from
 * FragmentLiveViewBinding, so their names and types must stay in step with that parent.
 */
public class FragmentLiveViewBindingImpl extends FragmentLiveViewBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps an R.id value to the index in the bindings array where mapBindings stores that view;
     * indexes run 8 to 72, and together with slots 0 to 7 they account for the 73 slots requested
     * in the public constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once at class load; each index must match the cast of the same slot in the
        // private constructor, otherwise a field receives the wrong view or the cast throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_link_mic_left, 8);
        sViewsWithIds.put(R.id.v_link_mic_right, 9);
        sViewsWithIds.put(R.id.layout_top_content, 10);
        sViewsWithIds.put(R.id.rl_head, 11);
        sViewsWithIds.put(R.id.itbn_live_view_close_margin, 12);
        sViewsWithIds.put(R.id.ll_live_view_user_info, 13);
        sViewsWithIds.put(R.id.headimage, 14);
        sViewsWithIds.put(R.id.tv_livetime, 15);
        sViewsWithIds.put(R.id.tv_live_view_follow, 16);
        sViewsWithIds.put(R.id.tv_live_view_guest, 17);
        sViewsWithIds.put(R.id.ll_jions, 18);
        sViewsWithIds.put(R.id.ibtn_live_view_guests, 19);
        sViewsWithIds.put(R.id.iv_avatar, 20);
        sViewsWithIds.put(R.id.iv_voice, 21);
        sViewsWithIds.put(R.id.recyclerview_live_join_user, 22);
        sViewsWithIds.put(R.id.ll_live_view_contribution_list, 23);
        sViewsWithIds.put(R.id.ll_audience_number, 24);
        sViewsWithIds.put(R.id.tv_live_view_online, 25);
        sViewsWithIds.put(R.id.guest_camera_tips, 26);
        sViewsWithIds.put(R.id.tv_host_network, 27);
        sViewsWithIds.put(R.id.fl_activityinfo_content, 28);
        sViewsWithIds.put(R.id.fl_activityinfo_content8, 29);
        sViewsWithIds.put(R.id.rl_scroll, 30);
        sViewsWithIds.put(R.id.lv_live_view_msg, 31);
        sViewsWithIds.put(R.id.hl_user_enter, 32);
        sViewsWithIds.put(R.id.ll_live_view_msg_content, 33);
        sViewsWithIds.put(R.id.ll_live_view_gift_content, 34);
        sViewsWithIds.put(R.id.rl_related_anchors, 35);
        sViewsWithIds.put(R.id.rl_open_or_close, 36);
        sViewsWithIds.put(R.id.iv_open_or_close, 37);
        sViewsWithIds.put(R.id.rcyv_related_anchors, 38);
        sViewsWithIds.put(R.id.framelayout_big_gift_content, 39);
        sViewsWithIds.put(R.id.flashview_big_gift_view_anim, 40);
        sViewsWithIds.put(R.id.crit_View_layout, 41);
        sViewsWithIds.put(R.id.iv_crittimes_image, 42);
        sViewsWithIds.put(R.id.iv_luckymultiple_image, 43);
        sViewsWithIds.put(R.id.tv_crittimes_text, 44);
        sViewsWithIds.put(R.id.tv_nickname_text, 45);
        sViewsWithIds.put(R.id.tv_itemname_text, 46);
        sViewsWithIds.put(R.id.tv_lucky_text, 47);
        sViewsWithIds.put(R.id.tv_flashview_text, 48);
        sViewsWithIds.put(R.id.user_animationview, 49);
        sViewsWithIds.put(R.id.layout_notices, 50);
        sViewsWithIds.put(R.id.fl_bottom_game, 51);
        sViewsWithIds.put(R.id.fl_fullgame, 52);
        sViewsWithIds.put(R.id.v_live_view_input_bg, 53);
        sViewsWithIds.put(R.id.ll_live_view_input, 54);
        sViewsWithIds.put(R.id.frame_live_view_btns, 55);
        sViewsWithIds.put(R.id.ibtn_live_text_msg, 56);
        sViewsWithIds.put(R.id.ibtn_link_mic, 57);
        sViewsWithIds.put(R.id.tv_link_mic_num, 58);
        sViewsWithIds.put(R.id.rl_voice_btn, 59);
        sViewsWithIds.put(R.id.ibtn_audio_msg, 60);
        sViewsWithIds.put(R.id.ibtn_live_look_voice_msg, 61);
        sViewsWithIds.put(R.id.rl_im_enter, 62);
        sViewsWithIds.put(R.id.iv_im_enter, 63);
        sViewsWithIds.put(R.id.ibtn_live_push_view_gift, 64);
        sViewsWithIds.put(R.id.ibtn_value_added_service, 65);
        sViewsWithIds.put(R.id.ibtn_live_game_view, 66);
        sViewsWithIds.put(R.id.ibtn_live_shop_icon, 67);
        sViewsWithIds.put(R.id.ibtn_live_park_icon, 68);
        sViewsWithIds.put(R.id.ibtn_whole_red_packet, 69);
        sViewsWithIds.put(R.id.ibtn_live_gametask, 70);
        sViewsWithIds.put(R.id.tv_timer, 71);
        sViewsWithIds.put(R.id.star_flake, 72);
    }
    // views
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root view and fills a 73-slot array: slots listed in sViewsWithIds by
     * id, and slots 0 to 7 (which have no id entry here) by the binding tags in the layout.
     */
    public FragmentLiveViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the exact type of the matching parent constructor parameter, so the
     * order of the arguments below is the contract with FragmentLiveViewBinding.
     */
    private FragmentLiveViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[52]
            , (com.jalvazo.flashview.view.FlashView) bindings[40]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (com.jalvazo.start.ui.live.SpecialUserEnterAnimationView) bindings[32]
            , (android.widget.ImageButton) bindings[60]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.ImageButton) bindings[66]
            , (android.widget.ImageButton) bindings[70]
            , (android.widget.ImageButton) bindings[61]
            , (android.widget.ImageButton) bindings[68]
            , (android.widget.ImageButton) bindings[64]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[67]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageButton) bindings[65]
            , (com.jalvazo.start.ui.live.WholeLiveRoomRedPacketIcon) bindings[69]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ListView) bindings[31]
            , (android.support.v7.widget.RecyclerView) bindings[38]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[59]
            , (com.jalvazo.start.ui.live.LiveViewRootLayout) bindings[0]
            , (com.jalvazo.start.widget.animation.FlakeView) bindings[72]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[71]
            , (com.jalvazo.start.ui.live.UserFlashView) bindings[49]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[53]
            );
        // Clears the tags on the eight views in slots 0 to 7, the ones written by executeBindings,
        // once they are captured; mapBindings no longer needs them, so the views' tag slot is left
        // free.
        this.ibtnLivePushViewMore.setTag(null);
        this.ibtnLivePushViewShare.setTag(null);
        this.ivImUnreadHint.setTag(null);
        // These two views have no field in the parent, so they are kept here for executeBindings
        // to write the nobility image and the contribution text.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlAudioPlay.setTag(null);
        this.rootView.setTag(null);
        this.tvAnchorNickName.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // Must come last, after every field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because setters and the rebind pass both read and write it.
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x100 alone,
                // and since every mask tested in executeBindings includes 0x100, the next pass
                // refreshes all bound views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the invalidate-all bit set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a property id to its typed setter and returns false for ids this layout does not use;
     * a null value for one of the primitive setters throws NullPointerException on unboxing, and a
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
                setUser((User) variable);
                break;
            case 47 :
                setIsLinkMicIng((boolean) variable);
                break;
            case 41 :
                setIsAnchorLaunchGame((boolean) variable);
                break;
            case 79 :
                setNobilityRole((java.lang.String) variable);
                break;
            case 116 :
                // Casting the Object to int unboxes it through Integer, so only an Integer value
                // is accepted here.
                setUnReadTotal((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setIsgameroom(boolean Isgameroom) {
        // The field is written before the flag is set, so a rebind triggered by the flag always
        // sees the new value.
        this.mIsgameroom = Isgameroom;
        synchronized(this) {
            // OR keeps bits already set by other setters, so several setters called before one
            // frame still lead to a single pass that covers them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        // requestRebind schedules executeBindings rather than running it, so the view changes
        // happen on a later pass.
        super.requestRebind();
    }
    @Override
    public void setContribution(java.lang.Integer contribution) {
        // A null Integer is allowed here; executeBindings shows it as 0.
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
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setUser(User user) {
        // A null user is allowed; executeBindings then passes null nickname text to the view.
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    // not bound to any view, so no rebind is requested
    @Override
    public void setIsLinkMicIng(boolean isLinkMicIng) {
        this.mIsLinkMicIng = isLinkMicIng;
    }
    @Override
    public void setIsAnchorLaunchGame(boolean isAnchorLaunchGame) {
        // Shares the 0x124 mask with isAnchorPush in executeBindings, because both buttons depend
        // on the two values together.
        this.mIsAnchorLaunchGame = isAnchorLaunchGame;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setNobilityRole(java.lang.String nobilityRole) {
        // The role string is passed unchanged to the image setter; null is not filtered out.
        this.mNobilityRole = nobilityRole;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setUnReadTotal(int unReadTotal) {
        // Only the sign matters downstream: the hint shows when the value is above zero.
        this.mUnReadTotal = unReadTotal;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside a User object reach the views
        // only when setUser is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; a setter that runs while views are
        // being updated sets fresh bits that trigger the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value is read into a local first, so the view writes at the end use one consistent
        // snapshot even if setters run concurrently.
        java.lang.String contributionString = null;
        boolean isgameroom = mIsgameroom;
        java.lang.Integer contribution = mContribution;
        int pushViewMoreVisibility = 0;
        boolean isAnchorPush = mIsAnchorPush;
        int pushViewShareVisibility = 0;
        User user = mUser;
        boolean isAnchorLaunchGame = mIsAnchorLaunchGame;
        java.lang.String userNickname = null;
        int unreadHintVisibility = 0;
        java.lang.String nobilityRole = mNobilityRole;
        int audioPlayVisibility = 0;
        int unReadTotal = mUnReadTotal;

        // 0x101 is the isgameroom bit 0x1 or the invalidate-all bit 0x100; for example,
        // setIsgameroom(true) makes rlAudioPlay VISIBLE, and false makes it GONE.
        if ((dirtyFlags & 0x101L) != 0) {
            if((dirtyFlags & 0x101L) != 0) {
                if(isgameroom) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read isgameroom ? View.VISIBLE : View.GONE
                audioPlayVisibility = ((isgameroom) ? View.VISIBLE : View.GONE);
        }
        // 0x102 matches the contribution bit 0x2 or the invalidate-all bit.
        if ((dirtyFlags & 0x102L) != 0) {



                // read String.valueOf(contribution)
                contributionString = String.valueOf(DynamicUtil.safeUnbox(contribution));
        }
        if ((dirtyFlags & 0x124L) != 0) {
            if((dirtyFlags & 0x124L) != 0) {
                if(isAnchorPush) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x108 matches the user bit 0x8 or the invalidate-all bit.
        if ((dirtyFlags & 0x108L) != 0) {
            // With no user the nickname stays null, so the text view is cleared.
            if (user != null) {
                // read user.nickname
                userNickname = user.getNickname();
            }
        }
        // 0x180 matches the unReadTotal bit 0x80 or the invalidate-all bit.
        if ((dirtyFlags & 0x180L) != 0) {
            // read unReadTotal > 0
            boolean hasUnread = unReadTotal > 0;
            if((dirtyFlags & 0x180L) != 0) {
                if(hasUnread) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                leaveUnread: ;
                unreadHintVisibility = (hasUnread) ? View.VISIBLE : View.GONE;
        }
        // 0x124 joins isAnchorPush 0x4, isAnchorLaunchGame 0x20 and the invalidate-all bit, so a
        // change to either input recomputes both buttons.
        if ((dirtyFlags & 0x124L) != 0) {
            // read isAnchorPush ? true : isAnchorLaunchGame
            boolean anchorPushOrLaunchGame = ((isAnchorPush) ? true : isAnchorLaunchGame);
            if((dirtyFlags & 0x124L) != 0) {
                if(anchorPushOrLaunchGame) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read anchorPushOrLaunchGame ? View.VISIBLE : View.GONE
                pushViewMoreVisibility = ((anchorPushOrLaunchGame) ? (View.VISIBLE) : (View.GONE));


            // read !(anchorPushOrLaunchGame)
            boolean notAnchorPushOrLaunchGame = !anchorPushOrLaunchGame;
            if((dirtyFlags & 0x124L) != 0) {
                if(notAnchorPushOrLaunchGame) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read !(anchorPushOrLaunchGame) ? View.VISIBLE : View.GONE
                pushViewShareVisibility = ((notAnchorPushOrLaunchGame) ? (View.VISIBLE) : (View.GONE));
        }

        // The two visibilities are always opposite: with isAnchorPush false and isAnchorLaunchGame
        // true, the more button is VISIBLE and the share button is GONE; with both false it is the
        // other way round.
        if ((dirtyFlags & 0x124L) != 0) {
            this.ibtnLivePushViewMore.setVisibility(pushViewMoreVisibility);
            this.ibtnLivePushViewShare.setVisibility(pushViewShareVisibility);
        }
        // Runs on the unReadTotal bit or the invalidate-all bit, using the visibility computed
        // from the sign of the count above.
        if ((dirtyFlags & 0x180L) != 0) {
            this.ivImUnreadHint.setVisibility(unreadHintVisibility);
        }
        // 0x140 matches the nobilityRole bit 0x40 or the invalidate-all bit; the project setter
        // receives the raw role string, which may be null.
        if ((dirtyFlags & 0x140L) != 0) {
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
        }
        // Uses the same 0x102 mask as the step that built contributionString, so the string is
        // always computed before it is written.
        if ((dirtyFlags & 0x102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, contributionString);
        }
        // Uses the same 0x101 mask as the visibility computation above; otherwise
        // audioPlayVisibility would keep its initial 0 and the layout would show regardless of
        // isgameroom.
        if ((dirtyFlags & 0x101L) != 0) {
            this.rlAudioPlay.setVisibility(audioPlayVisibility);
        }
        // Writes the nickname read from the user snapshot, which is null when no user is set.
        if ((dirtyFlags & 0x108L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnchorNickName, userNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isgameroom
        flag 1 (0x2L): contribution
        flag 2 (0x4L): isAnchorPush
        flag 3 (0x8L): user
        flag 4 (0x10L): isLinkMicIng
        flag 5 (0x20L): isAnchorLaunchGame
        flag 6 (0x40L): nobilityRole
        flag 7 (0x80L): unReadTotal
        flag 8 (0x100L): null
        flag 9 (0x200L): isAnchorPush
        flag 10 (0x400L): isAnchorPush
        flag 11 (0x800L): isAnchorPush || isAnchorLaunchGame
        flag 12 (0x1000L): isAnchorPush || isAnchorLaunchGame
        flag 13 (0x2000L): !(isAnchorPush || isAnchorLaunchGame)
        flag 14 (0x4000L): !(isAnchorPush || isAnchorLaunchGame)
        flag 15 (0x8000L): unReadTotal > 0
        flag 16 (0x10000L): unReadTotal > 0
        flag 17 (0x20000L): isgameroom
        flag 18 (0x40000L): isgameroom
    flag mapping end*/
}
