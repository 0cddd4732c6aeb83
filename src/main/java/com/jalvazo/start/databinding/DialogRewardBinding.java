/*
 * Holds the views of a dialog_reward layout (ivClose, rcyvRewardItems and tvRewardButton) so
 * callers can set listeners and adapters on them directly. No data variables are declared, so
 * rebinding only clears the dirty flag. Some inflate overloads let DataBindingUtil inflate into an
 * optional parent; the others inflate the layout detached and pass the root to bind, which checks
 * the root tag before constructing. The constructor maps four slots, clears the root's tag, stores
 * itself on the root and schedules one rebind.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.start.R;

/**
 * Binding for dialog_reward: close button, the reward grid and the reward button.
 */
public class DialogRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 1 holds the close image, slot 2 the recycler and slot 3 the button text; mapBindings
     * places each view at the slot keyed by its id and puts the root at 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rcyv_reward_items, 2);
        sViewsWithIds.put(R.id.tv_reward_button, 3);
    }

    public final ImageView ivClose;
    private final FrameLayout mboundView0;
    public final RecyclerView rcyvRewardItems;
    public final TextView tvRewardButton;
    private long mDirtyFlags = -1L;

    public DialogRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count must be at least the highest mapped slot plus one; here that is 3 + 1 =
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once mapping is done the root's layout tag is no longer needed; setRootTag then stores
        // this binding on the root instead.
        this.mboundView0.setTag(null);
        this.rcyvRewardItems = (RecyclerView) bindings[2];
        this.tvRewardButton = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings instead of running it now, so hasPendingBindings
        // returns true in between.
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
        // This layout has no variables, so every id is refused, and false tells the caller that
        // nothing was set.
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

    public static DialogRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // root supplies the parent for layout parameters and, when attachToRoot is true, receives
        // the new view as a child.
        return DataBindingUtil.<DialogRewardBinding>inflate(inflater, R.layout.dialog_reward, root, attachToRoot, bindingComponent);
    }

    public static DialogRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRewardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_reward, null, false), bindingComponent);
    }

    public static DialogRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout, or one already bound by this class,
        // whose root tag the constructor cleared.
        if (!"layout/dialog_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRewardBinding(bindingComponent, view);
    }
}
