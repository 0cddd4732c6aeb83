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
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;

/**
 * Binding for item_im_recent_session_head_list, the header of the recent-contacts list: search
 * entry (template_item_search include), live-host shortcut, system-message and comment rows,
 * and the unfollowed-contacts row.
 * Variables: liveuser (BR 68) fills the shortcut avatar and nickname; unReadSystemMessage (BR 115)
 * and unReadComment (BR 114) show the red dots of their rows; lastMessageTime (BR 59), content
 * (BR 14) and hasUnReadFlag (BR 30) fill the unfollowed-contacts row.
 */
public class ItemImRecentSessionHeadListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"template_item_search"},
            new int[] {1},
            new int[] {R.layout.template_item_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_live_short_cut, 9);
        sViewsWithIds.put(R.id.tv_start_chat, 10);
        sViewsWithIds.put(R.id.ll_system_message, 11);
        sViewsWithIds.put(R.id.ll_mine_comment, 12);
        sViewsWithIds.put(R.id.rl_im_unfollow, 13);
    }

    public final LinearLayout llMineComment;
    public final TemplateItemSearchBinding llSearchTop;
    public final LinearLayout llSystemMessage;
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final View mboundView4;
    private final View mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final View mboundView8;
    public final RelativeLayout rlImUnfollow;
    public final RelativeLayout rlLiveShortCut;
    public final TextView tvStartChat;
    private String mContent;
    private boolean mHasUnReadFlag;
    private String mLastMessageTime;
    private User mLiveuser;
    private boolean mUnReadComment;
    private boolean mUnReadSystemMessage;
    private long mDirtyFlags = -1L;

    public ItemImRecentSessionHeadListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llMineComment = (LinearLayout) bindings[12];
        this.llSearchTop = (TemplateItemSearchBinding) bindings[1];
        setContainedBinding(this.llSearchTop);
        this.llSystemMessage = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.rlImUnfollow = (RelativeLayout) bindings[13];
        this.rlLiveShortCut = (RelativeLayout) bindings[9];
        this.tvStartChat = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        llSearchTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llSearchTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setContent((String) variable);
                break;
            case 30:
                setHasUnReadFlag((boolean) variable);
                break;
            case 59:
                setLastMessageTime((String) variable);
                break;
            case 68:
                setLiveuser((User) variable);
                break;
            case 114:
                setUnReadComment((boolean) variable);
                break;
            case 115:
                setUnReadSystemMessage((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(String Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
    }

    public void setHasUnReadFlag(boolean HasUnReadFlag) {
        this.mHasUnReadFlag = HasUnReadFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean getHasUnReadFlag() {
        return mHasUnReadFlag;
    }

    public void setLastMessageTime(String LastMessageTime) {
        this.mLastMessageTime = LastMessageTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public String getLastMessageTime() {
        return mLastMessageTime;
    }

    public void setLiveuser(User Liveuser) {
        this.mLiveuser = Liveuser;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public User getLiveuser() {
        return mLiveuser;
    }

    public void setUnReadComment(boolean UnReadComment) {
        this.mUnReadComment = UnReadComment;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getUnReadComment() {
        return mUnReadComment;
    }

    public void setUnReadSystemMessage(boolean UnReadSystemMessage) {
        this.mUnReadSystemMessage = UnReadSystemMessage;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public boolean getUnReadSystemMessage() {
        return mUnReadSystemMessage;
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
        String content = mContent;
        boolean hasUnReadFlag = mHasUnReadFlag;
        String lastMessageTime = mLastMessageTime;
        User liveuser = mLiveuser;
        boolean unReadComment = mUnReadComment;
        boolean unReadSystemMessage = mUnReadSystemMessage;
        String liveuserAvatarUrl = null;
        String liveuserNickname = null;
        if ((dirtyFlags & 0x48L) != 0) {
            if (liveuser != null) {
                liveuserAvatarUrl = liveuser.getAvatarUrl();
                liveuserNickname = liveuser.getNickname();
            }
            ImageLoadUtil.userAvatarimageLoader(this.mboundView2, liveuserAvatarUrl, this.mboundView2.getResources().getDimension(R.dimen.image_aspect_40dp));
            TextViewBindingAdapter.setText(this.mboundView3, liveuserNickname);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView4.setVisibility(unReadSystemMessage ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView5.setVisibility(unReadComment ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, lastMessageTime);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, content);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView8.setVisibility(hasUnReadFlag ? View.VISIBLE : View.GONE);
        }
        executeBindingsOn(llSearchTop);
    }

    public static ItemImRecentSessionHeadListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImRecentSessionHeadListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemImRecentSessionHeadListBinding>inflate(inflater, R.layout.item_im_recent_session_head_list, root, attachToRoot, bindingComponent);
    }

    public static ItemImRecentSessionHeadListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImRecentSessionHeadListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_im_recent_session_head_list, null, false), bindingComponent);
    }

    public static ItemImRecentSessionHeadListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImRecentSessionHeadListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_im_recent_session_head_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImRecentSessionHeadListBinding(bindingComponent, view);
    }
}
