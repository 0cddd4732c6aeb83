/*
 * Binds the activity_my_fans layout and fills its included title toolbar with the fans-list string
 * from resources. mapBindings places the root LinearLayout in slot 0, the toolbar binding in slot
 * 1 and the list frame in slot 2, and the constructor casts each slot into its field.
 * invalidateAll sets the single dirty bit. executeBindings clears that bit under the lock, sets
 * the title when it was set, and then runs the toolbar's bindings. The static inflate and bind
 * helpers all reach the constructor through bind's tag check.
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

public class ActivityMyFansBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameFansAttentionList;
    private final TitleToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    private long mDirtyFlags;

    static {
        // Three slots; the toolbar from the include in slot 0 takes slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The frame has an id but no expression and is mapped straight to slot 2.
        sViewsWithIds.put(R.id.frame_fans_attention_list, 2);
    }

    public ActivityMyFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll at the end of the constructor narrows the
        // flags to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameFansAttentionList = (FrameLayout) bindings[2];
        this.mboundView0 = (TitleToolbarBinding) bindings[1];
        // Makes the toolbar a child binding, so it is rebound together with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Drops the marker tag that bind matched, since this binding now holds the view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidating the toolbar too means its own state is refreshed on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or the toolbar still has work; the lock guards only this binding's
     * own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No variables exist for this layout, so every id reports false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a later invalidateAll sets a fresh bit
            // for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((1 & dirtyFlags) != 0) {
            // The title string is fetched from resources on every pass where bit 1 is set.
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.activity_fans_list));
        }
        // Runs after setTitle so the new title is applied in this pass.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyFansBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_fans, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFansBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Builds the view with no parent; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_my_fans, null, false), bindingComponent);
    }

    public static ActivityMyFansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFansBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from another layout fails this check and throws.
        if ("layout/activity_my_fans_0".equals(view.getTag())) {
            return new ActivityMyFansBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
