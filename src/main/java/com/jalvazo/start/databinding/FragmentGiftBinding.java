/*
 * Declares the gift panel's views as public final fields, along with static factories that return
 * a binding for the fragment_gift layout. Subclasses find the views and pass them to the protected
 * constructor. FragmentGiftBindingImpl and FragmentGiftBindingLandImpl both do this, and
 * FragmentGiftBindingLandImpl passes null for llTabs. The inflate overloads hand
 * R.layout.fragment_gift to DataBindingUtil and the bind overloads hand it to
 * ViewDataBinding.bind, so the concrete subclass is chosen there rather than here. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentGiftBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout btnSend;
    @NonNull
    public final ViewPager emptyPager;
    @NonNull
    public final ImageView ivGiftArrow;
    @NonNull
    public final FrameLayout layoutGiftList;
    @NonNull
    public final LinearLayout layoutSendto;
    @NonNull
    public final LinearLayout llFragmentGiftView;
    /**
     * Can be null: FragmentGiftBindingLandImpl passes null for it, so code shared by both
     * subclasses must check it before use.
     */
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final RelativeLayout rlNumberLeft;
    @NonNull
    public final SmartTabLayout tabs;
    @NonNull
    public final TextView tvGiftAccountResidual;
    @NonNull
    public final TextView tvGiftNumber;
    @NonNull
    public final TextView tvGiftSendText;
    @NonNull
    public final TextView tvSendto;

    /**
     * localFieldCount goes to the superclass as the number of observed fields; both subclasses
     * pass 0. Views are stored by parameter position, so a subclass must pass them in this order,
     * whatever the order of its own binding array.
     */
    protected FragmentGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull RelativeLayout btnSend, @NonNull ViewPager emptyPager,
            @NonNull ImageView ivGiftArrow, @NonNull FrameLayout layoutGiftList,
            @NonNull LinearLayout layoutSendto, @NonNull LinearLayout llFragmentGiftView,
            @NonNull LinearLayout llTabs, @NonNull RelativeLayout rlNumberLeft,
            @NonNull SmartTabLayout tabs, @NonNull TextView tvGiftAccountResidual,
            @NonNull TextView tvGiftNumber, @NonNull TextView tvGiftSendText,
            @NonNull TextView tvSendto) {
        super(bindingComponent, root, localFieldCount);
        this.btnSend = btnSend;
        this.emptyPager = emptyPager;
        this.ivGiftArrow = ivGiftArrow;
        this.layoutGiftList = layoutGiftList;
        this.layoutSendto = layoutSendto;
        this.llFragmentGiftView = llFragmentGiftView;
        this.llTabs = llTabs;
        this.rlNumberLeft = rlNumberLeft;
        this.tabs = tabs;
        this.tvGiftAccountResidual = tvGiftAccountResidual;
        this.tvGiftNumber = tvGiftNumber;
        this.tvGiftSendText = tvGiftSendText;
        this.tvSendto = tvSendto;
    }

    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_gift into root, attaching it when attachToRoot is true.
        return DataBindingUtil.<FragmentGiftBinding>inflate(inflater, R.layout.fragment_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Same as the four-argument overload with no parent and no attachment.
        return DataBindingUtil.<FragmentGiftBinding>inflate(inflater, R.layout.fragment_gift, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets ViewDataBinding.bind produce the binding, and the result is cast to
        // this type.
        return (FragmentGiftBinding)bind(bindingComponent, view, R.layout.fragment_gift);
    }
}
