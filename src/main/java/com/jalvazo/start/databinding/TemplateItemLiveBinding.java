/*
 * Binds a live-stream list item layout to three inputs: a UserMediaInfo, a title string and a
 * topic string. Each setter stores its value, sets one dirty bit under the object lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the bits, reads only the
 * data those bits call for, and pushes the results into the views through TextViewBindingAdapter
 * and MVVPSetters. The static inflate and bind factories build instances from the
 * template_item_live layout. The constructor calls invalidateAll, so the first pass writes every
 * bound view.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.StringUtil;

public class TemplateItemLiveBinding extends android.databinding.ViewDataBinding {

    /**
     * Passed as null to mapBindings, so no included layouts are described for this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13–18 of the bindings array; these views have ids but no bound
     * expressions, while slots 0–12 hold the expression-bound views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_blank, 13);
        sViewsWithIds.put(R.id.ll_user, 14);
        sViewsWithIds.put(R.id.iv_head, 15);
        sViewsWithIds.put(R.id.iv_item_view_cover, 16);
        sViewsWithIds.put(R.id.liveImageViewTop, 17);
        sViewsWithIds.put(R.id.ll_item_veiw_title, 18);
    }

    /**
     * Inputs read by executeBindings; a setter only changes these after a rebind pass runs.
     */
    private java.lang.String mTitle;
    private java.lang.String mTopic;
    private com.jalvazo.start.ui.home.model.UserMediaInfo mUserMediaInfo;

    /**
     * Public handles to views in the layout; some are also written by executeBindings (idGame,
     * liveImageView2, tvCount).
     */
    public final android.widget.TextView idGame;
    public final android.widget.ImageView ivHead;
    public final android.widget.RelativeLayout ivItemViewCover;
    public final android.widget.ImageView liveImageView2;
    public final android.view.View liveImageViewTop;
    public final android.widget.LinearLayout llItemVeiwTitle;
    public final android.widget.LinearLayout llUser;

    
    /**
     * Private views reached only through bound expressions, named after their slot in the bindings
     * array.
     */
    private final android.widget.LinearLayout mboundView0;

    
    private final android.widget.ImageView mboundView1;

    
    private final android.widget.ImageView mboundView10;

    
    private final android.widget.TextView mboundView11;

    
    private final android.widget.TextView mboundView12;
    public final android.view.View topBlank;

    
    private final android.widget.TextView mboundView2;

    
    private final android.widget.TextView mboundView3;

    
    private final android.widget.TextView mboundView4;

    
    private final android.widget.TextView mboundView6;

    
    private final com.jalvazo.start.widget.DrawableCenterTextView mboundView9;
    public final android.widget.TextView tvCount;
    /**
     * Bit layout: 0x1 userMediaInfo, 0x2 title, 0x4 topic, 0x8 full invalidation; 0x10–0x200 are
     * branch bits set only inside executeBindings. The -1 start value is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TemplateItemLiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the total slot count (indices 0–18), matching the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.idGame = (android.widget.TextView) bindings[8];
        // Clearing the tag on each bound view removes the marker used to find it, leaving the
        // view's tag free for other use.
        this.idGame.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[15];
        this.ivItemViewCover = (android.widget.RelativeLayout) bindings[16];
        this.liveImageView2 = (android.widget.ImageView) bindings[7];
        this.liveImageView2.setTag(null);
        this.liveImageViewTop = (android.view.View) bindings[17];
        this.llItemVeiwTitle = (android.widget.LinearLayout) bindings[18];
        this.llUser = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.jalvazo.start.widget.DrawableCenterTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.topBlank = (android.view.View) bindings[13];
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvCount.setTag(null);
        // The root tag is set before invalidateAll so the first scheduled pass finds a fully wired
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 falls inside each of the masks 0x9, 0xc and 0xa,
                // so the next pass runs every block regardless of the earlier bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or invalidateAll and the next executeBindings, which resets
            // the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 111, 112 and 121 are the only variables this layout accepts; any other id returns
        // false so the caller can tell it was not applied. A value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 111 :
                setTitle((java.lang.String) variable);
                break;
            case 112 :
                setTopic((java.lang.String) variable);
                break;
            case 121 :
                setUserMediaInfo((com.jalvazo.start.ui.home.model.UserMediaInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserMediaInfo(com.jalvazo.start.ui.home.model.UserMediaInfo userMediaInfo) {
        this.mUserMediaInfo = userMediaInfo;
        synchronized(this) {
            // Bit 0x1 selects the userMediaInfo-dependent blocks (mask 0x9) on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public com.jalvazo.start.ui.home.model.UserMediaInfo getUserMediaInfo() {
        return mUserMediaInfo;
    }
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x2 selects only the title block (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setTopic(java.lang.String topic) {
        this.mTopic = topic;
        synchronized(this) {
            // Bit 0x4 selects only the topic block (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public java.lang.String getTopic() {
        return mTopic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a UserMediaInfo object do
        // not trigger a rebind; call setUserMediaInfo again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees the same values even
        // if a setter runs concurrently.
        com.jalvazo.start.ui.home.model.UserMediaInfo userMediaInfo = mUserMediaInfo;
        int viewCount = 0;
        int tvTopicViewVISIBLEViewGONE = 0;
        java.lang.String userMediaInfoGameTinyInfoGameName = null;
        java.lang.String userMediaInfoCoverPicUrl = null;
        java.lang.String userMediaInfoCoverPicUrlIsNullorEmptyCoverPicUrlIvHeadUserMediaInfoAnchorInfoAvatarUrl = null;
        java.lang.String userMediaInfoFlexoText = null;
        com.jalvazo.start.ui.home.model.GameInfo userMediaInfoGameTinyInfo = null;
        java.lang.String userMediaInfoActivityLogo = null;
        java.lang.String title = mTitle;
        java.lang.String userMediaInfoAnchorInfoNobilityRole = null;
        java.lang.String userMediaInfoMediaType = null;
        java.lang.String userMediaInfoAnchorInfoNickname = null;
        boolean userMediaInfoCoverPicUrlIsNullorEmpty = false;
        java.lang.String topic = mTopic;
        boolean userMediaInfoGameTinyInfoNotNull = false;
        java.lang.String idGameText = null;
        com.jalvazo.start.ui.user.model.User userMediaInfoAnchorInfo = null;
        int userMediaInfoFlexoCount = 0;
        java.lang.String userMediaInfoAnchorInfoAvatarUrl = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // With a null userMediaInfo every local keeps its default (null strings, zero
                // counts), and the views below are written with those defaults.
                if (userMediaInfo != null) {
                    // read userMediaInfo.gameTinyInfo
                    userMediaInfoGameTinyInfo = userMediaInfo.getGameTinyInfo();
                    // read userMediaInfo.coverPicUrl
                    userMediaInfoCoverPicUrl = userMediaInfo.getCoverPicUrl();
                    // read userMediaInfo.flexoText
                    userMediaInfoFlexoText = userMediaInfo.getFlexoText();
                    // read userMediaInfo.count
                    viewCount = userMediaInfo.getCount();
                    // read userMediaInfo.flexoCount
                    userMediaInfoFlexoCount = userMediaInfo.getFlexoCount();
                    // read userMediaInfo.activityLogo
                    userMediaInfoActivityLogo = userMediaInfo.getActivityLogo();
                    // read userMediaInfo.mediaType
                    userMediaInfoMediaType = userMediaInfo.getMediaType();
                    // read userMediaInfo.anchorInfo
                    userMediaInfoAnchorInfo = userMediaInfo.getAnchorInfo();
                }
            // Computed even when userMediaInfo is null; a null coverPicUrl counts as empty, so the
            // avatar branch is chosen.
            userMediaInfoGameTinyInfoNotNull = userMediaInfoGameTinyInfo != null;
            // read StringUtil.isNullorEmpty(userMediaInfo.coverPicUrl)
            userMediaInfoCoverPicUrlIsNullorEmpty = StringUtil.isNullorEmpty(userMediaInfoCoverPicUrl);
            if((dirtyFlags & 0x9L) != 0) {
                    // Branch bits record which side of a later ternary is needed, so only that
                    // side's data is read: 0x200 (game info present) gates reading gameName below.
                    dirtyFlags |= userMediaInfoGameTinyInfoNotNull ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                    // 0x80 (empty cover) gates reading the avatar URL; 0x40 means the cover URL
                    // itself is used.
                    dirtyFlags |= userMediaInfoCoverPicUrlIsNullorEmpty ? 0x80L : 0x40L;
            }
            // Nickname and nobility role are read whenever anchorInfo exists, independent of the
            // cover branch.
            if(userMediaInfoAnchorInfo != null) {
                // read userMediaInfo.anchorInfo.nobilityRole
                userMediaInfoAnchorInfoNobilityRole = userMediaInfoAnchorInfo.getNobilityRole();
                // read userMediaInfo.anchorInfo.nickname
                userMediaInfoAnchorInfoNickname = userMediaInfoAnchorInfo.getNickname();
            }
        }
        // Runs when the topic changed (0x4) or on full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            boolean topicIsNullorEmpty = StringUtil.isNullorEmpty(topic);
            if((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= topicIsNullorEmpty ? 0x20L : 0x10L;
            }

                // read StringUtil.isNullorEmpty(topic)
                tvTopicViewVISIBLEViewGONE = topicIsNullorEmpty ? View.GONE : View.VISIBLE;
        }
        if((dirtyFlags & 0x200L) != 0) {

                if(userMediaInfoGameTinyInfo != null) {
                    // read userMediaInfo.gameTinyInfo.gameName
                    userMediaInfoGameTinyInfoGameName = userMediaInfoGameTinyInfo.getGameName();
                }
        }
        // Example: coverPicUrl "" sets 0x80, so avatarUrl is read and later shown in
        // liveImageView2; a non-empty cover sets 0x40 and avatarUrl stays null, unused.
        if((dirtyFlags & 0x80L) != 0) {

                if(userMediaInfoAnchorInfo != null) {
                    // read userMediaInfo.anchorInfo.avatarUrl
                    userMediaInfoAnchorInfoAvatarUrl = userMediaInfoAnchorInfo.getAvatarUrl();
                }
        }
        // If the anchor or its avatar is missing in the empty-cover case, the chosen URL is null.
        if ((dirtyFlags & 0x9L) != 0) {
            // fall back to the anchor's avatar when there is no cover picture
            userMediaInfoCoverPicUrlIsNullorEmptyCoverPicUrlIvHeadUserMediaInfoAnchorInfoAvatarUrl = userMediaInfoCoverPicUrlIsNullorEmpty ? userMediaInfoAnchorInfoAvatarUrl : userMediaInfoCoverPicUrl;
            // The game name is shown only when game info exists; otherwise idGame gets null text.
            idGameText = userMediaInfoGameTinyInfoNotNull ? userMediaInfoGameTinyInfoGameName : null;
        }
        // All userMediaInfo-driven views are written together, so each of them is refreshed on any
        // userMediaInfo change.
        if ((dirtyFlags & 0x9L) != 0) {

                TextViewBindingAdapter.setText(this.idGame, idGameText);
                // The default_cover drawable is passed as the third argument alongside the chosen
                // cover or avatar URL.
                com.jalvazo.start.common.MVVPSetters.imageLoader(this.liveImageView2, userMediaInfoCoverPicUrlIsNullorEmptyCoverPicUrlIvHeadUserMediaInfoAnchorInfoAvatarUrl, getDrawableFromResource(this.liveImageView2, R.drawable.default_cover));
                com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.mboundView1, userMediaInfoAnchorInfoNobilityRole);
                com.jalvazo.start.common.MVVPSetters.imageLoader(this.mboundView10, userMediaInfoActivityLogo);
                TextViewBindingAdapter.setText(this.mboundView2, userMediaInfoAnchorInfoNickname);
                // Text, time, label and count setters all receive mediaType, so they can render
                // differently for different media types.
                com.jalvazo.start.common.MVVPSetters.setMediaText(this.mboundView3, userMediaInfoFlexoText, userMediaInfoMediaType);
                com.jalvazo.start.common.MVVPSetters.setMediaTime(this.mboundView4, userMediaInfoFlexoText, userMediaInfoMediaType);
                com.jalvazo.start.common.MVVPSetters.setMediaCountDesText(this.mboundView6, userMediaInfoMediaType);
                com.jalvazo.start.common.MVVPSetters.setMediaLabelImage(this.mboundView9, userMediaInfoFlexoCount, userMediaInfoMediaType);
                com.jalvazo.start.common.MVVPSetters.setMediaCountText(this.tvCount, viewCount, userMediaInfoMediaType);
        }
        // Text and visibility of the topic view are set in the same pass, so an empty topic leaves
        // that view GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.mboundView11, topic);
                this.mboundView11.setVisibility(tvTopicViewVISIBLEViewGONE);
        }
        // Mask 0xa: the title view updates on a title change or full invalidation only.
        if ((dirtyFlags & 0xaL) != 0) {

                TextViewBindingAdapter.setText(this.mboundView12, title);
        }
    }

    /**
     * Uses the default binding component; attaching to root is up to the caller.
     */
    public static TemplateItemLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, which is cast to
        // this class.
        return (TemplateItemLiveBinding) DataBindingUtil.inflate(inflater, R.layout.template_item_live, root,
                attachToRoot, bindingComponent);
    }

    public static TemplateItemLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemLiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied, then checks the
        // tag through bind.
        return bind(inflater.inflate(R.layout.template_item_live, null, false), bindingComponent);
    }

    public static TemplateItemLiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout, or untagged views, are rejected before the constructor maps
        // them, so slot indices cannot be misread.
        if (!"layout/template_item_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemLiveBinding(bindingComponent, view);
    }
}
