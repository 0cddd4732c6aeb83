/*
 * Gives typed access to the pay-method dialog's views: a close image, an amount text, a divider
 * and three payment images under a LinearLayout root. There are no variables or expressions, so
 * the binding cycle is only bookkeeping. The constructor maps seven slots and calls invalidateAll,
 * which sets flag 0x1 and requests a rebind, and executeBindings clears it. Callers that already
 * hold an inflated view use bind, which first checks the root tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class DialogChoosePayMethodBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes: the six ids fill slots 1 to 6 in the order listed, and the root takes slot
        // 0, for the 7 slots mapped below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvazo.start.R.id.iv_close, 1);
        sViewsWithIds.put(com.jalvazo.start.R.id.tv_money, 2);
        sViewsWithIds.put(com.jalvazo.start.R.id.line, 3);
        sViewsWithIds.put(com.jalvazo.start.R.id.iv_wei_xin_pay, 4);
        sViewsWithIds.put(com.jalvazo.start.R.id.iv_bbn_pay, 5);
        sViewsWithIds.put(com.jalvazo.start.R.id.iv_ali_pay, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAliPay;
    @NonNull
    public final android.widget.ImageView ivBbnPay;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivWeiXinPay;
    @NonNull
    public final android.view.View line;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMoney;

    public DialogChoosePayMethodBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed fields, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivAliPay = (android.widget.ImageView) bindings[6];
        this.ivBbnPay = (android.widget.ImageView) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivWeiXinPay = (android.widget.ImageView) bindings[4];
        this.line = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag makes hasPendingBindings true until the next
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as not handled.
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
        // Snapshot and reset under the lock; there is no view work after it because nothing in the
        // layout is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogChoosePayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChoosePayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot through to DataBindingUtil, which inflates
        // dialog_choose_pay_method and returns its binding.
        return (DialogChoosePayMethodBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_choose_pay_method, root,
                attachToRoot, bindingComponent);
    }

    public static DialogChoosePayMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChoosePayMethodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs bind, so the root tag check below applies.
        return bind(inflater.inflate(R.layout.dialog_choose_pay_method, null, false), bindingComponent);
    }

    public static DialogChoosePayMethodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChoosePayMethodBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or any other string throws here instead of being cast into this
        // binding's slots.
        if (!"layout/dialog_choose_pay_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoosePayMethodBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
