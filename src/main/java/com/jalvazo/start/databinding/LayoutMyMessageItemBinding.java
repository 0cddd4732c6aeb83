/*
 * Binds one message-list row to a Message and a system-sender flag. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a copy of those
 * bits, clears them and refreshes only the views they cover. Bit 0x1 (isSystem) and bit 0x2 (msg)
 * both reach the avatar, while the text, time, picture and tag badge depend only on 0x2; bit 0x4
 * marks a full refresh. The static inflate and bind methods build an instance over the row view,
 * and the constructor forces a first complete pass.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.user.model.Message;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.ToolsUtil;
import com.jalvazo.start.widget.AutoLayout;
import com.thinkdit.lib.util.StringUtil;

public class LayoutMyMessageItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag, each mapped to its slot in the bindings
     * array; these two receive no bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.tv_my_msg_item_details, 9);
    }

    public final ImageView ivMyMsgItemAvatar;
    public final AutoLayout llTitle;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    public final TextView tvMyMsgItemContent;
    public final TextView tvMyMsgItemDetails;
    public final TextView tvMyMsgItemNickname;
    public final TextView tvMyMsgItemTime;
    private boolean mIsSystem;
    private Message mMsg;
    private long mDirtyFlags = -1L;

    public LayoutMyMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root, 1 to 7 are tagged views that receive data, and 8 and 9 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivMyMsgItemAvatar = (ImageView) bindings[1];
        // Each data-bound view has its binding tag cleared once it is mapped; llTitle and
        // tvMyMsgItemDetails, found by id, keep their tags.
        this.ivMyMsgItemAvatar.setTag(null);
        this.llTitle = (AutoLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvMyMsgItemContent = (TextView) bindings[4];
        this.tvMyMsgItemContent.setTag(null);
        this.tvMyMsgItemDetails = (TextView) bindings[9];
        this.tvMyMsgItemNickname = (TextView) bindings[2];
        this.tvMyMsgItemNickname.setTag(null);
        this.tvMyMsgItemTime = (TextView) bindings[3];
        this.tvMyMsgItemTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone matches both the 0x7 and 0x6 masks in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has flagged work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 53 and 73 go to the two typed setters; any other id returns false so the caller can
        // tell this layout has no such variable.
        switch (variableId) {
            case 53:
                setIsSystem((Boolean) variable);
                break;
            case 73:
                setMsg((Message) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsSystem(boolean IsSystem) {
        this.mIsSystem = IsSystem;
        synchronized (this) {
            // Bit 0x1 only reaches the avatar block, because only the avatar placeholder depends
            // on isSystem.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public boolean getIsSystem() {
        return mIsSystem;
    }

    public void setMsg(Message Msg) {
        this.mMsg = Msg;
        synchronized (this) {
            // Bit 0x2 matches both masks, since the avatar URL and every text, picture and badge
            // value come from the message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public Message getMsg() {
        return mMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits that trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String msgContent = null;
        int msgPicUrlVisibility = 0;
        boolean isSystem = mIsSystem;
        int msgTag = 0;
        String msgCreateTime = null;
        Drawable avatarPlaceholder = null;
        String msgPicUrl = null;
        Message msg = mMsg;
        String msgTitle = null;
        String msgAvatarUrl = null;
        int msgTagVisibility = 0;
        String msgTimeElapse = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSystem) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: setIsSystem(true) alone gives dirtyFlags 0x1; 0x1 & 0x7 is nonzero, so the
            // avatar reloads with the avatar_system placeholder, but 0x1 & 0x6 is zero, so
            // content, nickname, time, picture and badge keep their current values.
            if (isSystem) {
                avatarPlaceholder = getDrawableFromResource(ivMyMsgItemAvatar, R.drawable.avatar_system);
            } else {
                avatarPlaceholder = getDrawableFromResource(ivMyMsgItemAvatar, R.drawable.touxiang);
            }
            // With a null msg the URL stays null and is passed to the loader as is.
            if (msg != null) {
                msgAvatarUrl = msg.getAvatarUrl();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (msg != null) {
                    msgContent = msg.getContent();
                    msgTag = msg.getTag();
                    msgCreateTime = msg.getCreateTime();
                    msgPicUrl = msg.getPicUrl();
                    msgTitle = msg.getTitle();
                }
                // Example: tag 1 gives badge visibility 0 (View.VISIBLE); any other tag, including
                // the 0 left when msg is null, gives 8 (View.GONE).
                boolean msgTagIsOne = msgTag == 1;
                // Called even when msg is null, in which case it receives a null creation time.
                msgTimeElapse = ToolsUtil.getTimeElapse(msgCreateTime);
                boolean msgPicUrlEmpty = StringUtil.isNullorEmpty(msgPicUrl);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (msgTagIsOne) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (msgPicUrlEmpty) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if (msgTagIsOne) {
                    msgTagVisibility = 0;
                } else {
                    msgTagVisibility = 8;
                }
                // The picture frame is shown only when isNullorEmpty is false for the picture URL;
                // otherwise it is hidden with 8.
                if (msgPicUrlEmpty) {
                    msgPicUrlVisibility = 8;
                } else {
                    msgPicUrlVisibility = 0;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar is sized by the image_aspect_40dp dimension resource.
            ImageLoadUtil.imageLoader(ivMyMsgItemAvatar, msgAvatarUrl, avatarPlaceholder, ivMyMsgItemAvatar.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView5.setVisibility(msgPicUrlVisibility);
            // The picture inside the frame is loaded with cover_default_f as placeholder, even
            // when the frame itself has just been hidden.
            MVVPSetters.imageLoader(mboundView6, msgPicUrl, getDrawableFromResource(mboundView6, R.drawable.cover_default_f));
            mboundView7.setVisibility(msgTagVisibility);
            TextViewBindingAdapter.setText(tvMyMsgItemContent, msgContent);
            // The message title fills the nickname view, and the time view shows the elapsed-time
            // text rather than the raw creation time.
            TextViewBindingAdapter.setText(tvMyMsgItemNickname, msgTitle);
            TextViewBindingAdapter.setText(tvMyMsgItemTime, msgTimeElapse);
        }
    }

    public static LayoutMyMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMyMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutMyMessageItemBinding>inflate(inflater, R.layout.layout_my_message_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutMyMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMyMessageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to verify the layout tag.
        return bind(inflater.inflate(R.layout.layout_my_message_item, null, false), bindingComponent);
    }

    public static LayoutMyMessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMyMessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, so the binding is never
        // built over a different layout.
        if (!"layout/layout_my_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyMessageItemBinding(bindingComponent, view);
    }
}
