/*
 * Binds the template layout, a RelativeLayout holding a title TextView and a fragment container,
 * to one String variable. setTitle, or setVariable with id 111, stores the text, sets bit 1 of
 * mDirtyFlags and asks for a rebind. executeBindings then copies the text into the TextView
 * whenever bit 1 or the invalidate bit 2 is set. No included layouts or observed fields exist, so
 * onFieldChange always returns false.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivityTemplateBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout fragment;
    private final RelativeLayout mboundView0;
    public final TextView title;
    private long mDirtyFlags = -1L;
    private String mTitle;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the fragment container is found by id. The root and title views are found in slots
        // 0 and 1 through their binding tags.
        sparseIntArray.put(R.id.fragment, 2);
    }

    public ActivityTemplateBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragment = (FrameLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass. Mask 3 in executeBindings then covers both it and the
            // title bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 111 is rejected with false. A value that is not a String throws
        // ClassCastException in the cast.
        switch (variableId) {
            case 111:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Sets bit 1. For example, setTitle("a") leaves flags at 1, so 1 & 3 is non-zero and
            // the text is pushed on the next pass.
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 111 before the rebind is scheduled.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read outside the lock, so the value written is whatever mTitle holds when the pass runs,
        // not when the flag was set.
        String title2 = this.mTitle;
        if ((dirtyFlags & 3) != 0) {
            title = title2;
        }
        if ((dirtyFlags & 3) != 0) {
            // A null title is passed on to the adapter as it is.
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    public static ActivityTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTemplateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_template, root, attachToRoot, bindingComponent);
    }

    public static ActivityTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_template, null, false), bindingComponent);
    }

    public static ActivityTemplateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, which keeps the three casts in the constructor
        // aligned with this layout.
        if (!"layout/activity_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTemplateBinding(bindingComponent, view);
    }
}
