/*
 * Ties the four row views of activity_accunt_safety to public fields, so callers reach them
 * without findViewById. The static inflate and bind helpers either inflate the layout or accept an
 * already inflated root, check the root's layout tag, and construct the binding, whose constructor
 * maps the views once. With no variables or observable fields, the dirty-flag cycle only records a
 * single bit and clears it.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;

/**
 * Binding for activity_accunt_safety: four clickable rows, no variables.
 * Its user (ui/user/AccuntSafetyActivity) imports it as databinding.ActivityAccuntSafetyBinding,
 * and the layout is not listed in DataBinderMapper.
 */
public class ActivityAccuntSafetyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a slot in the array mapBindings returns; slot 0 is the root, so the ids
        // take 1 to 4 and the array size below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_item, 1);
        sViewsWithIds.put(R.id.second_item, 2);
        sViewsWithIds.put(R.id.third_item, 3);
        sViewsWithIds.put(R.id.fourth_item, 4);
    }

    public final RelativeLayout firstItem;
    public final RelativeLayout fourthItem;
    private final LinearLayout mboundView0;
    public final RelativeLayout secondItem;
    public final RelativeLayout thirdItem;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccuntSafetyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.firstItem = (RelativeLayout) bindings[1];
        this.fourthItem = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's "layout/activity_accunt_safety_0" tag once mapping is done, so a
        // second bind() on the same root fails the tag check.
        this.mboundView0.setTag(null);
        this.secondItem = (RelativeLayout) bindings[2];
        this.thirdItem = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only clears the flags, so hasPendingBindings returns false
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAccuntSafetyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccuntSafetyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflated with attachToRoot false and added by hand, so the returned view is the layout
        // root that bind() checks, while root still supplies its layout params.
        View view = inflater.inflate(R.layout.activity_accunt_safety, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view, bindingComponent);
    }

    public static ActivityAccuntSafetyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccuntSafetyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_accunt_safety, null, false), bindingComponent);
    }

    public static ActivityAccuntSafetyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccuntSafetyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: a view inflated from another layout carries a different tag, or none, and the
        // exception message shows that tag.
        if (!"layout/activity_accunt_safety_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccuntSafetyBinding(bindingComponent, view);
    }
}
