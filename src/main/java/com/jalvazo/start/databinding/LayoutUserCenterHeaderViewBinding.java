/*
 * Binds the user center header layout to one User and fills six views from it: the avatar from its
 * URL, the nickname, the reputation info, a sex icon, the id text and the visibility of
 * ivChangeHeadTag. setUser stores the user and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, reads each needed property from the
 * user once, and derives the icon and visibility. It then writes all six views together. The other
 * views are only exposed as fields for callers to use.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public class LayoutUserCenterHeaderViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 7 to 19 of the mapBindings array come from these ids. Slots 0 to 6 are the root and
     * the six views that executeBindings writes.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_background, 7);
        sViewsWithIds.put(R.id.rl_user_center_image, 8);
        sViewsWithIds.put(R.id.ll_user_center_nickname, 9);
        sViewsWithIds.put(R.id.ll_user_center_id, 10);
        sViewsWithIds.put(R.id.rl_user_center_edit, 11);
        sViewsWithIds.put(R.id.iv_user_center_edit, 12);
        sViewsWithIds.put(R.id.tv_followedCount, 13);
        sViewsWithIds.put(R.id.tv_fansCount, 14);
        sViewsWithIds.put(R.id.ll_user_center_follow_fans, 15);
        sViewsWithIds.put(R.id.ll_user_center_xingdou, 16);
        sViewsWithIds.put(R.id.tv_xingdou, 17);
        sViewsWithIds.put(R.id.ll_user_center_youxibi_, 18);
        sViewsWithIds.put(R.id.tv_youxibi, 19);
    }

    public final android.widget.ImageView ivBackground;

    /**
     * Shown only when the user's fuzzyHead flag is true; otherwise it is GONE, including when no
     * user is set.
     */
    public final android.widget.ImageView ivChangeHeadTag;

    public final android.widget.TextView ivUserCenterEdit;

    public final android.widget.LinearLayout llUserCenterFollowFans;

    public final android.widget.LinearLayout llUserCenterId;

    public final android.widget.LinearLayout llUserCenterNickname;

    public final android.widget.LinearLayout llUserCenterXingdou;

    public final android.widget.LinearLayout llUserCenterYouxibi;

    private final android.widget.RelativeLayout mboundView0;

    /**
     * mboundView1 to mboundView5 are private and are written only in executeBindings, so the bound
     * user is their only source.
     */
    private final android.widget.ImageView mboundView1;

    private final android.widget.TextView mboundView2;

    private final android.widget.TextView mboundView3;

    private final android.widget.ImageView mboundView4;

    private final android.widget.TextView mboundView5;

    public final android.widget.RelativeLayout rlUserCenterEdit;

    public final android.widget.RelativeLayout rlUserCenterImage;

    public final android.widget.TextView tvFansCount;

    public final android.widget.TextView tvFollowedCount;

    public final android.widget.TextView tvXingdou;

    public final android.widget.TextView tvYouxibi;

    private User mUser;

    /**
     * Bit 0x1 marks a new user and 0x2 a full rebind, and the mask 0x3 covers both. The value
     * stays -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutUserCenterHeaderViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty slots hold indices 0 to 19, so every id in sViewsWithIds must map below this
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivBackground = (android.widget.ImageView) bindings[7];
        this.ivChangeHeadTag = (android.widget.ImageView) bindings[6];
        this.ivChangeHeadTag.setTag(null);
        this.ivUserCenterEdit = (android.widget.TextView) bindings[12];
        this.llUserCenterFollowFans = (android.widget.LinearLayout) bindings[15];
        this.llUserCenterId = (android.widget.LinearLayout) bindings[10];
        this.llUserCenterNickname = (android.widget.LinearLayout) bindings[9];
        this.llUserCenterXingdou = (android.widget.LinearLayout) bindings[16];
        this.llUserCenterYouxibi = (android.widget.LinearLayout) bindings[18];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlUserCenterEdit = (android.widget.RelativeLayout) bindings[11];
        this.rlUserCenterImage = (android.widget.RelativeLayout) bindings[8];
        this.tvFansCount = (android.widget.TextView) bindings[14];
        this.tvFollowedCount = (android.widget.TextView) bindings[13];
        this.tvXingdou = (android.widget.TextView) bindings[17];
        this.tvYouxibi = (android.widget.TextView) bindings[19];
        setRootTag(root);
        // Schedules the first bind, so the header shows the null-user defaults until setUser is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch(variableId) {
            // 118 is the id this layout uses for user, matching notifyPropertyChanged below, and
            // other ids return false. A value that is not a User throws ClassCastException.
            case 118 :
                setUser((User) variable);
                return true;
        }
        return false;
    }

    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        // Only the reference is tracked, because User is never registered as an observable.
        // Changing its properties later does not refresh the header until setUser or invalidateAll
        // runs again.
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps a setUser that races
            // with binding from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mboundView4Java = null;
        int ivChangeHeadTagJavaLangObjectNullInt0 = 0;
        com.jalvazo.start.ui.user.model.User user = mUser;
        com.jalvazo.start.ui.user.model.UserReputationInfo userReputationInfo = null;
        java.lang.String userId = null;
        boolean userIsMale = false;
        boolean userIsFuzzyHead = false;
        java.lang.String userNickname = null;
        java.lang.String userAvatarUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user every value keeps its default: null strings and reputation
                // info, and false for male and fuzzyHead. Those false values select the girl icon
                // and GONE.
                if (user != null) {
                    // read user.id
                    userId = user.getId();
                    // read user.userReputationInfo
                    userReputationInfo = user.getUserReputationInfo();
                    // read user.male
                    userIsMale = user.isMale();
                    // read user.fuzzyHead
                    userIsFuzzyHead = user.isFuzzyHead();
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(userIsMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userIsFuzzyHead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read user.male ? @drawable/icon_sex_boy : @drawable/icon_sex_girl
                mboundView4Java = userIsMale ? getDrawableFromResource(mboundView4, R.drawable.icon_sex_boy) : getDrawableFromResource(mboundView4, R.drawable.icon_sex_girl);
                // read user.fuzzyHead ? View.VISIBLE : View.GONE
                ivChangeHeadTagJavaLangObjectNullInt0 = ((userIsFuzzyHead) ? (0x00000000) : (0x00000008));
        }
        // Each property was read once above, so all six views reflect the same user. Example: a
        // user with male true and fuzzyHead false gives icon_sex_boy, and visibility 8 (GONE) for
        // ivChangeHeadTag.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivChangeHeadTag.setVisibility(ivChangeHeadTagJavaLangObjectNullInt0);
            // The avatar size is R.dimen.image_height_width, converted to pixels by getDimension
            // from the view's own resources.
            com.jalvazo.start.util.ImageLoadUtil.userAvatarimageLoader(this.mboundView1, userAvatarUrl, this.mboundView1.getResources().getDimension(R.dimen.image_height_width));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickname);
            // The reputation info object is passed as is, and it is null when no user is set.
            com.jalvazo.start.common.MVVPSetters.bindLevelInfo(this.mboundView3, userReputationInfo);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Java);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userId);
        }
    }
    public static LayoutUserCenterHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserCenterHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutUserCenterHeaderViewBinding)DataBindingUtil.<LayoutUserCenterHeaderViewBinding>inflate(inflater, R.layout.layout_user_center_header_view, root, attachToRoot, bindingComponent);
    }
    public static LayoutUserCenterHeaderViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserCenterHeaderViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_user_center_header_view, null, false), bindingComponent);
    }
    public static LayoutUserCenterHeaderViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutUserCenterHeaderViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, throws RuntimeException before any
        // view is cast.
        if (!"layout/layout_user_center_header_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutUserCenterHeaderViewBinding(bindingComponent, view);
    }
}
