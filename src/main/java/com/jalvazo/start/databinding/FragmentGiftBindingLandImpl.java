/*
 * Binds the other fragment_gift variant: it finds 12 views, without ll_tabs, and passes them to
 * FragmentGiftBinding with null for llTabs. Like FragmentGiftBindingImpl, it declares no variables
 * or expressions, so setVariable returns false for every id and executeBindings only clears the
 * dirty flag that hasPendingBindings reads.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvazo.start.R;

public class FragmentGiftBindingLandImpl extends FragmentGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.layout_sendto, 2);
        sViewsWithIds.put(R.id.tv_sendto, 3);
        sViewsWithIds.put(R.id.empty_pager, 4);
        sViewsWithIds.put(R.id.layout_gift_list, 5);
        sViewsWithIds.put(R.id.rl_number_left, 6);
        sViewsWithIds.put(R.id.tv_gift_number, 7);
        sViewsWithIds.put(R.id.iv_gift_arrow, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
        sViewsWithIds.put(R.id.tv_gift_send_text, 10);
        sViewsWithIds.put(R.id.tv_gift_account_residual, 11);
    }

    public FragmentGiftBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 12-slot array before delegating, because the superclass call must come first
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentGiftBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots differ from FragmentGiftBindingImpl: for example, btnSend is slot 9 here and 11
        // there, and tvGiftAccountResidual is slot 11 here and 5 there. The seventh view argument,
        // llTabs, is null.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v4.view.ViewPager) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag before setRootTag reassigns it.
        this.llFragmentGiftView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only keeps hasPendingBindings true until the next executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, since no variable ids exist for this layout.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear are the whole pass; nothing is bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
