/*
 * Binds a fragment_article_video layout and pushes one string, imageUrl, into the preview image
 * through MVVPSetters.imageLoader. setImageUrl, or setVariable with id 35, stores the string, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears both bits under the lock and calls the loader when either bit was set. The video view is
 * only looked up by id and exposed; no data is bound to it.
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
import android.widget.ImageView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.widget.media.IjkVideoView;

/**
 * Binding for fragment_article_video: the video view and, over it, the preview image.
 * imageUrl (BR 35) is loaded into ivPreview.
 */
public class FragmentArticleVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * ivPreview has no entry here yet is mapped to slot 1, so mapBindings finds it by its layout
     * tag, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ijk_videoview, 2);
    }

    public final IjkVideoView ijkVideoview;
    public final ImageView ivPreview;
    private final FrameLayout mboundView0;
    private String mImageUrl;
    /**
     * Bit 0x1 means imageUrl changed; bit 0x2 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentArticleVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ijkVideoview = (IjkVideoView) bindings[2];
        this.ivPreview = (ImageView) bindings[1];
        this.ivPreview.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1, but 0x2 alone still passes the 0x3
            // test in executeBindings, so the image is still loaded.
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
        // Id 35 is the only variable accepted; any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 35:
                // The cast throws ClassCastException for a non-String value under id 35; null
                // passes and reaches the loader as null.
                setImageUrl((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 35 are notified before the rebind is queued.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released, so a concurrent setImageUrl may supply a
        // newer URL than the flags snapshot recorded; that call's own dirty bit then triggers
        // another rebind.
        String imageUrl = mImageUrl;
        // Example: after construction the flags hold 0x2, and a later setImageUrl makes them 0x3;
        // 0x3 & 0x3 is nonzero, so the URL is loaded once, while a rebind that finds the flags at
        // 0 skips the loader.
        if ((dirtyFlags & 0x3L) != 0) {
            MVVPSetters.imageLoader(this.ivPreview, imageUrl, true);
        }
    }

    public static FragmentArticleVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticleVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentArticleVideoBinding>inflate(inflater, R.layout.fragment_article_video, root, attachToRoot, bindingComponent);
    }

    public static FragmentArticleVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticleVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_article_video, null, false), bindingComponent);
    }

    public static FragmentArticleVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticleVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_article_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentArticleVideoBinding(bindingComponent, view);
    }
}
