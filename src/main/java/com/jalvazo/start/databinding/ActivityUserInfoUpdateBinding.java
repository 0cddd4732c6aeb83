/*
 * Binds the user-info edit screen: it loads an avatar image from mImageUrl and sets the included
 * toolbar's title. The nickname field and sex radio buttons are only exposed as fields for the
 * caller. setImageUrl sets bit 1 and invalidateAll sets bit 2. executeBindings clears the flags
 * under the lock, reloads the avatar on either bit, sets the title only on bit 2, then runs the
 * toolbar binding.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.util.ImageLoadUtil;

public class ActivityUserInfoUpdateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the image URL changed and bit 2 means a full invalidation; mask 3 catches either
     * one.
     */
    private long mDirtyFlags;
    public final EditText etNickname;
    public final RadioButton female;
    public final RadioButton male;
    private final ImageView avatarImage;
    private final LinearLayout layoutRoot;
    public final RadioGroup sex;
    private String mImageUrl;
    private final TitleToolbarBinding titleToolbarBinding;

    static {
        // The 7-slot array holds the root in slot 0, the avatar in 1, the included toolbar binding
        // in 2 and the id-only views in 3 to 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"title_toolbar"},
                new int[]{2},
                new int[]{R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_nickname, 3);
        sViewsWithIds.put(R.id.sex, 4);
        sViewsWithIds.put(R.id.male, 5);
        sViewsWithIds.put(R.id.female, 6);
    }

    public ActivityUserInfoUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll at the end of the constructor replaces them with
        // 2.
        this.mDirtyFlags = -1;

        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etNickname = (EditText) bindings[3];
        this.female = (RadioButton) bindings[6];
        this.male = (RadioButton) bindings[5];
        this.titleToolbarBinding = (TitleToolbarBinding) bindings[2];
        // Linking the toolbar binding here is what lets invalidateAll, hasPendingBindings and
        // executeBindings reach it.
        setContainedBinding(this.titleToolbarBinding);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.sex = (RadioGroup) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUserInfoUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserInfoUpdateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info_update, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserInfoUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoUpdateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_info_update, null, false), bindingComponent);
    }

    public static ActivityUserInfoUpdateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoUpdateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker string, including a null tag,
        // with a RuntimeException.
        if (!"layout/activity_user_info_update_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityUserInfoUpdateBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings' mask 3 also reloads the avatar on a
            // full invalidation.
            this.mDirtyFlags = 2L;
        }
        this.titleToolbarBinding.invalidateAll();
        requestRebind();
    }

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
     * Only variable id 35 belongs to this layout; every other id returns false. A non-String value
     * fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 35:
                setImageUrl((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            // OR keeps a pending full-invalidation bit, so setting the URL cannot cancel a title
            // refresh that is still queued.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed together under the lock, so a setImageUrl arriving mid-update
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The URL is read after the flags are taken, so the load below uses the most recent value
        // even when several setters ran first.
        String imageUrl = this.mImageUrl;
        if ((dirtyFlags & 2) != 0) {
            this.titleToolbarBinding.setTitle(getRoot().getResources().getString(R.string.activity_modify_userinfo));
        }
        // Example: after setImageUrl alone the flags are 1, so 1 & 2 = 0 skips the title and 1 & 3
        // = 1 reloads the image. The URL is passed as is, even if null, together with the camera
        // drawable and a dimension read from the avatar's resources.
        if ((dirtyFlags & 3) != 0) {
            ImageLoadUtil.imageLoader(this.avatarImage, imageUrl, getDrawableFromResource(this.avatarImage, R.drawable.camera_icon), this.avatarImage.getResources().getDimension(R.dimen.image_height_width));
        }
        // Flushes the toolbar's own pending work in the same pass as the avatar update.
        executeBindingsOn(this.titleToolbarBinding);
    }
}
