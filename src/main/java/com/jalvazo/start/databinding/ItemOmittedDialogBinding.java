/*
 * Wraps the icon and text views of one item_omitted_dialog row so they can be reached by field
 * instead of by findViewById. Construction maps the views by id once and then calls invalidateAll,
 * so a new binding reports pending work until its first executeBindings pass clears the flag.
 * Every read or write of the dirty flag happens inside a block synchronized on the binding itself.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

/**
 * Binding for item_omitted_dialog: icon and text of one IM overflow-menu entry. Its user fills
 * it through a SimpleAdapter by the ids iv_icon and tv_content; only DataBinderMapper names the
 * class.
 */
public class ItemOmittedDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_icon lands in slot 1 and tv_content in slot 2 of the mapped array; slot 0 is the
        // LinearLayout root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public final ImageView ivIcon;
    private final LinearLayout mboundView0;
    public final TextView tvContent;
    private long mDirtyFlags = -1L;

    public ItemOmittedDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so right after construction
        // hasPendingBindings returns true.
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
        // No variables exist for this layout, so every id is refused with false.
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
            // Reading and zeroing under one lock means a concurrent invalidateAll is either seen
            // by this pass or left pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemOmittedDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOmittedDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOmittedDialogBinding>inflate(inflater, R.layout.item_omitted_dialog, root, attachToRoot, bindingComponent);
    }

    public static ItemOmittedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOmittedDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root is detached and its
        // layout params are not resolved against any container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_omitted_dialog, null, false), bindingComponent);
    }

    public static ItemOmittedDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOmittedDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // view.getTag() may be null; equals on the literal then yields false, and the exception is
        // thrown with null in its message.
        if (!"layout/item_omitted_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOmittedDialogBinding(bindingComponent, view);
    }
}
