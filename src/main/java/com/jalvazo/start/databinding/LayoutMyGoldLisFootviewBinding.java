/*
 * Binds the contact footer layout to fields so callers reach its phone and WeChat rows directly. A
 * static inflate or bind call checks the root's layout tag. The constructor then maps the views
 * into slots, keeps the two rows and the root, and marks the binding dirty. With no variables, the
 * dirty flag only records that one rebind pass is owed, and executeBindings clears it without
 * touching any view.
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
 * Contact footer under the recharge lists: phone and WeChat service rows. MyXTGoldActivity inflates
 * it on its own and ActivityMyIncomeBinding includes it. No variables.
 */
public class LayoutMyGoldLisFootviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the constructor reads slots
     * 1 and 2 back by the same numbers, so both places must change together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_tel_contact, 1);
        sViewsWithIds.put(R.id.rl_wx_contact, 2);
    }
    // views
    public final android.widget.RelativeLayout rlTelContact;
    public final android.widget.RelativeLayout rlWxContact;
    private final android.widget.LinearLayout mboundView0;

    public LayoutMyGoldLisFootviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has read it; setRootTag below
        // then links the root view to this binding instance.
        this.mboundView0.setTag(null);
        this.rlTelContact = (android.widget.RelativeLayout) bindings[1];
        this.rlWxContact = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrows them to the single
        // full-rebind bit 0x1, then schedules a pass.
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
            // Reads under the same lock that invalidateAll and executeBindings write under; true
            // from construction until the first pass runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so an invalidateAll during the pass sets
            // the bit again for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutMyGoldLisFootviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMyGoldLisFootviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands inflation and binding to DataBindingUtil with the given parent and attachToRoot
        // flag.
        return DataBindingUtil.<LayoutMyGoldLisFootviewBinding>inflate(inflater, R.layout.layout_my_gold_lis_footview, root, attachToRoot, bindingComponent);
    }
    public static LayoutMyGoldLisFootviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMyGoldLisFootviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params and the view is attached
        // nowhere until the caller adds it.
        return bind(inflater.inflate(R.layout.layout_my_gold_lis_footview, null, false), bindingComponent);
    }
    public static LayoutMyGoldLisFootviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMyGoldLisFootviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout string is accepted; a missing tag or another
        // layout's tag throws before any mapping, with the actual tag in the message.
        if (!"layout/layout_my_gold_lis_footview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyGoldLisFootviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
