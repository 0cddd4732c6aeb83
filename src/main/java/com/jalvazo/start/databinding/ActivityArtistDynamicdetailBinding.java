/*
 * Binds the artist dynamic-detail layout, which embeds a title toolbar layout, and forwards one
 * String variable, the title, into the embedded TitleToolbarBinding. Setting the title marks a
 * dirty bit and requests a rebind; executeBindings hands the title to the child binding and then
 * runs the child's bindings in the same pass. invalidateAll and hasPendingBindings both reach into
 * the child, so the pair are refreshed and queried as a unit.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.start.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityArtistDynamicdetailBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Declares that root slot 0 includes one title_toolbar layout placed in bindings slot 1,
		// so mapBindings yields a TitleToolbarBinding there rather than a plain view.
		sIncludes.setIncludes(0, new String[]{"title_toolbar"},
				new int[]{1}, new int[]{R.layout.title_toolbar});
		sViewsWithIds.put(R.id.classic_framelayout, 2);
		sViewsWithIds.put(R.id.listview, 3);
		sViewsWithIds.put(R.id.et_comments, 4);
		sViewsWithIds.put(R.id.btn_commit_comment, 5);
	}

	// views
	public final TextView btnCommitComment;
	public final PtrFrameLayout classicFramelayout;
	public final EditText etComments;
	public final ListView listview;
	private final TitleToolbarBinding mboundView0;
	private final LinearLayout mboundView01;
	// variables
	private String mTitle;
	// 0x1: title, 0x2: invalidate all
	private long mDirtyFlags = -1L;

	public ActivityArtistDynamicdetailBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Six slots: 0 is the root LinearLayout, 1 the included toolbar binding, and 2 to 5 the
		// id-mapped views.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.btnCommitComment = (TextView) bindings[5];
		this.classicFramelayout = (PtrFrameLayout) bindings[2];
		this.etComments = (EditText) bindings[4];
		this.listview = (ListView) bindings[3];
		this.mboundView0 = (TitleToolbarBinding) bindings[1];
		// Registers the toolbar binding as contained in this one; executeBindings then drives it
		// through executeBindingsOn.
		setContainedBinding(this.mboundView0);
		this.mboundView01 = (LinearLayout) bindings[0];
		this.mboundView01.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2;
		}
		// Invalidates the child too, otherwise its views would keep old values after a full
		// refresh of this binding.
		mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work pending only in the child still counts, since this binding's executeBindings is
		// what flushes it.
		if (mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			// Only id 111 is accepted and routed to setTitle; other ids return false, and a
			// non-String value throws ClassCastException.
			case 111 :
				setTitle((String) variable);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	public void setTitle(String Title) {
		this.mTitle = Title;
		synchronized(this) {
			mDirtyFlags |= 0x1;
		}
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
		String title = mTitle;
		// Forwards the title when its own bit 0x1 or the invalidate-all bit 0x2 is set.
		if ((dirtyFlags & 0x3) != 0) {
			this.mboundView0.setTitle(title);
		}
		// Runs the child's bindings right after its title was set, so both layouts update in the
		// same pass.
		executeBindingsOn(mboundView0);
	}
	public static ActivityArtistDynamicdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityArtistDynamicdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ActivityArtistDynamicdetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_artist_dynamicdetail, root, attachToRoot, bindingComponent);
	}
	public static ActivityArtistDynamicdetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityArtistDynamicdetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_artist_dynamicdetail, null, false), bindingComponent);
	}
	public static ActivityArtistDynamicdetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityArtistDynamicdetailBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects any view whose tag is not this layout's marker string by throwing
		// RuntimeException.
		if (!"layout/activity_artist_dynamicdetail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityArtistDynamicdetailBinding(bindingComponent, view);
	}
}
