/*
 * Wraps the transfer account layout and binds one String variable, the balance, to tvBalance's
 * text. setBalance, which setVariable also calls, stores the value, sets its dirty bit and
 * requests a rebind. executeBindings then copies and clears the flags under the lock and writes
 * the stored balance into the text view when either the balance bit or the invalidate-all bit is
 * set. tvBalance has no entry in the id table and is reached through slot 1, so the id slots start
 * at 2. The static inflate and bind methods create instances after checking the root's tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class LayoutTransferAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.ll_totalamount, 4);
        sViewsWithIds.put(R.id.redbag_totalamount, 5);
        sViewsWithIds.put(R.id.rl_balance, 6);
        sViewsWithIds.put(R.id.btn_recharge, 7);
        sViewsWithIds.put(R.id.et_des, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
    }

    // views
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnRecharge;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText etDes;
    @NonNull
    public final LinearLayout llTotalamount;
    @NonNull
    public final EditText redbagTotalamount;
    @NonNull
    public final RelativeLayout rlBalance;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final ImageView title;
    @NonNull
    public final TextView tvBalance;
    // variables
    @Nullable
    private String mBalance;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setBalance((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 means the balance changed and bit 0x2 means everything is invalid. The initial -1L
     * has both set, so the first pass writes the text.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutTransferAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An 11-slot array covers the root, tvBalance and the nine mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[10];
        this.btnRecharge = (TextView) bindings[7];
        this.btnSend = (Button) bindings[9];
        this.etDes = (EditText) bindings[8];
        this.llTotalamount = (LinearLayout) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redbagTotalamount = (EditText) bindings[5];
        this.rlBalance = (RelativeLayout) bindings[6];
        this.rlContent = (RelativeLayout) bindings[3];
        this.title = (ImageView) bindings[2];
        this.tvBalance = (TextView) bindings[1];
        // tvBalance is found through its own tag rather than an id, and that tag is cleared once
        // the field is assigned.
        this.tvBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, which executeBindings still treats as a reason to
            // write the balance.
            mDirtyFlags = 0x2L;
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

    public void setBalance(@Nullable String Balance) {
        this.mBalance = Balance;
        // Marks only the balance bit, under the same lock that executeBindings uses to read and
        // clear it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        // Schedules executeBindings, so the text view keeps its old text until that pass runs.
        super.requestRebind();
    }
    @Nullable
    public String getBalance() {
        return mBalance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags together, so a setBalance call during the pass sets the
            // bit again and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so the pass uses whatever balance is stored at this
        // moment.
        java.lang.String balance = mBalance;
        // After setBalance the flags are 0x1 and 0x1 & 0x3 = 1, so the text is set. After
        // invalidateAll they are 0x2 and give 2, so it is set too. With 0 the view is left
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, balance);
        }
    }
    @NonNull
    public static LayoutTransferAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTransferAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutTransferAccountBinding)DataBindingUtil.<LayoutTransferAccountBinding>inflate(inflater, R.layout.layout_transfer_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTransferAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTransferAccountBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the root's XML layout params are not applied, and bind still checks the
        // tag.
        return bind(inflater.inflate(R.layout.layout_transfer_account, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutTransferAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTransferAccountBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout has this tag, and anything else throws with the tag it
        // actually carried.
        if (!"layout/layout_transfer_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTransferAccountBinding(bindingComponent, view);
    }

}
