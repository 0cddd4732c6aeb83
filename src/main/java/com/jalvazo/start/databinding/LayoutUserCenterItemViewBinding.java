/*
 * Binds one list row to a UserCenterListItemViewModel: its text goes to title, its icon drawable
 * to ivIcon, and its hasTips flag sets the visibility of ivRedPoint. The item's three observable
 * fields are registered with updateRegistration. A later change to any of them reaches
 * onFieldChange, which sets one dirty bit so the next bind redoes just that view. setItem sets bit
 * 0x8 and invalidateAll sets bit 0x10, and either one redoes all three views. executeBindings
 * reads and clears the flags under the lock before it touches the item.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.viewmodel.UserCenterListItemViewModel;

public class LayoutUserCenterItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view ids are mapped, so each view is reached only by its slot, 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.ImageView ivIcon;

    public final android.widget.ImageView ivRedPoint;

    private final android.widget.RelativeLayout mboundView0;

    public final android.widget.TextView title;

    private UserCenterListItemViewModel mItem;

    /**
     * The bits are 0x1 text, 0x2 hasTips, 0x4 icon, 0x8 item and 0x10 full rebind. Each view's
     * mask joins its own bit with 0x8 and 0x10, as in 0x19 for the title.
     */
    private long mDirtyFlags = -1L;

    public LayoutUserCenterItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of observable slots: localFieldId 0 for text, 1 for hasTips and 2 for
        // icon.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.ivRedPoint = (android.widget.ImageView) bindings[3];
        this.ivRedPoint.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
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
        switch(variableId) {
            case 57 :
                setItem((UserCenterListItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Replacing the item sets 0x8, which all three masks include. So on the next bind every field
     * of the new item is read and registered again.
     */
    public void setItem(UserCenterListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public UserCenterListItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each cast
        // relies on that slot holding the matching type.
        switch (localFieldId) {
            case 0 :
                return onChangeItemText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemHasTips((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemText(android.databinding.ObservableField<java.lang.String> ItemText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the title dirty; any other id returns false and leaves the
            // flags unchanged. The hasTips and icon handlers below follow the same rule.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemHasTips(android.databinding.ObservableBoolean ItemHasTips, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a field change during binding
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvazo.start.ui.user.viewmodel.UserCenterListItemViewModel item = mItem;
        int ivRedPointJavaLangObjectNullInt40 = 0;
        android.databinding.ObservableField<java.lang.String> itemText = null;
        boolean itemHasTips = false;
        android.graphics.drawable.Drawable itemIconGet = null;
        java.lang.String itemTextGet = null;
        android.databinding.ObservableBoolean itemHasTips1 = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> itemIcon = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 stands for the title text (0x1), the item (0x8) or a full rebind (0x10).
            // Example: a change to only the text observable gives flags 0x1, so this block and the
            // title update run while the icon and red point blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.text
                    itemText = item.text;
                }
                // Registers slot 0 with the current item's text field, or with null when the item
                // or the field is missing. Later sets on that field reach onChangeItemText.
                updateRegistration(0, itemText);
                if (itemText != null) {
                    // read item.text.get()
                    itemTextGet = itemText.get();
                }
            }
            // 0x1a stands for hasTips (0x2), the item or a full rebind. A null item or field
            // leaves itemHasTips false.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // read item.hasTips
                    itemHasTips1 = item.hasTips;
                }
                updateRegistration(1, itemHasTips1);
                if (itemHasTips1 != null) {
                    // read item.hasTips.get()
                    itemHasTips = itemHasTips1.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemHasTips) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read item.hasTips.get() ? View.VISIBLE : View.INVISIBLE
                ivRedPointJavaLangObjectNullInt40 = ((itemHasTips) ? (0x00000000) : (0x00000004));
            }
            // 0x1c stands for the icon (0x4), the item or a full rebind. A null item, field or
            // value leaves the drawable null, which clears the image.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (item != null) {
                    // read item.icon
                    itemIcon = item.icon;
                }
                updateRegistration(2, itemIcon);
                if (itemIcon != null) {
                    // read item.icon.get()
                    itemIconGet = itemIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, itemIconGet);
        }
        // Visibility is 0 (VISIBLE) when hasTips is true and 4 (INVISIBLE) otherwise, so a row
        // without tips keeps the red point's space in the layout.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.ivRedPoint.setVisibility(ivRedPointJavaLangObjectNullInt40);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTextGet);
        }
    }
    public static LayoutUserCenterItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserCenterItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutUserCenterItemViewBinding)DataBindingUtil.<LayoutUserCenterItemViewBinding>inflate(inflater, R.layout.layout_user_center_item_view, root, attachToRoot, bindingComponent);
    }
    public static LayoutUserCenterItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserCenterItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_user_center_item_view, null, false), bindingComponent);
    }
    public static LayoutUserCenterItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserCenterItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, throws RuntimeException before any
        // view is cast.
        if (!"layout/layout_user_center_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutUserCenterItemViewBinding(bindingComponent, view);
    }
}
