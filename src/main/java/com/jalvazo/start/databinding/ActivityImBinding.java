/*
 * Gives callers the fragment container and the loading overlay of activity_im as public fields,
 * read once from the mapBindings array in the constructor. The static helpers inflate the layout
 * or take an inflated root, and bind() accepts only a root tagged for this layout. With no
 * variables or observable fields, a binding pass only resets the dirty flag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvazo.start.R;

/**
 * Binding for activity_im: the fragment container fl_im_frame and a loading overlay.
 */
public class ActivityImBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0, so these ids take slots 1 and 2 and mapBindings is asked for 3
        // entries.
        sViewsWithIds.put(R.id.fl_im_frame, 1);
        sViewsWithIds.put(R.id.loading_layout, 2);
    }

    public final FrameLayout flImFrame;
    public final LinearLayout loadingLayout;
    private final FrameLayout mboundView0;
    /**
     * Every bit set keeps the binding pending until invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityImBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flImFrame = (FrameLayout) bindings[1];
        this.loadingLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so a second bind() on it throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flags is what makes hasPendingBindings false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityImBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates, attaches as asked and creates the binding.
        return DataBindingUtil.<ActivityImBinding>inflate(inflater, R.layout.activity_im, root, attachToRoot, bindingComponent);
    }

    public static ActivityImBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no container applies the root's layout params.
        return bind(inflater.inflate(R.layout.activity_im, null, false), bindingComponent);
    }

    public static ActivityImBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or an already bound root, fails this check.
        if (!"layout/activity_im_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImBinding(bindingComponent, view);
    }
}
