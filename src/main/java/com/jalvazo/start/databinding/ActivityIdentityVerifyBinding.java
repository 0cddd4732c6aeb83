/*
 * Binds the identity verification screen's inflated view tree to fields and keeps one boolean
 * variable in step with it. The constructor maps the views into slots, nests the included toolbar
 * binding and marks everything dirty. Setters and invalidateAll set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later reads and clears those bits to decide which view updates to
 * run: bit 1 means the phone-number flag changed and bit 2 means a full refresh. The toolbar
 * binding is invalidated, queried and executed alongside this one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvazo.start.R;

public class ActivityIdentityVerifyBinding extends ViewDataBinding {
    /**
     * Declares that slot 2 under the root is an included title_toolbar layout, out of nine binding
     * slots in all.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 3 to 8; slots 0 to 2 are filled without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private boolean mNeedBindPhoneNum;
    /**
     * Pending-change bits: 1 for the phone-number flag, 2 for a full refresh; executeBindings
     * clears them.
     */
    private long mDirtyFlags;
    public final Button btnGetVerifyCode;
    public final EditText etCardnumber;
    public final EditText etName;
    public final EditText etPhoneNum;
    public final EditText etVerifyCode;
    public final ImageView ivCard;
    public final LinearLayout llBindPhoneNum;
    private final LinearLayout rootLayout;
    private final TitleToolbarBinding titleToolbar;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{2}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_num, 3);
        sViewsWithIds.put(R.id.et_verify_code, 4);
        sViewsWithIds.put(R.id.btn_get_verify_code, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_cardnumber, 7);
        sViewsWithIds.put(R.id.iv_card, 8);
    }

    public ActivityIdentityVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so the binding counts as pending even before invalidateAll below
        // overwrites the value.
        this.mDirtyFlags = -1;
        // Collects the views into a nine-slot array whose indexes match the tables above; each
        // cast below depends on those indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnGetVerifyCode = (Button) bindings[5];
        this.etCardnumber = (EditText) bindings[7];
        this.etName = (EditText) bindings[6];
        this.etPhoneNum = (EditText) bindings[3];
        this.etVerifyCode = (EditText) bindings[4];
        this.ivCard = (ImageView) bindings[8];
        this.llBindPhoneNum = (LinearLayout) bindings[1];
        this.llBindPhoneNum.setTag(null);
        this.titleToolbar = (TitleToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding so it is rebound together with this one.
        setContainedBinding(this.titleToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the visibility and title are applied before the screen
        // is shown.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; that is harmless because bit
            // 2 alone passes the mask of 3 in executeBindings and still reapplies the visibility.
            this.mDirtyFlags = 2;
        }
        this.titleToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included toolbar has any unapplied change.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 75 and unboxes it to a boolean, so a null value fails during
     * unboxing; any other id returns false so the caller knows the variable does not belong here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 75:
                setNeedBindPhoneNum(((Boolean) variable).booleanValue());
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setNeedBindPhoneNum(boolean NeedBindPhoneNum) {
        // The value is stored outside the lock; only the dirty bit is guarded.
        this.mNeedBindPhoneNum = NeedBindPhoneNum;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of id 75, then requests a rebind that will pick up bit 1.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public boolean getNeedBindPhoneNum() {
        return this.mNeedBindPhoneNum;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter running concurrently marks a
        // new bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean needBindPhoneNum = this.mNeedBindPhoneNum;
        int needBindPhoneNumViewVISIBLEViewGONE = 0;
        // Example: after setNeedBindPhoneNum(false) alone the flags are 1, so 1 & 3 passes and the
        // visibility becomes 8 (View.GONE), while 1 & 2 is 0 and the title is left alone; after
        // invalidateAll the flags are 2 and both blocks run.
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (needBindPhoneNum) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (needBindPhoneNum) {
                needBindPhoneNumViewVISIBLEViewGONE = 0;
            } else {
                needBindPhoneNumViewVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.llBindPhoneNum.setVisibility(needBindPhoneNumViewVISIBLEViewGONE);
        }
        // The title is a fixed string resource, so it is set only on a full refresh.
        if ((dirtyFlags & 2) != 0) {
            this.titleToolbar.setTitle(getRoot().getResources().getString(R.string.identity_auth));
        }
        // Runs the toolbar's own pending bindings now, so the title set just above appears in the
        // same pass.
        executeBindingsOn(this.titleToolbar);
    }

    public static ActivityIdentityVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for this layout resource.
        return (ActivityIdentityVerifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_identity_verify, root, attachToRoot, bindingComponent);
    }

    public static ActivityIdentityVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityVerifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_identity_verify, null, false), bindingComponent);
    }

    public static ActivityIdentityVerifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of this layout; any other view,
        // including one with a null tag, ends in a RuntimeException.
        if ("layout/activity_identity_verify_0".equals(view.getTag())) {
            return new ActivityIdentityVerifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
