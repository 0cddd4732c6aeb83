/*
 * Binds the fragment_live_book_item layout to a User so that the avatar ImageView ivTouxiang shows
 * that user's avatar, and exposes the other views as public fields. The constructor pulls every
 * view out of the root by slot index, then marks the binding dirty and schedules a bind pass.
 * setUserInfo sets bit 0x1 and schedules another pass. executeBindings takes the dirty bits under
 * the lock and, if any bit in 0x3 is set, loads the avatar URL through ImageLoadUtil. The static
 * inflate and bind methods are the ways to create an instance, and bind first checks the root's
 * layout tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.MyGridView;

public class FragmentLiveBookItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array. Slots 0 and 1 (the root and ivTouxiang)
     * are missing because they are found by their binding tags, which is why the constructor
     * clears those two tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_userinfo, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.gv_img, 6);
        sViewsWithIds.put(R.id.iv_singleimg, 7);
        sViewsWithIds.put(R.id.ll_share, 8);
        sViewsWithIds.put(R.id.tv_share, 9);
        sViewsWithIds.put(R.id.tv_share_link, 10);
        sViewsWithIds.put(R.id.ll_adress, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.tv_address_link, 13);
        sViewsWithIds.put(R.id.item_rl, 14);
        sViewsWithIds.put(R.id.iv_menu, 15);
    }

    public final MyGridView gvImg;
    public final TextView itemName;
    public final RelativeLayout itemRl;
    public final ImageView ivMenu;
    public final ImageView ivSingleimg;
    public final ImageView ivTouxiang;
    public final LinearLayout llAdress;
    public final LinearLayout llShare;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means userInfo changed and bit 0x2 means everything is stale. The field starts at -1
     * (all bits set) until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    private User mUserInfo;
    public final RelativeLayout rlUserinfo;
    public final TextView tvAddress;
    public final TextView tvAddressLink;
    public final TextView tvContent;
    public final TextView tvShare;
    public final TextView tvShareLink;
    public final TextView tvTime;

    public FragmentLiveBookItemBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the bindings array size, covering slots 0 through 15 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentLiveBookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.gvImg = (MyGridView) bindings[6];
        this.itemName = (TextView) bindings[3];
        this.itemRl = (RelativeLayout) bindings[14];
        this.ivMenu = (ImageView) bindings[15];
        this.ivSingleimg = (ImageView) bindings[7];
        this.ivTouxiang = (ImageView) bindings[1];
        this.ivTouxiang.setTag(null);
        this.llAdress = (LinearLayout) bindings[11];
        this.llShare = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlUserinfo = (RelativeLayout) bindings[2];
        this.tvAddress = (TextView) bindings[12];
        this.tvAddressLink = (TextView) bindings[13];
        this.tvContent = (TextView) bindings[5];
        this.tvShare = (TextView) bindings[9];
        this.tvShareLink = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first bind, so the avatar is loaded even if setUserInfo is never called
        // (with a null URL in that case).
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 is overwritten by 0x2. This is
                // harmless because executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 120 and casts to User, so a value of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 120 :
                    setUserInfo((User) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setUserInfo(User UserInfo) {
        // Only the dirty bit is updated under the lock; the field itself is written outside it and
        // is read once per bind pass.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public User getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so a field change never
        // triggers a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setUserInfo call made during
            // this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User userInfo = mUserInfo;
        String androidDatabindingCollectionUserInfoGetAvatarUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With no user, the URL stays null and null is what ImageLoadUtil receives.
                if (userInfo != null) {
                    // read userInfo.avatarUrl
                    androidDatabindingCollectionUserInfoGetAvatarUrl = userInfo.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getDimension returns the dimension already converted to pixels as a float. For
            // example, it is 80.0 on a screen at density 2.0 if the dimension is 40dp.
            ImageLoadUtil.userAvatarimageLoader(this.ivTouxiang, androidDatabindingCollectionUserInfoGetAvatarUrl, this.ivTouxiang.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
    }
    public static FragmentLiveBookItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLiveBookItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLiveBookItemBinding)DataBindingUtil.<FragmentLiveBookItemBinding>inflate(inflater, R.layout.fragment_live_book_item, root, attachToRoot, bindingComponent);
    }
    public static FragmentLiveBookItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLiveBookItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_live_book_item, null, false), bindingComponent);
    }
    public static FragmentLiveBookItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLiveBookItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. inflate(inflater) without a parent
        // also goes through this check.
        if (!"layout/fragment_live_book_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveBookItemBinding(bindingComponent, view);
    }
}
