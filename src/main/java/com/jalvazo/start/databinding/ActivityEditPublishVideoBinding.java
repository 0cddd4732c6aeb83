/*
 * Holds typed references to the views of the edit-publish-video layout. The layout has no bindable
 * variables, so setVariable refuses every id and executeBindings only clears the dirty bit. All
 * seven child views are found by resource id through the static id table, and the root FrameLayout
 * is in slot 0. The static inflate and bind methods create instances, and bind checks the layout
 * tag first.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.XGallery;

public class ActivityEditPublishVideoBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; the constructor replaces the starting -1.
     */
    private long mDirtyFlags = -1L;
    public final EditText etTitle;
    public final ImageView ivCover;
    public final ImageView ivCoverBg;
    public final ImageView ivMask;
    public final ProgressBar pbLoad;
    public final RelativeLayout rlContentCover;
    public final FrameLayout rootView;
    public final XGallery vpCovers;

    public ActivityEditPublishVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven id-mapped views at the indices set in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etTitle = (android.widget.EditText) bindings[5];
        this.ivCover = (android.widget.ImageView) bindings[4];
        this.ivCoverBg = (android.widget.ImageView) bindings[1];
        this.ivMask = (android.widget.ImageView) bindings[2];
        this.pbLoad = (android.widget.ProgressBar) bindings[6];
        this.rlContentCover = (android.widget.RelativeLayout) bindings[3];
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.vpCovers = (com.jalvazo.start.widget.XGallery) bindings[7];
        setRootTag(root);
        // Queues a bind pass, which here only resets the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are still taken and cleared under the lock, so hasPendingBindings returns false
        // after a pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityEditPublishVideoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditPublishVideoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditPublishVideoBinding)DataBindingUtil.<ActivityEditPublishVideoBinding>inflate(inflater,
                R.layout.activity_edit_publish_video, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditPublishVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditPublishVideoBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_edit_publish_video, null, false), bindingComponent);
    }

    public static ActivityEditPublishVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditPublishVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, which protects the slot positions that
        // the constructor casts.
        if (!"layout/activity_edit_publish_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditPublishVideoBinding(bindingComponent, view);
    }

    static {
        // Maps each view id to its slot. Changing an index here means the matching cast in the
        // constructor must change as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover_bg, 1);
        sViewsWithIds.put(R.id.iv_mask, 2);
        sViewsWithIds.put(R.id.rl_content_cover, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.pb_load, 6);
        sViewsWithIds.put(R.id.vp_covers, 7);
    }
}
