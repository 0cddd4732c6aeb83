/*
 * Binds a fragment_chat layout that includes title_toolbar as a child binding, rlTitle, along with
 * the follow bar views, and forwards one string, userName, to the toolbar's title. A change made
 * through setUserName or setVariable id 122 sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies the name into rlTitle when bit 0x1 or the full-invalidation bit 0x2 is
 * set, then runs rlTitle's own pending bindings. invalidateAll and hasPendingBindings also reach
 * into the child, so the two bindings behave as one unit.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

/**
 * Binding for fragment_chat: the toolbar include (rl_title, found by id in ChatFragment) and the
 * follow bar. userName (BR 122) is the toolbar title.
 */
public class FragmentChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The IncludedLayouts is sized to the same four slots that are passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 places the include under the root view; its binding, inflated from
        // title_toolbar, lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_toolbar"},
            new int[] {1},
            new int[] {R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_follow, 2);
        sViewsWithIds.put(R.id.tv_follow, 3);
    }

    private final LinearLayout mboundView0;
    public final RelativeLayout rlFollow;
    /**
     * Slot 1 holds the included layout's binding object, not a view, which is why it is cast to
     * TitleToolbarBinding.
     */
    public final TitleToolbarBinding rlTitle;
    public final TextView tvFollow;
    private String mUserName;
    private long mDirtyFlags = -1L;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlFollow = (RelativeLayout) bindings[2];
        this.rlTitle = (TitleToolbarBinding) bindings[1];
        // Registers rlTitle as a child of this binding.
        setContainedBinding(this.rlTitle);
        this.tvFollow = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the toolbar's own
        // expressions.
        rlTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (rlTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 122 is the only variable; the cast throws for a non-String value, and other ids
            // return false.
            case 122:
                setUserName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserName(String UserName) {
        this.mUserName = UserName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public String getUserName() {
        return mUserName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userName = mUserName;
        // Example: setUserName makes the flags 0x1, or 0x3 after invalidateAll; either value
        // passes the 0x3 mask, so setTitle receives the name, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlTitle.setTitle(userName);
        }
        // Runs after setTitle so the toolbar applies the new title in the same pass; it runs even
        // when no bit was set, which also lets the child's own pending changes apply.
        executeBindingsOn(rlTitle);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentChatBinding>inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_chat, null, false), bindingComponent);
    }

    public static FragmentChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatBinding(bindingComponent, view);
    }
}
