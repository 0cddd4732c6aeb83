/*
 * Wraps the layout_user_edit_image_dialog layout so callers get typed fields for its eight
 * id-bearing child views plus one boolean variable, isManager. Every static inflate and bind
 * overload ends in the constructor. The constructor maps views by the id table, clears the root's
 * tag and schedules a rebind through invalidateAll. setIsManager only stores its value.
 * executeBindings takes and clears the pending mask under the object lock.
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

public class LayoutUserEditImageDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array, with slot 0 kept for the root.
     * For example, R.id.delete goes to slot 5, which the constructor casts to TextView, so each
     * cast must match the widget type at that id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.set_avatar, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.replace_image, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.modify_avatar, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
    }
    // views
    public final android.widget.TextView delete;
    public final android.view.View line1;
    public final android.view.View line2;
    public final android.view.View line3;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView modifyAvatar;
    public final android.widget.TextView replaceImage;
    public final android.widget.TextView setAvatar;
    public final android.widget.TextView tvCancel;
    // variables
    private boolean mIsManager;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutUserEditImageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 9 is the root in slot 0 plus the eight ids in sViewsWithIds, in slots 1
        // to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.delete = (android.widget.TextView) bindings[5];
        this.line1 = (android.view.View) bindings[2];
        this.line2 = (android.view.View) bindings[4];
        this.line3 = (android.view.View) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() checked, before setRootTag links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.modifyAvatar = (android.widget.TextView) bindings[7];
        this.replaceImage = (android.widget.TextView) bindings[3];
        this.setAvatar = (android.widget.TextView) bindings[1];
        this.tvCancel = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits rather than OR-ing into them, then requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 49 is accepted, and any other id returns false. A non-Boolean value
            // throws ClassCastException, and a null Boolean throws NullPointerException when
            // unboxed.
            case 49 :
                setIsManager((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setIsManager(boolean IsManager) {
        // Stores the flag only: no dirty bit is set and no rebind is requested.
        this.mIsManager = IsManager;
    }
    public boolean getIsManager() {
        return mIsManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask inside the lock means a setter racing with this pass
            // leaves its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LayoutUserEditImageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserEditImageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and return the binding it creates for this
        // layout id.
        return (LayoutUserEditImageDialogBinding)DataBindingUtil.<LayoutUserEditImageDialogBinding>inflate(inflater, com.jalvazo.start.R.layout.layout_user_edit_image_dialog, root, attachToRoot, bindingComponent);
    }
    public static LayoutUserEditImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserEditImageDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind's tag
        // check.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.layout_user_edit_image_dialog, null, false), bindingComponent);
    }
    public static LayoutUserEditImageDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserEditImageDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or a root whose
        // tag an earlier binding already cleared, is rejected with a RuntimeException.
        if (!"layout/layout_user_edit_image_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutUserEditImageDialogBinding(bindingComponent, view);
    }
}
