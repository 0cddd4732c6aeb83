/*
 * Binds one row to a single nullable Boolean selection state. When selected, the root
 * RelativeLayout gets a highlight drawable as its background and the selected-flag image is shown;
 * otherwise the background is cleared and the flag is hidden. setIsSelected stores the value, sets
 * a dirty bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * takes and clears those bits and touches the views only when a relevant bit is set. Instances
 * come from the static inflate and bind methods, which require the root view to carry this
 * layout's tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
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

@SuppressWarnings("unchecked")
public class ItemRewardDialogListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings, for views that have an
     * id but no bound expression. Slots 0 and 1, which hold the root and the selected flag, are
     * not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flashview_gift_selected, 2);
        sViewsWithIds.put(R.id.iv_gift_view_item_image, 3);
        sViewsWithIds.put(R.id.rl_price, 4);
        sViewsWithIds.put(R.id.iv_ic_price, 5);
        sViewsWithIds.put(R.id.tv_gift_item_price, 6);
    }

    public final FlashView flashviewGiftSelected;
    public final ImageView ivGiftViewItemImage;
    public final ImageView ivIcPrice;
    public final ImageView ivSelectedFlag;
    public final LinearLayout rlPrice;
    public final TextView tvGiftItemPrice;
    // variables
    private Boolean mIsSelected;
    /**
     * Bit 0x1 marks a changed selection and bit 0x2 marks a full rebind. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public ItemRewardDialogListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the size of the slot array: the root at slot 0 through the price text at
        // slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flashviewGiftSelected = (FlashView) bindings[2];
        this.ivGiftViewItemImage = (ImageView) bindings[3];
        this.ivIcPrice = (ImageView) bindings[5];
        this.ivSelectedFlag = (ImageView) bindings[1];
        // The selected flag and the root are the two views an expression writes to; once
        // mapBindings has located them, their binding tags are cleared.
        this.ivSelectedFlag.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPrice = (LinearLayout) bindings[4];
        this.tvGiftItemPrice = (TextView) bindings[6];
        // Attaching the binding to the root lets it be found again from that view.
        setRootTag(root);
        // Schedules a first pass which, with the selection still null, hides the flag and clears
        // the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x2 falls inside the 0x3 mask
                // checked by executeBindings, so both views are refreshed.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 51 :
                setIsSelected((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change before a rebind is requested; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means setters called after this point
            // mark fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable boundViewRewardSellectedBgMboundView0AndroidDrawable = null;
        java.lang.Boolean isSelected = mIsSelected;
        int ivSelectedFlagAndroidVisibility = 0;

        // Mask 0x3 covers the selection bit and the full-rebind bit. For example,
        // setIsSelected(true) leaves the flags at 0x1, 0x1 & 0x3 is nonzero, the background
        // becomes the highlight drawable and the flag becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null value counts as not selected
                boolean safeUnboxIsSelected = DynamicUtil.safeUnbox(isSelected);

                if((dirtyFlags & 0x3L) != 0) {
                    if(safeUnboxIsSelected) {
                            dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    }
                }


                // Null is passed when unselected, which removes whatever background the root had
                // before.
                boundViewRewardSellectedBgMboundView0AndroidDrawable = safeUnboxIsSelected ? getDrawableFromResource(mboundView0, R.drawable.dialog_reward_sellected_bg) : null;


                // GONE rather than INVISIBLE, so a hidden flag takes no space in the layout.
                ivSelectedFlagAndroidVisibility = safeUnboxIsSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivSelectedFlag.setVisibility(ivSelectedFlagAndroidVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, boundViewRewardSellectedBgMboundView0AndroidDrawable);
        }
    }
    // Inflate
    @NonNull
    public static ItemRewardDialogListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRewardDialogListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRewardDialogListBinding)DataBindingUtil.<ItemRewardDialogListBinding>inflate(inflater, R.layout.item_reward_dialog_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRewardDialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRewardDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_reward_dialog_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRewardDialogListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRewardDialogListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; a view from any other layout, or one
        // with no tag at all, throws here.
        if (!"layout/item_reward_dialog_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRewardDialogListBinding(bindingComponent, view);
    }
}
