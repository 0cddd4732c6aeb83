/*
 * Binds the item_login_task_grid layout: a root RelativeLayout whose five id-tagged child views,
 * two ImageViews and three TextViews, are captured as public fields. mapBindings fills six slots
 * from the static id table and the constructor casts each slot into its field. Nothing is
 * data-bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty bit, and the views get their content from callers through the fields.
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

public class ItemLoginTaskGridBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHasGetReward;
    public final ImageView ivIcon;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TextView tvDayNum;
    public final TextView tvRewardNum;
    public final TextView tvRewardType;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 5 must match the indices cast in the constructor; slot 0 is the root.
        sparseIntArray.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_day_num, 2);
        sViewsWithIds.put(R.id.tv_reward_num, 3);
        sViewsWithIds.put(R.id.tv_reward_type, 4);
        sViewsWithIds.put(R.id.iv_has_get_reward, 5);
    }

    public ItemLoginTaskGridBinding(DataBindingComponent bindingComponent, View root) {
        // No local listener slots are reserved, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, ItemLoginTaskGridBinding.sIncludes, ItemLoginTaskGridBinding.sViewsWithIds);
        this.ivHasGetReward = (ImageView) bindings[5];
        this.ivIcon = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag((Object) null);
        this.tvDayNum = (TextView) bindings[2];
        this.tvRewardNum = (TextView) bindings[3];
        this.tvRewardType = (TextView) bindings[4];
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

    /**
     * No variables are declared for this layout, so every id is refused.
     */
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

    public static ItemLoginTaskGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLoginTaskGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The new view is added to root only when attachToRoot is true.
        return (ItemLoginTaskGridBinding) DataBindingUtil.inflate(inflater, R.layout.item_login_task_grid, root, attachToRoot, bindingComponent);
    }

    public static ItemLoginTaskGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLoginTaskGridBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_login_task_grid, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemLoginTaskGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLoginTaskGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, is refused with a RuntimeException that shows
        // the tag.
        if ("layout/item_login_task_grid_0".equals(view.getTag())) {
            return new ItemLoginTaskGridBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
