/*
 * Exposes the HeadViewPager and its SmartTabLayout indicator from template_item_banner so callers
 * can attach the banner adapter and link the tabs to the pager. The constructor fills a three-slot
 * array from the view tree, keeps the root RelativeLayout privately and marks the binding dirty.
 * Because no data is bound, every rebind pass just clears that mark, and hasPendingBindings
 * reports whether one is still due.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

/**
 * Home banner: an auto-advancing HeadViewPager with a SmartTabLayout indicator. The root is a
 * RelativeLayout because BannerView casts the pager's layout params to RelativeLayout.LayoutParams.
 * No variables.
 */
public class TemplateItemBannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by id, 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_template_item_viewpager, 1);
        sViewsWithIds.put(R.id.smart_tab_viewpager_banner, 2);
    }
    // views
    public final com.ogaclejapan.smarttablayout.SmartTabLayout smartTabViewpagerBanner;
    public final com.jalvazo.start.widget.HeadViewPager viewpagerTemplateItemViewpager;
    private final android.widget.RelativeLayout mboundView0;

    public TemplateItemBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, slot 1 the pager and slot 2 the tab strip, matching the numbers
        // put in sViewsWithIds; 3 is the array size.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root alone had a layout tag, and clearing it stops a second bind on this view from
        // succeeding.
        this.mboundView0.setTag(null);
        // The casts must match the view types in the layout; a different type there makes them
        // throw ClassCastException.
        this.smartTabViewpagerBanner = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2];
        this.viewpagerTemplateItemViewpager = (com.jalvazo.start.widget.HeadViewPager) bindings[1];
        // Attaches this binding to the root so DataBindingUtil returns the same instance for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this binding has, replacing the all-ones initial value, so
                // hasPendingBindings stays true until the next pass.
                mDirtyFlags = 0x1L;
        }
        // Asks for a rebind rather than binding now; repeated requests before it runs lead to one
        // pass.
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
        // There are no bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means any invalidateAll made during the pass still leaves a
            // bit set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; clearing the flags is the whole pass.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static TemplateItemBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The optional root becomes the parent used for layout params and, when attachToRoot is
        // true, receives the inflated tree.
        return DataBindingUtil.<TemplateItemBannerBinding>inflate(inflater, R.layout.template_item_banner, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root without parent layout params until the
        // caller adds it somewhere.
        return bind(inflater.inflate(R.layout.template_item_banner, null, false), bindingComponent);
    }
    public static TemplateItemBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's tag, null included, is refused with a
        // RuntimeException that prints the tag it found.
        if (!"layout/template_item_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemBannerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
