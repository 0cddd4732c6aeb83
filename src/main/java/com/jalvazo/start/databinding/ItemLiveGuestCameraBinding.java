/*
 * Binds a guest camera tile: a RelativeLayout with an avatar image, two images whose visibility
 * follows boolean variables, a nickname text and an image reached by id. Each of the four setters
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits under the instance lock, then updates only the views tied to changed variables.
 * mainCamera toggles mboundView2, looking toggles ivViewers, nickname fills mboundView4, and
 * headerUrl is passed with a 40dp dimension to ImageLoadUtil.userAvatarimageLoader for ivHead.
 */
package com.jalvazo.start.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;

public class ItemLiveGuestCameraBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvViewers sits in slot 5 and is found by id, so unlike slots 0 to 4 its tag is not
        // cleared, and nothing in executeBindings writes to it.
        sViewsWithIds.put(R.id.tv_viewers, 5);
    }
    // views
    public final android.widget.ImageView ivHead;
    public final android.widget.ImageView ivViewers;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView4;
    public final android.widget.ImageView tvViewers;
    // variables
    private boolean mMainCamera;
    private String mHeaderUrl;
    private boolean mLooking;
    private String mNickname;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveGuestCameraBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.ivViewers = (android.widget.ImageView) bindings[3];
        this.ivViewers.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvViewers = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        // The first pass runs with default values, so mboundView2 and ivViewers start as GONE, the
        // nickname text starts null, and the avatar loader first receives a null url until the
        // setters are called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 71 and 70 take Boolean values that are unboxed, so a null or non-Boolean value
        // fails. Ids 31 and 77 take Strings, and any other id returns false.
        boolean variableSet = true;
            // 71: mainCamera, 31: headerUrl, 70: looking, 77: nickname
            if (71 == variableId) {
                setMainCamera((Boolean) variable);
            }
            else if (31 == variableId) {
                setHeaderUrl((String) variable);
            }
            else if (70 == variableId) {
                setLooking((Boolean) variable);
            }
            else if (77 == variableId) {
                setNickname((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setMainCamera(boolean MainCamera) {
        this.mMainCamera = MainCamera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public boolean getMainCamera() {
        return mMainCamera;
    }
    public void setHeaderUrl(String HeaderUrl) {
        this.mHeaderUrl = HeaderUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public String getHeaderUrl() {
        return mHeaderUrl;
    }
    public void setLooking(boolean Looking) {
        this.mLooking = Looking;
        synchronized(this) {
            // Bit 0x4 falls only within the 0x14 mask, so a looking change refreshes ivViewers'
            // visibility and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public boolean getLooking() {
        return mLooking;
    }
    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public String getNickname() {
        return mNickname;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step, so a setter that races with this pass is
            // picked up by the next one.
            mDirtyFlags = 0;
        }
        boolean mainCamera = mMainCamera;
        int mainCameraAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        java.lang.String headerUrl = mHeaderUrl;
        boolean looking = mLooking;
        java.lang.String nickname = mNickname;
        int lookingAndroidVisibilityVisibleAndroidVisibilityGone = 0;

        // Mask 0x11 is mainCamera's bit plus the full-refresh bit. Example: setMainCamera(true)
        // gives flags 0x1, so this block yields View.VISIBLE and only mboundView2 changes.
        if ((dirtyFlags & 0x11L) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {
                    if(mainCamera) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    // read mainCamera ? View.VISIBLE : View.GONE
                        mainCameraAndroidVisibilityVisibleAndroidVisibilityGone = ((mainCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Mask 0x14 covers looking. A false value gives View.GONE, which removes ivViewers from
        // the layout rather than only hiding it.
        if ((dirtyFlags & 0x14L) != 0) {
                if ((dirtyFlags & 0x14L) != 0) {
                    if(looking) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    // read looking ? View.VISIBLE : View.GONE
                        lookingAndroidVisibilityVisibleAndroidVisibilityGone = ((looking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The nickname needs no derivation, so its text is applied directly whenever bit 0x8 or
        // the full-refresh bit is set.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, nickname);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.ivViewers.setVisibility(lookingAndroidVisibilityVisibleAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setVisibility(mainCameraAndroidVisibilityVisibleAndroidVisibilityGone);
        }
        // Only a headerUrl change or a full refresh (mask 0x12) reloads the avatar. getDimension
        // turns R.dimen.image_aspect_40dp into a float pixel value for the loader.
        if ((dirtyFlags & 0x12L) != 0) {
            com.jalvazo.start.util.ImageLoadUtil.userAvatarimageLoader(this.ivHead, headerUrl, this.ivHead.getResources().getDimension(R.dimen.image_aspect_40dp));
        }
    }

    public static ItemLiveGuestCameraBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveGuestCameraBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLiveGuestCameraBinding>inflate(inflater, com.jalvazo.start.R.layout.item_live_guest_camera, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveGuestCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveGuestCameraBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(com.jalvazo.start.R.layout.item_live_guest_camera, null, false), bindingComponent);
    }
    public static ItemLiveGuestCameraBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveGuestCameraBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root lacks this layout's binding tag is rejected with a RuntimeException.
        if (!"layout/item_live_guest_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveGuestCameraBinding(bindingComponent, view);
    }
}
