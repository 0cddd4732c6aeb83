/*
 * Binds one ReversationBeanData to a list-item layout that shows the item title, a position text,
 * the anchor's nickname, the anchor's avatar and a cover image. Callers get an instance from
 * inflate or bind. bind checks the root view's layout tag and then runs the constructor, which
 * collects the views by index and marks everything dirty. setReversationInfo stores the bean, sets
 * a dirty bit and requests a rebind. executeBindings later reads the bean and writes its values
 * into the views, and the two paths share only mDirtyFlags, guarded by synchronizing on the
 * binding.
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalvazo.start.R;

public class TemplateItemSubscribeOneViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are looked up by id into slots 6 to 9 of the bindings array. Slots 0 to 5
     * hold the root and the five views that executeBindings writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_image, 6);
        sViewsWithIds.put(R.id.tv_template_item_sub_one_num, 7);
        sViewsWithIds.put(R.id.btn_template_item_sub_one_remind, 8);
        sViewsWithIds.put(R.id.time1, 9);
    }
    // views
    public final android.widget.Button btnTemplateItemSubOneRemind;
    public final android.widget.ImageView ivTemplateItemSubOneHead;
    public final com.jalvazo.start.ui.home.LiveImageView liveImageView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView positionText;
    public final android.widget.RelativeLayout rlImage;
    public final android.widget.TextView time1;
    public final android.widget.TextView tvTemplateItemSubOneName;
    public final android.widget.TextView tvTemplateItemSubOneNum;
    public final android.widget.TextView tvTemplateItemSubOneTitle;
    // variables
    private com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData mReversationInfo;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs. Zero means the views already show the current bean.
     */
    private long mDirtyFlags = -1L;

    public TemplateItemSubscribeOneViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 10 slots, indices 0 to 9. Each cast below assumes the layout puts a view of
        // that type at that index; any other type makes the matching cast throw ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnTemplateItemSubOneRemind = (android.widget.Button) bindings[8];
        this.ivTemplateItemSubOneHead = (android.widget.ImageView) bindings[2];
        // Only the views at indices 0 to 5, the ones executeBindings writes, have their tag reset
        // to null. The id-mapped views at 6 to 9 keep their tags.
        this.ivTemplateItemSubOneHead.setTag(null);
        this.liveImageView = (com.jalvazo.start.ui.home.LiveImageView) bindings[1];
        this.liveImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (android.widget.TextView) bindings[4];
        this.positionText.setTag(null);
        this.rlImage = (android.widget.RelativeLayout) bindings[6];
        this.time1 = (android.widget.TextView) bindings[9];
        this.tvTemplateItemSubOneName = (android.widget.TextView) bindings[3];
        this.tvTemplateItemSubOneName.setTag(null);
        this.tvTemplateItemSubOneNum = (android.widget.TextView) bindings[7];
        this.tvTemplateItemSubOneTitle = (android.widget.TextView) bindings[5];
        this.tvTemplateItemSubOneTitle.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first pass fills every bound view even when no bean has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. That is harmless
                // because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each setReversationInfo or invalidateAll.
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
                // Id 89 is the only variable this binding accepts. A value of another type makes
                // the cast throw ClassCastException. Any other id returns false and leaves the
                // bean unchanged.
                case 89 :
                    setReversationInfo((com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Accepts null. The next executeBindings then writes null text and passes null urls to both
     * image loaders.
     */
    public void setReversationInfo(com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData ReversationInfo) {
        this.mReversationInfo = ReversationInfo;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it in its
            // snapshot or leaves it for the next pass; it is never cleared unseen.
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
        // No bean fields are observed, since the constructor passes 0 to super. Edits made inside
        // the bean after setReversationInfo reach the views only when the bean is set again or
        // invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setReversationInfo that arrives
        // during the view updates below sets a fresh bit and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reversationInfoTitle = null;
        com.jalvazo.start.ui.user.model.User reversationInfoAnchorInfo = null;
        java.lang.String reversationInfoCoveUrl = null;
        com.jalvazo.start.ui.home.model.ReversationBean.ReversationBeanData reversationInfo = mReversationInfo;
        java.lang.String reversationInfoPosition = null;
        java.lang.String reversationInfoAnchorInfoNickname = null;
        java.lang.String reversationInfoAnchorInfoAvatarUrl = null;
        boolean boolean$ = false;
        java.lang.String reversationInfoCoveUrlEmptyReversationInfoAnchorInfoAvatarUrlReversationInfoCoveUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local stays null, so nothing below dereferences it.
                if (reversationInfo != null) {
                    // read reversationInfo.title
                    reversationInfoTitle = reversationInfo.getTitle();
                    // read reversationInfo.coveUrl
                    reversationInfoCoveUrl = reversationInfo.getCoveUrl();
                    // read reversationInfo.position
                    reversationInfoPosition = reversationInfo.getPosition();
                    // read reversationInfo.anchorInfo
                    reversationInfoAnchorInfo = reversationInfo.getAnchorInfo();
                }


                // read com.thinkdit.lib.util.StringUtil.isNullorEmpty(reversationInfo.coveUrl)
                boolean$ = com.thinkdit.lib.util.StringUtil.isNullorEmpty(reversationInfoCoveUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(boolean$) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A bean with no anchorInfo leaves the avatar url and nickname null. The name text
                // is then cleared, and the head image gets a null url.
                if (reversationInfoAnchorInfo != null) {
                    // read reversationInfo.anchorInfo.avatarUrl
                    reversationInfoAnchorInfoAvatarUrl = reversationInfoAnchorInfo.getAvatarUrl();
                    // read reversationInfo.anchorInfo.nickname
                    reversationInfoAnchorInfoNickname = reversationInfoAnchorInfo.getNickname();
                }
        }
        // Chooses the cover url. With coveUrl "" and avatarUrl "a.png", it gives "a.png" when
        // isNullorEmpty reports true, while coveUrl "c.png" gives "c.png". If the cover is missing
        // and the anchor has no avatar, the result is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read com.thinkdit.lib.util.StringUtil.isNullorEmpty(reversationInfo.coveUrl) ? reversationInfo.anchorInfo.avatarUrl : reversationInfo.coveUrl
                reversationInfoCoveUrlEmptyReversationInfoAnchorInfoAvatarUrlReversationInfoCoveUrl = ((boolean$) ? (reversationInfoAnchorInfoAvatarUrl) : (reversationInfoCoveUrl));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The size argument is the image_aspect_40dp dimension, which getDimension converts to
            // pixels using the head view's own resources.
            com.jalvazo.start.util.ImageLoadUtil.userAvatarimageLoader(this.ivTemplateItemSubOneHead, reversationInfoAnchorInfoAvatarUrl, this.ivTemplateItemSubOneHead.getResources().getDimension(R.dimen.image_aspect_40dp));
            // The live image gets the chosen url along with the default_cover drawable, read
            // through that view's resources.
            com.jalvazo.start.common.MVVPSetters.imageLoader(this.liveImageView, reversationInfoCoveUrlEmptyReversationInfoAnchorInfoAvatarUrlReversationInfoCoveUrl, getDrawableFromResource(this.liveImageView, R.drawable.default_cover));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, reversationInfoPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemplateItemSubOneName, reversationInfoAnchorInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemplateItemSubOneTitle, reversationInfoTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reversationInfo
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): cover url is set
        flag 3 (0x8L): cover url is null or empty
    flag mapping end*/
    public static TemplateItemSubscribeOneViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSubscribeOneViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate handles the parent and attachToRoot, and the cast narrows its
        // result to this type.
        return (TemplateItemSubscribeOneViewBinding)android.databinding.DataBindingUtil.<TemplateItemSubscribeOneViewBinding>inflate(inflater, R.layout.template_item_subscribe_one_view, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemSubscribeOneViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSubscribeOneViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so no parent-based layout params apply.
        // bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.template_item_subscribe_one_view, null, false), bindingComponent);
    }
    public static TemplateItemSubscribeOneViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemSubscribeOneViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of this exact layout. A view from another layout, or one
        // with no tag, throws RuntimeException instead of being bound.
        if (!"layout/template_item_subscribe_one_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemSubscribeOneViewBinding(bindingComponent, view);
    }
}
