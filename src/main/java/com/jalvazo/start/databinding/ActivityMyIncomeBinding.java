/*
 * Holds references to the views of the activity_my_income layout, writes one string, starCoin,
 * into a TextView and sets the title of an included toolbar. The constructor finds the views and
 * the two included bindings through mapBindings, then invalidateAll marks everything dirty and
 * asks for a rebind. setStarCoin, or setVariable with its id, stores the value and sets a dirty
 * bit. executeBindings later takes and clears the bits, updates only what those bits name, then
 * runs both included bindings. Instances come from the static inflate and bind methods, which
 * reject a root view without this layout's tag.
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

public class ActivityMyIncomeBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // View slot 3, coinLayout, contains the footview include, whose binding goes into slot 5. Slot
    // 1, contentLayout, holds the toolbar include in slot 4. Every slot index must stay below the
    // 6 passed to both IncludedLayouts and mapBindings.
    sIncludes.setIncludes(3, 
        new String[] {"layout_my_gold_lis_footview"},
        new int[] {5},
        new int[] {R.layout.layout_my_gold_lis_footview});
    sIncludes.setIncludes(1, 
        new String[] {"title_toolbar"},
        new int[] {4},
        new int[] {R.layout.title_toolbar});
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.LinearLayout contentLayout;
  private final com.jalvazo.start.databinding.TitleToolbarBinding titleToolbar;
  private final android.widget.TextView starCoinText;
  private final android.widget.LinearLayout coinLayout;
  private final com.jalvazo.start.databinding.LayoutMyGoldLisFootviewBinding myGoldFootview;
  // variables
  private String mStarCoin;

  public ActivityMyIncomeBinding(DataBindingComponent bindingComponent, View root) {
    // The final 0 means there are no observable local fields, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleToolbar = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[4];
    setContainedBinding(this.titleToolbar);
    this.starCoinText = (android.widget.TextView) bindings[2];
    this.starCoinText.setTag(null);
    this.coinLayout = (android.widget.LinearLayout) bindings[3];
    this.coinLayout.setTag(null);
    this.myGoldFootview = (com.jalvazo.start.databinding.LayoutMyGoldLisFootviewBinding) bindings[5];
    setContainedBinding(this.myGoldFootview);
    setRootTag(root);
    // Leaves the flags at 0x2, so the first pass sets the toolbar title and writes starCoin, still
    // null, into starCoinText.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x2 is the full-refresh bit, and it satisfies both the
        // title test (0x2) and the text test (0x3).
        mDirtyFlags = 0x2L;
    }
    titleToolbar.invalidateAll();
    myGoldFootview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in an included binding also counts, because executeBindings runs both of them.
    if (titleToolbar.hasPendingBindings()) {
        return true;
    }
    if (myGoldFootview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch(variableId) {
        // Only id 100 is accepted, the same id setStarCoin reports. A value that is not a String
        // throws ClassCastException at the cast, and any other id returns false without changing
        // anything.
        case 100 :
            setStarCoin((String) variable);
            return true;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setStarCoin(String StarCoin) {
    this.mStarCoin = StarCoin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }
  public String getStarCoin() {
    return mStarCoin;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the lock. A setter that runs after this point sets a
      // new bit and requests another rebind, so its change is applied on a later pass instead of
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String starCoin = mStarCoin;
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleToolbar.setTitle(getRoot().getResources().getString(R.string.activity_user_income));
    }
    // Example: after only setStarCoin the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
    // updates. The title test, 0x1 & 0x2, is zero, so that branch is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.starCoinText, starCoin);
    }
    executeBindingsOn(titleToolbar);
    executeBindingsOn(myGoldFootview);
  }

  public static ActivityMyIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyIncomeBinding>inflate(inflater, R.layout.activity_my_income, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyIncomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyIncomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Without a parent the layout is inflated detached and passed through bind, so the tag check
    // still applies.
    return bind(inflater.inflate(R.layout.activity_my_income, null, false), bindingComponent);
  }
  public static ActivityMyIncomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyIncomeBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view from any other layout carries a different tag and is rejected here, before the
    // constructor's casts could fail.
    if (!"layout/activity_my_income_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyIncomeBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): starCoin
      flag 1 (0x2L): null
    flag mapping end*/
}
