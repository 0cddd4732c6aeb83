/*
 * Binds two variables, a deposit string and an editable flag, to a layout with three views: a root
 * RelativeLayout, an EditText and a TextView. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under a lock and pushes only the
 * affected values into the views. The flag decides which of the two child views is visible, and
 * the deposit string becomes both the EditText hint and the TextView text. Static inflate and bind
 * methods create instances, and bind rejects any view whose tag does not name this layout.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class WalletRechargeItemBinding extends ViewDataBinding {

    /**
     * No included layouts and no extra id-only views, so both tables passed to mapBindings are
     * null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final EditText editDeposit;
    private String mDeposit;

    private Boolean mIsEditable;
    /**
     * Bit 0x1 marks isEditable changed, 0x2 marks deposit changed and 0x4 marks a full refresh;
     * starting at -1 sets every bit, so nothing reads as clean before the first pass.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;
    private final TextView mboundView2;

    public WalletRechargeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The three tagged views come back in an array indexed 0 to 2, matching the casts below,
        // and each tag is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editDeposit = (EditText) bindings[1];
        this.editDeposit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 alone is enough for a full refresh because both masks tested in
                // executeBindings, 0x5 and 0x6, include that bit.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setIsEditable((Boolean) variable);
                break;
            case 17 :
                setDeposit((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsEditable(Boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public Boolean getIsEditable() {
        return mIsEditable;
    }
    public void setDeposit(String Deposit) {
        this.mDeposit = Deposit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public String getDeposit() {
        return mDeposit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits and schedules another rebind, so its change is not lost. Example: after
        // only setDeposit the copy is 0x2; 0x2 & 0x5 is 0, so visibility is left alone, while 0x2
        // & 0x6 is 2, so hint and text are refreshed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEditable = mIsEditable;
        int mboundView2VISIBILITY = 0;
        String deposit = mDeposit;
        int editDepositVISIBILITY = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // a null isEditable counts as false
                boolean isEditableUnboxed = DynamicUtil.safeUnbox(isEditable);
                // read isEditable ? View.GONE : View.VISIBLE
                mboundView2VISIBILITY = ((isEditableUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isEditable ? View.VISIBLE : View.GONE
                editDepositVISIBILITY = ((isEditableUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read deposit
                this.editDeposit.setHint(deposit);
                // read deposit
                TextViewBindingAdapter.setText(this.mboundView2, deposit);
        }
        // The two visibilities are always opposite, so exactly one of the EditText and the
        // TextView is shown at a time.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isEditable ? View.VISIBLE : View.GONE
                this.editDeposit.setVisibility(editDepositVISIBILITY);
                // read isEditable ? View.GONE : View.VISIBLE
                this.mboundView2.setVisibility(mboundView2VISIBILITY);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent. The ones that take no
     * parent inflate detached and go through bind, so they pass the same tag check.
     */
    public static WalletRechargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WalletRechargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WalletRechargeItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalvazo.start.R.layout.wallet_recharge_item, root, attachToRoot, bindingComponent);
    }
    public static WalletRechargeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WalletRechargeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalvazo.start.R.layout.wallet_recharge_item, null, false), bindingComponent);
    }
    public static WalletRechargeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WalletRechargeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with a null tag, fails here, and the
        // message includes the tag that was found.
        if (!"layout/wallet_recharge_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletRechargeItemBinding(bindingComponent, view);
    }
}
