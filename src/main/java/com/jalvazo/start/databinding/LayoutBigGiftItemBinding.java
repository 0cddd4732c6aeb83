/*
 * Binds a text string and an image url onto the views of the layout_big_gift_item layout. setText
 * and setUrl each store their value, set one dirty bit and request a rebind. executeBindings takes
 * and clears the bits and updates only the matching view; bit 0x4 from invalidateAll forces both
 * views. The inflate and bind methods produce the binding for a new or existing view of that
 * layout.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.widget.StrokeText;

public class LayoutBigGiftItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; all three captured views come from binding tags in slots 0
        // to 2.
        sViewsWithIds = null;
    }

    private String mText;
    private String mUrl;

    /**
     * Bits are 0x1 url, 0x2 text and 0x4 full refresh; -1 marks everything pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final StrokeText mboundView1;
    private final ImageView mboundView2;

    public LayoutBigGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (StrokeText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is in both masks in executeBindings, so this alone makes the next pass set
                // the text and load the image.
                mDirtyFlags = 0x4L;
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

    // Variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false and leave the binding unchanged; both known ids take strings,
        // so a null value is stored as it is.
        boolean variableSet = true;
        switch (variableId) {
            case 117 :
                setUrl((String) variable);
                break;
            case 109 :
                setText((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Both setters store the value, set their bit under the lock, notify listeners of the property
     * id and schedule a rebind.
     */
    public void setUrl(String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public String getUrl() {
        return this.mUrl;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public String getText() {
        return this.mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter racing this pass adds a fresh
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        java.lang.String text = mText;

        // Example: setText alone leaves the flags at 0x2. Since 0x2 & 0x6 is nonzero, mboundView1
        // gets the text, while 0x2 & 0x5 is zero, so the image load is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The url reaches MVVPSetters.imageLoader only when its bit or a full refresh is
            // pending. Setting the same url again still sets the bit, so the call repeats.
            MVVPSetters.imageLoader(this.mboundView2, url);
        }
    }

    public static LayoutBigGiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBigGiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutBigGiftItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_big_gift_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutBigGiftItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBigGiftItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent view, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.layout_big_gift_item, null, false), bindingComponent);
    }
    public static LayoutBigGiftItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBigGiftItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not match this layout's root tag.
        if (!"layout/layout_big_gift_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBigGiftItemBinding(bindingComponent, view);
    }
}
