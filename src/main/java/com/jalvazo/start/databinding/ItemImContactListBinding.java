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

/**
 * Binding for item_im_contact_list: avatar, nobility badge, nickname, sex icon and user id.
 * Variables: isMale (BR 48) picks icon_sex_boy/icon_sex_girl, nickname (BR 77), nobilityRole
 * (BR 79) for MVVPSetters.setNobilitySmallImage, userId (BR 119) for tvUserid.
 */
public class ItemImContactListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 5);
    }

    public final ImageView ivUserHead;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    public final TextView tvUserid;
    private boolean mIsMale;
    private String mNickname;
    private String mNobilityRole;
    private String mUserId;
    private long mDirtyFlags = -1L;

    public ItemImContactListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivUserHead = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUserid = (TextView) bindings[4];
        this.tvUserid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            case 48:
                setIsMale((boolean) variable);
                break;
            case 77:
                setNickname((String) variable);
                break;
            case 79:
                setNobilityRole((String) variable);
                break;
            case 119:
                setUserId((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsMale(boolean IsMale) {
        this.mIsMale = IsMale;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public boolean getIsMale() {
        return mIsMale;
    }

    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public String getNobilityRole() {
        return mNobilityRole;
    }

    public void setUserId(String UserId) {
        this.mUserId = UserId;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMale = mIsMale;
        String nickname = mNickname;
        String nobilityRole = mNobilityRole;
        String userId = mUserId;
        Drawable isMaleDrawable = null;
        if ((dirtyFlags & 0x11L) != 0) {
            isMaleDrawable = getDrawableFromResource(this.mboundView3, isMale ? R.drawable.icon_sex_boy : R.drawable.icon_sex_girl);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, isMaleDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserid, userId);
        }
    }

    public static ItemImContactListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImContactListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemImContactListBinding>inflate(inflater, R.layout.item_im_contact_list, root, attachToRoot, bindingComponent);
    }

    public static ItemImContactListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImContactListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_im_contact_list, null, false), bindingComponent);
    }

    public static ItemImContactListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImContactListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_im_contact_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImContactListBinding(bindingComponent, view);
    }
}
