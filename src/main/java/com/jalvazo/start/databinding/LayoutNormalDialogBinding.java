/*
 * Binds a general-purpose dialog layout to five strings: title, image URL, body text and two
 * button labels. Each setter stores its string, sets its own bit in mDirtyFlags and requests a
 * rebind. The bits are 0x1 title, 0x2 image, 0x4 second button, 0x8 text and 0x10 first button,
 * while bit 0x20 marks a full refresh. executeBindings consumes the bits and touches only the
 * views whose bit, or 0x20, is set. It hides the title, image and text views when isNullorEmpty is
 * true for their string. The static inflate and bind methods create the binding over the inflated
 * dialog view.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.util.ImageLoadUtil;
import com.thinkdit.lib.util.StringUtil;

public class LayoutNormalDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider is found by id and receives no data.
        sViewsWithIds.put(R.id.v_start_dialog_line, 6);
    }

    /**
     * btnDailogOk shows btn1 and btnDialogCancel shows btn2.
     */
    public final Button btnDailogOk;
    public final Button btnDialogCancel;
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    public final TextView tvNormalDialogText;
    public final TextView tvStartDialogTitle;
    public final View vStartDialogLine;
    private String mBtn1;
    private String mBtn2;
    private String mImage;
    private String mText;
    private String mTitle;
    private long mDirtyFlags = -1L;

    public LayoutNormalDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 5 are tagged views that receive data, and 6 is the
        // divider from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDailogOk = (Button) bindings[5];
        this.btnDailogOk.setTag(null);
        this.btnDialogCancel = (Button) bindings[4];
        this.btnDialogCancel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNormalDialogText = (TextView) bindings[3];
        this.tvNormalDialogText.setTag(null);
        this.tvStartDialogTitle = (TextView) bindings[1];
        this.tvStartDialogTitle.setTag(null);
        this.vStartDialogLine = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough for a full pass, because every mask in executeBindings
            // (0x21, 0x22, 0x24, 0x28, 0x30) includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidateAll has flagged work not yet consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id routes to its typed setter through a String cast; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        switch (variableId) {
            case 9:
                setBtn1((String) variable);
                break;
            case 10:
                setBtn2((String) variable);
                break;
            case 34:
                setImage((String) variable);
                break;
            case 109:
                setText((String) variable);
                break;
            case 111:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x1 refreshes only the title text and its visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setImage(String Image) {
        this.mImage = Image;
        synchronized (this) {
            // Bit 0x2 refreshes only the image view's visibility and its load.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public String getImage() {
        return mImage;
    }

    public void setBtn2(String Btn2) {
        this.mBtn2 = Btn2;
        synchronized (this) {
            // Bit 0x4 refreshes only the cancel button label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public String getBtn2() {
        return mBtn2;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            // Bit 0x8 refreshes only the body text and its visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public String getText() {
        return mText;
    }

    public void setBtn1(String Btn1) {
        this.mBtn1 = Btn1;
        synchronized (this) {
            // Bit 0x10 refreshes only the OK button label.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public String getBtn1() {
        return mBtn1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter that runs mid-pass set new bits
            // for another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String image = mImage;
        String btn2 = mBtn2;
        String text = mText;
        int textVisibility = 0;
        int imageVisibility = 0;
        int titleVisibility = 0;
        String btn1 = mBtn1;
        // Example: setTitle("") gives dirtyFlags 0x1; 0x1 & 0x21 is nonzero, so hasTitle is false
        // and titleVisibility becomes 8 (View.GONE). The image, text and button blocks are skipped
        // because 0x1 misses their masks.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean hasTitle = !StringUtil.isNullorEmpty(title);
            if ((dirtyFlags & 0x21L) != 0) {
                if (hasTitle) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (hasTitle) {
                titleVisibility = 0;
            } else {
                titleVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Same pattern for the image: a non-empty URL gives 0 (View.VISIBLE), and anything
            // else gives 8.
            boolean hasImage = !StringUtil.isNullorEmpty(image);
            if ((dirtyFlags & 0x22L) != 0) {
                if (hasImage) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (hasImage) {
                imageVisibility = 0;
            } else {
                imageVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Same pattern for the body text under mask 0x28.
            boolean hasText = !StringUtil.isNullorEmpty(text);
            if ((dirtyFlags & 0x28L) != 0) {
                if (hasText) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (hasText) {
                textVisibility = 0;
            } else {
                textVisibility = 8;
            }
        }
        // Button labels are set without any visibility change, so they are never hidden here
        // whatever string they receive.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.btnDailogOk, btn1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.btnDialogCancel, btn2);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The image view is shown or hidden first, and the loader is then called with the URL
            // in either case, sized by image_aspect_40dp.
            this.mboundView2.setVisibility(imageVisibility);
            ImageLoadUtil.userAvatarimageLoader(this.mboundView2, image, this.mboundView2.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvNormalDialogText, text);
            this.tvNormalDialogText.setVisibility(textVisibility);
        }
        // The title text is set before its visibility, both from the same dirty check.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvStartDialogTitle, title);
            this.tvStartDialogTitle.setVisibility(titleVisibility);
        }
    }

    public static LayoutNormalDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNormalDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutNormalDialogBinding>inflate(inflater, R.layout.layout_normal_dialog, root, attachToRoot, bindingComponent);
    }

    public static LayoutNormalDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNormalDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to verify the layout tag.
        return bind(inflater.inflate(R.layout.layout_normal_dialog, null, false), bindingComponent);
    }

    public static LayoutNormalDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNormalDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, so the binding is never
        // built over a different layout.
        if (!"layout/layout_normal_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNormalDialogBinding(bindingComponent, view);
    }
}
