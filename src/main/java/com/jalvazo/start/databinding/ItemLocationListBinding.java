/*
 * Holds typed references to the title and description text views of one location list row, with no
 * variables to bind. Both bind helpers check the root's layout tag before constructing, and the
 * constructor resolves every view by id in one pass and then marks the binding dirty. The single
 * flag word is shared under the binding's monitor: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings takes and clears it.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

/**
 * Binding for item_location_list: place title and description.
 */
public class ItemLocationListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array mapBindings returns: tv_title to 1 and tv_des to
        // 2, with slot 0 left for the root, which is why 3 is passed as the array size.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
    }

    private final LinearLayout mboundView0;
    public final TextView tvDes;
    public final TextView tvTitle;
    /**
     * Starts with every bit set, but the constructor replaces it with 0x1 through invalidateAll;
     * zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemLocationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag once mapping has read it, so calling bind again on this
        // same root fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvDes = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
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
    }

    public static ItemLocationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLocationListBinding>inflate(inflater, R.layout.item_location_list, root, attachToRoot, bindingComponent);
    }

    public static ItemLocationListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_location_list, null, false), bindingComponent);
    }

    public static ItemLocationListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag, or with another layout's tag, throws here instead of being cast into
        // this binding.
        if (!"layout/item_location_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocationListBinding(bindingComponent, view);
    }
}
