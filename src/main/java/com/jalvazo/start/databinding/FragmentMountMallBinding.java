/*
 * Binds the mount-mall fragment layout: a title bar with a back button and two toolbar buttons, a
 * title TextView and a BridgeWebView. The only variable, Title, comes in through setVariable or
 * setTitle. It is stored in mTitle, sets bit 0 of mDirtyFlags and requests a rebind, and
 * executeBindings then copies it into tvToolbarTitle. invalidateAll sets bit 1 instead, so the
 * first pass also writes the title, which is null until it is set.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class FragmentMountMallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnToolbarLeft;
    public final Button btnToolbarRight;
    public final ImageButton ivTitleBarBack;
    /**
     * Bit 0 (value 1) marks a title change and bit 1 (value 2) marks a full invalidate.
     * executeBindings tests both with mask 3.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    /**
     * Starts null, and the first pass writes that null into the title view.
     */
    private String mTitle;
    public final RelativeLayout rlTitle;
    public final TextView tvToolbarTitle;
    public final BridgeWebView webview;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, tvToolbarTitle, is not in this map. mapBindings places it through its tag, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_title_bar_back, 3);
        sViewsWithIds.put(R.id.btn_toolbar_left, 4);
        sViewsWithIds.put(R.id.btn_toolbar_right, 5);
        sViewsWithIds.put(R.id.webview, 6);
    }

    public FragmentMountMallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0, the title text at 1, and ids at 2 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnToolbarLeft = (Button) bindings[4];
        this.btnToolbarRight = (Button) bindings[5];
        this.ivTitleBarBack = (ImageButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[2];
        this.tvToolbarTitle = (TextView) bindings[1];
        this.tvToolbarTitle.setTag(null);
        this.webview = (BridgeWebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, the invalidate bit, and it is also covered by mask 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 111 is the same id that setTitle passes to notifyPropertyChanged. A value that is
            // not a String throws ClassCastException at the cast.
            case 111:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String Title) {
        // The field is written outside the lock and only the flag update is synchronized.
        // executeBindings reads mTitle after taking its snapshot.
        this.mTitle = Title;
        synchronized (this) {
            // OR keeps any invalidate bit that is already pending.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners for property 111, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // If setTitle runs during a pass it sets bit 0 again, so a later pass picks up the new
        // value.
        String title = this.mTitle;
        // For example, after invalidateAll the flags are 2 and 2 & 3 = 2, so the title is written.
        // After setTitle alone the flags are 1, and 1 & 3 = 1 also writes it.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvToolbarTitle, title);
        }
    }

    public static FragmentMountMallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMountMallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMountMallBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mount_mall, root, attachToRoot, bindingComponent);
    }

    public static FragmentMountMallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMountMallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_mount_mall, null, false), bindingComponent);
    }

    public static FragmentMountMallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMountMallBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws instead of returning a binding.
        if ("layout/fragment_mount_mall_0".equals(view.getTag())) {
            return new FragmentMountMallBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
