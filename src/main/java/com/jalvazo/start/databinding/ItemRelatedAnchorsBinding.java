/*
 * Binds a related-anchor row to three nullable variables: a nickname shown as text, plus a
 * nobility role and a level, each handed to a view setter in com.jalvazo.start.common.MVVPSetters.
 * Each setter stores its value, sets its own dirty bit under the lock and requests a rebind: 0x1
 * for the nickname, 0x2 for the role and 0x4 for the level. 0x8 means refresh everything.
 * executeBindings takes and clears those bits and updates only the views whose input changed.
 */
package com.jalvazo.start.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;

public class ItemRelatedAnchorsBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The avatar container and avatar image carry ids but no bindings; this maps their layout
        // ids to bindings slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cs_avatar, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nicknameView;
    @NonNull
    private final android.widget.ImageView nobilityImage;
    public final android.support.constraint.ConstraintLayout csAvatar;
    public final android.widget.ImageView ivAvatar;
    /**
     * Public but also bound: executeBindings passes it to setLevelImageView whenever the level bit
     * or the full-refresh bit is set.
     */
    public final android.widget.ImageView ivLevel;
    // variables
    @Nullable
    private Integer mLevel;
    @Nullable
    private String mNickName;
    @Nullable
    private String mNobilityRole;

    // status bits
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root, 1 the nobility image, 2 the level image and 3 the nickname text. Those
     * four have their tags cleared, while the id-mapped slots 4 and 5 are left as found.
     */
    public ItemRelatedAnchorsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.csAvatar = (android.support.constraint.ConstraintLayout) bindings[4];
        this.ivAvatar = (android.widget.ImageView) bindings[5];
        this.ivLevel = (android.widget.ImageView) bindings[2];
        this.ivLevel.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nobilityImage = (android.widget.ImageView) bindings[1];
        this.nobilityImage.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Each mask tested in executeBindings (0x9, 0xa and
                // 0xc) includes it, so this one assignment redoes all three views.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 76 :
                setNickName((String) variable);
                break;
            case 79 :
                setNobilityRole((String) variable);
                break;
            case 61 :
                setLevel((Integer) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNickName(@Nullable String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Nullable
    public String getNickName() {
        return mNickName;
    }
    public void setNobilityRole(@Nullable String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public String getNobilityRole() {
        return mNobilityRole;
    }
    public void setLevel(@Nullable Integer Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Nullable
    public Integer getLevel() {
        return mLevel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a change made during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickName = mNickName;
        int LevelInt = 0;
        java.lang.String nobilityRole = mNobilityRole;
        java.lang.Integer Level = mLevel;

        // 0xc is the level bit or the full-refresh bit. A null level unboxes to 0, so
        // setLevelImageView receives 0 rather than null.
        if ((dirtyFlags & 0xcL) != 0) {
                // read DynamicUtil.safeUnbox(Level)
                LevelInt = DynamicUtil.safeUnbox(Level);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: after only setLevel(5) the flags are 0x4, so 0xc matches and the level
            // image is updated. Masks 0xa and 0x9 fail, so the role image and the nickname text
            // are left alone.
            com.jalvazo.start.common.MVVPSetters.setLevelImageView(this.ivLevel, LevelInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The role string is passed as is, null included; 0xa is the role bit or the
            // full-refresh bit.
            com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.nobilityImage, nobilityRole);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is the nickname bit or the full-refresh bit.
            TextViewBindingAdapter.setText(this.nicknameView, nickName);
        }
    }
    @NonNull
    public static ItemRelatedAnchorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRelatedAnchorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRelatedAnchorsBinding>inflate(inflater, R.layout.item_related_anchors, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRelatedAnchorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRelatedAnchorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.item_related_anchors, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRelatedAnchorsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRelatedAnchorsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_related_anchors_0 is accepted. Anything else, a missing
        // tag included, throws RuntimeException naming the tag found.
        if (!"layout/item_related_anchors_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRelatedAnchorsBinding(bindingComponent, view);
    }
}
