/*
 * Binds a list row that shows three strings, num, des and rmb (rmb goes on the button view), plus
 * an icon view left for callers to fill. Each setter stores its string, raises its own dirty bit
 * under the lock, notifies the id setVariable uses and requests a rebind. executeBindings later
 * copies and clears the bits, then sets text only on views whose bit, or the full-refresh bit 0x8,
 * is set.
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

public class LayoutMyGoldListItemBinding extends ViewDataBinding {

  public final ImageView ivGoodIcon;
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  public final TextView tvButton;
  /**
   * Bits are 0x1 rmb, 0x2 num, 0x4 des and 0x8 full refresh. Starting at -1 keeps every bit set
   * until the first pass.
   */
  private long mDirtyFlags = -1L;
  private String mRmb;
  private String mNum;
  private String mDes;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the icon has an id. Slots 1 to 3 hold the tagged num, des and button text views.
    sViewsWithIds.put(R.id.iv_good_icon, 4);
  }

  public LayoutMyGoldListItemBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.ivGoodIcon = (ImageView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvButton = (TextView) bindings[3];
    this.tvButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is contained in all three masks in executeBindings, so every text view is rewritten.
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

  /**
   * Unknown ids return false. A non-String value for a known id throws ClassCastException, while
   * null passes the cast and reaches the text adapter.
   */
  public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
    switch (variableId) {
        case 91 :
            setRmb((String) variable);
            break;
        case 80 :
            setNum((String) variable);
            break;
        case 18 :
            setDes((String) variable);
            break;
        default :
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setRmb(String rmb) {
    this.mRmb = rmb;
    // Only this field's bit is raised, so the next pass rewrites just the view that shows it.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  public String getRmb() {
    return this.mRmb;
  }
  public void setNum(String num) {
    this.mNum = num;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }
  public String getNum() {
    return this.mNum;
  }
  public void setDes(String des) {
    this.mDes = des;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  public String getDes() {
    return this.mDes;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a setter called mid-pass schedules
    // another pass instead of being dropped.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String rmb = mRmb;
    java.lang.String num = mNum;
    java.lang.String des = mDes;

    // Each mask pairs one field bit with 0x8: 0xa for num, 0xc for des and 0x9 for rmb. Example:
    // setRmb alone leaves 0x1. Then 0x1 & 0x9 is nonzero, so only tvButton changes, because 0x1 &
    // 0xa and 0x1 & 0xc are both 0.
    if ((dirtyFlags & 0xaL) != 0) {
            // read num
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, num);
    }
    if ((dirtyFlags & 0xcL) != 0) {
            // read des
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, des);
    }
    if ((dirtyFlags & 0x9L) != 0) {
            // read rmb
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, rmb);
    }
  }
    public static LayoutMyGoldListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMyGoldListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutMyGoldListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_my_gold_list_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutMyGoldListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMyGoldListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before wrapping the view.
        return bind(inflater.inflate(R.layout.layout_my_gold_list_item, null, false), bindingComponent);
    }
    public static LayoutMyGoldListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMyGoldListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view without this exact root tag; the exception message includes the tag
        // found.
        if (!"layout/layout_my_gold_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyGoldListItemBinding(bindingComponent, view);
    }
}
