/*
 * Binds the activity_my_followed layout and sets the followed-list string from resources as the
 * title of its included toolbar. mapBindings puts the root LinearLayout in slot 0, the toolbar
 * binding in slot 1 and the attention-list frame in slot 2. One dirty bit, raised by invalidateAll
 * during construction or later, tells executeBindings to set the title before it runs the
 * toolbar's own bindings. The inflate overloads and bind(View) all finish in bind, which builds
 * the binding only for a root tagged with this layout.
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

import com.jalvazo.start.R;

public class ActivityMyFollowedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameFollowedAttentionList;
    private final TitleToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    private long mDirtyFlags;

    static {
        // Three slots; slot 0's title_toolbar include is assigned slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The frame is found by its id alone and is stored in slot 2.
        sViewsWithIds.put(R.id.frame_followed_attention_list, 2);
    }

    public ActivityMyFollowedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks all bits dirty until invalidateAll at the end of the constructor leaves only
        // bit 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameFollowedAttentionList = (FrameLayout) bindings[2];
        this.mboundView0 = (TitleToolbarBinding) bindings[1];
        // Adds the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind matched, as the view is now owned by this
        // binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The toolbar is invalidated along with this binding, so both refresh on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the toolbar has any.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no variables in this layout, each id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags to 0 under the lock keeps any bit set during the pass for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((1 & dirtyFlags) != 0) {
            // Bit 1 is the only bit this class uses, and it controls just this title.
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.activity_followed_list));
        }
        // Runs after setTitle so the toolbar shows the new title in this pass.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityMyFollowedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFollowedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyFollowedBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_followed, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyFollowedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFollowedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_my_followed, null, false), bindingComponent);
    }

    public static ActivityMyFollowedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFollowedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag throws.
        if ("layout/activity_my_followed_0".equals(view.getTag())) {
            return new ActivityMyFollowedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
