/*
 * Binds a row layout with three text views, each driven by its own PropGameBean variable: section0
 * drives tvGameName0, section1 drives tvGameName1 and section2 drives tvGameName2. Each setter
 * stores its bean, marks one dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits under the instance lock and refreshes only the views whose bean changed. For
 * each section, a null bean hides the text view with View.GONE and clears its text, while a
 * non-null bean makes the view visible and shows getItemName().
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.ui.live.model.PropGameBean;

public class ItemLiveGameSectionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag (slots 0 to 3), and the
     * constructor clears those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvGameName0;
    public final android.widget.TextView tvGameName1;
    public final android.widget.TextView tvGameName2;
    // variables
    private PropGameBean mSection2;
    private PropGameBean mSection1;
    private PropGameBean mSection0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveGameSectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects four views: slot 0 is the root LinearLayout, and slots 1 to 3 are the three
        // name views in section order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameName0 = (android.widget.TextView) bindings[1];
        this.tvGameName0.setTag(null);
        this.tvGameName1 = (android.widget.TextView) bindings[2];
        this.tvGameName1.setTag(null);
        this.tvGameName2 = (android.widget.TextView) bindings[3];
        this.tvGameName2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which every mask (0x9, 0xa and 0xc) includes, so the
            // next pass rewrites all three views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the gap between a setter call and the pass it
            // requested.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 96, 95 and 94 select section2, section1 and section0. Any other id returns false,
        // and a value that is not a PropGameBean fails on the cast.
        boolean variableSet = true;
            // 96: section2, 95: section1, 94: section0
            if (96 == variableId) {
                setSection2((com.jalvazo.start.ui.live.model.PropGameBean) variable);
            }
            else if (95 == variableId) {
                setSection1((com.jalvazo.start.ui.live.model.PropGameBean) variable);
            }
            else if (94 == variableId) {
                setSection0((com.jalvazo.start.ui.live.model.PropGameBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSection2(PropGameBean Section2) {
        this.mSection2 = Section2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public PropGameBean getSection2() {
        return mSection2;
    }
    public void setSection1(PropGameBean Section1) {
        this.mSection1 = Section1;
        // Each setter owns one bit, so changing section1 marks only tvGameName1 for update on the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public PropGameBean getSection1() {
        return mSection1;
    }
    public void setSection0(PropGameBean Section0) {
        this.mSection0 = Section0;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public PropGameBean getSection0() {
        return mSection0;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The beans are not observed field by field, so changing a PropGameBean in place shows up
        // only after its setter or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets its bit again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean section2BooleanTrueAndroidVisibilityGone1 = false;
        int section2BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        java.lang.String section1ItemName = null;
        java.lang.String section0BooleanTrueNullSection0ItemName = null;
        java.lang.String section1BooleanTrueNullSection1ItemName = null;
        boolean section1BooleanTrueAndroidVisibilityGone1 = false;
        java.lang.String section0ItemName = null;
        java.lang.String section2BooleanTrueNullSection2ItemName = null;
        int section1BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        int section0BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        boolean section0BooleanTrueAndroidVisibilityGoneAndroidVisibill = false;
        // These fields are read after the lock is released, and the rest of the pass works from
        // this snapshot.
        com.jalvazo.start.ui.live.model.PropGameBean section2 = mSection2;
        com.jalvazo.start.ui.live.model.PropGameBean section1 = mSection1;
        java.lang.String section2ItemName = null;
        com.jalvazo.start.ui.live.model.PropGameBean section0 = mSection0;

        // Mask 0x9 is section2's bit plus the full-refresh bit; masks 0xa and 0xc below do the
        // same for section1 and section0.
        if ((dirtyFlags & 0x9L) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    if(section2 == null) {
                            section2BooleanTrueAndroidVisibilityGone1 = true;
                    } else {
                            section2BooleanTrueAndroidVisibilityGone1 = false;
                    }
                }
                // Records the branch taken in the local flags. A non-null bean adds 0x1000, which
                // later gates the getItemName read for section2; a null bean adds 0x200 and 0x2000
                // instead.
                if((dirtyFlags & 0x9L) != 0) {
                    if(section2BooleanTrueAndroidVisibilityGone1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // read section2 == null ? View.GONE : View.VISIBLE
                        section2BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible = ((section2BooleanTrueAndroidVisibilityGone1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if((dirtyFlags & 0xaL) != 0) {
                if ((dirtyFlags & 0xaL) != 0) {
                    if(section1 == null) {
                            section1BooleanTrueAndroidVisibilityGone1 = true;
                    } else {
                            section1BooleanTrueAndroidVisibilityGone1 = false;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    // A non-null section1 adds 0x400, the bit that allows its item name to be read
                    // below.
                    if(section1BooleanTrueAndroidVisibilityGone1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    // read section1 == null ? View.GONE : View.VISIBLE
                        section1BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible = ((section1BooleanTrueAndroidVisibilityGone1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if((dirtyFlags & 0xcL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                    if(section0 == null) {
                            section0BooleanTrueAndroidVisibilityGoneAndroidVisibill = true;
                    } else {
                            section0BooleanTrueAndroidVisibilityGoneAndroidVisibill = false;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    // A non-null section0 adds 0x10, the bit that allows its item name to be read
                    // below.
                    if(section0BooleanTrueAndroidVisibilityGoneAndroidVisibill) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    // read section0 == null ? View.GONE : View.VISIBLE
                        section0BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible = ((section0BooleanTrueAndroidVisibilityGoneAndroidVisibill) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // Names are read only for beans found non-null above, so a null section never reaches
        // getItemName.
        if ((dirtyFlags & 0x10L) != 0) {
                if (section0 != null) {
                    // read section0.itemName
                    section0ItemName = section0.getItemName();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (section2 != null) {
                    // read section2.itemName
                    section2ItemName = section2.getItemName();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (section1 != null) {
                    // read section1.itemName
                    section1ItemName = section1.getItemName();
                }
        }

        // Example: setSection0(null) leaves flags 0x4. Mask 0xc matches, and the null branch sets
        // 0x20 rather than 0x10, so no name is read. The text becomes null and tvGameName0 gets
        // View.GONE, while the other two views are untouched.
        if ((dirtyFlags & 0xcL) != 0) {
                // read section0 == null ? null : section0.itemName
                section0BooleanTrueNullSection0ItemName = ((section0BooleanTrueAndroidVisibilityGoneAndroidVisibill) ? (null) : (section0ItemName));
        }
        // Example: setSection1(bean) gives flags 0x2. Mask 0xa matches, 0x400 is set,
        // bean.getItemName() is read, and tvGameName1 shows that name with View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read section1 == null ? null : section1.itemName
                section1BooleanTrueNullSection1ItemName = ((section1BooleanTrueAndroidVisibilityGone1) ? (null) : (section1ItemName));
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read section2 == null ? null : section2.itemName
                section2BooleanTrueNullSection2ItemName = ((section2BooleanTrueAndroidVisibilityGone1) ? (null) : (section2ItemName));
        }

        // Text and visibility for each view are applied under the same mask that computed them, so
        // a view's visibility and text always change in the same pass.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName0, section0BooleanTrueNullSection0ItemName);
            this.tvGameName0.setVisibility(section0BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName1, section1BooleanTrueNullSection1ItemName);
            this.tvGameName1.setVisibility(section1BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName2, section2BooleanTrueNullSection2ItemName);
            this.tvGameName2.setVisibility(section2BooleanTrueAndroidVisibilityGoneAndroidVisibilityVisible);
        }
    }

    public static ItemLiveGameSectionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveGameSectionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLiveGameSectionBinding>inflate(inflater, com.jalvazo.start.R.layout.item_live_game_section, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveGameSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveGameSectionBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.item_live_game_section, null, false), bindingComponent);
    }
    public static ItemLiveGameSectionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveGameSectionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not this layout's binding tag.
        if (!"layout/item_live_game_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveGameSectionBinding(bindingComponent, view);
    }
}
