/*
 * Binds three values (a star id, a nickname and a foot-line flag) onto two text views, a plain
 * view whose visibility follows the flag, and an included title toolbar, and exposes a list as a
 * public field. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, then writes only the views whose bits are set
 * before running the toolbar's own bindings. Bit 8 means "refresh everything"; invalidateAll sets
 * it, and it is the only bit that writes the toolbar title.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivityBindAccountBinding extends ViewDataBinding {
    /**
     * Declares one include, title_toolbar, at slot 4 under the root in slot 0; the constructor
     * reads it back as mboundView0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the list by its resource id and place it in slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ListView lvBindList;
    private String mNickName;
    private boolean mShowFootLine;
    private String mStarId;
    /**
     * Bits: 1 nickname, 2 star id, 4 foot-line flag, 8 full refresh. Every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final View mboundView3;
    private final TitleToolbarBinding mboundView0;

    static {
        // Six slots: root 0, bound views 1 to 3, toolbar include 4, list 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{4}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_bind_list, 5);
    }

    public ActivityBindAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end narrows this to bit 8.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lvBindList = (ListView) bindings[5];
        this.mboundView0 = (TitleToolbarBinding) bindings[4];
        // Registers the toolbar as a child binding so its pending work runs along with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on; the view stays reachable through the field.
        this.mboundView01.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 is part of every mask in executeBindings, so every
            // view is rewritten on the next pass.
            this.mDirtyFlags = 8L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's flags first, so a pending change in the toolbar alone still
            // returns true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails the cast, and a null for id 98
        // throws NullPointerException when it is unboxed.
        switch (variableId) {
            case 103:
                setStarId((String) variable);
                break;
            case 76:
                setNickName((String) variable);
                break;
            case 98:
                setShowFootLine((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNickName(String NickName) {
        this.mNickName = NickName;
        synchronized (this) {
            // Bit 1 matches only mask 0x9, so only the nickname text view is rewritten.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public String getNickName() {
        return this.mNickName;
    }

    public void setStarId(String StarId) {
        this.mStarId = StarId;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public String getStarId() {
        return this.mStarId;
    }

    public void setShowFootLine(boolean ShowFootLine) {
        this.mShowFootLine = ShowFootLine;
        synchronized (this) {
            // Bit 4 matches only mask 0xC, so only the view's visibility is rewritten.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public boolean getShowFootLine() {
        return this.mShowFootLine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under one lock, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String mNickName = this.mNickName;
        final String mStarId = this.mStarId;
        final boolean mShowFootLine = this.mShowFootLine;
        int footLinevisible = 0;
        if ((dirtyFlags & 0xCL) != 0L) {
            if ((dirtyFlags & 0xCL) != 0x0L) {
                if (mShowFootLine) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so false removes the view from the layout.
            footLinevisible = (mShowFootLine ? 0 : 8);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.mboundView0.setTitle(this.getRoot().getResources().getString(R.string.bind_account));
        }
        // Example: after setStarId alone the flags are 2. 2 & 0xA is nonzero, while 2 & 0x9 and 2
        // & 0xC are zero, so only mboundView1 changes.
        if ((dirtyFlags & 0xAL) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, mStarId);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, mNickName);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.mboundView3.setVisibility(footLinevisible);
        }
        // Runs the toolbar's pending bindings after this binding's own views are written.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityBindAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bind_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any view.
        return bind(inflater.inflate(R.layout.activity_bind_account, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityBindAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or no tag, raises
        // RuntimeException.
        if ("layout/activity_bind_account_0".equals(view.getTag())) {
            return new ActivityBindAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
