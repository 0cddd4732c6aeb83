/*
 * Binds the apply-live screen layout. It locates its views once at construction and exposes them
 * as fields. It holds one String variable, location, whose only effect is the text of tvLocaiton.
 * setLocation records a dirty bit under the object lock and requests a rebind; executeBindings
 * later takes and clears the bits and writes the text. Instances come from the static inflate or
 * bind methods, which check the root view's tag before constructing.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActivityApplyLiveBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each layout id to its slot in the bindings array the constructor reads; slots 0 and 1
	 * are absent because the root and the location text view are not listed by id.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.surfaceview, 2);
		sViewsWithIds.put(R.id.tv_play_back, 3);
		sViewsWithIds.put(R.id.tv_use_prop, 4);
		sViewsWithIds.put(R.id.rl_modify_the_cover, 5);
		sViewsWithIds.put(R.id.iv_video_cover, 6);
		sViewsWithIds.put(R.id.pb_up_progress, 7);
		sViewsWithIds.put(R.id.edt_live_apply_title_input, 8);
		sViewsWithIds.put(R.id.viewpagaer_img, 9);
		sViewsWithIds.put(R.id.smart_tab_viewpager_banner, 10);
		sViewsWithIds.put(R.id.iv_live_apply_wxchat, 11);
		sViewsWithIds.put(R.id.iv_live_apply_moment, 12);
		sViewsWithIds.put(R.id.iv_live_apply_sina, 13);
		sViewsWithIds.put(R.id.iv_live_apply_qq, 14);
		sViewsWithIds.put(R.id.iv_live_apply_qzone, 15);
		sViewsWithIds.put(R.id.layout_switch, 16);
		sViewsWithIds.put(R.id.switch_guest_gift, 17);
		sViewsWithIds.put(R.id.btn_applylive, 18);
	}

	// views
	public final TextView btnApplylive;
	public final EditText edtLiveApplyTitleInput;
	public final ImageView ivLiveApplyMoment;
	public final ImageView ivLiveApplyQq;
	public final ImageView ivLiveApplyQzone;
	public final ImageView ivLiveApplySina;
	public final ImageView ivLiveApplyWxchat;
	public final ImageView ivVideoCover;
	public final LinearLayout layoutSwitch;
	private final FrameLayout mboundView0;
	public final ProgressBar pbUpProgress;
	public final RelativeLayout rlModifyTheCover;
	public final SmartTabLayout smartTabViewpagerBanner;
	public final FrameLayout surfaceview;
	public final Switch switchGuestGift;
	public final TextView tvLocaiton;
	public final TextView tvPlayBack;
	public final TextView tvUseProp;
	public final ViewPager viewpagaerImg;
	// variables
	private String mLocation;
	// 0x1: location, 0x2: invalidate all
	private long mDirtyFlags = -1L;

	public ActivityApplyLiveBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Fills 19 slots, indexes 0 to 18: index 0 is the root frame, 1 the location text, and the
		// rest follow sViewsWithIds. A cast throws ClassCastException if the layout's view at a
		// slot has another type.
		final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
		this.btnApplylive = (TextView) bindings[18];
		this.edtLiveApplyTitleInput = (EditText) bindings[8];
		this.ivLiveApplyMoment = (ImageView) bindings[12];
		this.ivLiveApplyQq = (ImageView) bindings[14];
		this.ivLiveApplyQzone = (ImageView) bindings[15];
		this.ivLiveApplySina = (ImageView) bindings[13];
		this.ivLiveApplyWxchat = (ImageView) bindings[11];
		this.ivVideoCover = (ImageView) bindings[6];
		this.layoutSwitch = (LinearLayout) bindings[16];
		this.mboundView0 = (FrameLayout) bindings[0];
		// Clears the tags on the two views that are not found by id; setRootTag below then
		// attaches this binding to the root.
		this.mboundView0.setTag(null);
		this.pbUpProgress = (ProgressBar) bindings[7];
		this.rlModifyTheCover = (RelativeLayout) bindings[5];
		this.smartTabViewpagerBanner = (SmartTabLayout) bindings[10];
		this.surfaceview = (FrameLayout) bindings[2];
		this.switchGuestGift = (Switch) bindings[17];
		this.tvLocaiton = (TextView) bindings[1];
		this.tvLocaiton.setTag(null);
		this.tvPlayBack = (TextView) bindings[3];
		this.tvUseProp = (TextView) bindings[4];
		this.viewpagaerImg = (ViewPager) bindings[9];
		setRootTag(root);
		// Marks everything dirty so the first executeBindings writes the location text even if
		// setLocation is never called, in which case the text is set from a null String.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the flags rather than OR-ing into them; bit 0x2 alone is enough because
			// executeBindings tests the mask 0x3, which covers it.
			mDirtyFlags = 0x2;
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

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			case 69 :
				setLocation((String) variable);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	/**
	 * The field is written outside the lock and the flag inside it; executeBindings reads the
	 * field only after taking the flags, so a value set before it runs is the one shown.
	 */
	public void setLocation(String Location) {
		this.mLocation = Location;
		synchronized(this) {
			mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}
	public String getLocation() {
		return mLocation;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copies and zeroes the flags in one locked step, so a setter called while the views are
		// being written sets a fresh bit for another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String location = mLocation;
		// Mask 0x3 joins the location bit and the invalidate-all bit; for example, after
		// setLocation alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the text is rewritten.
		if ((dirtyFlags & 0x3) != 0) {
			TextViewBindingAdapter.setText(this.tvLocaiton, location);
		}
	}
	public static ActivityApplyLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityApplyLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ActivityApplyLiveBinding)DataBindingUtil.inflate(inflater, R.layout.activity_apply_live, root, attachToRoot, bindingComponent);
	}
	public static ActivityApplyLiveBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityApplyLiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent, so the root is attached nowhere, then validates and wraps it
		// through bind.
		return bind(inflater.inflate(R.layout.activity_apply_live, null, false), bindingComponent);
	}
	public static ActivityApplyLiveBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityApplyLiveBinding bind(View view, DataBindingComponent bindingComponent) {
		// Accepts only a view whose tag equals this layout's marker string; any other view throws
		// RuntimeException.
		if (!"layout/activity_apply_live_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityApplyLiveBinding(bindingComponent, view);
	}
}
