/*
 * Binds one ReversationBeanData to a smaller list-item layout that shows the anchor's avatar, the
 * anchor's nickname and the item title. inflate and bind check the root view's layout tag and
 * construct the binding, whose constructor collects the views by index and marks all bindings
 * dirty. setReversationInfo stores the bean and sets a dirty bit under the object's lock.
 * executeBindings later takes and clears those bits and writes the bean's values into the three
 * views. The button and the two time views get no values here; they are only exposed as public
 * fields.
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalvazo.start.R;

public class TemplateItemSubscribeThreeViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views fill slots 4 to 6, and slots 0 to 3 hold the root and the three views that
     * executeBindings writes to. time2 goes to slot 4 and time1 to slot 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time2, 4);
        sViewsWithIds.put(R.id.time1, 5);
        sViewsWithIds.put(R.id.btn_template_item_sub_one_remind, 6);
    }
    // views
    public final android.widget.Button btnTemplateItemSubOneRemind;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView avatarView;
    private final android.widget.TextView nameText;
    private final android.widget.TextView titleText;
    public final android.widget.TextView time1;
    public final android.widget.TextView time2;
    // variables
    private com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData mReversationInfo;

    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces the value with 0x2.
     * Zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public TemplateItemSubscribeThreeViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6. A layout that puts another view type at any index makes the
        // matching cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnTemplateItemSubOneRemind = (android.widget.Button) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root and the three written views have their tag reset; the id-mapped views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.time1 = (android.widget.TextView) bindings[5];
        this.time2 = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, which is harmless because 0x2 alone passes
                // the 0x3 check in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 89 is accepted. Other ids return false and leave the bean unchanged, and
                // a value of the wrong type throws ClassCastException in the cast.
                case 89 :
                    setReversationInfo((com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setReversationInfo(com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData ReversationInfo) {
        this.mReversationInfo = ReversationInfo;
        synchronized(this) {
            // Setting the bit under the lock keeps a concurrent executeBindings from clearing it
            // before it has been acted on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData getReversationInfo() {
        return mReversationInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes inside the bean appear only after setReversationInfo or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together, so a bean set during the updates below triggers a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reversationInfoTitle = null;
        com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData reversationInfo = mReversationInfo;
        java.lang.String reversationInfoAnchorInfoAvatarUrl = null;
        java.lang.String reversationInfoAnchorInfoNickname = null;
        com.jalvazo.start.ui.user.model.User reversationInfoAnchorInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title and anchor null, so the views receive null text and
                // a null avatar url.
                if (reversationInfo != null) {
                    // read reversationInfo.title
                    reversationInfoTitle = reversationInfo.getTitle();
                    // read reversationInfo.anchorInfo
                    reversationInfoAnchorInfo = reversationInfo.getAnchorInfo();
                }


                // Without anchorInfo, the nickname and avatar url stay null while the title can
                // still be set.
                if (reversationInfoAnchorInfo != null) {
                    // read reversationInfo.anchorInfo.avatarUrl
                    reversationInfoAnchorInfoAvatarUrl = reversationInfoAnchorInfo.getAvatarUrl();
                    // read reversationInfo.anchorInfo.nickname
                    reversationInfoAnchorInfoNickname = reversationInfoAnchorInfo.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The size is the image_aspect_40dp dimension in pixels, taken from the avatar view's
            // resources.
            com.jalvazo.start.util.ImageLoadUtil.userAvatarimageLoader(this.avatarView, reversationInfoAnchorInfoAvatarUrl, this.avatarView.getResources().getDimension(R.dimen.image_aspect_40dp));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, reversationInfoAnchorInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reversationInfoTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reversationInfo
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static TemplateItemSubscribeThreeViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSubscribeThreeViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TemplateItemSubscribeThreeViewBinding)android.databinding.DataBindingUtil.<TemplateItemSubscribeThreeViewBinding>inflate(inflater, R.layout.template_item_subscribe_three_view, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemSubscribeThreeViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSubscribeThreeViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then relies on bind to check the layout tag.
        return bind(inflater.inflate(R.layout.template_item_subscribe_three_view, null, false), bindingComponent);
    }
    public static TemplateItemSubscribeThreeViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSubscribeThreeViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a missing tag, throws
        // RuntimeException before any binding is built.
        if (!"layout/template_item_subscribe_three_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemSubscribeThreeViewBinding(bindingComponent, view);
    }
}
