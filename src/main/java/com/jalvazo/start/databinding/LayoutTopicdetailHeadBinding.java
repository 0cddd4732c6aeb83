/*
 * Binds the topic detail header: four String variables feed a cover image and three text views,
 * and no view is exposed as a field. Each setter stores its value, sets its own dirty bit and
 * schedules a rebind. executeBindings then writes only the views whose bit, or the full-rebind bit
 * 0x10, is set. It passes the image URL to MVVPSetters.imageLoader and the strings to
 * TextViewBindingAdapter.setText. Its inflate with a parent inflates detached and adds the view
 * itself before binding.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

/**
 * Header of the topic detail list: cover image, title, count and description.
 * BR has no ids for count and description (this layout is not in the mapper, so its names never
 * reached BR), so those two setters notify nothing and setVariable accepts only imageUrl and title.
 */
public class LayoutTopicdetailHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the five slots are the root and the four views that
     * carry expressions.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private java.lang.String mCount;
    private java.lang.String mDescription;
    private java.lang.String mImageUrl;
    private java.lang.String mTitle;

    public LayoutTopicdetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, image 1, title 2, count 3, description 4, matching the casts below
        // and the views written in executeBindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Each view's tag is cleared only after mapBindings has used it to fill its slot.
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which every mask in executeBindings includes, so the first pass pushes
        // all four values, null for any not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 maps to imageUrl and 111 to title. Passing a count or description by id returns
        // false, so those two must go through setCount and setDescription.
        switch(variableId) {
            case 35 :
                setImageUrl((java.lang.String) variable);
                break;
            case 111 :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCount(java.lang.String Count) {
        // Bit 0x1 is set under the lock; the stored string reaches mboundView3 on the next pass.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No BR id exists for count, so no property change is notified.
        super.requestRebind();
    }
    public java.lang.String getCount() {
        return mCount;
    }

    public void setDescription(java.lang.String Description) {
        // Bit 0x2 marks description, which the next pass writes to mboundView4.
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // No BR id exists for description, so no property change is notified.
        super.requestRebind();
    }
    public java.lang.String getDescription() {
        return mDescription;
    }

    public void setImageUrl(java.lang.String ImageUrl) {
        // Bit 0x4 is marked, then property 35 is notified, before the rebind is scheduled.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }

    public void setTitle(java.lang.String Title) {
        // Bit 0x8 and property 111, in the same order as setImageUrl.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a setter running during the pass keeps its
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String count = mCount;
        java.lang.String description = mDescription;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String title = mTitle;

        // Each mask is one variable's bit plus 0x10. Example: setTitle and setCount before a pass
        // leave 0x9. 0x9 & 0x18 and 0x9 & 0x11 are nonzero, so title and count are written, while
        // 0x9 & 0x14 and 0x9 & 0x12 give 0, so the image and description stay as they were.
        if ((dirtyFlags & 0x14L) != 0) {
            com.jalvazo.start.common.MVVPSetters.imageLoader(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, count);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, description);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutTopicdetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTopicdetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is passed only so it can supply layout params; attaching is left to the check
        // below.
        View view = inflater.inflate(R.layout.layout_topicdetail_head, root, false);
        // Adds the view only when asked and a parent exists; with a null parent and attachToRoot
        // true, the binding comes back detached. The view is added before bind checks its tag.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view, bindingComponent);
    }
    public static LayoutTopicdetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTopicdetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent here, so the view is detached and gets no container layout params.
        return bind(inflater.inflate(R.layout.layout_topicdetail_head, null, false), bindingComponent);
    }
    public static LayoutTopicdetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTopicdetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a missing or different tag throws before the constructor maps any slot.
        if (!"layout/layout_topicdetail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTopicdetailHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): description
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
