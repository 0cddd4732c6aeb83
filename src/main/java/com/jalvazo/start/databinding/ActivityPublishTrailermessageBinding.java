/*
 * Binds the activity_publish_trailermessage layout: a root, an included title toolbar binding, and
 * fifteen views found by id, all exposed as typed fields. The constructor maps the inflated tree
 * once and calls invalidateAll to mark a full rebind. executeBindings takes a snapshot of the
 * flags, sets the toolbar title on a full rebind, and then runs the toolbar binding. No bindable
 * variables exist, and apart from the title this class only looks up views and never writes to
 * them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.NoScrollGridView;

public class ActivityPublishTrailermessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change reported by the toolbar binding and bit 2 marks a full rebind. All bits
     * stay set from -1 until invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;
    public final ImageView btnDeleteLink;
    public final ImageView btnDeleteLocation;
    public final ImageView btnGoods;
    public final ImageView btnImage;
    public final ImageView btnLink;
    public final ImageView btnLocation;
    public final ImageView btnVideo;
    public final EditText etMessage;
    public final NoScrollGridView gridImage;
    public final View line;
    public final LinearLayout llBlow;
    private final LinearLayout rootLayout;
    public final LinearLayout rlLink;
    public final LinearLayout rlLocation;
    public final TitleToolbarBinding rlTitle;
    public final TextView tvLink;
    public final TextView tvLocation;

    static {
        // Seventeen slots: 0 is the root, 1 is the include, and 2 through 16 are the views mapped
        // by id. This count must match the one passed to mapBindings and cover the highest index
        // in both tables.
        IncludedLayouts includes = new IncludedLayouts(17);
        sIncludes = includes;
        // The include sits directly under the root (index 0), and its binding object fills slot 1
        // rather than a plain view.
        includes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each entry pairs a view id with its slot, and the constructor casts bindings[slot] to
        // the field's type; a slot whose view has a different type fails with a ClassCastException
        // at construction.
        sparseIntArray.put(R.id.et_message, 2);
        sparseIntArray.put(R.id.grid_image, 3);
        sparseIntArray.put(R.id.rl_link, 4);
        sparseIntArray.put(R.id.tv_link, 5);
        sparseIntArray.put(R.id.btn_delete_link, 6);
        sparseIntArray.put(R.id.line, 7);
        sparseIntArray.put(R.id.rl_location, 8);
        sparseIntArray.put(R.id.tv_location, 9);
        sparseIntArray.put(R.id.btn_delete_location, 10);
        sparseIntArray.put(R.id.ll_blow, 11);
        sparseIntArray.put(R.id.btn_image, 12);
        sparseIntArray.put(R.id.btn_link, 13);
        sparseIntArray.put(R.id.btn_location, 14);
        sparseIntArray.put(R.id.btn_video, 15);
        sparseIntArray.put(R.id.btn_goods, 16);
    }

    public ActivityPublishTrailermessageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, matching the single toolbar case in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnDeleteLink = (ImageView) bindings[6];
        this.btnDeleteLocation = (ImageView) bindings[10];
        this.btnGoods = (ImageView) bindings[16];
        this.btnImage = (ImageView) bindings[12];
        this.btnLink = (ImageView) bindings[13];
        this.btnLocation = (ImageView) bindings[14];
        this.btnVideo = (ImageView) bindings[15];
        this.etMessage = (EditText) bindings[2];
        this.gridImage = (NoScrollGridView) bindings[3];
        this.line = (View) bindings[7];
        this.llBlow = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag that bind checked is cleared here, so binding the same root view again
        // fails the tag test.
        this.rootLayout.setTag(null);
        this.rlLink = (LinearLayout) bindings[4];
        this.rlLocation = (LinearLayout) bindings[8];
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, so the toolbar takes part in
        // this binding's rebind cycle.
        setContainedBinding(this.rlTitle);
        this.tvLink = (TextView) bindings[5];
        this.tvLocation = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included toolbar binding is also marked fully dirty before one rebind is requested
        // for both.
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

        // The answer is true if either this binding's flags are nonzero or the toolbar still has
        // work; the toolbar is asked outside the lock.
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
                    // Only field id 0 from the toolbar sets bit 1 and is reported as a change; any
                    // other id returns false and leaves the flags alone.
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
            // Reading and zeroing inside one lock means a flag set during the view updates
            // survives into the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only bit 2 sets the title. For example, after the constructor the flags are 2 and 2 & 2
        // is nonzero, so the title string is written; a toolbar change alone leaves flags 1, and 1
        // & 2 = 0 skips it.
        if ((dirtyFlags & 2) != 0) {
            this.rlTitle.setTitle(getRoot().getResources().getString(R.string.activity_user_publish_trailermessage));
        }

        // Runs the toolbar binding's pending work on every pass, whether or not the title was set.
        executeBindingsOn(this.rlTitle);
    }

    public static ActivityPublishTrailermessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishTrailermessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPublishTrailermessageBinding) DataBindingUtil.<ActivityPublishTrailermessageBinding>inflate(inflater, R.layout.activity_publish_trailermessage, root, attachToRoot, bindingComponent);
    }

    public static ActivityPublishTrailermessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishTrailermessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent skips DataBindingUtil's path; the tag check in bind is what
        // validates the inflated root.
        return bind(inflater.inflate(R.layout.activity_publish_trailermessage, null, false), bindingComponent);
    }

    public static ActivityPublishTrailermessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishTrailermessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException reports the tag that
        // was found.
        if ("layout/activity_publish_trailermessage_0".equals(view.getTag())) {
            return new ActivityPublishTrailermessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
