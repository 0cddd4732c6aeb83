/*
 * Edits the current user's profile: avatar, nickname and signature. The avatar goes through
 * several steps. changePortrait checks permissions and opens a single-image picker whose result
 * returns to the host Activity. uploadAvatar then sends the chosen file through a lazily created
 * FileUploadPresenter. The uploaded URL comes back through IAvatarUploadedListener, and
 * commitAvatar saves it. Nickname and signature go straight to commit. The host Activity must
 * forward onRequestPermissionsResult here, or a permission grant never opens the picker.
 */
package com.jalvazo.start.ui.user.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.login.model.GlideLoader;
import com.jalvazo.start.util.Toast;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人资料：头像（选图、上传、提交）、昵称、签名
 */
public class SetUserInfoPresenter extends BasePresenter implements FileUploadPresenter.IFileUploadedListener {

    private final String URL_UPDATE_USER_INFO = "/user/update-user-info";
    /** 选图结果的 requestCode，调用方在 onActivityResult 中按 1002 取 select_result */
    private static final int REQUEST_CODE_SELECT_IMAGE = 1002;
    private static final int REQUEST_CODE_PERMISSION = 1003;
    /**
     * Both permissions are required because the picker is opened with showCamera and a file path
     * for saved images.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity mActivity;
    private IUserInfoModifyListener mModifyListener;
    private IAvatarUploadedListener mAvatarUploadedListener;
    private FileUploadPresenter mFileUploadPresenter;

    public SetUserInfoPresenter(Activity activity) {
        mActivity = activity;
    }

    public void setUserInfoModifyListener(IUserInfoModifyListener listener) {
        mModifyListener = listener;
    }

    public void setAvatarUploadedListener(IAvatarUploadedListener listener) {
        mAvatarUploadedListener = listener;
    }

    /**
     * 选择图片（相册或拍照），结果回到 Activity 的 onActivityResult(1002)
     */
    public void changePortrait() {
        // The first missing permission triggers one request for the whole set and stops; after
        // that, the picker opens only from onRequestPermissionsResult.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, PERMISSIONS, REQUEST_CODE_PERMISSION);
                return;
            }
        }
        openImageSelector(mActivity, REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Builds a single-select picker with a camera entry; the requestCode passed in is the one the
     * Activity later sees in onActivityResult.
     */
    static void openImageSelector(Activity activity, int requestCode) {
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .titleBgColor(activity.getResources().getColor(R.color.white))
                .titleSubmitTextColor(activity.getResources().getColor(R.color.text_black_main))
                .titleTextColor(activity.getResources().getColor(R.color.text_black_main))
                .singleSelect()
                .showCamera()
                .requestCode(requestCode)
                .filePath("/" + activity.getPackageName() + "/image/")
                .build();
        ImageSelector.open(activity, imageConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes belong to the host and are ignored. An empty result array, as
        // Android returns when the request is interrupted, is ignored too.
        if (requestCode != REQUEST_CODE_PERMISSION || grantResults.length == 0) {
            return;
        }
        // Any denied permission ends the flow here with no message, so the user has to start again
        // to retry.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        openImageSelector(mActivity, REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * 上传图片到 OSS，成功后回调 onAvatarUploadedSucceed(url)
     */
    public void uploadAvatar(String path) {
        // One FileUploadPresenter is created on first use and reused for later uploads, with this
        // presenter as its listener.
        if (mFileUploadPresenter == null) {
            mFileUploadPresenter = new FileUploadPresenter(mActivity, this);
        }
        mFileUploadPresenter.startUpload(path, FileUploadPresenter.FILE_TYPE_HEAD);
    }

    public void commitAvatar(String url) {
        commit("avatarUrl", url);
    }

    public void commitNickname(String nickname) {
        commit("nickname", nickname);
    }

    public void commitSignature(String signature) {
        commit("signatureText", signature);
    }

    /**
     * Each commit sends only userId plus the one changed field, so the three edits are independent
     * requests.
     */
    private void commit(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mActivity).getUserId());
        params.put(key, value);
        post(getUrl(URL_UPDATE_USER_INFO), params, mActivity);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The listener gets no data back; it only learns that the update was accepted.
        if (url.contains(URL_UPDATE_USER_INFO) && mModifyListener != null) {
            mModifyListener.onModifySucceed();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        Toast.makeText(mActivity, resultModel.getMessage(), 0).show();
    }

    @Override
    public void onFileUploadedSuccess(String url) {
        if (mAvatarUploadedListener != null) {
            mAvatarUploadedListener.onAvatarUploadedSucceed(url);
        }
    }

    @Override
    public void onFileUploadedFailure() {
        // Upload failures show a fixed message and never reach IAvatarUploadedListener.
        Toast.makeText(mActivity, R.string.upload_failed, 0).show();
    }

    @Override
    public void onFileUploadProgress(long currentSize, long totalSize) {
    }

    public interface IUserInfoModifyListener {
        void onModifySucceed();
    }

    public interface IAvatarUploadedListener {
        void onAvatarUploadedSucceed(String url);
    }
}
