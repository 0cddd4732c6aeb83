/*
 * Binds the dialog_invite_code layout and pushes two String variables, content and title, into its
 * text views. setContent and setTitle store the value, set their own dirty bit, notify listeners
 * and schedule a rebind. executeBindings later takes the accumulated bits under the lock and
 * updates only the TextViews whose bits are set. invalidateAll uses a separate bit that makes both
 * views refresh, and the inflate and bind factories build instances after checking the root's tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.NumberInputView;

public class DialogInviteCodeBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 5 appear here; slots 1 and 2, the two bound TextViews, are not in this map,
     * and their tags are cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_to, 3);
        sViewsWithIds.put(R.id.number_input_view, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    public final android.widget.ImageView ivClose;
    public final NumberInputView numberInputView;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTo;
    public final android.widget.TextView tvWording;
    private final android.widget.LinearLayout mboundView0;
    private java.lang.String mContent;
    private java.lang.String mTitle;

    public DialogInviteCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, tvTitle and tvWording at 1 and 2, and the three mapped views
        // at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberInputView = (NumberInputView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvTo = (android.widget.TextView) bindings[3];
        this.tvWording = (android.widget.TextView) bindings[2];
        this.tvWording.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 lies outside the two variable bits, so it tells executeBindings to
                // refresh both TextViews no matter which setters ran.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the two known ids; for either of them, a value that is not a
        // String fails the cast with ClassCastException.
        boolean variableSet = true;
            // variable ids: 14 is content, 111 is title
            if (14 == variableId) {
                setContent((java.lang.String) variable);
            }
            else if (111 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContent(java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // The bit is set before requestRebind so that the pass it schedules sees the change.
            // Several setter calls made before that pass OR their bits together and are applied
            // once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding under id 14, the same id
        // that setVariable accepts for content.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public java.lang.String getContent() {
        return mContent;
    }
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields even if only one changed; each is used only when its mask matches.
        java.lang.String Content = mContent;
        java.lang.String Title = mTitle;
        // Mask 0x6 is title's bit 0x2 plus the invalidate bit 0x4. For example, after only
        // setTitle the flags are 0x2, so tvTitle updates while the 0x5 test below gives 0 and
        // leaves tvWording as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is content's bit 0x1 plus the invalidate bit; after invalidateAll the flags
            // are 0x4 and both tests pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWording, Content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Content
        flag 1 (0x2L): Title
    flag mapping end*/
    public static DialogInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogInviteCodeBinding>inflate(inflater, R.layout.dialog_invite_code, root, attachToRoot, component);
    }
    public static DialogInviteCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogInviteCodeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.dialog_invite_code, null, false), component);
    }
    public static DialogInviteCodeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogInviteCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // The check runs before construction, so a wrongly tagged view never reaches mapBindings.
        if (!"layout/dialog_invite_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInviteCodeBinding(component, view);
    }
}
