/*
 * Exposes the back and help buttons, the tab strip and the pager of activity_boarddetail as public
 * final fields. The constructor maps them once through mapBindings, clears the root's layout tag
 * and invalidates; since the layout has no variables, a binding pass only clears the dirty flag.
 * The inflate overloads that take a root delegate to DataBindingUtil, while the others inflate
 * without a parent and pass through bind's tag check.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding for activity_boarddetail: back and help buttons, the board tab strip and its pager.
 */
public class ActivityBoarddetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // viewpagertab gets slot 3 and viewpager_main_tab slot 4, so the constructor casts
        // bindings[3] to SmartTabLayout and bindings[4] to ViewPager; swapping the numbers would
        // cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_bar_back, 1);
        sViewsWithIds.put(R.id.iv_title_bar_help, 2);
        sViewsWithIds.put(R.id.viewpagertab, 3);
        sViewsWithIds.put(R.id.viewpager_main_tab, 4);
    }

    public final ImageButton ivTitleBarBack;
    public final ImageButton ivTitleBarHelp;
    private final LinearLayout mboundView0;
    public final ViewPager viewpagerMainTab;
    public final SmartTabLayout viewpagertab;
    /**
     * Every bit set marks the binding pending until invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBoarddetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivTitleBarBack = (ImageButton) bindings[1];
        this.ivTitleBarHelp = (ImageButton) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping, so the same root cannot be bound
        // twice.
        this.mboundView0.setTag(null);
        this.viewpagerMainTab = (ViewPager) bindings[4];
        this.viewpagertab = (SmartTabLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass that runs executeBindings and clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still due; after executeBindings clears it, this
            // stays false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBoarddetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBoarddetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation, attaching and creating the binding are left to DataBindingUtil with the given
        // component.
        return DataBindingUtil.<ActivityBoarddetailBinding>inflate(inflater, R.layout.activity_boarddetail, root, attachToRoot, bindingComponent);
    }

    public static ActivityBoarddetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBoarddetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_boarddetail, null, false), bindingComponent);
    }

    public static ActivityBoarddetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBoarddetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout, or one whose tag was already cleared by a binding, fails
        // here with the tag in the message.
        if (!"layout/activity_boarddetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBoarddetailBinding(bindingComponent, view);
    }
}
