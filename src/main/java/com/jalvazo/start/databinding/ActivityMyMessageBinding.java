/*
 * Binds the message screen: its root, the tab strip, the pager, and a nested TitleToolbarBinding
 * for the included toolbar layout. The parent owns the child binding. Invalidating, checking for
 * pending work and executing all pass through to the child, so one rebind of the parent keeps the
 * toolbar current. The only expression sets the toolbar title from a string resource, and it runs
 * only when the full-invalidation bit is set. The static inflate and bind overloads create the
 * binding as in the other layouts, and bind refuses a view whose root tag does not match.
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
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding for activity_my_message: toolbar include, tab strip and pager. The toolbar title is
 * the user_label_mymessage string. Its user (ui/user/MyMessageActivity) imports it as
 * databinding.ActivityMyMessageBinding, and the layout is not listed in DataBinderMapper.
 */
public class ActivityMyMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the four binding slots. setIncludes on slot 0, the root, says the title_toolbar
        // include is bound into slot 1 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"title_toolbar"},
            new int[] {1},
            new int[] {R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private final LinearLayout mboundView0;
    private final TitleToolbarBinding mboundView1;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
    private long mDirtyFlags = -1L;

    public ActivityMyMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, which the invalidate and execute
        // paths below rely on.
        setContainedBinding(this.mboundView1);
        this.tabLayout = (SmartTabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Cascades the invalidation so the toolbar is rebound as well.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since only this binding's
        // executeBindings drives it.
        if (mboundView1.hasPendingBindings()) {
            return true;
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
        // Bit 0x1 is set only by invalidateAll or the initial -1L. The title is therefore read
        // from resources on the first bind and after each full invalidation, not on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.user_label_mymessage));
        }
        // Runs the toolbar's pending bindings after its title is set, so the new title is applied
        // in the same pass.
        executeBindingsOn(mboundView1);
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyMessageBinding>inflate(inflater, R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_message, null, false), bindingComponent);
    }

    public static ActivityMyMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMessageBinding(bindingComponent, view);
    }
}
