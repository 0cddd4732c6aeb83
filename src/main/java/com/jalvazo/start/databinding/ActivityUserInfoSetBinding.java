/*
 * Binds the user-info screen: it maps the layout's views into fields once, then copies a User's
 * id, nickname and signature text into three TextViews and sets the included toolbar's title.
 * Calling setUser or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, updates only the views whose bits are set,
 * then runs the toolbar's own pending bindings. Instances come from inflate or bind, which check
 * the root's tag before the constructor maps views.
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
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public class ActivityUserInfoSetBinding extends ViewDataBinding {
    /**
     * Declares one title_toolbar layout included under the root (slot 0), whose binding lands in
     * slot 4 of the 11-slot array that mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 2 means the user changed and 4 means a full invalidation; executeBindings
     * tests them with masks 4 and 6.
     */
    private long mDirtyFlags;
    private final LinearLayout layoutRoot;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    private final TextView userIdText;
    private final TextView userNicknameText;
    private final TextView userSignatureText;
    private String mIntroduceRemainNumber;
    private User mUser;
    private final TitleToolbarBinding titleToolbarBinding;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"title_toolbar"},
                new int[]{4},
                new int[]{R.layout.title_toolbar});
        // Views with no binding expression are found by id and given slots 5 to 10. The slots do
        // not follow id order (image_6 is slot 8, image_4 is slot 10), so the constructor's casts
        // must use these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_1, 5);
        sViewsWithIds.put(R.id.image_2, 6);
        sViewsWithIds.put(R.id.image_3, 7);
        sViewsWithIds.put(R.id.image_6, 8);
        sViewsWithIds.put(R.id.image_5, 9);
        sViewsWithIds.put(R.id.image_4, 10);
    }

    public ActivityUserInfoSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Setting every bit marks the binding as pending until invalidateAll at the end of the
        // constructor narrows the flags to 4.
        this.mDirtyFlags = -1;

        // Slot 0 is the root LinearLayout, 1 to 3 are the bound TextViews, 4 is the included
        // toolbar binding and 5 to 10 are the id-only ImageViews.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.image1 = (ImageView) bindings[5];
        this.image2 = (ImageView) bindings[6];
        this.image3 = (ImageView) bindings[7];
        this.image4 = (ImageView) bindings[10];
        this.image5 = (ImageView) bindings[9];
        this.image6 = (ImageView) bindings[8];
        this.titleToolbarBinding = (TitleToolbarBinding) bindings[4];
        // Registering the toolbar as a contained binding links it to this one; invalidateAll,
        // hasPendingBindings and executeBindings all rely on this field being set.
        setContainedBinding(this.titleToolbarBinding);
        this.layoutRoot = (LinearLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared here.
        this.layoutRoot.setTag(null);
        this.userIdText = (TextView) bindings[1];
        this.userIdText.setTag(null);
        this.userNicknameText = (TextView) bindings[2];
        this.userNicknameText.setTag(null);
        this.userSignatureText = (TextView) bindings[3];
        this.userSignatureText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUserInfoSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserInfoSetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info_set, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserInfoSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_info_set, null, false), bindingComponent);
    }

    public static ActivityUserInfoSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted. Any other view,
        // including one with a null tag, raises a RuntimeException instead of binding the wrong
        // tree.
        if (!"layout/activity_user_info_set_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityUserInfoSetBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits, and 4 alone is enough, because mask 6 in
            // executeBindings also treats bit 4 as a request to refresh the user texts.
            this.mDirtyFlags = 4L;
        }
        this.titleToolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has dirty bits or the included toolbar still has pending work of its
     * own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 39 goes to the remain-number setter and 118 to setUser; any other id returns
     * false so the caller can tell the variable is not part of this layout. A value of the wrong
     * type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 39:
                setIntroduceRemainNumber((String) variable);
                break;
            case 118:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the string; it sets no dirty bit and requests no rebind.
     */
    public void setIntroduceRemainNumber(String IntroduceRemainNumber) {
        this.mIntroduceRemainNumber = IntroduceRemainNumber;
    }

    public String getIntroduceRemainNumber() {
        return this.mIntroduceRemainNumber;
    }

    public void setUser(User User) {
        this.mUser = User;
        synchronized (this) {
            // OR keeps a pending bit 4, so a full invalidation is not lost when a user is set
            // before the rebind runs.
            this.mDirtyFlags |= 2;
        }
        // Uses the same id, 118, that setVariable maps to this setter.
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    public User getUser() {
        return this.mUser;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked block means a setter called during the
        // update sets fresh bits for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String userId = null;
        String userSignatureText = null;
        String nickName = null;
        User user = this.mUser;
        // Example: after setUser alone the flags are 2, and 2 & 6 = 2, so all three strings are
        // read. With a null user they stay null and are still passed to the TextViews below.
        if (!((dirtyFlags & 6) == 0 || user == null)) {
            userId = user.getId();
            userSignatureText = user.getSignatureText();
            nickName = user.getNickname();
        }
        // Only a full invalidation (bit 4) sets the toolbar title from the string resource; a
        // plain setUser (bit 2) leaves the title as it is.
        if ((dirtyFlags & 4) != 0) {
            this.titleToolbarBinding.setTitle(getRoot().getResources().getString(R.string.activity_user_info));
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.userIdText, userId);
            TextViewBindingAdapter.setText(this.userNicknameText, nickName);
            TextViewBindingAdapter.setText(this.userSignatureText, userSignatureText);
        }
        // Runs the toolbar's pending bindings in the same pass, so a title set above appears
        // together with the user texts.
        executeBindingsOn(this.titleToolbarBinding);
    }
}
