/*
 * Binds the activity_add_roommanager layout: it maps a search row, an edit text, a list, a title
 * toolbar include and a lazily inflated prompt stub to fixed slots. The constructor maps views and
 * calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings then sets the
 * toolbar title, runs the toolbar's bindings, and runs the prompt's bindings only once that stub
 * has been inflated. The toolbar is also watched as local field 0: a change reported for its field
 * 0 sets bit 0x1. mDirtyFlags is accessed only under synchronized(this).
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityAddRoommanagerBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 is the title_toolbar include, and 2 to 5 are
        // the views listed below.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_toolbar"},
            new int[] {1},
            new int[] {com.jalvazo.start.R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvazo.start.R.id.ll_search_manager_title, 2);
        sViewsWithIds.put(com.jalvazo.start.R.id.et_searchtext, 3);
        sViewsWithIds.put(com.jalvazo.start.R.id.lv_manager_list, 4);
        sViewsWithIds.put(com.jalvazo.start.R.id.view_prompt, 5);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.EditText etSearchtext;
    public final android.widget.LinearLayout llSearchManagerTitle;
    public final android.widget.ListView lvManagerList;
    private final android.widget.RelativeLayout mboundView0;
    public final com.jalvazo.start.databinding.TitleToolbarBinding rlTitle;
    public final android.databinding.ViewStubProxy viewPrompt;

    public ActivityAddRoommanagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included toolbar, reported to onFieldChange as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etSearchtext = (android.widget.EditText) bindings[3];
        this.llSearchManagerTitle = (android.widget.LinearLayout) bindings[2];
        this.lvManagerList = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag checked in bind. setRootTag below
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.rlTitle = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[1];
        setContainedBinding(this.rlTitle);
        // Slot 5 holds a ViewStub, so it is wrapped in a proxy. The proxy's binding exists only
        // after the stub is inflated.
        this.viewPrompt = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. executeBindings tests that bit alone, so the title is
                // applied on a full invalidation and not on a toolbar change.
                mDirtyFlags = 0x2L;
        }
        rlTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the toolbar still has unexecuted bindings.
        if (rlTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id reports no change.
                return onChangeRlTitle((com.jalvazo.start.databinding.TitleToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlTitle(com.jalvazo.start.databinding.TitleToolbarBinding RlTitle, int fieldId) {
        switch (fieldId) {
            // A change to the toolbar's field 0 sets 0x1 and returns true, meaning a rebind is
            // wanted. Other field ids return false and leave the flags as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during
            // execution set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so the title is set. After a toolbar
        // change alone they are 0x1, so this test fails and the title is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
                this.rlTitle.setTitle(getRoot().getResources().getString(com.jalvazo.start.R.string.manager_addroommanager));
        }
        executeBindingsOn(rlTitle);
        // Before the stub is inflated, getBinding returns null and the prompt is skipped.
        if (this.viewPrompt.getBinding() != null) {
            executeBindingsOn(viewPrompt.getBinding());
        }
    }

    public static ActivityAddRoommanagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddRoommanagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAddRoommanagerBinding)DataBindingUtil.inflate(inflater, com.jalvazo.start.R.layout.activity_add_roommanager, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddRoommanagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddRoommanagerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.activity_add_roommanager, null, false), bindingComponent);
    }
    public static ActivityAddRoommanagerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddRoommanagerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; otherwise a RuntimeException reports the tag
        // it actually has.
        if (!"layout/activity_add_roommanager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddRoommanagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): rlTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
