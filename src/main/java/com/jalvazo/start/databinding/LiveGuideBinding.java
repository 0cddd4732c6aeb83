/*
 * Declares typed fields for the live_guide layout's arrow image, guide container and tip text,
 * plus static factories that inflate or bind that layout. The class is abstract, so the instance
 * returned by DataBindingUtil or ViewDataBinding.bind fills the fields through the protected
 * constructor. Overloads that take no component use DataBindingUtil's default component.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LiveGuideBinding extends ViewDataBinding {
    public final android.widget.ImageView ivArrow;
    public final android.widget.LinearLayout llGuide;
    public final android.widget.TextView tvTips;

    protected LiveGuideBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.LinearLayout llGuide
        , android.widget.TextView tvTips
    ) {
        // localFieldCount is passed straight to ViewDataBinding, which uses it to size the
        // binding's tracked-field storage.
        super(bindingComponent, root_, localFieldCount);
        // The view references are stored exactly as the caller supplies them; this constructor
        // does no lookup or cast.
        this.ivArrow = ivArrow;
        this.llGuide = llGuide;
        this.tvTips = tvTips;
    }

    public static LiveGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LiveGuideBinding)DataBindingUtil.<LiveGuideBinding>inflate(inflater, com.jalvazo.start.R.layout.live_guide, root, attachToRoot, bindingComponent);
    }
    public static LiveGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return (LiveGuideBinding)DataBindingUtil.<LiveGuideBinding>inflate(inflater, com.jalvazo.start.R.layout.live_guide, null, false, bindingComponent);
    }
    public static LiveGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Resolves the binding by the live_guide layout id rather than by a tag string compared in
        // this class.
        return (LiveGuideBinding)bind(bindingComponent, view, com.jalvazo.start.R.layout.live_guide);
    }
}
