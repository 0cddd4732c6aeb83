/*
 * Binds the message-pager fragment layout: a pull-to-refresh frame holding a list, a view stub
 * wrapped in a proxy, and an included title toolbar exposed as rlTitle. The boolean IsSystem
 * chooses the toolbar title: executeBindings puts either the system-message string or the
 * comment-message string into rlTitle. The constructor gives the superclass one local field, and
 * onFieldChange treats local field 0 as the toolbar, so that toolbar's field 0 changing sets a
 * dirty bit here. The bits in mDirtyFlags are 1 for a toolbar change, 2 for IsSystem and 4 for a
 * full invalidate, and the title is recomputed only when mask 6 matches.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.pull.PullClassicFrameLayout;

public class FragmentMsgPagerBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, includes title_toolbar, and that binding goes in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to false, so the first pass shows the comment-message title.
     */
    private boolean mIsSystem;
    public final ListView lvMsgList;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final PullClassicFrameLayout ptrLvFrameMsg;
    public final TitleToolbarBinding rlTitle;
    public final ViewStubProxy viewPrompt;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{1}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_lv_frame_msg, 2);
        sViewsWithIds.put(R.id.lv_msg_list, 3);
        sViewsWithIds.put(R.id.view_prompt, 4);
    }

    public FragmentMsgPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of local observable fields. onFieldChange handles id 0, the toolbar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Five slots: the root RelativeLayout, the toolbar binding, the refresh frame, the list
        // and the stub.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lvMsgList = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ptrLvFrameMsg = (PullClassicFrameLayout) bindings[2];
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        // Makes the toolbar a contained binding. executeBindings also drives it directly.
        setContainedBinding(this.rlTitle);
        // getBinding on this proxy returns null until the stub has been inflated.
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[4]);
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate bit and falls within mask 6, so the first pass sets the title.
            this.mDirtyFlags = 4;
        }
        // Also resets the toolbar, so its bindings run again.
        this.rlTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the toolbar's pending state outside this binding's lock.
        if (this.rlTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 53:
                // The value is unboxed: a null Boolean throws NullPointerException and any other
                // type throws ClassCastException.
                setIsSystem((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setIsSystem(boolean IsSystem) {
        this.mIsSystem = IsSystem;
        synchronized (this) {
            // Bit value 2 makes the next pass recompute the title.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public boolean getIsSystem() {
        return this.mIsSystem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only local field is 0, the toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeRlTitle((TitleToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only the toolbar's field 0 sets bit 1 (value 1). That bit is outside mask 6, so on its own
     * it does not recompute the title, although hasPendingBindings reports true.
     */
    private boolean onChangeRlTitle(TitleToolbarBinding RlTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen under the lock, so concurrent changes set bits for the
            // next pass.
            this.mDirtyFlags = 0;
        }
        String title = null;
        boolean isSystem = this.mIsSystem;
        // For example, the first pass has flags 4 and 4 & 6 = 4, so the title is chosen. After
        // setIsSystem(true) the flags are 2 and the system string is chosen.
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (isSystem) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // True selects R.string.user_message_system and false selects
            // R.string.user_message_comment, both read through the root view's Resources.
            if (isSystem) {
                title = getRoot().getResources().getString(R.string.user_message_system);
            } else {
                title = getRoot().getResources().getString(R.string.user_message_comment);
            }
        }
        // When only bit 1 is set, this block is skipped and title stays null, so the toolbar keeps
        // its last title instead of being cleared.
        if ((6 & dirtyFlags) != 0) {
            this.rlTitle.setTitle(title);
        }
        // The toolbar's pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(this.rlTitle);
        // Runs the stub's binding only after the stub has been inflated.
        if (this.viewPrompt.getBinding() != null) {
            executeBindingsOn(this.viewPrompt.getBinding());
        }
    }

    public static FragmentMsgPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMsgPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMsgPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_msg_pager, root, attachToRoot, bindingComponent);
    }

    public static FragmentMsgPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMsgPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_msg_pager, null, false), bindingComponent);
    }

    public static FragmentMsgPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMsgPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException instead of binding a view from
        // another layout.
        if ("layout/fragment_msg_pager_0".equals(view.getTag())) {
            return new FragmentMsgPagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
