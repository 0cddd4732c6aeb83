/*
 * Binds a String title into the title text view of the star space layout and exposes the pull
 * frame, its list and the title container. setTitle stores the value, sets bit 0x1 and schedules a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes both bits under the lock and
 * writes the text when either is set. The title can be set directly or through setVariable with
 * its id, and other ids are refused.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.pull.PullClassicFrameLayout;

public class FragmentStarSpaceBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. Slot 1, the title text view, is not in the id table, yet the
    // constructor still reads it from the mapped array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.classic_framelayout, 3);
    sViewsWithIds.put(R.id.listview, 4);
  }
  // views
  @NonNull
  public final PullClassicFrameLayout classicFramelayout;
  @NonNull
  public final ListView listview;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView titleText;
  @NonNull
  public final LinearLayout title;
  // variables
  private String mTitle;

  public FragmentStarSpaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: root at 0, text view at 1, and the three ids mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.classicFramelayout = (PullClassicFrameLayout) bindings[3];
    this.listview = (ListView) bindings[4];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    // Like the root, the text view's tag is cleared once it has been mapped.
    this.titleText.setTag(null);
    this.title = (LinearLayout) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is separate from the title bit 0x1, so a full refresh is told apart from a title
      // change while executeBindings reacts to both.
      mDirtyFlags = 0x2L;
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
  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 111 is the binding id of the title variable
      if (111 == variableId) {
        setTitle((String) variable);
      }
      else {
        // Any other id returns false, so the caller learns this binding has no such variable.
        variableSet = false;
      }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    // The value is stored before the bit is raised, so the pass that bit triggers reads the new
    // title.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of property 111 first; the scheduled rebind then writes the
    // text.
    notifyPropertyChanged(111);
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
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
    // Read after the flags are taken, so a title set during the pass is picked up by the next one.
    String title = mTitle;
    // After setTitle the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they are 0x2, and
    // 0x2 & 0x3 = 2. Either way the text is written, while a pass with flags 0 writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
    flag mapping end*/

  @NonNull
  public static FragmentStarSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which applies to every factory that takes no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentStarSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentStarSpaceBinding)DataBindingUtil.<FragmentStarSpaceBinding>inflate(inflater, R.layout.fragment_star_space, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentStarSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentStarSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, then relies on bind to check the layout tag.
    return bind(inflater.inflate(R.layout.fragment_star_space, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentStarSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentStarSpaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag for this will be something like layout/fragment_star_space_0
    Object tag = view.getTag();
    // A null or mismatched tag throws, so only views of fragment_star_space reach the constructor.
    if(!"layout/fragment_star_space_0".equals(tag)) {
      throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
    return new FragmentStarSpaceBinding(bindingComponent, view);
  }
}
