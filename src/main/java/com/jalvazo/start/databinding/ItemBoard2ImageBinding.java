/*
 * Binds a single image URL to the cover ImageView of a small image layout. setUrl records the URL,
 * sets dirty bit 1 and requests a rebind. executeBindings then passes the current URL to
 * MVVPSetters.imageLoader when bit 1 or the full-invalidate bit 2 is set. The constructor's
 * invalidateAll guarantees one pass even before any URL is given, so the loader is first called
 * with a null URL. The dirty flags are only touched under the instance lock.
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
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

public class ItemBoard2ImageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both slots are the root and the cover.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView cover;
    @NonNull
    private final LinearLayout mboundView0;
    private String mUrl;
    /**
     * Bit 1 means the URL changed and bit 2 means a full invalidate; executeBindings tests both
     * with mask 3.
     */
    private long mDirtyFlags;

    public ItemBoard2ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: 0 is the LinearLayout root and 1 is the cover image.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit with 2, which still lies inside mask 3, so the next pass
            // reloads the cover.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only variable id 117 is handled. A value that is not a String throws
            // ClassCastException at the cast.
            case 117:
                setUrl((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setUrl(@Nullable String Url) {
        // The URL is stored as given, null included. Nothing compares it with the previous value,
        // so setting the same URL again still reloads the image.
        this.mUrl = Url;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Nullable
    public String getUrl() {
        return this.mUrl;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a setUrl during this pass sets a new bit
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String url = this.mUrl;
        if ((dirtyFlags & 3L) != 0) {
            // Runs for a URL change and for a full invalidate alike. The cover is reloaded with
            // whatever mUrl holds, which may be null.
            MVVPSetters.imageLoader(this.cover, url);
        }
    }

    @NonNull
    public static ItemBoard2ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard2ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoard2ImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_board2_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBoard2ImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard2ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the layout tag in bind.
        return bind(inflater.inflate(R.layout.item_board2_image, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBoard2ImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard2ImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag means the view is not this layout's root. A RuntimeException is
        // thrown rather than mapping the wrong views.
        if (!"layout/item_board2_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBoard2ImageBinding(bindingComponent, view);
    }
}
