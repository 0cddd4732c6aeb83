/*
 * Binds a MsgModel to the gift-view layout variant that keeps a root, an ImageView and a TextView
 * beyond the base fields. setMsg and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the message's gift info and sender info, guarding each step against
 * null. It passes the values to static helpers in MVVPSetters and GiftShowView for the gift image,
 * the sender's nobility image, the description and the count. The constructor maps nine slots,
 * passes six views to the base and keeps three privately.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.user.model.User;

public class LayoutGiftViewBindingImpl extends LayoutGiftViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 5 to 8 are found by id. Slots 0 to 4 (the root, mboundView1, mboundView2,
        // ivGiftViewImage and stvGiftViewNum) have no entry, and they are the ones whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_gift_view_content, 5);
        sViewsWithIds.put(R.id.iv_gift_show_view_icon, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.flashview_gift_view_anim, 8);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * 0x1 marks that msg changed and 0x2 marks a full rebind. The constructor overwrites the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutGiftViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java allows no statement before
        // the super call, and that call needs the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutGiftViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalvazo.flashview.view.FlashView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalvazo.start.widget.StrokeText) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // ivGiftViewImage and stvGiftViewNum are the base fields set by super, so this line must
        // stay after that call.
        this.ivGiftViewImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.stvGiftViewNum.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 73 is accepted, which is the id that setMsg passes to notifyPropertyChanged.
            // Any other id returns false and changes nothing.
            case 73 :
                setMsg((MsgModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMsg(@Nullable MsgModel Msg) {
        // Writes the base class field, so getMsg sees the new value at once, before any rebind
        // runs.
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A setMsg that runs during binding
        // sets bit 0 again and requests another rebind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgGiftInfoGiftCount = null;
        java.lang.String msgSenderInfoNobilityRole = null;
        User msgSenderInfo = null;
        java.lang.String msgGiftInfoItemName = null;
        com.jalvazo.start.ui.live.model.Gift msgGiftInfo = null;
        com.jalvazo.start.ui.live.model.MsgModel msg = mMsg;
        java.lang.String msgGiftInfoItemUrl = null;
        java.lang.String msgGiftInfoItemUnit = null;

        // For example, after setMsg alone the flags are 0x1, and 0x1 & 0x3 = 1, so every value is
        // read. If msg is null, giftInfo and senderInfo stay null and every string passed on below
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (msg != null) {
                    // read msg.giftInfo
                    msgGiftInfo = msg.getGiftInfo();
                    // read msg.senderInfo
                    msgSenderInfo = msg.getSenderInfo();
                }


                // giftInfo and senderInfo are guarded separately. A message with gift info but no
                // sender still has its gift fields bound, with a null nobility role.
                if (msgGiftInfo != null) {
                    // read msg.giftInfo.giftCount
                    msgGiftInfoGiftCount = msgGiftInfo.getGiftCount();
                    // read msg.giftInfo.itemName
                    msgGiftInfoItemName = msgGiftInfo.getItemName();
                    // read msg.giftInfo.itemUrl
                    msgGiftInfoItemUrl = msgGiftInfo.getItemUrl();
                    // read msg.giftInfo.itemUnit
                    msgGiftInfoItemUnit = msgGiftInfo.getItemUnit();
                }


                if (msgSenderInfo != null) {
                    // read msg.senderInfo.nobilityRole
                    msgSenderInfoNobilityRole = msgSenderInfo.getNobilityRole();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each helper is called on every pass through this block, even with null arguments.
            // The helpers themselves decide how null is handled.
            com.jalvazo.start.common.MVVPSetters.imageLoader(this.ivGiftViewImage, msgGiftInfoItemUrl);
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.mboundView1, msgSenderInfoNobilityRole);
            com.jalvazo.start.ui.live.presenter.GiftShowView.textGiftDes(this.mboundView2, msgGiftInfoItemName, msgGiftInfoItemUnit);
            com.jalvazo.start.ui.live.presenter.GiftShowView.textGiftNum(this.stvGiftViewNum, msgGiftInfoGiftCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
