/*
 * Holds typed references to the views of the main-tab layout: a content frame, a tab bar and five
 * tab images. It binds no data, having no variables and no observed fields, and executeBindings
 * only clears the dirty flags, so the public fields are its whole use. The constructor maps eight
 * slots and then invalidates. The inflate and bind paths work as in the other bindings here, with
 * no included layouts.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvazo.start.R;

public class FragmentMainTabBinding extends ViewDataBinding {
    /**
     * Null because this layout has no includes. mapBindings fills slots only from the id map and
     * the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameMainContent;
    public final ImageView ibtnHomeTabMain;
    public final ImageView ibtnHomeTabMenu;
    public final ImageView ibtnHomeTabMountmall;
    public final ImageView ibtnHomeTabSpace;
    public final ImageView ibtnHomeTabUsercenter;
    public final LinearLayout llHomeTab;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // Slots 1 to 7 come from ids and slot 0 is the root, which gives the 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_main_content, 1);
        sViewsWithIds.put(R.id.ll_home_tab, 2);
        sViewsWithIds.put(R.id.ibtn_home_tab_main, 3);
        sViewsWithIds.put(R.id.ibtn_home_tab_space, 4);
        sViewsWithIds.put(R.id.ibtn_home_tab_menu, 5);
        sViewsWithIds.put(R.id.ibtn_home_tab_mountmall, 6);
        sViewsWithIds.put(R.id.ibtn_home_tab_usercenter, 7);
    }

    public FragmentMainTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit. invalidateAll at the end of the constructor replaces it with 1.
        this.mDirtyFlags = -1;
        // Eight slots: the root LinearLayout at 0 and the seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.frameMainContent = (FrameLayout) bindings[1];
        this.ibtnHomeTabMain = (ImageView) bindings[3];
        this.ibtnHomeTabMenu = (ImageView) bindings[5];
        this.ibtnHomeTabMountmall = (ImageView) bindings[6];
        this.ibtnHomeTabSpace = (ImageView) bindings[4];
        this.ibtnHomeTabUsercenter = (ImageView) bindings[7];
        this.llHomeTab = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag below then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 only marks that a pass is due, because no view depends on data.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The whole check runs under the lock because there is no child binding to ask.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every variable id is rejected, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields, so this always reports that nothing changed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, so hasPendingBindings returns false after a pass. No view is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMainTabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main_tab, root, attachToRoot, bindingComponent);
    }

    public static FragmentMainTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check still runs.
        return bind(inflater.inflate(R.layout.fragment_main_tab, null, false), bindingComponent);
    }

    public static FragmentMainTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, null included, makes bind throw.
        if ("layout/fragment_main_tab_0".equals(view.getTag())) {
            return new FragmentMainTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
