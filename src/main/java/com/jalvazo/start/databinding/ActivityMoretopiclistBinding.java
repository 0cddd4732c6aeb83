/*
 * Binds the activity_moretopiclist layout to typed view fields and gives the included title
 * toolbar a fixed title string from resources. The static tables tell mapBindings where each view
 * goes: the root LinearLayout in slot 0, the nested toolbar binding in slot 1, the pull-to-refresh
 * frame in slot 2 and the list in slot 3. The constructor casts those slots into fields. One dirty
 * bit, set by invalidateAll, makes executeBindings push the title and then run the toolbar's own
 * bindings. Every inflate and bind helper ends in the constructor, which bind only reaches when
 * the view's tag names this layout.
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
import android.widget.ListView;

import com.jalvazo.start.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityMoretopiclistBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final PtrFrameLayout classicFramelayout;
    public final ListView listview;
    private final TitleToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Bit value 1 means the toolbar title must be reapplied; 0 means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // Four slots in all; slot 0's include of title_toolbar is placed in slot 1, so the
        // included binding sits at index 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        // Id-only views with no expressions, mapped to slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classic_framelayout, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }

    public ActivityMoretopiclistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll at the end of the constructor narrows the flags to
        // 1.
        this.mDirtyFlags = -1;
        // The length 4 must equal the IncludedLayouts size, because the highest slot used is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.classicFramelayout = (PtrFrameLayout) bindings[2];
        this.listview = (ListView) bindings[3];
        this.mboundView0 = (TitleToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind matched against, now that this binding owns the view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Queues the first bind, because with no variables nothing else would ever set the title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The toolbar is invalidated as well, so the next pass refreshes both bindings.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the same lock the writers use, then asks the toolbar, so
     * pending work in either one counts.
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
     * This layout declares no variables, so every id is rejected with false.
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
            // Reading and clearing the flags in one locked step means a bit set during the bind is
            // kept for the next pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((1 & dirtyFlags) != 0) {
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.activity_starspace_topiclist));
        }
        // Runs after setTitle so the toolbar applies the new title in this same pass.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityMoretopiclistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoretopiclistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMoretopiclistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_moretopiclist, root, attachToRoot, bindingComponent);
    }

    public static ActivityMoretopiclistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoretopiclistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the root view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_moretopiclist, null, false), bindingComponent);
    }

    public static ActivityMoretopiclistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoretopiclistBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and ends in the
        // RuntimeException below.
        if ("layout/activity_moretopiclist_0".equals(view.getTag())) {
            return new ActivityMoretopiclistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
