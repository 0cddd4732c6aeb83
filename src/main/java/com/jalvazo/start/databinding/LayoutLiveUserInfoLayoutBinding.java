/*
 * Drives the live-room user card from four variables and leaves its buttons, avatar and other
 * id-found views to callers as public fields. Each setter stores its value, sets its own dirty
 * bit, notifies listeners and schedules a pass; executeBindings then copies and clears the bits
 * under a lock and refreshes only the views whose inputs changed. Bit 0x10 means the whole layout:
 * invalidateAll sets it from the constructor, so the first pass fills every bound view, and every
 * check in that pass includes it. setVariable is the generic route into the same four setters by
 * numeric id.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.model.UserReputationInfo;

/**
 * User card dialog of a live room. user fills the name, level, id and signature; nobilityRole the
 * badge; isGuarder and isManager show the guard icon and the manager label. The root is a
 * RelativeLayout because LiveUserInfoDialogPresenter adds the live_guide card to it with
 * RelativeLayout.LayoutParams.
 */
public class LayoutLiveUserInfoLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 7 are the tagged views bound below. The views
        // found by id follow, 19 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_omitted, 8);
        sViewsWithIds.put(R.id.tv_live_user_info_report, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.tv_guard_ta, 11);
        sViewsWithIds.put(R.id.tv_open_member, 12);
        sViewsWithIds.put(R.id.v_live_user_info_line1, 13);
        sViewsWithIds.put(R.id.ll_live_user_info_btn, 14);
        sViewsWithIds.put(R.id.btn_live_user_info_follow, 15);
        sViewsWithIds.put(R.id.btn_live_user_info_im, 16);
        sViewsWithIds.put(R.id.btn_live_user_info_home_space, 17);
        sViewsWithIds.put(R.id.btn_live_user_info_call, 18);
    }
    // views
    public final android.widget.TextView btnLiveUserInfoCall;
    public final android.widget.TextView btnLiveUserInfoFollow;
    public final android.widget.TextView btnLiveUserInfoHomeSpace;
    public final android.widget.TextView btnLiveUserInfoIm;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivOmitted;
    public final android.widget.LinearLayout llLiveUserInfoBtn;
    public final android.widget.TextView tvGuardTa;
    public final android.widget.TextView tvLiveUserInfoReport;
    public final android.widget.TextView tvOpenMember;
    public final android.view.View vLiveUserInfoLine1;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // variables
    private User mUser;
    private java.lang.String mNobilityRole;
    private boolean mIsGuarder;
    private boolean mIsManager;

    public LayoutLiveUserInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The mboundView fields below take slots 0 to 7 and are private, and only executeBindings
        // writes to them; the public fields take slots 8 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnLiveUserInfoCall = (android.widget.TextView) bindings[18];
        this.btnLiveUserInfoFollow = (android.widget.TextView) bindings[15];
        this.btnLiveUserInfoHomeSpace = (android.widget.TextView) bindings[17];
        this.btnLiveUserInfoIm = (android.widget.TextView) bindings[16];
        this.ivAvatar = (android.widget.ImageView) bindings[10];
        this.ivOmitted = (android.widget.ImageView) bindings[8];
        this.llLiveUserInfoBtn = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each tagged view loses its binding tag once mapped, freeing the plain tag for other use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGuardTa = (android.widget.TextView) bindings[11];
        this.tvLiveUserInfoReport = (android.widget.TextView) bindings[9];
        this.tvOpenMember = (android.widget.TextView) bindings[12];
        this.vLiveUserInfoLine1 = (android.view.View) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, contained in each mask of executeBindings, so it forces every
                // view update; assigning rather than OR-ing loses nothing because of that.
                mDirtyFlags = 0x10L;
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
        // Each id here is the one the matching setter passes to notifyPropertyChanged, for example
        // 79 for setNobilityRole; unknown ids return false.
        boolean variableSet = true;
        switch(variableId) {
            case 46 :
                // For ids 46 and 49 the Boolean cast is unboxed into a boolean parameter, so a
                // null value throws NullPointerException, and a value of another type throws
                // ClassCastException.
                setIsGuarder((java.lang.Boolean) variable);
                break;
            case 49 :
                setIsManager((java.lang.Boolean) variable);
                break;
            case 79 :
                // A null role is accepted and passed on to setNobilitySmallImage in the next pass.
                setNobilityRole((java.lang.String) variable);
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

    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x11, so a user change refreshes the name, level, id and
            // signature views and nothing else.
            mDirtyFlags |= 0x1L;
        }
        // 118 is the id setVariable maps to setUser; observers of that property are told of the
        // change.
        notifyPropertyChanged(118);
        // Schedules a pass; several setters in a row OR their bits together and are handled by one
        // pass if it has not yet run.
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    public void setNobilityRole(java.lang.String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized(this) {
            // Worked case: after only this setter, dirtyFlags is 0x2; 0x2 & 0x12 is nonzero, so
            // the badge updates, while 0x11, 0x14 and 0x18 all give zero and those views are left
            // as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public java.lang.String getNobilityRole() {
        return mNobilityRole;
    }

    public void setIsGuarder(boolean IsGuarder) {
        this.mIsGuarder = IsGuarder;
        synchronized(this) {
            // Bit 0x4 is tested by mask 0x14, which updates only the guard icon's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public boolean getIsGuarder() {
        return mIsGuarder;
    }

    public void setIsManager(boolean IsManager) {
        this.mIsManager = IsManager;
        synchronized(this) {
            // Bit 0x8 is tested by mask 0x18, which updates only the manager label's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public boolean getIsManager() {
        return mIsManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing to observe; this always reports
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one lock means a setter that runs during the pass
            // sets a fresh bit and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        java.lang.String userId = null;
        java.lang.String userSignatureText = null;
        UserReputationInfo userUserReputationInfo = null;
        int isGuarderViewVISIBLEViewGONE = 0;
        int isManagerViewVISIBLEViewGONE = 0;
        // The variables are read once into locals, so every view in this pass uses the same values
        // even if a setter runs meanwhile.
        User user = mUser;
        java.lang.String nobilityRole = mNobilityRole;
        boolean isGuarder = mIsGuarder;
        boolean isManager = mIsManager;

        // After invalidateAll dirtyFlags is 0x10, and 0x10 & 0x11 is nonzero, so the first pass
        // reads the user.
        if ((dirtyFlags & 0x11L) != 0) {
                // A null user leaves every value null, which blanks the texts; bindLevelInfo
                // ignores a null level.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.id
                    userId = user.getId();
                    // read user.signatureText
                    userSignatureText = user.getSignatureText();
                    // read user.userReputationInfo
                    userUserReputationInfo = user.getUserReputationInfo();
                }
        }
        // Only true maps to VISIBLE; false hides the view with GONE, which also removes its space
        // in the layout.
        if ((dirtyFlags & 0x14L) != 0) {
                // read isGuarder ? View.VISIBLE : View.GONE
                isGuarderViewVISIBLEViewGONE = ((isGuarder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read isManager ? View.VISIBLE : View.GONE
                isManagerViewVISIBLEViewGONE = ((isManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs for bit 0x1 or 0x10: the nickname, level, id and signature views are refreshed
            // together from the same user snapshot.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userNickname);
            // The level view gets the whole UserReputationInfo; how it is rendered is up to
            // MVVPSetters.bindLevelInfo.
            com.jalvazo.start.common.MVVPSetters.bindLevelInfo(this.mboundView5, userUserReputationInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userSignatureText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs for bit 0x2 or 0x10, handing the role string, possibly null, to
            // MVVPSetters.setNobilitySmallImage.
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.mboundView2, nobilityRole);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Guard icon visibility, computed above under the same mask 0x14.
            this.mboundView3.setVisibility(isGuarderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Manager label visibility; with no setIsManager call yet, mIsManager is false and the
            // first pass hides it.
            this.mboundView4.setVisibility(isManagerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutLiveUserInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveUserInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutLiveUserInfoLayoutBinding>inflate(inflater, R.layout.layout_live_user_info_layout, root, attachToRoot, bindingComponent);
    }
    public static LayoutLiveUserInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveUserInfoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the RelativeLayout root is built without layout params from a parent
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.layout_live_user_info_layout, null, false), bindingComponent);
    }
    public static LayoutLiveUserInfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveUserInfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag passes; one already bound has had
        // that tag cleared in the constructor and throws.
        if (!"layout/layout_live_user_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveUserInfoLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): nobilityRole
        flag 2 (0x4L): isGuarder
        flag 3 (0x8L): isManager
        flag 4 (0x10L): null
    flag mapping end*/
}
