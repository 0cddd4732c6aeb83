/*
 * Binds a single nullable String role to an unnamed ImageView in a user row by passing it to
 * MVVPSetters.setNobilitySmallImage. The avatar, nickname, link text and info container are public
 * fields for the caller to set directly, since no expression writes to them. setNobilityRole
 * stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under the lock and calls the setter whenever bit 0x1 or the full-rebind bit 0x2
 * is set. Static inflate and bind methods create instances after checking the root's layout tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

@SuppressWarnings("unchecked")
public class ItemUerLinkMicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views and their slots in the mapBindings array, 2 through 5. Slots 0 and 1, the root
     * and the role image, are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_user_info, 2);
        sViewsWithIds.put(R.id.iv_user_avatar, 3);
        sViewsWithIds.put(R.id.tv_user_nickname, 4);
        sViewsWithIds.put(R.id.tv_link_mic, 5);
    }

    public final ImageView ivUserAvatar;
    public final RelativeLayout rlUserInfo;
    public final TextView tvLinkMic;
    public final TextView tvUserNickname;
    // variables
    private String mNobilityRole;
    /**
     * Bit 0x1 marks a new role and bit 0x2 a full rebind. -1 marks everything until the
     * constructor's invalidateAll sets the flags to 0x2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    /**
     * The role image has no id, so it is held privately and changed only by executeBindings.
     */
    private final ImageView mboundView1;

    public ItemUerLinkMicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 through the link-mic text at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivUserAvatar = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the two views written by an expression have their binding tags cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlUserInfo = (RelativeLayout) bindings[2];
        this.tvLinkMic = (TextView) bindings[5];
        this.tvUserNickname = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask used in executeBindings, so the role image is set again
                // even if the role never changed.
                mDirtyFlags = 2;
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
        switch (variableId) {
            case 79 :
                setNobilityRole((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setNobilityRole(@Nullable String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the flags, so a role
            // set during a pass triggers another one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public String getNobilityRole() {
        return mNobilityRole;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null role is passed on as null; what the image shows then is decided by
        // setNobilitySmallImage.
        java.lang.String nobilityRole = mNobilityRole;

        // For example, after setNobilityRole the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // setter runs. With the flags at 0 nothing is called.
        if ((dirtyFlags & 0x3L) != 0) {
            MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
        }
    }
    // Inflate
    @NonNull
    public static ItemUerLinkMicBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUerLinkMicBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUerLinkMicBinding)DataBindingUtil.<ItemUerLinkMicBinding>inflate(inflater, R.layout.item_uer_link_mic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUerLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUerLinkMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_uer_link_mic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUerLinkMicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUerLinkMicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that shows the tag
        // it did have.
        if (!"layout/item_uer_link_mic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUerLinkMicBinding(bindingComponent, view);
    }
}
