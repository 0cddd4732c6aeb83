/*
 * Second concrete binding for fragment_live_look_view, shaped like
 * FragmentLiveLookViewBindingImpl: one slot holding the root FrameLayout, exposed as
 * frameLayoutStarAnim, and no variables or observed fields. Construction clears the root tag and
 * schedules a pass, and that pass only resets the dirty flag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FragmentLiveLookViewBindingLandImpl extends FragmentLiveLookViewBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * There is no id lookup. The one-slot bindings array from mapBindings contains only the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public FragmentLiveLookViewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentLiveLookViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Removes the root's binding tag after the FrameLayout has been taken from slot 0.
        this.frameLayoutStarAnim.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with a single stale bit, which hasPendingBindings reports
            // until a pass resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Nothing can be set on this binding, so the result is always false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is cleared here and never read, since this layout has no expressions to
            // apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
