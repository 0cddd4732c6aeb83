/*
 * Binds the activity_my_fansorfollowed layout and exposes its included title toolbar publicly as
 * rlTitle, alongside an attention-list frame. Unlike the other toolbar bindings, this class sets
 * no title. The base is created with one local field slot, and onFieldChange maps slot 0 to
 * rlTitle, where field id 0 raises dirty bit 1. invalidateAll raises bit 2. executeBindings clears
 * both bits and then only runs the toolbar's own bindings, so any title must come from the caller
 * through rlTitle. The static helpers all reach the constructor through bind's tag check.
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

public class ActivityMyFansorfollowedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameAttentionList;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 is raised by a toolbar field change, bit 2 by invalidateAll.
     */
    private long mDirtyFlags;
    public final TitleToolbarBinding rlTitle;

    static {
        // Three slots; the toolbar include from slot 0 sits in slot 1 and the frame in slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_attention_list, 2);
    }

    public ActivityMyFansorfollowedBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameAttentionList = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared once this binding has claimed the view.
        this.mboundView0.setTag(null);
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        // Registers rlTitle as a child binding, so the rebinds reach it.
        setContainedBinding(this.rlTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, so its state is refreshed on the next pass.
        this.rlTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside rlTitle also counts, checked after this binding's own flags.
        if (this.rlTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No variables are declared here, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; every other slot is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeRlTitle((TitleToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRlTitle(TitleToolbarBinding RlTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises bit 1 and reports the change as handled; any other field id
            // returns false and leaves the flags alone.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared under the lock even though no view here reads them, which
            // keeps hasPendingBindings false after the pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar's bindings run on every pass, whichever bit was set.
        executeBindingsOn(this.rlTitle);
    }

    public static ActivityMyFansorfollowedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFansorfollowedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyFansorfollowedBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_fansorfollowed, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyFansorfollowedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFansorfollowedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_fansorfollowed, null, false), bindingComponent);
    }

    public static ActivityMyFansorfollowedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFansorfollowedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag names another layout ends in the RuntimeException below.
        if ("layout/activity_my_fansorfollowed_0".equals(view.getTag())) {
            return new ActivityMyFansorfollowedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
