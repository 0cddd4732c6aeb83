/*
 * Holds direct references to the views of a dialog layout with one close control and four rows,
 * each row a LinearLayout with name, pay and sheng TextViews, so callers can reach them without
 * findViewById. The static id table tells mapBindings which array slot each view with an id lands
 * in, and the constructor copies those slots into the public fields. No variables are declared, so
 * setVariable rejects every id and executeBindings only clears the dirty flags. Once constructed,
 * the class acts purely as a view holder.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class LayoutLivepayDialogBinding extends ViewDataBinding {

  private final LinearLayout mboundView0;
  public final View btnClose;
  public final LinearLayout item0;
  public final TextView item0Name;
  public final TextView item0Pay;
  public final TextView item0Sheng;
  public final LinearLayout item1;
  public final TextView item1Name;
  public final TextView item1Pay;
  public final TextView item1Sheng;
  public final LinearLayout item2;
  public final TextView item2Name;
  public final TextView item2Pay;
  public final TextView item2Sheng;
  public final LinearLayout item3;
  public final TextView item3Name;
  public final TextView item3Pay;
  public final TextView item3Sheng;
  /**
   * Starts with every bit set, so a pending binding is reported even before the constructor's
   * invalidateAll stores the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array, with slot 0 kept for the root. The slots are not
   * in row order: item3 takes 2 to 5 before item0 takes 6 to 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.item3, 2);
    sViewsWithIds.put(R.id.item3_name, 3);
    sViewsWithIds.put(R.id.item3_pay, 4);
    sViewsWithIds.put(R.id.item3_sheng, 5);
    sViewsWithIds.put(R.id.item0, 6);
    sViewsWithIds.put(R.id.item0_name, 7);
    sViewsWithIds.put(R.id.item0_pay, 8);
    sViewsWithIds.put(R.id.item0_sheng, 9);
    sViewsWithIds.put(R.id.item1, 10);
    sViewsWithIds.put(R.id.item1_name, 11);
    sViewsWithIds.put(R.id.item1_pay, 12);
    sViewsWithIds.put(R.id.item1_sheng, 13);
    sViewsWithIds.put(R.id.item2, 14);
    sViewsWithIds.put(R.id.item2_name, 15);
    sViewsWithIds.put(R.id.item2_pay, 16);
    sViewsWithIds.put(R.id.item2_sheng, 17);
  }

  public LayoutLivepayDialogBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
    // 18 is the array size: the root in slot 0 plus the 17 views mapped above. Each cast below
    // must match its slot number in sViewsWithIds, or the wrong view is assigned or the cast
    // fails.
    Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.btnClose = (View) bindings[1];
    this.item0 = (LinearLayout) bindings[6];
    this.item0Name = (TextView) bindings[7];
    this.item0Pay = (TextView) bindings[8];
    this.item0Sheng = (TextView) bindings[9];
    this.item1 = (LinearLayout) bindings[10];
    this.item1Name = (TextView) bindings[11];
    this.item1Pay = (TextView) bindings[12];
    this.item1Sheng = (TextView) bindings[13];
    this.item2 = (LinearLayout) bindings[14];
    this.item2Name = (TextView) bindings[15];
    this.item2Pay = (TextView) bindings[16];
    this.item2Sheng = (TextView) bindings[17];
    this.item3 = (LinearLayout) bindings[2];
    this.item3Name = (TextView) bindings[3];
    this.item3Pay = (TextView) bindings[4];
    this.item3Sheng = (TextView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapping has located it; the other views were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class sets, and executeBindings never tests it.
        mDirtyFlags = 0x1L;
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

  /**
   * No bindable variables exist, so every id is refused with false.
   */
  public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock so hasPendingBindings turns false; there are
    // no views to update afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
    public static LayoutLivepayDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLivepayDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutLivepayDialogBinding)DataBindingUtil.inflate(inflater, R.layout.layout_livepay_dialog, root, attachToRoot, bindingComponent);
    }
    public static LayoutLivepayDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then bind checks the root tag before wrapping the view.
     */
    public static LayoutLivepayDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_livepay_dialog, null, false), bindingComponent);
    }
    public static LayoutLivepayDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLivepayDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that does not carry this exact root tag; the RuntimeException message
        // includes the tag actually found, printed as null when the view has none.
        if (!"layout/layout_livepay_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLivepayDialogBinding(bindingComponent, view);
    }
}
