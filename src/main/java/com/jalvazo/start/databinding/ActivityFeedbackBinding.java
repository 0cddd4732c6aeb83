/*
 * Binds activity_feedback, which includes title_toolbar: the retainNum variable feeds one
 * TextView, and a constant string feeds the included toolbar's title. Two dirty bits drive
 * executeBindings: 0x1 marks a new retainNum, 0x2 marks a full invalidation. The toolbar binding
 * is invalidated, checked for pending work and executed together with this one.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

/**
 * Binding for activity_feedback. retainNum (BR 88) is the count of characters left, shown under
 * the input; the toolbar title is the settings_label_feedback string.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 4 matches the mapBindings count; setIncludes(0, ...) places the include inside the
        // root at slot 0 and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"title_toolbar"},
            new int[] {1},
            new int[] {R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only et_text needs an id entry; slot 2 is the TextView with a binding expression, found
        // without one.
        sViewsWithIds.put(R.id.et_text, 3);
    }

    public final EditText etText;
    private final LinearLayout mboundView0;
    private final TitleToolbarBinding mboundView1;
    private final TextView mboundView2;
    private String mRetainNum;
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etText = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, but executeBindings tests 0x3 for the text, so a full invalidation
            // refreshes retainNum as well as the title.
            mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so it also rebinds in full.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 88:
                // A value that is not a String throws ClassCastException here instead of returning
                // false.
                setRetainNum((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRetainNum(String RetainNum) {
        this.mRetainNum = RetainNum;
        synchronized (this) {
            // Only bit 0x1 is set, so the next pass refreshes the text but not the title.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 88 are told before the rebind is scheduled.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public String getRetainNum() {
        return mRetainNum;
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
        String retainNum = mRetainNum;
        // Example: after invalidateAll the flags are 0x2, so both branches run; after
        // setRetainNum("120") alone they are 0x1, so only the text is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.settings_label_feedback));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, retainNum);
        }
        // Runs the toolbar's pending pass now, so the title set above is applied in this same
        // pass.
        executeBindingsOn(mboundView1);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation, attaching and creating the binding go through DataBindingUtil.
        return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including one already bound, fails here.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
