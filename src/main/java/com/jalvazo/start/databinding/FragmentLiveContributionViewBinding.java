/*
 * Holds view references for the fragment_live_contribution_view layout: a root RelativeLayout, a
 * tab row, three contribution TextViews, a stealth status TextView and a content FrameLayout. It
 * declares no variables. setVariable and onFieldChange always return false, and executeBindings
 * only clears the dirty flag, so callers fill these views themselves. Instances come from the
 * static inflate methods or from bind, which throws unless the view carries this layout's tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class FragmentLiveContributionViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are found by id. Slot 0, the root, is found by its tag, which the constructor
     * then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_tabs, 1);
        sViewsWithIds.put(R.id.tv_contribution_day, 2);
        sViewsWithIds.put(R.id.tv_contribution_week, 3);
        sViewsWithIds.put(R.id.tv_contribution_total, 4);
        sViewsWithIds.put(R.id.stealth_status, 5);
        sViewsWithIds.put(R.id.content_list, 6);
    }

    public final FrameLayout contentList;
    public final LinearLayout layoutTabs;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor. A bind pass resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout llLiveContributionView;
    public final TextView stealthStatus;
    public final TextView tvContributionDay;
    public final TextView tvContributionTotal;
    public final TextView tvContributionWeek;

    public FragmentLiveContributionViewBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLiveContributionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentList = (FrameLayout) bindings[6];
        this.layoutTabs = (LinearLayout) bindings[1];
        this.llLiveContributionView = (RelativeLayout) bindings[0];
        this.llLiveContributionView.setTag(null);
        this.stealthStatus = (TextView) bindings[5];
        this.tvContributionDay = (TextView) bindings[2];
        this.tvContributionTotal = (TextView) bindings[4];
        this.tvContributionWeek = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        // This returns inside the synchronized block, and the outcome is the same as returning
        // after it.
        return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate. Clearing the flag is the only effect, so
     * hasPendingBindings reports false after a pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentLiveContributionViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveContributionViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLiveContributionViewBinding) DataBindingUtil.<FragmentLiveContributionViewBinding>inflate(inflater, R.layout.fragment_live_contribution_view, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiveContributionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveContributionViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout parameters are not generated
        // against any parent.
        return bind(inflater.inflate(R.layout.fragment_live_contribution_view, null, false), bindingComponent);
    }

    public static FragmentLiveContributionViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveContributionViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, falls through to the exception below.
        if ("layout/fragment_live_contribution_view_0".equals(view.getTag())) {
            return new FragmentLiveContributionViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
