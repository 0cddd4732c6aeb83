/*
 * Binds the item_report_select row, exposing the separator view and the reason text as public
 * fields while keeping no data of its own. The constructor fills those fields from one mapBindings
 * pass and then requests a rebind. Since there are no variables, each later pass only resets the
 * dirty flag.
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
 * Binding for item_report_select: a separator line above one report reason.
 */
public class ItemReportSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        // line is slot 1 and text is slot 2; the three-slot array also holds the root at 0.
        sViewsWithIds.put(R.id.text, 2);
    }

    public final View line;
    private final LinearLayout mboundView0;
    public final TextView text;
    private long mDirtyFlags = -1L;

    public ItemReportSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Cast only to View, so the separator can be any view type in the layout.
        this.line = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (TextView) bindings[2];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings stays true until the scheduled pass
        // runs.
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
        // No bindable variables exist, so whatever id is passed, the call reports that it was not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so there is no field change to handle
        // here; false means no rebind.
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

    public static ItemReportSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReportSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil with the layout id; when attachToRoot is true, the view
        // is also added to root.
        return DataBindingUtil.<ItemReportSelectBinding>inflate(inflater, R.layout.item_report_select, root, attachToRoot, bindingComponent);
    }

    public static ItemReportSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReportSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_report_select, null, false), bindingComponent);
    }

    public static ItemReportSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReportSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; a view whose tag an earlier bind already cleared is
        // rejected as well.
        if (!"layout/item_report_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportSelectBinding(bindingComponent, view);
    }
}
