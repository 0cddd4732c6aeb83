/*
 * Binds the views of the fragment_live_playback layout to seven data values for a playback screen:
 * praise count, praised state, comment count, nickname, share count, nobility role and level. Each
 * setter except setLevel stores its value, sets a bit in mDirtyFlags, announces the property and
 * requests a rebind. executeBindings later copies and clears those bits under the same lock and
 * pushes only the changed values into their views. Views with ids are exposed as public fields,
 * which the constructor resolves from mapBindings, and instances are made through the static
 * inflate and bind methods, which check the root view's layout tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

public class FragmentLivePlaybackBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array the constructor reads; slots 0 to
     * 6 hold the root and the views that receive bound values, so the ids occupy 7 to 30 and the
     * array needs 31 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ijk_videoview, 7);
        sViewsWithIds.put(R.id.iv_preview, 8);
        sViewsWithIds.put(R.id.praise_animation, 9);
        sViewsWithIds.put(R.id.controller, 10);
        sViewsWithIds.put(R.id.video_content, 11);
        sViewsWithIds.put(R.id.ll_btns, 12);
        sViewsWithIds.put(R.id.btn_gift, 13);
        sViewsWithIds.put(R.id.control_btns, 14);
        sViewsWithIds.put(R.id.btn_comment, 15);
        sViewsWithIds.put(R.id.btn_praise, 16);
        sViewsWithIds.put(R.id.btn_share, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.ll_live_view_user_info, 20);
        sViewsWithIds.put(R.id.iv_avatar, 21);
        sViewsWithIds.put(R.id.play_type, 22);
        sViewsWithIds.put(R.id.tv_live_view_follow, 23);
        sViewsWithIds.put(R.id.fl_activityinfo, 24);
        sViewsWithIds.put(R.id.ll_live_view_gift_content, 25);
        sViewsWithIds.put(R.id.framelayout_big_gift_content, 26);
        sViewsWithIds.put(R.id.flashview_big_gift_view_anim, 27);
        sViewsWithIds.put(R.id.tv_flashview_text, 28);
        sViewsWithIds.put(R.id.layout_review, 29);
        sViewsWithIds.put(R.id.ibtn_live_close, 30);
    }
    // views
    public final android.widget.LinearLayout btnComment;
    public final android.widget.ImageView btnDelete;
    public final android.widget.ImageView btnGift;
    public final android.widget.LinearLayout btnPraise;
    public final android.widget.LinearLayout btnShare;
    public final android.widget.RelativeLayout controlBtns;
    public final com.jalvazo.start.widget.media.AndroidMediaController controller;
    public final android.widget.FrameLayout flActivityinfo;
    public final com.jalvazo.flashview.view.FlashView flashviewBigGiftViewAnim;
    public final android.widget.FrameLayout framelayoutBigGiftContent;
    public final android.widget.ImageButton ibtnLiveClose;
    public final com.jalvazo.start.widget.media.IjkVideoView ijkVideoview;
    public final android.widget.ImageView ivAvatar;
    public final com.jalvazo.start.widget.HomeMediaImageView ivPreview;
    public final android.widget.LinearLayout layoutReview;
    public final android.widget.RelativeLayout llBtns;
    public final android.widget.LinearLayout llLiveViewGiftContent;
    public final android.widget.LinearLayout llLiveViewUserInfo;
    /**
     * Slot-numbered views reachable only here; executeBindings writes into slots 2, 3, 5 and 6,
     * and slot 0 is the root.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView5;
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView playType;
    public final com.jalvazo.start.widget.animation.PraiseAnimationView praiseAnimation;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvFlashviewText;
    public final android.widget.ImageView tvLiveViewFollow;
    public final android.widget.TextView tvSharecount;
    public final android.widget.TextView videoContent;
    // variables
    private String mCommentCount;
    private String mPraiseCount;
    /**
     * A value of 1 selects the liked drawable in executeBindings; any other value selects the
     * unliked one.
     */
    private int mPraised;
    private String mNickname;
    private String mShareCount;
    private String mNobilityRole;
    private int mLevel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLivePlaybackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below must match the view types declared in the layout, or construction fails
        // with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnComment = (android.widget.LinearLayout) bindings[15];
        this.btnDelete = (android.widget.ImageView) bindings[18];
        this.btnGift = (android.widget.ImageView) bindings[13];
        this.btnPraise = (android.widget.LinearLayout) bindings[16];
        this.btnShare = (android.widget.LinearLayout) bindings[17];
        this.controlBtns = (android.widget.RelativeLayout) bindings[14];
        this.controller = (com.jalvazo.start.widget.media.AndroidMediaController) bindings[10];
        this.flActivityinfo = (android.widget.FrameLayout) bindings[24];
        this.flashviewBigGiftViewAnim = (com.jalvazo.flashview.view.FlashView) bindings[27];
        this.framelayoutBigGiftContent = (android.widget.FrameLayout) bindings[26];
        this.ibtnLiveClose = (android.widget.ImageButton) bindings[30];
        this.ijkVideoview = (com.jalvazo.start.widget.media.IjkVideoView) bindings[7];
        this.ivAvatar = (android.widget.ImageView) bindings[21];
        this.ivPreview = (com.jalvazo.start.widget.HomeMediaImageView) bindings[8];
        this.layoutReview = (android.widget.LinearLayout) bindings[29];
        this.llBtns = (android.widget.RelativeLayout) bindings[12];
        this.llLiveViewGiftContent = (android.widget.LinearLayout) bindings[25];
        this.llLiveViewUserInfo = (android.widget.LinearLayout) bindings[20];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tags on the bound views are only needed to locate them in mapBindings;
        // clearing them leaves each view's tag free again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.playType = (android.widget.TextView) bindings[22];
        this.praiseAnimation = (com.jalvazo.start.widget.animation.PraiseAnimationView) bindings[9];
        this.progressBar = (android.widget.ProgressBar) bindings[19];
        this.tvComment = (android.widget.TextView) bindings[1];
        this.tvComment.setTag(null);
        this.tvFlashviewText = (android.widget.TextView) bindings[28];
        this.tvLiveViewFollow = (android.widget.ImageView) bindings[23];
        this.tvSharecount = (android.widget.TextView) bindings[4];
        this.tvSharecount.setTag(null);
        this.videoContent = (android.widget.TextView) bindings[11];
        // Attaching the binding to its root lets DataBindingUtil find this binding again from the
        // view.
        setRootTag(root);
        // Schedules the first full pass so every bound view shows its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is part of every mask tested in
                // executeBindings, for example 0x82 & 0x80, so every bound view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setCommentCount((String) variable);
        }
        else if (83 == variableId) {
            setPraiseCount((String) variable);
        }
        else if (84 == variableId) {
            setPraised((Integer) variable);
        }
        else if (77 == variableId) {
            setNickname((String) variable);
        }
        else if (97 == variableId) {
            setShareCount((String) variable);
        }
        else if (79 == variableId) {
            setNobilityRole((String) variable);
        }
        else if (61 == variableId) {
            setLevel((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 under the lock that executeBindings also takes, then notifies property 83 and
     * schedules a pass; the view text changes on that pass, not here.
     */
    public void setPraiseCount(String PraiseCount) {
        this.mPraiseCount = PraiseCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public String getPraiseCount() {
        return mPraiseCount;
    }
    /**
     * Sets bit 0x2, which drives both the praised flag and the like drawable in executeBindings.
     */
    public void setPraised(int Praised) {
        this.mPraised = Praised;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public int getPraised() {
        return mPraised;
    }
    public void setCommentCount(String CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getCommentCount() {
        return mCommentCount;
    }
    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public String getNickname() {
        return mNickname;
    }
    public void setShareCount(String ShareCount) {
        this.mShareCount = ShareCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public String getShareCount() {
        return mShareCount;
    }
    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public String getNobilityRole() {
        return mNobilityRole;
    }
    /**
     * Stores the value only; no dirty bit is set and no rebind is requested, and executeBindings
     * never reads it, so no view changes.
     */
    public void setLevel(int Level) {
        this.mLevel = Level;
    }
    public int getLevel() {
        return mLevel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared atomically, so a setter running during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String praiseCount = mPraiseCount;
        int praised = mPraised;
        java.lang.String commentCount = mCommentCount;
        android.graphics.drawable.Drawable mboundView2JavaLangObjectNull = null;
        java.lang.String nickname = mNickname;
        java.lang.String shareCount = mShareCount;
        java.lang.String nobilityRole = mNobilityRole;

        boolean praised1Int1Praised = false;

        // 0x82 combines the praised bit 0x2 with the full-refresh bit 0x80. For example,
        // setPraised(1) leaves 0x2 set, so the flag becomes true and like2st is chosen.
        if ((dirtyFlags & 0x82L) != 0) {
            if (praised == 1) {
                praised1Int1Praised = true;
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            if (praised1Int1Praised) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


        if ((dirtyFlags & 0x82L) != 0) {

                // praised == 1 ? playback_btn_like2st : playback_btn_like1st
                mboundView2JavaLangObjectNull = praised1Int1Praised ? (android.graphics.drawable.Drawable) getDrawableFromResource(mboundView2, R.drawable.playback_btn_like2st) : (android.graphics.drawable.Drawable) getDrawableFromResource(mboundView2, R.drawable.playback_btn_like1st);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2JavaLangObjectNull);
        }
        // 0x81 combines praise count 0x1 with full refresh; a null count is passed through to the
        // text view unchanged.
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, praiseCount);
        }
        // 0xa0 combines nobility role 0x20 with 0x80; the role string goes to
        // MVVPSetters.setNobilitySmallImage, which chooses the image.
        if ((dirtyFlags & 0xa0L) != 0) {

            MVVPSetters.setNobilitySmallImage(this.mboundView5, nobilityRole);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, nickname);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentCount);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharecount, shareCount);
        }
    }
    /**
     * Uses the process-wide default binding component.
     */
    public static FragmentLivePlaybackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePlaybackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentLivePlaybackBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_live_playback, root, attachToRoot, bindingComponent);
    }
    public static FragmentLivePlaybackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then bind checks the root tag and builds the binding.
     */
    public static FragmentLivePlaybackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_live_playback, null, false), bindingComponent);
    }
    public static FragmentLivePlaybackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePlaybackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view raises a
        // RuntimeException that reports the tag it found.
        if (!"layout/fragment_live_playback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLivePlaybackBinding(bindingComponent, view);
    }
}
