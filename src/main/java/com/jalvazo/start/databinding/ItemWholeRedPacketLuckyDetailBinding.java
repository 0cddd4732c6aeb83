/*
 * Binds three nullable Strings (a nickname, a get type and a get mount) to three TextViews in a
 * detail row. The avatar, the fixed text and the best marker are exposed for direct use. Each
 * setter owns one bit of mDirtyFlags (0x1 nickname, 0x2 type, 0x4 mount), and invalidateAll uses
 * 0x8. executeBindings takes and clears the bits under the lock and updates only the TextViews
 * whose own bit or the 0x8 bit is set. Instances come from the static inflate and bind methods,
 * which check the root's layout tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.start.R;

@SuppressWarnings("unchecked")
public class ItemWholeRedPacketLuckyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 hold views found by id alone. Slots 0 to 3 are the root and the three bound
     * text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_get_str, 5);
        sViewsWithIds.put(R.id.tv_best, 6);
    }

    public final ImageView ivAvatar;
    public final TextView tvBest;
    public final TextView tvGetMount;
    public final TextView tvGetStr;
    public final TextView tvGetType;
    public final TextView tvNickname;
    // variables
    private String mNickName;
    private String mRedPacketGetType;
    private String mRedPacketGetMount;
    /**
     * -1 sets all four bits at first; the constructor's invalidateAll then narrows the flags to
     * 0x8.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    public ItemWholeRedPacketLuckyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 through the best marker at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBest = (TextView) bindings[6];
        this.tvGetMount = (TextView) bindings[2];
        // Each view an expression writes to has its binding tag cleared once located.
        this.tvGetMount.setTag(null);
        this.tvGetStr = (TextView) bindings[5];
        this.tvGetType = (TextView) bindings[1];
        this.tvGetType.setTag(null);
        this.tvNickname = (TextView) bindings[3];
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xc, 0xa and 0x9), so all three
                // text views are rewritten.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to its own setter. Any other id returns false, and a non-String value
        // throws on the cast.
        switch (variableId) {
            case 76 :
                setNickName((String) variable);
                break;
            case 86 :
                setRedPacketGetMount((String) variable);
                break;
            case 87 :
                setRedPacketGetType((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setNickName(@Nullable String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            // Bit 0x1 belongs to the nickname alone, so a pass caused only by this setter leaves
            // the other two text views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Nullable
    public String getNickName() {
        return mNickName;
    }
    public void setRedPacketGetType(@Nullable String RedPacketGetType) {
        this.mRedPacketGetType = RedPacketGetType;
        synchronized(this) {
            // Bit 0x2 belongs to the get type; it is set under the lock executeBindings uses, so a
            // change made during a pass is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public String getRedPacketGetType() {
        return mRedPacketGetType;
    }
    public void setRedPacketGetMount(@Nullable String RedPacketGetMount) {
        this.mRedPacketGetMount = RedPacketGetMount;
        synchronized(this) {
            // Bit 0x4 belongs to the get mount.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Nullable
    public String getRedPacketGetMount() {
        return mRedPacketGetMount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three fields are read even when only one bit is set; the checks below decide which
        // views are written.
        java.lang.String nickName = mNickName;
        java.lang.String redPacketGetType = mRedPacketGetType;
        java.lang.String redPacketGetMount = mRedPacketGetMount;

        // Mask 0xc is the mount bit 0x4 plus the full-rebind bit 0x8. With flags 0x5 after setting
        // nickname and mount: 0x5 & 0xc = 0x4, so the mount is written; 0x5 & 0xa = 0, so the type
        // is skipped; 0x5 & 0x9 = 0x1, so the nickname is written.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvGetMount, redPacketGetMount);
        }
        // Mask 0xa is the type bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvGetType, redPacketGetType);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is the nickname bit 0x1 plus 0x8; a null nickname leaves the view empty.
            TextViewBindingAdapter.setText(this.tvNickname, nickName);
        }
    }
    // Inflate
    @NonNull
    public static ItemWholeRedPacketLuckyDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWholeRedPacketLuckyDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWholeRedPacketLuckyDetailBinding)DataBindingUtil.<ItemWholeRedPacketLuckyDetailBinding>inflate(inflater, R.layout.item_whole_red_packet_lucky_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWholeRedPacketLuckyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWholeRedPacketLuckyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.item_whole_red_packet_lucky_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWholeRedPacketLuckyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWholeRedPacketLuckyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws a RuntimeException
        // that names its tag.
        if (!"layout/item_whole_red_packet_lucky_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWholeRedPacketLuckyDetailBinding(bindingComponent, view);
    }
}
