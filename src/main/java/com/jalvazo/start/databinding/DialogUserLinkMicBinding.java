/*
 * Binds the dialog_user_link_mic layout and drives one String variable, nobilityRole, into a
 * private ImageView through MVVPSetters.setNobilitySmallImage. setNobilityRole stores the value,
 * sets bit 0x1, notifies listeners and schedules a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears both bits under the lock and calls the setter when
 * either bit is present. The remaining views are exposed as fields for callers to fill, and the
 * factories check the root tag before constructing.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class DialogUserLinkMicBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1, the ImageView bound to nobilityRole, has no entry here; the map covers slots 2 to 7
     * and the root takes slot 0, for 8 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rcyv_user_info, 3);
        sViewsWithIds.put(R.id.rl_anchor_info, 4);
        sViewsWithIds.put(R.id.iv_anchor_head, 5);
        sViewsWithIds.put(R.id.tv_anchor_nickname, 6);
        sViewsWithIds.put(R.id.tv_apply_link_mic, 7);
    }

    public final android.widget.ImageView ivAnchorHead;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private because only executeBindings writes to it; outside code changes it through
     * setNobilityRole.
     */
    private final android.widget.ImageView mboundView1;
    public final android.support.v7.widget.RecyclerView rcyvUserInfo;
    public final android.widget.RelativeLayout rlAnchorInfo;
    public final android.widget.TextView tvAnchorNickname;
    public final android.widget.TextView tvApplyLinkMic;
    public final android.widget.TextView tvTitle;
    private java.lang.String mNobilityRole;

    public DialogUserLinkMicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAnchorHead = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Its tag is cleared once mapped, as is the root's.
        this.mboundView1.setTag(null);
        this.rcyvUserInfo = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rlAnchorInfo = (android.widget.RelativeLayout) bindings[4];
        this.tvAnchorNickname = (android.widget.TextView) bindings[6];
        this.tvApplyLinkMic = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies outside the variable's bit 0x1, so it makes the image update without
                // any setter call.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 79; any other id returns false, and a non-String value for 79 fails the
        // cast.
        boolean variableSet = true;
            // variable id 79 is nobilityRole
            if (79 == variableId) {
                setNobilityRole((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setNobilityRole(java.lang.String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees it; repeated calls before that
            // pass collapse into one update that uses the latest value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public java.lang.String getNobilityRole() {
        return mNobilityRole;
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
        // Reads the field as it is now, so values set and replaced before this pass are never
        // applied.
        java.lang.String NobilityRole = mNobilityRole;
        // Mask 0x3 covers both bits. For example, right after construction the flags are 0x2, so
        // the setter runs with the role still null unless it was already set; after
        // setNobilityRole the flags are 0x1 and it runs again with the new value.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.mboundView1, NobilityRole);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nobilityRole
    flag mapping end*/
    public static DialogUserLinkMicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUserLinkMicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogUserLinkMicBinding>inflate(inflater, R.layout.dialog_user_link_mic, root, attachToRoot, component);
    }
    public static DialogUserLinkMicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUserLinkMicBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Builds an unattached tree and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.dialog_user_link_mic, null, false), component);
    }
    public static DialogUserLinkMicBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUserLinkMicBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Rejects views that are not tagged as this layout's root, including untagged ones.
        if (!"layout/dialog_user_link_mic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUserLinkMicBinding(component, view);
    }
}
