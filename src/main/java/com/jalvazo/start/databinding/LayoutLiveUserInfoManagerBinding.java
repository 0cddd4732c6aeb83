/*
 * Wraps the layout_live_user_info_manager layout, a vertical menu of TextView actions separated by
 * divider views, and binds one boolean, isManager, to the text of tvSetManager. setIsManager
 * stores the value, sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings
 * then reads the value and chooses between two string resources for that label. invalidateAll
 * instead sets bit 0x2, which forces the same label refresh without any change to the value.
 * Callers obtain an instance through inflate or bind, and bind rejects views whose tag does not
 * match this layout.
 */
package com.jalvazo.start.databinding;

import android.view.View;

import com.jalvazo.start.R;

public class LayoutLiveUserInfoManagerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 10 belong to views found by id. Slot 1 is tvSetManager, which the layout locates
     * through its binding tag because its text is bound.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_pull_black_list, 2);
        sViewsWithIds.put(R.id.v_live_user_info_line, 3);
        sViewsWithIds.put(R.id.tv_shut_up, 4);
        sViewsWithIds.put(R.id.v_live_user_info_line_1, 5);
        sViewsWithIds.put(R.id.tv_shut_out, 6);
        sViewsWithIds.put(R.id.v_live_user_info_line_2, 7);
        sViewsWithIds.put(R.id.tv_report, 8);
        sViewsWithIds.put(R.id.v_live_user_info_line_3, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
    }
    // views
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvPullBlackList;
    public final android.widget.TextView tvReport;
    public final android.widget.TextView tvSetManager;
    public final android.widget.TextView tvShutOut;
    public final android.widget.TextView tvShutUp;
    // variables
    private boolean mIsManager;
    // views
    public final android.view.View vLiveUserInfoLine;
    public final android.view.View vLiveUserInfoLine1;
    public final android.view.View vLiveUserInfoLine2;
    public final android.view.View vLiveUserInfoLine3;
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    public LayoutLiveUserInfoManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots cover the root, tvSetManager and the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[10];
        this.tvPullBlackList = (android.widget.TextView) bindings[2];
        this.tvReport = (android.widget.TextView) bindings[8];
        this.tvSetManager = (android.widget.TextView) bindings[1];
        // tvSetManager's binding tag is cleared after mapping, in the same way as the root's tag.
        this.tvSetManager.setTag(null);
        this.tvShutOut = (android.widget.TextView) bindings[6];
        this.tvShutUp = (android.widget.TextView) bindings[4];
        this.vLiveUserInfoLine = (android.view.View) bindings[3];
        this.vLiveUserInfoLine1 = (android.view.View) bindings[5];
        this.vLiveUserInfoLine2 = (android.view.View) bindings[7];
        this.vLiveUserInfoLine3 = (android.view.View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 mask in executeBindings, so the first pass
                // after construction sets the label.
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
        // Only id 49 is accepted. It returns true after delegating to setIsManager, and any other
        // id returns false.
        boolean variableSet = true;
            // 49 is the generated id of the isManager variable
            if (49 == variableId) {
                // The variable must be a non-null Boolean, since the cast and the unboxing both
                // throw otherwise.
                setIsManager((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setIsManager(boolean IsManager) {
        this.mIsManager = IsManager;
        synchronized(this) {
            // ORs bit 0x1 into the flags so that a full-invalidate bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing this binding's isManager property are told about the change before
        // the rebind is scheduled.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public boolean getIsManager() {
        return mIsManager;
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
        // The value is read outside the lock, so executeBindings uses whatever mIsManager holds
        // when it runs.
        boolean isManager = mIsManager;
        java.lang.String isManagerTvSetManagerAndroidStringManagerDeleteTvSetManagerAndroidStringManagerAdd = null;

        // Either bit 0x1 (isManager set) or bit 0x2 (full invalidate) requires the label to be
        // rebuilt. For example, after setIsManager(true) the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the label becomes manager_delete.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isManager) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // label offers removing an existing manager, otherwise adding one
            if (isManager) {
                isManagerTvSetManagerAndroidStringManagerDeleteTvSetManagerAndroidStringManagerAdd = tvSetManager.getResources().getString(R.string.manager_delete);
            }
            else {
                isManagerTvSetManagerAndroidStringManagerDeleteTvSetManagerAndroidStringManagerAdd = tvSetManager.getResources().getString(R.string.manager_add);
            }
        }

        // Both branches above assign a non-null resource string. With neither bit set, the view's
        // text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSetManager, isManagerTvSetManagerAndroidStringManagerDeleteTvSetManagerAndroidStringManagerAdd);
        }
    }
    public static LayoutLiveUserInfoManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveUserInfoManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLiveUserInfoManagerBinding>inflate(inflater, R.layout.layout_live_user_info_manager, root, attachToRoot, bindingComponent);
    }
    public static LayoutLiveUserInfoManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveUserInfoManagerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view, then validates the tag through
        // bind.
        return bind(inflater.inflate(R.layout.layout_live_user_info_manager, null, false), bindingComponent);
    }
    public static LayoutLiveUserInfoManagerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveUserInfoManagerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything but this layout's tag throws, and the message contains the tag found.
        if (!"layout/layout_live_user_info_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveUserInfoManagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isManager
        flag 1 (0x2L): null
        flag 2 (0x4L): isManager ? @string/manager_delete : @string/manager_add == false
        flag 3 (0x8L): isManager ? @string/manager_delete : @string/manager_add == true
    flag mapping end*/
}
