/*
 * Binds the activity_my_exchange_currency layout, shows a caller-supplied starCoin string in a
 * TextView and sets a fixed title on the included toolbar. Slots from mapBindings are 0 for the
 * root LinearLayout, 1 for the text view, 2 for the toolbar binding and 3 for the list. Two dirty
 * bits drive executeBindings. Bit 1 is raised by setStarCoin or setVariable with id 100, and bit 2
 * by invalidateAll. The text is rewritten when either bit is set, and the title only when bit 2 is
 * set. The static inflate and bind helpers all end in the constructor after the root tag check.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivityMyExchangeCurrencyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ListView lvMyExchangeGoldList;
    private final TitleToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    /**
     * Bit 1 is the starCoin text, bit 2 the toolbar title.
     */
    private long mDirtyFlags;
    private String mStarCoin;

    static {
        // Four slots; the toolbar include from slot 0 lands in slot 2, leaving slot 1 for the
        // bound TextView.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_toolbar"}, new int[]{2}, new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_my_exchange_gold_list, 3);
    }

    public ActivityMyExchangeCurrencyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll at the end of the constructor replaces them with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lvMyExchangeGoldList = (ListView) bindings[3];
        this.mboundView0 = (TitleToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Cleared because the text view is now addressed through this field, not found by its tag.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, yet executeBindings still rewrites the text, because its mask 3
            // covers bit 2 as well.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 100 is the only variable; any value that is not a String fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 100:
                setStarCoin((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setStarCoin(String StarCoin) {
        // The value is stored before the lock is taken, so a bind that clears the flags meanwhile
        // still reads the new value.
        this.mStarCoin = StarCoin;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners for property id 100 hear of the change before the rebind is queued.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    public String getStarCoin() {
        return this.mStarCoin;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Taken after clearing the flags, so the latest stored value is used even when only the
        // title bit was set.
        String starCoin = this.mStarCoin;
        // Example: after invalidateAll the flags are 2, so 2 & 2 sets the title and 2 & 3 sets the
        // text; after setStarCoin alone they are 1, so only the text changes.
        if ((2 & dirtyFlags) != 0) {
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.activity_user_exchange));
        }
        if ((dirtyFlags & 3) != 0) {
            // A null starCoin is passed through unchanged to the adapter.
            TextViewBindingAdapter.setText(this.mboundView1, starCoin);
        }
        // The toolbar's own pending bindings run last, after its title has been set here.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityMyExchangeCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyExchangeCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyExchangeCurrencyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_exchange_currency, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyExchangeCurrencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyExchangeCurrencyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind's tag check to build the binding.
        return bind(inflater.inflate(R.layout.activity_my_exchange_currency, null, false), bindingComponent);
    }

    public static ActivityMyExchangeCurrencyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyExchangeCurrencyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws.
        if ("layout/activity_my_exchange_currency_0".equals(view.getTag())) {
            return new ActivityMyExchangeCurrencyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
