/*
 * Binds the toolbar layout's title text: the constructor finds six views, setTitle stores a title
 * and marks it dirty, and executeBindings copies it into the title TextView. Dirty bits live in
 * one long guarded by the lock on this, where bit 2 means the title changed and bit 8 means
 * everything must be redrawn. The static inflate and bind methods create the binding, and bind
 * checks the root's tag first.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ImTitleToolbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSecondaryToolbarRight;
    public final Button btnToolbarRight;
    public final ImageButton ibtnToolbarRight;
    public final ImageButton ivTitleBarBack;
    public final RelativeLayout rlTitle;
    /**
     * Bit 2 is set by setTitle and bit 8 by invalidateAll; executeBindings checks both together.
     */
    private long mDirtyFlags = -1;
    private Drawable mIvRight;
    private String mTitle;
    private String mTxRight;
    public final TextView tvToolbarTitle;

    static {
        // Slots 2 to 5 are found by id; slots 0 and 1 are the root and the title, found by binding
        // tag, six slots in all.
        sViewsWithIds.put(R.id.iv_title_bar_back, 2);
        sViewsWithIds.put(R.id.btn_secondary_toolbar_right, 3);
        sViewsWithIds.put(R.id.btn_toolbar_right, 4);
        sViewsWithIds.put(R.id.ibtn_toolbar_right, 5);
    }

    public ImTitleToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills the six slots from the view tree, tagged views by tag index and the rest through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSecondaryToolbarRight = (Button) bindings[3];
        this.btnToolbarRight = (Button) bindings[4];
        this.ibtnToolbarRight = (ImageButton) bindings[5];
        this.ivTitleBarBack = (ImageButton) bindings[2];
        this.rlTitle = (RelativeLayout) bindings[0];
        // Clears the binding tag from each of the two views it was used to find.
        this.rlTitle.setTag(null);
        this.tvToolbarTitle = (TextView) bindings[1];
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the title view is set even if setTitle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes the 0xa mask in executeBindings, since 8 & 0xa = 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Three ids are accepted; each case casts the value, so a wrong type throws
        // ClassCastException, and an unknown id returns false.
        switch (variableId) {
            case 58:
                setIvRight((Drawable) variable);
                return true;
            case 111:
                setTitle((String) variable);
                return true;
            case 113:
                setTxRight((String) variable);
                return true;
        }
        return false;
    }

    public void setIvRight(Drawable IvRight) {
        this.mIvRight = IvRight;
    }

    public Drawable getIvRight() {
        return mIvRight;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        // ORing bit 2 lets several title changes before a pass collapse into one write of the
        // latest title.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies observers with the same id that setVariable maps to setTitle.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTxRight(String TxRight) {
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
        // Taking and clearing the flags under the lock means a title set during this pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0xa is bit 2 plus bit 8, so either a new title or a full rebind rewrites the text; a
        // null title is passed on as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvToolbarTitle, title);
        }
    }

    public static ImTitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImTitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ImTitleToolbarBinding) DataBindingUtil.<ImTitleToolbarBinding>inflate(inflater, R.layout.im_title_toolbar, root, attachToRoot, bindingComponent);
    }

    public static ImTitleToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImTitleToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds the new root.
        return bind(inflater.inflate(R.layout.im_title_toolbar, null, false), bindingComponent);
    }

    public static ImTitleToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImTitleToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/im_title_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImTitleToolbarBinding(bindingComponent, view);
    }
}
