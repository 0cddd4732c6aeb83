/*
 * Gives typed access to the star live layout: the cover image, two camera preview frames, the
 * link-mic container and the link-mic view, all found once in the constructor. No variables or
 * expressions are bound, since setVariable refuses every id and executeBindings only clears
 * mDirtyFlags. Static factories inflate the layout or wrap a view whose tag names
 * fragment_star_live; both paths end in the constructor.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.talnotor.android.base.livepushsdk.CameraPreviewFrameView;
import com.talnotor.android.base.livepushsdk.OthersLinkMickView;

public class FragmentStarLiveBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so slots come only from the id table: slot 0 is the root and slots 1 to
    // 5 the ids below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.my_live_window, 2);
    sViewsWithIds.put(R.id.rl_link_mic_window, 3);
    sViewsWithIds.put(R.id.others_live_window, 4);
    sViewsWithIds.put(R.id.others_link_mic_view, 5);
  }
  // views
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final CameraPreviewFrameView myLiveWindow;
  @NonNull
  public final OthersLinkMickView othersLinkMicView;
  @NonNull
  public final CameraPreviewFrameView othersLiveWindow;
  @NonNull
  public final RelativeLayout rlLinkMicWindow;
  @NonNull
  private final RelativeLayout rootLayout;

  public FragmentStarLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Array size 6 covers root slot 0 plus the five mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivCover = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind checked; setRootTag then attaches this binding to the root.
    this.rootLayout.setTag(null);
    this.myLiveWindow = (CameraPreviewFrameView) bindings[2];
    this.othersLinkMicView = (OthersLinkMickView) bindings[5];
    this.othersLiveWindow = (CameraPreviewFrameView) bindings[4];
    this.rlLinkMicWindow = (RelativeLayout) bindings[3];
    setRootTag(root);
    // Field initializers run before this body, so invalidateAll replaces the all-ones starting
    // value with 0x1 and schedules a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings has cleared the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no declared variables every id is refused, and the caller sees false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags is the whole pass, and that clearing lets hasPendingBindings
      // turn false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentStarLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentStarLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout into the given parent; with attachToRoot false the
    // parent only supplies layout parameters.
    return (FragmentStarLiveBinding)DataBindingUtil.<FragmentStarLiveBinding>inflate(inflater, R.layout.fragment_star_live, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentStarLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentStarLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated with no parent, so its root tag is checked in bind before any cast.
    return bind(inflater.inflate(R.layout.fragment_star_live, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentStarLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentStarLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag for this will be something like layout/fragment_star_live_0
    Object tag = view.getTag();
    // A null or other tag fails the check and throws, so views from another layout are never cast
    // to these types.
    if(!"layout/fragment_star_live_0".equals(tag)) {
      throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
    return new FragmentStarLiveBinding(bindingComponent, view);
  }
}
