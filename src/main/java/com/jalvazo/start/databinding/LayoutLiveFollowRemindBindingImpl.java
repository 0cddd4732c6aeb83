/*
 * Implements the follow reminder binding. The setters store the user and followed values, mark a
 * dirty bit and request a rebind. executeBindings later writes the nickname, a gender icon and the
 * follow button text into the views. Bit 0 belongs to the user and bit 1 to followed, while bit 2,
 * set by invalidateAll, forces every view to refresh. The public constructor maps five view slots,
 * hands the two public views to the superclass and keeps the three private ones.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public class LayoutLiveFollowRemindBindingImpl extends LayoutLiveFollowRemindBinding {
    /**
     * No included layouts. Only iv_avatar is found by id, into slot 4, and is registered in the
     * static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // Bits 0-1 mark changed variables; bit 2 requests a full rebind.
    private long mDirtyFlags;

    /**
     * Delegates through this(...) so the views are mapped before the superclass constructor, which
     * needs btnFollow and ivAvatar, runs.
     */
    public LayoutLiveFollowRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * btnFollow is slot 3 and ivAvatar slot 4. The flags start at -1, and invalidateAll narrows
     * them to 4 so the first pass refreshes everything.
     */
    private LayoutLiveFollowRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.btnFollow.setTag(null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 21 expects a non-null Boolean because the value is unboxed. Id 118 takes a User, which
     * may be null. Unknown ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 21:
                this.setFollowed((Boolean) variable);
                break;
            case 118:
                this.setUser((User) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 1 for followed, notifying id 21; the user setter above uses bit 0 and id 118.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(118);
        super.requestRebind();
    }

    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Mask 5 covers the user or a full rebind; mask 6 covers followed or a full rebind. A null
     * user leaves userIsMale false and the nickname null, so the text is set to null and the girl
     * icon is shown. Example: setFollowed(true) alone gives flags 2. Since 2 & 6 is nonzero,
     * btnFollow reads user_followed. Since 2 & 5 is zero, the nickname and icon are left
     * untouched.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        Drawable mboundView2AndroidDrawableUserIsMaleMboundView2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl = null;
        String btnFollowAndroidStringUserFollowedBtnFollowAndroidStringUserFollow = null;
        boolean userIsMale = false;
        String userNickname = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        User user = this.mUser;
        boolean followed = this.mFollowed;

        if ((dirtyFlags & 5L) != 0L) {
            if (user != null) {
                userIsMale = user.isMale();
                userNickname = user.getNickname();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (userIsMale) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (userIsMale) {
                mboundView2AndroidDrawableUserIsMaleMboundView2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl = this.getDrawableFromResource(this.mboundView2, R.drawable.icon_sex_boy);
            } else {
                mboundView2AndroidDrawableUserIsMaleMboundView2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl = this.getDrawableFromResource(this.mboundView2, R.drawable.icon_sex_girl);
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (followed) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (followed) {
                btnFollowAndroidStringUserFollowedBtnFollowAndroidStringUserFollow = this.btnFollow.getResources().getString(R.string.user_followed);
            } else {
                btnFollowAndroidStringUserFollowedBtnFollowAndroidStringUserFollow = this.btnFollow.getResources().getString(R.string.user_follow);
            }
        }

        // Nickname and icon are applied under the same mask because both come from the same user
        // value.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, userNickname);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2AndroidDrawableUserIsMaleMboundView2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl);
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.btnFollow, btnFollowAndroidStringUserFollowedBtnFollowAndroidStringUserFollow);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 4);
    }
}
