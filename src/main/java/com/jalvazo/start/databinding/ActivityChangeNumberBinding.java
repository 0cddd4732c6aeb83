/*
 * Gives callers the phone input, the code input and the get-code button of activity_change_number
 * as public fields. A binding is built only from a root whose tag names this layout; the
 * constructor fills the fields from the mapBindings array, clears that tag and marks the binding
 * dirty. The layout has no variables, so setVariable rejects every id and a binding pass only
 * resets the flag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvazo.start.R;

/**
 * Binding for activity_change_number: phone and code inputs and the get-code button.
 * Its user (ui/user/ChangeNumberActivity) imports it as databinding.ActivityChangeNumberBinding,
 * and the layout is not listed in DataBinderMapper.
 */
public class ActivityChangeNumberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so these three ids take slots 1 to 3 and mapBindings is asked for 4
        // entries; the constructor's casts rely on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_verify_code, 2);
        sViewsWithIds.put(R.id.btn_get_code, 3);
    }

    public final Button btnGetCode;
    public final EditText etPhone;
    public final EditText etVerifyCode;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending until the constructor's invalidateAll sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[3];
        this.etPhone = (EditText) bindings[1];
        this.etVerifyCode = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared, so calling bind() again on this root
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags; there is nothing to write into the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangeNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot is passed as false and the view added by hand, so the returned view is the
        // layout root that bind() checks for its tag, not the parent.
        View view = inflater.inflate(R.layout.activity_change_number, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view, bindingComponent);
    }

    public static ActivityChangeNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeNumberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so layout params in the root are not applied by a container.
        return bind(inflater.inflate(R.layout.activity_change_number, null, false), bindingComponent);
    }

    public static ActivityChangeNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: passing the parent instead of the layout root finds a different tag and throws.
        if (!"layout/activity_change_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeNumberBinding(bindingComponent, view);
    }
}
