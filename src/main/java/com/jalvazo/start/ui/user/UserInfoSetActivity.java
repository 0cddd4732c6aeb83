/*
 * Shows the user held by UserInfoManager for editing, with the avatar in the first image slot and
 * up to five album photos in the others; nickname and signature are edited in child screens. Each
 * tap on a slot, or on a row of the bottom action dialog, either starts a picture upload through
 * SetUserInfoPresenter or calls UserPhotoPresenter to delete, replace or promote a photo. Before
 * an upload starts, mIsUploadAvatar and mCurSelectPhoto are set, and onAvatarUploadedSucceed reads
 * them to decide whether the returned URL becomes the avatar, a new photo or a replacement.
 * Successful changes call refreshUserInfo, and the activity listens for updates, so each refresh
 * reruns initData and redraws the whole page.
 */
package com.jalvazo.start.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityUserInfoSetBinding;
import com.jalvazo.start.databinding.LayoutUserEditImageDialogBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.UserStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.model.UserPhotoItem;
import com.jalvazo.start.ui.user.presenter.SetUserInfoPresenter;
import com.jalvazo.start.ui.user.presenter.UserPhotoPresenter;

import java.util.List;

public class UserInfoSetActivity extends BaseActivity implements SetUserInfoPresenter.IAvatarUploadedListener
        , View.OnClickListener, SetUserInfoPresenter.IUserInfoModifyListener, UserInfoManager.IUserInfoUpdateListener
        , UserPhotoPresenter.IModifyUserPhotoCallback {

    /**
     * Request codes for the nickname and signature editors. The picture result arrives under the
     * literal 1002 in onActivityResult, so these codes must stay distinct from it.
     */
    private static final int REQUESTCODE_NICKNAME = 12;
    private static final int REQUESTCODE_SIGNATURE = 13;

    private UserPhotoPresenter mUserPhotoPresenter;
    private SetUserInfoPresenter mSetUserInfoPresenter;
    /**
     * True when the pending upload is for the avatar, false when it is for an album photo; it is
     * read only in onAvatarUploadedSucceed.
     */
    private boolean mIsUploadAvatar;
    private ActivityUserInfoSetBinding mActivityBinding;
    private User mUser;
    /**
     * Created on the first showActionDialog call and reused afterwards; its content view is
     * mDialogBinding.
     */
    private Dialog mActionDialog;
    private LayoutUserEditImageDialogBinding mDialogBinding;
    /**
     * The album photo the dialog acts on. It is null for the avatar or an empty slot, which makes
     * a later upload add a photo instead of replacing one.
     */
    private UserPhotoItem mCurSelectPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_set);
        initToolBar();
        mUserPhotoPresenter = new UserPhotoPresenter(this, this);
        mSetUserInfoPresenter = new SetUserInfoPresenter(this);
        mSetUserInfoPresenter.setUserInfoModifyListener(this);
        mSetUserInfoPresenter.setAvatarUploadedListener(this);
        // Registered here and removed in onDestroy; each update notification reruns initData.
        UserInfoManager.getManager(this).addUserInfoUpdateListener(this);
        initData();

        // Inflated up front, before any dialog exists, because onClick compares every clicked view
        // against this binding's buttons.
        mDialogBinding = LayoutUserEditImageDialogBinding.inflate(LayoutInflater.from(this), null, false);
        mActivityBinding.image1.setOnClickListener(this);
        mActivityBinding.image2.setOnClickListener(this);
        mActivityBinding.image3.setOnClickListener(this);
        mActivityBinding.image4.setOnClickListener(this);
        mActivityBinding.image5.setOnClickListener(this);
        mActivityBinding.image6.setOnClickListener(this);
    }

    private void initData() {
        mUser = UserInfoManager.getManager(this).getUserInfo();
        // When the manager has no user, nothing is drawn and the slots keep their layout defaults.
        if (mUser != null) {
            mUser = mUser.clone();
            mActivityBinding.setUser(mUser);
            if (!TextUtils.isEmpty(mUser.getAvatarUrl())) {
                Glide.with(this).load(mUser.getAvatarUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(mActivityBinding.image1);
                // The URL stored in this tag is what image1's click passes to showActionDialog,
                // where a non-empty string selects the avatar variant of the dialog.
                mActivityBinding.image1.setTag(R.id.glide_tag, mUser.getAvatarUrl());
            }
            // Every album slot is first reset to the add placeholder with a null tag. This way,
            // slots left over after a refresh that removed photos show as empty.
            mActivityBinding.image2.setImageResource(R.drawable.user_image_add_s);
            mActivityBinding.image2.setTag(R.id.glide_tag, null);
            mActivityBinding.image3.setImageResource(R.drawable.user_image_add_s);
            mActivityBinding.image3.setTag(R.id.glide_tag, null);
            mActivityBinding.image4.setImageResource(R.drawable.user_image_add_s);
            mActivityBinding.image4.setTag(R.id.glide_tag, null);
            mActivityBinding.image5.setImageResource(R.drawable.user_image_add_s);
            mActivityBinding.image5.setTag(R.id.glide_tag, null);
            mActivityBinding.image6.setImageResource(R.drawable.user_image_add_s);
            mActivityBinding.image6.setTag(R.id.glide_tag, null);
            List<UserPhotoItem> photoItems = mUser.getPhotoList();
            if (photoItems != null && photoItems.size() > 0) {
                // Photo i goes into slot image(i+2). For example, three photos fill image2 to
                // image4 and leave image5 and image6 as placeholders.
                for (int i = 0; i < photoItems.size(); i++) {
                    ImageView imageView = null;
                    UserPhotoItem item = photoItems.get(i);
                    if (i == 0) {
                        imageView = mActivityBinding.image2;
                    } else if (i == 1) {
                        imageView = mActivityBinding.image3;
                    } else if (i == 2) {
                        imageView = mActivityBinding.image4;
                    } else if (i == 3) {
                        imageView = mActivityBinding.image5;
                    } else if (i == 4) {
                        imageView = mActivityBinding.image6;
                    }
                    Glide.with(this).load(item.getImageUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(imageView);
                    // The tag holds the UserPhotoItem itself, which onClick reads to tell a filled
                    // slot from an empty one and to get the photo id.
                    imageView.setTag(R.id.glide_tag, item);

                }
            }
        }
    }

    /**
     * The editor receives the current nickname under the key nickName, and its result comes back
     * under the same key with REQUESTCODE_NICKNAME.
     */
    public void onChangeNickName(View view) {

        UserStat.reportChangeNickNameClick(this);
        Intent intent = new Intent(this, EditNickNameActivity.class);
        intent.putExtra("nickName", mUser.getNickname());
        startActivityForResult(intent, REQUESTCODE_NICKNAME);
    }

    public void onChangeSignature(View view) {

        // Uses the key Signature in both directions, mirroring the nickname flow.
        Intent intent = new Intent(this, EditSignatureTextActivity.class);
        intent.putExtra("Signature", mUser.getSignatureText());
        startActivityForResult(intent, REQUESTCODE_SIGNATURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored.
        if (resultCode == RESULT_OK && null != data) {

            // Result 1002 carries a list of picked paths under select_result, and only the last
            // one is uploaded. The same upload serves both avatar and album photos, and
            // mIsUploadAvatar tells them apart once it succeeds.
            if (requestCode == 1002) {
                //头像裁切完成
                List<String> results = data.getStringArrayListExtra("select_result");
                //取最后一个结果
                String path = results.get(results.size() - 1);
                mSetUserInfoPresenter.uploadAvatar(path);
            } else if (requestCode == REQUESTCODE_NICKNAME) {
                // Only the local copy and the binding change here; this method sends nothing to
                // the server. The next initData replaces mUser with a fresh clone from the
                // manager.
                mUser.setNickname(data.getStringExtra("nickName"));
                mActivityBinding.setUser(mUser);
            } else if (requestCode == REQUESTCODE_SIGNATURE) {
                mUser.setSignatureText(data.getStringExtra("Signature"));
                mActivityBinding.setUser(mUser);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mSetUserInfoPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAvatarUploadedSucceed(String url) {
        // Routing depends on the flags set before the upload began. If it is the avatar,
        // commitAvatar runs. If it is an album upload with no selected photo, addPhoto runs. If it
        // is an album upload with a selected photo, updatePhoto runs with that photo's id.
        if (mIsUploadAvatar) {
            mSetUserInfoPresenter.commitAvatar(url);
        } else {
            //非头像上传,需要判断是添加还是替换相册
            if (mCurSelectPhoto == null) {
                //添加相册
                mUserPhotoPresenter.addPhoto(url);
            } else {
                //替换相册
                mUserPhotoPresenter.updatePhoto(mCurSelectPhoto.getId(), url);
            }
        }

    }

    private void uploadAvatar() {
        mIsUploadAvatar = true;
        // Clears any album selection left over from the dialog before the avatar upload begins.
        mCurSelectPhoto = null;
        mSetUserInfoPresenter.changePortrait();
    }

    private void uploadPhoto() {
        // Leaves mCurSelectPhoto as the caller set it. The replaceImage row keeps the dialog's
        // selection so the upload replaces that photo, while a tap on an empty slot clears it
        // first so the upload adds a photo.
        mIsUploadAvatar = false;
        mSetUserInfoPresenter.changePortrait();
    }

    private void showActionDialog(String avatar, UserPhotoItem item) {
        // A non-empty avatar string shows only the modify-avatar row. Otherwise the set-as-avatar,
        // delete and replace rows are shown.
        boolean isAvatar = !TextUtils.isEmpty(avatar);
        if (mActionDialog == null) {
            mActionDialog = new Dialog(this, R.style.Dialog_Bottom_HasDim);
            mActionDialog.setContentView(mDialogBinding.getRoot());
            Window dialogWindow = mActionDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is 80% of the activity root's width at the moment the dialog is first
            // created, and it is not recomputed on later shows. For example, a root 1080 px wide
            // gives an 864 px dialog.
            lp.width = (int) (this.mActivityBinding.getRoot().getWidth() * 0.8f); //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            mActionDialog.setCancelable(true);
            mActionDialog.setCanceledOnTouchOutside(true);

            mDialogBinding.delete.setOnClickListener(this);
            mDialogBinding.tvCancel.setOnClickListener(this);
            mDialogBinding.setAvatar.setOnClickListener(this);
            mDialogBinding.replaceImage.setOnClickListener(this);
            mDialogBinding.modifyAvatar.setOnClickListener(this);
        }
        // Set on every show, including to null for the avatar, so the button handlers act on the
        // slot that was just tapped.
        mCurSelectPhoto = item;
        mDialogBinding.setAvatar.setVisibility(isAvatar ? View.GONE : View.VISIBLE);
        mDialogBinding.delete.setVisibility(isAvatar ? View.GONE : View.VISIBLE);
        mDialogBinding.replaceImage.setVisibility(isAvatar ? View.GONE : View.VISIBLE);
        mDialogBinding.modifyAvatar.setVisibility(isAvatar ? View.VISIBLE : View.GONE);
        mDialogBinding.line1.setVisibility(isAvatar ? View.GONE : View.VISIBLE);
        mDialogBinding.line2.setVisibility(isAvatar ? View.GONE : View.VISIBLE);
        mDialogBinding.line3.setVisibility(!isAvatar ? View.VISIBLE : View.GONE);
        mActionDialog.show();
    }

    /**
     * onClick uses this to decide whether image1 opens the dialog or starts an upload at once, and
     * whether an empty album slot uploads directly.
     */
    private boolean hasAvatar() {
        return mUser != null && !TextUtils.isEmpty(mUser.getAvatarUrl());
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because the dialog buttons and the page's image slots all
        // share this one listener.
        if (mDialogBinding.delete == v) {
            //删除相册
            if (mCurSelectPhoto != null) {
                mUserPhotoPresenter.deletePhoto(mCurSelectPhoto.getId());
            }
            mActionDialog.dismiss();
        } else if (mDialogBinding.tvCancel == v) {
            //取消
            mActionDialog.dismiss();
        } else if (mDialogBinding.setAvatar == v) {
            if (mCurSelectPhoto != null) {
                // Sends the selected photo's id together with the current avatar URL to
                // UserPhotoPresenter.
                mUserPhotoPresenter.setAvatar(mCurSelectPhoto.getId(), mUser.getAvatarUrl());
            }
            mActionDialog.dismiss();
        } else if (mDialogBinding.replaceImage == v) {
            //上传相册
            uploadPhoto();
            mActionDialog.dismiss();
        } else if (mDialogBinding.modifyAvatar == v) {
            //上传头像
            uploadAvatar();
            mActionDialog.dismiss();
        } else if (mActivityBinding.image1 == v) {
            //上传头像
            if (!hasAvatar()) {
                uploadAvatar();
            } else {
                showActionDialog((String) v.getTag(R.id.glide_tag), null);
            }
        } else if (mActivityBinding.image2 == v
                || mActivityBinding.image3 == v
                || mActivityBinding.image4 == v
                || mActivityBinding.image5 == v
                || mActivityBinding.image6 == v) {
            UserPhotoItem item = (UserPhotoItem) v.getTag(R.id.glide_tag);
            // The dialog opens for a filled slot, and also for an empty slot while the user has no
            // avatar. In that second case the item is null, so replace adds a new photo and delete
            // does nothing. An empty slot tapped while an avatar exists uploads a new photo
            // directly.
            if (!hasAvatar() || item != null) {
                //显示图片操作弹框
                showActionDialog(null, (UserPhotoItem) v.getTag(R.id.glide_tag));
            } else {
                //已有头像且为空位,直接上传相册
                mCurSelectPhoto = null;
                uploadPhoto();
            }
        }
    }

    @Override
    public void onModifySucceed() {
        // Modifications are not applied locally; the refreshed user arrives later through
        // onUserInfoUpdated.
        UserInfoManager.getManager(this).refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserInfoManager.getManager(this).removeUserInfoUpdateListener(this);
    }

    @Override
    public void onUserInfoUpdated() {
        // Rebuilds mUser from the manager, which replaces any local nickname or signature edits
        // not yet reflected there.
        initData();
    }

    @Override
    public void onModifyUserPhotoSuccess() {
        //刷新头像或相册数据
        mCurSelectPhoto = null;
        // mCurSelectPhoto is cleared first, so the next upload from an empty slot is not taken as
        // a replacement of the photo just changed.
        UserInfoManager.getManager(this).refreshUserInfo();
    }
}
