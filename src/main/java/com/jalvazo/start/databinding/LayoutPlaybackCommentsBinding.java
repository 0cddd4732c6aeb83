/*
 * Wraps the inflated playback comments layout so callers get typed references to its nine
 * id-bearing views and a proxy for the prompt view stub. The constructor walks the view tree once
 * into an index-ordered array, assigns each field from its slot, tags the root with this binding
 * and schedules a first bind. No variables are bound here, so a bind pass clears the dirty flags
 * and then runs the prompt stub's own binding once that stub has been inflated. The static inflate
 * and bind methods are the entry points, and bind rejects any view whose tag does not belong to
 * this layout.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.start.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LayoutPlaybackCommentsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.comments_count, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.classic_framelayout, 4);
        sViewsWithIds.put(R.id.listview, 5);
        sViewsWithIds.put(R.id.view_prompt, 6);
        sViewsWithIds.put(R.id.ll_edit, 7);
        sViewsWithIds.put(R.id.et_comments, 8);
        sViewsWithIds.put(R.id.btn_commit_comment, 9);
    }

    // views
    @NonNull
    public final TextView btnCommitComment;
    @NonNull
    public final PtrFrameLayout classicFramelayout;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView commentsCount;
    @NonNull
    public final EditText etComments;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ListView listview;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final ViewStubProxy viewPrompt;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind pass has
     * cleared it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutPlaybackCommentsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks root once and fills a 10-slot array: the root in slot 0 and slots 1 to 9 from the
        // id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCommitComment = (TextView) bindings[9];
        this.classicFramelayout = (PtrFrameLayout) bindings[4];
        this.close = (ImageView) bindings[3];
        this.commentsCount = (TextView) bindings[2];
        this.etComments = (EditText) bindings[8];
        this.layoutContent = (LinearLayout) bindings[1];
        this.listview = (ListView) bindings[5];
        this.llEdit = (LinearLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag, which bind has already checked against the layout name.
        this.mboundView0.setTag(null);
        // The stub is wrapped so that its binding, once it inflates, can be reached and linked
        // back to this binding as its container.
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[6]);
        this.viewPrompt.setContainingBinding(this);
        // Attaches this binding to the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is always read and written under this object's monitor, because setters and
        // the bind pass may run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is turned down with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means that a change arriving during the
        // pass sets them again and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates a layout that has its own binding, and
        // until then nothing is forwarded.
        if (viewPrompt.getBinding() != null) {
            executeBindingsOn(viewPrompt.getBinding());
        }
    }

    @NonNull
    public static LayoutPlaybackCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPlaybackCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutPlaybackCommentsBinding)DataBindingUtil.<LayoutPlaybackCommentsBinding>inflate(inflater, R.layout.layout_playback_comments, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPlaybackCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPlaybackCommentsBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.layout_playback_comments, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutPlaybackCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPlaybackCommentsBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A root inflated from any other layout
        // fails here with a RuntimeException.
        if (!"layout/layout_playback_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPlaybackCommentsBinding(bindingComponent, view);
    }

}
