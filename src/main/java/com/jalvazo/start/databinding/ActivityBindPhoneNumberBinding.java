/*
 * Binds one title string onto the toolbar included in a phone-number screen, and exposes the
 * mobile and code inputs, the mobile text view and the verify-code button as public fields for
 * direct use. setTitle marks bit 1 and requests a rebind, and invalidateAll marks bit 2.
 * executeBindings clears both bits and passes the title to the toolbar when either was set. The
 * static inflate and bind methods build the binding only for a root tagged with this layout.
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

public class ActivityBindPhoneNumberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnGetVerifyCode;
    public final EditText edtMobile;
    public final EditText edtVerifyCode;
    private String mTitle;
    /**
     * Bit 1 means a new title and bit 2 a full refresh; both are accessed only under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView01;
    public final TextView tvMobile;
    private final TitleToolbarBinding mboundView0;

    static {
        // Slot 0 is the root, 1 the toolbar include, and 2 to 5 the views listed below, found by
        // resource id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_mobile, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.btn_get_verify_code, 4);
        sViewsWithIds.put(R.id.edt_verify_code, 5);
    }

    public ActivityBindPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Placeholder value; invalidateAll at the end of the constructor overwrites it.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGetVerifyCode = (Button) bindings[4];
        this.edtMobile = (EditText) bindings[2];
        this.edtVerifyCode = (EditText) bindings[5];
        this.mboundView0 = (TitleToolbarBinding) bindings[1];
        // Ties the toolbar's pending work to this binding's rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag((Object) null);
        // Unlike the root, this view keeps its tag.
        this.tvMobile = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough for a full refresh, because the only mask tested, 0x3, covers
            // it.
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        return this.mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 111 is accepted. A non-String value fails the cast, and any other id returns
        // false.
        switch (variableId) {
            case 111:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        mTitle = Title;
        synchronized (this) {
            // Bit 1 alone makes the next pass call setTitle on the toolbar.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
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
        long dirtyFlags;
        // Takes and resets the flags together under the lock, so a setTitle that runs during the
        // pass is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final String mTitle = this.mTitle;
        // Example: the first pass after construction sees flags 2, and 2 & 3 is nonzero, so the
        // toolbar receives mTitle even while it is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            mboundView0.setTitle(mTitle);
        }
        // The toolbar applies the forwarded title inside this call.
        executeBindingsOn(mboundView0);
    }

    public static ActivityBindPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone_number, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindPhoneNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneNumberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must attach the root.
        return bind(inflater.inflate(R.layout.activity_bind_phone_number, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityBindPhoneNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag raises RuntimeException instead of returning a binding.
        if ("layout/activity_bind_phone_number_0".equals(view.getTag())) {
            return new ActivityBindPhoneNumberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
