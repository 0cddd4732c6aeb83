/*
 * Binds the activity_setting layout and applies two bindable values to it: a cache size string and
 * a hasRecorded flag. Each setter stores its value, sets its dirty bit under the lock, announces
 * the property change and requests a rebind; setVariable routes variable ids 11 and 29 to the same
 * setters. executeBindings takes a snapshot of the flags and updates only the views whose inputs
 * changed. It sets the invite code text from hasRecorded, the cache size text from cacheSize, and
 * the toolbar title on a full rebind, then runs the included toolbar binding.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private String mCacheSize;
    private boolean mHasRecorded;
    /**
     * Bit 1 means hasRecorded changed, bit 2 means cacheSize changed and bit 4 means a full
     * rebind. The value stays at -1 until the constructor's invalidateAll stores 4.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final SwitchCompat notifitionSwitch;
    private final TitleToolbarBinding rlTitle;
    private final LinearLayout rootLayout;
    public final TextView textView2;
    private final TextView tvCacheSize;
    private final TextView tvInviteCode;

    static {
        IncludedLayouts includes = new IncludedLayouts(9);
        sIncludes = includes;
        // The root (index 0) contains the title_toolbar include, whose binding occupies slot 3.
        includes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{3}, new int[]{R.layout.title_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView2, 4);
        sparseIntArray.put(R.id.notifition_switch, 5);
        sparseIntArray.put(R.id.iv_icon3, 6);
        sparseIntArray.put(R.id.iv_icon2, 7);
        sparseIntArray.put(R.id.iv_icon1, 8);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange always returns false and only the setters
        // mark flags.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivIcon1 = (ImageView) bindings[8];
        this.ivIcon2 = (ImageView) bindings[7];
        this.ivIcon3 = (ImageView) bindings[6];
        this.rlTitle = (TitleToolbarBinding) bindings[3];
        setContainedBinding(this.rlTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 and 2 are absent from sViewsWithIds, so mapBindings locates these two text views
        // through their layout tags, and each tag is cleared once the view is mapped.
        this.tvInviteCode = (TextView) bindings[1];
        this.tvInviteCode.setTag(null);
        this.tvCacheSize = (TextView) bindings[2];
        this.tvCacheSize.setTag(null);
        this.notifitionSwitch = (SwitchCompat) bindings[5];
        this.textView2 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet it triggers every update in executeBindings, because each
            // mask tested there (4, 5 and 6) contains bit 4.
            this.mDirtyFlags = 4;
        }
        this.rlTitle.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return this.rlTitle.hasPendingBindings();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setCacheSize((String) variable);
                return true;
            case 29:
                // A null or non-Boolean value throws here on the cast or the unboxing, whereas id
                // 11 accepts null as a String.
                setHasRecorded(((Boolean) variable).booleanValue());
                return true;
            default:
                return false;
        }
    }

    public void setHasRecorded(boolean hasRecorded) {
        // The field is written before the lock is taken; the flag bit set under the lock is what
        // makes executeBindings pick up the new value.
        this.mHasRecorded = hasRecorded;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses id 29, the same id that setVariable maps to this value, so the two stay consistent.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public boolean getHasRecorded() {
        return this.mHasRecorded;
    }

    public void setCacheSize(String cacheSize) {
        this.mCacheSize = cacheSize;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public String getCacheSize() {
        return this.mCacheSize;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean hasRecorded = this.mHasRecorded;
        String cacheSize = this.mCacheSize;
        String tvInviteCodeAndroidString = null;

        // Bit 1 or bit 4 selects the invite text: true picks invite_code_recorded and false picks
        // invite_code_input. For example, flags 1 after setHasRecorded(true) give 5 & 1 = 1, so
        // the text is chosen here, while 4 & 1 and 6 & 1 are both 0, so the title and the cache
        // size are left alone.
        if ((5 & dirtyFlags) != 0) {
            if ((dirtyFlags & 5) != 0) {
                if (hasRecorded) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (hasRecorded) {
                tvInviteCodeAndroidString = this.tvInviteCode.getResources().getString(R.string.invite_code_recorded);
            } else {
                tvInviteCodeAndroidString = this.tvInviteCode.getResources().getString(R.string.invite_code_input);
            }
        }

        if ((4 & dirtyFlags) != 0) {
            // The title is written only on a full rebind; setter-driven passes never touch it.
            this.rlTitle.setTitle(getRoot().getResources().getString(R.string.activity_user_setting));
        }

        if ((5 & dirtyFlags) != 0) {
            // This uses the same mask as the branch that picked the string, so the text applied is
            // always the resource just chosen, never the initial null.
            TextViewBindingAdapter.setText(this.tvInviteCode, tvInviteCodeAndroidString);
        }

        // Mask 6 covers setCacheSize (bit 2) and a full rebind (bit 4). For example, flags 2 give
        // 5 & 2 = 0 and 6 & 2 = 2, so only the cache size text changes. The stored string is
        // passed as it is, and it is null if setCacheSize has never run.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCacheSize, cacheSize);
        }

        // The toolbar binding runs its own pending work on every pass, after this binding's views
        // are set.
        executeBindingsOn(this.rlTitle);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and sends the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Construction proceeds only when the root carries this layout's tag; any other tag
        // throws, with the tag named in the message.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
