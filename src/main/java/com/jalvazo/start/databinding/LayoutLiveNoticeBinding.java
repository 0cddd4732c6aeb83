/*
 * Binds one flag, ishorn, to the visibility of the hornIcon image in a notice bar that also
 * exposes a MarqueeLayout and a message TextView for callers to drive directly. setIshorn, and
 * setVariable through it, stores the flag, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings shows the horn image when the flag is true and removes it from layout
 * with View.GONE otherwise.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.MarqueeLayout;

public class LayoutLiveNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 of the four-slot bindings array; slot 0 is the root LinearLayout and slot
        // 1 is the horn image, found without an id entry.
        sViewsWithIds.put(R.id.marqueelayout, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
    }

    public final MarqueeLayout marqueelayout;
    private final LinearLayout rootLayout;
    private final android.widget.ImageView hornIcon;
    public final TextView tvMessage;
    private boolean mIshorn;
    /**
     * All bits are set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutLiveNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.marqueelayout = (MarqueeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hornIcon = (ImageView) bindings[1];
        // The marquee and message views keep their tags; only the root and the bound horn image
        // are cleared.
        this.hornIcon.setTag(null);
        this.tvMessage = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutLiveNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutLiveNoticeBinding) DataBindingUtil.<LayoutLiveNoticeBinding>inflate(inflater, R.layout.layout_live_notice, root, attachToRoot, bindingComponent);
    }

    public static LayoutLiveNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_live_notice, null, false), bindingComponent);
    }

    public static LayoutLiveNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag by throwing RuntimeException with
        // the tag it found.
        if (!"layout/layout_live_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveNoticeBinding(bindingComponent, view);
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
        boolean variableSet = true;
        switch (variableId) {

            case 55:
                setIshorn((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIshorn(boolean ishorn) {
        this.mIshorn = ishorn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public boolean getIshorn() {
        return mIshorn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the bits under the lock; a setIshorn call made while this pass runs sets
        // bit 0x1 again and schedules one more pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ishornVisibility = 0;
        boolean ishorn;
        ishorn = mIshorn;

        // Mask 0x3 covers the flag bit and the full-refresh bit. Example: setIshorn(false) leaves
        // bits 0x1, the test passes, and the horn gets View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (ishorn) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read (ishorn) ? (View.VISIBLE) : (View.GONE)
            ishornVisibility = ishorn ? View.VISIBLE : View.GONE;

        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.hornIcon.setVisibility(ishornVisibility);

        }
    }
}
