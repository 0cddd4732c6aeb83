/*
 * Binds the send-red-packet layout: two String variables feed two text views, and the other eight
 * views are handed out as public fields for the caller to read and wire. A setter stores its
 * value, sets its dirty bit under the lock, notifies observers and asks for a rebind.
 * executeBindings later snapshots and clears the bits, then rewrites only the text views whose own
 * bit, or the full-rebind bit 0x4, is set. setVariable offers the same entry by numeric id.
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
 * Send-red-packet dialog. audience and balance are the two bound texts; SendRedpacketsDialog reads
 * the inputs and drives the currency switches and buttons itself.
 */
public class LayoutSendRedpackedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 2 are the tagged views bound below. The views
        // found by id follow, 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.packet_starbean, 4);
        sViewsWithIds.put(R.id.packet_gamebean, 5);
        sViewsWithIds.put(R.id.redbag_totalamount, 6);
        sViewsWithIds.put(R.id.redbag_count, 7);
        sViewsWithIds.put(R.id.et_des, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
        sViewsWithIds.put(R.id.btn_recharge, 10);
    }
    // views
    public final android.widget.ImageView btnClose;
    public final android.widget.TextView btnRecharge;
    public final android.widget.Button btnSend;
    public final android.widget.EditText etDes;
    public final android.widget.TextView packetGamebean;
    public final android.widget.TextView packetStarbean;
    public final android.widget.EditText redbagCount;
    public final android.widget.EditText redbagTotalamount;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private java.lang.String mAudience;
    private java.lang.String mBalance;

    public LayoutSendRedpackedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 11 is the array length; the highest slot read below is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.ImageView) bindings[3];
        this.btnRecharge = (android.widget.TextView) bindings[10];
        this.btnSend = (android.widget.Button) bindings[9];
        this.etDes = (android.widget.EditText) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The two text views lose their tags only after mapBindings has used them to place these
        // views in slots 1 and 2.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.packetGamebean = (android.widget.TextView) bindings[5];
        this.packetStarbean = (android.widget.TextView) bindings[4];
        this.redbagCount = (android.widget.EditText) bindings[7];
        this.redbagTotalamount = (android.widget.EditText) bindings[6];
        setRootTag(root);
        // Replaces the all-ones initial flags with just 0x4, which both checks in executeBindings
        // include, so the first pass writes audience and balance even if neither was set, in which
        // case both are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 1 routes to setAudience and id 6 to setBalance; any other id returns false. A
        // non-String value for either throws ClassCastException at the cast, while null passes
        // through.
        switch(variableId) {
            case 1 :
                setAudience((java.lang.String) variable);
                break;
            case 6 :
                setBalance((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAudience(java.lang.String Audience) {
        // The value is stored outside the lock; only the dirty bit is guarded. Order: store, mark
        // 0x1, notify observers with id 1, then schedule the pass that applies it.
        this.mAudience = Audience;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public java.lang.String getAudience() {
        return mAudience;
    }

    public void setBalance(java.lang.String Balance) {
        // Same order as setAudience, with bit 0x2 and property id 6.
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            // One locked snapshot-and-clear, so bits set by a setter during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a setter racing with this pass may
        // show its value now and again on the next pass, which its dirty bit forces.
        java.lang.String audience = mAudience;
        java.lang.String balance = mBalance;

        // 0x5 is audience (0x1) plus full rebind (0x4). Example: after only setBalance the flags
        // are 0x2; 0x2 & 0x5 = 0, so mboundView1 keeps its text, while 0x2 & 0x6 = 0x2, so
        // mboundView2 gets the balance.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, audience);
        }
        // 0x6 is balance (0x2) plus full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, balance);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutSendRedpackedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSendRedpackedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil does inflation and binding here, with the caller's parent and
        // attachToRoot.
        return DataBindingUtil.<LayoutSendRedpackedBinding>inflate(inflater, R.layout.layout_send_redpacked, root, attachToRoot, bindingComponent);
    }
    public static LayoutSendRedpackedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSendRedpackedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the view is detached and gets no container layout params.
        return bind(inflater.inflate(R.layout.layout_send_redpacked, null, false), bindingComponent);
    }
    public static LayoutSendRedpackedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSendRedpackedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout's string, missing tags included,
        // before any view is mapped.
        if (!"layout/layout_send_redpacked_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSendRedpackedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): audience
        flag 1 (0x2L): balance
        flag 2 (0x4L): null
    flag mapping end*/
}
