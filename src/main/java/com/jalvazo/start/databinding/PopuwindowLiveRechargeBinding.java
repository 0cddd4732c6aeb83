/*
 * Binds the popuwindow_live_recharge view tree and pushes four values into it: a title string, two
 * count strings and an exchange switch. Callers set values through setVariable or the typed
 * setters; each setter stores its value, ORs its own bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose bit, or the 0x10 bit invalidateAll sets, is present. The switch drives two views in
 * opposite directions: the buy text shows when the pay-method row is gone and the other way round.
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
 * Recharge/exchange sheet of a live room. rechargeName is the title, starCount and gameCoin the two
 * balances; isExchange shows the "buy" link and hides the pay-method row. The pay icons start
 * hidden; LiveRechargePresenter switches on the ones a product offers.
 */
public class PopuwindowLiveRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 5 are the tagged views bound below. The views
        // found by id follow, 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.horscrollview, 7);
        sViewsWithIds.put(R.id.iv_wei_xin_pay, 8);
        sViewsWithIds.put(R.id.iv_ali_pay, 9);
        sViewsWithIds.put(R.id.iv_bbn_pay, 10);
        sViewsWithIds.put(R.id.iv_duihuan, 11);
    }
    // views
    public final android.support.v7.widget.RecyclerView horscrollview;
    public final android.widget.ImageView ivAliPay;
    public final android.widget.ImageView ivBbnPay;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivDuihuan;
    public final android.widget.ImageView ivWeiXinPay;
    public final android.widget.TextView tvBuy;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView5;
    // variables
    private java.lang.String mGameCoin;
    private boolean mIsExchange;
    private java.lang.String mRechargeName;
    private java.lang.String mStarCount;

    public PopuwindowLiveRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 12 slots: 0 is the root, 1 to 5 are views found by their binding tags, 6 to 11
        // the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.horscrollview = (android.support.v7.widget.RecyclerView) bindings[7];
        this.ivAliPay = (android.widget.ImageView) bindings[9];
        this.ivBbnPay = (android.widget.ImageView) bindings[10];
        this.ivClose = (android.widget.ImageView) bindings[6];
        this.ivDuihuan = (android.widget.ImageView) bindings[11];
        this.ivWeiXinPay = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view's binding tag is cleared once mapped; the root loses the layout tag
        // that bind checks.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBuy = (android.widget.TextView) bindings[4];
        this.tvBuy.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10 so the first pass writes all four values, still at their
        // defaults: null strings and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only ids 22, 45, 85 and 102 are handled; any other id leaves the state unchanged and
        // returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 22 :
                setGameCoin((java.lang.String) variable);
                break;
            case 45 :
                // A non-Boolean value throws ClassCastException and a null one throws
                // NullPointerException when unboxed for setIsExchange.
                setIsExchange((java.lang.Boolean) variable);
                break;
            case 85 :
                setRechargeName((java.lang.String) variable);
                break;
            case 102 :
                setStarCount((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGameCoin(java.lang.String GameCoin) {
        this.mGameCoin = GameCoin;
        synchronized(this) {
            // gameCoin owns bit 0x1; executeBindings tests it with mask 0x11, so either this bit
            // or invalidateAll's 0x10 refreshes the coin text.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners about id 22 before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public java.lang.String getGameCoin() {
        return mGameCoin;
    }

    public void setIsExchange(boolean IsExchange) {
        this.mIsExchange = IsExchange;
        synchronized(this) {
            // isExchange owns bit 0x2, tested with mask 0x12, which covers both tvBuy and the row
            // in slot 5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public boolean getIsExchange() {
        return mIsExchange;
    }

    public void setRechargeName(java.lang.String RechargeName) {
        this.mRechargeName = RechargeName;
        synchronized(this) {
            // rechargeName owns bit 0x4 and updates the slot 1 title under mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public java.lang.String getRechargeName() {
        return mRechargeName;
    }

    public void setStarCount(java.lang.String StarCount) {
        this.mStarCount = StarCount;
        synchronized(this) {
            // starCount owns bit 0x8, tested with mask 0x18 for the slot 2 text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public java.lang.String getStarCount() {
        return mStarCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so field changes are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so a setter running during the pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameCoin = mGameCoin;
        boolean isExchange = mIsExchange;
        java.lang.String rechargeName = mRechargeName;
        java.lang.String starCount = mStarCount;
        // These start at 0 but are only applied under the same 0x12 test that computes them, so
        // the 0 is never written to a view.
        int isExchangeViewVISIBLEViewGONE = 0;
        int isExchangeViewGONEViewVISIBLE = 0;

        // Example: isExchange true gives VISIBLE for tvBuy and GONE for the row in slot 5; false
        // gives the reverse.
        if ((dirtyFlags & 0x12L) != 0) {
                // read isExchange ? View.VISIBLE : View.GONE
                isExchangeViewVISIBLEViewGONE = ((isExchange) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isExchange ? View.GONE : View.VISIBLE
                isExchangeViewGONEViewVISIBLE = ((isExchange) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rechargeName);
        }
        // Example: after only setStarCount, flags are 0x8; 0x8 & 0x18 is nonzero, while 0x8 &
        // 0x14, 0x11 and 0x12 are zero, so only this text view changes.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, starCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameCoin);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.tvBuy.setVisibility(isExchangeViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(isExchangeViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static PopuwindowLiveRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopuwindowLiveRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopuwindowLiveRechargeBinding>inflate(inflater, R.layout.popuwindow_live_recharge, root, attachToRoot, bindingComponent);
    }
    public static PopuwindowLiveRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopuwindowLiveRechargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout_ attributes are ignored until the
        // caller attaches it.
        return bind(inflater.inflate(R.layout.popuwindow_live_recharge, null, false), bindingComponent);
    }
    public static PopuwindowLiveRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopuwindowLiveRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's name, throwing with the tag it found.
        if (!"layout/popuwindow_live_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopuwindowLiveRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): gameCoin
        flag 1 (0x2L): isExchange
        flag 2 (0x4L): rechargeName
        flag 3 (0x8L): starCount
        flag 4 (0x10L): null
    flag mapping end*/
}
