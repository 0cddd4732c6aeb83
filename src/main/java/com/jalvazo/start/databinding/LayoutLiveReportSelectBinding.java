/*
 * Wraps the layout_live_report_select layout, whose LinearLayout root holds an item container and
 * a cancel TextView, and keeps one boolean variable, isManager. The static inflate and bind
 * methods check the root's layout tag and then call the constructor. The constructor maps views
 * into slots by id and schedules a first rebind. Pending work is tracked in mDirtyFlags under the
 * binding's own lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.jalvazo.start.databinding;

import android.view.View;

import com.jalvazo.start.R;

public class LayoutLiveReportSelectBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view that has an id gets a fixed slot in the array returned by mapBindings. Slot 0 is
     * the root, so the array needs 3 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_items, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
    }
    // views
    public final android.widget.LinearLayout layoutItems;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvCancel;
    // variables
    private boolean mIsManager;
    // dirty flag
    private long mDirtyFlags = -1L;
    public LayoutLiveReportSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutItems = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so a later direct call to bind on this same
        // view fails the tag check.
        this.rootLayout.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it in, which leaves only bit 0x2 set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so a new binding reports pending work even before
            // invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 49 is the generated id of the isManager variable
            if (49 == variableId) {
                // The variable must be a non-null Boolean, because the cast and the unboxing into
                // a boolean parameter throw on anything else.
                setIsManager((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only stores the flag for getIsManager. It neither marks mDirtyFlags nor calls requestRebind.
     */
    public void setIsManager(boolean IsManager) {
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
            // Reading and resetting under one lock means a flag set concurrently by invalidateAll
            // falls into either this pass or the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static LayoutLiveReportSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveReportSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLiveReportSelectBinding>inflate(inflater, R.layout.layout_live_report_select, root, attachToRoot, bindingComponent);
    }
    public static LayoutLiveReportSelectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveReportSelectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_live_report_select, null, false), bindingComponent);
    }
    public static LayoutLiveReportSelectBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveReportSelectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for this layout. Any other view throws, and the message shows
        // the tag it actually carries.
        if (!"layout/layout_live_report_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveReportSelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isManager
        flag 1 (0x2L): null
    flag mapping end*/
}
