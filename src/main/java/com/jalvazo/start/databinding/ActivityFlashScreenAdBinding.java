/*
 * Binds a single String, mImage, to the image view of the flash-screen ad layout by passing both
 * to FlashScreenADActivity.imageLoader, which does the loading. setImage sets bit 0x1 and requests
 * a rebind. executeBindings clears the bits under the lock and calls the loader when that bit or
 * the full-refresh bit 0x2 is set. There are no includes and no id-only views, so the tree maps to
 * two slots: the root layout and the image view.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.FlashScreenADActivity;

public class ActivityFlashScreenAdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String mImage;
    /**
     * Bit 0x1 marks the image and 0x2 a full refresh; the constructor's invalidateAll replaces the
     * starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ImageView ivImage;
    private final RelativeLayout rootLayout;

    public ActivityFlashScreenAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root RelativeLayout and 1 the tagged ImageView. Both tags are
        // cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.ivImage.setTag(null);
        setRootTag(root);
        // The first pass calls the loader while mImage is still null, because 0x2 matches the 0x3
        // mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 34 is accepted; it goes to setImage. Any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setImage((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImage(String Image) {
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners receive id 34, the same id setVariable maps here.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public String getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setImage call made during the pass
        // is picked up by the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String image = mImage;
        // Example: after setImage, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the loader
        // runs. A pass with no bits set skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            FlashScreenADActivity.imageLoader(this.ivImage, image);
        }
    }

    public static ActivityFlashScreenAdBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlashScreenAdBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFlashScreenAdBinding)DataBindingUtil.<ActivityFlashScreenAdBinding>inflate(inflater,
                R.layout.activity_flash_screen_ad, root, attachToRoot, bindingComponent);
    }

    public static ActivityFlashScreenAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlashScreenAdBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_flash_screen_ad, null, false), bindingComponent);
    }

    public static ActivityFlashScreenAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlashScreenAdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag equals this layout's tag string, so the casts in the
        // constructor only ever meet this layout's views.
        if (!"layout/activity_flash_screen_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashScreenAdBinding(bindingComponent, view);
    }
}
