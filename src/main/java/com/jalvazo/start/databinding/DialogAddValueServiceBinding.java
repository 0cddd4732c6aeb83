/*
 * Holds typed references to the views of the add-value-service dialog layout, which has no
 * variables or expressions, so binding does nothing beyond mapping views. The constructor, reached
 * from inflate or bind, fills seven slots from the inflated tree. invalidateAll then sets the
 * single flag and requests a rebind, and executeBindings only clears that flag. hasPendingBindings
 * therefore reports true from construction until the first executeBindings run.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class DialogAddValueServiceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts: every non-root view is found through the id table, which fills
        // slots 1 to 6, while the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvazo.start.R.id.rl_content, 1);
        sViewsWithIds.put(com.jalvazo.start.R.id.tv_title, 2);
        sViewsWithIds.put(com.jalvazo.start.R.id.v_line_hor, 3);
        sViewsWithIds.put(com.jalvazo.start.R.id.rcyv_privilege, 4);
        sViewsWithIds.put(com.jalvazo.start.R.id.v_line_ver, 5);
        sViewsWithIds.put(com.jalvazo.start.R.id.iv_close, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcyvPrivilege;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vLineHor;
    @NonNull
    public final android.view.View vLineVer;

    public DialogAddValueServiceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed fields, so onFieldChange has nothing to route and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag below then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.rcyvPrivilege = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.vLineHor = (android.view.View) bindings[3];
        this.vLineVer = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it is set here and cleared by executeBindings, with no
                // view work in between.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock is the whole pass, since there are no
            // bound expressions; this is what makes hasPendingBindings turn false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogAddValueServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAddValueServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot through to DataBindingUtil, which inflates the layout
        // and returns the binding for it, cast to this type.
        return (DialogAddValueServiceBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_add_value_service, root,
                attachToRoot, bindingComponent);
    }

    public static DialogAddValueServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAddValueServiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.dialog_add_value_service, null, false), bindingComponent);
    }

    public static DialogAddValueServiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAddValueServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this exact string, null included, throws here rather than
        // being cast into the wrong slots.
        if (!"layout/dialog_add_value_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddValueServiceBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
