/*
 * Binds a profile header layout to a User and an isMale flag. It writes the user's name, id,
 * signature, counts, nobility-role image and level info into views, and picks a boy or girl icon
 * from the flag. Each setter stores its value, sets its own dirty bit under the object lock and
 * schedules a rebind. executeBindings takes and clears the bits and refreshes the user-driven
 * views, the icon, or both. Views without expressions, such as the banner and the follower, fan
 * and guard rows, are public fields for callers to fill, and the static inflate and bind helpers
 * create instances from the layout resource.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.youth.banner.Banner;

public class LayoutArtisthomeHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView etSignature;
    public final Banner images;
    public final LinearLayout layoutMiddle;
    public final ImageView liveAnim;
    public final LinearLayout liveInfo;
    public final LinearLayout llContributorItem;
    public final LinearLayout llContributorList;
    public final LinearLayout llFans;
    public final LinearLayout llFollowed;
    public final LinearLayout llGuards;
    public final LinearLayout llId;
    public final LinearLayout llName;
    private boolean mIsMale;
    /**
     * Pending-change bits: 1 for isMale, 2 for the user and 4 for a full refresh. Bits 8 and 16
     * are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags;
    private User mUser;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.images, 10);
        sViewsWithIds.put(R.id.ll_name, 11);
        sViewsWithIds.put(R.id.ll_id, 12);
        sViewsWithIds.put(R.id.layout_middle, 13);
        sViewsWithIds.put(R.id.ll_followed, 14);
        sViewsWithIds.put(R.id.ll_fans, 15);
        sViewsWithIds.put(R.id.ll_guards, 16);
        sViewsWithIds.put(R.id.live_info, 17);
        sViewsWithIds.put(R.id.live_anim, 18);
        sViewsWithIds.put(R.id.ll_contributor_item, 19);
        sViewsWithIds.put(R.id.ll_contributor_list, 20);
    }

    public LayoutArtisthomeHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 21 slots: 0 to 9 are views with expressions, with etSignature at 6, which is why
        // its tag is cleared too, and 10 to 20 are the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.etSignature = (TextView) bindings[6];
        this.etSignature.setTag(null);
        this.images = (Banner) bindings[10];
        this.layoutMiddle = (LinearLayout) bindings[13];
        this.liveAnim = (ImageView) bindings[18];
        this.liveInfo = (LinearLayout) bindings[17];
        this.llContributorItem = (LinearLayout) bindings[19];
        this.llContributorList = (LinearLayout) bindings[20];
        this.llFans = (LinearLayout) bindings[15];
        this.llFollowed = (LinearLayout) bindings[14];
        this.llGuards = (LinearLayout) bindings[16];
        this.llId = (LinearLayout) bindings[12];
        this.llName = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Overwrites the -1 with the full-refresh bit, so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    /**
     * Id 48 sets isMale and 118 sets the user, while other ids return false. The Boolean is
     * unboxed, so a null value for 48 throws NullPointerException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 48:
                setIsMale((Boolean) variable);
                break;
            case 118:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsMale(boolean IsMale) {
        // Bit 1 reaches only the sex icon in executeBindings; the user views keep their current
        // content.
        this.mIsMale = IsMale;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setUser(User User) {
        // Bit 2 refreshes every user-driven text and image but not the sex icon.
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    public boolean getIsMale() {
        return this.mIsMale;
    }

    public User getUser() {
        return this.mUser;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        String userFansCount = null;
        Drawable isMaleMboundView4AndroidDrawableIconSexBoyMboundView4AndroidDrawableIconSexGirl = null;
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a setter running during this pass
        // sets a bit that the next pass handles.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a change during this pass takes effect only
        // in the next one.
        boolean isMale = this.mIsMale;
        User user = this.mUser;
        String userNobilityRole = null;
        String userNickName = null;
        String userId = null;
        String userFollowedCount = null;
        UserReputationInfo userRepInfo = null;
        String guardedMeCount = null;
        String userSignature = null;
        // Mask 6 is the user bit or the full-refresh bit. With a null user every value stays null,
        // and the text views are set to null.
        if ((6 & dirtyFlags) != 0) {
            if (user != null) {
                userFansCount = user.getFansCount();
                userNobilityRole = user.getNobilityRole();
                userNickName = user.getNickname();
                userId = user.getId();
                userFollowedCount = user.getFollowedCount();
                userRepInfo = user.getUserReputationInfo();
                guardedMeCount = user.getGuardedMeCount();
                userSignature = user.getSignatureText();
            }
        }
        // Mask 5 is the isMale bit or the full refresh. No User getter runs on this path, so a
        // change to isMale alone costs one drawable lookup.
        if ((5 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                if (isMale) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // true picks icon_sex_boy and false picks icon_sex_girl, each loaded through
            // mboundView4's resources.
            if (isMale) {
                isMaleMboundView4AndroidDrawableIconSexBoyMboundView4AndroidDrawableIconSexGirl = getDrawableFromResource(this.mboundView4, R.drawable.icon_sex_boy);
            } else {
                isMaleMboundView4AndroidDrawableIconSexBoyMboundView4AndroidDrawableIconSexGirl = getDrawableFromResource(this.mboundView4, R.drawable.icon_sex_girl);
            }
        }
        if ((6 & dirtyFlags) != 0) {
            // The counts and id are already Strings on User, so they go to setText without
            // formatting.
            TextViewBindingAdapter.setText(this.etSignature, userSignature);
            TextViewBindingAdapter.setText(this.mboundView1, userNickName);
            MVVPSetters.setNobilitySmallImage(this.mboundView2, userNobilityRole);
            // The level view receives the whole reputation object, possibly null, and MVVPSetters
            // decides what it shows.
            MVVPSetters.bindLevelInfo(this.mboundView3, userRepInfo);
            TextViewBindingAdapter.setText(this.mboundView5, userId);
            TextViewBindingAdapter.setText(this.mboundView7, userFollowedCount);
            TextViewBindingAdapter.setText(this.mboundView8, userFansCount);
            TextViewBindingAdapter.setText(this.mboundView9, guardedMeCount);
        }
        // Applied after the user views, and only when the isMale bit or the full refresh is set.
        if ((5 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, isMaleMboundView4AndroidDrawableIconSexBoyMboundView4AndroidDrawableIconSexGirl);
        }
    }

    public static LayoutArtisthomeHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutArtisthomeHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutArtisthomeHeadBinding) DataBindingUtil.inflate(inflater, R.layout.layout_artisthome_head, root, attachToRoot, bindingComponent);
    }

    public static LayoutArtisthomeHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutArtisthomeHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root is detached and gets no parent
        // layout parameters.
        return bind(inflater.inflate(R.layout.layout_artisthome_head, null, false), bindingComponent);
    }

    public static LayoutArtisthomeHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutArtisthomeHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view raises a RuntimeException
        // that includes its tag.
        if ("layout/layout_artisthome_head_0".equals(view.getTag())) {
            return new LayoutArtisthomeHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
