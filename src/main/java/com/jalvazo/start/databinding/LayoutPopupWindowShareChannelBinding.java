/*
 * Gives typed access to the share-channel bubble's text view, so callers set its text themselves.
 * bind checks the root's layout tag, and the constructor fills two slots from the inflated view.
 * invalidateAll then marks one rebind pass as owed. Because nothing is bound, that pass only
 * clears the dirty flag.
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
 * Bubble that ApplyLiveActivity shows above a share-channel icon. No variables.
 */
public class LayoutPopupWindowShareChannelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes the constructor reads from the mapped array; the
     * text view is read back from slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 2 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_popupwindow_share_channel_text, 1);
    }
    // views
    public final android.widget.TextView tvPopupwindowShareChannelText;
    private final android.widget.LinearLayout mboundView0;

    public LayoutPopupWindowShareChannelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 is the array length: the root in slot 0 plus the one view mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it; setRootTag then ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.tvPopupwindowShareChannelText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Overwrites the all-ones initial flags with the single full-rebind bit 0x1 and schedules
        // a pass.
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
            // Guarded by the same monitor as the writes in invalidateAll and executeBindings, so a
            // pending pass is always seen.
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
        // The base class was told of 0 observed fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked block; an invalidateAll racing with the pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutPopupWindowShareChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPopupWindowShareChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, honours attachToRoot and returns the
        // binding.
        return DataBindingUtil.<LayoutPopupWindowShareChannelBinding>inflate(inflater, R.layout.layout_popup_window_share_channel, root, attachToRoot, bindingComponent);
    }
    public static LayoutPopupWindowShareChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPopupWindowShareChannelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is detached and gets no layout params from a container.
        return bind(inflater.inflate(R.layout.layout_popup_window_share_channel, null, false), bindingComponent);
    }
    public static LayoutPopupWindowShareChannelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPopupWindowShareChannelBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, throws here before the constructor
        // runs.
        if (!"layout/layout_popup_window_share_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPopupWindowShareChannelBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
