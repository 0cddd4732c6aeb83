/*
 * Exposes the views of a more-options panel as fields: a content LinearLayout and seven TextViews,
 * with no data variables bound to them. Callers get an instance from inflate or bind and set
 * listeners or text on the public fields themselves. The dirty-flag handling carries a single bit,
 * 0x1, set by invalidateAll, and executeBindings only clears it.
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
import android.widget.TextView;

import com.jalvazo.start.R;

public class LayoutLivePushMoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 of the nine-slot bindings array, each found by its id; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_live_push_view_more_beauty, 2);
        sViewsWithIds.put(R.id.tv_live_push_view_more_flash, 3);
        sViewsWithIds.put(R.id.tv_live_push_view_more_camera, 4);
        sViewsWithIds.put(R.id.tv_live_end_push, 5);
        sViewsWithIds.put(R.id.tv_live_push_close_game, 6);
        sViewsWithIds.put(R.id.tv_live_share, 7);
        sViewsWithIds.put(R.id.tv_close_link_mic, 8);
    }

    public final LinearLayout llContent;
    private final android.widget.LinearLayout rootLayout;
    public final TextView tvCloseLinkMic;
    public final TextView tvLiveEndPush;
    public final TextView tvLivePushCloseGame;
    public final TextView tvLivePushViewMoreBeauty;
    public final TextView tvLivePushViewMoreCamera;
    public final TextView tvLivePushViewMoreFlash;
    public final TextView tvLiveShare;
    /**
     * All bits are set until the constructor's invalidateAll overwrites it with 0x1;
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public LayoutLivePushMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the eight id views keep theirs.
        this.rootLayout.setTag(null);
        this.tvCloseLinkMic = (TextView) bindings[8];
        this.tvLiveEndPush = (TextView) bindings[5];
        this.tvLivePushCloseGame = (TextView) bindings[6];
        this.tvLivePushViewMoreBeauty = (TextView) bindings[2];
        this.tvLivePushViewMoreCamera = (TextView) bindings[4];
        this.tvLivePushViewMoreFlash = (TextView) bindings[3];
        this.tvLiveShare = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutLivePushMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a parent through DataBindingUtil; the overloads without a parent inflate with
     * a null parent and pass the view to bind, so the caller must add the root to a container.
     */
    public static LayoutLivePushMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutLivePushMoreBinding) DataBindingUtil.<LayoutLivePushMoreBinding>inflate(inflater, R.layout.layout_live_push_more, root, attachToRoot, bindingComponent);
    }

    public static LayoutLivePushMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLivePushMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_live_push_more, null, false), bindingComponent);
    }

    public static LayoutLivePushMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLivePushMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, quoting the tag it found, for any view not tagged as this
        // layout's root.
        if (!"layout/layout_live_push_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLivePushMoreBinding(bindingComponent, view);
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
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bits under the lock so hasPendingBindings turns false; no view
        // updates follow because nothing is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
