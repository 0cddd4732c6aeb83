/*
 * Binds five values (a gender flag, a nickname, a follow state, a user id and a role string) onto
 * the views of the layout_attention_list_item row. Each setter stores its value, ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and pushes
 * only the views whose bits are set. Bit 0x20 is the full-refresh bit set by invalidateAll, which
 * the constructor calls so that the first pass fills every bound view. The static inflate and bind
 * methods are how callers obtain the binding for a new or existing row view.
 */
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

public class LayoutAttentionListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that are found by id, rather than by binding tag, a fixed slot in the array that
     * mapBindings returns. Only iv_user_head is listed, so it lands in slot 5 while slots 0 to 4
     * hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 5);
    }

    private boolean mFollowed;
    private boolean mIsMale;
    private String mNickname;
    private String mNobilityRole;
    private String mUserId;
    public final ImageView btnFollow;

    /**
     * Bits are 0x1 isMale, 0x2 nickname, 0x4 followed, 0x8 userId, 0x10 nobilityRole and 0x20 full
     * refresh. Starting at -1 sets every bit, so the binding already counts as pending before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Exposed to callers but fed by no variable here, so its content is left to code outside this
     * binding; it is also the only captured view whose tag is not cleared.
     */
    public final ImageView ivUserHead;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    public final TextView tvUserid;

    public LayoutAttentionListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 6 views of the row into an array indexed by slot; the casts below depend on
        // the layout keeping that slot order and those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnFollow = (ImageView) bindings[4];
        this.btnFollow.setTag(null);
        this.ivUserHead = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUserid = (TextView) bindings[3];
        this.tvUserid.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing into them: 0x20 alone is enough, because
                // every mask in executeBindings includes 0x20, so one pass rewrites all bound
                // views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A null value for ids 48 or 21 throws NullPointerException when the Boolean
        // is unboxed for the boolean setter.
        boolean variableSet = true;
        switch (variableId) {
            case 48 :
                setIsMale((Boolean) variable);
                break;
            case 77 :
                setNickname((String) variable);
                break;
            case 21 :
                setFollowed((Boolean) variable);
                break;
            case 119 :
                setUserId((String) variable);
                break;
            case 79 :
                setNobilityRole((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * All five setters share one pattern: write the field, then set the bit under the lock so the
     * next executeBindings reads the new value; notifyPropertyChanged tells listeners of property
     * 48, and requestRebind schedules the pass.
     */
    public void setIsMale(boolean IsMale) {
        this.mIsMale = IsMale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public boolean getIsMale() {
        return this.mIsMale;
    }

    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public String getNickname() {
        return this.mNickname;
    }

    /**
     * Bit 0x4 drives only the follow button image; no text depends on it.
     */
    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getFollowed() {
        return this.mFollowed;
    }

    public void setUserId(String UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public String getUserId() {
        return this.mUserId;
    }

    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public String getNobilityRole() {
        return this.mNobilityRole;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked (the constructor passes 0 to super), so there is never
        // a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called while this pass runs
            // sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean isMale = mIsMale;
        Drawable mboundView2AndroidDrawableRightIsMaleMboundView2AndroidDrawableRightIcon_sex_boyMboundView2AndroidDrawableRightIcon_sex_girl = null;
        java.lang.String nickname = mNickname;
        final boolean followed = mFollowed;
        Drawable btnFollowAndroidSrcFollowedBtnFollowAndroidSrcUser_btn_fdBtnFollowAndroidSrcUser_btn_f = null;
        java.lang.String userId = mUserId;
        java.lang.String nobilityRole = mNobilityRole;

        // Worked case: after setIsMale(false) alone, the flags are 0x1. Since 0x1 & 0x21 is
        // nonzero, icon_sex_girl is loaded here and later set as the nickname's right drawable.
        // The 0x24, 0x30, 0x22 and 0x28 checks all miss, so the other views are untouched.
        if ((dirtyFlags & 0x21L) != 0) {

                if(isMale) {
                        // read isMale?@drawable/icon_sex_boy:@drawable/icon_sex_girl
                    mboundView2AndroidDrawableRightIsMaleMboundView2AndroidDrawableRightIcon_sex_boyMboundView2AndroidDrawableRightIcon_sex_girl = getDrawableFromResource(mboundView2, R.drawable.icon_sex_boy);
                }
                else {
                    // read isMale?@drawable/icon_sex_boy:@drawable/icon_sex_girl
                    mboundView2AndroidDrawableRightIsMaleMboundView2AndroidDrawableRightIcon_sex_boyMboundView2AndroidDrawableRightIcon_sex_girl = getDrawableFromResource(mboundView2, R.drawable.icon_sex_girl);
                }
        }
        // The follow state picks between user_btn_fd and user_btn_f. The drawable is resolved only
        // when bit 0x4 or the full-refresh bit is set.
        if ((dirtyFlags & 0x24L) != 0) {

                if(followed) {
                        // read followed?@drawable/user_btn_fd:@drawable/user_btn_f
                    btnFollowAndroidSrcFollowedBtnFollowAndroidSrcUser_btn_fdBtnFollowAndroidSrcUser_btn_f = getDrawableFromResource(btnFollow, R.drawable.user_btn_fd);
                }
                else {
                    // read followed?@drawable/user_btn_fd:@drawable/user_btn_f
                    btnFollowAndroidSrcFollowedBtnFollowAndroidSrcUser_btn_fdBtnFollowAndroidSrcUser_btn_f = getDrawableFromResource(btnFollow, R.drawable.user_btn_f);
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnFollow, btnFollowAndroidSrcFollowedBtnFollowAndroidSrcUser_btn_fdBtnFollowAndroidSrcUser_btn_f);
        }
        // The role string goes to MVVPSetters for mboundView1; it is null if setNobilityRole was
        // never called, because the field starts unset.
        if ((dirtyFlags & 0x30L) != 0) {

            MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.mboundView2, mboundView2AndroidDrawableRightIsMaleMboundView2AndroidDrawableRightIcon_sex_boyMboundView2AndroidDrawableRightIcon_sex_girl);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The nickname text and the gender icon both target mboundView2 but keep separate
            // bits, so changing one does not rewrite the other.
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null user id is passed to the text adapter as it is.
            TextViewBindingAdapter.setText(this.tvUserid, userId);
        }
    }

    public static LayoutAttentionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttentionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout's binding must be of this class, or the cast throws ClassCastException.
        return (LayoutAttentionListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_attention_list_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutAttentionListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttentionListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the row's root are not applied until
        // it is added to a parent with its own params.
        return bind(inflater.inflate(R.layout.layout_attention_list_item, null, false), bindingComponent);
    }
    public static LayoutAttentionListItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttentionListItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, so a view from another layout
        // cannot be wrapped by this class.
        if (!"layout/layout_attention_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAttentionListItemBinding(bindingComponent, view);
    }
}
