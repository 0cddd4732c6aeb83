/*
 * Binds one game friend row from two variables, an image URL and a person flag. Each setter
 * records a dirty bit and requests a rebind. executeBindings clears the bits under the lock and
 * applies only what changed. It toggles the visibility of two images from the flag and loads the
 * URL into ivGameName through MVVPSetters, passing the game_live drawable as the third argument.
 * The constructor maps the four views and marks everything dirty, and the static inflate and bind
 * methods all end there.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

public class LayoutItemGamefriendBinding extends ViewDataBinding {
    /**
     * Set to null in the static block because this layout has no included layouts. sViewsWithIds
     * maps only iv_game_img, to slot 3.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivGameImg;
    @NonNull
    public final ImageView ivGameName;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private String mGamenameurl;
    private boolean mIsperson;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                this.setGamenameurl((String) variable);
                break;
            case 56:
                this.setIsperson((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    /**
     * Stores the URL, sets bit 0 (1) under the lock, notifies id 24 and schedules a rebind.
     */
    public void setGamenameurl(String Gamenameurl) {
        this.mGamenameurl = Gamenameurl;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    public String getGamenameurl() {
        return this.mGamenameurl;
    }

    /**
     * Same pattern for the flag, with bit 1 (2) and id 56.
     */
    public void setIsperson(boolean Isperson) {
        this.mIsperson = Isperson;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    public boolean getIsperson() {
        return this.mIsperson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int ivGameNameAndroidVisibilityIspersonViewGONEViewVISIBLE = 0;
        int mboundView2AndroidVisibilityIspersonViewVISIBLEViewGONE = 0;
        String gamenameurl;
        boolean isperson;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        gamenameurl = this.mGamenameurl;
        isperson = this.mIsperson;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isperson) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // The two views always get opposite visibility, so exactly one of them shows.
            ivGameNameAndroidVisibilityIspersonViewGONEViewVISIBLE = isperson ? View.GONE : View.VISIBLE;
            mboundView2AndroidVisibilityIspersonViewVISIBLEViewGONE = isperson ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.ivGameName.setVisibility(ivGameNameAndroidVisibilityIspersonViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityIspersonViewVISIBLEViewGONE);
        }

        // The drawable is fetched on every pass that loads the URL, including a full rebind while
        // the URL is still null.
        if ((dirtyFlags & 0x5L) != 0) {
            MVVPSetters.imageLoader(this.ivGameName, gamenameurl, this.getDrawableFromResource(this.ivGameName, R.drawable.game_live));
        }
    }

    @NonNull
    public static LayoutItemGamefriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGamefriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutItemGamefriendBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_gamefriend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemGamefriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGamefriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_item_gamefriend, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutItemGamefriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGamefriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_item_gamefriend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutItemGamefriendBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_img, 3);
    }

    /**
     * Four slots: 0 to 2 are views bound by tag and have their tags cleared after mapping, and
     * slot 3 comes from sViewsWithIds. The flags go from -1 to 4 through invalidateAll.
     */
    public LayoutItemGamefriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivGameImg = (ImageView) bindings[3];
        this.ivGameName = (ImageView) bindings[1];
        this.ivGameName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Bits 0-1 mark changed variables; bit 2 requests a full rebind.
    private long mDirtyFlags;
}
