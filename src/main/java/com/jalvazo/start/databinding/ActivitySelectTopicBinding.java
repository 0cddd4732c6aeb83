/*
 * Gives typed access to the topic-search layout. mapBindings fills three slots, with the root at
 * 0, the search field at 1 and the list at 2, and the constructor casts each slot into its field.
 * Nothing is bound by expression, so setVariable and onFieldChange always return false and
 * executeBindings only resets the dirty flags. Callers create the binding through the static
 * inflate overloads, or bind an already inflated view, which must carry this layout's root tag.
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
import android.widget.ListView;

import com.jalvazo.start.R;

/**
 * Binding for activity_select_topic: the search input and the topic list.
 */
public class ActivitySelectTopicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indexes the constructor reads and fit under the
        // count of 3 passed to mapBindings. A cast on the wrong slot would throw
        // ClassCastException.
        sViewsWithIds.put(R.id.et_searchtext, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }

    public final EditText etSearchtext;
    public final ListView listview;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivitySelectTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etSearchtext = (EditText) bindings[1];
        this.listview = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySelectTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates creation to DataBindingUtil, which is given this layout and may attach the
        // result to root.
        return DataBindingUtil.<ActivitySelectTopicBinding>inflate(inflater, R.layout.activity_select_topic, root, attachToRoot, bindingComponent);
    }

    public static ActivitySelectTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_topic, null, false), bindingComponent);
    }

    public static ActivitySelectTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view tag also fails this check and appears in the exception message as null.
        if (!"layout/activity_select_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectTopicBinding(bindingComponent, view);
    }
}
