/*
 * Holds the views of a join-list item and binds two inputs to them: an anchor-guarder flag that
 * shows or hides the guarder icon, and a nobility role string handed to
 * MVVPSetters.setNobilityLiveHeadIcon for the ivNobility image. The static inflate and bind
 * methods build an instance from a layout or from an existing view; the constructor maps views
 * into fields and calls invalidateAll. Setters set bit 0x1 (guarder) or 0x2 (role) and request a
 * rebind, invalidateAll sets 0x4, and executeBindings refreshes only the views whose bits are set.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

public class LayoutLiveJoinItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids for slots 3 to 6 of the seven-slot bindings array; slot 0 is the root FrameLayout,
        // and slots 1 and 2 are the guarder and nobility images, which have no id entry here.
        sViewsWithIds.put(R.id.frame_live_icon_item_bg, 3);
        sViewsWithIds.put(R.id.iv_live_jonin_item_avatar, 4);
        sViewsWithIds.put(R.id.iv_live_join_item_rank, 5);
        sViewsWithIds.put(R.id.tv_live_join_item_guest, 6);
    }

    public final FrameLayout frameLiveIconItemBg;
    public final ImageView ivLiveJoinItemRank;
    public final ImageView ivLiveJoninItemAvatar;
    public final ImageView ivNobility;
    private boolean mIsAnchorGuarder;
    private String mNobilityRole;
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.ImageView guarderIcon;
    public final android.widget.TextView tvLiveJoinItemGuest;
    /**
     * Every bit is set until the constructor's invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public LayoutLiveJoinItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameLiveIconItemBg = (FrameLayout) bindings[3];
        this.ivLiveJoinItemRank = (ImageView) bindings[5];
        this.ivLiveJoninItemAvatar = (ImageView) bindings[4];
        this.ivNobility = (ImageView) bindings[2];
        // Only the root and the two images that executeBindings writes to have their tags cleared.
        this.ivNobility.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.guarderIcon = (ImageView) bindings[1];
        this.guarderIcon.setTag(null);
        this.tvLiveJoinItemGuest = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutLiveJoinItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent and attachToRoot this inflates through DataBindingUtil, which builds this
     * binding for the layout; the overloads without a parent inflate with a null parent and go
     * through bind.
     */
    public static LayoutLiveJoinItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutLiveJoinItemBinding) DataBindingUtil.<LayoutLiveJoinItemBinding>inflate(inflater, R.layout.layout_live_join_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutLiveJoinItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveJoinItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_live_join_item, null, false), bindingComponent);
    }

    public static LayoutLiveJoinItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveJoinItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view makes bind throw
        // RuntimeException quoting the tag it found.
        if (!"layout/layout_live_join_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveJoinItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case 40:
                setIsAnchorGuarder((Boolean) variable);
                break;
            case 79:
                setNobilityRole((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsAnchorGuarder(boolean IsAnchorGuarder) {
        this.mIsAnchorGuarder = IsAnchorGuarder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public boolean getIsAnchorGuarder() {
        return mIsAnchorGuarder;
    }

    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public String getNobilityRole() {
        return mNobilityRole;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setter calls made during this pass mark new bits
        // and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int guarderIconVisibility = 0;
        boolean isAnchorGuarder = mIsAnchorGuarder;
        java.lang.String nobilityRole = mNobilityRole;

        // Mask 0x5 is the guarder bit or the full-refresh bit; false gives View.GONE, so the icon
        // takes no space instead of only being hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isAnchorGuarder) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read (isAnchorGuarder) ? (View.VISIBLE) : (View.GONE)
            guarderIconVisibility = isAnchorGuarder ? View.VISIBLE : View.GONE;
        }
        // Mask 0x6 is the role bit or full refresh. Example: setNobilityRole alone leaves bits
        // 0x2, so only this call runs and the guarder icon keeps its visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            MVVPSetters.setNobilityLiveHeadIcon(this.ivNobility, nobilityRole);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.guarderIcon.setVisibility(guarderIconVisibility);
        }
    }
}
