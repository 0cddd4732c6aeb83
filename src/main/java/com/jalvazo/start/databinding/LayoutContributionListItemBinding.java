/*
 * Wraps one inflated contribution list row and pushes eleven bindable values into its views. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the same lock and updates only the views whose inputs
 * changed. Visibility and text colours are worked out inside executeBindings from index, hide,
 * guardedAnchor and viewStyle, and the sex icon from isMale. Text, the index drawable, level info
 * and nobility role are passed straight to binding adapters. Instances come from the static
 * inflate and bind methods, which end in the constructor; it looks up the views and schedules a
 * full first bind.
 */
package com.jalvazo.start.databinding;

import android.databinding.DynamicUtil;

import com.jalvazo.start.R;

public class LayoutContributionListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.iv_avatar to binding slot 12 so mapBindings finds the avatar by its id; the views
     * in slots 0 to 11 are found through their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 12);
    }
    // views
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivContributionIndex;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView subtitleText;
    private final android.widget.ImageView hideImage;
    private final android.widget.TextView indexText;
    private final android.widget.ImageView nobilityImage;
    private final android.widget.TextView nickNameText;
    private final android.widget.ImageView guardedAnchorImage;
    private final android.widget.TextView levelText;
    private final android.widget.ImageView sexImage;
    private final android.widget.TextView styleTitleText;
    private final android.widget.TextView starCoinCountText;
    // variables
    private boolean mIsMale;
    private com.jalvazo.start.ui.user.model.UserReputationInfo mLevelInfo;
    private String mNickName;
    private Integer mIndex;
    private boolean mGuardedAnchor;
    private android.graphics.drawable.Drawable mIndexDrawable;
    private String mStarCoinCount;
    private boolean mHide;
    private Integer mViewStyle;
    private String mNobilityRole;
    private String mIndexStr;

    public LayoutContributionListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count: slot 0 is the root FrameLayout, slots 1 to 11 are the tagged views
        // and slot 12 is the avatar. Each cast below relies on the layout placing a view of that
        // exact type in that slot, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[12];
        this.ivContributionIndex = (android.widget.ImageView) bindings[1];
        // Each view found by tag has the tag cleared after lookup, leaving it free for other uses;
        // ivAvatar, found by id, keeps whatever tag it has.
        this.ivContributionIndex.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[10];
        this.subtitleText.setTag(null);
        this.hideImage = (android.widget.ImageView) bindings[11];
        this.hideImage.setTag(null);
        this.indexText = (android.widget.TextView) bindings[2];
        this.indexText.setTag(null);
        this.nobilityImage = (android.widget.ImageView) bindings[3];
        this.nobilityImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[4];
        this.nickNameText.setTag(null);
        this.guardedAnchorImage = (android.widget.ImageView) bindings[5];
        this.guardedAnchorImage.setTag(null);
        this.levelText = (android.widget.TextView) bindings[6];
        this.levelText.setTag(null);
        this.sexImage = (android.widget.ImageView) bindings[7];
        this.sexImage.setTag(null);
        this.styleTitleText = (android.widget.TextView) bindings[8];
        this.styleTitleText.setTag(null);
        this.starCoinCountText = (android.widget.TextView) bindings[9];
        this.starCoinCountText.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass writes every bound view, whether or not
        // any setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout of mDirtyFlags: isMale 0x1, levelInfo 0x2, nickName 0x4, index 0x8,
                // guardedAnchor 0x10, indexDrawable 0x20, starCoinCount 0x40, hide 0x80, viewStyle
                // 0x100, nobilityRole 0x200, indexStr 0x400. 0x800 means everything is stale, and
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still shows an older value, including a bit set
            // by a setter after the last pass started.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for any id this layout does not
     * declare, so callers can tell whether the value was applied. Ids 28, 32 and 48 unbox their
     * argument and so need a non-null Boolean. The other ids take null.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (28 == variableId) {
                setGuardedAnchor((boolean) variable);
            }
            else if (32 == variableId) {
                setHide((boolean) variable);
            }
            else if (36 == variableId) {
                setIndex((Integer) variable);
            }
            else if (37 == variableId) {
                setIndexDrawable((android.graphics.drawable.Drawable) variable);
            }
            else if (38 == variableId) {
                setIndexStr((String) variable);
            }
            else if (48 == variableId) {
                setIsMale((boolean) variable);
            }
            else if (62 == variableId) {
                setLevelInfo((com.jalvazo.start.ui.user.model.UserReputationInfo) variable);
            }
            else if (76 == variableId) {
                setNickName((String) variable);
            }
            else if (79 == variableId) {
                setNobilityRole((String) variable);
            }
            else if (101 == variableId) {
                setStarCoinCount((String) variable);
            }
            else if (124 == variableId) {
                setViewStyle((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * property listeners, then request a rebind. The bit has to be in place before requestRebind,
     * or the scheduled pass could find no bit for this value and leave its view unchanged.
     */
    public void setIsMale(boolean IsMale) {
        this.mIsMale = IsMale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public boolean getIsMale() {
        return this.mIsMale;
    }
    public void setLevelInfo(com.jalvazo.start.ui.user.model.UserReputationInfo LevelInfo) {
        this.mLevelInfo = LevelInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public com.jalvazo.start.ui.user.model.UserReputationInfo getLevelInfo() {
        return this.mLevelInfo;
    }
    public void setNickName(String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public String getNickName() {
        return this.mNickName;
    }
    public void setIndex(Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public Integer getIndex() {
        return this.mIndex;
    }
    public void setGuardedAnchor(boolean GuardedAnchor) {
        this.mGuardedAnchor = GuardedAnchor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public boolean getGuardedAnchor() {
        return this.mGuardedAnchor;
    }
    public void setIndexDrawable(android.graphics.drawable.Drawable IndexDrawable) {
        this.mIndexDrawable = IndexDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public android.graphics.drawable.Drawable getIndexDrawable() {
        return this.mIndexDrawable;
    }
    public void setStarCoinCount(String StarCoinCount) {
        this.mStarCoinCount = StarCoinCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public String getStarCoinCount() {
        return this.mStarCoinCount;
    }
    public void setHide(boolean Hide) {
        this.mHide = Hide;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public boolean getHide() {
        return this.mHide;
    }
    public void setViewStyle(Integer ViewStyle) {
        this.mViewStyle = ViewStyle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public Integer getViewStyle() {
        return this.mViewStyle;
    }
    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public String getNobilityRole() {
        return this.mNobilityRole;
    }
    public void setIndexStr(String IndexStr) {
        this.mIndexStr = IndexStr;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public String getIndexStr() {
        return this.mIndexStr;
    }

    /**
     * The constructor registers 0 observed fields with super, so no field change ever marks
     * anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one set of values even if a
        // setter changes a field meanwhile.
        boolean isMale = mIsMale;
        com.jalvazo.start.ui.user.model.UserReputationInfo levelInfo = mLevelInfo;
        String nickName = mNickName;
        int subtitleTextAndroidColorTextBlackMain2SubtitleTextAndroidColorTextWhiteMain = 0;
        boolean indexGt3 = false;
        boolean guardedAnchor = mGuardedAnchor;
        int hideImageAndroidVisibilityGoneHideImageAndroidVisibilityVisible = 0;
        java.lang.Integer index = mIndex;
        int ivContributionIndexVisibilityIndexTextAndroidVisibilityGoneIndexTextAndroidVisibilityVisible = 0;
        int styleTitleTextAndroidColorTextBlackMain2StyleTitleTextAndroidColorTextWhiteMain = 0;
        int nickNameTextAndroidColorTextBlackMainNickNameTextAndroidColorTextWhiteMain = 0;
        boolean viewStyleEq1 = false;
        android.graphics.drawable.Drawable indexDrawable = mIndexDrawable;
        java.lang.String starCoinCount = mStarCoinCount;
        boolean hide = mHide;
        int guardedAnchorImageAndroidVisibilityGoneGuardedAnchorImageAndroidVisibilityVisible = 0;
        java.lang.Integer viewStyle = mViewStyle;
        android.graphics.drawable.Drawable sexImageAndroidDrawableIconSexBoySexImageAndroidDrawableIconSexGirlIsMale = null;
        java.lang.String nobilityRole = mNobilityRole;
        java.lang.String indexStr = mIndexStr;
        int ivContributionIndexVisibilityIndexGt3AndroidVisibilityGoneIvContributionIndexVisibilityIndexGt3AndroidVisibilityVisible = 0;

        // 0x801 is the isMale bit plus the full-invalidate bit. Each block below uses the same
        // pattern of its own bit or 0x800.
        if ((dirtyFlags & 0x801L) != 0) {
            if ((dirtyFlags & 0x801L) != 0) {
                if(isMale) {
                        dirtyFlags |= 0x80000L;
                }
                        else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // A null index counts as 0. Example: index 5 gives indexGt3 true, so the index image
            // is GONE and indexText is VISIBLE. Index 2 gives the reverse.
            indexGt3 = DynamicUtil.safeUnbox(index) > 3;
            if((dirtyFlags & 0x808L) != 0) {
                if(indexGt3) {
                        dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                }
            }
                ivContributionIndexVisibilityIndexGt3AndroidVisibilityGoneIvContributionIndexVisibilityIndexGt3AndroidVisibilityVisible = ((indexGt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The two visibilities are always opposite, so for any index exactly one of
                // ivContributionIndex and indexText is shown.
                ivContributionIndexVisibilityIndexTextAndroidVisibilityGoneIndexTextAndroidVisibilityVisible = ((indexGt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x810L) != 0) {
            if((dirtyFlags & 0x810L) != 0) {
                if(guardedAnchor) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // guardedAnchor true shows guardedAnchorImage, false removes it from layout with
                // GONE.
                guardedAnchorImageAndroidVisibilityGoneGuardedAnchorImageAndroidVisibilityVisible = ((guardedAnchor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x880L) != 0) {
            if((dirtyFlags & 0x880L) != 0) {
                if(hide) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // hide true makes hideImage VISIBLE; false makes it GONE.
                hideImageAndroidVisibilityGoneHideImageAndroidVisibilityVisible = ((hide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // A null viewStyle counts as 0, so only an explicit 1 selects the text_black_main_2
            // and text_black_main colours below. Every other value, null included, gives
            // text_white_main.
            viewStyleEq1 = DynamicUtil.safeUnbox(viewStyle) == 1;
            if((dirtyFlags & 0x900L) != 0) {
                if(viewStyleEq1) {
                        dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                }
            }
                // Colours are resolved through each view's own resources at bind time, so they
                // follow that view's context.
                subtitleTextAndroidColorTextBlackMain2SubtitleTextAndroidColorTextWhiteMain = ((viewStyleEq1) ? (getColorFromResource(subtitleText, R.color.text_black_main_2)) : (getColorFromResource(subtitleText, R.color.text_white_main)));
                styleTitleTextAndroidColorTextBlackMain2StyleTitleTextAndroidColorTextWhiteMain = ((viewStyleEq1) ? (getColorFromResource(styleTitleText, R.color.text_black_main_2)) : (getColorFromResource(styleTitleText, R.color.text_white_main)));
                // nickNameText uses text_black_main in style 1, while subtitleText and
                // styleTitleText use text_black_main_2.
                nickNameTextAndroidColorTextBlackMainNickNameTextAndroidColorTextWhiteMain = ((viewStyleEq1) ? (getColorFromResource(nickNameText, R.color.text_black_main)) : (getColorFromResource(nickNameText, R.color.text_white_main)));
        }

        // The sex drawable is looked up only when isMale changed or on a full invalidate, which
        // avoids a resource load on every pass.
        if ((dirtyFlags & 0x801L) != 0) {
                sexImageAndroidDrawableIconSexBoySexImageAndroidDrawableIconSexGirlIsMale = ((isMale) ? (getDrawableFromResource(sexImage, R.drawable.icon_sex_boy)) : (getDrawableFromResource(sexImage, R.drawable.icon_sex_girl)));
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // Runs only for 0x820, the indexDrawable bit or a full invalidate, independent of the
            // index visibility block.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivContributionIndex, indexDrawable);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // Applied in the same 0x808 pass that computed the two values, so they never reach the
            // views from different index values.
            this.ivContributionIndex.setVisibility(ivContributionIndexVisibilityIndexGt3AndroidVisibilityGoneIvContributionIndexVisibilityIndexGt3AndroidVisibilityVisible);
            this.indexText.setVisibility(ivContributionIndexVisibilityIndexTextAndroidVisibilityGoneIndexTextAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // All three text colours are set together from the single viewStyleEq1 result.
            this.subtitleText.setTextColor(subtitleTextAndroidColorTextBlackMain2SubtitleTextAndroidColorTextWhiteMain);
            this.nickNameText.setTextColor(nickNameTextAndroidColorTextBlackMainNickNameTextAndroidColorTextWhiteMain);
            this.styleTitleText.setTextColor(styleTitleTextAndroidColorTextBlackMain2StyleTitleTextAndroidColorTextWhiteMain);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Guarded by 0x880, the hide bit or a full invalidate.
            this.hideImage.setVisibility(hideImageAndroidVisibilityGoneHideImageAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // 0xc00 is the indexStr bit 0x400 plus 0x800. Example: setIndexStr alone sets 0x400,
            // so only this block and no visibility block runs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, indexStr);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // nobilityRole is passed unchanged, null included, to the app's own setter, which
            // decides the image.
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.nobilityImage, nobilityRole);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // 0x804 covers the nickName bit or a full invalidate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // Guarded by 0x810, the guardedAnchor bit or a full invalidate.
            this.guardedAnchorImage.setVisibility(guardedAnchorImageAndroidVisibilityGoneGuardedAnchorImageAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // levelInfo is handed to the app's own setter as is; this class never reads it.
            com.jalvazo.start.common.MVVPSetters.bindLevelInfo(this.levelText, levelInfo);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Uses the drawable resolved in the 0x801 block above, so the mask here must match
            // that one.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImage, sexImageAndroidDrawableIconSexBoySexImageAndroidDrawableIconSexGirlIsMale);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // 0x840 covers the starCoinCount bit or a full invalidate. Example:
            // setStarCoinCount("12") leaves only 0x40 set, so the pass updates just
            // starCoinCountText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.starCoinCountText, starCoinCount);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component; passing attachToRoot true adds the row to root.
     */
    public static LayoutContributionListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutContributionListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, cast here to this class.
        return (LayoutContributionListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_contribution_list_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutContributionListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutContributionListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, so the root's layout parameters are not turned
        // into LayoutParams. bind then checks the tag.
        return bind(inflater.inflate(R.layout.layout_contribution_list_item, null, false), bindingComponent);
    }
    public static LayoutContributionListItemBinding bind(android.view.View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutContributionListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry the expected tag
        if (!"layout/layout_contribution_list_item_0".equals(view.getTag())) {
            // A view with no tag also ends here, and the message then shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutContributionListItemBinding(bindingComponent, view);
    }
}
