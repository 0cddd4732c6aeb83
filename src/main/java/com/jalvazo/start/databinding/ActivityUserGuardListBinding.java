/*
 * Binds the guard-list screen: a list view, a view stub for a prompt, and the included title
 * toolbar whose text comes from a String variable. setTitle or setVariable(111) stores the text
 * and sets bit 2. A toolbar change sets bit 1, and invalidateAll sets bit 4. executeBindings
 * forwards the title to the toolbar when bit 2 or bit 4 is set, then runs the toolbar's bindings,
 * and runs the prompt's bindings too once its stub has produced one.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.recyclerview.StarRecyclerview;

public class ActivityUserGuardListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final StarRecyclerview list;
    private final RelativeLayout mboundView0;
    public final TitleToolbarBinding rlTitle;
    /**
     * Wraps the ViewStub in slot 3. The prompt's binding is null until the stub is inflated.
     */
    public final ViewStubProxy viewPrompt;
    private long mDirtyFlags = -1L;
    private String mTitle;

    static {
        // Four slots: root 0, toolbar include 1, list 2, stub 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.list, 2);
        sViewsWithIds.put(R.id.view_prompt, 3);
    }

    public ActivityUserGuardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.list = (StarRecyclerview) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        setContainedBinding(this.rlTitle);
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[3]);
        // Lets the stub's future binding be tied to this one once the stub inflates.
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit and is part of mask 6 in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.rlTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rlTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 111 is accepted, and the value must be a String or the cast throws.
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
            // For example, setTitle("x") makes the flags 2, and 2 & 6 = 2, so the next pass calls
            // rlTitle.setTitle("x").
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRlTitle((TitleToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRlTitle(TitleToolbarBinding rlTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is not in mask 6, so a toolbar change alone does not resend the title.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The current field value is used, so several setTitle calls before one pass send only the
        // last title.
        String title = this.mTitle;
        if ((dirtyFlags & 6L) != 0) {
            // A null title is forwarded unchanged to the toolbar binding.
            this.rlTitle.setTitle(title);
        }
        executeBindingsOn(this.rlTitle);
        // The null check skips the prompt until its stub has been inflated.
        if (this.viewPrompt.getBinding() != null) {
            executeBindingsOn(this.viewPrompt.getBinding());
        }
    }

    public static ActivityUserGuardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserGuardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserGuardListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_guard_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserGuardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserGuardListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_guard_list, null, false), bindingComponent);
    }

    public static ActivityUserGuardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserGuardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check protects the casts and the ViewStubProxy construction from views of
        // another layout.
        if (!"layout/activity_user_guard_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserGuardListBinding(bindingComponent, view);
    }
}
