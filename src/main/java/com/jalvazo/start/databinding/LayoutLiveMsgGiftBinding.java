/*
 * Exposes a gift strip's avatar, role image, message text and root layout as public fields for
 * callers to fill and style. The constructor maps all four in one walk and marks the binding
 * dirty; the pass that follows only clears the flag, since nothing is bound from data. The root
 * layout is public here rather than private.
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
 * One sliding gift strip of MsgGiftPresenter. The root carries the id root, so it is public as
 * root; the presenter sets its background by nobility role. No variables.
 */
public class LayoutLiveMsgGiftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.role, 2);
        sViewsWithIds.put(R.id.tv_live_msg_gift_msg, 3);
    }
    // views
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView role;
    public final android.widget.LinearLayout root;
    public final android.widget.TextView tvLiveMsgGiftMsg;

    public LayoutLiveMsgGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root, 1 avatar, 2 role, 3 message text; a view whose id is missing leaves its
        // field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.role = (android.widget.ImageView) bindings[2];
        // bindings[0] is the root view passed in, so the field root and the parameter root refer
        // to the same LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag; bind on this view will now fail its check.
        this.root.setTag(null);
        this.tvLiveMsgGiftMsg = (android.widget.TextView) bindings[3];
        // Here root is the constructor parameter, which shadows the field; the binding is stored
        // on that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones starting value of mDirtyFlags.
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
        // The constructor registered zero local fields, so there is nothing here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under one lock; the copy is unused, and the reset is
        // what ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutLiveMsgGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveMsgGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutLiveMsgGiftBinding>inflate(inflater, R.layout.layout_live_msg_gift, root, attachToRoot, bindingComponent);
    }
    public static LayoutLiveMsgGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveMsgGiftBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.layout_live_msg_gift, null, false), bindingComponent);
    }
    public static LayoutLiveMsgGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveMsgGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Matches the root's plain tag against this layout's marker; a null or foreign tag throws
        // a RuntimeException that includes the tag.
        if (!"layout/layout_live_msg_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveMsgGiftBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
