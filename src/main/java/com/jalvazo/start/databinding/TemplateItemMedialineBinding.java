/*
 * Binds a single UserMediaInfo to a media line item made of a tag image, a title text, a count and
 * a count description. setUserMediaInfo stores the value, sets bit 0x1 in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears the bits under the object's lock and, when
 * either the media bit or the invalidate-all bit 0x2 is set, refreshes all four views. The static
 * inflate and bind methods create the binding from the template_item_medialine layout or from a
 * view already inflated from it.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

public class TemplateItemMedialineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings fills only the five tag-bound slots, 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootView;

    private final ImageView mediaTagImage;

    private UserMediaInfo mUserMediaInfo;

    public final TextView see;

    public final TextView typeNumber;

    public final TextView typeTitle;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x2;
     * after construction it is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public TemplateItemMedialineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 5 covers indexes 0 to 4 cast below; each view's tag is cleared after the view
        // is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mediaTagImage = (ImageView) bindings[1];
        this.mediaTagImage.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.see = (TextView) bindings[4];
        this.see.setTag(null);
        this.typeNumber = (TextView) bindings[3];
        this.typeNumber.setTag(null);
        this.typeTitle = (TextView) bindings[2];
        this.typeTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show their initial values even with no media set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 121: {
                setUserMediaInfo((UserMediaInfo) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * There is no equality check, so setting the same object again still marks it dirty and
     * refreshes all four views.
     */
    public void setUserMediaInfo(UserMediaInfo UserMediaInfo) {
        this.mUserMediaInfo = UserMediaInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public UserMediaInfo getUserMediaInfo() {
        return mUserMediaInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock means a setter that runs after
        // this snapshot triggers a fresh pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserMediaInfo userMediaInfo = mUserMediaInfo;

        int userMediaInfoCount = 0;
        String userMediaInfoMessage = null;
        String userMediaInfoMediaType = null;
        // 0x3 is the media bit 0x1 plus invalidate-all 0x2. A null UserMediaInfo leaves message
        // and type null and count 0, and these values are still pushed to the views.
        if ((dirtyFlags & 0x3) != 0) {
            if (userMediaInfo != null) {
                userMediaInfoMessage = userMediaInfo.getMessage();
                userMediaInfoCount = userMediaInfo.getCount();
                userMediaInfoMediaType = userMediaInfo.getMediaType();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The media type goes to all three MVVPSetters calls, together with the count for
            // typeNumber.
            MVVPSetters.setHomeTempateMediaTagImage(this.mediaTagImage, userMediaInfoMediaType);
            MVVPSetters.setMediaCountDesText(this.see, userMediaInfoMediaType);
            MVVPSetters.setMediaCountText(this.typeNumber, userMediaInfoCount, userMediaInfoMediaType);

            TextViewBindingAdapter.setText(this.typeTitle, userMediaInfoMessage);
        }
    }
    public static TemplateItemMedialineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemMedialineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TemplateItemMedialineBinding)DataBindingUtil.inflate(inflater, R.layout.template_item_medialine, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemMedialineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemMedialineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.template_item_medialine, null, false), bindingComponent);
    }
    public static TemplateItemMedialineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemMedialineBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout lacks this tag string and is rejected with a
        // RuntimeException naming the tag it had.
        if (!"layout/template_item_medialine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemMedialineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userMediaInfo
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
