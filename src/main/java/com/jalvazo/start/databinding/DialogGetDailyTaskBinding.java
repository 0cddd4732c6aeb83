/*
 * Binds the dialog_get_daily_task layout to typed fields. The static id map tells mapBindings
 * which array slot each view goes to, the constructor casts those slots into fields, and the
 * inflate and bind factories build instances. No variables are declared, so the dirty-flag cycle
 * (invalidateAll marks, requestRebind schedules, executeBindings clears) only resets state and
 * pushes nothing into the views.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class DialogGetDailyTaskBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 1 to 5 come from here
     * and slot 0 holds the root, which gives the array length of 6 used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_get_task, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.pb_load, 3);
        sViewsWithIds.put(R.id.iv_refresh, 4);
        sViewsWithIds.put(R.id.wv_get_task, 5);
    }

    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivRefresh;
    public final android.widget.ProgressBar pbLoad;
    public final android.widget.RelativeLayout rlGetTask;
    /**
     * Named like a web view but declared and cast as a ListView, so the layout's wv_get_task view
     * must be a ListView or the constructor's cast throws ClassCastException.
     */
    public final android.widget.ListView wvGetTask;
    private final android.widget.LinearLayout mboundView0;

    public DialogGetDailyTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 6 must exceed the highest slot read below, 5; a smaller count would make
        // the casts index past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivRefresh = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once it has been matched; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.pbLoad = (android.widget.ProgressBar) bindings[3];
        this.rlGetTask = (android.widget.RelativeLayout) bindings[1];
        this.wvGetTask = (android.widget.ListView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this pairs with executeBindings and hasPendingBindings, which read the flags
        // under the same lock.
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; with no variables there is nothing further to
        // apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses DataBindingUtil's default component; the four-argument overload inflates
     * R.layout.dialog_get_daily_task and attaches it to root when attachToRoot is true.
     */
    public static DialogGetDailyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGetDailyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogGetDailyTaskBinding>inflate(inflater, R.layout.dialog_get_daily_task, root, attachToRoot, component);
    }
    public static DialogGetDailyTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGetDailyTaskBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked the same way as for an existing view.
        return bind(inflater.inflate(R.layout.dialog_get_daily_task, null, false), component);
    }
    public static DialogGetDailyTaskBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGetDailyTaskBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Rejects any view whose tag is not this layout's root tag, such as a view from another
        // layout or one with no tag; a null tag fails equals and ends up in the exception message
        // as null.
        if (!"layout/dialog_get_daily_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGetDailyTaskBinding(component, view);
    }
}
