/*
 * Binds five nullable strings to the views of the contribution header layout: one description, one
 * title and three avatar URLs. Each setter stores its value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the bits under the object
 * lock and updates only the views whose bit, or the invalidate-all bit 0x20, is set. The bind
 * factories check the root's tag and then call the constructor, which fills the view fields from a
 * 12-slot mapping and queues a first pass.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.util.ImageLoadUtil;

public class DiscoveryHeadContributionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot index in the mapped array. Slots 0 to 5 are missing here because
     * they hold the root and the five bound views, which the constructor takes directly.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.ll_contributor_list, 8);
        sViewsWithIds.put(R.id.layout_head1, 9);
        sViewsWithIds.put(R.id.layout_head2, 10);
        sViewsWithIds.put(R.id.layout_head3, 11);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout layoutHead1;
    @NonNull
    public final RelativeLayout layoutHead2;
    @NonNull
    public final RelativeLayout layoutHead3;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llContributorList;
    /**
     * One bit per variable: 0x1 avatarUrl1, 0x2 des, 0x4 avatarUrl2, 0x8 avatarUrl3 and 0x10
     * title, plus 0x20 for invalidate-all. The starting -1 is replaced by 32 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mAvatarUrl1;
    @Nullable
    private String mDes;
    @Nullable
    private String mAvatarUrl2;
    @Nullable
    private String mAvatarUrl3;
    @Nullable
    private String mTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The five bound views are private, so only executeBindings writes them, while the id-only
     * views above are public.
     */
    @NonNull
    private final TextView tvDes;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final ImageView ivAvatar1;
    @NonNull
    private final ImageView ivAvatar2;
    @NonNull
    private final ImageView ivAvatar3;

    public DiscoveryHeadContributionBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots cover indices 0 to 11, the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[6];
        this.layoutHead1 = (RelativeLayout) bindings[9];
        this.layoutHead2 = (RelativeLayout) bindings[10];
        this.layoutHead3 = (RelativeLayout) bindings[11];
        this.line = (View) bindings[7];
        this.llContributorList = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared on the root and on every bound view, slots 0 to 5.
        this.rootLayout.setTag(null);
        this.tvDes = (TextView) bindings[1];
        this.tvDes.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.ivAvatar1 = (ImageView) bindings[3];
        this.ivAvatar1.setTag(null);
        this.ivAvatar2 = (ImageView) bindings[4];
        this.ivAvatar2.setTag(null);
        this.ivAvatar3 = (ImageView) bindings[5];
        this.ivAvatar3.setTag(null);
        setRootTag(root);
        // Queues a first pass in which all five views are written, with null for any value that
        // was never set.
        invalidateAll();
    }

    public static DiscoveryHeadContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryHeadContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiscoveryHeadContributionBinding>inflate(inflater,
                R.layout.discovery_head_contribution, root, attachToRoot, bindingComponent);
    }

    public static DiscoveryHeadContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryHeadContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to reject a root without this layout's tag.
        return bind(inflater.inflate(R.layout.discovery_head_contribution, null, false),
                bindingComponent);
    }

    public static DiscoveryHeadContributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryHeadContributionBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A tag from another layout, or no tag, throws instead of returning a binding.
        if (!"layout/discovery_head_contribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryHeadContributionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 (0x20), dropping any pending per-variable bits. Every block in
            // executeBindings still runs, because each mask includes 0x20.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3, 18, 4, 5 and 111 each go to one setter, so the order of the cases does not
        // matter. An unknown id returns false and changes nothing, and a non-String value fails in
        // the cast.
        switch (variableId) {
            case 3:
                setAvatarUrl1((String) variable);
                break;
            case 18:
                setDes((String) variable);
                break;
            case 4:
                setAvatarUrl2((String) variable);
                break;
            case 5:
                setAvatarUrl3((String) variable);
                break;
            case 111:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Like every setter here, this sets only its own bit, so a pass after it touches only
     * ivAvatar1.
     */
    public void setAvatarUrl1(@Nullable String avatarUrl1) {
        this.mAvatarUrl1 = avatarUrl1;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public String getAvatarUrl1() {
        return mAvatarUrl1;
    }

    public void setDes(@Nullable String des) {
        this.mDes = des;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public String getDes() {
        return mDes;
    }

    public void setAvatarUrl2(@Nullable String avatarUrl2) {
        this.mAvatarUrl2 = avatarUrl2;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public String getAvatarUrl2() {
        return mAvatarUrl2;
    }

    public void setAvatarUrl3(@Nullable String avatarUrl3) {
        this.mAvatarUrl3 = avatarUrl3;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public String getAvatarUrl3() {
        return mAvatarUrl3;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so any setter call during this pass
        // sets its bit again for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied to locals once, and each view uses the copy from this pass.
        java.lang.String avatarUrl1 = mAvatarUrl1;
        java.lang.String des = mDes;
        java.lang.String avatarUrl2 = mAvatarUrl2;
        java.lang.String avatarUrl3 = mAvatarUrl3;
        java.lang.String title = mTitle;
        // Each mask is the variable's bit OR 0x20. For example, after setDes and setTitle the
        // flags are 0x12: 0x12 & 0x22 is 0x2 and 0x12 & 0x30 is 0x10, so both texts update, while
        // 0x12 & 0x21, 0x24 and 0x28 are all 0, so no avatar reloads.
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, des);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // All three avatars use the same pixel size, which getDimension reads from one
            // resource.
            ImageLoadUtil.userAvatarimageLoader(this.ivAvatar1, avatarUrl1, this.ivAvatar1.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ImageLoadUtil.userAvatarimageLoader(this.ivAvatar2, avatarUrl2, this.ivAvatar2.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageLoadUtil.userAvatarimageLoader(this.ivAvatar3, avatarUrl3, this.ivAvatar3.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
    }
}
