/*
 * Fills a media card from one UserMediaInfo: cover image, media label, count text, title, anchor
 * avatar and anchor nickname. setUserMediaInfo stores the object, sets its dirty bit and requests
 * a rebind; invalidateAll sets a second bit. executeBindings takes and clears both bits under a
 * lock, reads every value it needs from the object and its anchorInfo, then hands them to
 * MVVPSetters, ImageLoadUtil and TextViewBindingAdapter. All seven views are private, so the
 * binding is the only way to change what the card shows, and it redraws only when one of those two
 * calls is made.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

/**
 * One media card of the home "dynamic" templates: cover with its type label and count, the title,
 * and the anchor's avatar and nickname, all read from userMediaInfo.
 */
public class TemplateItemDynamicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no views found by id, each view is reached through its binding tag, which is why every
     * one of them is cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 6 are the cover image, label, count, title, avatar and nickname, in the order
     * executeBindings fills them.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private UserMediaInfo mUserMediaInfo;

    public TemplateItemDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root in 0 and the six tagged children in 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each binding tag after mapping also means a second bind of the root fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass draws the card even if setUserMediaInfo
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with it set the next pass redraws all six views
                // from whatever mUserMediaInfo holds, even null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 121 :
                // A value that is neither null nor a UserMediaInfo makes this cast throw
                // ClassCastException.
                setUserMediaInfo((UserMediaInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserMediaInfo(UserMediaInfo UserMediaInfo) {
        // Written before the flag is set, so any pass that sees the flag reads this object.
        this.mUserMediaInfo = UserMediaInfo;
        synchronized(this) {
            // OR keeps an invalidate-all bit already pending; the lock keeps this from racing the
            // clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear that variable 121 changed; several sets before the rebind
        // runs end in one pass that uses the last object.
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public UserMediaInfo getUserMediaInfo() {
        return mUserMediaInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because the constructor passes 0 observable fields, edits inside the same UserMediaInfo
        // are never seen here; to show them a caller must set the object again or call
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass takes its values from the same object even if a
        // setter runs meanwhile.
        UserMediaInfo userMediaInfo = mUserMediaInfo;
        java.lang.String userMediaInfoCoverPicUrl = null;
        java.lang.String userMediaInfoTitle = null;
        java.lang.String userMediaInfoMediaType = null;
        int userMediaInfoCount = 0;
        com.jalvazo.start.ui.home.model.GameInfo userMediaInfoGameTinyInfo = null;
        com.jalvazo.start.ui.user.model.User userMediaInfoAnchorInfo = null;
        java.lang.String userMediaInfoAnchorInfoNickname = null;
        java.lang.String userMediaInfoAnchorInfoAvatarUrl = null;

        // The same mask guards the reads and the setters, so values are only fetched when they
        // will be drawn; for example, a fresh binding given an object has flags 0x2 | 0x1 = 0x3,
        // and 0x3 & 0x3 is nonzero, so all six views are set.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null userMediaInfo keeps every default: null texts and URLs, count 0 and no
                // media type, so the label and count views hide themselves.
                if (userMediaInfo != null) {
                    // read userMediaInfo.coverPicUrl
                    userMediaInfoCoverPicUrl = userMediaInfo.getCoverPicUrl();
                    // read userMediaInfo.title
                    userMediaInfoTitle = userMediaInfo.getTitle();
                    // read userMediaInfo.mediaType
                    userMediaInfoMediaType = userMediaInfo.getMediaType();
                    // read userMediaInfo.count
                    userMediaInfoCount = userMediaInfo.getCount();
                    // read userMediaInfo.gameTinyInfo
                    userMediaInfoGameTinyInfo = userMediaInfo.getGameTinyInfo();
                    // read userMediaInfo.anchorInfo
                    userMediaInfoAnchorInfo = userMediaInfo.getAnchorInfo();
                }
                // Checked on its own because an object that is not null can still have a null
                // anchorInfo; then the nickname and avatar stay null while the cover, title, label
                // and count still bind.
                if (userMediaInfoAnchorInfo != null) {
                    // read userMediaInfo.anchorInfo.nickname
                    userMediaInfoAnchorInfoNickname = userMediaInfoAnchorInfo.getNickname();
                    // read userMediaInfo.anchorInfo.avatarUrl
                    userMediaInfoAnchorInfoAvatarUrl = userMediaInfoAnchorInfo.getAvatarUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every setter runs on each dirty pass, passing null or 0 when data is missing, so
            // every view is handed a value again on each pass.
            com.jalvazo.start.common.MVVPSetters.imageLoader(this.mboundView1, userMediaInfoCoverPicUrl);
            // The label gets count, media type and game info together and the count text gets
            // count and type, so both decide from the same snapshot.
            com.jalvazo.start.common.MVVPSetters.setMediaLabelImage(this.mboundView2, userMediaInfoCount, userMediaInfoMediaType, userMediaInfoGameTinyInfo);
            com.jalvazo.start.common.MVVPSetters.setMediaCountText(this.mboundView3, userMediaInfoCount, userMediaInfoMediaType);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userMediaInfoTitle);
            // getDimension gives the 40dp avatar size in pixels for this display.
            com.jalvazo.start.util.ImageLoadUtil.userAvatarimageLoader(this.mboundView5, userMediaInfoAnchorInfoAvatarUrl, this.mboundView5.getResources().getDimension(R.dimen.image_aspect_40dp));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userMediaInfoAnchorInfoNickname);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static TemplateItemDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When root is not null its layout params apply to the card, and attachToRoot decides
        // whether the card is also added to it.
        return DataBindingUtil.<TemplateItemDynamicBinding>inflate(inflater, R.layout.template_item_dynamic, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then passed through bind, so the tag check runs here as
        // well.
        return bind(inflater.inflate(R.layout.template_item_dynamic, null, false), bindingComponent);
    }
    public static TemplateItemDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of template_item_dynamic still carrying its tag passes; any other view, a
        // null tag or an already bound root throws.
        if (!"layout/template_item_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemDynamicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userMediaInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
