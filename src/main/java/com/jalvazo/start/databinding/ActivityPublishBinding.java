/*
 * Binds the activity_publish layout's views to typed fields and keeps one included title toolbar
 * binding in step with it. The constructor maps the inflated view tree once through the static
 * index tables, then calls invalidateAll to mark a full rebind. executeBindings later reads and
 * clears mDirtyFlags under the lock. On a full rebind it writes the title text into the toolbar
 * binding, and on every pass it runs that binding's own pending work. No bindable variables exist,
 * so mDirtyFlags is the only state that changes after construction.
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
import com.jalvazo.start.widget.NoScrollGridView;

public class ActivityPublishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a change reported by the toolbar binding and bit 2 requests a full rebind. The
     * starting value -1 has every bit set until the constructor's invalidateAll replaces it with
     * 2.
     */
    private long mDirtyFlags = -1L;
    public final EditText etMessage;
    public final NoScrollGridView gridImage;
    private final LinearLayout rootLayout;
    public final TitleToolbarBinding rlTitle;

    static {
        IncludedLayouts includes = new IncludedLayouts(4);
        sIncludes = includes;
        // The root at index 0 holds one include named title_toolbar, whose binding is placed in
        // slot 1; slots 2 and 3 come from sViewsWithIds, giving four slots in all.
        includes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.et_message, 2);
        sparseIntArray.put(R.id.grid_image, 3);
    }

    public ActivityPublishBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, which onFieldChange answers as id 0
        // for the toolbar binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etMessage = (EditText) bindings[2];
        this.gridImage = (NoScrollGridView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after bind has checked it, so a second bind on the same view no
        // longer finds the expected tag and throws.
        this.rootLayout.setTag(null);
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        // Registers this binding as the toolbar binding's container, so the toolbar's rebinds are
        // driven from here.
        setContainedBinding(this.rlTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The toolbar is invalidated as well, so both bindings are fully dirty before the single
        // rebind is requested.
        this.rlTitle.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // The flags are checked under the lock, but the toolbar is asked only after the lock is
        // released; pending work on either side counts.
        return this.rlTitle.hasPendingBindings();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRlTitle((TitleToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRlTitle(TitleToolbarBinding titleToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 makes hasPendingBindings return true, and returning true tells the
                    // base class that the change needs a rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while the views are being updated sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The title is written only on a full rebind. Flags 2 give 2 & 2 = 2, so the title is set;
        // flags 1 alone give 1 & 2 = 0, so the title is left untouched.
        if ((dirtyFlags & 2) != 0) {
            this.rlTitle.setTitle(getRoot().getResources().getString(R.string.activity_user_publish_trailer));
        }

        // The toolbar's bindings run on every pass, even when this binding had nothing of its own
        // to update.
        executeBindingsOn(this.rlTitle);
    }

    public static ActivityPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPublishBinding) DataBindingUtil.<ActivityPublishBinding>inflate(inflater, R.layout.activity_publish, root, attachToRoot, bindingComponent);
    }

    public static ActivityPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the root
        // tag is checked.
        return bind(inflater.inflate(R.layout.activity_publish, null, false), bindingComponent);
    }

    public static ActivityPublishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws, and so does a
        // root this class has already bound.
        if ("layout/activity_publish_0".equals(view.getTag())) {
            return new ActivityPublishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
