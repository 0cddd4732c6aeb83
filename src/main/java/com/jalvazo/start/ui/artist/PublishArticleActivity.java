/*
 * Shows the publish screen for a recorded video or a photo and hands the finished post to
 * PublishDynamicPresenter. onCreate reads the intent extras, builds the media fragment and
 * prefills the caption. The user can pick a topic, edit the cover and title, toggle location
 * reporting, and toggle saving a copy of the video to a local folder; that save toggle is kept in
 * shared preferences. The presenter reports back through the publish callbacks (start, progress,
 * result), which drive the upload overlay, and through the location callbacks, which drive the
 * location label. mFragment holds the cover and video locations used by publishing, cover editing
 * and local saving, so addMediaFragment must run before any of them. Every exit goes through
 * finish, which clears the short-video cache, so a local copy has to be made before it.
 */
package com.jalvazo.start.ui.artist;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvazo.start.R;
import com.jalvazo.start.manager.DataCleanManager;
import com.jalvazo.start.manager.StarTLocationManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.manager.VideoRecordManager;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.stat.TopicStat;
import com.jalvazo.start.ui.artist.presenter.PublishDynamicPresenter;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.topic.SelectTopicActivity;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.GlideRoundTransform;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;
import com.yixia.camera.VCamera;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PublishArticleActivity extends BaseActivity implements PublishDynamicPresenter.OnPublishDynamicCallback,View.OnLayoutChangeListener,StarTLocationManager.OnLocationCallback{
        public final static String TOPIC = "text";

    /**
     * Values of the TYPE extra. Any other value adds no media fragment and is reported to page
     * stats as a video page.
     */
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_PHOTO = 2;
    public final static String FILE_PATH = "filepath";
    public final static String VIDEO_DATA = "video_data";
    public final static String TEXT = "text";
    public final static String TYPE = "type";
    /**
     * Preference key that keeps the save-to-local toggle across launches; it reads as true when
     * never set.
     */
    private final static String SP_KEY_NEED_SAVE_TO_LOCAL = "sp_key_need_save_to_local";
    /**
     * Request code for SelectTopicActivity; REQUEST_CODE_EDIT_COVER is for
     * EditShortVideoCoverActivity, and both are matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 131;
    public static final int REQUEST_CODE_EDIT_COVER = 1311;

    private PublishDynamicPresenter mPresenter;
    private PublishDynamicBaseFragment mFragment;

    private TextView mProgressView;
    private View mUpLoadView;
    private EditText mMsgEditText;
    private int mType;

    private String topic;
    private RelativeLayout mRelativeLayoutEdit;
    /**
     * Title returned by the cover editor and sent with the publish request; it stays empty until a
     * cover edit returns.
     */
    private  String mTitle = "";
    private boolean mNeedSaveToLocal = true;
    private VideoRecordManager.RecordResult mRecordResult;
    /**
     * Whether the location goes out with the post; it starts on and is copied into the presenter
     * on every toggle.
     */
    private boolean mNeedReportLocation = true;
    /**
     * Last city from a location result, kept even while reporting is off so that switching it back
     * on can show the city at once.
     */
    private String mCity = ""; // 当前位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts window features before content is added, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_publish_article);
        // Read before addMediaFragment, which chooses the fragment by this value; a missing extra
        // counts as video.
        mType = getIntent().getIntExtra(TYPE, TYPE_VIDEO);
        addMediaFragment();
        mMsgEditText = (EditText) findViewById(R.id.et_des);
        mProgressView = (TextView) findViewById(R.id.tv_progress);
        mRelativeLayoutEdit = (RelativeLayout) findViewById(R.id.rl_des);
        mUpLoadView = findViewById(R.id.layout_upload);
        mUpLoadView.setOnClickListener((v) -> {
            // consumes clicks so the views below the upload layer are not reached
        });
        // Location reporting starts enabled, and this activity receives both the publish callbacks
        // and the location callbacks.
        mPresenter = new PublishDynamicPresenter(this, this,mNeedReportLocation);
        mPresenter.setLocationCallback(this);
        // A caption passed in the intent prefills the field, with the cursor placed after its last
        // character.
        String text = getIntent().getStringExtra(TEXT);
        if (!StringUtil.isNullorEmpty(text)) {
            mMsgEditText.setText(text);
            mMsgEditText.setSelection(text.length());
        }
        // Enter, or the keyboard's own action (no key event), only closes the soft keyboard;
        // returning true marks the action as handled.
        mMsgEditText.setOnEditorActionListener((view, actionId, event)->{
            boolean ret = false;
            if(event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                ret = true;
            }
            return ret;
        });
        // Root layout changes drive onLayoutChange, which keeps the caption area above the soft
        // keyboard.
        findViewById(R.id.root_view).addOnLayoutChangeListener(this);

        // Restores the persisted toggle and its icon; the location label shows the locating text
        // until a city arrives.
        mNeedSaveToLocal = SharePreferenceUtils.getBoolean(this, SP_KEY_NEED_SAVE_TO_LOCAL, true);
        changeSaveCheckStatus();
        changeLocationTextView(getString(R.string.live_apply_loaction_ing));
    }

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the page event for the current type, and onPause closes it with false, so the two
        // overrides must stay paired.
        if (mType == TYPE_PHOTO) {
            PageStat.reportPageEvent(this, PageStat.PageType.PUBLISH_IMAGE, true);
        } else {
            PageStat.reportPageEvent(this, PageStat.PageType.PUBLISH_VIDEO, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mType == TYPE_PHOTO) {
            PageStat.reportPageEvent(this, PageStat.PageType.PUBLISH_IMAGE, false);
        } else {
            PageStat.reportPageEvent(this, PageStat.PageType.PUBLISH_VIDEO, false);
        }
    }

    /**
     * Opens topic selection only when TopicPresenter.getTopicStr returns null for the current
     * caption; otherwise the click does nothing. The chosen topic comes back in onActivityResult.
     */
    public void onAddTopic(View view) {
        String text = mMsgEditText.getText().toString();

        String topic = TopicPresenter.getTopicStr(text);

        if (null == topic) {
            startActivityForResult(new Intent(this, SelectTopicActivity.class), REQUEST_CODE);
        }
    }

    public void onLocationClick(View view) {
            // Flips reporting and tells the presenter, then restyles the label. Off shows the
            // closed text in the dark colour with the first icon. On shows the stored city, or the
            // locating text if no city has arrived yet.
            mNeedReportLocation = !mNeedReportLocation;
            mPresenter.setNeedReportLocation(mNeedReportLocation);

        if(!mNeedReportLocation){
            changeLocationTextView(getString(R.string.live_apply_loaction_close));
            ((TextView)this.findViewById(R.id.tv_locaiton)).setTextColor(getResources().getColor(R.color.text_black_des));
            ((TextView)this.findViewById(R.id.tv_locaiton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.start_live_position_a),null,null,null);
        }else{
            if (StringUtil.isNullorEmpty(mCity)) {
                changeLocationTextView(getString(R.string.live_apply_loaction_ing));
            } else {
                changeLocationTextView(mCity);
            }
            ((TextView)this.findViewById(R.id.tv_locaiton)).setTextColor(getResources().getColor(R.color.text_white_main));
            ((TextView)this.findViewById(R.id.tv_locaiton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.start_live_position_b),null,null,null);

        }
    }

    /**
     * 改变保存到本地图标的状态
     */
    private void changeSaveCheckStatus() {
        ((ImageView)this.findViewById(R.id.iv_save)).setImageResource(mNeedSaveToLocal ? R.drawable.save_to_local : R.drawable.saved_to_local);
    }

    /**
     * The new value is written to preferences at once, so it also applies the next time this
     * screen opens.
     */
    public void onSaveToLocal(View view) {
        mNeedSaveToLocal = !mNeedSaveToLocal;
        SharePreferenceUtils.putBoolean(this, SP_KEY_NEED_SAVE_TO_LOCAL, mNeedSaveToLocal);
        changeSaveCheckStatus();
    }

    /**
     * Copies the fragment's video file into a folder next to the video cache. Example: a cache
     * path of /x/DCIM/BaiMei/cache gives /x/DCIM. Its Video subfolder is used if it exists, else
     * Camera, else /x/DCIM itself, and the copy keeps the original file name.
     */
    private void saveToLocal() {
        String oldPath = mFragment.getViedoUrl();
        File file = new File(oldPath);
        //保存到本地Video目录,或者相机目录
        int index = 0;
        // When the cache path has no /BaiMei/ segment, nothing is copied; lastIndexOf picks the
        // last occurrence when there are several.
        if (VCamera.getVideoCachePath().contains("/BaiMei/")) {
            index = VCamera.getVideoCachePath().lastIndexOf("/BaiMei/");
            String localpath = VCamera.getVideoCachePath().substring(0, index);
            if (new File(localpath.concat("/Video")).exists()) {
                localpath = localpath.concat("/Video");
            } else if (new File(localpath.concat("/Camera")).exists()) {
                localpath = localpath.concat("/Camera");
            }
            localpath = localpath.concat("/").concat(file.getName());
            copyFile(oldPath, localpath);
        }
    }

    //复制文件操作
    private void copyFile(String oldPath, String newPath) {
        // Streams the file in 1444-byte chunks. A missing source copies nothing, but the media
        // scan broadcast for newPath is still sent. Any exception, including one from the
        // broadcast, is printed and swallowed, so the method returns normally either way.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
            //保存到本地媒体资源库
            //步骤：只要在保存完视频后发送一个Action是Intent.ACTION_MEDIA_SCANNER_SCAN_FILE的广播，该视频就可以在其他程序中看到
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newPath))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optionally copies the video out first and keeps the screen on for the upload. It then passes
     * the caption, the cover title, and the fragment's cover and video locations to the presenter,
     * whose callbacks below report progress and the result.
     */
    public void onPublish(View view) {
        if (mNeedSaveToLocal) {
            saveToLocal();
        }
        String text = mMsgEditText.getText().toString();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPresenter.publishVideoDynamic(text,mTitle, mFragment.getPicUrl(), mFragment.getViedoUrl());
    }

    public void onEditCoverClick(View view) {
        Intent intent = new Intent(this, EditShortVideoCoverActivity.class);
        // Sends the record result so the cover editor starts from the current video data; for
        // photo posts it is null and no extra is added.
        if (mRecordResult != null) {
            intent.putExtra("KEY_VIDEO_RESULT", mRecordResult.getBundle());
        }
        startActivityForResult(intent,REQUEST_CODE_EDIT_COVER);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. Yes copies the video out through saveToLocal whatever the save
        // toggle says, then finishes; No only finishes. The copy runs before finish, which clears
        // the short-video cache.
        new StarTDialog(this, (ViewGroup) findViewById(R.id.root_view))
                .setBtnOkCallback(() -> {
                    saveToLocal();
                    finish();
                    return false;
                })
                .setBtnCancelCallback(() -> {
                    finish();
                    return false;
                })
                .show(getString(R.string.publish_exit), getString(R.string.btn_yes), getString(R.string.btn_no));
    }

    /**
     * Builds the media fragment into content_media from the intent extras. A photo uses the
     * FILE_PATH extra. A video turns the VIDEO_DATA bundle into mRecordResult: its thumbnail fills
     * iv_cover with centre-crop and rounded corners, and its path and thumbnail go to the video
     * fragment with the current user id. Any other type leaves mFragment null.
     */
    private void addMediaFragment() {
        if (mType == TYPE_PHOTO) {
            String imageUrl = getIntent().getStringExtra(FILE_PATH);
            mFragment = ArticlePhotoFragment.newInstance(imageUrl, true);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_media, mFragment);
            fragmentTransaction.commit();
        } else if (mType == TYPE_VIDEO) {
            mRecordResult = VideoRecordManager.getRecordResult(getIntent().getBundleExtra(VIDEO_DATA));
            Glide.with(this).load(mRecordResult.getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this))
                    .into((ImageView) findViewById(R.id.iv_cover));

            String uid = UserInfoManager.getManager(this).getUserId();
            mFragment = ArticleVideoFragment.newInstance(mRecordResult.getPath(), mRecordResult.getThumbnail(), true, null, uid);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_media, mFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onPublishStart() {
        // Shows the overlay whose click listener swallows taps for as long as the upload runs.
        mUpLoadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPublishProgress(String percent) {
        mProgressView.setText(percent);
    }

    @Override
    public void onPublishDynamicResult(boolean isSuccessful) {
        // The overlay is hidden in both cases. On success the caller receives RESULT_OK and the
        // topic is reported before the screen closes. On failure the screen stays open with the
        // caption intact.
        mUpLoadView.setVisibility(View.GONE);
        if (isSuccessful) {
            setResult(RESULT_OK);
            Toast.makeText(this, R.string.publish_success, 0).show();
            report();
            finish();
        } else {
            Toast.makeText(this, R.string.publish_fail, 0).show();
        }
    }

    @Override
    public void finish() {
        // Runs on every exit path, including a successful publish and both buttons of the back
        // dialog.
        DataCleanManager.clearShortVideoCache(this);
        super.finish();
    }

    private void report() {
        String text = mMsgEditText.getText().toString();
        // The reported topic is read from the caption as it stands at publish time. Photo posts
        // are never reported.
        if (null != TopicPresenter.getTopicStr(text) && mType != TYPE_PHOTO) {
            TopicStat.VideoReport(this, TopicPresenter.getTopicStr(text));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A chosen topic replaces the whole caption instead of being inserted, and the cursor
        // moves to the end.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            topic = data.getStringExtra("topic");
            mMsgEditText.setText(topic);
            mMsgEditText.setSelection(mMsgEditText.getText().toString().length());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT_COVER) {
            // The cover editor returns a new cover location and a title. The title label changes
            // only for a non-empty title, but mTitle takes the returned value either way.
            String coverUrl = data.getStringExtra("picUrl");
            mTitle = data.getStringExtra("title");
            if(!StringUtil.isNullorEmpty(mTitle)){
                ((TextView)findViewById(R.id.tv_title)).setText(mTitle);
            }
            mFragment.setPicUrl(coverUrl);
            if (mRecordResult != null) {
                // Writes the new cover, as a one-element thumbnail array, into the bundle from
                // getBundle; onEditCoverClick uses the same call to build the editor's extra.
                mRecordResult.getBundle().putStringArray("thumbnail", new String[]{coverUrl});
            }
            Glide.with(this).load(mFragment.getPicUrl())
                    .transform(new CenterCrop(this), new GlideRoundTransform(this))
                    .into((ImageView) this.findViewById(R.id.iv_cover));
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // When the root's bottom grows (keyboard closed), the caption area goes back to its place.
        // When it shrinks, the area is shifted by the new bottom minus its own untranslated
        // bottom. Example: root bottom going from 1920 to 1100 with the area's bottom at 1800
        // gives -700, so its bottom meets the root's new bottom. Equal bottoms change nothing.
        if (bottom > oldBottom) {
            mRelativeLayoutEdit.setTranslationY(0.0f);
        } else if (bottom < oldBottom) {
            mRelativeLayoutEdit.setTranslationY(bottom - mRelativeLayoutEdit.getBottom());
        }
    }

    @Override
    public void onLocationResult(AMapLocation localInfo) {
        // The city is always stored, but the label updates only while reporting is on, so a later
        // toggle can still show it.
        mCity = localInfo.getCity();
        if (mNeedReportLocation) {
            changeLocationTextView(mCity);
        }
    }

    @Override
    public void onLocationError() {
        //keep city unchanged if getting location exception
    }

    /**
     * 改变位置显示的状态
     */
    private void changeLocationTextView(String city) {
        ((TextView) this.findViewById(R.id.tv_locaiton)).setText(city);
    }
}
