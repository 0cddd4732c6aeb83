/*
 * Gives typed access to the views of the mail-list fragment layout and puts one fixed title into
 * an included toolbar binding. The constructor maps the view tree into an 11-slot array, keeps the
 * included toolbar as a child binding and wraps a view stub, then calls invalidateAll so the first
 * executeBindings pass sets the title. One dirty bit in mDirtyFlags, read and written while
 * holding this object's lock, records whether that pass is still due. executeBindings reads and
 * clears the bit, writes the title, then runs the toolbar's pending work and, once the stub is
 * inflated, the stub's binding. The inflate overloads either call DataBindingUtil.inflate or
 * inflate the layout and pass it to bind, which checks the root tag before it constructs.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;

public class FragmentMailListBinding extends ViewDataBinding {
    /**
     * The single include: slot 0, the root, holds title_toolbar, and that binding goes in slot 1
     * of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, which fills slots 2 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etSearchtext;
    public final ImageButton ibtnCancelResult;
    public final ImageView ivDivider;
    public final ImageView ivSearchIcon;
    public final ListView lvMailList;
    public final ListView lvSearchList;
    /**
     * Bit 0 (value 1) means the toolbar title still has to be written. The constructor's -1 marks
     * every bit until invalidateAll narrows it to 1.
     */
    private long mDirtyFlags;
    private final TitleToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    public final RelativeLayout rlCancelSearch;
    public final RelativeLayout rlSearch;
    public final ViewStubProxy viewPrompt;

    static {
        // 11 matches the array size passed to mapBindings: the root, the include, and nine
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.iv_search_icon, 3);
        sViewsWithIds.put(R.id.et_searchtext, 4);
        sViewsWithIds.put(R.id.rl_cancel_search, 5);
        sViewsWithIds.put(R.id.ibtn_cancel_result, 6);
        sViewsWithIds.put(R.id.iv_divider, 7);
        sViewsWithIds.put(R.id.lv_mail_list, 8);
        sViewsWithIds.put(R.id.lv_search_list, 9);
        sViewsWithIds.put(R.id.view_prompt, 10);
    }

    public FragmentMailListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root LinearLayout, slot 1 is the toolbar binding, and slots 2 to 10 follow
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etSearchtext = (EditText) bindings[4];
        this.ibtnCancelResult = (ImageButton) bindings[6];
        this.ivDivider = (ImageView) bindings[7];
        this.ivSearchIcon = (ImageView) bindings[3];
        this.lvMailList = (ListView) bindings[8];
        this.lvSearchList = (ListView) bindings[9];
        this.mboundView0 = (TitleToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding. executeBindings still runs it explicitly
        // through executeBindingsOn.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.rlCancelSearch = (RelativeLayout) bindings[5];
        this.rlSearch = (RelativeLayout) bindings[2];
        // The stub is wrapped in a proxy, so getBinding stays null until the stub is inflated.
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[10]);
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first pass writes the title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because bit 0 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
        // Also invalidates the toolbar, so its own bindings run again on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's flags. The toolbar is queried after the lock is
            // released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This binding declares no variables, so every id returns false, meaning not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed here, so a field change never marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing it under the lock means an invalidateAll that arrives
        // during the pass sets a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Reads R.string.im_contacts through the root view's Resources, only on a pass where
            // bit 0 was set.
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.im_contacts));
        }
        // Runs on every pass, even when this binding's own bit was clear.
        executeBindingsOn(this.mboundView0);
        // The stub's binding exists only after the stub has been inflated.
        if (this.viewPrompt.getBinding() != null) {
            executeBindingsOn(this.viewPrompt.getBinding());
        }
    }

    public static FragmentMailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMailListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mail_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentMailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_mail_list, null, false), bindingComponent);
    }

    public static FragmentMailListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMailListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of binding the wrong
        // layout.
        if ("layout/fragment_mail_list_0".equals(view.getTag())) {
            return new FragmentMailListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
