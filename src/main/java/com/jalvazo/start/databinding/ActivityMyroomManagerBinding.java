/*
 * Binds the activity_myroom_manager layout. Its only binding logic is the included toolbar,
 * exposed as rlTitle; the search field, the add rows, a TextView and a ListView are found by
 * resource id and exposed as public fields. Unlike the other bindings in this document, it
 * observes its included binding. The constructor declares one observable local field, and
 * onFieldChange sends changes on field 0 to onChangeRlTitle, which sets the 0x1 flag.
 * executeBindings clears the flags and delegates to rlTitle; this class sets no title string
 * itself.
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

public class ActivityMyroomManagerBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The root RelativeLayout, slot 0, holds the toolbar include at slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"title_toolbar"},
        new int[] {1},
        new int[] {R.layout.title_toolbar});
    // Slots 2 to 8 are found by id. Their tags are not reset, and each is a public field, filling
    // the 9 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_search_manager_title, 2);
    sViewsWithIds.put(R.id.et_searchtext, 3);
    sViewsWithIds.put(R.id.ll_add_manager, 4);
    sViewsWithIds.put(R.id.ll_add_from_fans, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.ll_add_from_followed, 7);
    sViewsWithIds.put(R.id.lv_manager_list, 8);
  }
  // views
  public final android.widget.TextView etSearchtext;
  public final android.widget.LinearLayout llAddFromFans;
  public final android.widget.LinearLayout llAddFromFollowed;
  public final android.widget.LinearLayout llAddManager;
  public final android.widget.LinearLayout llSearchManagerTitle;
  public final android.widget.ListView lvManagerList;
  private final android.widget.RelativeLayout rootLayout;
  public final com.jalvazo.start.databinding.TitleToolbarBinding rlTitle;
  public final android.widget.TextView textView2;

  public ActivityMyroomManagerBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observable local field, index 0, which onFieldChange maps to rlTitle.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.etSearchtext = (android.widget.TextView) bindings[3];
    this.llAddFromFans = (android.widget.LinearLayout) bindings[5];
    this.llAddFromFollowed = (android.widget.LinearLayout) bindings[7];
    this.llAddManager = (android.widget.LinearLayout) bindings[4];
    this.llSearchManagerTitle = (android.widget.LinearLayout) bindings[2];
    this.lvManagerList = (android.widget.ListView) bindings[8];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rlTitle = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[1];
    setContainedBinding(this.rlTitle);
    this.textView2 = (android.widget.TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 only marks this binding as pending, since executeBindings tests no bit. The real
        // work is the rlTitle invalidation and the rebind request that follow.
        mDirtyFlags = 0x2L;
    }
    rlTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (rlTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included toolbar. Any other id is not observed and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeRlTitle((com.jalvazo.start.databinding.TitleToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRlTitle(com.jalvazo.start.databinding.TitleToolbarBinding RlTitle, int fieldId) {
    // Only fieldId 0 is handled. A change reported for any other fieldId returns false and sets no
    // flag.
    switch (fieldId) {
      // 0 means every property of the included binding changed
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        // Returning true reports the change as handled, so the base class requests a rebind.
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is what makes hasPendingBindings report false afterwards. The snapshot
      // itself drives no view update in this class.
      mDirtyFlags = 0;
    }
    // Every view update in this layout comes from the included toolbar's own bindings.
    executeBindingsOn(rlTitle);
  }

  public static ActivityMyroomManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyroomManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyroomManagerBinding>inflate(inflater, R.layout.activity_myroom_manager, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyroomManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyroomManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Detached inflation goes through bind, so the root tag is still checked.
    return bind(inflater.inflate(R.layout.activity_myroom_manager, null, false), bindingComponent);
  }
  public static ActivityMyroomManagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyroomManagerBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root without this layout's tag is rejected before the constructor casts its slots.
    if (!"layout/activity_myroom_manager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyroomManagerBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): rlTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
