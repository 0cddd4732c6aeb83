/*
 * Binds the stealth settings screen, which has no variables: its only bound value is the included
 * toolbar's title, taken from a string resource. invalidateAll sets the single dirty bit 1.
 * executeBindings clears the flags under the lock, sets the title when that bit is present, then
 * runs the toolbar's pending bindings. The two settings rows and the status text are only exposed
 * as fields for the caller to use.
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
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivityUserstealthSettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 has a meaning, a full invalidation; there are no variables to set other bits.
     */
    private long mDirtyFlags;
    public final LinearLayout contributionSetting;
    public final TextView liveBuyStatus;
    public final LinearLayout liveSetting;
    private final LinearLayout layoutRoot;
    private final TitleToolbarBinding titleToolbarBinding;

    static {
        // The 5-slot array holds the root in slot 0, the included toolbar binding in 1 and the
        // id-only views in 2 to 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"title_toolbar"},
                new int[]{1},
                new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_setting, 2);
        sViewsWithIds.put(R.id.live_buy_status, 3);
        sViewsWithIds.put(R.id.contribution_setting, 4);
    }

    public ActivityUserstealthSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit stays set until invalidateAll, called at the end of the constructor, narrows
        // the flags to 1.
        this.mDirtyFlags = -1;

        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contributionSetting = (LinearLayout) bindings[4];
        this.liveBuyStatus = (TextView) bindings[3];
        this.liveSetting = (LinearLayout) bindings[2];
        this.titleToolbarBinding = (TitleToolbarBinding) bindings[1];
        // The toolbar binding must be linked here, because invalidateAll and executeBindings call
        // into it.
        setContainedBinding(this.titleToolbarBinding);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUserstealthSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserstealthSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserstealthSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_userstealth_settings, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserstealthSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserstealthSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_userstealth_settings, null, false), bindingComponent);
    }

    public static ActivityUserstealthSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserstealthSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, including one with a null tag, raises a
        // RuntimeException.
        if (!"layout/activity_userstealth_settings_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityUserstealthSettingsBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with 1, the one bit executeBindings tests.
            this.mDirtyFlags = 1L;
        }
        this.titleToolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Stays true while either this binding's bit or the toolbar's own work is pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are handled here, so every id returns false and the value is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means an invalidateAll during the update schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After the first pass the title is set again only when invalidateAll raises bit 1 once
        // more.
        if ((dirtyFlags & 1) != 0) {
            this.titleToolbarBinding.setTitle(getRoot().getResources().getString(R.string.user_setting_stealth));
        }
        // Runs the toolbar's pending bindings here, so the title set above appears in this same
        // pass.
        executeBindingsOn(this.titleToolbarBinding);
    }
}
