/*
 * Binds a subscription list item layout to three values: a reservation record, a title and a name.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the object lock and pushes only the changed values to
 * views. The reservation drives two images: the anchor's avatar goes into the head image, and the
 * cover URL goes into the cover image, or the avatar when the cover is empty. Static inflate and
 * bind factories build the binding from the layout and check the root's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.home.LiveImageView;
import com.jalvazo.start.ui.home.model.ReversationBean;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.thinkdit.lib.util.StringUtil;

public class TemplateItemSubscribeTwoViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that get no bound values (the two time texts, the time row and the
     * subscribe button) to slots 5–8 in the array built by mapBindings; slots 0–4 hold the root
     * and the four bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSubscribe;
    private final LiveImageView ivCover;
    public final ImageView ivTemplateItemSubTwoHead;
    public final LinearLayout llTime;
    private String mName;
    private ReversationBean.ReversationBeanData mReversationInfo;
    private String mTitle;
    private final RelativeLayout rootLayout;
    public final TextView time1;
    public final TextView time2;
    /**
     * Bit set: 1 reservation, 2 title, 4 name, 8 full refresh from invalidateAll. It starts at -1,
     * but the constructor's invalidateAll replaces that with 8.
     */
    private long mDirtyFlags = -1;
    private final TextView tvName;
    public final TextView tvTemplateItemSubTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time1, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.time2, 7);
        sViewsWithIds.put(R.id.btn_subscribe, 8);
    }

    public TemplateItemSubscribeTwoViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, bound views at 1–4, id-only views at 5–8 as listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubscribe = (Button) bindings[8];
        this.ivCover = (LiveImageView) bindings[1];
        // The root and the four bound views have their tags cleared once mapped; the id-only views
        // keep theirs.
        this.ivCover.setTag(null);
        this.ivTemplateItemSubTwoHead = (ImageView) bindings[2];
        this.ivTemplateItemSubTwoHead.setTag(null);
        this.llTime = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.time1 = (TextView) bindings[5];
        this.time2 = (TextView) bindings[7];
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag(null);
        this.tvTemplateItemSubTitle = (TextView) bindings[3];
        this.tvTemplateItemSubTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all bound views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone stands for all three values, because every mask tested in
            // executeBindings includes 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by the same ids each setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException at the cast, and an unknown id returns false without
        // storing anything.
        switch (variableId) {
            case 74:
                setName((String) variable);
                return true;
            case 89:
                setReversationInfo((ReversationBean.ReversationBeanData) variable);
                return true;
            case 111:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setReversationInfo(ReversationBean.ReversationBeanData reversationInfo) {
        // Only the dirty-bit update is done under the lock; the field write is not.
        this.mReversationInfo = reversationInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        // The rebind is scheduled rather than run here, so several setters called in a row fold
        // into one executeBindings pass.
        super.requestRebind();
    }

    public ReversationBean.ReversationBeanData getReversationInfo() {
        return this.mReversationInfo;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public String getName() {
        return this.mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String anchorInfoAvatarUrl = null;
        String reversationInfoCoveUrl = null;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
            // on the cleared field and triggers a later pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReversationBean.ReversationBeanData reversationInfo = this.mReversationInfo;
        boolean reversationInfoCoveInJavaLangObjectNull = false;
        String title = this.mTitle;
        String name = this.mName;
        User reversationInfoAnchorInfo = null;
        // Mask 9 is the reservation bit 1 or the full-refresh bit 8.
        if ((9 & dirtyFlags) != 0) {
            if (reversationInfo != null) {
                reversationInfoCoveUrl = reversationInfo.getCoveUrl();
                reversationInfoAnchorInfo = reversationInfo.getAnchorInfo();
            }
            // A null reservation leaves the cover URL null, which counts as empty, so the avatar
            // branch is chosen; that avatar is also null in this case.
            reversationInfoCoveInJavaLangObjectNull = StringUtil.isNullorEmpty(reversationInfoCoveUrl);
            if ((9 & dirtyFlags) != 0) {
                if (reversationInfoCoveInJavaLangObjectNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (reversationInfoAnchorInfo != null) {
                anchorInfoAvatarUrl = reversationInfoAnchorInfo.getAvatarUrl();
            }
        }
        String reversationInfoCoveJavaLangObjectNullAnchorInfoAvatarUrlReversationInfoCove = null;
        if ((9 & dirtyFlags) != 0) {
            // Example: cover "" with avatar "a.jpg" gives "a.jpg" for the cover image; cover
            // "c.jpg" gives "c.jpg" whatever the avatar is.
            if (reversationInfoCoveInJavaLangObjectNull) {
                reversationInfoCoveJavaLangObjectNullAnchorInfoAvatarUrlReversationInfoCove = anchorInfoAvatarUrl;
            } else {
                reversationInfoCoveJavaLangObjectNullAnchorInfoAvatarUrlReversationInfoCove = reversationInfoCoveUrl;
            }
        }
        if ((9 & dirtyFlags) != 0) {
            // The head image always gets the avatar URL, sized by the 40dp dimension resource; the
            // cover image gets the chosen URL with the default_cover drawable passed alongside.
            ImageLoadUtil.userAvatarimageLoader(this.ivTemplateItemSubTwoHead, anchorInfoAvatarUrl, this.ivTemplateItemSubTwoHead.getResources().getDimension(R.dimen.image_aspect_40dp));
            MVVPSetters.imageLoader(this.ivCover, reversationInfoCoveJavaLangObjectNullAnchorInfoAvatarUrlReversationInfoCove, getDrawableFromResource(this.ivCover, R.drawable.default_cover));
        }
        // Mask 12 is name bit 4 or bit 8, and mask 10 below is title bit 2 or bit 8. For example,
        // after only setTitle the flags are 2, so 2&10 is nonzero while 2&9 and 2&12 are 0, and
        // only the title text is set.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvName, name);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTemplateItemSubTitle, title);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static TemplateItemSubscribeTwoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemSubscribeTwoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TemplateItemSubscribeTwoViewBinding) DataBindingUtil.inflate(inflater, R.layout.template_item_subscribe_two_view, root, attachToRoot, bindingComponent);
    }

    public static TemplateItemSubscribeTwoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemSubscribeTwoViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.template_item_subscribe_two_view, null, false), bindingComponent);
    }

    public static TemplateItemSubscribeTwoViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemSubscribeTwoViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of the expected layout carries this tag; any other view, including one with no
        // tag, throws instead of being bound as the wrong layout.
        if ("layout/template_item_subscribe_two_view_0".equals(view.getTag())) {
            return new TemplateItemSubscribeTwoViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
