/*
 * Binds the location-list layout, which has a FrameLayout root, a ListView and a ViewStub for a
 * prompt. The layout declares no variables, so a binding pass has no views of its own to update. A
 * pass only runs any pending bindings of the prompt's layout once the stub has been inflated. The
 * static inflate overloads create the view tree, and bind wraps an existing root. bind rejects any
 * root whose tag is not this layout's marker.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvazo.start.R;

public class FragmentLocationListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ListView takes slot 1 and the prompt stub takes slot 2. Slot 0 is the root, found by its
     * tag, which is why the constructor requests 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.view_prompt, 2);
    }
    // views
    public final android.widget.ListView list;
    /**
     * The slot 0 root. It is the only view here whose tag is cleared.
     */
    private final android.widget.FrameLayout frameRoot;
    /**
     * Wraps the stub so the prompt can be inflated later; its binding stays null until the stub is
     * inflated with a layout that has one.
     */
    public final ViewStubProxy viewPrompt;

    public FragmentLocationListBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields, then maps the views before any field is assigned from the
        // array.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (android.widget.ListView) bindings[1];
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the list and the stub are found by ID rather
        // than by tag.
        this.frameRoot.setTag(null);
        this.viewPrompt = new ViewStubProxy((android.view.ViewStub) bindings[2]);
        // Links the proxy back to this binding, so the prompt's binding is tied to this binding
        // when the stub inflates.
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because there are no variables whose changes need
                // separate tracking.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
            // The layout declares no variables, so every ID is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stub's binding exists only after inflation, hence the null check. Clearing
        // mDirtyFlags is what ends this binding's pending state.
        if (this.viewPrompt.getBinding() != null) {
            executeBindingsOn(this.viewPrompt.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default binding component when the caller supplies none.
     */
    public static com.jalvazo.start.databinding.FragmentLocationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.jalvazo.start.databinding.FragmentLocationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which uses the parent for layout params and attaches
        // the root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<com.jalvazo.start.databinding.FragmentLocationListBinding>inflate(inflater, com.jalvazo.start.R.layout.fragment_location_list, root, attachToRoot, bindingComponent);
    }
    public static com.jalvazo.start.databinding.FragmentLocationListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root is detached. The result is then
     * checked and wrapped through bind.
     */
    public static com.jalvazo.start.databinding.FragmentLocationListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalvazo.start.R.layout.fragment_location_list, null, false), bindingComponent);
    }
    public static com.jalvazo.start.databinding.FragmentLocationListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.jalvazo.start.databinding.FragmentLocationListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Compares the root's tag with this layout's expected marker. A view from another layout,
        // or one with no tag, throws a RuntimeException that includes the tag it found.
        if (!"layout/fragment_location_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.jalvazo.start.databinding.FragmentLocationListBinding(bindingComponent, view);
    }
}
