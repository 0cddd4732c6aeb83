/*
 * Binds a SectionBeanData item to a row with a square image and a title. The item's url goes to
 * MVVPSetters.imageLoader together with a default cover drawable, and its bottonTile value becomes
 * the title text. setSection stores the item, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes both views whenever bit 0x1
 * or the full-rebind bit 0x2 is set. The static inflate and bind methods build instances and
 * reject roots without this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.home.model.SectionBean;
import com.jalvazo.start.widget.SquareImageView;

@SuppressWarnings("unchecked")
public class ItemSectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public final SquareImageView image;
    public final TextView title;
    // variables
    private SectionBean.SectionBeanData mSection;
    /**
     * -1 sets every bit until the constructor's invalidateAll sets the flags to 0x2; bit 0x1 marks
     * a new section.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public ItemSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0, the image at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (SquareImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        // The tags of bound views are cleared once mapBindings has located them.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask checked in executeBindings, so both the image and the
                // title are rewritten.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Any id other than the section's returns false. A value of another type for this id
            // throws on the cast.
            case 93 :
                setSection((SectionBean.SectionBeanData) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSection(@Nullable SectionBean.SectionBeanData Section) {
        this.mSection = Section;
        synchronized(this) {
            // Set under the lock executeBindings uses to take and clear the flags, so a section
            // set during a pass causes another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Nullable
    public SectionBean.SectionBeanData getSection() {
        return mSection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionBottonTile = null;
        // Read once, so both views in this pass come from the same item.
        com.jalvazo.start.ui.home.model.SectionBean.SectionBeanData section = mSection;
        java.lang.String sectionUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null section both values stay null and are still written: the title is
                // cleared and imageLoader receives a null url.
                if (section != null) {
                    // read section.bottonTile
                    sectionBottonTile = section.getBottonTile();
                    // read section.url
                    sectionUrl = section.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The default cover drawable is resolved from resources on every pass and handed to
            // imageLoader along with the url.
            MVVPSetters.imageLoader(this.image, sectionUrl, getDrawableFromResource(this.image, R.drawable.cover_default_f));
            TextViewBindingAdapter.setText(this.title, sectionBottonTile);
        }
    }
    // Inflate
    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSectionBinding)DataBindingUtil.<ItemSectionBinding>inflate(inflater, R.layout.item_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.item_section, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException naming the
        // actual tag is thrown.
        if (!"layout/item_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSectionBinding(bindingComponent, view);
    }
}
