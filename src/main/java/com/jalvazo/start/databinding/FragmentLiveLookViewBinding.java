/*
 * Abstract binding type for the fragment_live_look_view layout that exposes its star-animation
 * FrameLayout. FragmentLiveLookViewBindingImpl and FragmentLiveLookViewBindingLandImpl supply the
 * concrete constructors. Every factory method here hands the layout id to DataBindingUtil or to
 * ViewDataBinding.bind, and those choose the instance to create.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvazo.start.R;

public abstract class FragmentLiveLookViewBinding extends ViewDataBinding {

    public final FrameLayout frameLayoutStarAnim;

    /**
     * localFieldCount is passed straight to the superclass. Both subclasses pass 0, meaning no
     * observed fields.
     */
    protected FragmentLiveLookViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameLayoutStarAnim) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutStarAnim = frameLayoutStarAnim;
    }

    public static FragmentLiveLookViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLookViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLookViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLookViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLiveLookViewBinding)DataBindingUtil.<FragmentLiveLookViewBinding>inflate(inflater, R.layout.fragment_live_look_view, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiveLookViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Unlike the other inflate paths in this package, this one inflates through
        // DataBindingUtil with a null parent instead of inflating directly and then calling bind.
        return (FragmentLiveLookViewBinding)DataBindingUtil.<FragmentLiveLookViewBinding>inflate(inflater, R.layout.fragment_live_look_view, null, false, bindingComponent);
    }

    public static FragmentLiveLookViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Leaves tag validation to the library's bind for this layout id instead of checking the
        // tag here.
        return (FragmentLiveLookViewBinding)bind(bindingComponent, view, R.layout.fragment_live_look_view);
    }
}
