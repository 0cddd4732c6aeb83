/*
 * Wraps the layout_live_shout_up layout, a message-input bar with three hot-word TextViews, a
 * Switch, an EditText, a voice ImageView and a send Button, and exposes each view as a public
 * final field. The layout has no variables, so the binding only hands out view references. Its
 * dirty-flag bookkeeping runs the same path as the other bindings: the constructor calls
 * invalidateAll, which requests a rebind, and executeBindings then clears the flags without
 * touching any view. Callers get an instance through inflate or bind, and both end in the same tag
 * check.
 */
package com.jalvazo.start.databinding;

import android.view.View;

import com.jalvazo.start.R;

public class LayoutLiveShoutUpBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the eight id-bearing views to slots 1 to 8. Slot 0 is reserved for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hotword1, 1);
        sViewsWithIds.put(R.id.hotword2, 2);
        sViewsWithIds.put(R.id.hotword3, 3);
        sViewsWithIds.put(R.id.switch_live_input, 4);
        sViewsWithIds.put(R.id.layout_middle, 5);
        sViewsWithIds.put(R.id.edt_live_view_msg_input, 6);
        sViewsWithIds.put(R.id.voice_btn, 7);
        sViewsWithIds.put(R.id.btn_live_view_msg_send, 8);
    }
    // views
    public final android.widget.Button btnLiveViewMsgSend;
    public final android.widget.EditText edtLiveViewMsgInput;
    public final android.widget.TextView hotword1;
    public final android.widget.TextView hotword2;
    public final android.widget.TextView hotword3;
    public final android.widget.LinearLayout layoutMiddle;
    public final android.widget.LinearLayout llLiveViewInput;
    public final android.widget.Switch switchLiveInput;
    public final android.widget.ImageView voiceBtn;
    // dirty flag
    private long mDirtyFlags = -1L;
    public LayoutLiveShoutUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 9 slots, one for the root and one for each id in sViewsWithIds. A cast below
        // fails if the layout's view types differ from the field types.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLiveViewMsgSend = (android.widget.Button) bindings[8];
        this.edtLiveViewMsgInput = (android.widget.EditText) bindings[6];
        this.hotword1 = (android.widget.TextView) bindings[1];
        this.hotword2 = (android.widget.TextView) bindings[2];
        this.hotword3 = (android.widget.TextView) bindings[3];
        this.layoutMiddle = (android.widget.LinearLayout) bindings[5];
        // The root is exposed publicly as llLiveViewInput, unlike the other layouts, which keep
        // their root private.
        this.llLiveViewInput = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the mapping is done, so calling bind again directly on
        // this view throws.
        this.llLiveViewInput.setTag(null);
        this.switchLiveInput = (android.widget.Switch) bindings[4];
        this.voiceBtn = (android.widget.ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has. Setting it makes hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            // The layout declares no variables, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags here is the only effect of a rebind, and it turns
            // hasPendingBindings back to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static LayoutLiveShoutUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveShoutUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the view to root when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<LayoutLiveShoutUpBinding>inflate(inflater, R.layout.layout_live_shout_up, root, attachToRoot, bindingComponent);
    }
    public static LayoutLiveShoutUpBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveShoutUpBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view, then validates the tag through
        // bind.
        return bind(inflater.inflate(R.layout.layout_live_shout_up, null, false), bindingComponent);
    }
    public static LayoutLiveShoutUpBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveShoutUpBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, including a null tag, raises RuntimeException.
        if (!"layout/layout_live_shout_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveShoutUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
