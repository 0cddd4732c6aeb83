/*
 * Holds typed references to the template_item_sectionscroll layout: a LinearLayout root and the
 * RecyclerView column_list. The inflate overloads lead to the constructor either through
 * DataBindingUtil or through bind, which refuses a view without this layout's root tag. The
 * constructor maps the tree into two slots, clears the root tag, attaches the binding to the root
 * and marks it dirty. Only the dirty flag changes afterwards; it is read and reset under the
 * instance lock, and executeBindings just clears it.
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
 * Home section template: one horizontal list of columns. No variables.
 */
public class TemplateItemSectionscrollBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 2 slots in all.
        sViewsWithIds = new SparseIntArray();
        // column_list is mapped to slot 1 and cast to RecyclerView in the constructor, so the
        // layout must keep that view class under that id.
        sViewsWithIds.put(R.id.column_list, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView columnList;
    private final android.widget.LinearLayout mboundView0;

    public TemplateItemSectionscrollBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, so no observable ever reaches
        // onFieldChange.
        super(bindingComponent, root, 0);
        // Fills an array of 2: the root at index 0 and column_list at the index sViewsWithIds
        // gives it.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.columnList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so this root can't be bound again; setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and queues a pass, so the binding reports pending work until the first
        // frame runs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; setting it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a queued pass has not run; there are no included bindings to
            // check too.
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
            // Copying and zeroing under one lock keeps an invalidateAll from another thread from
            // slipping between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static TemplateItemSectionscrollBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSectionscrollBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Giving a parent lets the root's layout params be resolved against it; attachToRoot
        // decides whether the view is added to it.
        return DataBindingUtil.<TemplateItemSectionscrollBinding>inflate(inflater, R.layout.template_item_sectionscroll, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemSectionscrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSectionscrollBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, and routes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.template_item_sectionscroll, null, false), bindingComponent);
    }
    public static TemplateItemSectionscrollBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSectionscrollBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout's root; a foreign view or an already bound root, whose tag
        // was cleared, throws a RuntimeException.
        if (!"layout/template_item_sectionscroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemSectionscrollBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
