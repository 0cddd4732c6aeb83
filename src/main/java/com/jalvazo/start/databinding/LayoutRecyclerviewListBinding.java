/*
 * Wraps the recycler-view list layout, giving typed access to its StarRecyclerview and to a proxy
 * around the prompt view stub. The constructor maps the view tree once, assigns both fields from
 * fixed slots, tags the root and schedules a first bind. No variables are bound, so a bind pass
 * clears the dirty flags and, once the prompt stub has inflated a layout with its own binding,
 * runs that binding too. The static inflate and bind methods create instances, and bind throws for
 * a view whose tag does not match this layout.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.jalvazo.start.R;

public class LayoutRecyclerviewListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.view_prompt, 2);
    }

    // views
    @NonNull
    public final com.jalvazo.start.widget.recyclerview.StarRecyclerview list;
    @NonNull
    public final ViewStubProxy viewPrompt;

    /**
     * All bits are set at first, so the binding counts as pending until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutRecyclerviewListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A 3-slot array holds the root and the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (com.jalvazo.start.widget.recyclerview.StarRecyclerview) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The raw ViewStub is wrapped so the binding of its inflated content can be reached later
        // through getBinding.
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[2]);
        this.viewPrompt.setContainingBinding(this);
        // Stores this binding on the root, where DataBindingUtil looks it up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor guards mDirtyFlags against setters and bind passes that run on different
        // threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so false is returned for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together lets a change made during the pass request a
        // fresh one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Does nothing until the stub has inflated content with its own binding.
        if (viewPrompt.getBinding() != null) {
            executeBindingsOn(viewPrompt.getBinding());
        }
    }

    @NonNull
    public static LayoutRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutRecyclerviewListBinding)DataBindingUtil.<LayoutRecyclerviewListBinding>inflate(inflater, R.layout.layout_recyclerview_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's layout params from the XML are not applied. The result is
        // then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.layout_recyclerview_list, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutRecyclerviewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecyclerviewListBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. Any other view throws, and the message
        // shows the tag it carried.
        if (!"layout/layout_recyclerview_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRecyclerviewListBinding(bindingComponent, view);
    }

}
