/*
 * Exposes the report input layout's edit field, count label and commit button as public fields for
 * the caller to wire up. Creation runs through inflate or bind, which checks the root tag. The
 * constructor then pulls the three views and the root out of four slots. No data flows through
 * binding expressions, so the dirty flag only tracks that a rebind pass is owed and
 * executeBindings resets it.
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
 * Report text input of ReportInputWindow: the text, its counter and the commit button. No
 * variables.
 */
public class LayoutReportInputWindowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots: input 1, left_count 2, commit 3. The constructor reads by these numbers, not in field
     * order, so reordering the fields is harmless but renumbering here is not.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.left_count, 2);
        sViewsWithIds.put(R.id.commit, 3);
    }
    // views
    public final android.widget.TextView commit;
    public final android.widget.EditText input;
    public final android.widget.TextView leftCount;
    private final android.widget.LinearLayout mboundView0;

    public LayoutReportInputWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the array length and must exceed the highest slot read below, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commit = (android.widget.TextView) bindings[3];
        this.input = (android.widget.EditText) bindings[1];
        this.leftCount = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag must follow mapBindings, which reads it; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with bit 0x1 and schedules the one pass that clears
        // it.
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
            // The read shares the lock with every write to mDirtyFlags; the result stays true
            // until executeBindings runs.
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
        // No observed fields were registered (0 passed to super), so nothing is ever reported as
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a concurrent invalidateAll is kept
            // for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutReportInputWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutReportInputWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil with the caller's parent and attach
        // choice.
        return DataBindingUtil.<LayoutReportInputWindowBinding>inflate(inflater, R.layout.layout_report_input_window, root, attachToRoot, bindingComponent);
    }
    public static LayoutReportInputWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutReportInputWindowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the view stays detached and no container supplies layout
        // params.
        return bind(inflater.inflate(R.layout.layout_report_input_window, null, false), bindingComponent);
    }
    public static LayoutReportInputWindowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutReportInputWindowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including none, throws a RuntimeException naming
        // the tag actually found.
        if (!"layout/layout_report_input_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutReportInputWindowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
