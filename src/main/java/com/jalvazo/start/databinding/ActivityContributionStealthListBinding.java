/*
 * Wires a screen made of an included title toolbar, a RecyclerView named list and a lazily
 * inflated prompt stub; it accepts no binding variables. The toolbar is tracked as observed field
 * 0, so change events from it set bit 1, and invalidateAll sets bit 2. executeBindings empties the
 * flags, then runs pending work first in the toolbar and then in the stub's binding, but only
 * after the stub has produced one.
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

public class ActivityContributionStealthListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView list;
    /**
     * Bit 1 means a toolbar change and bit 2 a full refresh; it is touched only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TitleToolbarBinding rlTitle;
    /**
     * Holds the stub until inflation; only afterwards does getBinding give a binding to run.
     */
    public final ViewStubProxy viewPrompt;

    static {
        // Slot layout: 0 root, 1 toolbar include, 2 list, 3 prompt stub.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.view_prompt, 3);
    }

    public ActivityContributionStealthListBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 1 makes room for one observed field, the toolbar, as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so its rebinds are driven from here.
        setContainedBinding(this.rlTitle);
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[3]);
        // Connects the proxy to this binding before any inflation of the stub.
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and invalidates the toolbar too, because it keeps its own flags.
            this.mDirtyFlags = 2L;
        }
        this.rlTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked before the toolbar's.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.rlTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local field ids other than 0 fall through and return false.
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
            // Only field id 0 from the toolbar marks bit 1 and reports a change; other ids leave
            // the flags untouched.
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
        // Clears the flags under the lock before running child bindings, so later changes start a
        // fresh pass.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.rlTitle);
        // Skips the prompt while the stub is not yet inflated and getBinding is null.
        if (this.viewPrompt.getBinding() != null) {
            this.executeBindingsOn(this.viewPrompt.getBinding());
        }
    }

    public static ActivityContributionStealthListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContributionStealthListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_contribution_stealth_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityContributionStealthListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContributionStealthListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_contribution_stealth_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityContributionStealthListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContributionStealthListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Roots lacking this layout's tag cause RuntimeException rather than a binding.
        if ("layout/activity_contribution_stealth_list_0".equals(view.getTag())) {
            return new ActivityContributionStealthListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
