/*
 * Declares the view fields and the MsgModel variable shared by LayoutGiftViewBindingImpl and
 * LayoutGiftViewBindingLandImpl, and leaves setMsg to each subclass. Subclasses pass their mapped
 * views up through the constructor, and callers read them through these final fields. The static
 * factories inflate or bind R.layout.layout_gift_view through DataBindingUtil and cast the result
 * to this base type. The caller therefore gets whichever subclass the library built for the view.
 */
package com.jalvazo.start.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.widget.StrokeText;

public abstract class LayoutGiftViewBinding extends ViewDataBinding {
    @NonNull
    public final FlashView flashviewGiftViewAnim;
    @NonNull
    public final ImageView ivGiftShowViewIcon;
    @NonNull
    public final ImageView ivGiftViewImage;
    @NonNull
    public final LinearLayout llGiftViewContent;
    @NonNull
    public final StrokeText stvGiftViewNum;
    @NonNull
    public final TextView tvNickname;
    // variables
    @Bindable
    protected MsgModel mMsg;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and both subclasses shown pass 0. Each
     * view argument arrives already cast from the subclass's bindings array.
     */
    protected LayoutGiftViewBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount,
        FlashView flashviewGiftViewAnim, ImageView ivGiftShowViewIcon, ImageView ivGiftViewImage,
        LinearLayout llGiftViewContent, StrokeText stvGiftViewNum, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashviewGiftViewAnim = flashviewGiftViewAnim;
        this.ivGiftShowViewIcon = ivGiftShowViewIcon;
        this.ivGiftViewImage = ivGiftViewImage;
        this.llGiftViewContent = llGiftViewContent;
        this.stvGiftViewNum = stvGiftViewNum;
        this.tvNickname = tvNickname;
    }
    /**
     * Each subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setMsg(@Nullable MsgModel Msg);
    /**
     * Returns the value as last set by setMsg, or null before any call.
     */
    @Nullable
    public MsgModel getMsg() {
        return mMsg;
    }

    @NonNull
    public static LayoutGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil returns one of this type's subclasses for this
        // layout. A binding of any other type fails with ClassCastException.
        return (LayoutGiftViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_gift_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutGiftViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_gift_view, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutGiftViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind with the layout id, so no tag string is checked here.
        return (LayoutGiftViewBinding)bind(bindingComponent, view, R.layout.layout_gift_view);
    }
}
