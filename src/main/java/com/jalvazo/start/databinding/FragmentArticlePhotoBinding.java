/*
 * Binds a single nullable image URL into the photo view of the article-photo layout through
 * MVVPSetters.imageLoader. setImageUrl stores the URL, sets dirty bit 0x1, notifies listeners and
 * requests a rebind. executeBindings reloads the image when that bit or the invalidate-all bit 0x2
 * is set. The constructor maps four view slots and queues a first pass, so the loader runs once
 * even with no URL set.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

public class FragmentArticlePhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the page-number text and the horizontal list are found by id, in slots 2 and 3. The
     * root in slot 0 and the photo in slot 1 are taken directly by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_picnum, 2);
        sViewsWithIds.put(R.id.horscrollview, 3);
    }

    @NonNull
    public final RecyclerView horscrollview;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvPicnum;
    /**
     * Bit 0x1 means the image URL changed and bit 0x2 means rebind everything. The starting -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mImageUrl;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentArticlePhotoBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots hold indices 0 to 3, the root, the photo and the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.horscrollview = (RecyclerView) bindings[3];
        this.ivPhoto = (ImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPicnum = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentArticlePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticlePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentArticlePhotoBinding>inflate(inflater,
                R.layout.fragment_article_photo, root, attachToRoot, bindingComponent);
    }

    public static FragmentArticlePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticlePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_article_photo, null, false),
                bindingComponent);
    }

    public static FragmentArticlePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticlePhotoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout is rejected with a RuntimeException.
        if (!"layout/fragment_article_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentArticlePhotoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 clears a pending 0x1 bit, but the 0x3 mask still reloads the image on
            // the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is handled. Any other id returns false and leaves the URL as it was.
        switch (variableId) {
            case 35:
                setImageUrl((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Repeated calls before a pass are merged, and the pass loads only the last URL stored.
     */
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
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
        // Reading and zeroing the flags in one locked block means a URL set during this pass is
        // picked up by the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // With flags 0x1 after setImageUrl, or 0x2 after invalidateAll, the result is non-zero and
        // the loader runs. With 0 the photo is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            MVVPSetters.imageLoader(this.ivPhoto, imageUrl, true);
        }
    }
}
