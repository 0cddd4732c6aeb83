/*
 * Connects the user-center layout to a User model: the constructor locates the layout's views,
 * setUser stores the model and marks it dirty, and executeBindings later copies nickname, id,
 * signature, nobility role, level info and sex icon into the views. A long of dirty bits is the
 * shared state: bit 1 means the user changed and bit 2 means everything must be redrawn, and both
 * lead to the same full pass. Setters and invalidateAll only schedule work through requestRebind;
 * the view writes happen when executeBindings runs. The static inflate and bind methods create the
 * binding, and bind rejects a root view whose tag doesn't match this layout.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.widget.SquareFrameLayout;
import com.thinkdit.lib.util.StringUtil;
import com.youth.banner.Banner;

public class FragmentUsercenterBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the array from mapBindings;
     * filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView actions;
    public final TextView etSignature;
    public final SquareFrameLayout flUser;
    public final Banner images;
    public final ImageView ivSettings;
    public final ImageView ivUserCenterEdit;
    public final LinearLayout llBottom;
    public final LinearLayout llUserCenterFollowFans;
    public final LinearLayout llUserCenterId;
    public final LinearLayout llUserCenterNickname;
    public final LinearLayout llUserCenterXingdou;
    public final LinearLayout llUserCenterYouxibi;
    /**
     * Dirty bits that executeBindings reads and clears. It starts with every bit set, and the
     * constructor then overwrites it with the full-rebind bit through invalidateAll. It is only
     * read or written while holding the lock on this.
     */
    private long mDirtyFlags = -1;
    /**
     * May be null; executeBindings then leaves every derived value null or false.
     */
    private User mUser;
    private final FrameLayout userInfoLayout;
    private final TextView tvNickname;
    private final ImageView ivNobility;
    private final TextView tvLevel;
    private final ImageView ivSex;
    private final TextView tvUserId;
    public final TextView tvFansCount;
    public final TextView tvFollowedCount;
    public final TextView tvGuardCount;
    public final TextView tvXingdou;
    public final TextView tvYouxibi;

    static {
        // Slots 7 to 22 hold views found by id; slots 0 to 6 hold views found by their binding
        // tags, which is why mapBindings is asked for 23 slots.
        sViewsWithIds.put(R.id.fl_user, 7);
        sViewsWithIds.put(R.id.images, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.ll_user_center_nickname, 10);
        sViewsWithIds.put(R.id.ll_user_center_id, 11);
        sViewsWithIds.put(R.id.tv_followedCount, 12);
        sViewsWithIds.put(R.id.tv_fansCount, 13);
        sViewsWithIds.put(R.id.tv_guardCount, 14);
        sViewsWithIds.put(R.id.ll_user_center_follow_fans, 15);
        sViewsWithIds.put(R.id.ll_user_center_xingdou, 16);
        sViewsWithIds.put(R.id.tv_xingdou, 17);
        sViewsWithIds.put(R.id.ll_user_center_youxibi_, 18);
        sViewsWithIds.put(R.id.tv_youxibi, 19);
        sViewsWithIds.put(R.id.actions, 20);
        sViewsWithIds.put(R.id.iv_settings, 21);
        sViewsWithIds.put(R.id.iv_user_center_edit, 22);
    }

    public FragmentUsercenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once, filling tagged views by their tag index and the others by the
        // slot sViewsWithIds gives their id.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.actions = (RecyclerView) bindings[20];
        this.etSignature = (TextView) bindings[6];
        // Clears the tag that identified this view for binding; only views with binding
        // expressions get this.
        this.etSignature.setTag(null);
        this.flUser = (SquareFrameLayout) bindings[7];
        this.images = (Banner) bindings[8];
        this.ivSettings = (ImageView) bindings[21];
        this.ivUserCenterEdit = (ImageView) bindings[22];
        this.llBottom = (LinearLayout) bindings[9];
        this.llUserCenterFollowFans = (LinearLayout) bindings[15];
        this.llUserCenterId = (LinearLayout) bindings[11];
        this.llUserCenterNickname = (LinearLayout) bindings[10];
        this.llUserCenterXingdou = (LinearLayout) bindings[16];
        this.llUserCenterYouxibi = (LinearLayout) bindings[18];
        this.userInfoLayout = (FrameLayout) bindings[0];
        this.userInfoLayout.setTag(null);
        this.tvNickname = (TextView) bindings[1];
        this.tvNickname.setTag(null);
        this.ivNobility = (ImageView) bindings[2];
        this.ivNobility.setTag(null);
        this.tvLevel = (TextView) bindings[3];
        this.tvLevel.setTag(null);
        this.ivSex = (ImageView) bindings[4];
        this.ivSex.setTag(null);
        this.tvUserId = (TextView) bindings[5];
        this.tvUserId.setTag(null);
        this.tvFansCount = (TextView) bindings[13];
        this.tvFollowedCount = (TextView) bindings[12];
        this.tvGuardCount = (TextView) bindings[14];
        this.tvXingdou = (TextView) bindings[17];
        this.tvYouxibi = (TextView) bindings[19];
        // Stores this binding on the root so it can be found from the view again.
        setRootTag(root);
        // Makes the first executeBindings fill every bound view even if setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; executeBindings tests the mask 0x3, and 2 & 3 = 2 is
            // non-zero, so all views are redrawn.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning some change has not yet reached the views.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // The only id this binding accepts; the cast throws ClassCastException for a non-User
            // value, and any other id returns false so the caller knows the variable isn't part of
            // this layout.
            case 118: {
                setUser((com.jalvazo.start.ui.user.model.User) variable);
                return true;
            }
        }
        return false;
    }

    public void setUser(com.jalvazo.start.ui.user.model.User User) {
        // Assigned before the dirty bit is set, so the pass triggered by that bit sees the new
        // user.
        this.mUser = User;
        synchronized(this) {
            // Bit 1 marks a changed user; because it is ORed, several calls before a pass still
            // produce a single pass using the latest user.
            mDirtyFlags |= 1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding learn the user
        // changed.
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public com.jalvazo.start.ui.user.model.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags together under the lock: a setUser call arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNobilityRole = null;
        java.lang.String userId = null;
        java.lang.String userSignatureText = null;
        boolean userIsMale = false;
        android.graphics.drawable.Drawable userIvSexAndroidDrawableIconSexBoyEvalUserUserIsMaleRToDrawableIconSexBoyEvalIsNullIvSexAndroidDrawableIconSexGirl = null;
        int userSignatureTextEvalIsNullViewGONEViewVISIBLE = 0;
        com.jalvazo.start.ui.user.model.UserReputationInfo userUserReputationInfo = null;
        com.jalvazo.start.ui.user.model.User user = mUser;
        boolean userSignatureTextEvalIsNull = false;
        java.lang.String userNickname = null;

        // Either dirty bit means the views may not match the user, so every value is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user all values keep their defaults: null strings and userIsMale false,
            // which selects the girl icon below.
            if (user != null) {
                userNobilityRole = user.getNobilityRole();
                userId = user.getId();
                userUserReputationInfo = user.getUserReputationInfo();
                userSignatureText = user.getSignatureText();
                userIsMale = user.isMale();
                userNickname = user.getNickname();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userIsMale) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Drives the signature row's visibility further down: GONE when the helper reports the
            // text as null or empty, so the row takes no space, and VISIBLE otherwise.
            userSignatureTextEvalIsNull = StringUtil.isNullorEmpty(userSignatureText);


            // Male users get the boy icon; every other case, a null user included, gets the girl
            // icon.
            if (userIsMale) {
                userIvSexAndroidDrawableIconSexBoyEvalUserUserIsMaleRToDrawableIconSexBoyEvalIsNullIvSexAndroidDrawableIconSexGirl = getDrawableFromResource(ivSex, R.drawable.icon_sex_boy);
            } else {
                userIvSexAndroidDrawableIconSexBoyEvalUserUserIsMaleRToDrawableIconSexBoyEvalIsNullIvSexAndroidDrawableIconSexGirl = getDrawableFromResource(ivSex, R.drawable.icon_sex_girl);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userSignatureTextEvalIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            if (userSignatureTextEvalIsNull) {
                userSignatureTextEvalIsNullViewGONEViewVISIBLE = View.GONE;
            } else {
                userSignatureTextEvalIsNullViewGONEViewVISIBLE = View.VISIBLE;
            }
        }
        // All six bound views are written together because there is only one user bit and no
        // per-field bit.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etSignature, userSignatureText);
            this.etSignature.setVisibility(userSignatureTextEvalIsNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvNickname, userNickname);
            // Nobility icon and level text are filled by the setters in MVVPSetters, which receive
            // null values when there is no user.
            MVVPSetters.setNobilitySmallImage(this.ivNobility, userNobilityRole);
            MVVPSetters.bindLevelInfo(this.tvLevel, userUserReputationInfo);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSex, userIvSexAndroidDrawableIconSexBoyEvalUserUserIsMaleRToDrawableIconSexBoyEvalIsNullIvSexAndroidDrawableIconSexGirl);
            TextViewBindingAdapter.setText(this.tvUserId, userId);
        }
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which also creates the binding
        // for the inflated root.
        return (FragmentUsercenterBinding)DataBindingUtil.<FragmentUsercenterBinding>inflate(inflater, R.layout.fragment_usercenter, root, attachToRoot, bindingComponent);
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.fragment_usercenter, null, false), bindingComponent);
    }
    public static FragmentUsercenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUsercenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout or with no tag
        // fails with a RuntimeException naming the tag it found.
        if (!"layout/fragment_usercenter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUsercenterBinding(bindingComponent, view);
    }
}
