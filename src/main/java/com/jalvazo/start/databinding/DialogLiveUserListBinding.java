/*
 * Binds the dialog_live_user_list layout, with its tabs, RecyclerView list, buttons and a
 * ViewStub, to typed fields without any data variables. The constructor maps ten slots from the
 * view tree and wraps the stub in a ViewStubProxy, so that a binding for the stub's layout can be
 * reached once the stub is inflated. executeBindings clears this binding's dirty flags and then
 * runs pending bindings on that inner binding, if there is one, as part of the same pass.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class DialogLiveUserListBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9; with the root at slot 0, this accounts for the count of 10
     * passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_tabs, 1);
        sViewsWithIds.put(R.id.all_audiences, 2);
        sViewsWithIds.put(R.id.all_guards, 3);
        sViewsWithIds.put(R.id.all_admins, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.view_prompt, 7);
        sViewsWithIds.put(R.id.buy_guard, 8);
        sViewsWithIds.put(R.id.close, 9);
    }

    public final android.widget.TextView allAdmins;
    public final android.widget.TextView allAudiences;
    public final android.widget.TextView allGuards;
    public final android.widget.TextView buyGuard;
    public final android.widget.ImageView close;
    public final android.widget.LinearLayout layoutTabs;
    /**
     * Typed as a plain View, so any view class used for line1 in the layout will cast.
     */
    public final View line1;
    public final android.support.v7.widget.RecyclerView list;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds a proxy rather than the stub, because a ViewStub is replaced by its layout when
     * inflated; the inflated binding is read afterwards through getBinding.
     */
    public final android.databinding.ViewStubProxy viewPrompt;

    public DialogLiveUserListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.allAdmins = (android.widget.TextView) bindings[4];
        this.allAudiences = (android.widget.TextView) bindings[2];
        this.allGuards = (android.widget.TextView) bindings[3];
        this.buyGuard = (android.widget.TextView) bindings[8];
        this.close = (android.widget.ImageView) bindings[9];
        this.layoutTabs = (android.widget.LinearLayout) bindings[1];
        this.line1 = (android.view.View) bindings[5];
        this.list = (android.support.v7.widget.RecyclerView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 holds the ViewStub itself; all final fields, this proxy included, are assigned
        // before invalidateAll, so executeBindings can dereference viewPrompt.
        this.viewPrompt = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        // Registers this binding as the stub's container in the constructor, so the link exists
        // before any caller can inflate the stub through viewPrompt.
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough since nothing is bound directly; it still makes
                // hasPendingBindings true and triggers a pass that reaches the stub's binding.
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
        // No variables are declared, so every id returns false.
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
        synchronized(this) {
            // Only the outer flags are cleared here; the inner binding keeps its own state, which
            // executeBindingsOn acts on.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the stub only has a binding once it has been inflated
        if (viewPrompt.getBinding() != null) {
            // Runs the inflated stub layout's pending bindings inside this binding's pass.
            executeBindingsOn(viewPrompt.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static DialogLiveUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLiveUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogLiveUserListBinding>inflate(inflater, R.layout.dialog_live_user_list, root, attachToRoot, component);
    }
    public static DialogLiveUserListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLiveUserListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.dialog_live_user_list, null, false), component);
    }
    public static DialogLiveUserListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLiveUserListBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Any other tag, including none, raises a RuntimeException that names the tag found.
        if (!"layout/dialog_live_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLiveUserListBinding(component, view);
    }
}
