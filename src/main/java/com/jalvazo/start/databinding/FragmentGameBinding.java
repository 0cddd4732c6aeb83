/*
 * Binds the game fragment layout to a User and a gender flag, and exposes the layout's views as
 * public fields. The constructor maps the inflated view tree into an array, takes each view out by
 * index, then calls invalidateAll so the first executeBindings pass fills every bound view.
 * setUser and setIsMale, called directly or through setVariable, store the value, set one bit in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits under the
 * object lock and refreshes only the views tied to the bits that were set.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public class FragmentGameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.xt_id, 7);
        sViewsWithIds.put(R.id.star_bean, 8);
        sViewsWithIds.put(R.id.gamecoin, 9);
        sViewsWithIds.put(R.id.recharge_bean, 10);
        sViewsWithIds.put(R.id.recharge_gamecoin, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.btn_refresh_friends, 13);
        sViewsWithIds.put(R.id.horscrollview, 14);
        sViewsWithIds.put(R.id.btn_createroom, 15);
        sViewsWithIds.put(R.id.tv_createroom, 16);
        sViewsWithIds.put(R.id.btn_enterroom, 17);
        sViewsWithIds.put(R.id.gamelist, 18);
        sViewsWithIds.put(R.id.view_prompt, 19);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout btnCreateroom;
    @NonNull
    public final android.widget.LinearLayout btnEnterroom;
    @NonNull
    public final android.widget.ImageView btnRefreshFriends;
    @NonNull
    public final android.widget.TextView gamecoin;
    @NonNull
    public final android.support.v7.widget.RecyclerView gamelist;
    @NonNull
    public final android.support.constraint.ConstraintLayout head;
    @NonNull
    public final android.support.v7.widget.RecyclerView horscrollview;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView level;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.widget.TextView rechargeBean;
    @NonNull
    public final android.widget.TextView rechargeGamecoin;
    @NonNull
    public final android.widget.TextView starBean;
    @NonNull
    public final android.widget.TextView tvCreateroom;
    /**
     * Wraps a ViewStub, so the prompt's own binding only exists once the stub has one;
     * executeBindings checks for it on every pass.
     */
    @NonNull
    public final ViewStubProxy viewPrompt;
    @NonNull
    public final android.widget.TextView xtId;
    // variables
    private User mUser;
    /**
     * Defaults to false, so the first pass shows icon_sex_girl until setIsMale(true) is called.
     */
    private boolean mIsMale;
    // Other Fields
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FragmentGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 20-slot array: slot 0 is the root, slots 1 to 4 are the expression-bound views,
        // and slots 5 to 19 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnCreateroom = (android.widget.LinearLayout) bindings[15];
        this.btnEnterroom = (android.widget.LinearLayout) bindings[17];
        this.btnRefreshFriends = (android.widget.ImageView) bindings[13];
        this.gamecoin = (android.widget.TextView) bindings[9];
        this.gamelist = (android.support.v7.widget.RecyclerView) bindings[18];
        this.head = (android.support.constraint.ConstraintLayout) bindings[5];
        this.horscrollview = (android.support.v7.widget.RecyclerView) bindings[14];
        this.ivHead = (android.widget.ImageView) bindings[6];
        this.level = (android.widget.TextView) bindings[3];
        // Each view a binding writes to has its tag cleared after lookup; the root's tag is
        // reassigned by setRootTag below.
        this.level.setTag(null);
        this.line = (android.view.View) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.nickname = (android.widget.TextView) bindings[2];
        this.nickname.setTag(null);
        this.rechargeBean = (android.widget.TextView) bindings[10];
        this.rechargeGamecoin = (android.widget.TextView) bindings[11];
        this.starBean = (android.widget.TextView) bindings[8];
        this.tvCreateroom = (android.widget.TextView) bindings[16];
        this.viewPrompt = new ViewStubProxy((android.view.ViewStub) bindings[19]);
        // Links the proxy back to this binding.
        this.viewPrompt.setContainingBinding(this);
        this.xtId = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first pass binds the user views, the gender icon and the
        // stub binding before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything: executeBindings tests the masks 0x5 and 0x6, and both
            // include it. Assigning rather than OR-ing drops the 0x1 and 0x2 bits, which 0x4
            // already covers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a setter or invalidateAll ran since executeBindings
        // last cleared the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 48 goes to setIsMale and 118 to setUser; any other id changes nothing and
        // returns false. A null for id 48 throws NullPointerException when unboxed to boolean, and
        // a value of the wrong type fails the cast with ClassCastException.
        if (48 == variableId) {
            setIsMale((Boolean) variable);
        } else if (118 == variableId) {
            setUser((com.jalvazo.start.ui.user.model.User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsMale(boolean IsMale) {
        this.mIsMale = IsMale;
        synchronized (this) {
            // Bit 0x1 marks only the gender icon for refresh.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under id 48, and then requestRebind schedules the view update.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public boolean getIsMale() {
        return mIsMale;
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 0x2 marks only the user-driven views: level, mboundView1 and nickname.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the constructor passes 0 as the field count), so
        // changes made inside a User object do not trigger a rebind; only a new setUser call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs concurrently either lands in this
        // snapshot or sets its bit again for the next pass, so no bit is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMale = mIsMale;
        java.lang.String userNobilityRole = null;
        com.jalvazo.start.ui.user.model.User user = mUser;
        com.jalvazo.start.ui.user.model.UserReputationInfo userReputationInfo = null;
        java.lang.String userNickname = null;
        android.graphics.drawable.Drawable isMaleIconSexBoyIconSexGirl = null;

        // Example: after setUser alone the flags are 0x2. Since 0x2 & 0x5 is 0, the icon is not
        // reloaded; since 0x2 & 0x6 is 2, the user views update. After invalidateAll, 0x4 passes
        // both tests.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isMale ? icon_sex_boy : icon_sex_girl
            isMaleIconSexBoyIconSexGirl = getDrawableFromResource(mboundView4, isMale ? R.drawable.icon_sex_boy : R.drawable.icon_sex_girl);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null user leaves all three values null, and those nulls are still passed to the
            // setters below.
            if (user != null) {
                // read user.nobilityRole
                userNobilityRole = user.getNobilityRole();
                // read user.userReputationInfo
                userReputationInfo = user.getUserReputationInfo();
                // read user.nickname
                userNickname = user.getNickname();
            }
        }
        // The values are read first and then applied under the same mask, so all three views are
        // updated from one snapshot of the user.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalvazo.start.common.MVVPSetters.bindLevelInfo(this.level, userReputationInfo);
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.mboundView1, userNobilityRole);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userNickname);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, isMaleIconSexBoyIconSexGirl);
        }
        // Runs the stub's nested binding in the same pass, whichever bits were dirty; it is
        // skipped while the stub has no binding.
        if (viewPrompt.getBinding() != null) {
            executeBindingsOn(viewPrompt.getBinding());
        }
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_game into root, attaching it when
        // attachToRoot is true, and returns its binding.
        return DataBindingUtil.<FragmentGameBinding>inflate(inflater, R.layout.fragment_game, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root's tag is checked.
        return bind(inflater.inflate(R.layout.fragment_game, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_game_0 is accepted. Any other tag, including null,
        // throws a RuntimeException that names the tag.
        if (!"layout/fragment_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGameBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
