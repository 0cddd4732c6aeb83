/*
 * Binds a leaderboard row variant to a RankBoardItemBean, writing the user's avatar, nickname,
 * rank value and a small nobility image. setBoard stores the bean and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the lock, then
 * rewrites all four bound views when either bit is set. The constructor takes views from the
 * bindings array, using the static id table for views that get no values, and ends with
 * invalidateAll so a first pass always runs. bind and inflate check the root's layout tag before
 * building an instance.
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
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.home.model.RankBoardItemBean;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;

public class ItemBoard3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivLiveJoninItemAvatar;
    private RankBoardItemBean mBoard;
    /**
     * Bit 1 means the board changed and bit 2 means a full invalidate; mask 3 in executeBindings
     * covers both.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Receives the small nobility image and is not exposed to callers.
     */
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final TextView notice;
    @NonNull
    public final ImageView rankItemBgL;
    @NonNull
    public final ImageView rankItemBgM;
    @NonNull
    public final ImageView rankItemBgR;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final TextView tvFollowNum;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRankNum;

    public ItemBoard3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Twelve slots, 0 to 11, reaching the highest index in the static id table.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivLiveJoninItemAvatar = (ImageView) bindings[1];
        this.ivLiveJoninItemAvatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.notice = (TextView) bindings[11];
        // rankItemBgR sits in slot 7 and rankItemBgM in slot 8, following the id table order
        // rather than the L, M, R order of the names.
        this.rankItemBgL = (ImageView) bindings[6];
        this.rankItemBgM = (ImageView) bindings[8];
        this.rankItemBgR = (ImageView) bindings[7];
        this.rl1 = (RelativeLayout) bindings[5];
        this.rl2 = (RelativeLayout) bindings[10];
        this.tvFollowNum = (TextView) bindings[4];
        this.tvFollowNum.setTag(null);
        this.tvNickname = (TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.tvRankNum = (TextView) bindings[9];
        setRootTag(root);
        // The first pass with bit 2 writes all four bound views, with nulls when no board has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending board bit, but 2 still falls inside mask 3, so
            // nothing is skipped.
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
        switch (variableId) {
            case 7:
                // Only id 7 is handled, and other ids return false. A value of the wrong type
                // throws ClassCastException at the cast.
                setBoard((RankBoardItemBean) variable);
                return true;
        }
        return false;
    }

    public void setBoard(@Nullable RankBoardItemBean Board) {
        // Written outside the lock; only the flag change is synchronized.
        this.mBoard = Board;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners are notified before the rebind request, and executeBindings runs later.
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
        String boardUserinfoNobilityRole = null;
        String boardUserinfoNickname = null;
        long dirtyFlags;
        // Snapshot and clear in one step, so a setBoard racing with this pass leaves a new bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String boardRankvalue = null;
        RankBoardItemBean board = this.mBoard;
        User boardUserinfo = null;
        // A null board makes all four values null. A board with null user info sets only the rank
        // value, while the avatar URL, role and nickname stay null.
        if ((dirtyFlags & 3L) != 0L && board != null) {
            boardRankvalue = board.getRankvalue();
            boardUserinfo = board.getUserinfo();
        }
        if (boardUserinfo != null) {
            boardUserinfoAvatarUrl = boardUserinfo.getAvatarUrl();
            // The nobility role string is later passed unchanged to
            // MVVPSetters.setNobilitySmallImage. It is null whenever there is no user info.
            boardUserinfoNobilityRole = boardUserinfo.getNobilityRole();
            boardUserinfoNickname = boardUserinfo.getNickname();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The avatar size in pixels comes from the image_aspect_40dp dimension through
            // getDimension.
            ImageLoadUtil.userAvatarimageLoader(this.ivLiveJoninItemAvatar, boardUserinfoAvatarUrl, this.ivLiveJoninItemAvatar.getResources().getDimension(R.dimen.image_aspect_40dp));
            MVVPSetters.setNobilitySmallImage(this.mboundView2, boardUserinfoNobilityRole);
            // tvFollowNum receives the rank value; tvRankNum is left for callers to fill.
            TextViewBindingAdapter.setText(this.tvFollowNum, boardRankvalue);
            TextViewBindingAdapter.setText(this.tvNickname, boardUserinfoNickname);
        }
    }

    @NonNull
    public static ItemBoard3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on item_board3 resolving to this binding class.
        return (ItemBoard3Binding) DataBindingUtil.inflate(inflater, R.layout.item_board3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBoard3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_board3, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBoard3Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoard3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but this layout's root tag, a null tag included, throws a RuntimeException that
        // names the tag found.
        if (!"layout/item_board3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBoard3Binding(bindingComponent, view);
    }

    static {
        // Built once at class load, so every constructor sees the full table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl1, 5);
        sViewsWithIds.put(R.id.rank_item_bg_l, 6);
        sViewsWithIds.put(R.id.rank_item_bg_r, 7);
        sViewsWithIds.put(R.id.rank_item_bg_m, 8);
        sViewsWithIds.put(R.id.tv_rank_num, 9);
        sViewsWithIds.put(R.id.rl2, 10);
        sViewsWithIds.put(R.id.notice, 11);
    }
}
