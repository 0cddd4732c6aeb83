/*
 * Binds the gift item layout. A single Gift variable drives the text of tvGiftname, and the other
 * mapped views are exposed as public fields for callers to drive directly. The static inflate and
 * bind factories build an instance over an inflated view, and the constructor maps the views into
 * slots and marks everything dirty. setGift and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and writes the
 * gift's item name into the text view.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.model.Gift;

public class LayoutGiftItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 2 to 8 come from here.
        // Slot 0 (the root) and slot 1 (tvGiftname) have no entry, and they are the two views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flashview_gift_selected, 2);
        sViewsWithIds.put(R.id.iv_gift_view_item_image, 3);
        sViewsWithIds.put(R.id.iv_gift_item_tag, 4);
        sViewsWithIds.put(R.id.rl_price, 5);
        sViewsWithIds.put(R.id.tv_gift_item_price, 6);
        sViewsWithIds.put(R.id.iv_ic_price, 7);
        sViewsWithIds.put(R.id.tv_gift_item_num, 8);
    }

    // views
    @NonNull
    public final FlashView flashviewGiftSelected;
    @NonNull
    public final ImageView ivGiftItemTag;
    @NonNull
    public final ImageView ivGiftViewItemImage;
    @NonNull
    public final ImageView ivIcPrice;
    /**
     * The root RelativeLayout is kept privately so that its tag can be cleared after mapping.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout rlPrice;
    @NonNull
    public final TextView tvGiftItemNum;
    @NonNull
    public final TextView tvGiftItemPrice;
    @NonNull
    public final TextView tvGiftname;
    // variables
    @Nullable
    private Gift mGift;

    /**
     * Bit 0 (0x1) means the gift changed and bit 1 (0x2) means a full rebind. The starting value
     * of -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public LayoutGiftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the slot count, so indexes run from 0 to 8. Each cast below must use an index under
        // 9 whose view matches the cast type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flashviewGiftSelected = (FlashView) bindings[2];
        this.ivGiftItemTag = (ImageView) bindings[4];
        this.ivGiftViewItemImage = (ImageView) bindings[3];
        this.ivIcPrice = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPrice = (LinearLayout) bindings[5];
        this.tvGiftItemNum = (TextView) bindings[8];
        this.tvGiftItemPrice = (TextView) bindings[6];
        this.tvGiftname = (TextView) bindings[1];
        this.tvGiftname.setTag(null);
        // Attaches this binding to the root before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so a pending gift bit is dropped. No update is lost,
        // because 0x2 also passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags. Any setGift or
            // invalidateAll makes it true again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 25, the id that setGift reports through notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 25 :
                setGift((Gift) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGift(@Nullable Gift Gift) {
        // The field is written outside the lock, and only the flag update is synchronized. Null is
        // accepted and gives null text on the next bind.
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public Gift getGift() {
        return mGift;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setGift that lands
        // during binding sets its bit again and triggers the rebind it requests, so the change is
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvGiftnameItemName = null;
        // field gift
        com.jalvazo.start.ui.live.model.Gift gift = mGift;

        // 0x3 passes for either flag. For example, after setGift alone the flags are 0x1, and 0x1
        // & 0x3 = 1, so the name is read. With a null gift the name stays null and the text is set
        // to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gift != null) {
                    // read gift.itemName
                    tvGiftnameItemName = gift.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftname, tvGiftnameItemName);
        }
    }

    @NonNull
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutGiftItemBinding>inflate(inflater, R.layout.layout_gift_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view goes through bind and its tag check rather than
        // through DataBindingUtil.
        return bind(inflater.inflate(R.layout.layout_gift_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutGiftItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. Any other tag, or no tag, throws before a
        // binding is built.
        if (!"layout/layout_gift_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGiftItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
