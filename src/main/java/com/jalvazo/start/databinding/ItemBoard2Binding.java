/*
 * Binds one leaderboard row layout to a RankBoardItemBean. setBoard stores the bean, marks a dirty
 * bit and asks for a rebind. executeBindings later copies the bean's rank value and user info into
 * the avatar image and two text views. The constructor maps the inflated view tree into fields
 * through the static id table, then calls invalidateAll so the first pass writes every bound view.
 * The setters and executeBindings share the dirty flags and only read or change them under the
 * instance lock. Instances come from the static inflate and bind factories, which check the root
 * view's layout tag first.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.model.RankBoardItemBean;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;

public class ItemBoard2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView frameLiveIconItemBg;
    @NonNull
    public final ImageView ivLiveJoinItemRank;
    @NonNull
    public final ImageView ivLiveJoninItemAvatar;
    @NonNull
    public final ImageView ivRankBg;
    @NonNull
    public final TextView notice;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvFollowNum;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRankNum;
    private RankBoardItemBean mBoard;
    /**
     * Bit 1 means the board changed and bit 2 means a full invalidate. executeBindings acts when
     * either is set (mask 3), and zero means nothing is pending.
     */
    private long mDirtyFlags;

    public ItemBoard2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty while the fields are still being mapped. invalidateAll below
        // narrows it to the full-invalidate bit 2 before the first pass runs.
        this.mDirtyFlags = -1L;
        // Size 10 covers slots 0 to 9. The indices 4 to 9 used below must agree with the static id
        // table at the end of the class, or the casts pick the wrong view or fail.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.frameLiveIconItemBg = (ImageView) bindings[7];
        this.ivLiveJoinItemRank = (ImageView) bindings[8];

        this.ivLiveJoninItemAvatar = (ImageView) bindings[1];
        // Only the root and the views that executeBindings writes have their tag cleared here.
        this.ivLiveJoninItemAvatar.setTag(null);
        this.ivRankBg = (ImageView) bindings[4];
        this.notice = (TextView) bindings[9];
        this.rl2 = (RelativeLayout) bindings[6];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvFollowNum = (TextView) bindings[3];
        this.tvFollowNum.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvRankNum = (TextView) bindings[5];
        // Associates this binding with the root view so it can be reached from the view later.
        setRootTag(root);
        // Schedules the first pass with the full-invalidate bit, so the bound views are written
        // even if setBoard is never called. With no board they receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A pending board bit is replaced by 2, which is still inside
            // mask 3, so the next pass still rewrites everything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is handled. A value that is not a RankBoardItemBean throws
        // ClassCastException at the cast, and any other id returns false.
        switch (variableId) {
            case 7:
                setBoard((RankBoardItemBean) variable);
                return true;
        }
        return false;
    }

    public void setBoard(@Nullable RankBoardItemBean Board) {
        // The field is written outside the lock; only the flag update is guarded.
        this.mBoard = Board;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners with id 7, then requests a rebind. The rebind runs executeBindings
        // later, not inside this call.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public RankBoardItemBean getBoard() {
        return this.mBoard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String boardUserinfoAvatarUrl = null;
        String boardUserinfoNickname = null;
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A setBoard during this pass sets a fresh
        // bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String rankItemBeanRankvalue = null;
        User userInfoBean = null;
        RankBoardItemBean rankItemBean = this.mBoard;
        // A null board leaves both the rank value and the user null. A board whose user info is
        // null still yields its rank value, while the nickname and avatar URL stay null.
        if ((dirtyFlags & 3L) != 0L && rankItemBean != null) {
            rankItemBeanRankvalue = rankItemBean.getRankvalue();
            userInfoBean = rankItemBean.getUserinfo();
        }
        if (userInfoBean != null) {
            boardUserinfoAvatarUrl = userInfoBean.getAvatarUrl();
            boardUserinfoNickname = userInfoBean.getNickname();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The avatar size is the image_aspect_40dp dimension, read in pixels through
            // getDimension. It is passed with the URL, which may be null.
            ImageLoadUtil.userAvatarimageLoader(this.ivLiveJoninItemAvatar, boardUserinfoAvatarUrl, this.ivLiveJoninItemAvatar.getResources().getDimension(R.dimen.image_aspect_40dp));
            // tvFollowNum shows the bean's rank value; tvRankNum is never written here.
            TextViewBindingAdapter.setText(this.tvFollowNum, rankItemBeanRankvalue);
            TextViewBindingAdapter.setText(this.tvNickname, boardUserinfoNickname);
        }
    }

    @NonNull
    public static ItemBoard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on item_board2 resolving to this binding class.
        return (ItemBoard2Binding) DataBindingUtil.inflate(inflater, R.layout.item_board2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBoard2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.item_board2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBoard2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag, a null tag included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_board2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBoard2Binding(bindingComponent, view);
    }

    static {
        // Fills the id table once at class load, before any constructor can read it.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_rank_bg, 4);
        sViewsWithIds.put(R.id.tv_rank_num, 5);
        sViewsWithIds.put(R.id.rl2, 6);
        sViewsWithIds.put(R.id.frame_live_icon_item_bg, 7);
        sViewsWithIds.put(R.id.iv_live_join_item_rank, 8);
        sViewsWithIds.put(R.id.notice, 9);
    }
}
