/*
 * Binds the live screen's views into public fields and drives one private TextView from a nullable
 * string variable. The constructor maps eleven slots and schedules a full bind. setText and
 * invalidateAll set bits in mDirtyFlags. executeBindings clears them and, when bit 1 or 2 is
 * pending, writes the text and shows or hides the view depending on the result of
 * StringUtil.isNullorEmpty. There are no included layouts, so there is no child binding to
 * invalidate or execute.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.NoScrollViewPager;
import com.thinkdit.lib.util.StringUtil;

public class ActivityLiveBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private String mText;
    /**
     * Bit 1 means the text changed and bit 2 a full refresh; executeBindings clears the bits.
     */
    private long mDirtyFlags;
    public final FrameLayout flImFrame;
    public final RelativeLayout flPaddingStatusBar;
    public final FrameLayout frameSurfaceView;
    public final ImageView ibtnLiveClose;
    public final ImageView ivLiveLoadingBg;
    public final ProgressBar ivLiveLoadingView;
    public final FrameLayout layoutSwitch;
    private final FrameLayout rootLayout;
    /**
     * Private, so it changes only through the text variable and never directly by callers.
     */
    private final TextView tvText;
    public final TextView tvGamePassword;
    public final NoScrollViewPager viewpagerLiveView;

    static {
        sIncludes = null;
        // Maps ids to slots 2 to 10; slot 0 is the root and slot 1 the text view, both mapped
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_surface_view, 2);
        sViewsWithIds.put(R.id.iv_live_loading_bg, 3);
        sViewsWithIds.put(R.id.layout_switch, 4);
        sViewsWithIds.put(R.id.iv_live_loading_view, 5);
        sViewsWithIds.put(R.id.viewpager_live_view, 6);
        sViewsWithIds.put(R.id.fl_padding_status_bar, 7);
        sViewsWithIds.put(R.id.ibtn_live_close, 8);
        sViewsWithIds.put(R.id.tv_game_password, 9);
        sViewsWithIds.put(R.id.fl_im_frame, 10);
    }

    public ActivityLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills eleven slots; each cast below depends on the slot index given in the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flImFrame = (FrameLayout) bindings[10];
        this.flPaddingStatusBar = (RelativeLayout) bindings[7];
        this.frameSurfaceView = (FrameLayout) bindings[2];
        this.ibtnLiveClose = (ImageView) bindings[8];
        this.ivLiveLoadingBg = (ImageView) bindings[3];
        this.ivLiveLoadingView = (ProgressBar) bindings[5];
        this.layoutSwitch = (FrameLayout) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvText = (TextView) bindings[1];
        // Slot 1 is absent from the id table; its tag, like the root's, is cleared once mapping is
        // done.
        this.tvText.setTag(null);
        this.tvGamePassword = (TextView) bindings[9];
        this.viewpagerLiveView = (NoScrollViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1, which does no harm since bit 2 alone satisfies the
            // mask of 3 used in executeBindings.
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

    /**
     * Only id 109 is accepted, with a String cast, so a value of another type throws
     * ClassCastException; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 109:
                setText((String) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setText(String Text) {
        // Stored outside the lock; the dirty bit set next makes the following pass read it.
        this.mText = Text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public String getText() {
        return this.mText;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int textViewVISIBLEViewGONE = 0;
        // Read once, so the emptiness check and the displayed text use the same value within this
        // pass.
        String text = this.mText;
        boolean textNullorEmpty = false;
        // The check runs only when bit 1 or 2 is pending; otherwise textNullorEmpty stays false.
        if ((dirtyFlags & 3) != 0) {
            textNullorEmpty = StringUtil.isNullorEmpty(text);
        }
        if ((dirtyFlags & 3) != 0) {
            if (textNullorEmpty) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
        }
        // Computed on every pass but applied only inside the mask check below, so a pass with no
        // pending bits leaves the view untouched. Example: setText("") gives flags 1; if
        // StringUtil reports it empty, the visibility becomes 8 (View.GONE).
        if (textNullorEmpty) {
            textViewVISIBLEViewGONE = 8;
        } else {
            textViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The text is written even when the view is hidden, so its content matches mText after
            // every pass that had bit 1 or 2 set.
            TextViewBindingAdapter.setText(this.tvText, text);
            this.tvText.setVisibility(textViewVISIBLEViewGONE);
        }
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLiveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_live, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_live, null, false), bindingComponent);
    }

    public static ActivityLiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is wrapped; any other tag, or none, throws a
        // RuntimeException.
        if ("layout/activity_live_0".equals(view.getTag())) {
            return new ActivityLiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
