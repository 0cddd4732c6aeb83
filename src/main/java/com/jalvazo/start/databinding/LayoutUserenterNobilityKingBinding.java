/*
 * Binds the layout_userenter_nobility_king view tree to typed fields: a root LinearLayout, the
 * mount ImageView and the nickname TextView, with no expressions to evaluate. The static inflate
 * and bind methods produce or check the tagged root and pass it to the constructor, which maps the
 * views into array slots. One dirty-flag word, guarded by this object's lock, links the rest:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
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
 * Entrance banner for a KING-role user in SpecialUserEnterAnimationView: mount picture and
 * nickname. No variables.
 */
public class LayoutUserenterNobilityKingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mount, 1);
        sViewsWithIds.put(R.id.nickname, 2);
    }
    // views
    public final android.widget.ImageView mount;
    public final android.widget.TextView nickname;
    private final android.widget.LinearLayout mboundView0;

    public LayoutUserenterNobilityKingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 3 slots from the tree; the count must exceed the highest index put in
        // sViewsWithIds, here 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so passing this same root to bind again throws.
        this.mboundView0.setTag(null);
        this.mount = (android.widget.ImageView) bindings[1];
        this.nickname = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer at this point; this narrows it to 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told of 0 observed fields, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a bit set after this point leads
            // to a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutUserenterNobilityKingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserenterNobilityKingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutUserenterNobilityKingBinding>inflate(inflater, R.layout.layout_userenter_nobility_king, root, attachToRoot, bindingComponent);
    }
    public static LayoutUserenterNobilityKingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserenterNobilityKingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout_ attributes are not applied; the caller
        // attaches the returned root itself.
        return bind(inflater.inflate(R.layout.layout_userenter_nobility_king, null, false), bindingComponent);
    }
    public static LayoutUserenterNobilityKingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserenterNobilityKingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name passes; any other throws, and a missing tag
        // prints as null in the message.
        if (!"layout/layout_userenter_nobility_king_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutUserenterNobilityKingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
