/*
 * Binds the identity verification state screen, which has no variables of its own and only sets
 * the included toolbar's title. The constructor maps a two-slot view array, nests the toolbar
 * binding and schedules a full bind. executeBindings sets the title when bit 1 is pending and then
 * runs the toolbar's bindings. There is no setter, so after construction only invalidateAll raises
 * bit 1.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvazo.start.R;

public class ActivityIdentityVerifyStateBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final TitleToolbarBinding titleToolbar;

    static {
        // Slot 0 is the root and slot 1 the included toolbar; no view needs an id lookup, so the
        // id table is null.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = null;
    }

    public ActivityIdentityVerifyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleToolbar = (TitleToolbarBinding) bindings[1];
        // Ties the toolbar binding to this one so invalidation and execution flow into it.
        setContainedBinding(this.titleToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here and stands for a full refresh.
            this.mDirtyFlags = 1;
        }
        this.titleToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied bits or the toolbar reports its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Holds no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the same lock that invalidateAll uses to set them, so a
        // refresh requested during this pass is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title comes from a string resource and is reapplied only on a full refresh.
        if ((dirtyFlags & 1) != 0) {
            this.titleToolbar.setTitle(getRoot().getResources().getString(R.string.identity_auth));
        }
        // Flushes the toolbar's pending bindings in the same pass, after its title has been set.
        executeBindingsOn(this.titleToolbar);
    }

    public static ActivityIdentityVerifyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityVerifyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityIdentityVerifyStateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_identity_verify_state, root, attachToRoot, bindingComponent);
    }

    public static ActivityIdentityVerifyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityVerifyStateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_identity_verify_state, null, false), bindingComponent);
    }

    public static ActivityIdentityVerifyStateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityVerifyStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this exact root tag causes a RuntimeException instead of a binding.
        if ("layout/activity_identity_verify_state_0".equals(view.getTag())) {
            return new ActivityIdentityVerifyStateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
