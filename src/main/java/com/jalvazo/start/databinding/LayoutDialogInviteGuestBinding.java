/*
 * Binds the invite bottom sheet's layout and gives callers its two channel rows, llDialogInviteQq
 * and llDialogInviteWeixin, as fields. The constructor resolves both rows by id in one tree walk,
 * then flags a rebind; that rebind only resets the dirty flag, since no view is driven from data.
 * This class sets no listener and no visibility on either row.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

/**
 * Bottom sheet of invite channels. LiveInviteDialogPresenter wires the QQ and WeChat entries and
 * hides QQ when sharing to it is switched off. No variables.
 */
public class LayoutDialogInviteGuestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog_invite_qq, 1);
        sViewsWithIds.put(R.id.ll_dialog_invite_weixin, 2);
    }
    // views
    public final android.widget.LinearLayout llDialogInviteQq;
    public final android.widget.LinearLayout llDialogInviteWeixin;
    private final android.widget.LinearLayout mboundView0;

    public LayoutDialogInviteGuestBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 local fields means the base class watches no observables for this binding.
        super(bindingComponent, root, 0);
        // Slot 1 and slot 2 receive the two rows by the ids mapped in sViewsWithIds; a row missing
        // from the layout leaves a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llDialogInviteQq = (android.widget.LinearLayout) bindings[1];
        this.llDialogInviteWeixin = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root now that it has been matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value with 0x1, the one flag listed at
                // the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a scheduled pass has not yet run; executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the same lock keeps a concurrent invalidateAll from being
        // lost: its bit lands after the reset and asks for a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutDialogInviteGuestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDialogInviteGuestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent; with attachToRoot true the root is
        // added to it.
        return DataBindingUtil.<LayoutDialogInviteGuestBinding>inflate(inflater, R.layout.layout_dialog_invite_guest, root, attachToRoot, bindingComponent);
    }
    public static LayoutDialogInviteGuestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDialogInviteGuestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_dialog_invite_guest, null, false), bindingComponent);
    }
    public static LayoutDialogInviteGuestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDialogInviteGuestBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag string is the marker the layout's root carries; a mismatch, or a null tag after
        // an earlier bind, throws.
        if (!"layout/layout_dialog_invite_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDialogInviteGuestBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
