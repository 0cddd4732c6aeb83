/*
 * Runs identity verification in two stages. First the ID card photo is picked, once camera and
 * storage permissions are granted. The photo is then uploaded, and only after the upload returns a
 * URL are the real name, ID number and optional phone data posted. The map built in commit is held
 * in mParams across the upload, so onFileUploadedSuccess can add the image URL and send it. The
 * Activity must forward onRequestPermissionsResult here, and IVerifyCommitCallback learns of
 * success or failure at either stage.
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
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证：拍/选身份证照片，上传后提交认证资料
 */
public class IdentityVerifyPresenter extends BasePresenter implements FileUploadPresenter.IFileUploadedListener {

    private final String URL_IDENTITY_VERIFY = "/user/identity-verify";
    /**
     * The image picker's result comes back to the Activity with this request code.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 1002;
    private static final int REQUEST_CODE_PERMISSION = 1003;
    /**
     * Both permissions are requested together whenever either one is missing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity mActivity;
    private IVerifyCommitCallback mCallback;
    private Map<String, Object> mParams;

    public IdentityVerifyPresenter(Activity activity, IVerifyCommitCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    /**
     * 选择身份证照片，结果回到 Activity 的 onActivityResult(1002)
     */
    public void takeCard() {
        // Stops at the first missing permission and requests the whole set; the picker then opens
        // only from onRequestPermissionsResult.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, PERMISSIONS, REQUEST_CODE_PERMISSION);
                return;
            }
        }
        SetUserInfoPresenter.openImageSelector(mActivity, REQUEST_CODE_SELECT_IMAGE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the permission request was cancelled, and then nothing
        // opens.
        if (requestCode != REQUEST_CODE_PERMISSION || grantResults.length == 0) {
            return;
        }
        // Every permission must be granted; a single denial returns without opening the picker or
        // showing a message.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        SetUserInfoPresenter.openImageSelector(mActivity, REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * 先上传身份证照片（本地路径），成功后提交；mobile/verifyCode 为空表示已绑定手机
     */
    public void commit(String realName, String idCard, String cardPath, String mobile, String verifyCode) {
        // A new map is built for each commit, so fields from an earlier attempt are not carried
        // over. A null mobile or verifyCode is stored as a null value.
        mParams = new HashMap<>();
        mParams.put("userId", UserInfoManager.getManager(mActivity).getUserId());
        mParams.put("realName", realName);
        mParams.put("idCard", idCard);
        mParams.put("mobile", mobile);
        mParams.put("verifyCode", verifyCode);
        // The POST does not happen here. It waits for onFileUploadedSuccess, so nothing is posted
        // if the upload fails.
        new FileUploadPresenter(mActivity, this).startUpload(cardPath, FileUploadPresenter.FILE_TYPE_IDCARD);
    }

    @Override
    public void onFileUploadedSuccess(String url) {
        // Adds the uploaded image URL to the map built in commit, so this callback depends on
        // commit having run first.
        mParams.put("idCardImage", url);
        post(getUrl(URL_IDENTITY_VERIFY), mParams, mActivity);
    }

    @Override
    public void onFileUploadedFailure() {
        // An upload failure is reported as a failed verification, the same as a rejected POST.
        Toast.makeText(mActivity, R.string.upload_failed, 0).show();
        if (mCallback != null) {
            mCallback.onVerifyCommitResult(false);
        }
    }

    @Override
    public void onFileUploadProgress(long currentSize, long totalSize) {
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_IDENTITY_VERIFY) && mCallback != null) {
            mCallback.onVerifyCommitResult(true);
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        Toast.makeText(mActivity, resultModel.getMessage(), 0).show();
        if (url.contains(URL_IDENTITY_VERIFY) && mCallback != null) {
            mCallback.onVerifyCommitResult(false);
        }
    }

    public interface IVerifyCommitCallback {
        void onVerifyCommitResult(boolean success);
    }
}
