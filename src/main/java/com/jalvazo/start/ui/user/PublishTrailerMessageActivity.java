/*
 * Lets the user publish content for the trailer whose id arrives under ARG_ID, and closes at once
 * when that id is missing. Text, images, one link and one location can be attached; the link and
 * location rows appear after their picker activities return, and a divider shows only while both
 * are visible. Publishing shows a progress dialog and, when images are selected, uploads them
 * through FilesUploadPresenter and keeps the returned URLs in mImages. commitContent then builds a
 * JSON body from the non-empty parts and sends it through PublishTrailerPresenter with the live
 * flag and trailer id. On success the screen returns RESULT_OK and finishes.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PoiItem;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityPublishTrailermessageBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.adapter.TraileMessageImageAdapter;
import com.jalvazo.start.ui.user.presenter.FilesUploadPresenter;
import com.jalvazo.start.ui.user.presenter.PublishTrailerPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改内容发布
 */
public class PublishTrailerMessageActivity extends BaseActivity implements View.OnClickListener, FilesUploadPresenter.IFilesUploadedListener, PublishTrailerPresenter.IPublishCallback {
    /**
     * Intent key of the trailer id; onCreate finishes without building the view when it is null or
     * empty.
     */
    public static final String ARG_ID = "id";
    /**
     * Intent key of a boolean, default false, that is passed to the publish request and suppresses
     * the success toast.
     */
    public static final String ARG_LIVE = "live";
    private static final String TAG = "files";
    /**
     * 照片选择requestCode
     */
    private static final int PICK_IMAGE = 4;
    /**
     * 位置分享requestCode
     */
    private static final int ADD_LOCATION = 1;
    /**
     * 添加链接requestCode
     */
    private static final int ADD_LINK = 2;
    /**
     * 数据绑定 view
     */
    private ActivityPublishTrailermessageBinding mActivityBinding;
    /**
     * 发布的接口Presenter
     */
    private PublishTrailerPresenter mPublishTrailerPresenter;

    /**
     * 照片选择适配器
     */
    private TraileMessageImageAdapter mTraileMessageImageAdapter;

    /**
     * 链接名，URL
     */
    private String mLinkName;
    /**
     * Name and URL are set together from the ADD_LINK result and cleared together by the delete
     * button; both must be non-empty for the link to be sent.
     */
    private String mLinkUrl;
    /**
     * 地址 POI 信息
     */
    private PoiItem mPoiItem;

    /**
     * 图片上传接口
     */
    private FilesUploadPresenter mFilesUploadPresenter;
    /**
     * 图片上传路径
     */
    private List<String> mImages;
    /**
     * 进度条
     */
    private MyProgressDialog mMyProgressDialog;
    /**
     * 预告ID
     */
    private String mTrailerId;
    /**
     * 发布后是否开播
     */
    private boolean mIsLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTrailerId = getIntent().getStringExtra(ARG_ID);
        mIsLive = getIntent().getBooleanExtra(ARG_LIVE, false);
        // Without an id the activity closes before setContentView, so mActivityBinding stays null
        // and no listeners are set up.
        if (StringUtil.isNullorEmpty(mTrailerId)) {
            finish();
        } else {
            mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_trailermessage);
            initView();
        }
    }

    private void initView() {
        initToolBarWithRightMenu(getString(R.string.trailer_publish), v -> publish());

        mTraileMessageImageAdapter = new TraileMessageImageAdapter(this);
        mActivityBinding.gridImage.setAdapter(mTraileMessageImageAdapter);

        // 点击图片选择
        mActivityBinding.btnImage.setOnClickListener(this);
        // 添加链接
        mActivityBinding.btnLink.setOnClickListener(this);
        // 添加位置
        mActivityBinding.btnLocation.setOnClickListener(this);
        // 删除链接
        mActivityBinding.btnDeleteLink.setOnClickListener(this);
        // 删除位置
        mActivityBinding.btnDeleteLocation.setOnClickListener(this);
        // 添加商品（todo）
        mActivityBinding.btnGoods.setOnClickListener(this);
        // 添加视频（todo）
        mActivityBinding.btnVideo.setOnClickListener(this);
        // 下划线
        mActivityBinding.tvLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mActivityBinding.tvLink.getPaint().setAntiAlias(true);//抗锯齿

        // A null item is the adapter's add slot and opens the picker; any other item opens the
        // gallery over the whole list at that position.
        mActivityBinding.gridImage.setOnItemClickListener((parent, view, position, id) -> {
            String url = mTraileMessageImageAdapter.getItem(position);
            if (url == null) {
                mTraileMessageImageAdapter.showImageSelector(PublishTrailerMessageActivity.this, PICK_IMAGE);
            } else {
                ImageGalleryActivity.show(PublishTrailerMessageActivity.this, mTraileMessageImageAdapter.getDataList(), position);
            }
        });
    }

    /**
     * 点击完成，开始发布
     */
    private void publish() {
        if (mMyProgressDialog == null) {
            //进入加载动画
            mMyProgressDialog = new MyProgressDialog(this);
        }
        mMyProgressDialog.show();
        //有选中的图片时先上传
        List<String> images = mTraileMessageImageAdapter.getDataList();
        // With images, commitContent runs later from onFilesUploadedSuccess once mImages holds the
        // uploaded URLs; without images mImages is cleared so no list from an earlier upload is
        // sent.
        if (images != null && images.size() > 0) {
            getFilesUploadPresenter().startUpload(images, 6);
        } else {
            mImages = null;
            commitContent();
        }
    }

    /**
     * 提交表单
     */
    private void commitContent() {
        // Publishing is refused only when text, location, both link fields and images are all
        // absent; a link with just one of name or URL still passes this check but is left out of
        // the JSON below.
        String text = mActivityBinding.etMessage.getText().toString();
        // 如果内容全部为空时，提示不可发布。
        if (StringUtil.isNullorEmpty(text)
                && mPoiItem == null
                && StringUtil.isNullorEmpty(mLinkName)
                && StringUtil.isNullorEmpty(mLinkUrl)
                && (mImages == null || mImages.size() == 0)) {
            Toast.makeText(this, R.string.trailer_publish_error, 0).show();
            // Closing the dialog here ends the attempt; the entered content stays for the user to
            // add to.
            mMyProgressDialog.dismiss();
        } else {
            // Only present parts become keys, e.g. text "hi" plus a location yields contentText,
            // addressText, latitude and longitude, with no link or images keys.
            JSONObject jsonObject = new JSONObject();
            //文字
            if (!StringUtil.isNullorEmpty(text))
                jsonObject.put("contentText", text);
            //链接
            if (!StringUtil.isNullorEmpty(mLinkName)
                    && !StringUtil.isNullorEmpty(mLinkUrl)) {
                jsonObject.put("linkName", mLinkName);
                jsonObject.put("linkUrl", mLinkUrl);
            }
            //地址
            if (mPoiItem != null) {
                jsonObject.put("addressText", mPoiItem.getTitle());
                jsonObject.put("latitude", mPoiItem.getLatLonPoint().getLatitude());
                jsonObject.put("longitude", mPoiItem.getLatLonPoint().getLongitude());
            }
            //图片
            if (mImages != null && mImages.size() > 0) {
                // fastjson writes the URL list as a JSON array under images.
                jsonObject.put("images", mImages);
            }

            //向服务器请求数据
            if (mPublishTrailerPresenter == null) {
                mPublishTrailerPresenter = new PublishTrailerPresenter(this, this);
            }
            // The body is sent as a JSON string with the live flag and trailer id; the result
            // arrives in onPublishResult.
            mPublishTrailerPresenter.publish(jsonObject.toJSONString(), mIsLive, mTrailerId);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound views; tvLocation also gets this
        // listener once a location is set but matches no branch here.
        if (v == mActivityBinding.btnImage) {
            mTraileMessageImageAdapter.showImageSelector(PublishTrailerMessageActivity.this, PICK_IMAGE);
        } else if (v == mActivityBinding.btnLink) {
            // Existing link values are passed under "linkname" and "linkurl" so the link screen
            // can edit them; the same keys carry its result back.
            Intent intent = new Intent(this, TrailerAddLinkActivity.class);
            if (!StringUtil.isNullorEmpty(mLinkName)) {
                intent.putExtra("linkname", mLinkName);
                intent.putExtra("linkurl", mLinkUrl);
            }
            startActivityForResult(intent, ADD_LINK);
        } else if (v == mActivityBinding.tvLink) {
            // Tapping the shown link opens the stored URL through SchemeManager.
            SchemeManager.getInstance().jumpToActivity(this, mLinkUrl);
        } else if (v == mActivityBinding.btnDeleteLink) {
            // Deleting clears both fields, hides the row and detaches the tap handler, then
            // rechecks the divider.
            mLinkName = null;
            mLinkUrl = null;
            mActivityBinding.rlLink.setVisibility(View.GONE);
            mActivityBinding.tvLink.setOnClickListener(null);
            checkLink();
        } else if (v == mActivityBinding.btnDeleteLocation) {
            // Clearing mPoiItem drops the location from the next commitContent body.
            mPoiItem = null;
            mActivityBinding.rlLocation.setVisibility(View.GONE);
            mActivityBinding.tvLocation.setOnClickListener(null);
            checkLink();
        } else if (v == mActivityBinding.btnLocation) {
            Intent intent = new Intent(this, ShareLocationActivity.class);
            startActivityForResult(intent, ADD_LOCATION);
        } else if (v == mActivityBinding.btnGoods || v == mActivityBinding.btnVideo) {
            Toast.makeText(this, R.string.trailer_publish_willdo, 0).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_LOCATION:
                    mPoiItem = data.getParcelableExtra("POI");
                    // The row, its text and its tap handler are set only when a POI came back.
                    if (mPoiItem != null) {
                        mActivityBinding.tvLocation.setText(mPoiItem.getTitle());
                        mActivityBinding.rlLocation.setVisibility(View.VISIBLE);
                        mActivityBinding.tvLocation.setOnClickListener(this);
                        checkLink();
                    }
                    break;
                case ADD_LINK:
                    mLinkName = data.getStringExtra("linkname");
                    mLinkUrl = data.getStringExtra("linkurl");
                    // The row is shown with the returned name without checking whether the strings
                    // are empty.
                    mActivityBinding.tvLink.setText(mLinkName);
                    mActivityBinding.rlLink.setVisibility(View.VISIBLE);
                    mActivityBinding.tvLink.setOnClickListener(this);
                    checkLink();
                    break;
                case PICK_IMAGE:
                    // 获取选择的图片
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    // The picker result replaces the adapter's whole image list.
                    mTraileMessageImageAdapter.setImages(pathList);
                    break;
            }
        }
    }

    /**
     * 链接和位置都显示时，显示分隔线
     */
    private void checkLink() {
        // The divider depends only on the current visibility of both rows, so each show or hide of
        // a row is followed by this call.
        if (mActivityBinding.rlLink.getVisibility() == View.VISIBLE && mActivityBinding.rlLocation.getVisibility() == View.VISIBLE) {
            mActivityBinding.line.setVisibility(View.VISIBLE);
        } else {
            mActivityBinding.line.setVisibility(View.GONE);
        }
    }

    private FilesUploadPresenter getFilesUploadPresenter() {
        if (mFilesUploadPresenter == null) {
            mFilesUploadPresenter = new FilesUploadPresenter(this, this);
        }
        return mFilesUploadPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload presenter and closes an open dialog so neither outlives the
        // activity.
        if (mFilesUploadPresenter != null) {
            mFilesUploadPresenter.destroy();
        }
        if (mMyProgressDialog != null && mMyProgressDialog.isShowing()) {
            mMyProgressDialog.dismiss();
        }
    }

    @Override
    public void onFilesUploadProgress(int currentPosition, int totalCount) {
        L.d(TAG, "image upload total " + totalCount + " cur " + currentPosition);
    }

    @Override
    public void onFilesUploadedSuccess(List<String> urls) {
        L.d(TAG, "image upload success " + urls.size());
        // Uploaded URLs are kept in mImages so commitContent puts them under images.
        mImages = urls;
        commitContent();
    }

    @Override
    public void onFilesUploadedFailure() {
        L.d(TAG, "image upload Failure ");
        // Failure clears mImages and closes the dialog without publishing; the next publish starts
        // a new upload.
        mImages = null;
        mMyProgressDialog.dismiss();
    }

    @Override
    public void onPublishResult(boolean success) {
        // On failure only the dialog closes and the content stays for another try; on success the
        // toast is skipped when mIsLive is set.
        mMyProgressDialog.dismiss();
        if (success) {
            if (!mIsLive) {
                // 如果是开播的话，就不需要请求Toast了。
                Toast.makeText(this, R.string.trailer_publish_success, 0).show();
            }
            setResult(RESULT_OK);
            finish();
        }
    }


}
