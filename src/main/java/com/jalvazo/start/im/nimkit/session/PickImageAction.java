/*
 * Chat input action that opens an image selector and sends every chosen picture as its own image
 * message. onClick builds a request code and opens the selector in single or multi mode, chosen by
 * the constructor flag. When the selector returns, onActivityResult reads the selected paths and
 * hands each file to onPicked, which builds and sends the message.
 */
package com.jalvazo.start.im.nimkit.session;

import android.app.Activity;
import android.content.Intent;

import com.jalvazo.start.R;
import com.jalvazo.start.im.nimkit.BaseAction;
import com.jalvazo.start.ui.login.model.GlideLoader;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.List;

/**
 * 集成相册选择
 */
public class PickImageAction extends BaseAction {
    public static final String JPG = ".jpg";
    public static final String MIME_JPEG = "image/jpeg";
    private static final int PORTRAIT_IMAGE_WIDTH = 720; // 头像宽度
    private static final int PICK_IMAGE_COUNT = 9; // 可选取的最大数目
    private boolean crop = false; // 是否需要裁剪
    private boolean multiSelect; // 是否多选

    /**
     * 构造函数
     *
     * @param multiSelect 是否多选
     */
    public PickImageAction(boolean multiSelect) {
        super(R.drawable.nim_message_plus_photo_selector, R.string.im_input_photo);
        this.multiSelect = multiSelect;
    }

    /**
     * Called once per selected path; subclasses can override it to change what is done with each
     * picked file.
     */
    protected void onPicked(File file) {
        IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        sendMessage(message);
    }

    @Override
    public void onClick() {
        int requestCode = makeRequestCode(RequestCode.PICK_IMAGE);
        showSelector(requestCode, multiSelect);
    }

    private void showSelector(int requestCode, boolean multiSelect) {
        Activity context = getActivity();
        // Title colours come from app resources, and picture files go under a folder named after
        // the package, the same folder the camera action uses for its captures.
        ImageConfig.Builder builder = new ImageConfig.Builder(new GlideLoader())
                .titleBgColor(context.getResources().getColor(R.color.white))
                .titleSubmitTextColor(context.getResources().getColor(R.color.text_black_main))
                .titleTextColor(context.getResources().getColor(R.color.text_black_main))
                .requestCode(requestCode) // 请求码
                .filePath("/" + context.getPackageName() + "/image/");// 自定义截图图片保存路径
        if (multiSelect)
            builder.mutiSelect();
        else
            builder.singleSelect();
        ImageSelector.open(context, builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only PICK_IMAGE results are handled.
        if (requestCode == RequestCode.PICK_IMAGE) {
            onPickImageActivityResult(requestCode, data);
        }
    }

    private void onPickImageActivityResult(int requestCode, Intent data) {
        // Without a result intent there is nothing to send.
        if (data != null) {
            sendImageAfterSelfImagePicker(data);
        }
    }

    // 自定义相册返回图片
    private void sendImageAfterSelfImagePicker(Intent data) {
        // Paths arrive as strings under the "select_result" extra; two paths produce two separate
        // messages, sent in list order.
        List<String> mImageList = data.getStringArrayListExtra("select_result");
        for (String image : mImageList) {
            onPicked(new File(image));
        }
    }
}
