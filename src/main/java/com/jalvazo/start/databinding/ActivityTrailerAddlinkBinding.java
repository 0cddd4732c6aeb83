/*
 * Binds the add-link screen's layout to fields for its two text inputs and the included title
 * toolbar. The constructor maps the four slots, links the toolbar as a contained binding and
 * triggers the first pass through invalidateAll. executeBindings reads and clears the dirty bits
 * under the lock, sets the toolbar title from a string resource when bit 2 is set, and always runs
 * the toolbar's pending bindings. There are no variables, so setVariable rejects every id.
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
import android.widget.LinearLayout;

import com.jalvazo.start.R;

public class ActivityTrailerAddlinkBinding extends ViewDataBinding {
    /**
     * The toolbar include is placed inside the root view at index 0, and its binding lands in slot
     * 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etLinkname;
    public final EditText etLinkurl;
    private final LinearLayout mboundView0;
    public final TitleToolbarBinding rlTitle;
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The three parallel arrays give the include name, its slot and its layout resource, so
        // their entries must stay in the same order.
        includedLayouts.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.et_linkname, 2);
        // The two inputs are located by id in slots 2 and 3, because they carry no binding tag.
        sViewsWithIds.put(R.id.et_linkurl, 3);
    }

    public ActivityTrailerAddlinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: root 0, toolbar 1, name input 2, URL input 3. Each cast below depends on
        // this order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etLinkname = (EditText) bindings[2];
        this.etLinkurl = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root LinearLayout after lookup. setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        // Registers the toolbar as local field 0, matching the count of 1 passed to super, so its
        // changes come back through onFieldChange.
        setContainedBinding(this.rlTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 2 and also invalidates the toolbar, so both rebind
            // from scratch.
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
        // Pending work in the toolbar keeps this binding pending even when its own flags are 0.
        if (this.rlTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one registered. Any other id falls through to false.
                return onChangeRlTitle((TitleToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRlTitle(TitleToolbarBinding rlTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Marks bit 1 and reports the change as handled. Only bit 2 leads to a title
                    // write, so bit 1 alone results in just executeBindingsOn.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The title comes from resources only on a full pass, for example the first one after
        // construction, when the flags are 2.
        if ((dirtyFlags & 2) != 0L) {
            rlTitleTitle = getRoot().getResources().getString(R.string.activity_user_trailer_addlink);
        }
        if ((dirtyFlags & 2) != 0) {
            this.rlTitle.setTitle(rlTitleTitle);
        }
        // Applies the title set above and any changes queued in the toolbar itself.
        executeBindingsOn(this.rlTitle);
    }

    public static ActivityTrailerAddlinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrailerAddlinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTrailerAddlinkBinding) DataBindingUtil.inflate(inflater, R.layout.activity_trailer_addlink, root, attachToRoot, bindingComponent);
    }

    public static ActivityTrailerAddlinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrailerAddlinkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no layout params from a container are applied to the
        // root.
        return bind(inflater.inflate(R.layout.activity_trailer_addlink, null, false), bindingComponent);
    }

    public static ActivityTrailerAddlinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrailerAddlinkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on a wrong or null tag rather than building a binding over mismatched views.
        if (!"layout/activity_trailer_addlink_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrailerAddlinkBinding(bindingComponent, view);
    }
}
