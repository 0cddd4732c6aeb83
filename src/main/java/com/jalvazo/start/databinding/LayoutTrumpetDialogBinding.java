/*
 * Binds the trumpet dialog layout to one String variable, retainNum, and shows it in tvRetainNum.
 * The constructor maps the inflated views into fields and then calls invalidateAll, so the first
 * bind writes the text even if no value was set. setRetainNum stores the value, sets a dirty bit
 * and requests a rebind. executeBindings later copies and clears the bits under the lock, and
 * pushes the text only when a relevant bit is set. The static inflate and bind methods create the
 * binding, and bind rejects a root without the expected layout tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class LayoutTrumpetDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills, so slots 2 to 6 come from here.
     * Slots 0 and 1 hold the root and tvRetainNum.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.bt_send, 6);
    }

    public final android.widget.Button btSend;

    public final android.widget.EditText etContent;

    public final android.widget.ImageView ivCancel;

    public final android.widget.ImageView ivHead;

    private final android.widget.RelativeLayout mboundView0;

    public final android.widget.TextView tvHint;

    public final android.widget.TextView tvRetainNum;

    private String mRetainNum;

    /**
     * Bit 0x1 means retainNum changed and bit 0x2 means everything must be rebound. The start
     * value of -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutTrumpetDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the highest index used, 6, plus one; a smaller count would leave
        // bindings[6] out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btSend = (android.widget.Button) bindings[6];
        this.etContent = (android.widget.EditText) bindings[5];
        this.ivCancel = (android.widget.ImageView) bindings[3];
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and tvRetainNum carried binding tags, and those tags are cleared once the views
        // are captured.
        this.mboundView0.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[4];
        this.tvRetainNum = (android.widget.TextView) bindings[1];
        this.tvRetainNum.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so tvRetainNum gets setText(null) if no value has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already forces every binding
                // under the mask 0x3 used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 88 is the id paired with retainNum by notifyPropertyChanged below. Any other id returns
        // false, so a caller can tell the variable is not part of this layout. A non-String value
        // throws ClassCastException at the cast.
        switch(variableId) {
            case 88 :
                setRetainNum((String) variable);
                return true;
        }
        return false;
    }

    public void setRetainNum(String RetainNum) {
        this.mRetainNum = RetainNum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copying and resetting the flags in one locked step means a set that arrives during
            // binding leaves its own bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String retainNum = mRetainNum;

        // Either bit passes this test. Example: after setRetainNum("3") the flags are 0x1, 0x1 &
        // 0x3 is nonzero, and the text becomes "3".
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetainNum, retainNum);
        }
    }
    public static LayoutTrumpetDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTrumpetDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutTrumpetDialogBinding)DataBindingUtil.<LayoutTrumpetDialogBinding>inflate(inflater, R.layout.layout_trumpet_dialog, root, attachToRoot, bindingComponent);
    }
    public static LayoutTrumpetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTrumpetDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_trumpet_dialog, null, false), bindingComponent);
    }
    public static LayoutTrumpetDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTrumpetDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, throws RuntimeException instead of
        // casting unrelated views.
        if (!"layout/layout_trumpet_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTrumpetDialogBinding(bindingComponent, view);
    }
}
