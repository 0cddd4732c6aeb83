/*
 * Binds the withdraw screen's layout. It pulls the root, an included toolbar binding and three
 * id-marked views out of the inflated tree into typed fields, and writes one fixed title into the
 * toolbar. Control runs from inflate or bind through the constructor, which maps the views and
 * calls invalidateAll. requestRebind later leads to executeBindings, which reads and clears
 * mDirtyFlags under the object lock and then rebinds the toolbar. The toolbar is registered as a
 * contained binding, so its own changes come back through onFieldChange and set a flag here, and
 * hasPendingBindings reports work pending in either binding.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class ActivityWithdrawBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all: the include at the root (slot 0) places the title_toolbar
        // layout in slot 1, and the three id lookups below fill slots 2 to 4, matching the indices
        // the constructor reads.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_toolbar"},
            new int[] {1},
            new int[] {com.jalvazo.start.R.layout.title_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvazo.start.R.id.logo, 2);
        sViewsWithIds.put(com.jalvazo.start.R.id.tips, 3);
        sViewsWithIds.put(com.jalvazo.start.R.id.tv_xingtong, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.jalvazo.start.databinding.TitleToolbarBinding rlTitle;
    @NonNull
    public final android.widget.TextView tips;
    @NonNull
    public final android.widget.TextView tvXingtong;

    public ActivityWithdrawBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, local id 0, which onFieldChange uses for
        // rlTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.logo = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[1];
        // Registering the toolbar as a child lets its changes reach onFieldChange and lets this
        // binding drive its rebinds.
        setContainedBinding(this.rlTitle);
        this.tips = (android.widget.TextView) bindings[3];
        this.tvXingtong = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Field initializers run after super() returns, so mDirtyFlags starts as all ones; this
        // call then overwrites it with 0x2 and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that triggers the title write; assigning rather than OR-ing also
                // drops any 0x1 left from a toolbar change.
                mDirtyFlags = 0x2L;
        }
        rlTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as not handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlTitle((com.jalvazo.start.databinding.TitleToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlTitle(com.jalvazo.start.databinding.TitleToolbarBinding RlTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only marks 0x1, but executeBindings tests 0x2 for the title, so a
                        // toolbar change alone skips the title write while still rebinding the
                        // child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means any flag set while binding runs survives for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, 0x2 & 0x2 is nonzero, and the title is
        // set from the string resource; after only a toolbar change the flags are 0x1 and the test
        // fails.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rlTitle.setTitle(getRoot().getResources().getString(R.string.user_income_withdraw));
        }
        // Runs the toolbar binding's pending work in this same pass, after its title has been set.
        executeBindingsOn(rlTitle);
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityWithdrawBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, then goes through bind, so the root tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }

    public static ActivityWithdrawBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view whose tag is null or any other value fails the
        // check and throws instead of being mapped into the wrong slots.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
