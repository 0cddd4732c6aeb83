/*
 * Binds one String variable, url, to the cover ImageView of template_item_boardscroll and gives
 * callers the recommend_list RecyclerView to fill themselves. setUrl and invalidateAll each set a
 * bit in a shared dirty mask under a lock and request a rebind; executeBindings takes and clears
 * that mask, then loads the cover when either bit was set. The constructor sets the invalidate-all
 * bit, so the cover is loaded once even if setUrl is never called, with url still null.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

/**
 * Home board with an optional cover picture (url) above a horizontal rank list.
 */
public class TemplateItemBoardscrollBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 1 are the tagged views bound below. The views
        // found by id follow, 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_list, 2);
    }
    // views
    public final android.widget.ImageView cover;
    public final android.support.v7.widget.RecyclerView recommendList;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private java.lang.String mUrl;

    public TemplateItemBoardscrollBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the cover found by its binding tag, slot 2 the list found by
        // R.id.recommend_list; 3 entries in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cover = (android.widget.ImageView) bindings[1];
        // The cover was found through its binding tag, which is cleared once it is mapped.
        this.cover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all bit and bit 0 belongs to url, so this forces
                // the cover to load again even when url is unchanged.
                mDirtyFlags = 0x2L;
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
        switch(variableId) {
            // 117 is the id setUrl notifies with; a value that is neither null nor a String makes
            // the cast throw ClassCastException.
            case 117 :
                setUrl((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the field before the flag, so a pass that sees the flag also sees the new url.
     */
    public void setUrl(java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // OR keeps an invalidate-all bit already pending; the lock stops this update from
            // racing the clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 117 changed, then asks for a pass; several
        // sets before it runs end in one pass with the last url.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public java.lang.String getUrl() {
        return mUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setUrl landing in between is drawn now and again
        // by the next pass its own flag triggers.
        java.lang.String url = mUrl;

        // 0x3 covers url (0x1) and invalidate-all (0x2); for example, after the constructor the
        // flags are 0x2, setUrl makes them 0x3, and 0x3 & 0x3 is nonzero, so the cover loads and
        // the flags stay 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // The url, null included, goes to MVVPSetters.imageLoader unchanged; this call is all
            // the binding does with it.
            com.jalvazo.start.common.MVVPSetters.imageLoader(this.cover, url);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static TemplateItemBoardscrollBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBoardscrollBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TemplateItemBoardscrollBinding>inflate(inflater, R.layout.template_item_boardscroll, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemBoardscrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBoardscrollBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.template_item_boardscroll, null, false), bindingComponent);
    }
    public static TemplateItemBoardscrollBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBoardscrollBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/template_item_boardscroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemBoardscrollBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
