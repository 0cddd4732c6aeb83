/*
 * Binds a post-detail header layout to two variables, a DynamicDetailBean and a post-time string,
 * and fills its text and image views from them. Each setter stores its value, sets a dirty bit
 * under the object lock and schedules a rebind. executeBindings then takes and clears the bits,
 * reads the bean once, and writes only the view groups whose bits are set. The constructor calls
 * invalidateAll so the first pass writes every view. Views listed in sViewsWithIds are public
 * fields that callers wire up, and the static inflate and bind helpers build instances from the
 * layout resource.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.artist.model.DynamicDetailBean;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.widget.SquareFrameLayout;

public class LayoutArtistArticledetailHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the mapBindings array,
     * slots 10 to 16 here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout btnComment;
    public final LinearLayout btnPraise;
    public final ImageView btnShare;
    public final SquareFrameLayout contentMedia;
    public final ImageView ivAvatar;
    public final LinearLayout layoutUser;
    private DynamicDetailBean mDetail;
    /**
     * Pending-change bits: 1 for the detail, 2 for the post time and 4 for a full refresh. Bits 8
     * to 64 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    private String mPostTime;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextView messageTv;
    public final ViewStubProxy viewPrompt;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_user, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.content_media, 12);
        sViewsWithIds.put(R.id.btn_praise, 13);
        sViewsWithIds.put(R.id.btn_comment, 14);
        sViewsWithIds.put(R.id.btn_share, 15);
        sViewsWithIds.put(R.id.view_prompt, 16);
    }

    public LayoutArtistArticledetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields watched, so onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 17 slots: indices 0 to 9 are views with expressions, including messageTv at 6, and
        // 10 to 16 come from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnComment = (LinearLayout) bindings[14];
        this.btnPraise = (LinearLayout) bindings[13];
        this.btnShare = (ImageView) bindings[15];
        this.contentMedia = (SquareFrameLayout) bindings[12];
        this.ivAvatar = (ImageView) bindings[11];
        this.layoutUser = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag left on each expression-bound view once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.messageTv = (TextView) bindings[6];
        this.messageTv.setTag(null);
        // Wrapping the ViewStub lets the binding of its inflated content join this one;
        // executeBindings runs it afterwards.
        this.viewPrompt = new ViewStubProxy((ViewStub) bindings[16]);
        this.viewPrompt.setContainingBinding(this);
        setRootTag(root);
        // Replaces the -1 set above with the full-refresh bit 4 and schedules the first pass,
        // which satisfies both masks 5 and 6.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 4 alone satisfies every
            // mask checked in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    /**
     * Generic code sets a variable by numeric id: 19 maps to the detail, 82 to the post time, and
     * any other id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 19:
                setDetail((DynamicDetailBean) variable);
                break;
            case 82:
                setPostTime((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDetail(DynamicDetailBean Detail) {
        // The field is written before the lock and the flag inside it; listeners then hear id 19
        // and a rebind is scheduled.
        this.mDetail = Detail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setPostTime(String PostTime) {
        // Marks only bit 2, so the next pass rewrites the time text and leaves the detail views
        // alone.
        this.mPostTime = PostTime;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public DynamicDetailBean getDetail() {
        return this.mDetail;
    }

    public String getPostTime() {
        return this.mPostTime;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        String userInfoNickname = null;
        int detailCommentCount = 0;
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter called during this pass
        // sets a fresh bit and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DynamicDetailBean detail = this.mDetail;
        boolean detailPraiseBoolean = false;
        int detailPraised = 0;
        int detailPraiseCount = 0;
        User detailUserInfo = null;
        String userInfoNobilityRole = null;
        String detailMediaType = null;
        String detailMessage = null;
        String detailPraiseCountStr = null;
        String detailCommentCountStr = null;
        String detailTotalWatchCount = null;
        Drawable mboundView7AndroidDrawableIconPraiseSelMboundView7AndroidDrawableIconPraiseNor = null;
        String postTime = this.mPostTime;
        String detailMediaTypePICTXTValue = null;
        boolean detailPICTxt = false;
        // Mask 5 is bit 1 or bit 4: the detail changed or everything was invalidated.
        if ((5 & dirtyFlags) != 0) {
            // With a null detail the counts stay 0 and the strings stay null, so the views show
            // "0" counts, the unselected praise icon and empty text.
            if (detail != null) {
                detailCommentCount = detail.getCommentCount();
                detailPraised = detail.getPraised();
                detailPraiseCount = detail.getPraiseCount();
                detailUserInfo = detail.getUserInfo();
                detailMediaType = detail.getMediaType();
                detailMessage = detail.getMessage();
            }
            detailCommentCountStr = String.valueOf(detailCommentCount);
            // Only a praised value of exactly 1 counts as praised. For example, praised 1 with
            // praiseCount 12 gives the selected icon and "12".
            detailPraiseBoolean = detailPraised == 1;
            detailPraiseCountStr = String.valueOf(detailPraiseCount);
            if ((5 & dirtyFlags) != 0) {
                if (detailPraiseBoolean) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (detailUserInfo != null) {
                userInfoNickname = detailUserInfo.getNickname();
                userInfoNobilityRole = detailUserInfo.getNobilityRole();
            }
            if (detailMediaType != null) {
                // The match is exact and case-sensitive; a null media type counts as not PIC_TXT.
                detailPICTxt = detailMediaType.equals("PIC_TXT");
            }
            if ((5 & dirtyFlags) != 0) {
                if (detailPICTxt) {
                    dirtyFlags |= 64;
                } else {
                    // Bit 32 marks the non-PIC_TXT branch, the only case in which the watch count
                    // is read below.
                    dirtyFlags |= 32;
                }
            }
            if (detailPraiseBoolean) {
                mboundView7AndroidDrawableIconPraiseSelMboundView7AndroidDrawableIconPraiseNor = getDrawableFromResource(this.mboundView7, R.drawable.icon_praise_sel);
            } else {
                mboundView7AndroidDrawableIconPraiseSelMboundView7AndroidDrawableIconPraiseNor = getDrawableFromResource(this.mboundView7, R.drawable.icon_praise_nor);
            }
        }
        if ((32 & dirtyFlags) != 0) {
            if (detail != null) {
                detailTotalWatchCount = detail.getTotalWatchCount();
            }
        }
        if ((5 & dirtyFlags) != 0) {
            if (detailPICTxt) {
                // mboundView4 shows the praise count string for PIC_TXT media and the total watch
                // count for any other or null type.
                detailMediaTypePICTXTValue = detailPraiseCountStr;
            } else {
                detailMediaTypePICTXTValue = detailTotalWatchCount;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            MVVPSetters.setNobilitySmallImage(this.mboundView1, userInfoNobilityRole);
            TextViewBindingAdapter.setText(this.mboundView2, userInfoNickname);
            TextViewBindingAdapter.setText(this.mboundView4, detailMediaTypePICTXTValue);
            MVVPSetters.setMediaCountDesText(this.mboundView5, detailMediaType);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7AndroidDrawableIconPraiseSelMboundView7AndroidDrawableIconPraiseNor);
            TextViewBindingAdapter.setText(this.mboundView8, detailPraiseCountStr);
            TextViewBindingAdapter.setText(this.mboundView9, detailCommentCountStr);
            TextViewBindingAdapter.setText(this.messageTv, detailMessage);
        }
        // Mask 6 is bit 2 or bit 4, so the time text is rewritten on its own change or on a full
        // refresh.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, postTime);
        }
        // The stub's binding runs only after inflation; before that, getBinding returns null here.
        if (this.viewPrompt.getBinding() != null) {
            executeBindingsOn(this.viewPrompt.getBinding());
        }
    }

    public static LayoutArtistArticledetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutArtistArticledetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutArtistArticledetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.layout_artist_articledetail_head, root, attachToRoot, bindingComponent);
    }

    public static LayoutArtistArticledetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutArtistArticledetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root gets no parent layout parameters and
        // is not attached.
        return bind(inflater.inflate(R.layout.layout_artist_articledetail_head, null, false), bindingComponent);
    }

    public static LayoutArtistArticledetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutArtistArticledetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies this layout; a view from any other layout raises a
        // RuntimeException naming the tag it carries.
        if ("layout/layout_artist_articledetail_head_0".equals(view.getTag())) {
            return new LayoutArtistArticledetailHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
