/*
 * Binds three independent values, a reputation level, a nickname and a nobility role, into a row
 * with a level text, a nickname text and a small nobility image. Each setter stores its value,
 * sets its own dirty bit (1, 2 or 4) and requests a rebind, and invalidateAll sets bit 8.
 * executeBindings snapshots and clears the flags under the lock, then updates only the views whose
 * own bit or the invalidate bit is set. A change to one value therefore leaves the other views
 * untouched. The head image, switch and nickname layout are exposed as fields but receive no bound
 * values.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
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

public class ItemContributionStealthAnchorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivUserHead;
    @NonNull
    public final LinearLayout layoutNickname;
    @NonNull
    public final TextView level;
    private UserReputationInfo mLevelInfo;
    /**
     * Bits: 1 for level info, 2 for nickname, 4 for nobility role, 8 for a full invalidate.
     */
    private long mDirtyFlags;
    private String mNickname;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    private String mNobilityRole;
    @NonNull
    public final SwitchCompat openSwitch;
    @NonNull
    public final TextView tvNickname;

    public ItemContributionStealthAnchorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots, 0 to 6, matching the highest index in the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivUserHead = (ImageView) bindings[4];
        this.layoutNickname = (LinearLayout) bindings[6];
        this.level = (TextView) bindings[3];
        this.level.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.openSwitch = (SwitchCompat) bindings[5];
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        setRootTag(root);
        // The first pass carries bit 8, which every mask in executeBindings includes, so all three
        // bound views are written even with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 8. Every mask in executeBindings includes 8, so all three views
            // refresh whichever setter bits were pending.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Three ids route to three setters, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        switch (variableId) {
            case 62:
                setLevelInfo((UserReputationInfo) variable);
                return true;
            case 77:
                setNickname((String) variable);
                return true;
            case 79:
                setNobilityRole((String) variable);
                return true;
        }
        return false;
    }

    public void setLevelInfo(@Nullable UserReputationInfo LevelInfo) {
        // The value is stored outside the lock; only the flag update is guarded.
        this.mLevelInfo = LevelInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Nullable
    public UserReputationInfo getLevelInfo() {
        return this.mLevelInfo;
    }

    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            // Bit 2 is tested only by mask 10, so this setter refreshes just the nickname text.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Nullable
    public String getNickname() {
        return this.mNickname;
    }

    public void setNobilityRole(@Nullable String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized (this) {
            // Bit 4 is tested only by mask 12, so only the nobility image is redrawn.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Nullable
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock means a setter that runs during this pass sets a fresh
            // bit and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        UserReputationInfo levelInfo = this.mLevelInfo;
        // All three values are read whatever bits are set; only the writes below are filtered.
        String nickname = this.mNickname;

        String nobilityRole = this.mNobilityRole;
        // Mask 9 is 1 | 8, so the level text updates when level info changed or on a full
        // invalidate. After only setNickname the flags are 2, 9 & 2 = 0, and this step is skipped.
        if ((9L & dirtyFlags) != 0L) {
            MVVPSetters.bindLevelInfo(this.level, levelInfo);
        }
        // Mask 12 is 4 | 8, so the nobility image is redrawn for a role change or a full
        // invalidate.
        if ((12L & dirtyFlags) != 0L) {
            MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
        }

        // Mask 10 is 2 | 8. After only setNickname, 10 & 2 = 2, so the nickname text is the only
        // view written in that pass.
        if ((10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
        }
    }

    @NonNull
    public static ItemContributionStealthAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContributionStealthAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on item_contribution_stealth_anchor resolving to this binding class.
        return (ItemContributionStealthAnchorBinding) DataBindingUtil.inflate(inflater, R.layout.item_contribution_stealth_anchor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContributionStealthAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContributionStealthAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(R.layout.item_contribution_stealth_anchor, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContributionStealthAnchorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContributionStealthAnchorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException rather than mapping views from another
        // layout.
        if (!"layout/item_contribution_stealth_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContributionStealthAnchorBinding(bindingComponent, view);
    }

    static {
        // Filled once at class load, before any constructor calls mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_user_head, 4);
        sViewsWithIds.put(R.id.open_switch, 5);
        sViewsWithIds.put(R.id.layout_nickname, 6);
    }
}
