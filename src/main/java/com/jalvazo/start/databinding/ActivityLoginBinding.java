/*
 * Binds the inflated login layout to typed view references so callers can reach its seven views
 * without searching the tree. mapBindings walks the view tree once and fills an eight-slot array,
 * with slot 0 the root and slots 1 to 7 taken from sViewsWithIds; the constructor copies each slot
 * into a public final field. No variables or observables exist, so the dirty-flag methods only
 * track whether a rebind is pending and executeBindings does no view work. The static inflate and
 * bind overloads all end in the constructor, either through DataBindingUtil or through the tag
 * check in bind.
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
import android.widget.TextView;

import com.jalvazo.start.R;

/**
 * Binding for activity_login: the mobile number and code fields, the code and login buttons, and the
 * WeChat, QQ and Weibo entries (all id slots, no variables).
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array from mapBindings. These numbers must match
        // the indexes the constructor reads, 1 to 7, and stay below the count of 8 passed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_login_mobile, 1);
        sViewsWithIds.put(R.id.et_login_verify_code, 2);
        sViewsWithIds.put(R.id.btn_login_get_verify_code, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
        sViewsWithIds.put(R.id.tv_login_wx, 5);
        sViewsWithIds.put(R.id.tv_login_qq, 6);
        sViewsWithIds.put(R.id.tv_login_wb, 7);
    }

    private final LinearLayout mboundView0;
    public final EditText etLoginMobile;
    public final EditText etLoginVerifyCode;
    public final Button btnLoginGetVerifyCode;
    public final Button btnLogin;
    public final TextView tvLoginWx;
    public final TextView tvLoginQq;
    public final TextView tvLoginWb;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which bind checked before construction, so a later bind of the
        // same view finds no matching tag and throws.
        this.mboundView0.setTag(null);
        this.etLoginMobile = (EditText) bindings[1];
        this.etLoginVerifyCode = (EditText) bindings[2];
        this.btnLoginGetVerifyCode = (Button) bindings[3];
        this.btnLogin = (Button) bindings[4];
        this.tvLoginWx = (TextView) bindings[5];
        this.tvLoginQq = (TextView) bindings[6];
        this.tvLoginWb = (TextView) bindings[7];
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
        // The layout has no variables, so every id is rejected and false tells the caller that
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only consumes the flags under the lock. With no expressions there is nothing to
            // apply, so this just marks the binding clean.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views from other layouts. A null tag also fails, and the message
        // then ends in null.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
