/*
 * Binds the item_live_park_car layout by holding direct references to its six id-tagged views
 * inside a root RelativeLayout. The static id table gives each view a slot from 1 to 6,
 * mapBindings fills a seven-element array, and the constructor casts each slot into the matching
 * public field. There are no variables or observed fields, so the dirty flag only records whether
 * invalidateAll asked for a rebind and executeBindings just clears it; any content in these views
 * is set by callers through the public fields.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ItemLiveParkCarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout csContent;
    public final ImageView ivAvatar;
    public final ImageView ivCar;
    public final ImageView ivEmptyCar;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TextView tvNickname;
    public final TextView tvPlateNumber;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers here must match the indices cast in the constructor; slot 0 is the root and
        // is not listed.
        sparseIntArray.put(R.id.iv_car, 1);
        sViewsWithIds.put(R.id.iv_empty_car, 2);
        sViewsWithIds.put(R.id.cs_content, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_plate_number, 6);
    }

    public ItemLiveParkCarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local listener slots are reserved, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, ItemLiveParkCarBinding.sIncludes, ItemLiveParkCarBinding.sViewsWithIds);
        this.csContent = (RelativeLayout) bindings[3];
        this.ivAvatar = (ImageView) bindings[4];
        this.ivCar = (ImageView) bindings[1];
        this.ivEmptyCar = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag((Object) null);
        this.tvNickname = (TextView) bindings[5];
        this.tvPlateNumber = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings report false after a pass; there
            // are no expressions to evaluate.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemLiveParkCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveParkCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLiveParkCarBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_park_car, root, attachToRoot, bindingComponent);
    }

    public static ItemLiveParkCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveParkCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_live_park_car, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemLiveParkCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveParkCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, is refused with a RuntimeException that shows
        // the tag.
        if ("layout/item_live_park_car_0".equals(view.getTag())) {
            return new ItemLiveParkCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
