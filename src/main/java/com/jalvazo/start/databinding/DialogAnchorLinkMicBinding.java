/*
 * Maps the anchor link-mic dialog layout's root and three id-marked views into fields. It also
 * keeps one string variable, nobilityRole, which no view reads. Binding starts in the constructor,
 * which fills four slots and calls invalidateAll, and executeBindings then only clears
 * mDirtyFlags. setVariable is the generic entry that routes a numeric id to the typed setter.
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

public class DialogAnchorLinkMicBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes: the id table fills slots 1 to 3 and the root sits in slot 0, giving the 4
        // slots mapped in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvazo.start.R.id.tv_title, 1);
        sViewsWithIds.put(com.jalvazo.start.R.id.iv_no_user_hint, 2);
        sViewsWithIds.put(com.jalvazo.start.R.id.rcyv_user_info, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivNoUserHint;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcyvUserInfo;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private String mNobilityRole;

    public DialogAnchorLinkMicBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-field slots are reserved, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivNoUserHint = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcyvUserInfo = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole binding dirty; 0x1 appears in the flag map, but nothing in
                // this class sets it.
                mDirtyFlags = 0x2L;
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
        // Starts true and drops to false only in the default branch, so only id 79 is reported as
        // handled.
        boolean variableSet = true;
        switch(variableId) {
            case 79 :
                // A value that is not a String makes this cast throw ClassCastException.
                setNobilityRole((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setNobilityRole(@Nullable String NobilityRole) {
        // Only stores the value: no flag is set and no rebind is requested, and executeBindings
        // reads nothing from it, so the views are unaffected.
        this.mNobilityRole = NobilityRole;
    }
    @Nullable
    public String getNobilityRole() {
        return mNobilityRole;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ends the pending state that hasPendingBindings
        // reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogAnchorLinkMicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAnchorLinkMicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (DialogAnchorLinkMicBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_anchor_link_mic, root,
                attachToRoot, bindingComponent);
    }

    public static DialogAnchorLinkMicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAnchorLinkMicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.dialog_anchor_link_mic, null, false), bindingComponent);
    }

    public static DialogAnchorLinkMicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAnchorLinkMicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails the equals test and throws, so only a root carrying this
        // exact tag is mapped.
        if (!"layout/dialog_anchor_link_mic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAnchorLinkMicBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
