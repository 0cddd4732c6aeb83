/*
 * Wraps an inflated dialog_omitted layout and exposes its list view as lvOmittedContents. The
 * layout binds no variables, so a rebind only clears the dirty flag. Every inflate and bind path
 * ends in the constructor. There, mapBindings collects the root and the list into a two-slot
 * array, the root's layout tag is cleared and the binding is stored on the root. invalidateAll
 * then marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
 * executeBindings has run once.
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
import android.widget.ListView;

import com.jalvazo.start.R;

/**
 * Binding for dialog_omitted, the IM overflow menu: one list of entries.
 */
public class DialogOmittedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the list's view id to slot 1 of the array that mapBindings returns; the root takes slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_omitted_contents, 1);
    }

    public final ListView lvOmittedContents;
    private final LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces it with 0x1;
     * executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogOmittedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lvOmittedContents = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so calling bind again on this same view fails the tag
        // check below and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the same lock that hasPendingBindings uses is all a rebind
            // does here, and it is what makes that method return false.
            mDirtyFlags = 0;
        }
    }

    public static DialogOmittedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOmittedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogOmittedBinding>inflate(inflater, R.layout.dialog_omitted, root, attachToRoot, bindingComponent);
    }

    public static DialogOmittedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOmittedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check also runs on a freshly
        // inflated root.
        return bind(inflater.inflate(R.layout.dialog_omitted, null, false), bindingComponent);
    }

    public static DialogOmittedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOmittedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the dialog_omitted root tag; calling equals on the
        // literal means a null tag also lands here instead of causing a NullPointerException.
        if (!"layout/dialog_omitted_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOmittedBinding(bindingComponent, view);
    }
}
