/*
 * Sets up the unfollowed-chat screen: the constructor finds the contact list and the included
 * title toolbar, and each pass after invalidation sets the toolbar title from a string resource.
 * Bit 0x1 of mDirtyFlags is this binding's only state and is taken under the object lock.
 * invalidateAll and hasPendingBindings also act on the toolbar binding, and executeBindings runs
 * its pass. Static factories inflate the layout or wrap a view whose tag names
 * fragment_un_followed_chat.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvazo.start.R;

public class FragmentUnFollowedChatBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: root at 0, the included toolbar at 1 and the list at 2, the same count that
    // mapBindings receives.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The toolbar include sits under the root view in slot 0 and its binding fills slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"title_toolbar"},
        new int[] {1},
        new int[] {com.jalvazo.start.R.layout.title_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lv_un_followed_contact, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final ListView lvUnFollowedContact;
  @NonNull
  private final TitleToolbarBinding titleToolbar;

  public FragmentUnFollowedChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.lvUnFollowedContact = (ListView) bindings[2];
    this.titleToolbar = (TitleToolbarBinding) bindings[1];
    // Makes the toolbar a child binding so it follows this binding's lifecycle.
    setContainedBinding(this.titleToolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag bind checked; setRootTag then attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The toolbar is invalidated too, so it also runs a full pass.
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
    // Work still pending in the toolbar counts here, since this binding's pass drives it.
    if (titleToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is refused.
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
      dirtyFlags = mDirtyFlags;
      // Reset under the lock so an invalidateAll during the pass raises a new bit rather than
      // being lost.
      mDirtyFlags = 0;
    }
    // A pass right after construction sees 0x1 and sets the title; a later pass with no
    // invalidation sees 0 and leaves the toolbar title alone.
    if ((dirtyFlags & 0x1L) != 0) {
      this.titleToolbar.setTitle(getRoot().getResources().getString(R.string.im_unfollow_title));
    }
    // Runs the toolbar's pending bindings now so the new title shows in the same pass.
    executeBindingsOn(titleToolbar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentUnFollowedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentUnFollowedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates into the given parent; with attachToRoot false the parent only
    // supplies layout parameters.
    return (FragmentUnFollowedChatBinding)DataBindingUtil.<FragmentUnFollowedChatBinding>inflate(inflater, R.layout.fragment_un_followed_chat, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentUnFollowedChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentUnFollowedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated detached, so bind checks its tag before wrapping it.
    return bind(inflater.inflate(R.layout.fragment_un_followed_chat, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentUnFollowedChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentUnFollowedChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag for this will be something like layout/fragment_un_followed_chat_0
    Object tag = view.getTag();
    // A null or other tag fails the check and throws, so views from another layout are never cast
    // here.
    if(!"layout/fragment_un_followed_chat_0".equals(tag)) {
      throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
    return new FragmentUnFollowedChatBinding(bindingComponent, view);
  }
}
