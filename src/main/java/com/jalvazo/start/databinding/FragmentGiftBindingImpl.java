/*
 * Concrete binding for one variant of fragment_gift: it finds 13 views and passes them to
 * FragmentGiftBinding. The layout declares no variables or expressions, so setVariable rejects
 * every id and executeBindings only clears the dirty flag. The flag still matters, because
 * hasPendingBindings reports true from invalidateAll until the next pass.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvazo.start.R;

public class FragmentGiftBindingImpl extends FragmentGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.empty_pager, 2);
        sViewsWithIds.put(R.id.layout_gift_list, 3);
        sViewsWithIds.put(R.id.ll_tabs, 4);
        sViewsWithIds.put(R.id.tv_gift_account_residual, 5);
        sViewsWithIds.put(R.id.layout_sendto, 6);
        sViewsWithIds.put(R.id.tv_sendto, 7);
        sViewsWithIds.put(R.id.rl_number_left, 8);
        sViewsWithIds.put(R.id.tv_gift_number, 9);
        sViewsWithIds.put(R.id.iv_gift_arrow, 10);
        sViewsWithIds.put(R.id.btn_send, 11);
        sViewsWithIds.put(R.id.tv_gift_send_text, 12);
    }

    public FragmentGiftBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor builds the array first so the private one can pass views straight
        // into the superclass call, which Java requires to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are out of sequence: for
        // example, btnSend comes from slot 11 and llFragmentGiftView from slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v4.view.ViewPager) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // The root's tag is cleared here, and setRootTag then reassigns it.
        this.llFragmentGiftView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. Setting it keeps hasPendingBindings true until executeBindings
            // runs.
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
        // No variables are declared, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because, with zero observed fields, no local field id can arrive.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; no views are updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
