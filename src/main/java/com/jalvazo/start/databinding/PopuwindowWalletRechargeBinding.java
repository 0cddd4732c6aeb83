/*
 * Binds the popuwindow_wallet_recharge view tree and writes one string, the balance, into the text
 * view in slot 1. setBalance, or setVariable with id 6, stores the value, sets bit 0x1 under the
 * lock and requests a rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears
 * both bits and rewrites the text when either was set. The close icon, amount list and pay icons
 * are only mapped to public fields for callers to use.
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
 * Wallet recharge sheet: balance text, a grid of amounts and the pay-method icons, which start
 * hidden until WalletRechargePresenter switches on the offered ones.
 */
public class PopuwindowWalletRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 1 are the tagged views bound below. The views
        // found by id follow, 7 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.horscrollview, 3);
        sViewsWithIds.put(R.id.iv_wei_xin_pay, 4);
        sViewsWithIds.put(R.id.iv_ali_pay, 5);
        sViewsWithIds.put(R.id.iv_bbn_pay, 6);
    }
    // views
    public final android.support.v7.widget.RecyclerView horscrollview;
    public final android.widget.ImageView ivAliPay;
    public final android.widget.ImageView ivBbnPay;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivWeiXinPay;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private java.lang.String mBalance;

    public PopuwindowWalletRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 7 slots: 0 the root, 1 the balance text found by its binding tag, 2 to 6 the ids
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.horscrollview = (android.support.v7.widget.RecyclerView) bindings[3];
        this.ivAliPay = (android.widget.ImageView) bindings[5];
        this.ivBbnPay = (android.widget.ImageView) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivWeiXinPay = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Its binding tag is cleared once mapped, like the root's layout tag.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes the balance even though it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 6 is the only one accepted; every other id returns false and changes nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                // A value that is not a String throws ClassCastException; null is accepted and
                // stored.
                setBalance((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBalance(java.lang.String Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            // Bit 0x1 marks only the balance; ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 6 to listeners before the rebind is asked for.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public java.lang.String getBalance() {
        return mBalance;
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
            // Zeroed while still holding the lock, so a setBalance during this pass sets a fresh
            // bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String balance = mBalance;

        // Mask 0x3 joins the balance bit and the invalidate bit. Example: flags 0x1 after
        // setBalance, or 0x2 after invalidateAll, both give a nonzero result, so the text is
        // written either way.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, balance);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static PopuwindowWalletRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopuwindowWalletRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopuwindowWalletRechargeBinding>inflate(inflater, R.layout.popuwindow_wallet_recharge, root, attachToRoot, bindingComponent);
    }
    public static PopuwindowWalletRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopuwindowWalletRechargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so XML layout_ attributes on the root are not applied here.
        return bind(inflater.inflate(R.layout.popuwindow_wallet_recharge, null, false), bindingComponent);
    }
    public static PopuwindowWalletRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopuwindowWalletRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact layout tag, including one already bound by this class, throws
        // with the tag it held.
        if (!"layout/popuwindow_wallet_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopuwindowWalletRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): null
    flag mapping end*/
}
