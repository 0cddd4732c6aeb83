/*
 * Binds the item_live_park layout, whose root RelativeLayout holds two included item_live_park_car
 * rows and a Space, each exposed as a public field. The static tables tell mapBindings which slots
 * hold the two includes (1 and 2) and which id-only view goes in slot 3. The constructor casts
 * those slots into fields, registers both rows as contained bindings, and marks everything dirty.
 * This class binds no variables of its own: invalidation, pending-binding checks and execution are
 * passed on to car1 and car2, so a rebind of the outer binding drives both inner rows.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.jalvazo.start.R;

public class ItemLiveParkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ItemLiveParkCarBinding car1;
    public final ItemLiveParkCarBinding car2;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final Space spaceVertical;

    static {
        // Four slots in all: 0 is the root, 1 and 2 are the included car rows, 3 is the spacer;
        // mapBindings in the constructor is called with the same count of 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        String[] strArr = new String[2];
        strArr[0] = "item_live_park_car";
        strArr[1] = "item_live_park_car";
        int[] iArr = new int[2];
        iArr[0] = 1;
        iArr[1] = 2;
        int[] iArr2 = new int[2];
        iArr2[0] = R.layout.item_live_park_car;
        iArr2[1] = R.layout.item_live_park_car;
        // The first argument says the includes sit under the view in slot 0; the three arrays are
        // read in parallel, pairing each include tag with its target slot and layout id, so they
        // must keep the same length and order.
        includedLayouts.setIncludes(0, strArr, iArr, iArr2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.space_vertical, 3);
    }

    public ItemLiveParkBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two local listener slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, ItemLiveParkBinding.sIncludes, ItemLiveParkBinding.sViewsWithIds);
        this.car1 = (ItemLiveParkCarBinding) bindings[1];
        // Registers the car row as a child of this binding, so the row is driven from here through
        // executeBindingsOn and hasPendingBindings.
        setContainedBinding(this.car1);
        this.car2 = (ItemLiveParkCarBinding) bindings[2];
        setContainedBinding(this.car2);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag held the layout marker that bind checks; it is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag((Object) null);
        this.spaceVertical = (Space) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation and is kept apart from the per-child bits, 1 for
            // car2 and 2 for car1.
            this.mDirtyFlags = 4;
        }
        this.car1.invalidateAll();
        this.car2.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or either car row still has unapplied bindings; the
     * lock covers only this binding's own flags, not the children.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.car1.hasPendingBindings()) {
            return true;
        }
        if (this.car2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Slot 0 belongs to car2 and slot 1 to car1, the reverse of the field order; each handler
     * reacts only to fieldId 0 and returns false otherwise.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCar2((ItemLiveParkCarBinding) object, fieldId);
            case 1:
                return onChangeCar1((ItemLiveParkCarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCar2(ItemLiveParkCarBinding car2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCar1(ItemLiveParkCarBinding car1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during execution
            // sets fresh bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // car1 is executed before car2.
        executeBindingsOn(this.car1);
        executeBindingsOn(this.car2);
    }

    public static ItemLiveParkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveParkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLiveParkBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_park, root, attachToRoot, bindingComponent);
    }

    public static ItemLiveParkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveParkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_live_park, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemLiveParkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveParkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker is accepted; any other tag, null
        // included, ends in a RuntimeException that shows the tag.
        if ("layout/item_live_park_0".equals(view.getTag())) {
            return new ItemLiveParkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
