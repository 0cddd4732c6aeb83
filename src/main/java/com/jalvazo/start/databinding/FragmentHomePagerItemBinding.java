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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.Message;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.widget.pull.PullClassicFrameLayout;

/**
 * Binding for fragment_home_pager_item: the pull-to-refresh list of one home template page, the
 * "recent live" message banner and a progress bar. msg (BR 73) fills the banner (avatar and
 * content) and shows it; a null msg leaves it INVISIBLE.
 */
public class FragmentHomePagerItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view_frame_rotate_header, 1);
        sViewsWithIds.put(R.id.lv_rotate_header, 2);
        sViewsWithIds.put(R.id.iv_home_pager_msg_close, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }

    public final ImageView ivHomePagerMsgClose;
    public final PullClassicFrameLayout listViewFrameRotateHeader;
    public final LinearLayout llHomePagerMsg;
    public final ListView lvRotateHeader;
    private final FrameLayout mboundView0;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    public final ProgressBar progressBar;
    private Message mMsg;
    private long mDirtyFlags = -1L;

    public FragmentHomePagerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHomePagerMsgClose = (ImageView) bindings[6];
        this.listViewFrameRotateHeader = (PullClassicFrameLayout) bindings[1];
        this.llHomePagerMsg = (LinearLayout) bindings[3];
        this.llHomePagerMsg.setTag(null);
        this.lvRotateHeader = (ListView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 73:
                setMsg((Message) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMsg(Message Msg) {
        this.mMsg = Msg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public Message getMsg() {
        return mMsg;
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
        Message msg = mMsg;
        String msgAvatarUrl = null;
        String msgContent = null;
        int msgVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (msg != null) {
                msgAvatarUrl = msg.getAvatarUrl();
                msgContent = msg.getContent();
            }
            msgVisibility = msg != null ? View.VISIBLE : View.INVISIBLE;
            this.llHomePagerMsg.setVisibility(msgVisibility);
            ImageLoadUtil.userAvatarimageLoader(this.mboundView4, msgAvatarUrl, this.mboundView4.getResources().getDimension(R.dimen.image_aspect_40dp));
            TextViewBindingAdapter.setText(this.mboundView5, msgContent);
        }
    }

    public static FragmentHomePagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomePagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomePagerItemBinding>inflate(inflater, R.layout.fragment_home_pager_item, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomePagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomePagerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_pager_item, null, false), bindingComponent);
    }

    public static FragmentHomePagerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomePagerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_pager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePagerItemBinding(bindingComponent, view);
    }
}
