/*
 * Holds typed references to the views of the red-packet dialog layout and keeps one string, the
 * icon, loaded into the avatar image. The bind factories check the root's tag and then call the
 * constructor, and the inflate factories either go through bind or hand the layout to
 * DataBindingUtil. The constructor maps the layout's views into a 26-slot array, stores them in
 * fields and calls invalidateAll so that a first binding pass is queued. setIcon records the value
 * and a dirty bit, then requests a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock, and reloads the avatar only when the icon bit or the invalidate-all bit
 * is set.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.util.ImageLoadUtil;

public class DialogWholeRedPacketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns, so the constructor can
     * pick each id-only view by a fixed index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are not listed here because the constructor takes the root and the avatar
        // from them, so these ids only cover slots 2 to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cs_look_others_lucky, 5);
        sViewsWithIds.put(R.id.tv_look_others_lucky, 6);
        sViewsWithIds.put(R.id.iv_down_arrow, 7);
        sViewsWithIds.put(R.id.cs_state_no_money, 8);
        sViewsWithIds.put(R.id.tv_next_time, 9);
        sViewsWithIds.put(R.id.tv_too_slow, 10);
        sViewsWithIds.put(R.id.tv_no_money_hint, 11);
        sViewsWithIds.put(R.id.cs_others_lucky_detail, 12);
        sViewsWithIds.put(R.id.iv_sep, 13);
        sViewsWithIds.put(R.id.rcyv_lucky_detail, 14);
        sViewsWithIds.put(R.id.iv_up_arrow, 15);
        sViewsWithIds.put(R.id.cs_show_has_get, 16);
        sViewsWithIds.put(R.id.tv_next_time_opened, 17);
        sViewsWithIds.put(R.id.tv_has_got_str, 18);
        sViewsWithIds.put(R.id.tv_red_packet_get_amount, 19);
        sViewsWithIds.put(R.id.tv_red_packet_get_label, 20);
        sViewsWithIds.put(R.id.cs_ready_open, 21);
        sViewsWithIds.put(R.id.tv_open_des, 22);
        sViewsWithIds.put(R.id.tv_next_time_open, 23);
        sViewsWithIds.put(R.id.iv_open_icon, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }

    @NonNull
    public final ConstraintLayout csLookOthersLucky;
    @NonNull
    public final ConstraintLayout csOthersLuckyDetail;
    @NonNull
    public final ConstraintLayout csReadyOpen;
    @NonNull
    public final ConstraintLayout csShowHasGet;
    @NonNull
    public final ConstraintLayout csStateNoMoney;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDownArrow;
    @NonNull
    public final ImageView ivOpenIcon;
    @NonNull
    public final ImageView ivSep;
    @NonNull
    public final ImageView ivUpArrow;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcyvLuckyDetail;
    @NonNull
    public final TextView tvHasGotStr;
    @NonNull
    public final TextView tvLookOthersLucky;
    @NonNull
    public final TextView tvNextTime;
    @NonNull
    public final TextView tvNextTimeOpen;
    @NonNull
    public final TextView tvNextTimeOpened;
    @NonNull
    public final TextView tvNoMoneyHint;
    @NonNull
    public final TextView tvOpenDes;
    @NonNull
    public final TextView tvRedPacketGetAmount;
    @NonNull
    public final TextView tvRedPacketGetLabel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTooSlow;
    /**
     * Bit 0x1 means the icon changed and bit 0x2 means everything must be rebound. The starting
     * value of -1 has all bits set, but the constructor's invalidateAll replaces it with 2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mIcon;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogWholeRedPacketBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // 26 is one more than the highest slot index in use, 25, so every index read below exists
        // in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.csLookOthersLucky = (ConstraintLayout) bindings[5];
        this.csOthersLuckyDetail = (ConstraintLayout) bindings[12];
        this.csReadyOpen = (ConstraintLayout) bindings[21];
        this.csShowHasGet = (ConstraintLayout) bindings[16];
        this.csStateNoMoney = (ConstraintLayout) bindings[8];
        this.ivAvatar = (ImageView) bindings[1];
        // Root and avatar are the only views whose tags are cleared here, and these are the two
        // slots missing from sViewsWithIds.
        this.ivAvatar.setTag(null);
        this.ivBg = (ImageView) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        this.ivDownArrow = (ImageView) bindings[7];
        this.ivOpenIcon = (ImageView) bindings[24];
        this.ivSep = (ImageView) bindings[13];
        this.ivUpArrow = (ImageView) bindings[15];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[25];
        this.rcyvLuckyDetail = (RecyclerView) bindings[14];
        this.tvHasGotStr = (TextView) bindings[18];
        this.tvLookOthersLucky = (TextView) bindings[6];
        this.tvNextTime = (TextView) bindings[9];
        this.tvNextTimeOpen = (TextView) bindings[23];
        this.tvNextTimeOpened = (TextView) bindings[17];
        this.tvNoMoneyHint = (TextView) bindings[11];
        this.tvOpenDes = (TextView) bindings[22];
        this.tvRedPacketGetAmount = (TextView) bindings[19];
        this.tvRedPacketGetLabel = (TextView) bindings[20];
        this.tvTitle = (TextView) bindings[4];
        this.tvTooSlow = (TextView) bindings[10];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Queues a first pass even if setIcon is never called, so the avatar loader runs once with
        // a null icon.
        invalidateAll();
    }

    /**
     * Uses the default binding component; the four-argument overload does the work.
     */
    public static DialogWholeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWholeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil
                .<DialogWholeRedPacketBinding>inflate(inflater, R.layout.dialog_whole_red_packet,
                        root, attachToRoot, bindingComponent);
    }

    public static DialogWholeRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, then routes through bind so the root's tag is
     * checked.
     */
    public static DialogWholeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_whole_red_packet, null, false),
                bindingComponent);
    }

    public static DialogWholeRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWholeRedPacketBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails this check and gets a
        // RuntimeException rather than a wrongly cast binding.
        if (!"layout/dialog_whole_red_packet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWholeRedPacketBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, which drops a pending 0x1 bit; the pass still
            // loads the icon because its mask 0x3 includes bit 0x2.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 33 is accepted and it goes to setIcon; any other id leaves the binding unchanged
        // and returns false. A non-String value for 33 fails in the cast.
        switch (variableId) {
            case 33:
                setIcon((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken, and the bit is set under it. Several calls
     * before one pass merge into a single load of the latest value.
     */
    public void setIcon(@Nullable String icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public String getIcon() {
        return mIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset in the same synchronized block, so a setIcon that lands
        // during this pass sets its bit again and triggers the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String icon = mIcon;
        // After setIcon only, the flags are 0x1 and 0x1 & 0x3 is non-zero, so the avatar loads.
        // After invalidateAll they are 0x2, which also loads. At 0 nothing is done.
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension returns the resource value in pixels as a float, and the loader takes
            // it as its size argument.
            ImageLoadUtil
                    .userAvatarimageLoader(this.ivAvatar, icon, this.ivAvatar.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
    }
}
