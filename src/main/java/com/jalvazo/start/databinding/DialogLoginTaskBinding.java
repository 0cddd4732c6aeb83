/*
 * Binds the dialog_login_task layout to typed fields: a grid, a last-item group of icon and text
 * views, a button, a close icon and two animation views, one of them the custom CoinAnimationView.
 * No variables are declared, so mapping twelve slots in the constructor is the only real work, and
 * callers read the public fields and set the views directly. The dirty-flag methods keep the usual
 * mark, schedule and clear cycle, and the inflate and bind factories create instances after
 * checking the root's tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.CoinAnimationView;

public class DialogLoginTaskBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11; with the root at slot 0, this fixes the array length at 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 1);
        sViewsWithIds.put(R.id.rl_last_item, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_day_num, 4);
        sViewsWithIds.put(R.id.tv_reward_num, 5);
        sViewsWithIds.put(R.id.tv_reward_type, 6);
        sViewsWithIds.put(R.id.iv_has_get_reward, 7);
        sViewsWithIds.put(R.id.tv_button, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_animate, 10);
        sViewsWithIds.put(R.id.coin_animate, 11);
    }

    /**
     * Cast from slot 11, so construction fails with ClassCastException if the layout's
     * coin_animate view is not a CoinAnimationView.
     */
    public final CoinAnimationView coinAnimate;
    public final android.widget.GridView gridView;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivHasGetReward;
    public final android.widget.ImageView ivIcon;
    /**
     * Kept private, and used here only to clear its tag; callers reach the root through getRoot.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlLastItem;
    public final android.widget.TextView tvAnimate;
    public final android.widget.TextView tvButton;
    public final android.widget.TextView tvDayNum;
    public final android.widget.TextView tvRewardNum;
    public final android.widget.TextView tvRewardType;

    public DialogLoginTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.coinAnimate = (CoinAnimationView) bindings[11];
        this.gridView = (android.widget.GridView) bindings[1];
        this.ivClose = (android.widget.ImageView) bindings[9];
        this.ivHasGetReward = (android.widget.ImageView) bindings[7];
        this.ivIcon = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches the binding to the root.
        this.mboundView0.setTag(null);
        this.rlLastItem = (android.widget.RelativeLayout) bindings[2];
        this.tvAnimate = (android.widget.TextView) bindings[10];
        this.tvButton = (android.widget.TextView) bindings[8];
        this.tvDayNum = (android.widget.TextView) bindings[4];
        this.tvRewardNum = (android.widget.TextView) bindings[5];
        this.tvRewardType = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks the binding and schedules a first pass, which, with nothing bound, only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses.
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
        // Every variable id is rejected.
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
        // The lock is shared with invalidateAll and hasPendingBindings, so a concurrent invalidate
        // is either cleared here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static DialogLoginTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates dialog_login_task and returns the binding for that layout,
        // typed as this class.
        return android.databinding.DataBindingUtil.<DialogLoginTaskBinding>inflate(inflater, R.layout.dialog_login_task, root, attachToRoot, component);
    }
    public static DialogLoginTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginTaskBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // A null parent and false keep the view unattached, so the caller must add the root to a
        // window or parent itself.
        return bind(inflater.inflate(R.layout.dialog_login_task, null, false), component);
    }
    public static DialogLoginTaskBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginTaskBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Calling equals on the constant keeps a null tag from causing a NullPointerException; the
        // test fails instead and the RuntimeException is thrown.
        if (!"layout/dialog_login_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginTaskBinding(component, view);
    }
}
