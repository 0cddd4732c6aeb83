/*
 * Binds the edit-signature layout to two String values, the signature text and a retain number,
 * and sets the title of the included toolbar. The setters record a value, set a dirty bit, notify
 * listeners with the variable id and request a rebind. executeBindings takes and clears the bits
 * under the lock, updates only the views whose masks match and then runs the toolbar binding.
 * Instances come from the static inflate and bind methods, which check the layout tag.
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

public class ActivityEditSignatureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private String mSignatureText;
    private String mRetainNum;
    public final EditText etSignature;
    private final LinearLayout rootLayout;
    private final TextView tvRetainNum;
    private final TitleToolbarBinding titleToolbar;
    /**
     * Bit 0x1 marks the signature text, 0x2 the retain number and 0x4 a full refresh; the starting
     * -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditSignatureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root LinearLayout, 1 the signature edit text, 2 the retain-number
        // view and 3 the included toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSignature = (android.widget.EditText) bindings[1];
        this.etSignature.setTag(null);
        this.titleToolbar = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[3];
        // Makes the toolbar binding a child of this one, so it is handled along with it.
        setContainedBinding(this.titleToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRetainNum = (android.widget.TextView) bindings[2];
        this.tvRetainNum.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which sets the title and writes the still-null texts into
        // both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 on its own matches all three masks in executeBindings (0x5, 0x4 and 0x6).
            mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so it refreshes in the same pass.
        titleToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass keeps this binding reported as pending.
        if (titleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 99:
                setSignatureText((String) variable);
                break;
            case 88:
                setRetainNum((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSignatureText(String SignatureText) {
        this.mSignatureText = SignatureText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id reported to listeners matches the one setVariable maps to this setter.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public String getSignatureText() {
        return mSignatureText;
    }

    public void setRetainNum(String RetainNum) {
        this.mRetainNum = RetainNum;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Taking and zeroing the bits together means a setter that runs while views are being
        // updated triggers another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String signatureText = mSignatureText;
        String retainNum = mRetainNum;
        // Example: after only setRetainNum, dirtyFlags is 0x2. The test 0x2 & 0x5 is zero, so the
        // signature field keeps its text, and 0x2 & 0x4 is zero, so the title is skipped. The test
        // 0x2 & 0x6 is 0x2, so tvRetainNum is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etSignature, signatureText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleToolbar.setTitle(getRoot().getResources().getString(
                    R.string.activity_user_signature));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvRetainNum, retainNum);
        }
        // Runs the toolbar's bindings after its title has been set above.
        executeBindingsOn(titleToolbar);
    }

    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent and the attach flag are passed through to DataBindingUtil.
        return (ActivityEditSignatureBinding)DataBindingUtil.<ActivityEditSignatureBinding>inflate(inflater,
                R.layout.activity_edit_signature, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_edit_signature, null, false), bindingComponent);
    }

    public static ActivityEditSignatureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditSignatureBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout has a different tag and is rejected here before any
        // slot is cast.
        if (!"layout/activity_edit_signature_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditSignatureBinding(bindingComponent, view);
    }

    static {
        // The title_toolbar include hangs under the root in slot 0, and its binding goes into slot
        // 3.
        sIncludes.setIncludes(0,
                new String[] {"title_toolbar"},
                new int[] {3},
                new int[] {R.layout.title_toolbar});
        // No views are looked up by id alone; every slot comes from view tags or from the include.
        sViewsWithIds = null;
    }
}
