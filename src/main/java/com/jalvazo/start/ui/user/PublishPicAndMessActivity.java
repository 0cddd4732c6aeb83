/*
 * Lets the user publish a post made of text and images. The starting images come from the
 * launching intent's "select_result" list and are shown in a grid whose add slot opens the image
 * picker. Publishing shows a progress dialog and, unless URLs from an earlier upload are cached,
 * uploads the images through FilesUploadPresenter first. The returned URLs are joined with commas
 * and sent with the text through PublishDynamicPresenter. The result callback closes the dialog
 * and finishes the screen on success, while mImageUrls is cleared whenever the image set changes
 * so stale URLs are never reused.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityPublishBinding;
import com.jalvazo.start.stat.TopicStat;
import com.jalvazo.start.ui.artist.presenter.PublishDynamicPresenter;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.topic.SelectTopicActivity;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;
import com.jalvazo.start.ui.user.adapter.PublishPicAndMessAdapter;
import com.jalvazo.start.ui.user.presenter.FilesUploadPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布图文
 */
public class PublishPicAndMessActivity extends BaseActivity implements PublishDynamicPresenter.OnPublishDynamicCallback, PublishPicAndMessAdapter.OnImagesChangedCallback, FilesUploadPresenter.IFilesUploadedListener {
    //话题标签
    public static final String TOPIC = "topic";

    public static final String TEXT = "text";
    /**
     * 选择图片的requestCode
     */
    private static final int PICK_IMAGE = 4;
    /**
     * 选择话题的requestCode
     */
    private static final int REQUEST_PUBLISH = 1004;
    /**
     * 数据绑定
     */
    private ActivityPublishBinding mActivityBinding;

    /**
     * 照片选择适配器
     */
    private PublishPicAndMessAdapter mTraileMessageImageAdapter;
    /**
     * 上传presenter
     */
    private FilesUploadPresenter mFilesUploadPresenter;

    /**
     * 进度条
     */
    private MyProgressDialog mMyProgressDialog;

    /**
     * 发布presenter
     */
    private PublishDynamicPresenter mPresenter;

    /**
     * Comma-joined URLs from the last successful upload; null or empty means the current images
     * must be uploaded before publishing, so a retry after a failed publish reuses them instead of
     * uploading again.
     */
    private String mImageUrls;

    //选择的话题
    private String topic = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish);
        mPresenter = new PublishDynamicPresenter(this, this);
        initView();
    }

    private void initView() {
        initToolBarWithRightMenu(getString(R.string.trailer_publish), v -> publish());

        mTraileMessageImageAdapter = new PublishPicAndMessAdapter(this, this);
        // The launching intent supplies the initial image paths under "select_result"; a
        // PICK_IMAGE result later replaces this list through the same setImages call.
        ArrayList<String> list=getIntent().getStringArrayListExtra("select_result");
        mTraileMessageImageAdapter.setImages(list);
        mActivityBinding.gridImage.setAdapter(mTraileMessageImageAdapter);

        mActivityBinding.gridImage.setOnItemClickListener((parent, view, position, id) -> {
            String url = mTraileMessageImageAdapter.getItem(position);
            // A null item is the adapter's add slot, so tapping it opens the image picker; any
            // other item opens the gallery over the whole list at the tapped position.
            if (url == null) {
                mTraileMessageImageAdapter.showImageSelector(PublishPicAndMessActivity.this, PICK_IMAGE);
            } else {
                ImageGalleryActivity.show(PublishPicAndMessActivity.this, mTraileMessageImageAdapter.getDataList(), position);
            }
        });

        // Prefilled text is placed with the cursor at its end, e.g. for "abc" the selection goes
        // to 3.
        String text = getIntent().getStringExtra(TEXT);
        if (!StringUtil.isNullorEmpty(text)) {
            mActivityBinding.etMessage.setText(text);
            mActivityBinding.etMessage.setSelection(text.length());
        }
    }

    /**
     * 点击添加话题按钮
     */
    public void onAddTopic(View view) {
        String text = mActivityBinding.etMessage.getText().toString();
        // The topic picker opens only when getTopicStr finds no topic already in the typed text;
        // otherwise the tap has no effect.
        String topic = TopicPresenter.getTopicStr(text);
        if (topic == null) {
            startActivityForResult(new Intent(this, SelectTopicActivity.class), REQUEST_PUBLISH);
        }

    }

    /**
     * 点击确认按钮提交
     */
    private void publish() {
        if (mMyProgressDialog == null) {
            mMyProgressDialog = new MyProgressDialog(this);
        }
        // The dialog stays up across both upload and publish; it is closed by the empty-image
        // path, by upload failure and by the publish result callback.
        mMyProgressDialog.show();
        //没有上传过图片
        if (StringUtil.isNullorEmpty(mImageUrls)) {
            // With no cached URLs the images go up first and commitContent runs later from
            // onFilesUploadedSuccess.
            uploadImage();
        } else {
            commitContent(mImageUrls);
        }
    }


    /**
     * 上传图片
     */
    private void uploadImage() {
        List<String> images = mTraileMessageImageAdapter.getDataList();
        // Images are required for this post: a null or empty list shows the publish error and
        // closes the dialog instead of uploading.
        if (images != null && images.size() != 0) {
            getFilesUploadPresenter().startUpload(images, 4);
        } else {
            Toast.makeText(this, R.string.trailer_publish_error, 0).show();
            mMyProgressDialog.dismiss();
        }

    }


    private void commitContent(String url) {
        String text = mActivityBinding.etMessage.getText().toString();
        if (mPresenter == null) {
            mPresenter = new PublishDynamicPresenter(PublishPicAndMessActivity.this, PublishPicAndMessActivity.this);
        }
        // Sends the message text with the comma-joined URL string; the outcome arrives in
        // onPublishDynamicResult.
        mPresenter.publishPicDynamic(text, url);

    }

    /**
     * 获取照片上传Presenter
     */
    private FilesUploadPresenter getFilesUploadPresenter() {
        if (mFilesUploadPresenter == null) {
            mFilesUploadPresenter = new FilesUploadPresenter(this, this);
        }
        return mFilesUploadPresenter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PUBLISH) {
                // The picked topic replaces whatever text was typed.
                topic = data.getStringExtra(TOPIC);
                //在主题框中设置标题
                mActivityBinding.etMessage.setText(topic);
                mActivityBinding.etMessage.setSelection(topic.length());

            }
            if (requestCode == PICK_IMAGE) {
                // New picks drop the cached URLs so the next publish uploads the new set.
                mImageUrls = null;
                ArrayList<String> imgPaths = data.getStringArrayListExtra("select_result");
                mTraileMessageImageAdapter.setImages(imgPaths);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open dialog is dismissed so it is not left on a destroyed window, and the upload
        // presenter is released.
        if (mMyProgressDialog != null && mMyProgressDialog.isShowing()) {
            mMyProgressDialog.dismiss();
        }
        if (mFilesUploadPresenter != null) {
            mFilesUploadPresenter.destroy();
        }
    }

    /**
     * Start and progress need no handling here because publish already shows the dialog.
     */
    @Override
    public void onPublishStart() {

    }

    @Override
    public void onPublishProgress(String progress) {

    }

    @Override
    public void onPublishDynamicResult(boolean isSuccess) {
        mMyProgressDialog.dismiss();
        // On failure the screen stays open with mImageUrls still cached, so pressing publish again
        // skips the upload.
        if (isSuccess) {
            // RESULT_OK tells the caller a post was made; the topic for statistics is parsed again
            // from the current text and can be null when the text has none.
            setResult(RESULT_OK);
            //toast提示成功
            Toast.makeText(this, R.string.publish_success, 0).show();
            //发布图文统计
            TopicStat.PicTxtReport(this, TopicPresenter.getTopicStr(mActivityBinding.etMessage.getText().toString()));
            this.finish();
        } else {
            //toast提示失败
            Toast.makeText(this, R.string.publish_fail, 0).show();

        }
    }

    //照片改变
    @Override
    public void onImagesChanged() {
        // The adapter reports any edit to the image list; clearing the cache forces a fresh upload
        // on the next publish.
        mImageUrls = null;
    }

    @Override
    public void onFilesUploadProgress(int currentPosition, int totalCount) {
    }

    @Override
    public void onFilesUploadedSuccess(List<String> urls) {
        // Joins the URLs with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one URL
        // stays as is, and an empty list gives an empty string.
        StringBuffer url = new StringBuffer();
        for (int i = 0; i < urls.size(); i++) {
            String imgUrl = urls.get(i);
            if (i == urls.size() - 1) {
                url.append(imgUrl);
            } else {
                url.append(imgUrl + ",");
            }
        }

        // The joined string is cached before publishing so a failed publish can be retried without
        // uploading again.
        mImageUrls = url.toString();
        commitContent(mImageUrls);
    }

    @Override
    public void onFilesUploadedFailure() {
        // mImageUrls stays unset here, so the next publish tries the upload again.
        Toast.makeText(this, R.string.publish_fail, 0).show();
        mMyProgressDialog.dismiss();
    }
}
