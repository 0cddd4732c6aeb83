/*
 * Binds the activity_my_xtgold layout. It writes four strings and a Drawable into four TextViews
 * and sets the title of an included toolbar. Each setter stores its value, ORs in its own dirty
 * bit and requests a rebind; setVariable maps numeric ids onto those setters. executeBindings
 * takes and clears the flags, then gives each TextView update a mask made of its value's bit plus
 * 0x20, the full-refresh bit that invalidateAll sets. Two LinearLayouts, a ViewPager and a
 * SmartTabLayout are found by id and exposed as public fields; the binding logic never touches
 * them.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class ActivityMyXtgoldBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Slot 1, contentLayout, contains the toolbar include, whose binding fills slot 6.
    sIncludes.setIncludes(1, 
        new String[] {"title_toolbar"},
        new int[] {6},
        new int[] {R.layout.title_toolbar});
    // Slots 7 to 10 are found by resource id. Together with slots 0 to 6 they make up the 11 slots
    // passed to both IncludedLayouts and mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_my_xy_gold_wx, 7);
    sViewsWithIds.put(R.id.ll_my_xtgold_alipay, 8);
    sViewsWithIds.put(R.id.viewpager_tab, 9);
    sViewsWithIds.put(R.id.viewpager_gold_tab, 10);
  }
  // views
  public final android.widget.LinearLayout llMyXtgoldAlipay;
  public final android.widget.LinearLayout llMyXyGoldWx;
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.LinearLayout contentLayout;
  private final com.jalvazo.start.databinding.TitleToolbarBinding titleToolbar;
  private final android.widget.TextView currencyText;
  private final android.widget.TextView goldText;
  private final android.widget.TextView subCurrencyText;
  private final android.widget.TextView subGoldText;
  public final android.support.v4.view.ViewPager viewpagerGoldTab;
  public final com.ogaclejapan.smarttablayout.SmartTabLayout viewpagerTab;
  // variables
  private String mSubGold;
  private String mCurrency;
  private String mGold;
  private android.graphics.drawable.Drawable mIcon;
  private String mSubCurrency;

  public ActivityMyXtgoldBinding(DataBindingComponent bindingComponent, View root) {
    // No observable local fields, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.llMyXtgoldAlipay = (android.widget.LinearLayout) bindings[8];
    this.llMyXyGoldWx = (android.widget.LinearLayout) bindings[7];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleToolbar = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[6];
    setContainedBinding(this.titleToolbar);
    this.currencyText = (android.widget.TextView) bindings[2];
    this.currencyText.setTag(null);
    this.goldText = (android.widget.TextView) bindings[3];
    this.goldText.setTag(null);
    this.subCurrencyText = (android.widget.TextView) bindings[4];
    this.subCurrencyText.setTag(null);
    this.subGoldText = (android.widget.TextView) bindings[5];
    this.subGoldText.setTag(null);
    this.viewpagerGoldTab = (android.support.v4.view.ViewPager) bindings[10];
    this.viewpagerTab = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[9];
    setRootTag(root);
    // Leaves the flags at 0x20, which matches every mask in executeBindings. The first pass
    // therefore sets the title and writes all five values, each still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    titleToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 105, 16, 26, 33 and 104 are the same ids the matching setters pass to
    // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast, and
    // an unknown id returns false.
    boolean variableSet = true;
    switch(variableId) {
        case 105 :
            setSubGold((String) variable);
            return true;
        case 16 :
            setCurrency((String) variable);
            return true;
        case 26 :
            setGold((String) variable);
            return true;
        case 33 :
            setIcon((android.graphics.drawable.Drawable) variable);
            return true;
        case 104 :
            setSubCurrency((String) variable);
            return true;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setSubGold(String SubGold) {
    this.mSubGold = SubGold;
    synchronized(this) {
      // Setters OR in their bit instead of assigning, so several changes made before the next pass
      // are all applied by one executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }
  public String getSubGold() {
    return mSubGold;
  }
  public void setCurrency(String Currency) {
    this.mCurrency = Currency;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public String getCurrency() {
    return mCurrency;
  }
  public void setGold(String Gold) {
    this.mGold = Gold;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  public String getGold() {
    return mGold;
  }
  public void setIcon(android.graphics.drawable.Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      // Changing the icon only redraws the left drawable of currencyText. The currency text is
      // tested against 0x22 and stays as it is.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public android.graphics.drawable.Drawable getIcon() {
    return mIcon;
  }
  public void setSubCurrency(String SubCurrency) {
    this.mSubCurrency = SubCurrency;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }
  public String getSubCurrency() {
    return mSubCurrency;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the lock. A setter racing past this point sets a new
      // bit and its own rebind request, so its value is written on a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subGold = mSubGold;
    java.lang.String currency = mCurrency;
    java.lang.String gold = mGold;
    android.graphics.drawable.Drawable icon = mIcon;
    java.lang.String subCurrency = mSubCurrency;
    // The title depends on no variable, so it is reloaded only after invalidateAll has set 0x20.
    if ((dirtyFlags & 0x20L) != 0) {
      this.titleToolbar.setTitle(getRoot().getResources().getString(R.string.live_gift_recharge));
    }
    // Example: setIcon then setGold leave the flags at 0x8 | 0x4 = 0xC. Both 0xC & 0x28 and 0xC &
    // 0x24 are non-zero, so the drawable and goldText update. The masks 0x22, 0x30 and 0x21 give
    // zero, so those three TextViews keep their current text.
    if ((dirtyFlags & 0x28L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.currencyText, icon);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, currency);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.goldText, gold);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subCurrencyText, subCurrency);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subGoldText, subGold);
    }
    // The toolbar's own bindings run last, after its title has been set in this same pass.
    executeBindingsOn(titleToolbar);
  }

  public static ActivityMyXtgoldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyXtgoldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyXtgoldBinding>inflate(inflater, R.layout.activity_my_xtgold, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyXtgoldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyXtgoldBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The detached inflation still passes through bind, so the tag check applies.
    return bind(inflater.inflate(R.layout.activity_my_xtgold, null, false), bindingComponent);
  }
  public static ActivityMyXtgoldBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyXtgoldBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects views from other layouts before the constructor casts eleven slots to fixed view
    // types.
    if (!"layout/activity_my_xtgold_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyXtgoldBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subGold
      flag 1 (0x2L): currency
      flag 2 (0x4L): gold
      flag 3 (0x8L): icon
      flag 4 (0x10L): subCurrency
      flag 5 (0x20L): null
    flag mapping end*/
}
