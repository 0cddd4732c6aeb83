/*
 * Starts the first step of publishing a post, either with a multi-select photo picker or with a
 * video recorder. Once the host Activity passes the result back, it opens the matching publish
 * screen. It makes no network calls and holds only the Activity, which launches every screen and
 * receives every result. onTakeResult must be called from the host's onActivityResult for the flow
 * to continue.
 */
package com.jalvazo.start.ui.user.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.VideoRecordManager;
import com.jalvazo.start.ui.artist.PublishArticleActivity;
import com.jalvazo.start.ui.login.model.GlideLoader;
import com.jalvazo.start.ui.user.PublishPicAndMessActivity;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;

/**
 * 发布动态的第一步：选图/拍照（1002）或录制短视频（65288），再打开对应的发布页
 */
public class TakeVideoOrPhotoPresenter {

    private static final int REQUEST_CODE_PHOTO = 1002;
    private static final int REQUEST_CODE_VIDEO = 65288;
    /** 发布页的 requestCode：发布成功后 RESULT_OK 回到宿主 */
    private static final int REQUEST_CODE_PUBLISH = 1206;

    private Activity mActivity;

    public TakeVideoOrPhotoPresenter(Activity activity) {
        mActivity = activity;
    }

    public void takePhoto() {
        // Unlike the avatar picker, this picker allows several images, all returned in the
        // select_result list.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .titleBgColor(mActivity.getResources().getColor(R.color.white))
                .titleSubmitTextColor(mActivity.getResources().getColor(R.color.text_black_main))
                .titleTextColor(mActivity.getResources().getColor(R.color.text_black_main))
                .mutiSelect()
                .showCamera()
                .requestCode(REQUEST_CODE_PHOTO)
                .filePath("/" + mActivity.getPackageName() + "/image/")
                .build();
        ImageSelector.open(mActivity, imageConfig);
    }

    public void recordVideo() {
        VideoRecordManager.getManager(mActivity).startVideoRecord(mActivity, REQUEST_CODE_VIDEO);
    }

    /**
     * Branches on requestCode alone; other codes do nothing. For either of the two codes, data is
     * read without a null check, so it must carry the picker or recorder extras.
     */
    public void onTakeResult(int requestCode, int resultCode, Intent data, String text) {
        if (requestCode == REQUEST_CODE_PHOTO) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            Intent intent = new Intent(mActivity, PublishPicAndMessActivity.class);
            intent.putStringArrayListExtra("select_result", images);
            // The text argument is passed through to the publish screen in both branches.
            intent.putExtra(PublishPicAndMessActivity.TEXT, text);
            mActivity.startActivityForResult(intent, REQUEST_CODE_PUBLISH);
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            Intent intent = new Intent(mActivity, PublishArticleActivity.class);
            intent.putExtra(PublishArticleActivity.TYPE, PublishArticleActivity.TYPE_VIDEO);
            intent.putExtra(PublishArticleActivity.VIDEO_DATA, data.getBundleExtra(VideoRecordManager.RecordResult.RESULT_KEY));
            intent.putExtra(PublishArticleActivity.TEXT, text);
            mActivity.startActivityForResult(intent, REQUEST_CODE_PUBLISH);
        }
    }
}
