/*
 * Binds the pop_window_live_ove layout, a LinearLayout root holding one ProgressWebView exposed as
 * the webview field. A title variable can be set through setTitle or setVariable, and it is stored
 * only. The inflate and bind overloads all reach the constructor, which maps the two views, clears
 * the root tag and schedules a rebind. executeBindings takes and clears the pending mask under the
 * lock.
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
import com.jalvazo.start.widget.ProgressWebView;

public class PopWindowLiveOveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the web view needs an id; it takes slot 1 and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final ProgressWebView webview;
    // variables
    private String mTitle;
    /**
     * Starts at -1 so the binding counts as pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public PopWindowLiveOveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout and the web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 must hold a ProgressWebView in the layout, or this cast throws ClassCastException
        // when the binding is built.
        this.webview = (ProgressWebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending bits with 0x2 before requestRebind schedules a binding
                // pass.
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
        switch(variableId) {
            // Only id 111 is accepted, and any other id returns false. A non-String value throws
            // ClassCastException.
            case 111 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        // Stores the title without raising a dirty bit or requesting a rebind.
        this.mTitle = Title;
    }
    public String getTitle() {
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
            // Reading and clearing under the lock keeps a concurrent invalidateAll's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PopWindowLiveOveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopWindowLiveOveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopWindowLiveOveBinding)DataBindingUtil.<PopWindowLiveOveBinding>inflate(inflater, com.jalvazo.start.R.layout.pop_window_live_ove, root, attachToRoot, bindingComponent);
    }
    public static PopWindowLiveOveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopWindowLiveOveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and passes the root through bind's tag check.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.pop_window_live_ove, null, false), bindingComponent);
    }
    public static PopWindowLiveOveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopWindowLiveOveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries the pop_window_live_ove layout tag.
        if (!"layout/pop_window_live_ove_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopWindowLiveOveBinding(bindingComponent, view);
    }
}
