/*
 * Binds a list-item layout whose root LinearLayout holds a room-number text view, plus three views
 * reached by id. Callers get an instance through inflate or bind, then push roomNum and isRoomNum
 * through the setters or setVariable. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the instance lock
 * and updates only tvRoomNum: with isRoomNum true it shows roomNum and no left drawable, and with
 * it false it shows no text and the shexiangji_2 drawable.
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;

public class ItemListGamedezhouBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 2 to 4 are found by id, while
     * slots 0 and 1 (the root and tvRoomNum) are found by their binding tags, which the
     * constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_room_name, 2);
        sViewsWithIds.put(R.id.tv_people_num, 3);
        sViewsWithIds.put(R.id.btn_enter, 4);
    }
    // views
    public final android.widget.TextView btnEnter;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvPeopleNum;
    public final android.widget.TextView tvRoomName;
    public final com.jalvazo.start.widget.DrawableCenterTextView tvRoomNum;
    // variables
    private boolean mIsRoomNum;
    private String mRoomNum;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListGamedezhouBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnEnter = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPeopleNum = (android.widget.TextView) bindings[3];
        this.tvRoomName = (android.widget.TextView) bindings[2];
        this.tvRoomNum = (com.jalvazo.start.widget.DrawableCenterTextView) bindings[1];
        this.tvRoomNum.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the view reflects the defaults (isRoomNum false, roomNum
        // null) before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 92 and 50, so the caller can tell this layout has no
        // such variable. A null or non-Boolean value for 50 fails on the cast or the unboxing.
        boolean variableSet = true;
            // 92: roomNum, 50: isRoomNum
            if (92 == variableId) {
                setRoomNum((String) variable);
            }
            else if (50 == variableId) {
                setIsRoomNum((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setRoomNum(String RoomNum) {
        this.mRoomNum = RoomNum;
        // The flag is set under the same lock that executeBindings uses to take and clear flags,
        // so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public String getRoomNum() {
        return mRoomNum;
    }
    public void setIsRoomNum(boolean IsRoomNum) {
        this.mIsRoomNum = IsRoomNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public boolean getIsRoomNum() {
        return mIsRoomNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags in one locked step lets a setter called after
            // this point request a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomNumStringFalseTvRoomNumAndroidStringShe = null;
        android.graphics.drawable.Drawable tvRoomNumBooleanFalseAndroidDrawableShexiangji2Roo = null;
        java.lang.String roomNum = mRoomNum;
        boolean isRoomNum = mIsRoomNum;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x7L) != 0) {
                    if(isRoomNum) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isRoomNum) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Mask 0x6 is used because the drawable depends only on isRoomNum, so a
                // roomNum-only change (bit 0x1) leaves the drawable alone.
                if((dirtyFlags & 0x6L) != 0) {
                    // read isRoomNum ? null : @drawable/shexiangji_2
                        tvRoomNumBooleanFalseAndroidDrawableShexiangji2Roo = isRoomNum ? null : getDrawableFromResource(this.tvRoomNum, R.drawable.shexiangji_2);
                }
                // Mask 0x7 is used because the text depends on both variables. Example:
                // setRoomNum("12") alone gives flags 0x1; with isRoomNum true the text becomes
                // "12", and with it false the text is set to null.
                if((dirtyFlags & 0x7L) != 0) {
                    // read isRoomNum ? roomNum : null
                        roomNumStringFalseTvRoomNumAndroidStringShe = isRoomNum ? roomNum : null;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvRoomNum, tvRoomNumBooleanFalseAndroidDrawableShexiangji2Roo);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomNum, roomNumStringFalseTvRoomNumAndroidStringShe);
        }
    }

    public static ItemListGamedezhouBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListGamedezhouBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemListGamedezhouBinding>inflate(inflater, com.jalvazo.start.R.layout.item_list_gamedezhou, root, attachToRoot, bindingComponent);
    }
    public static ItemListGamedezhouBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListGamedezhouBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind for the
        // tag check.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.item_list_gamedezhou, null, false), bindingComponent);
    }
    public static ItemListGamedezhouBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListGamedezhouBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, or one with no tag,
        // raises a RuntimeException.
        if (!"layout/item_list_gamedezhou_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListGamedezhouBinding(bindingComponent, view);
    }
}
