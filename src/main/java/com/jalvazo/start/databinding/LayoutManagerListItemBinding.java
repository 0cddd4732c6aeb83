/*
 * Binds one list row showing a nobility badge, a nickname with a sex icon, a user id and a manager
 * label. Each of the five setters stores its value, raises its own dirty bit under the lock and
 * requests a rebind. executeBindings later snapshots and clears the bits, then pushes into the
 * views only the values whose bit, or the full-refresh bit 0x20, is set. setVariable routes
 * integer variable ids to the same setters, and ivUserHead is exposed untouched for callers to
 * fill.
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
import android.widget.TextView;

import com.jalvazo.start.R;

public class LayoutManagerListItemBinding extends ViewDataBinding {

  public final ImageView ivUserHead;
  private final LinearLayout mboundView0;
  private final ImageView mboundView1;
  private final TextView mboundView2;
  public final TextView tvManager;
  public final TextView tvUserid;
  /**
   * Bits are 0x1 isMale, 0x2 isManager, 0x4 nickname, 0x8 userId, 0x10 nobilityRole and 0x20 full
   * refresh. Starting at -1 keeps every bit set until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  private boolean mIsMale;
  private boolean mIsManager;
  private String mNickname;
  private String mUserId;
  private String mNobilityRole;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the head image has an id. Slots 0 to 4 hold the tagged root, badge image, nickname,
    // user id and manager views, in that order.
    sViewsWithIds.put(R.id.iv_user_head, 5);
  }

  public LayoutManagerListItemBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivUserHead = (ImageView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each tagged view's tag is cleared once mapBindings has located it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvManager = (TextView) bindings[4];
    this.tvManager.setTag(null);
    this.tvUserid = (TextView) bindings[3];
    this.tvUserid.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is contained in every mask tested in executeBindings (0x21, 0x22, 0x24, 0x28,
        // 0x30), so each view is refreshed on the next pass.
        mDirtyFlags = 0x20L;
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

  /**
   * Returns true only for the five known ids. A value of the wrong type throws ClassCastException,
   * and a null passed for either boolean id throws NullPointerException when it is unboxed.
   */
  public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
    switch (variableId) {
        case 48 :
            setIsMale((boolean) variable);
            break;
        case 49 :
            setIsManager((boolean) variable);
            break;
        case 77 :
            setNickname((String) variable);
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

  public void setIsMale(boolean isMale) {
    this.mIsMale = isMale;
    // Every setter follows the same pattern: store the value, set its bit under the lock, notify
    // listeners with the same id setVariable uses, then request a rebind.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  public boolean getIsMale() {
    return this.mIsMale;
  }
  public void setIsManager(boolean isManager) {
    this.mIsManager = isManager;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  public boolean getIsManager() {
    return this.mIsManager;
  }
  public void setNickname(String nickname) {
    this.mNickname = nickname;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  public String getNickname() {
    return this.mNickname;
  }
  public void setUserId(String userId) {
    this.mUserId = userId;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  public String getUserId() {
    return this.mUserId;
  }
  public void setNobilityRole(String nobilityRole) {
    this.mNobilityRole = nobilityRole;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. A setter called during the pass raises a
    // fresh bit and triggers another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean isMale = mIsMale;
    boolean isManager = mIsManager;
    java.lang.String nickname = mNickname;
    java.lang.String userId = mUserId;
    java.lang.String nobilityRole = mNobilityRole;
    android.graphics.drawable.Drawable mboundView2Mboundview2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl = null;
    java.lang.String isManagerTvManagerAndroidStringManagerDeletedTvManagerAndroidStringManagerAdded = null;

    // 0x21 means isMale changed or a full refresh was requested; the icon is resolved here and
    // applied further down. Example: setIsMale(false) alone leaves flags 0x1. Then 0x1 & 0x21 is
    // nonzero, so icon_sex_girl is loaded, while 0x1 & 0x22 is 0, so the manager text is left
    // alone.
    if ((dirtyFlags & 0x21L) != 0) {
        if (isMale) {
            dirtyFlags |= 0x80L;
        } else {
            dirtyFlags |= 0x40L;
        }
        // sex icon shown next to the nickname
        if (isMale) {
            mboundView2Mboundview2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl = getDrawableFromResource(this.mboundView2, R.drawable.icon_sex_boy);
        } else {
            mboundView2Mboundview2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl = getDrawableFromResource(this.mboundView2, R.drawable.icon_sex_girl);
        }
    }
    // As written, true selects R.string.manager_deleted and false selects R.string.manager_added,
    // both read from tvManager's resources.
    if ((dirtyFlags & 0x22L) != 0) {
        if (isManager) {
            dirtyFlags |= 0x200L;
        } else {
            dirtyFlags |= 0x100L;
        }
        if (isManager) {
            isManagerTvManagerAndroidStringManagerDeletedTvManagerAndroidStringManagerAdded = this.tvManager.getResources().getString(R.string.manager_deleted);
        } else {
            isManagerTvManagerAndroidStringManagerDeletedTvManagerAndroidStringManagerAdded = this.tvManager.getResources().getString(R.string.manager_added);
        }
    }

    // The badge is redrawn through MVVPSetters.setNobilitySmallImage when nobilityRole (0x10)
    // changes or on a full refresh.
    if ((dirtyFlags & 0x30L) != 0) {
        com.jalvazo.start.common.MVVPSetters.setNobilitySmallImage(this.mboundView1, nobilityRole);
    }
    if ((dirtyFlags & 0x21L) != 0) {
            // read isMale
        android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView2, mboundView2Mboundview2AndroidDrawableIconSexBoyMboundView2AndroidDrawableIconSexGirl);
    }
    // The nickname text and its icon share mboundView2 but use separate bits, so changing one
    // leaves the other as it is.
    if ((dirtyFlags & 0x24L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nickname);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvManager, isManagerTvManagerAndroidStringManagerDeletedTvManagerAndroidStringManagerAdded);
    }
    // User id text updates on bit 0x8 or a full refresh; a null userId is passed straight to the
    // adapter.
    if ((dirtyFlags & 0x28L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserid, userId);
    }
  }
    public static LayoutManagerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutManagerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutManagerListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_manager_list_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutManagerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutManagerListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before wrapping the view.
        return bind(inflater.inflate(R.layout.layout_manager_list_item, null, false), bindingComponent);
    }
    public static LayoutManagerListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutManagerListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that does not carry this exact root tag; the exception message includes
        // the tag found.
        if (!"layout/layout_manager_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutManagerListItemBinding(bindingComponent, view);
    }
}
