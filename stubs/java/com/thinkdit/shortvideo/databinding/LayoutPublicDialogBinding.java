package com.thinkdit.shortvideo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

/**
 * Stands in for the binding class that the maker's short-video library module
 * (com.thinkdit.shortvideo) generates for its layout_public_dialog; DataBinderMapper names it.
 * The layout lives in the app's res, so its ids are com.jalvazo.start.R ids. A plain dialog body:
 * title, content and two buttons. No variables.
 */
public class LayoutPublicDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_public_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_public_dialog_content, 2);
        sViewsWithIds.put(R.id.tv_public_dialog_cancel, 3);
        sViewsWithIds.put(R.id.tv_public_dialog_ok, 4);
    }
    // views
    public final android.widget.TextView tvPublicDialogCancel;
    public final android.widget.TextView tvPublicDialogContent;
    public final android.widget.TextView tvPublicDialogOk;
    public final android.widget.TextView tvPublicDialogTitle;
    private final android.widget.LinearLayout mboundView0;

    public LayoutPublicDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPublicDialogCancel = (android.widget.TextView) bindings[3];
        this.tvPublicDialogContent = (android.widget.TextView) bindings[2];
        this.tvPublicDialogOk = (android.widget.TextView) bindings[4];
        this.tvPublicDialogTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutPublicDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPublicDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutPublicDialogBinding>inflate(inflater, R.layout.layout_public_dialog, root, attachToRoot, bindingComponent);
    }
    public static LayoutPublicDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPublicDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_public_dialog, null, false), bindingComponent);
    }
    public static LayoutPublicDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPublicDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_public_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPublicDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
