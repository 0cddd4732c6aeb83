/*
 * Binds the share-location screen's layout to Java fields and keeps the included title toolbar up
 * to date. The constructor finds each view by index through mapBindings, registers the toolbar as
 * a contained binding, and calls invalidateAll so that the first executeBindings pass runs. That
 * pass reads and clears mDirtyFlags under the instance lock, gives the toolbar its title from a
 * string resource, and then runs the toolbar's own bindings. The static inflate and bind methods
 * are the ways in; bind refuses any root view whose tag does not name this layout.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivityShareLocationBinding extends ViewDataBinding {
    /**
     * Describes the one toolbar layout included inside the view at index 1; it is filled in by the
     * static block before any constructor runs.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that only have an id and no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnCancelSearch;
    public final FrameLayout content;
    public final EditText etSearchtext;
    public final LinearLayout llSearchLocation;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final TitleToolbarBinding rlTitle;
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The include sits in slot 1 (mboundView1), and its binding is stored at slot 2 of the
        // array that mapBindings returns.
        includedLayouts.setIncludes(1, new String[]{"title_toolbar"}, new int[]{2}, new int[]{R.layout.title_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_search_location, 3);
        sViewsWithIds.put(R.id.et_searchtext, 4);
        sViewsWithIds.put(R.id.btn_cancel_search, 5);
        sViewsWithIds.put(R.id.content, 6);
    }

    public ActivityShareLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 6 are filled from the tagged views, the include and the id table, so each
        // cast below relies on the layout matching these static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancelSearch = (TextView) bindings[5];
        this.content = (FrameLayout) bindings[6];
        this.etSearchtext = (EditText) bindings[4];
        this.llSearchLocation = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; bind checks only the root's tag
        // before it is replaced by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlTitle = (TitleToolbarBinding) bindings[2];
        // Links the toolbar so that its changes reach onFieldChange with local field id 0, the
        // single field declared to the super constructor.
        setContainedBinding(this.rlTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything". It is the only bit that executeBindings tests
            // before writing the toolbar title.
            this.mDirtyFlags = 2L;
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
        // The screen still counts as pending if only the included toolbar has unapplied changes.
        if (this.rlTitle.hasPendingBindings()) {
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
                    // Bit 1 records a change to the toolbar binding. executeBindings clears it but
                    // does not test it, so the title is written only when bit 2 is also set.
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
        String rlTitleTitle = null;
        synchronized (this) {
            // Flags are copied and cleared inside the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0L) {
            rlTitleTitle = getRoot().getResources().getString(R.string.activity_user_share_location);
        }
        if ((dirtyFlags & 2) != 0) {
            this.rlTitle.setTitle(rlTitleTitle);
        }
        // Runs even when no flag was set, so pending toolbar changes are applied within this pass.
        executeBindingsOn(this.rlTitle);
    }

    public static ActivityShareLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates it into the given parent and
        // builds this binding.
        return (ActivityShareLocationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_location, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind's tag check is what confirms the view came from this
        // layout.
        return bind(inflater.inflate(R.layout.activity_share_location, null, false), bindingComponent);
    }

    public static ActivityShareLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before the constructor would cast views into the
        // wrong slots.
        if (!"layout/activity_share_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareLocationBinding(bindingComponent, view);
    }
}
