/*
 * Holds view references for a screen with an included title toolbar, a RecyclerView and a ViewStub
 * wrapped in a ViewStubProxy; it binds no variables of its own. The toolbar binding is its one
 * observed field: a change reported from it sets bit 1, and invalidateAll sets bit 2.
 * executeBindings clears the flags and runs the toolbar's pending bindings, and also those of the
 * stub's layout once that layout has been inflated.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;

public class ActivityBlackListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means a toolbar change and bit 2 a full refresh.
     */
    private long mDirtyFlags;
    public final RecyclerView rcyvBlackList;
    public final TitleToolbarBinding rlTitle;
    /**
     * Until the stub inflates, getBinding on this proxy returns null.
     */
    public final ViewStubProxy viewPrompt;
    private final RelativeLayout mboundView0;

    static {
        // Four slots: root 0, toolbar 1, list 2, stub 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcyv_black_list, 2);
        sViewsWithIds.put(R.id.view_prompt, 3);
    }

    public ActivityBlackListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, used for the toolbar as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rcyvBlackList = (RecyclerView) bindings[2];
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        setContainedBinding(this.rlTitle);
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[3]);
        // Links the proxy to this binding before the stub can be inflated.
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full refresh. The toolbar is invalidated separately because it keeps its own
            // flags.
            this.mDirtyFlags = 2L;
        }
        this.rlTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.rlTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the toolbar, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0:
                result = this.onChangeRlTitle((TitleToolbarBinding) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeRlTitle(TitleToolbarBinding ViewObj, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Field id 0 sets bit 1 and returns true; any other field id returns false without
            // setting a bit.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    result = true;
                    break;
                }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags makes hasPendingBindings return false afterwards, unless the toolbar
        // still has work pending.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.rlTitle);
        // The null check skips the stub's bindings until its layout has been inflated.
        if (this.viewPrompt.getBinding() != null) {
            this.executeBindingsOn(this.viewPrompt.getBinding());
        }
    }

    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_black_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityBlackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBlackListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent given, the root comes back unattached.
        return bind(inflater.inflate(R.layout.activity_black_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityBlackListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBlackListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes RuntimeException.
        if ("layout/activity_black_list_0".equals(view.getTag())) {
            return new ActivityBlackListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
