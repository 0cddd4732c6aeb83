/*
 * Hands the gallery screen's pager and loading layout to callers as public fields, with a
 * FrameLayout root that stays private. The constructor finds both by id in a single walk, clears
 * the root's marker tag and requests a pass; that pass writes nothing and only clears the dirty
 * flag. This class neither shows nor hides loadingLayout and sets nothing on the pager.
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

/**
 * Full-screen image gallery: a PinchImageViewPager over a loading overlay that
 * WatchMessageDetailsFragment shows while an image downloads. No variables.
 */
public class LayoutImagegalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.loading_layout, 2);
    }
    // views
    public final android.widget.LinearLayout loadingLayout;
    public final com.jalvazo.start.widget.gallery.PinchImageViewPager pager;
    private final android.widget.FrameLayout mboundView0;

    public LayoutImagegalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 is the pager and slot 2 the loading layout, per sViewsWithIds; the cast to
        // PinchImageViewPager fails with ClassCastException if the view with that id is of another
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loadingLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's marker tag is dropped here, so bind cannot be run on it a second time.
        this.mboundView0.setTag(null);
        this.pager = (com.jalvazo.start.widget.gallery.PinchImageViewPager) bindings[1];
        // Attaches this binding to the root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag, 0x1, stands for the whole layout; it overwrites the field's all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; nothing runs synchronously here.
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
        // There are no bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so any field change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one synchronized block leaves hasPendingBindings false
        // until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutImagegalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutImagegalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutImagegalleryBinding>inflate(inflater, R.layout.layout_imagegallery, root, attachToRoot, bindingComponent);
    }
    public static LayoutImagegalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutImagegalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root is built without parent layout params and then passed
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_imagegallery, null, false), bindingComponent);
    }
    public static LayoutImagegalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutImagegalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_imagegallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutImagegalleryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
