/*
 * Wraps the red packet layout, exposing typed references to its fourteen id-bearing views, among
 * them a CoinAnimationView, and holds a user and a nickname variable. Values reach those variables
 * through the named setters or through setVariable, which dispatches on a numeric id. The
 * constructor maps the tree into a 15-slot array, assigns every view field, tags the root and
 * requests a first bind, and a bind pass then clears the dirty flags. The static inflate and bind
 * methods create instances, and bind checks the root view's tag first.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.CoinAnimationView;
import com.jalvazo.start.ui.user.model.User;

public class LayoutRedpackedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.receive_des, 3);
        sViewsWithIds.put(R.id.send_des, 4);
        sViewsWithIds.put(R.id.btn_detail_img, 5);
        sViewsWithIds.put(R.id.fl_content, 6);
        sViewsWithIds.put(R.id.ll_redbag_get, 7);
        sViewsWithIds.put(R.id.tv_redbag_get_label, 8);
        sViewsWithIds.put(R.id.tv_redbag_get_amount, 9);
        sViewsWithIds.put(R.id.btn_detail_text, 10);
        sViewsWithIds.put(R.id.list_detail, 11);
        sViewsWithIds.put(R.id.redbag_get_btn, 12);
        sViewsWithIds.put(R.id.coin_annimation, 13);
        sViewsWithIds.put(R.id.btn_close, 14);
    }

    // views
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView btnDetailImg;
    @NonNull
    public final TextView btnDetailText;
    @NonNull
    public final CoinAnimationView coinAnnimation;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ListView listDetail;
    @NonNull
    public final RelativeLayout llRedbagGet;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView receiveDes;
    @NonNull
    public final ImageView redbagGetBtn;
    @NonNull
    public final TextView sendDes;
    @NonNull
    public final TextView tvRedbagGetAmount;
    @NonNull
    public final TextView tvRedbagGetLabel;
    // variables
    @Nullable
    private String mNickname;
    @Nullable
    private User mUser;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 77 :
                // A non-String value throws ClassCastException here, while null passes through and
                // clears the nickname.
                setNickname((String) variable);
                break;
            case 118 :
                // A value that is not a User throws ClassCastException here, while null is stored
                // as is.
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutRedpackedBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots in one walk of the tree: the root in slot 0 and the 14 mapped views in
        // slots 1 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.btnClose = (ImageView) bindings[14];
        this.btnDetailImg = (ImageView) bindings[5];
        this.btnDetailText = (TextView) bindings[10];
        this.coinAnnimation = (CoinAnimationView) bindings[13];
        this.flContent = (FrameLayout) bindings[6];
        this.listDetail = (ListView) bindings[11];
        this.llRedbagGet = (RelativeLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag, which bind has already matched against the layout name.
        this.mboundView0.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.receiveDes = (TextView) bindings[3];
        this.redbagGetBtn = (ImageView) bindings[12];
        this.sendDes = (TextView) bindings[4];
        this.tvRedbagGetAmount = (TextView) bindings[9];
        this.tvRedbagGetLabel = (TextView) bindings[8];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are only touched under this object's monitor, so this check sees the value
        // from the last setter or pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setUser(@Nullable User User) {
        // Keeps the reference as given, so getUser returns the same object.
        this.mUser = User;
    }
    @Nullable
    public User getUser() {
        return mUser;
    }
    public void setNickname(@Nullable String Nickname) {
        // Keeps the string as given, and null is allowed.
        this.mNickname = Nickname;
    }
    @Nullable
    public String getNickname() {
        return mNickname;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change during the pass marks the
        // binding dirty again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutRedpackedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRedpackedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutRedpackedBinding)DataBindingUtil.<LayoutRedpackedBinding>inflate(inflater, R.layout.layout_redpacked, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutRedpackedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRedpackedBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_redpacked, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutRedpackedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRedpackedBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag, and any other view throws with
        // its actual tag in the message.
        if (!"layout/layout_redpacked_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRedpackedBinding(bindingComponent, view);
    }

}
