/*
 * Binds the activity_search_user layout: a RelativeLayout root and five views found by id, one of
 * which is a ViewStub wrapped in a ViewStubProxy. There are no includes, no variables and no
 * observed fields, so mDirtyFlags only records that a rebind was requested. The only work in
 * executeBindings is to run the stub's binding once the stub has been inflated and a binding
 * exists for it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivitySearchUserBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled by the static block below with slots 1 through 5; slot 0 is the root, giving the six
     * slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final TextView btnCancel;
    public final EditText etSearchtext;
    public final LinearLayout llSearchUserTitle;
    public final ListView lvUserList;
    private final RelativeLayout rootLayout;
    public final ViewStubProxy viewPrompt;

    static {
        sViewsWithIds.put(R.id.ll_search_user_title, 1);
        sViewsWithIds.put(R.id.et_searchtext, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.lv_user_list, 4);
        sViewsWithIds.put(R.id.view_prompt, 5);
    }

    public ActivitySearchUserBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch and always returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[3];
        this.etSearchtext = (EditText) bindings[2];
        this.llSearchUserTitle = (LinearLayout) bindings[1];
        this.lvUserList = (ListView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The stub's slot is wrapped in a proxy so that the layout it later inflates can be
        // reached through viewPrompt. setContainingBinding ties the proxy to this binding.
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[5]);
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full rebind; every invalidateAll sets it again and
            // requests a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Only this binding's own flags are consulted; pending work inside the stub's binding is
        // not reported here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are cleared under the lock so that a new invalidateAll during the pass
            // marks a fresh rebind.
            this.mDirtyFlags = 0;
        }
        // getBinding returns null until the stub has been inflated with a binding, and the check
        // keeps null away from executeBindingsOn.
        if (this.viewPrompt.getBinding() != null) {
            executeBindingsOn(this.viewPrompt.getBinding());
        }
    }

    public static ActivitySearchUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchUserBinding) DataBindingUtil.<ActivitySearchUserBinding>inflate(inflater, R.layout.activity_search_user, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on the tag check in bind to confirm the root.
        return bind(inflater.inflate(R.layout.activity_search_user, null, false), bindingComponent);
    }

    public static ActivitySearchUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag found.
        if ("layout/activity_search_user_0".equals(view.getTag())) {
            return new ActivitySearchUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
