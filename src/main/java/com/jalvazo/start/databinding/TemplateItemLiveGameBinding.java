/*
 * Binds a live-game list item layout to three inputs (a UserMediaInfo, a title string and a topic
 * string) and pushes their values into its views. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views whose inputs changed. The cover image uses the media's
 * cover URL, or the anchor's avatar when that URL is empty, and the topic view is hidden when the
 * topic is empty. The static inflate and bind methods build the binding from the layout or from an
 * existing view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;
import com.jalvazo.start.ui.home.model.GameInfo;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.widget.DrawableCenterTextView;
import com.thinkdit.lib.util.StringUtil;

public class TemplateItemLiveGameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that carry no bound expression to binding slots 10 to 15, so mapBindings
     * can still expose them as public fields; slots 0 to 9 hold the root and the views updated in
     * executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.iv_gameIcon, 12);
        sViewsWithIds.put(R.id.iv_item_view_cover, 13);
        sViewsWithIds.put(R.id.liveImageViewTop, 14);
        sViewsWithIds.put(R.id.ll_item_veiw_title, 15);
    }

    public final ImageView ivGameIcon;

    public final ImageView ivHead;

    public final RelativeLayout ivItemViewCover;

    public final ImageView liveImageView2;

    public final View liveImageViewTop;

    public final LinearLayout llItemVeiwTitle;

    public final LinearLayout llUser;

    private final LinearLayout boundRoot;

    private final ImageView nobilityImage;

    private final TextView nicknameText;

    private final TextView mediaText;

    private final LinearLayout mediaLabelLayout;

    private UserMediaInfo mUserMediaInfo;

    private final ImageView activityLogoImage;

    private String mTitle;

    private String mTopic;

    private final TextView topicText;

    private final TextView titleText;

    public final DrawableCenterTextView tvCount;

    /**
     * Bit set of pending changes, laid out in the mapping at the end of the class. Starting at -1
     * marks everything pending until the constructor's invalidateAll sets it to the invalidate-all
     * bit 0x8. Guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;

    public TemplateItemLiveGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 is the total slot count, indexes 0 to 15; each cast below must match the view type
        // found at that slot, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivGameIcon = (ImageView) bindings[12];
        this.ivHead = (ImageView) bindings[11];
        this.ivItemViewCover = (RelativeLayout) bindings[13];
        this.liveImageView2 = (ImageView) bindings[4];
        // Clears the tag each tag-bound view carried for mapping; the root is linked to this
        // binding through setRootTag below.
        this.liveImageView2.setTag(null);
        this.liveImageViewTop = (View) bindings[14];
        this.llItemVeiwTitle = (LinearLayout) bindings[15];
        this.llUser = (LinearLayout) bindings[10];
        this.boundRoot = (LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.nobilityImage = (ImageView) bindings[1];
        this.nobilityImage.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.mediaText = (TextView) bindings[3];
        this.mediaText.setTag(null);
        this.mediaLabelLayout = (LinearLayout) bindings[6];
        this.mediaLabelLayout.setTag(null);
        this.activityLogoImage = (ImageView) bindings[7];
        this.activityLogoImage.setTag(null);
        this.topicText = (TextView) bindings[8];
        this.topicText.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.tvCount = (DrawableCenterTextView) bindings[5];
        this.tvCount.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view receives its initial values even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x8 alone matches every mask in
            // executeBindings (0x9, 0xc, 0xa), so one pass refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 121:
                setUserMediaInfo((com.jalvazo.start.ui.home.model.UserMediaInfo) variable);
                return true;
            case 111:
                setTitle((java.lang.String) variable);
                return true;
            case 112:
                setTopic((java.lang.String) variable);
                return true;
        }
        return false;
    }

    /**
     * There is no equality check, so setting the same object again still marks it dirty.
     * requestRebind schedules executeBindings rather than updating views at once, so several
     * setters called in a row can share a single pass.
     */
    public void setUserMediaInfo(UserMediaInfo UserMediaInfo) {
        this.mUserMediaInfo = UserMediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public UserMediaInfo getUserMediaInfo() {
        return mUserMediaInfo;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTopic(String topic) {
        this.mTopic = topic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public String getTopic() {
        return mTopic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a setter that runs after this point sets a fresh bit
        // and triggers another pass, so no change is lost. The input fields themselves are read
        // without the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userMediaInfoFlexoText = null;
        java.lang.String userMediaInfoAnchorInfoNobilityRole = null;
        int userMediaInfoCount = 0;
        User userMediaInfoAnchorInfo = null;
        boolean coverPicUrlEmpty = false;
        java.lang.String userMediaInfoAnchorInfoAvatarUrl = null;
        boolean topicEmpty = false;
        GameInfo userMediaInfoGameTinyInfo = null;
        java.lang.String userMediaInfoMediaType = null;
        java.lang.String coverImageUrl = null;
        java.lang.String coverPicUrl = null;
        java.lang.String userMediaInfoActivityLogo = null;
        java.lang.String userMediaInfoAnchorInfoNickname = null;
        com.jalvazo.start.ui.home.model.UserMediaInfo userMediaInfo = mUserMediaInfo;
        java.lang.String title = mTitle;
        java.lang.String topic = mTopic;
        int topicVisibility = 0;

        // 0x9 is the media bit 0x1 plus invalidate-all 0x8. With a null UserMediaInfo every media
        // local stays null or zero, so the views below are given those empty values rather than
        // keeping old ones.
        if ((dirtyFlags & 0x9L) != 0) {
            if (userMediaInfo != null) {
                userMediaInfoGameTinyInfo = userMediaInfo.getGameTinyInfo();
                coverPicUrl = userMediaInfo.getCoverPicUrl();
                userMediaInfoFlexoText = userMediaInfo.getFlexoText();
                userMediaInfoCount = userMediaInfo.getCount();
                userMediaInfoActivityLogo = userMediaInfo.getActivityLogo();
                userMediaInfoMediaType = userMediaInfo.getMediaType();
                userMediaInfoAnchorInfo = userMediaInfo.getAnchorInfo();
            }
            coverPicUrlEmpty = StringUtil.isNullorEmpty(coverPicUrl);
            if ((dirtyFlags & 0x9L)!= 0){
                // The 0x80 bit set here is what gates the avatar lookup just below; it is added to
                // the local copy only, not to mDirtyFlags.
                if (coverPicUrlEmpty){
                    dirtyFlags |= 0x80L;
                }else{
                    dirtyFlags |= 0x40L;
                }
            }
            if (userMediaInfoAnchorInfo != null){
                userMediaInfoAnchorInfoNobilityRole = userMediaInfoAnchorInfo.getNobilityRole();
                userMediaInfoAnchorInfoNickname = userMediaInfoAnchorInfo.getNickname();

            }
        }
        // Fall back to the anchor's avatar when the media has no cover picture
        if ((dirtyFlags & 0x80L) != 0){
            if (userMediaInfoAnchorInfo != null){
                userMediaInfoAnchorInfoAvatarUrl = userMediaInfoAnchorInfo.getAvatarUrl();
            }
        }
        // Example: an empty coverPicUrl with anchor avatar "a.png" gives coverImageUrl "a.png". An
        // empty cover with no anchor info gives null, and imageLoader still receives the
        // default_cover drawable as its third argument.
        if ((dirtyFlags & 0x9L) != 0) {
            if (coverPicUrlEmpty){
                coverImageUrl = userMediaInfoAnchorInfoAvatarUrl;
            }else {
                coverImageUrl = coverPicUrl;
            }
        }
        // 0xc is the topic bit 0x4 plus 0x8. An empty topic yields View.GONE, so the topic view
        // takes no space; otherwise the view is VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            topicEmpty = StringUtil.isNullorEmpty(topic);
            if ((dirtyFlags & 0xcL) != 0) {
                if (topicEmpty) {
                    dirtyFlags |= 0x20L;
                }else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (topicEmpty){
                topicVisibility = View.GONE;
            }else{
                topicVisibility = View.VISIBLE;
            }
        }

        // All seven media-driven views update together on any media change. Nickname and nobility
        // role come from the anchor info, so they are passed as null when that is null.
        if ((dirtyFlags & 0x9L) != 0) {
            MVVPSetters.imageLoader(this.liveImageView2, coverImageUrl, getDrawableFromResource(this.liveImageView2, R.drawable.default_cover));
            MVVPSetters.setNobilitySmallImage(this.nobilityImage, userMediaInfoAnchorInfoNobilityRole);
            TextViewBindingAdapter.setText(this.nicknameText, userMediaInfoAnchorInfoNickname);
            MVVPSetters.setMediaText(this.mediaText, userMediaInfoFlexoText, userMediaInfoMediaType);
            MVVPSetters.setMediaLabelImage(this.mediaLabelLayout, userMediaInfoGameTinyInfo);
            MVVPSetters.imageLoader(this.activityLogoImage, userMediaInfoActivityLogo);
            MVVPSetters.setLiveTopRightText(this.tvCount, userMediaInfoCount, userMediaInfoMediaType, userMediaInfoGameTinyInfo);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.topicText, topic);
            this.topicText.setVisibility(topicVisibility);
        }
        // 0xa is the title bit 0x2 plus 0x8; a title change touches only this text view.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static TemplateItemLiveGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes DataBindingUtil returns this binding class for template_item_live_game.
     */
    public static TemplateItemLiveGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TemplateItemLiveGameBinding)DataBindingUtil.inflate(inflater, R.layout.template_item_live_game, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemLiveGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemLiveGameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.template_item_live_game, null, false), bindingComponent);
    }
    public static TemplateItemLiveGameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemLiveGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view inflated from any other layout is
        // rejected with a RuntimeException naming the tag it had.
        if (!"layout/template_item_live_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemLiveGameBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userMediaInfo
        flag 1 (0x2L): title
        flag 2 (0x4L): topic
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): topic not empty
        flag 5 (0x20L): topic empty
        flag 6 (0x40L): coverPicUrl not empty
        flag 7 (0x80L): coverPicUrl empty
    flag mapping end*/
}
