/*
 * Binds the activity_my_standings layout: a root LinearLayout, an included toolbar and a
 * FrameLayout found by resource id. Its only bound value is the toolbar title string. The layout
 * declares no variables, so setVariable rejects every id, and the single dirty bit 0x1 is set by
 * invalidateAll and the initial flag value. executeBindings sets the title when that bit is set
 * and then runs the toolbar's own bindings.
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

public class ActivityMyStandingsBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The root view, slot 0, holds the toolbar include, whose binding is placed in slot 1. Both
    // fit within the 3 slots passed to IncludedLayouts and mapBindings.
    sIncludes.setIncludes(0, 
        new String[] {"title_toolbar"},
        new int[] {1},
        new int[] {R.layout.title_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The FrameLayout is found by its resource id into slot 2, not by tag. For that reason the
    // constructor does not reset its tag, and it is a public field.
    sViewsWithIds.put(R.id.fragment_my_contribution_list, 2);
  }
  // views
  public final android.widget.FrameLayout fragmentMyContributionList;
  private final android.widget.LinearLayout rootLayout;
  private final com.jalvazo.start.databinding.TitleToolbarBinding titleToolbar;

  public ActivityMyStandingsBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable local fields, which matches onFieldChange returning false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.fragmentMyContributionList = (android.widget.FrameLayout) bindings[2];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleToolbar = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[1];
    setContainedBinding(this.titleToolbar);
    setRootTag(root);
    // Leaves the flags at 0x1, so the first executeBindings loads the title string from resources.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // This layout has no variables: every id returns false and nothing is stored.
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The title is reloaded only when invalidateAll has set 0x1. A rebind that comes only from the
    // toolbar leaves flags 0 here and skips the resource lookup.
    if ((dirtyFlags & 0x1L) != 0) {
      this.titleToolbar.setTitle(getRoot().getResources().getString(R.string.user_contributionlist));
    }
    // Runs the toolbar's pending bindings in the same pass, after its title has been assigned.
    executeBindingsOn(titleToolbar);
  }

  public static ActivityMyStandingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyStandingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyStandingsBinding>inflate(inflater, R.layout.activity_my_standings, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyStandingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyStandingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The detached inflation still goes through bind, so a layout with the wrong root tag throws.
    return bind(inflater.inflate(R.layout.activity_my_standings, null, false), bindingComponent);
  }
  public static ActivityMyStandingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyStandingsBinding bind(View view, DataBindingComponent bindingComponent) {
    // Guards the constructor's casts by requiring this layout's tag on the root view.
    if (!"layout/activity_my_standings_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyStandingsBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
