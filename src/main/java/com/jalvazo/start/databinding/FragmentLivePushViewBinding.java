/*
 * Gives typed access to the views of the fragment_live_push_view layout, which declares no data
 * variables. The constructor resolves six slots from mapBindings into fields, and callers work
 * with the button fields directly. mDirtyFlags only records whether a pass is pending, and
 * executeBindings clears it without writing to any view. Instances are made through inflate or
 * bind, which requires the root view's layout tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalvazo.start.R;

public class FragmentLivePushViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root, and the five ids take slots 1 to 5, so mapBindings is asked for 6 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_live_view_bottom_btn, 1);
        sViewsWithIds.put(R.id.ibtn_live_push_view_gift, 2);
        sViewsWithIds.put(R.id.ibtn_live_push_view_share, 3);
        sViewsWithIds.put(R.id.none, 4);
        sViewsWithIds.put(R.id.ibtn_live_push_view_more, 5);
    }
    // views
    public final android.widget.ImageButton ibtnLivePushViewGift;
    public final android.widget.ImageButton ibtnLivePushViewMore;
    public final android.widget.ImageButton ibtnLivePushViewShare;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageButton none;
    public final android.widget.RelativeLayout rlLiveViewBottomBtn;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLivePushViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ibtnLivePushViewGift = (android.widget.ImageButton) bindings[2];
        this.ibtnLivePushViewMore = (android.widget.ImageButton) bindings[5];
        this.ibtnLivePushViewShare = (android.widget.ImageButton) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.none = (android.widget.ImageButton) bindings[4];
        this.rlLiveViewBottomBtn = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no values to refresh, so the 0x1 bit only keeps hasPendingBindings
                // true until the next executeBindings.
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
        // No variables exist in this layout, so every id is rejected with false.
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
        // Clearing the flags under the lock turns hasPendingBindings false; there are no views to
        // update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentLivePushViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePushViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentLivePushViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_live_push_view, root, attachToRoot, bindingComponent);
    }
    public static FragmentLivePushViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePushViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_live_push_view, null, false), bindingComponent);
    }
    public static FragmentLivePushViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePushViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag, and a RuntimeException reports the
        // tag it found.
        if (!"layout/fragment_live_push_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLivePushViewBinding(bindingComponent, view);
    }
}
