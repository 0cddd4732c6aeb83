/*
 * Binds a MsgModel to the other gift-view layout variant, which maps eight slots and keeps a
 * private TextView for the gift description. setMsg and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings reads only the message's gift info, guarding each step against
 * null. It passes the image URL, the name with its unit, and the count to MVVPSetters and
 * GiftShowView. Unlike LayoutGiftViewBindingImpl, it reads no sender info and sets no nobility
 * image.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.model.MsgModel;

public class LayoutGiftViewBindingLandImpl extends LayoutGiftViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 7 come from ids. Slots 0 to 3 (the root, mboundView1, ivGiftViewImage and
        // stvGiftViewNum) have no entry, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_gift_view_content, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.iv_gift_show_view_icon, 6);
        sViewsWithIds.put(R.id.flashview_gift_view_anim, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * 0x1 marks that msg changed and 0x2 marks a full rebind. The constructor replaces the initial
     * -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutGiftViewBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots give indexes 0 to 7, so index 7, the highest cast below, must stay under this
        // count. The call sits inside this(...) because nothing may run before super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutGiftViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalvazo.flashview.view.FlashView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalvazo.start.widget.StrokeText) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Reads base fields that super has just set, so this line must stay after that call.
        this.ivGiftViewImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            // Only id 73 is accepted, matching the id that setMsg reports. Any other id returns
            // false.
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
        // Writes the base field directly, so getMsg returns the new value before any rebind.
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
        // Takes a snapshot and clears the flags under the lock. A setMsg that lands mid-bind sets
        // bit 0 again and is bound by the rebind it requests.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgGiftInfoGiftCount = null;
        java.lang.String msgGiftInfoItemName = null;
        com.jalvazo.start.ui.live.model.Gift msgGiftInfo = null;
        com.jalvazo.start.ui.live.model.MsgModel msg = mMsg;
        java.lang.String msgGiftInfoItemUrl = null;
        java.lang.String msgGiftInfoItemUnit = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the first pass runs even
        // before any setMsg. In that pass msg is null and all four strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (msg != null) {
                    // read msg.giftInfo
                    msgGiftInfo = msg.getGiftInfo();
                }


                // Every field here comes from giftInfo, so a message without gift info binds null
                // for all of them.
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
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvazo.start.common.MVVPSetters.imageLoader(this.ivGiftViewImage, msgGiftInfoItemUrl);
            // Here mboundView1 is a TextView that receives the description. In
            // LayoutGiftViewBindingImpl, the field with the same name is an ImageView.
            com.jalvazo.start.ui.live.presenter.GiftShowView.textGiftDes(this.mboundView1, msgGiftInfoItemName, msgGiftInfoItemUnit);
            com.jalvazo.start.ui.live.presenter.GiftShowView.textGiftNum(this.stvGiftViewNum, msgGiftInfoGiftCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
