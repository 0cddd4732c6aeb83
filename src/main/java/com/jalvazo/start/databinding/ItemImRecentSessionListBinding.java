package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

/**
 * Binding for item_im_recent_session_list, one recent chat: avatar (set by the adapter), nobility
 * badge, name, time, last message and unread dot. Variables: nobilityRole (BR 79), userName
 * (BR 122), lastMessageTime (BR 59), content (BR 14), hasUnReadFlag (BR 30).
 */
public class ItemImRecentSessionListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_im_head, 6);
    }

    public final ImageView ivImHead;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final View mboundView5;
    private String mContent;
    private boolean mHasUnReadFlag;
    private String mLastMessageTime;
    private String mNobilityRole;
    private String mUserName;
    private long mDirtyFlags = -1L;

    public ItemImRecentSessionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivImHead = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            case 14:
                setContent((String) variable);
                break;
            case 30:
                setHasUnReadFlag((boolean) variable);
                break;
            case 59:
                setLastMessageTime((String) variable);
                break;
            case 79:
                setNobilityRole((String) variable);
                break;
            case 122:
                setUserName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(String Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
    }

    public void setHasUnReadFlag(boolean HasUnReadFlag) {
        this.mHasUnReadFlag = HasUnReadFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean getHasUnReadFlag() {
        return mHasUnReadFlag;
    }

    public void setLastMessageTime(String LastMessageTime) {
        this.mLastMessageTime = LastMessageTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public String getLastMessageTime() {
        return mLastMessageTime;
    }

    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public String getNobilityRole() {
        return mNobilityRole;
    }

    public void setUserName(String UserName) {
        this.mUserName = UserName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public String getUserName() {
        return mUserName;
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
        String content = mContent;
        boolean hasUnReadFlag = mHasUnReadFlag;
        String lastMessageTime = mLastMessageTime;
        String nobilityRole = mNobilityRole;
        String userName = mUserName;
        if ((dirtyFlags & 0x28L) != 0) {
            MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, lastMessageTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, content);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView5.setVisibility(hasUnReadFlag ? View.VISIBLE : View.GONE);
        }
    }

    public static ItemImRecentSessionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImRecentSessionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemImRecentSessionListBinding>inflate(inflater, R.layout.item_im_recent_session_list, root, attachToRoot, bindingComponent);
    }

    public static ItemImRecentSessionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImRecentSessionListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_im_recent_session_list, null, false), bindingComponent);
    }

    public static ItemImRecentSessionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImRecentSessionListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_im_recent_session_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImRecentSessionListBinding(bindingComponent, view);
    }
}
