/*
 * Binds one comment row to four strings: time, comment text, nickname and nobility role. Each
 * setter stores its value, sets its own dirty bit and schedules a rebind, and executeBindings then
 * writes only the views whose bit, or the full-rebind bit 0x10, is set. The bits are shared state
 * in one long guarded by the lock on this, and each pass swaps them to zero before writing views.
 * inflate and bind create the binding, and bind requires the root to carry this layout's binding
 * tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

public class ItemArticleCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private String mCommentContent;
    /**
     * Bits: 0x1 time, 0x2 comment, 0x4 nickname, 0x8 nobility role, 0x10 full rebind. It starts
     * with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;
    public final ImageView ivHead;
    public final LinearLayout llTop;
    private final RelativeLayout rootLayout;
    private String mTime;
    private String mNobilityRole;
    private String mNickname;
    private final ImageView ivNobility;
    private final TextView tvNickname;
    private final TextView tvTime;
    private final TextView tvCommentContent;

    static {
        // Slots 5 and 6 are found by id; slots 0 to 4 are the root and the four bound views, found
        // by binding tag.
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
    }

    public ItemArticleCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots in all: the five tagged views and the two listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[5];
        this.llTop = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each bound view's binding tag is cleared once the view has been located.
        this.rootLayout.setTag(null);
        this.ivNobility = (ImageView) bindings[1];
        this.ivNobility.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvCommentContent = (TextView) bindings[4];
        this.tvCommentContent.setTag(null);
        setRootTag(root);
        // Bit 0x10 is part of every mask in executeBindings, so the first pass writes all four
        // views, with null values if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Four ids route to the setters; a value of the wrong type throws ClassCastException from
        // the cast, and any other id returns false.
        switch (variableId) {
            case 110:
                setTime((String) variable);
                return true;
            case 12:
                setCommentContent((String) variable);
                return true;
            case 77:
                setNickname((String) variable);
                return true;
            case 79:
                setNobilityRole((String) variable);
                return true;
        }
        return false;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        // Each setter owns one bit, so changing only the time later rewrites only tvTime.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id as the setVariable case for time, so observers see which property changed.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public String getTime() {
        return mTime;
    }

    public void setCommentContent(String CommentContent) {
        this.mCommentContent = CommentContent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public String getCommentContent() {
        return mCommentContent;
    }

    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNobilityRole(String NobilityRole) {
        this.mNobilityRole = NobilityRole;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public String getNobilityRole() {
        return mNobilityRole;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed together under the lock; a setter running during the pass
            // sets its bit afresh and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value is read even if its view won't be written; only the masks below decide which
        // views change.
        java.lang.String time = mTime;
        java.lang.String commentContent = mCommentContent;
        java.lang.String nickname = mNickname;
        java.lang.String nobilityRole = mNobilityRole;

        // 0x18 is the nobility bit 0x8 plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            MVVPSetters.setNobilitySmallImage(this.ivNobility, nobilityRole);
        }
        // Worked case: after setNickname alone the flags are 0x4, so 0x4 & 0x14 is non-zero and
        // the nickname is written, while 0x4 & 0x18, 0x4 & 0x11 and 0x4 & 0x12 are all zero and
        // the other views keep their text.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, time);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentContent, commentContent);
        }
    }

    public static ItemArticleCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which returns this binding type
        // for the layout.
        return DataBindingUtil.<ItemArticleCommentBinding>inflate(inflater, R.layout.item_article_comment, root, attachToRoot, bindingComponent);
    }

    public static ItemArticleCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new root straight away.
        return bind(inflater.inflate(R.layout.item_article_comment, null, false), bindingComponent);
    }

    public static ItemArticleCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root lacking this layout's binding tag throws a RuntimeException instead of being
        // bound.
        if (!"layout/item_article_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleCommentBinding(bindingComponent, view);
    }
}
