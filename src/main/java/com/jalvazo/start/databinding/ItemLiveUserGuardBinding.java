/*
 * Binds a User and a UserReputationInfo to the item_live_user_guard layout. Each setter stores its
 * value, sets one dirty bit under the lock (1 for level info, 2 for the user), notifies its
 * property id and requests a rebind; setVariable routes ids 62 and 118 to those setters. When the
 * rebind runs, executeBindings takes and clears the flags, then refreshes only the views tied to
 * the dirty inputs: avatar, nobility image, anchor badge, nickname and guard days for the user,
 * and the level text for the level info. Bit 4 from invalidateAll is in both masks and forces both
 * groups.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.model.UserReputationInfo;
import com.jalvazo.start.util.ImageLoadUtil;

public class ItemLiveUserGuardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivUserHead;
    public final TextView labelGuardTime;
    public final LinearLayout layoutInfo;
    public final LinearLayout layoutTime;
    public final TextView level;
    private UserReputationInfo mLevelInfo;
    private long mDirtyFlags;
    private User mUser;
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    public final View line;
    public final TextView nickname;
    public final TextView tvGuardTime;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 7 to 10 are id-only views; slots 1 to 6 are bound views found by their tags, which
        // the constructor then clears.
        sparseIntArray.put(R.id.layout_info, 7);
        sViewsWithIds.put(R.id.layout_time, 8);
        sViewsWithIds.put(R.id.label_guard_time, 9);
        sViewsWithIds.put(R.id.line, 10);
    }

    public ItemLiveUserGuardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll below replaces them with 4.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, ItemLiveUserGuardBinding.sIncludes, ItemLiveUserGuardBinding.sViewsWithIds);
        this.ivUserHead = (ImageView) bindings[1];
        // Each bound view's tag held the marker mapBindings used to find it; it is cleared once
        // the view is captured.
        this.ivUserHead.setTag((Object) null);
        this.labelGuardTime = (TextView) bindings[9];
        this.layoutInfo = (LinearLayout) bindings[7];
        this.layoutTime = (LinearLayout) bindings[8];
        this.level = (TextView) bindings[4];
        this.level.setTag((Object) null);
        this.line = (View) bindings[10];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.nickname = (TextView) bindings[6];
        this.nickname.setTag((Object) null);
        this.tvGuardTime = (TextView) bindings[5];
        this.tvGuardTime.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both update masks in executeBindings (6 and 5), so a full invalidation
            // refreshes every bound view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable was not taken.
        boolean variableSet = true;
        switch (variableId) {
            case 62 :
                setLevelInfo((UserReputationInfo) variable);
                break;
            case 118 :
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLevelInfo(UserReputationInfo LevelInfo) {
        // The field is written before the lock; only the flag update is synchronized.
        this.mLevelInfo = LevelInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Same id that setVariable maps to this setter.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public UserReputationInfo getLevelInfo() {
        return this.mLevelInfo;
    }

    public void setUser(User User) {
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(118);
        // Queues a rebind rather than updating views now; the views change when executeBindings
        // runs.
        super.requestRebind();
    }

    public User getUser() {
        return this.mUser;
    }

    /**
     * No observable fields are watched, so changes inside User or UserReputationInfo show only
     * after a setter or invalidateAll.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int userGuardedAnchorViewVISIBLEViewGONE;
        long dirtyFlags;
        boolean userUserGuardedAnchor;
        String userUserNobilityRole;
        String userUserGuardDays;
        String userUserNickname;
        String userUserAvatarUrl;

        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass mark a fresh rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults for a null user: the four strings stay null and the anchor flag stays false, so
        // the badge ends up hidden and the text views are set to null.
        userGuardedAnchorViewVISIBLEViewGONE = 0;
        userUserGuardedAnchor = false;
        userUserNobilityRole = null;
        userUserGuardDays = null;
        userUserNickname = null;
        userUserAvatarUrl = null;
        UserReputationInfo levelInfo = this.mLevelInfo;
        User user = this.mUser;
        // Mask 6 is bit 2 (user) plus bit 4 (invalidateAll).
        if ((dirtyFlags & 6) != 0) {
            if (user != null) {
                userUserGuardedAnchor = user.getGuardedAnchor();
                userUserNobilityRole = user.getNobilityRole();
                userUserGuardDays = user.getGuardDays();
                userUserNickname = user.getNickname();
                userUserAvatarUrl = user.getAvatarUrl();
            }
            // Bits 16 and 8 record which anchor branch was taken; later checks use only masks 6
            // and 5, so they do not change which views are updated.
            if ((dirtyFlags & 6) != 0) {
                if (userUserGuardedAnchor) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for example a user whose getGuardedAnchor
            // returns false hides mboundView3.
            if (userUserGuardedAnchor) {
                userGuardedAnchorViewVISIBLEViewGONE = 0;
            } else {
                userGuardedAnchorViewVISIBLEViewGONE = 8;
            }
        }
        if ((6 & dirtyFlags) != 0) {
            // The avatar loader gets the view, the URL and a size read from the 60dp dimension
            // resource, already converted to pixels.
            ImageLoadUtil.userAvatarimageLoader(this.ivUserHead, userUserAvatarUrl, this.ivUserHead.getResources().getDimension(R.dimen.image_aspect_60dp));
            MVVPSetters.setNobilitySmallImage(this.mboundView2, userUserNobilityRole);
            this.mboundView3.setVisibility(userGuardedAnchorViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nickname, userUserNickname);
            TextViewBindingAdapter.setText(this.tvGuardTime, userUserGuardDays);
        }
        // Mask 5 is bit 1 (level info) plus bit 4. Example: after setUser alone the flags are 2; 2
        // & 6 is nonzero so the user views update, 2 & 5 is 0 so the level text is left untouched.
        if ((dirtyFlags & 5) != 0) {
            MVVPSetters.bindLevelInfo(this.level, levelInfo);
        }
    }

    public static ItemLiveUserGuardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveUserGuardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLiveUserGuardBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_user_guard, root, attachToRoot, bindingComponent);
    }

    public static ItemLiveUserGuardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveUserGuardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_live_user_guard, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemLiveUserGuardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveUserGuardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, is refused with a RuntimeException that shows
        // the tag.
        if ("layout/item_live_user_guard_0".equals(view.getTag())) {
            return new ItemLiveUserGuardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
