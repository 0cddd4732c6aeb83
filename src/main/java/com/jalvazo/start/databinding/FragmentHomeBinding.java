package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.util.ImageLoadUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding for fragment_home: top bar (avatar, two tab strips, search, IM entry with unread
 * badge), the page pager and the view_prompt stub. icon (BR 33) is the avatar URL and
 * unReadTotal (BR 116) the unread count; the badge is hidden when it is 0 or less.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpagertab, 3);
        sViewsWithIds.put(R.id.viewpagertab_more3, 4);
        sViewsWithIds.put(R.id.iv_main_tab_search, 5);
        sViewsWithIds.put(R.id.iv_im_enter, 6);
        sViewsWithIds.put(R.id.viewpager_main_tab, 7);
        sViewsWithIds.put(R.id.view_prompt, 8);
    }

    public final ImageView ivImEnter;
    public final ImageView ivMainTabSearch;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    public final ViewStubProxy viewPrompt;
    public final ViewPager viewpagerMainTab;
    public final SmartTabLayout viewpagertab;
    public final SmartTabLayout viewpagertabMore3;
    private String mIcon;
    private int mUnReadTotal;
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivImEnter = (ImageView) bindings[6];
        this.ivMainTabSearch = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[8]);
        this.viewPrompt.setContainingBinding(this);
        this.viewpagerMainTab = (ViewPager) bindings[7];
        this.viewpagertab = (SmartTabLayout) bindings[3];
        this.viewpagertabMore3 = (SmartTabLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            case 33:
                setIcon((String) variable);
                break;
            case 116:
                setUnReadTotal((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIcon(String Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public String getIcon() {
        return mIcon;
    }

    public void setUnReadTotal(int UnReadTotal) {
        this.mUnReadTotal = UnReadTotal;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public int getUnReadTotal() {
        return mUnReadTotal;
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
        String icon = mIcon;
        int unReadTotal = mUnReadTotal;
        String unReadTotalText = null;
        int unReadTotalVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            unReadTotalText = unReadTotal > 99 ? "99+" : String.valueOf(unReadTotal);
            unReadTotalVisibility = unReadTotal > 0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoadUtil.userAvatarimageLoader(this.mboundView1, icon, this.mboundView1.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, unReadTotalText);
            this.mboundView2.setVisibility(unReadTotalVisibility);
        }
        if (viewPrompt.getBinding() != null) {
            executeBindingsOn(viewPrompt.getBinding());
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
