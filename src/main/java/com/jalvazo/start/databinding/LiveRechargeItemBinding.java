/*
 * Binds the live_recharge_item layout by pushing three String variables into three text views, and
 * hides the description view when StringUtil.isNullorEmpty reports its text empty. Each setter
 * stores its value, ORs in its own dirty bit (des 0x1, gameCount 0x2, moneyCount 0x4), notifies
 * property observers and requests a rebind. invalidateAll sets 0x8, and every update test includes
 * that bit. executeBindings snapshots and clears the mask, then updates only the views whose bits
 * are set. The three image views have ids but are not written during binding.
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

public class LiveRechargeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three images need ids here; the text views take slots 1 to 3 and the root takes
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_good_icon, 4);
        sViewsWithIds.put(R.id.iv_cast_icon, 5);
        sViewsWithIds.put(R.id.iv_all, 6);
    }
    // views
    public final android.widget.ImageView ivAll;
    public final android.widget.ImageView ivCastIcon;
    public final android.widget.ImageView ivGoodIcon;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private String mDes;
    private String mGameCount;
    private String mMoneyCount;
    /**
     * Starts at -1 so everything counts as pending until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public LiveRechargeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the text views at 1 to 3 and the images at 4 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivAll = (android.widget.ImageView) bindings[6];
        this.ivCastIcon = (android.widget.ImageView) bindings[5];
        this.ivGoodIcon = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags of the root and the three bound text views are cleared once their views are
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-refresh bit. The update tests 0x9, 0xa and 0xc each include it,
                // so this single value refreshes all three text views on the next pass.
                mDirtyFlags = 0x8L;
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
        switch(variableId) {
            // Ids 18, 23 and 72 go to setDes, setGameCount and setMoneyCount, and any other id
            // returns false. A non-String value throws ClassCastException, while null is accepted.
            case 18 :
                setDes((String) variable);
                return true;
            case 23 :
                setGameCount((String) variable);
                return true;
            case 72 :
                setMoneyCount((String) variable);
                return true;
        }
        return false;
    }

    public void setDes(String Des) {
        this.mDes = Des;
        synchronized(this) {
            // OR-ing keeps the bits other setters raised that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to des, so observers see a change under the id
        // they registered.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public String getDes() {
        return mDes;
    }
    public void setGameCount(String GameCount) {
        this.mGameCount = GameCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public String getGameCount() {
        return mGameCount;
    }
    public void setMoneyCount(String MoneyCount) {
        this.mMoneyCount = MoneyCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public String getMoneyCount() {
        return mMoneyCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a setter that runs during this
            // pass raises its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int desViewGONEViewVISIBLE = 0;
        java.lang.String des = mDes;
        java.lang.String gameCount = mGameCount;
        java.lang.String moneyCount = mMoneyCount;
        boolean stringUtilIsNullorEmptyDes = false;

        // 0x9 is des's bit 0x1 plus the full-refresh bit 0x8, so visibility is recomputed only
        // when des changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            stringUtilIsNullorEmptyDes = com.thinkdit.lib.util.StringUtil.isNullorEmpty(des);
            if ((dirtyFlags & 0x9L) != 0) {
                if(stringUtilIsNullorEmptyDes) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: des null or "" makes isNullorEmpty true, giving GONE; des "x" makes it
            // false, giving VISIBLE, assuming the helper matches its name.
            desViewGONEViewVISIBLE = (stringUtilIsNullorEmptyDes) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: after setGameCount("3") alone the mask is 0x2. The 0x9 and 0xc tests fail and
        // 0xa passes, so only mboundView1 is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gameCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, des);
            // Visibility is set in the same block as the text, so the view's shown state always
            // follows the same des value.
            this.mboundView2.setVisibility(desViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, moneyCount);
        }
    }
    public static LiveRechargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRechargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LiveRechargeItemBinding)DataBindingUtil.<LiveRechargeItemBinding>inflate(inflater, com.jalvazo.start.R.layout.live_recharge_item, root, attachToRoot, bindingComponent);
    }
    public static LiveRechargeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRechargeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the view through bind's tag check.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.live_recharge_item, null, false), bindingComponent);
    }
    public static LiveRechargeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRechargeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root without the live_recharge_item tag, including one whose tag an earlier
        // binding cleared.
        if (!"layout/live_recharge_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveRechargeItemBinding(bindingComponent, view);
    }
}
