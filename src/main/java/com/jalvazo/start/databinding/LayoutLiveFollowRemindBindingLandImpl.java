/*
 * Keeps a User and a followed flag and pushes them into three views: a nickname label, a sex icon
 * and the follow button's text. Each setter, and setVariable through it, stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose inputs changed. The bits are 0x1 for the user, 0x2 for
 * followed and 0x4 for a full refresh from invalidateAll, which the constructor calls so the first
 * pass fills every view.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.model.User;

public class LayoutLiveFollowRemindBindingLandImpl extends LayoutLiveFollowRemindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the iv_avatar id to slot 4 of the bindings array that mapBindings fills; the other
     * slots are filled by mapBindings without an id entry, with slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 4);
    }
    private final LinearLayout rootLayout;
    private final TextView nicknameText;
    private final ImageView sexIcon;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutLiveFollowRemindBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root LinearLayout, 1 the nickname TextView, 2 the sex ImageView, 3
        // the follow button and 4 the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLiveFollowRemindBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        // Views read from bindings have their tags cleared once captured; the avatar in slot 4 is
        // handed to the superclass but nothing here writes to it.
        this.btnFollow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.sexIcon = (ImageView) bindings[2];
        this.sexIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all three bound views.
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
        boolean variableSet = true;
        switch (variableId) {
            
            case 118 :
                setUser((User) variable);
                break;
            case 21 :
                setFollowed((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a setter called while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        boolean userIsMale = false;
        java.lang.String fragmentRemindBtnFollowAndroidStringUserFollowed = null;
        java.lang.String fragmentRemindBtnFollowAndroidStringUserFollow = null;
        Drawable sexIconAndroidDrawableIconSexBoySexIconAndroidDrawableIconSexGirl = null;
        boolean followed = mFollowed;
        User user = mUser;

        // Mask 0x6 is the followed bit or the full-refresh bit. Only the string for the current
        // state is loaded; the other stays null, and the ternary below picks the loaded one.
        if ((dirtyFlags & 0x6L) != 0) {
            if(followed) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if (followed) {
                    fragmentRemindBtnFollowAndroidStringUserFollowed = btnFollow.getResources().getString(R.string.user_followed);
            }
            else {
                    fragmentRemindBtnFollowAndroidStringUserFollow = btnFollow.getResources().getString(R.string.user_follow);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // A null user leaves the nickname null and userIsMale false, so the label is
                // cleared and the girl icon is shown.
                if (user != null) {
                    // read user.male
                    userIsMale = user.isMale();
                    // read user.nickname
                    userNickname = user.getNickname();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(userIsMale) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read user.male ? icon_sex_boy : icon_sex_girl
                sexIconAndroidDrawableIconSexBoySexIconAndroidDrawableIconSexGirl = userIsMale ? getDrawableFromResource(sexIcon, R.drawable.icon_sex_boy) : getDrawableFromResource(sexIcon, R.drawable.icon_sex_girl);
        }
        // Example: after only setFollowed(true) the bits are 0x2, so 0x2 & 0x6 updates the button,
        // while 0x2 & 0x5 is zero and the nickname and icon stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.btnFollow, followed ? fragmentRemindBtnFollowAndroidStringUserFollowed : fragmentRemindBtnFollowAndroidStringUserFollow);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexIconAndroidDrawableIconSexBoySexIconAndroidDrawableIconSexGirl);
        }
    }
}
