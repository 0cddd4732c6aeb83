/*
 * Binds the artist home layout, which embeds a title toolbar, and drives two buttons from two
 * variables. A User's guardedAnchor flag picks the guard button's label, and a boolean followed
 * picks the follow button's label, background and text color. Each setter sets its own dirty bit
 * and requests a rebind; executeBindings recomputes only the groups whose bits are set, then
 * flushes the embedded toolbar binding. The toolbar binding is also watched as an observed field,
 * and invalidation and pending checks pass through to it.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.widget.CollapsingLayout;

public class ActivityArtistHomeBinding extends ViewDataBinding {
	/**
	 * Sized to 13 binding slots; root slot 0 includes title_toolbar, which lands in slot 3.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sIncludes.setIncludes(0, new String[]{"title_toolbar"},
				new int[]{3}, new int[]{R.layout.title_toolbar});
		sViewsWithIds.put(R.id.ll_btns, 4);
		sViewsWithIds.put(R.id.ll_ImEnter, 5);
		sViewsWithIds.put(R.id.root_layout, 6);
		sViewsWithIds.put(R.id.rl_head, 7);
		sViewsWithIds.put(R.id.rl_bottom, 8);
		sViewsWithIds.put(R.id.tabs, 9);
		sViewsWithIds.put(R.id.viewPager, 10);
		sViewsWithIds.put(R.id.artish_home_topbar_bg, 11);
		sViewsWithIds.put(R.id.tv_radar, 12);
	}

	// views
	public final View artishHomeTopbarBg;
	public final TextView btnFollow;
	public final TextView btnGuard;
	public final LinearLayout llBtns;
	public final LinearLayout llImEnter;
	private final RelativeLayout mboundView0;
	public final RelativeLayout rlBottom;
	public final RelativeLayout rlHead;
	public final TitleToolbarBinding rlTitle;
	public final CollapsingLayout rootLayout;
	public final TabLayout tabs;
	public final TextView tvRadar;
	public final ViewPager viewPager;
	// variables
	private User mUser;
	private boolean mFollowed;
	// 0x1: rlTitle, 0x2: user, 0x4: followed, 0x8: invalidate all
	private long mDirtyFlags = -1L;

	public ActivityArtistHomeBinding(DataBindingComponent bindingComponent, View root) {
		// Passes 1 as the count of observed fields; local field 0 is rlTitle, handled through
		// onFieldChange.
		super(bindingComponent, root, 1);
		// 13 slots: 0 is the root, 1 and 2 the follow and guard buttons (not in the id table), 3
		// the included toolbar, and 4 to 12 come from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.artishHomeTopbarBg = (View) bindings[11];
		this.btnFollow = (TextView) bindings[1];
		this.btnFollow.setTag(null);
		this.btnGuard = (TextView) bindings[2];
		this.btnGuard.setTag(null);
		this.llBtns = (LinearLayout) bindings[4];
		this.llImEnter = (LinearLayout) bindings[5];
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rlBottom = (RelativeLayout) bindings[8];
		this.rlHead = (RelativeLayout) bindings[7];
		this.rlTitle = (TitleToolbarBinding) bindings[3];
		// Registers the toolbar as a contained binding; executeBindings flushes it through
		// executeBindingsOn.
		setContainedBinding(this.rlTitle);
		this.rootLayout = (CollapsingLayout) bindings[6];
		this.tabs = (TabLayout) bindings[9];
		this.tvRadar = (TextView) bindings[12];
		this.viewPager = (ViewPager) bindings[10];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Setting 0x8 alone forces both button groups, since both masks, 0xa and 0xc, include
			// it.
			mDirtyFlags = 0x8;
		}
		// The toolbar is invalidated with this binding so a full refresh also rewrites its views.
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
		boolean variableSet = true;
		switch(variableId) {
			// Id 118 takes a User and id 21 a Boolean. A null value for 21 throws
			// NullPointerException when unboxed for setFollowed, and a value of the wrong type
			// throws ClassCastException.
			case 118 :
				setUser((User) variable);
				break;
			case 21 :
				setFollowed((Boolean) variable);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	public void setUser(User User) {
		this.mUser = User;
		synchronized(this) {
			mDirtyFlags |= 0x2;
		}
		notifyPropertyChanged(118);
		super.requestRebind();
	}
	public User getUser() {
		return mUser;
	}
	public void setFollowed(boolean Followed) {
		this.mFollowed = Followed;
		synchronized(this) {
			mDirtyFlags |= 0x4;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}
	public boolean getFollowed() {
		return mFollowed;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the toolbar binding, is observed; any other index returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeRlTitle((TitleToolbarBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * A change reported with field id 0 sets bit 0x1 and returns true; other field ids return
	 * false. Bit 0x1 is in neither mask in executeBindings, so it only keeps the flags nonzero
	 * until the next pass.
	 */
	private boolean onChangeRlTitle(TitleToolbarBinding RlTitle, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1;
				}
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
			mDirtyFlags = 0;
		}
		// These defaults stand when a group is not dirty; they are never written, because the
		// writes below test the same masks as the computations.
		int btnFollowBackgroundColor = 0;
		boolean userGuardedAnchor = false;
		java.lang.String btnGuardAndroidStringUserGuardedUserGuardedAnchorBtnGuardAndroidStringUserAddGuard = null;
		int btnFollowTextColor = 0;
		User user = mUser;
		boolean followed = mFollowed;
		java.lang.String btnFollowAndroidStringUserFollowedUserFollowedBtnFollowAndroidStringUserFollow = null;

		// Mask 0xa is the user bit 0x2 plus invalidate-all 0x8. After setUser alone the flags are
		// 0x2, so 0x2 & 0xa recomputes the guard label, while 0x2 & 0xc is 0 and the follow button
		// is skipped.
		if ((dirtyFlags & 0xaL) != 0) {
			// A null user leaves userGuardedAnchor false, so the guard button shows the
			// user_add_guard string.
			if (user != null) {
				// read user.guardedAnchor
				userGuardedAnchor = user.getGuardedAnchor();
			}
			if ((dirtyFlags & 0xaL) != 0) {
				if (userGuardedAnchor) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}


			// read user.guardedAnchor ? @string/user_guarded:@string/user_add_guard
			btnGuardAndroidStringUserGuardedUserGuardedAnchorBtnGuardAndroidStringUserAddGuard = ((userGuardedAnchor) ? (btnGuard.getResources().getString(R.string.user_guarded)) : (btnGuard.getResources().getString(R.string.user_add_guard)));
		}
		// Mask 0xc is the followed bit 0x4 plus invalidate-all 0x8. All three follow-button values
		// switch on the one flag: true gives a white background, user_followed text and
		// text_black_main color; false gives main_color_sub, user_follow and text_white_main.
		if ((dirtyFlags & 0xcL) != 0) {
			if ((dirtyFlags & 0xcL) != 0) {
				if (followed) {
						dirtyFlags |= 0x20L;
							dirtyFlags |= 0x200L;
							dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x10L;
							dirtyFlags |= 0x100L;
							dirtyFlags |= 0x400L;
				}
			}


			// read followed ? @color/white:@color/main_color_sub
			btnFollowBackgroundColor = followed ? getColorFromResource(btnFollow, R.color.white) : getColorFromResource(btnFollow, R.color.main_color_sub);
			// read followed ? @string/user_followed:@string/user_follow
			btnFollowAndroidStringUserFollowedUserFollowedBtnFollowAndroidStringUserFollow = (followed) ? (btnFollow.getResources().getString(R.string.user_followed)) : (btnFollow.getResources().getString(R.string.user_follow));
			// read followed ? @color/text_black_main:@color/text_white_main
			btnFollowTextColor = (followed) ? getColorFromResource(btnFollow, R.color.text_black_main) : getColorFromResource(btnFollow, R.color.text_white_main);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// The color value is converted to a drawable before it becomes the background; label
			// and text color are written in the same step.
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnFollow, android.databinding.adapters.Converters.convertColorToDrawable(btnFollowBackgroundColor));
			android.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollow, btnFollowAndroidStringUserFollowedUserFollowedBtnFollowAndroidStringUserFollow);
			this.btnFollow.setTextColor(btnFollowTextColor);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.btnGuard, btnGuardAndroidStringUserGuardedUserGuardedAnchorBtnGuardAndroidStringUserAddGuard);
		}
		// Flushes the toolbar last, in the same pass, even when neither button group was dirty.
		executeBindingsOn(rlTitle);
	}
	public static ActivityArtistHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityArtistHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ActivityArtistHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_artist_home, root, attachToRoot, bindingComponent);
	}
	public static ActivityArtistHomeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityArtistHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_artist_home, null, false), bindingComponent);
	}
	public static ActivityArtistHomeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityArtistHomeBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects any view whose tag is not this layout's marker string by throwing
		// RuntimeException.
		if (!"layout/activity_artist_home_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityArtistHomeBinding(bindingComponent, view);
	}
}
