/*
 * Gives typed access to the twelve id-bearing views of the nim_message_item layout, so calling
 * code can set up each message row directly. These are the time label, the left and right
 * portraits, the name row, the body frames, the progress bar, the alert icon and the send-failure
 * hint. Two String variables, leftAvatarUrl and rightAvatarUrl, are stored by plain setters that
 * raise no dirty bit and request no rebind. executeBindings only takes and clears the pending
 * mask.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class NimMessageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The twelve ids fill slots 1 to 12 in the order listed, and the root RelativeLayout takes
     * slot 0. The constructor's casts depend on this order: slot 7 is cast to FrameLayout for
     * fl_message_item_body and slot 8 to LinearLayout for message_item_body.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message_item_time, 1);
        sViewsWithIds.put(R.id.message_item_portrait_left, 2);
        sViewsWithIds.put(R.id.message_item_portrait_right, 3);
        sViewsWithIds.put(R.id.message_item_name_layout, 4);
        sViewsWithIds.put(R.id.message_item_name_icon, 5);
        sViewsWithIds.put(R.id.message_item_nickname, 6);
        sViewsWithIds.put(R.id.fl_message_item_body, 7);
        sViewsWithIds.put(R.id.message_item_body, 8);
        sViewsWithIds.put(R.id.message_item_progress, 9);
        sViewsWithIds.put(R.id.message_item_alert, 10);
        sViewsWithIds.put(R.id.message_item_content, 11);
        sViewsWithIds.put(R.id.tv_msg_send_failed_hint, 12);
    }
    // views
    public final android.widget.FrameLayout flMessageItemBody;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView messageItemAlert;
    public final android.widget.LinearLayout messageItemBody;
    public final android.widget.FrameLayout messageItemContent;
    public final android.widget.ImageView messageItemNameIcon;
    public final android.widget.LinearLayout messageItemNameLayout;
    public final android.widget.TextView messageItemNickname;
    public final android.widget.ImageView messageItemPortraitLeft;
    public final android.widget.ImageView messageItemPortraitRight;
    public final android.widget.ProgressBar messageItemProgress;
    public final android.widget.TextView messageItemTime;
    public final android.widget.TextView tvMsgSendFailedHint;
    // variables
    private String mLeftAvatarUrl;
    private String mRightAvatarUrl;
    /**
     * Starts at -1 so the binding reports pending bindings until the constructor's invalidateAll
     * sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public NimMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus the twelve ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flMessageItemBody = (android.widget.FrameLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, since the other views are found by id rather than
        // by binding tags.
        this.mboundView0.setTag(null);
        this.messageItemAlert = (android.widget.ImageView) bindings[10];
        this.messageItemBody = (android.widget.LinearLayout) bindings[8];
        this.messageItemContent = (android.widget.FrameLayout) bindings[11];
        this.messageItemNameIcon = (android.widget.ImageView) bindings[5];
        this.messageItemNameLayout = (android.widget.LinearLayout) bindings[4];
        this.messageItemNickname = (android.widget.TextView) bindings[6];
        this.messageItemPortraitLeft = (android.widget.ImageView) bindings[2];
        this.messageItemPortraitRight = (android.widget.ImageView) bindings[3];
        this.messageItemProgress = (android.widget.ProgressBar) bindings[9];
        this.messageItemTime = (android.widget.TextView) bindings[1];
        this.tvMsgSendFailedHint = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the mask instead of OR-ing into it, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Ids 60 and 90 select the left and right avatar URL, and any other id returns false.
            // A non-String value throws ClassCastException, while null is stored as is.
            case 60 :
                setLeftAvatarUrl((String) variable);
                return true;
            case 90 :
                setRightAvatarUrl((String) variable);
                return true;
        }
        return false;
    }

    public void setLeftAvatarUrl(String LeftAvatarUrl) {
        // A plain store with no notification and no rebind request, so the portraits are not
        // touched by this call.
        this.mLeftAvatarUrl = LeftAvatarUrl;
    }
    public String getLeftAvatarUrl() {
        return mLeftAvatarUrl;
    }
    public void setRightAvatarUrl(String RightAvatarUrl) {
        this.mRightAvatarUrl = RightAvatarUrl;
    }
    public String getRightAvatarUrl() {
        return mRightAvatarUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen inside the lock, matching the locking in invalidateAll
            // and hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static NimMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NimMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NimMessageItemBinding)DataBindingUtil.<NimMessageItemBinding>inflate(inflater, com.jalvazo.start.R.layout.nim_message_item, root, attachToRoot, bindingComponent);
    }
    public static NimMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NimMessageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind's tag check.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.nim_message_item, null, false), bindingComponent);
    }
    public static NimMessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NimMessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries the nim_message_item layout tag.
        if (!"layout/nim_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NimMessageItemBinding(bindingComponent, view);
    }
}
