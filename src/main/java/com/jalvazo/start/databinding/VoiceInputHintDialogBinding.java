/*
 * Binds a voice input hint dialog layout so that its root background follows a nullable Boolean:
 * true picks one rounded shape drawable, while false or null picks the black one. setIsSendVoice
 * raises a dirty bit and requests a rebind, and executeBindings unboxes the value, chooses the
 * drawable and sets it on the root. The five text and image views are found by id and exposed for
 * callers to fill.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class VoiceInputHintDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All five child views are found by id, so none of them carries a binding tag to clear.
        sViewsWithIds.put(R.id.tv_voice_text, 1);
        sViewsWithIds.put(R.id.tv_dao_shu, 2);
        sViewsWithIds.put(R.id.iv_hint, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.tv_powered_by_xf, 5);
    }

    public final android.widget.ImageView ivHint;
    /**
     * Private because only its background is bound.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvDaoShu;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvPoweredByXf;
    public final android.widget.TextView tvVoiceText;

    /**
     * Boxed, so null is a valid state; binding unboxes it as false.
     */
    private Boolean mIsSendVoice;

    public VoiceInputHintDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, found by its tag, and 1 to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHint = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDaoShu = (android.widget.TextView) bindings[2];
        this.tvHint = (android.widget.TextView) bindings[4];
        this.tvPoweredByXf = (android.widget.TextView) bindings[5];
        this.tvVoiceText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit; the first pass uses it to set the background
                // before any value is given.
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
        boolean variableSet = true;
            // isSendVoice
            if (52 == variableId) {
                setIsSendVoice((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setIsSendVoice(Boolean IsSendVoice) {
        this.mIsSendVoice = IsSendVoice;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so the next pass recomputes the background.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the isSendVoice id before the rebind is scheduled.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public Boolean getIsSendVoice() {
        return mIsSendVoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the setters' lock, so a value set during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSendVoice = mIsSendVoice;
        boolean androidDatabindingDynamicUtilSafeUnboxIsSendVoice = false;
        android.graphics.drawable.Drawable isSendVoiceMboundView0AndroidDrawableShape034578Alpha60Corners3MboundView0AndroidDrawableShapeBlackAlpha60Corners3 = null;

        // 0x3 is isSendVoice (0x1) plus invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // read DynamicUtil.safeUnbox(isSendVoice)
            androidDatabindingDynamicUtilSafeUnboxIsSendVoice = DynamicUtil.safeUnbox(isSendVoice);
            // safeUnbox turns null into false. The chosen branch is recorded in the local flags as
            // 0x8 for true and 0x4 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxIsSendVoice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: TRUE selects shape_034578_alpha60_corners3, while FALSE or null selects
        // shape_black_alpha60_corners3. The drawable is loaded through mboundView0, so that view's
        // context resolves the resource.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DynamicUtil.safeUnbox(isSendVoice) ? @drawable/shape_034578_alpha60_corners3 : @drawable/shape_black_alpha60_corners3
                isSendVoiceMboundView0AndroidDrawableShape034578Alpha60Corners3MboundView0AndroidDrawableShapeBlackAlpha60Corners3 = ((androidDatabindingDynamicUtilSafeUnboxIsSendVoice) ? (getDrawableFromResource(mboundView0, R.drawable.shape_034578_alpha60_corners3)) : (getDrawableFromResource(mboundView0, R.drawable.shape_black_alpha60_corners3)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Replaces any background the layout declared for the root.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, isSendVoiceMboundView0AndroidDrawableShape034578Alpha60Corners3MboundView0AndroidDrawableShapeBlackAlpha60Corners3);
        }
    }

    public static VoiceInputHintDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VoiceInputHintDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VoiceInputHintDialogBinding) DataBindingUtil.inflate(inflater, R.layout.voice_input_hint_dialog, root, attachToRoot, bindingComponent);
    }
    public static VoiceInputHintDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VoiceInputHintDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.voice_input_hint_dialog, null, false), bindingComponent);
    }
    public static VoiceInputHintDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VoiceInputHintDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than this layout's, or none, raises a RuntimeException that shows the
        // tag found.
        if (!"layout/voice_input_hint_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoiceInputHintDialogBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSendVoice
        flag 1 (0x2L): null
    flag mapping end*/
}
