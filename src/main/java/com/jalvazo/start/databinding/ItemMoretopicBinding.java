/*
 * Binds a row layout with a title text and five icon images to two nullable variables, a
 * participant count and a title. Each setter stores its value, ORs a bit into mDirtyFlags under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. All the static inflate and bind helpers end in the
 * constructor, which maps the views and marks everything dirty so that the first pass fills every
 * view.
 */
package com.jalvazo.start.databinding;

import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;

public class ItemMoretopicBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView ivIcon2;
    @NonNull
    private final android.widget.ImageView ivIcon3;
    @NonNull
    private final android.widget.ImageView ivIcon4;
    @NonNull
    private final android.widget.ImageView ivIcon5;
    @NonNull
    private final android.widget.ImageView ivIcon6;
    // variables
    @Nullable
    private Integer mParticipants;
    @Nullable
    private String mTitle;

    // status bits
    private long mDirtyFlags = -1L;

    /**
     * Takes the root of an inflated item_moretopic layout. Slots 0 to 6 of bindings hold, in
     * order, the root LinearLayout, the title TextView and icons 2 through 6, so a slot holding a
     * different view type throws ClassCastException on the cast.
     */
    public ItemMoretopicBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it is taken from the array, so the tag no
        // longer carries the marker used to locate it.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.ivIcon2 = (android.widget.ImageView) bindings[2];
        this.ivIcon2.setTag(null);
        this.ivIcon3 = (android.widget.ImageView) bindings[3];
        this.ivIcon3.setTag(null);
        this.ivIcon4 = (android.widget.ImageView) bindings[4];
        this.ivIcon4.setTag(null);
        this.ivIcon5 = (android.widget.ImageView) bindings[5];
        this.ivIcon5.setTag(null);
        this.ivIcon6 = (android.widget.ImageView) bindings[6];
        this.ivIcon6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. executeBindings tests the masks 0x5 and 0x6, and
                // both include this bit, so assigning it alone redoes both the participant icons
                // and the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the -1 starting value before the
            // constructor's invalidateAll. Only executeBindings clears the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 81 :
                setParticipants((Integer) variable);
                break;
            case 111 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setParticipants(@Nullable Integer Participants) {
        this.mParticipants = Participants;
        synchronized(this) {
            // Bit 0x1 marks the count as changed. It is set before the rebind request so that the
            // scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Nullable
    public Integer getParticipants() {
        return mParticipants;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int participantsInt0Visibility = 0;
        java.lang.Integer Participants = mParticipants;
        int participantsInt99Visibility = 0;
        int participantsInt9999Visibility = 0;
        java.lang.String title = mTitle;
        int participantsInt999Visibility = 0;
        int participantsInt9Visibility = 0;

        // 0x5 is the participant bit or the full-refresh bit. When neither is set, the visibility
        // locals stay 0, which equals View.VISIBLE, but the same test also guards the
        // setVisibility calls, so they are never applied.
        if ((dirtyFlags & 0x5L) != 0) {
                // read DynamicUtil.safeUnbox(Participants); a null count counts as 0
                int participantsValue = DynamicUtil.safeUnbox(Participants);
                // Each threshold is one less than a power of ten, so the tests split the count
                // into ranges: negative, 0 to 9, 10 to 99, 100 to 999, 1000 to 9999, and above
                // 9999.
                boolean participantsInt9999 = participantsValue > 9999;
                boolean participantsInt999 = participantsValue > 999;
                boolean participantsInt0 = participantsValue >= 0;
                boolean participantsInt99 = participantsValue > 99;
                boolean participantsInt9 = participantsValue > 9;
            if((dirtyFlags & 0x5L) != 0) {
                if(participantsInt9999) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(participantsInt999) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(participantsInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(participantsInt99) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(participantsInt9) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // one more icon is shown per digit of the participant count
                participantsInt9999Visibility = (participantsInt9999 ? android.view.View.VISIBLE : android.view.View.GONE);
                participantsInt999Visibility = (participantsInt999 ? android.view.View.VISIBLE : android.view.View.GONE);
                participantsInt0Visibility = (participantsInt0 ? android.view.View.VISIBLE : android.view.View.GONE);
                participantsInt99Visibility = (participantsInt99 ? android.view.View.VISIBLE : android.view.View.GONE);
                participantsInt9Visibility = (participantsInt9 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when 0x6, the title bit or the full-refresh bit, is set; a null title is handed
            // to the adapter as is.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Worked example: a count of 150 makes the tests >= 0, > 9 and > 99 true, so ivIcon2,
            // ivIcon3 and ivIcon4 become VISIBLE and ivIcon5 and ivIcon6 GONE. A null count
            // unboxes to 0 and shows only ivIcon2, and -3 hides all five.
            this.ivIcon2.setVisibility(participantsInt0Visibility);
            this.ivIcon3.setVisibility(participantsInt9Visibility);
            this.ivIcon4.setVisibility(participantsInt99Visibility);
            this.ivIcon5.setVisibility(participantsInt999Visibility);
            this.ivIcon6.setVisibility(participantsInt9999Visibility);
        }
    }
    @NonNull
    public static ItemMoretopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMoretopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMoretopicBinding>inflate(inflater, R.layout.item_moretopic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMoretopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMoretopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_moretopic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMoretopicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMoretopicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly layout/item_moretopic_0 is accepted. Any other tag,
        // null included, throws RuntimeException with the actual tag in the message.
        if (!"layout/item_moretopic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoretopicBinding(bindingComponent, view);
    }
}
