/*
 * Binds one daily-task row, where four string variables feed an avatar image and three text views.
 * Each setter stores its value, sets its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose bit is set,
 * or all of them when the 0x10 bit from invalidateAll is set. The avatar goes through
 * ImageLoadUtil with a size read from a dimension resource, and the texts go through
 * TextViewBindingAdapter, while ibGetTask is only mapped and never written here.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class DialogDailyTaskItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ib_get_task is found by id, into slot 5; the four bound views in slots 1 to 4 are
        // located by their binding tags, which is why the constructor clears their tags and not
        // this one's.
        sViewsWithIds.put(com.jalvazo.start.R.id.ib_get_task, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView ibGetTask;
    @NonNull
    public final android.widget.ImageView ivTaskHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView tvTaskNum;
    @NonNull
    public final android.widget.TextView tvTaskReward;
    // variables
    @Nullable
    private String mTaskName;
    @Nullable
    private String mTaskNum;
    @Nullable
    private String mTaskReward;
    @Nullable
    private String mAvatarUrl;

    public DialogDailyTaskItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ibGetTask = (android.widget.TextView) bindings[5];
        this.ivTaskHead = (android.widget.ImageView) bindings[1];
        // Once this view is mapped, its tag is cleared so the lookup tag does not stay on the
        // view.
        this.ivTaskHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTaskNum = (android.widget.TextView) bindings[4];
        this.tvTaskNum.setTag(null);
        this.tvTaskReward = (android.widget.TextView) bindings[3];
        this.tvTaskReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the extra bit beyond the four variable bits; every mask in
                // executeBindings includes it, so setting it forces all four views to rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes ids 106, 107, 108 and 2 to the matching setters; any other id returns false, and
        // a value that is not a String throws on the cast.
        switch(variableId) {
            case 106 :
                setTaskName((String) variable);
                break;
            case 107 :
                setTaskNum((String) variable);
                break;
            case 108 :
                setTaskReward((String) variable);
                break;
            case 2 :
                setAvatarUrl((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTaskName(@Nullable String TaskName) {
        this.mTaskName = TaskName;
        synchronized(this) {
            // Each setter owns one bit (name 0x1, num 0x2, reward 0x4, avatar 0x8), and OR keeps
            // bits still pending from other setters.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners about the change before the rebind request schedules
        // executeBindings.
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Nullable
    public String getTaskName() {
        return mTaskName;
    }
    public void setTaskNum(@Nullable String TaskNum) {
        this.mTaskNum = TaskNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Nullable
    public String getTaskNum() {
        return mTaskNum;
    }
    public void setTaskReward(@Nullable String TaskReward) {
        this.mTaskReward = TaskReward;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Nullable
    public String getTaskReward() {
        return mTaskReward;
    }
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets its
        // bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a value changed from here on is
        // picked up again on the next pass because its setter re-sets its bit.
        java.lang.String taskName = mTaskName;
        java.lang.String taskNum = mTaskNum;
        java.lang.String taskReward = mTaskReward;
        java.lang.String avatarUrl = mAvatarUrl;

        // 0x18 is the avatar bit 0x8 plus the all bit 0x10. Example: if only setTaskNum was
        // called, the flags are 0x2, 0x2 & 0x18 is 0, and the image is not reloaded.
        if ((dirtyFlags & 0x18L) != 0) {
            // getDimension returns the resource size in pixels as a float, read from this view's
            // resources each time the avatar is loaded.
            com.jalvazo.start.util.ImageLoadUtil.userAvatarimageLoader(this.ivTaskHead, avatarUrl, this.ivTaskHead.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
        // Continuing the example: 0x2 & 0x11 is 0, so the name text is skipped, while 0x2 & 0x12
        // below is 0x2 and the count text is set.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, taskName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNum, taskNum);
        }
        // 0x14 is the reward bit 0x4 plus the all bit 0x10, so this text updates after
        // setTaskReward or invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskReward, taskReward);
        }
    }

    public static DialogDailyTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDailyTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (DialogDailyTaskItemBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_daily_task_item, root,
                attachToRoot, bindingComponent);
    }

    public static DialogDailyTaskItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDailyTaskItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, then runs bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.dialog_daily_task_item, null, false), bindingComponent);
    }

    public static DialogDailyTaskItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDailyTaskItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails the equals test and throws before any slot is cast.
        if (!"layout/dialog_daily_task_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDailyTaskItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskName
        flag 1 (0x2L): taskNum
        flag 2 (0x4L): taskReward
        flag 3 (0x8L): avatarUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
