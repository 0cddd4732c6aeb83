/*
 * Chat input action that takes a photo with the device camera and sends it as an image message.
 * onClick writes the capture into a temporary file kept in mTempFile, and onActivityResult later
 * reads that same field, so a result only has something to send after onClick has run. A
 * successful capture is sent; any other result deletes the file.
 */
package com.jalvazo.start.im.nimkit.session;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.jalvazo.start.R;
import com.jalvazo.start.im.nimkit.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yancy.imageselector.utils.FileUtils;

import java.io.File;

/**
 * 打开摄像头
 */
public class OpenCameraAction extends BaseAction {
    private File mTempFile;
    public boolean mIsPush;

    public OpenCameraAction(boolean push) {
        super(R.drawable.private_letter_camera_a, R.string.im_input_camera);
        mIsPush = push;
    }

    @Override
    public int getIconResId() {
        // Push mode shows the alternate camera icon; the icon passed to the constructor is the
        // non-push one.
        return mIsPush ? R.drawable.private_letter_camera_b : R.drawable.private_letter_camera_a;
    }

    @Override
    public void onClick() {
        int requestCode = makeRequestCode(RequestCode.PREVIEW_IMAGE_FROM_CAMERA);
        // In push mode a click does nothing here.
        if (!mIsPush) {
            // 聊天手机自带相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Checks that some app handles the capture intent before creating a file; otherwise
            // only a toast is shown.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                mTempFile = FileUtils.createTmpFile(getActivity(), "/" + getActivity().getPackageName() + "/image/");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
                getActivity().startActivityForResult(intent, requestCode);
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照返回
        if (requestCode != RequestCode.PREVIEW_IMAGE_FROM_CAMERA) {
            // Results for any other request code are left alone.
            return;
        }
        // 发送图片
        if (resultCode == Activity.RESULT_OK) {
            if (mTempFile != null) {
                IMMessage imageMessage = MessageBuilder.createImageMessage(getAccount(), getSessionType(), mTempFile, mTempFile.getName());
                sendMessage(imageMessage);
            }
        } else {
            if (mTempFile != null && mTempFile.exists()) {
                // 删除失败图片
                mTempFile.delete();
            }
        }
    }
}
