/*
 * Binds a fragment_attention_list layout, exposing the list view and wrapping the prompt ViewStub
 * in a ViewStubProxy so that the stub's later content can be reached and rebound. The layout has
 * no variables. A rebind therefore clears the dirty flag and then, only if the stub has been
 * inflated into a bound layout, runs that child binding's pending work. Construction maps three
 * slots, wraps slot 2, clears the root tag and schedules a first rebind.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.jalvazo.start.R;

/**
 * Binding for fragment_attention_list: the list and the view_prompt stub used by PromptHelper.
 */
public class FragmentAttentionListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_attention_list, 1);
        // The stub is mapped like any other view; the constructor then turns slot 2 into a proxy.
        sViewsWithIds.put(R.id.view_prompt, 2);
    }

    public final ListView lvAttentionList;
    private final FrameLayout mboundView0;
    /**
     * Before the stub inflates, the proxy's getBinding returns null; afterwards it holds the
     * inflated layout's binding, if that layout has one.
     */
    public final ViewStubProxy viewPrompt;
    private long mDirtyFlags = -1L;

    public FragmentAttentionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvAttentionList = (ListView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[2]);
        // Links the proxy to this binding, so whatever the stub inflates is tied to this binding
        // as its parent.
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing here is settable, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The null check covers both a stub that has not been inflated and a prompt layout without
        // data binding; in either case only the flags are cleared.
        if (viewPrompt.getBinding() != null) {
            // Runs the prompt binding's pending work in the same pass, so a rebind here also
            // refreshes the prompt.
            executeBindingsOn(viewPrompt.getBinding());
        }
    }

    public static FragmentAttentionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAttentionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAttentionListBinding>inflate(inflater, R.layout.fragment_attention_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentAttentionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAttentionListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_attention_list, null, false), bindingComponent);
    }

    public static FragmentAttentionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAttentionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from fragment_attention_list, or that was already bound by
        // this class, fails here.
        if (!"layout/fragment_attention_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAttentionListBinding(bindingComponent, view);
    }
}
