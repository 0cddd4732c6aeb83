/*
 * Binds one guard list row from five variables: level info, nickname, followed flag, guard time
 * and nobility role. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the instance lock. It then
 * pushes only the changed values into the row's views, using MVVPSetters for level and nobility
 * and the stock adapters for text and images. The static inflate and bind methods all end in the
 * constructor, which maps the views and marks everything dirty so that the first pass fills every
 * view.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.user.model.UserReputationInfo;

public class LayoutGuardListItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two views located by id rather than by binding tag to their slots in the bindings
     * array, 6 and 7. It is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnFollow;
    @NonNull
    public final ImageView ivUserHead;
    @NonNull
    public final LinearLayout layoutNickname;
    @NonNull
    public final TextView level;
    /**
     * Private views that only this class writes to: the root container and the image that shows
     * the nobility role.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private UserReputationInfo mLevelInfo;
    @Nullable
    private String mNickname;
    private boolean mFollowed;
    @Nullable
    private String mGuardTime;
    @Nullable
    private String mNobilityRole;
    public final TextView tvGuardTime;
    public final TextView tvNickname;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 62:
                this.setLevelInfo((UserReputationInfo) variable);
                break;
            case 77:
                this.setNickname((String) variable);
                break;
            case 21:
                this.setFollowed((Boolean) variable);
                break;
            case 27:
                this.setGuardTime((String) variable);
                break;
            case 79:
                this.setNobilityRole((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    /**
     * Each setter stores the value first, then ORs its bit under the lock, then notifies listeners
     * of that id and schedules a rebind. The bit is what makes executeBindings touch the matching
     * view. Level info owns bit 0 (1).
     */
    public void setLevelInfo(@Nullable UserReputationInfo LevelInfo) {
        this.mLevelInfo = LevelInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    public UserReputationInfo getLevelInfo() {
        return this.mLevelInfo;
    }

    /**
     * Nickname owns bit 1 (2).
     */
    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    public String getNickname() {
        return this.mNickname;
    }

    /**
     * Followed owns bit 2 (4) and drives only the follow button image.
     */
    public void setFollowed(boolean followed) {
        this.mFollowed = followed;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    public boolean getFollowed() {
        return this.mFollowed;
    }

    /**
     * Guard time owns bit 3 (8).
     */
    public void setGuardTime(String GuardTime) {
        this.mGuardTime = GuardTime;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public String getGuardTime() {
        return this.mGuardTime;
    }

    /**
     * Nobility role owns bit 4 (0x10).
     */
    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    public String getNobilityRole() {
        return this.mNobilityRole;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable followedBtnFollowAndroidDrawableUserBtnFdBtnFollowAndroidDrawableUserBtnF = null;



        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserReputationInfo levelInfo = this.mLevelInfo;
        String nickname = this.mNickname;
        boolean followed = this.mFollowed;
        String guardTime = this.mGuardTime;
        String nobilityRole = this.mNobilityRole;

        // The drawable is looked up only when the followed bit or a full rebind is pending.
        // Otherwise it stays null, and the matching check below skips the button entirely.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (followed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (followed) {
                followedBtnFollowAndroidDrawableUserBtnFdBtnFollowAndroidDrawableUserBtnF = this.getDrawableFromResource(this.btnFollow, R.drawable.user_btn_fd);
            } else {
                followedBtnFollowAndroidDrawableUserBtnFdBtnFollowAndroidDrawableUserBtnF = this.getDrawableFromResource(this.btnFollow, R.drawable.user_btn_f);
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnFollow, followedBtnFollowAndroidDrawableUserBtnFdBtnFollowAndroidDrawableUserBtnF);
        }

        // Level info and nobility role go to MVVPSetters as they are, so they may be null, for
        // example on the first full pass before any setter ran.
        if ((dirtyFlags & 0x21) != 0L) {
            MVVPSetters.bindLevelInfo(this.level, levelInfo);
        }

        if ((dirtyFlags & 0x30) != 0L) {
            MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
        }

        if ((dirtyFlags & 0x28) != 0L) {
            TextViewBindingAdapter.setText(this.tvGuardTime, guardTime);
        }

        if ((dirtyFlags & 0x22) != 0L) {
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
        }
    }

    @NonNull
    public static LayoutGuardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutGuardListItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_guard_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGuardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_guard_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutGuardListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuardListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_guard_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutGuardListItemBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 6);
        sViewsWithIds.put(R.id.layout_nickname, 7);
    }

    /**
     * mapBindings fills eight slots, with 6 and 7 coming from sViewsWithIds. The tags on the views
     * bound by tag are cleared once they are mapped; the two views found by id are left alone. The
     * flags start at -1, and invalidateAll then narrows them to 32, which still counts as pending
     * and forces a full first pass.
     */
    public LayoutGuardListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFollow = (ImageView) bindings[2];
        this.btnFollow.setTag(null);
        this.ivUserHead = (ImageView) bindings[6];
        this.layoutNickname = (LinearLayout) bindings[7];
        this.level = (TextView) bindings[4];
        this.level.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGuardTime = (TextView) bindings[5];
        this.tvGuardTime.setTag(null);
        this.tvNickname = (TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Bits 0-4 mark changed variables; bit 5 requests a full rebind.
    private long mDirtyFlags;
}
