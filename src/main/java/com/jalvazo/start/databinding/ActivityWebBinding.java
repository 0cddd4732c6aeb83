/*
 * Binds the web screen: its one variable, mTitle, is copied into the toolbar title TextView. The
 * back, close and right-side buttons, the title bar and the ProgressWebView are only exposed as
 * fields. There are no included layouts, so invalidation and pending checks cover only this
 * binding's own flags. setTitle sets bit 1 and invalidateAll sets bit 2, and executeBindings
 * copies the title when either bit is set.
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
import com.jalvazo.start.widget.ProgressWebView;

public class ActivityWebBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the title changed and bit 2 means a full invalidation; executeBindings checks
     * both with mask 3.
     */
    private long mDirtyFlags;
    public final Button btnToolbarRight;
    public final ImageButton ibtnToolbarRight;
    public final ImageButton ivClose;
    public final ImageButton ivTitleBarBack;
    private final LinearLayout layoutRoot;
    public final RelativeLayout rlTitle;
    public final TextView tvToolbarTitle;
    private String mTitle;
    public final ProgressWebView webview;

    static {
        // No layouts are included, so mapBindings finds every view by its tag or by the ids listed
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_title_bar_back, 4);
        sViewsWithIds.put(R.id.btn_toolbar_right, 5);
        sViewsWithIds.put(R.id.ibtn_toolbar_right, 6);
        sViewsWithIds.put(R.id.webview, 7);
    }

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;

        // The 8-slot array holds the root in slot 0, the title TextView in 1 and the id-only views
        // in 2 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnToolbarRight = (Button) bindings[5];
        this.ibtnToolbarRight = (ImageButton) bindings[6];
        this.ivClose = (ImageButton) bindings[3];
        this.ivTitleBarBack = (ImageButton) bindings[4];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[2];
        this.tvToolbarTitle = (TextView) bindings[1];
        // mapBindings has already located the title view, so its tag is cleared here.
        this.tvToolbarTitle.setTag(null);
        this.webview = (ProgressWebView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's marker tag, including one with a null tag, raises a
        // RuntimeException.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 3 in executeBindings also refreshes the title on
            // a full invalidation.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * With no contained bindings, pending work is only this binding's own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 111 goes to setTitle; every other id returns false. A non-String value fails at
     * the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 111:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // OR keeps a pending bit 2, so a queued full invalidation survives a title change.
            this.mDirtyFlags |= 1;
        }
        // Uses the same id, 111, that setVariable maps to this setter.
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
            // Reading and zeroing the flags together means a setTitle arriving during the update
            // schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // Example: right after construction the flags are 2, and 2 & 3 = 2, so the title is copied
        // even if still null. After setTitle the flags are 1, and 1 & 3 = 1 copies the new text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvToolbarTitle, title);
        }
    }
}
