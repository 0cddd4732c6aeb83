/*
 * Binds one media list item layout to a UserMediaInfo: the constructor locates fourteen views, and
 * each executeBindings pass copies the item's anchor, city, title, counts and media type into
 * those views. Setting userMediaInfo raises a dirty bit and asks for a rebind, and invalidateAll
 * raises a separate bit. executeBindings refreshes every bound view when either bit is set. Media
 * type decides visibility: "LIVE" shows the audience row, "VIDEO" shows the title, and a count of
 * zero or more shows the image at slot 4. The static inflate and bind methods are the entry
 * points, and every one of them ends in the constructor.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

public class TemplateItemTwoMediaBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only views of this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array for views found by id rather than by
        // binding tag; slots 11 to 13 hold the cover image, the user row and the review row.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 11);
        sViewsWithIds.put(R.id.ll_user, 12);
        sViewsWithIds.put(R.id.layout_review, 13);
    }

    public final android.widget.ImageView avatar;
    public final com.jalvazo.start.widget.HomeMediaImageView ivCover;
    public final android.widget.LinearLayout layoutReview;
    public final android.widget.LinearLayout llAudience;
    public final android.widget.RelativeLayout llUser;
    public final android.widget.TextView location;
    /**
     * Private view at slot 4; its visibility follows whether the count is zero or more.
     */
    private final android.widget.ImageView mboundView4;
    /**
     * Private view at slot 6; its content comes from setMediaLabelImage with the game info.
     */
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView nickname;
    public final android.widget.TextView peopleNum;
    public final com.jalvazo.start.widget.SquareRelativeLayout root;
    public final android.widget.TextView time;
    public final android.widget.TextView title;
    public final com.jalvazo.start.widget.DrawableCenterTextView tvGameName;

    /**
     * Stored by setIsMale and returned by getIsMale; executeBindings does not read it.
     */
    private boolean mIsMale;

    /**
     * The item being shown; each executeBindings pass reads it once into locals.
     */
    private UserMediaInfo mUserMediaInfo;

    public TemplateItemTwoMediaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 13: slots 11 to 13 through sViewsWithIds, the rest through their
        // binding tags. The casts below must match the view types in the layout, or a
        // ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[7];
        // The binding tag was needed only to find this view, so it is cleared; views found by id
        // keep their tags.
        this.avatar.setTag(null);
        this.ivCover = (com.jalvazo.start.widget.HomeMediaImageView) bindings[11];
        this.layoutReview = (android.widget.LinearLayout) bindings[13];
        this.llAudience = (android.widget.LinearLayout) bindings[3];
        this.llAudience.setTag(null);
        this.llUser = (android.widget.RelativeLayout) bindings[12];
        this.location = (android.widget.TextView) bindings[9];
        this.location.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nickname = (android.widget.TextView) bindings[8];
        this.nickname.setTag(null);
        this.peopleNum = (android.widget.TextView) bindings[5];
        this.peopleNum.setTag(null);
        // Slot 0 is the root, so this field holds the view passed in.
        this.root = (com.jalvazo.start.widget.SquareRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.time = (android.widget.TextView) bindings[2];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[10];
        this.title.setTag(null);
        this.tvGameName = (com.jalvazo.start.widget.DrawableCenterTextView) bindings[1];
        this.tvGameName.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills every view even before userMediaInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the invalidate bit; 0x4 alone is enough because
                // executeBindings treats it like a userMediaInfo change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // isMale
            if (48 == variableId) {
                // Unboxes the argument, so null throws NullPointerException; a value of another
                // type throws ClassCastException.
                setIsMale((Boolean) variable);
            }
            // userMediaInfo
            else if (121 == variableId) {
                setUserMediaInfo((UserMediaInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setIsMale(boolean IsMale) {
        // Stores only: no dirty bit is raised and no rebind is requested.
        this.mIsMale = IsMale;
    }
    public boolean getIsMale() {
        return mIsMale;
    }
    public void setUserMediaInfo(UserMediaInfo UserMediaInfo) {
        this.mUserMediaInfo = UserMediaInfo;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask in executeBindings, so the next pass rewrites every
            // bound view.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with the userMediaInfo id before the rebind is scheduled.
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public UserMediaInfo getUserMediaInfo() {
        return mUserMediaInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock the setters use, so a setter called
            // during this pass raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userMediaInfoMediaTypeEqualsUserMediaInfoTYPELIVE = false;
        int userMediaInfoMediaTypeEqualsUserMediaInfoTYPELIVEViewVISIBLEViewGONE = 0;
        boolean userMediaInfoCountInt0 = false;
        int userMediaInfoCountInt0ViewVISIBLEViewGONE = 0;
        int userMediaInfoMediaTypeEqualsUserMediaInfoTYPEVIDEOViewVISIBLEViewGONE = 0;
        // Reads the field once, so the whole pass works from one item even if the setter runs
        // meanwhile.
        com.jalvazo.start.ui.home.model.UserMediaInfo userMediaInfo = mUserMediaInfo;
        java.lang.String userMediaInfoFlexoText = null;
        com.jalvazo.start.ui.home.model.GameInfo userMediaInfoGameTinyInfo = null;
        boolean userMediaInfoMediaTypeEqualsUserMediaInfoTYPEVIDEO = false;
        java.lang.String userMediaInfoMediaType = null;
        java.lang.String userMediaInfoAnchorInfoNickname = null;
        java.lang.String userMediaInfoAnchorInfoAvatarUrl = null;
        int userMediaInfoCount = 0;
        java.lang.String userMediaInfoTitle = null;
        int userMediaInfoFlexoCount = 0;
        java.lang.String userMediaInfoCity = null;
        com.jalvazo.start.ui.user.model.User userMediaInfoAnchorInfo = null;

        // 0x6 is userMediaInfo (0x2) plus invalidate (0x4). With a null item every local keeps its
        // default: strings null, count 0, media type null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userMediaInfo != null) {
                // read userMediaInfo.flexoText
                userMediaInfoFlexoText = userMediaInfo.getFlexoText();
                // read userMediaInfo.title
                userMediaInfoTitle = userMediaInfo.getTitle();
                // read userMediaInfo.count
                userMediaInfoCount = userMediaInfo.getCount();
                // read userMediaInfo.flexoCount
                userMediaInfoFlexoCount = userMediaInfo.getFlexoCount();
                // read userMediaInfo.city
                userMediaInfoCity = userMediaInfo.getCity();
                // read userMediaInfo.anchorInfo
                userMediaInfoAnchorInfo = userMediaInfo.getAnchorInfo();
                // read userMediaInfo.mediaType
                userMediaInfoMediaType = userMediaInfo.getMediaType();
                // read userMediaInfo.gameTinyInfo
                userMediaInfoGameTinyInfo = userMediaInfo.getGameTinyInfo();
            }


            // read userMediaInfo.count >= 0
            userMediaInfoCountInt0 = (userMediaInfoCount) >= (0);
            // Records the count branch in the local flag copy: 0x100 for a count of zero or more,
            // 0x80 for a negative one.
            if((dirtyFlags & 0x6L) != 0) {
                if(userMediaInfoCountInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read ("LIVE").equals(userMediaInfo.mediaType)
            userMediaInfoMediaTypeEqualsUserMediaInfoTYPELIVE = ("LIVE").equals(userMediaInfoMediaType);
            // read ("VIDEO").equals(userMediaInfo.mediaType)
            userMediaInfoMediaTypeEqualsUserMediaInfoTYPEVIDEO = ("VIDEO").equals(userMediaInfoMediaType);
            // The literal is the receiver of equals, so a null media type gives false for both
            // tests instead of throwing. The LIVE branch is recorded as 0x10 or 0x8 and the VIDEO
            // branch below as 0x40 or 0x20.
            if((dirtyFlags & 0x6L) != 0) {
                if(userMediaInfoMediaTypeEqualsUserMediaInfoTYPELIVE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userMediaInfoMediaTypeEqualsUserMediaInfoTYPEVIDEO) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // A null anchor leaves nickname and avatar URL null, and those nulls are still passed
            // to the views below.
            if (userMediaInfoAnchorInfo != null) {
                // read userMediaInfo.anchorInfo.nickname
                userMediaInfoAnchorInfoNickname = userMediaInfoAnchorInfo.getNickname();
                // read userMediaInfo.anchorInfo.avatarUrl
                userMediaInfoAnchorInfoAvatarUrl = userMediaInfoAnchorInfo.getAvatarUrl();
            }


            // read userMediaInfo.count >= 0 ? View.VISIBLE : View.GONE
            userMediaInfoCountInt0ViewVISIBLEViewGONE = ((userMediaInfoCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ("LIVE").equals(userMediaInfo.mediaType) ? View.VISIBLE : View.GONE
            userMediaInfoMediaTypeEqualsUserMediaInfoTYPELIVEViewVISIBLEViewGONE = ((userMediaInfoMediaTypeEqualsUserMediaInfoTYPELIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ("VIDEO").equals(userMediaInfo.mediaType) ? View.VISIBLE : View.GONE
            userMediaInfoMediaTypeEqualsUserMediaInfoTYPEVIDEOViewVISIBLEViewGONE = ((userMediaInfoMediaTypeEqualsUserMediaInfoTYPEVIDEO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view is written together whenever the mask matches. Example: mediaType "LIVE" with
        // count 5 makes llAudience VISIBLE, the slot-4 image VISIBLE and the title GONE; "VIDEO"
        // with count -1 makes llAudience GONE, the image GONE and the title VISIBLE; a null item
        // shows the image (count 0) and hides both the others.
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar size comes from a dimension resource, which getDimension returns in
            // pixels as a float.
            com.jalvazo.start.util.ImageLoadUtil.userAvatarimageLoader(this.avatar, userMediaInfoAnchorInfoAvatarUrl, this.avatar.getResources().getDimension(R.dimen.image_aspect_40dp));
            this.llAudience.setVisibility(userMediaInfoMediaTypeEqualsUserMediaInfoTYPELIVEViewVISIBLEViewGONE);
            com.jalvazo.start.common.MVVPSetters.setMediaText(this.location, userMediaInfoCity, userMediaInfoMediaType, true);
            this.mboundView4.setVisibility(userMediaInfoCountInt0ViewVISIBLEViewGONE);
            com.jalvazo.start.common.MVVPSetters.setMediaLabelImage(this.mboundView6, userMediaInfoGameTinyInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userMediaInfoAnchorInfoNickname);
            com.jalvazo.start.common.MVVPSetters.setLiveTopRightText(this.peopleNum, userMediaInfoCount, userMediaInfoMediaType, userMediaInfoGameTinyInfo);
            com.jalvazo.start.common.MVVPSetters.setMediaTime(this.time, userMediaInfoFlexoText, userMediaInfoMediaType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, userMediaInfoTitle);
            this.title.setVisibility(userMediaInfoMediaTypeEqualsUserMediaInfoTYPEVIDEOViewVISIBLEViewGONE);
            com.jalvazo.start.common.MVVPSetters.setMediaLabelImage(this.tvGameName, userMediaInfoFlexoCount, userMediaInfoMediaType, userMediaInfoGameTinyInfo);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static TemplateItemTwoMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemTwoMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id; the cast assumes that layout maps
        // to this class.
        return (TemplateItemTwoMediaBinding) DataBindingUtil.inflate(inflater, R.layout.template_item_two_media, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemTwoMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemTwoMediaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then runs the tag check in bind on the
        // new root.
        return bind(inflater.inflate(R.layout.template_item_two_media, null, false), bindingComponent);
    }
    public static TemplateItemTwoMediaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemTwoMediaBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names this layout; any other tag, including none, is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/template_item_two_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemTwoMediaBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMale
        flag 1 (0x2L): userMediaInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
