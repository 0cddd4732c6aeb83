/*
 * Binds a red-packet detail row in which only a nickname TextView is driven by a variable, filled
 * from the nickname of the bound User. setUser stores the user, sets dirty bit 0x1 under the lock
 * and requests a rebind. executeBindings then takes and clears the bits and rewrites the nickname
 * text. The views with ids iv_avatar, tv_amount and tv_best are only exposed as public fields for
 * callers to fill directly.
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public class ItemRedpacketDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of the three views that have an id but no bound expression to their
        // slots in the bindings array the constructor reads: 2, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_best, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nicknameView;
    /**
     * Public so callers can set these three views themselves; executeBindings never writes to
     * them.
     */
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvBest;
    // variables
    @Nullable
    private User mUser;
    @Nullable
    private String mNickname;

    // status bits
    private long mDirtyFlags = -1L;

    /**
     * Slots 0 and 1 hold the root LinearLayout and the nickname TextView. Only these two have
     * their tags cleared; the id-mapped views in slots 2 to 4 are left as found.
     */
    public ItemRedpacketDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[3];
        this.tvBest = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests 0x5, which covers both it and
                // the user bit.
                mDirtyFlags = 0x4L;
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
            case 118 :
                setUser((User) variable);
                break;
            case 77 :
                setNickname((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Marking the bit before requestRebind ensures the scheduled pass sees the user
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
    }
    @Nullable
    public String getNickname() {
        return mNickname;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock so that a setUser call made during the
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        com.jalvazo.start.ui.user.model.User user = mUser;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null user leaves userNickname null, and the text is still set, with null, rather
            // than left unchanged.
            if (user != null) {
                // read user.nickname
                userNickname = user.getNickname();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, userNickname);
        }
    }
    @NonNull
    public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRedpacketDetailBinding>inflate(inflater, R.layout.item_redpacket_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.item_redpacket_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRedpacketDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRedpacketDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/item_redpacket_detail_0, including a view with
        // no tag, by throwing RuntimeException.
        if (!"layout/item_redpacket_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRedpacketDetailBinding(bindingComponent, view);
    }
}
