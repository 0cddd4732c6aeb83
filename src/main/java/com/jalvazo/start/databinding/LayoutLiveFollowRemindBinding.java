/*
 * Declares the follow reminder binding's public side: the two views callers use, the user and
 * followed values, and getters that read them back. The setters that store those values and
 * schedule a rebind are abstract, and LayoutLiveFollowRemindBindingImpl supplies them. The static
 * inflate and bind methods obtain an instance for layout_live_follow_remind through
 * DataBindingUtil or ViewDataBinding.bind, using the default component when none is given.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public abstract class LayoutLiveFollowRemindBinding extends ViewDataBinding {
    public final TextView btnFollow;
    public final ImageView ivAvatar;
    /**
     * Protected so that subclass setters can write them. The getters here only read them.
     */
    @Nullable
    protected User mUser;
    protected boolean mFollowed;

    /**
     * Takes the already mapped views, so a subclass has to locate them before this runs.
     */
    protected LayoutLiveFollowRemindBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView btnFollow, ImageView ivAvatar) {
        super(bindingComponent, root_, localFieldCount);
        this.btnFollow = btnFollow;
        this.ivAvatar = ivAvatar;
    }

    public @Nullable User getUser() {
        return this.mUser;
    }

    public abstract void setUser(@Nullable User User);

    public boolean getFollowed() {
        return this.mFollowed;
    }

    public abstract void setFollowed(boolean followed);

    public static LayoutLiveFollowRemindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveFollowRemindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveFollowRemindBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given parent and the given component.
     */
    public static LayoutLiveFollowRemindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutLiveFollowRemindBinding)DataBindingUtil.<LayoutLiveFollowRemindBinding>inflate(inflater, R.layout.layout_live_follow_remind, root, attachToRoot, bindingComponent);
    }

    /**
     * Same layout with no parent and attachToRoot false, so the caller attaches the root itself.
     */
    public static LayoutLiveFollowRemindBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return (LayoutLiveFollowRemindBinding)DataBindingUtil.<LayoutLiveFollowRemindBinding>inflate(inflater, R.layout.layout_live_follow_remind, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Looks up the binding for an existing view by this layout's id.
     */
    public static LayoutLiveFollowRemindBinding bind(View view, DataBindingComponent bindingComponent) {
        return (LayoutLiveFollowRemindBinding)bind(bindingComponent, view, R.layout.layout_live_follow_remind);
    }
}
