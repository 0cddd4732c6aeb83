/*
 * Binds the activity_aboutus layout: it maps the root, the included title toolbar and the version
 * text view to fixed slots, then puts a string resource into the toolbar's title. The inflate and
 * bind overloads all lead to the constructor. The constructor maps the views and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then
 * consumes that bit, sets the title and runs the toolbar's own bindings. mDirtyFlags is read and
 * written only under synchronized(this).
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityAboutusBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 is the title_toolbar include placed in the
        // root, and 2 is the version view registered just below.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_toolbar"},
            new int[] {1},
            new int[] {com.jalvazo.start.R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvazo.start.R.id.tv_about_us_version, 2);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final com.jalvazo.start.databinding.TitleToolbarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.widget.TextView tvAboutUsVersion;

    public ActivityAboutusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that bind checks. setRootTag then
        // attaches this binding to the root view.
        this.mboundView01.setTag(null);
        this.tvAboutUsVersion = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the included toolbar still has unexecuted bindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // mid-execution sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                this.mboundView0.setTitle(getRoot().getResources().getString(com.jalvazo.start.R.string.activity_aboutus));
        }
        // Runs after setTitle so the toolbar shows the new title in the same pass.
        executeBindingsOn(mboundView0);
    }

    public static ActivityAboutusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAboutusBinding)DataBindingUtil.inflate(inflater, com.jalvazo.start.R.layout.activity_aboutus, root, attachToRoot, bindingComponent);
    }
    public static ActivityAboutusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutusBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.activity_aboutus, null, false), bindingComponent);
    }
    public static ActivityAboutusBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutusBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag of this layout's root; otherwise a RuntimeException reports
        // the tag it actually has.
        if (!"layout/activity_aboutus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutusBinding(bindingComponent, view);
    }
}
