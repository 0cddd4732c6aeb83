/*
 * Wraps the layout_livepay2_dialog layout, which contains a close control, two item rows (each
 * with name, description, pay and sheng TextViews) and a separate item3 name TextView. Every view
 * is exposed as a public final field for the calling code to fill in. No data variables are
 * declared, so setVariable rejects all ids and executeBindings only resets the dirty flags. The
 * constructor maps the views, tags the root for the binding and calls invalidateAll, which
 * schedules a single rebind. inflate and bind both end in the same layout-tag check before the
 * constructor runs.
 */
package com.jalvazo.start.databinding;

import android.view.View;

import com.jalvazo.start.R;

public class LayoutLivepay2DialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are mapped to slots 1 to 12 in the order the views appear. item3_name takes slot 2,
     * ahead of the item1 row.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.item3_name, 2);
        sViewsWithIds.put(R.id.item1, 3);
        sViewsWithIds.put(R.id.item1_name, 4);
        sViewsWithIds.put(R.id.item1_des, 5);
        sViewsWithIds.put(R.id.item1_pay, 6);
        sViewsWithIds.put(R.id.item1_sheng, 7);
        sViewsWithIds.put(R.id.item2, 8);
        sViewsWithIds.put(R.id.item2_name, 9);
        sViewsWithIds.put(R.id.item2_des, 10);
        sViewsWithIds.put(R.id.item2_pay, 11);
        sViewsWithIds.put(R.id.item2_sheng, 12);
    }
    // views
    public final android.view.View btnClose;
    public final android.widget.LinearLayout item1;
    public final android.widget.TextView item1Des;
    public final android.widget.TextView item1Name;
    public final android.widget.TextView item1Pay;
    public final android.widget.TextView item1Sheng;
    public final android.widget.LinearLayout item2;
    public final android.widget.TextView item2Des;
    public final android.widget.TextView item2Name;
    public final android.widget.TextView item2Pay;
    public final android.widget.TextView item2Sheng;
    public final android.widget.TextView item3Name;
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    public LayoutLivepay2DialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots cover the root plus the twelve id-mapped views. Each cast below depends on the
        // layout's view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The close control is typed as a plain View, so callers can set listeners on it but
        // cannot call widget-specific methods without a cast.
        this.btnClose = (android.view.View) bindings[1];
        this.item1 = (android.widget.LinearLayout) bindings[3];
        this.item1Des = (android.widget.TextView) bindings[5];
        this.item1Name = (android.widget.TextView) bindings[4];
        this.item1Pay = (android.widget.TextView) bindings[6];
        this.item1Sheng = (android.widget.TextView) bindings[7];
        this.item2 = (android.widget.LinearLayout) bindings[8];
        this.item2Des = (android.widget.TextView) bindings[10];
        this.item2Name = (android.widget.TextView) bindings[9];
        this.item2Pay = (android.widget.TextView) bindings[11];
        this.item2Sheng = (android.widget.TextView) bindings[12];
        this.item3Name = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so calling bind again directly on this view
        // fails its tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag. It stays set until executeBindings runs, so
                // hasPendingBindings reports true in the meantime.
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
            // There are no variables, so any variable id returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so change notifications are always declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock with invalidateAll, so a concurrent invalidation
            // either lands in this pass or sets the flag again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static LayoutLivepay2DialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLivepay2DialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and can attach it to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<LayoutLivepay2DialogBinding>inflate(inflater, R.layout.layout_livepay2_dialog, root, attachToRoot, bindingComponent);
    }
    public static LayoutLivepay2DialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLivepay2DialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view, then validates the tag through
        // bind.
        return bind(inflater.inflate(R.layout.layout_livepay2_dialog, null, false), bindingComponent);
    }
    public static LayoutLivepay2DialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLivepay2DialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with a null tag, throws RuntimeException, and
        // the message includes the tag found.
        if (!"layout/layout_livepay2_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLivepay2DialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
