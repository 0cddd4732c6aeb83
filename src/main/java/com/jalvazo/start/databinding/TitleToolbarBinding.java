/*
 * Binds a title bar layout so that its title text follows a String variable, while the back button
 * and the two right-hand buttons are only exposed as fields. setTitle raises a dirty bit and
 * requests a rebind, and executeBindings then writes the title into the title TextView. setIvRight
 * and setTxRight only store their values, and executeBindings reads neither.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class TitleToolbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The back button and the two right-hand buttons are found by id into slots 2 to 4.
        sViewsWithIds.put(R.id.iv_title_bar_back, 2);
        sViewsWithIds.put(R.id.btn_toolbar_right, 3);
        sViewsWithIds.put(R.id.ibtn_toolbar_right, 4);
    }

    public final android.widget.Button btnToolbarRight;
    public final android.widget.ImageButton ibtnToolbarRight;
    public final android.widget.ImageButton ivTitleBarBack;
    public final android.widget.RelativeLayout rlTitle;
    public final android.widget.TextView tvToolbarTitle;

    private Drawable mIvRight;

    private String mTitle;
    private String mTxRight;

    public TitleToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root layout, 1 the title text found by tag, and 2 to 4 the views
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnToolbarRight = (android.widget.Button) bindings[3];
        this.ibtnToolbarRight = (android.widget.ImageButton) bindings[4];
        this.ivTitleBarBack = (android.widget.ImageButton) bindings[2];
        this.rlTitle = (android.widget.RelativeLayout) bindings[0];
        // Only views found by tag have their tags cleared; views found by id keep theirs.
        this.rlTitle.setTag(null);
        this.tvToolbarTitle = (android.widget.TextView) bindings[1];
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the invalidate bit; it forces the title to be written on the next
                // pass.
                mDirtyFlags = 0x8L;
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
            // ivRight
            if (58 == variableId) {
                setIvRight((Drawable) variable);
            }
            // title
            else if (111 == variableId) {
                setTitle((String) variable);
            }
            // txRight
            else if (113 == variableId) {
                setTxRight((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setIvRight(Drawable IvRight) {
        // Stores only: no dirty bit is raised and no rebind is requested.
        this.mIvRight = IvRight;
    }
    public Drawable getIvRight() {
        return mIvRight;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is the title bit, which the 0xa mask in executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setTxRight(String TxRight) {
        // Stores only, like setIvRight.
        this.mTxRight = TxRight;
    }
    public String getTxRight() {
        return mTxRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the setters' lock, so a title set during this pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0xa is title (0x2) plus invalidate (0x8). Example: after setTitle("Settings") the flags
        // hold 0x2, 0x2 & 0xa is 2, and the text is written; bits 0x1 or 0x4 alone would not pass.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, title);
        }
    }

    public static TitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TitleToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.title_toolbar, root, attachToRoot, bindingComponent);
    }
    public static TitleToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TitleToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds the new root.
        return bind(inflater.inflate(R.layout.title_toolbar, null, false), bindingComponent);
    }
    public static TitleToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TitleToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, including an untagged one.
        if (!"layout/title_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleToolbarBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ivRight
        flag 1 (0x2L): title
        flag 2 (0x4L): txRight
        flag 3 (0x8L): null
    flag mapping end*/
}
