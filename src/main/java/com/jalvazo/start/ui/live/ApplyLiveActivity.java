/*
 * Drives the screen where a user sets up and starts a live broadcast, with a camera preview
 * fragment, a title field, a paged picker of prop games, a location toggle, share-channel icons
 * and a cover image. Pressing apply sends the title, location, gift and prop flags and the chosen
 * game's item id to ApplyLivePresenter. onApplySucceed then either hands off to ShareActivity,
 * whose callbacks all call startLive, or calls startLive directly; startLive opens LiveActivity
 * once and finishes. A cover change runs through image selection, FileUploadPresenter upload and
 * LiveCoverPresenter modify, then renames the cropped file to a fixed local path that
 * initVideoCover loads. The share popup and its two-second dismiss timer are shared by
 * changeSelected and delayDismissPopup under one lock.
 */
package com.jalvazo.start.ui.live;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityApplyLiveBinding;
import com.jalvazo.start.databinding.ItemLiveGameSectionBinding;
import com.jalvazo.start.databinding.LayoutPopupWindowShareChannelBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.stat.ShareStat;
import com.jalvazo.start.stat.TopicStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.live.model.LiveCoverData;
import com.jalvazo.start.ui.live.model.LiveInfo;
import com.jalvazo.start.ui.live.model.PropGameBean;
import com.jalvazo.start.ui.live.presenter.ApplyLivePresenter;
import com.jalvazo.start.ui.live.presenter.LiveCoverPresenter;
import com.jalvazo.start.ui.login.model.GlideLoader;
import com.jalvazo.start.ui.topic.SelectTopicActivity;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;
import com.jalvazo.start.ui.user.presenter.FileUploadPresenter;
import com.jalvazo.start.util.GPSUtil;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;
import com.talnotor.android.base.livepushsdk.StarLiveFragment;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ApplyLiveActivity extends BaseActivity implements
        ApplyLivePresenter.iApplyLiveCallback, AMapLocationListener,
        ShareActivity.OnShareCallback, LiveCoverPresenter.LiveCoverCallBack,
        FileUploadPresenter.IFileUploadedListener {

    /**
     * Intent extra key whose string value prefills the title field in onCreate.
     */
    public static final String JUMP_APPLY_LIVE_TITLE = "JUMP_APPLY_LIVE_TITLE";
    public static final String JUMP_APPLY_LIVE_CAN_GIFT = "JUMP_APPLY_LIVE_CAN_GIFT";
    /**
     * Live record returned by a successful apply; startLive puts it into the LiveActivity intent,
     * so startLive has to run after onApplySucceed has set it.
     */
    private LiveInfo mCreatLiveInfo;
    private LiveCoverPresenter mLiveCoverPresenter;
    private ActivityApplyLiveBinding mActivityApplyLiveBinding;
    /**
     * Two-second timer that dismisses the current share popup; changeSelected unsubscribes it when
     * a new selection replaces the popup.
     */
    private Subscription mSubscription;
    private PopupWindow mPopupWindow;
    /**
     * View id of the selected share icon, with 0 meaning no channel; startLive persists it so the
     * next visit restores the same choice.
     */
    private int mChoseId;
    private StarLiveFragment mPreviewFragment;
    /**
     * Set by the first startLive call, so later share callbacks cannot launch LiveActivity a
     * second time.
     */
    private boolean mIsJumped;
    /**
     * City from the last location fix, or the close-location string once the user turns location
     * off; passed as is to doApply, and null if neither has happened.
     */
    private String mLocation;
    private ImageConfig mImageConfig;
    private String topic;
    /**
     * Request code for SelectTopicActivity, matched in onActivityResult.
     */
    private static final int REQUESTCODE_ADDTOPIC = 1342;//添加话题

    /**
     * Resolved against external storage plus "/" and the package name, giving
     * <external>/<package>/videoCover/cover.jpg.
     */
    public static final String VIDEO_COVER_PATH = "/videoCover/cover.jpg";//图片裁剪后本地保存的路径
    public static final String VIDEO_COVER_DIR = "/videoCover/";//图片裁剪后本地保存的目录

    private FileUploadPresenter mFileUploadPresenter;
    private final int VIEW_PAGE_PER_PAGE_COUNT = 3;//一屏显示三个 item
    /**
     * Path of the most recently selected image; it is set before upload and renamed onto
     * VIDEO_COVER_PATH once the cover modify succeeds.
     */
    private String mCoverLocalPath;
    private ApplyLivePresenter mApplyLivePresenter;
    /**
     * The adapter reads mDatas directly, so it is only attached to the pager in initViewPager,
     * after onCoverPropGame has stored the list.
     */
    GameNamePagerAdapter mPageAdapter = new GameNamePagerAdapter();
    private List<PropGameBean> mDatas;
    /**
     * Preference key holding mChoseId; KEY_PLAY_BACK and KEY_USE_PROP below hold the two toggle
     * states.
     */
    private final String KEY_APPLY_LIVE_SHARE_TYPE = "KEY_APPLY_LIVE_SHARE_TYPE";
    private final String KEY_PLAY_BACK = "play_back";
    private final String KEY_USE_PROP = "use_prop";
    /**
     * Guards mPopupWindow and mSubscription between changeSelected and the dismiss timer callback.
     */
    private Lock mLock = new ReentrantLock();
    //定位
    private boolean mLocationStatus;
    /**
     * True once a fix has produced a non-empty city.
     */
    private boolean mIsLocate;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Set when the user turns location off; onLocationChanged ignores fixes while it is true.
     */
    private boolean mIsClosed;
    /**
     * Trimmed title captured on apply and handed to LiveActivity as the "topic" extra.
     */
    private String mTextData;
    private static final int PERMISSON_REQUESTCODE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        UserInfoManager.getManager(this).refreshUserInfo();
        String title = getIntent().getStringExtra(JUMP_APPLY_LIVE_TITLE);
        mActivityApplyLiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_live);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // The preview fragment fills the surfaceview container and is kept in a field so startLive
        // can release it before LiveActivity opens.
        mPreviewFragment = new StarLiveFragment();
        ft.replace(R.id.surfaceview, mPreviewFragment);
        ft.commit();
        mActivityApplyLiveBinding.edtLiveApplyTitleInput.setText(title);
        //回车时隐藏输入法
        mActivityApplyLiveBinding.edtLiveApplyTitleInput.setOnEditorActionListener((v, actionId, event) -> {
            // The listener returns true only for an Enter key event; IME action buttons deliver a
            // null event, so they fall through to the default handling.
            boolean rlt = false;
            //判断如果是回车键，隐藏输入法
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rlt = true;
            }
            return rlt;
        });
        // Puts the caret after the prefilled title.
        if (!StringUtil.isNullorEmpty(title)) {
            mActivityApplyLiveBinding.edtLiveApplyTitleInput.setSelection(title.length());
        }
        mApplyLivePresenter = new ApplyLivePresenter(this, this);
        // The answer arrives in onCoverPropGame, which stores the list and attaches the pager.
        mApplyLivePresenter.requestPropGame();
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // Battery-saving mode; initOption then adds the address and latest-fix settings before the
        // option is handed to the client.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationListener(this);
        initOption();
        locationClient.setLocationOption(locationOption);

        // Location starts only when the GPS settings check and checkPermission both pass;
        // otherwise the label shows closed and mLocationStatus stays false, so a later tap takes
        // the re-enable branch of onLocationClick.
        if (GPSUtil.openGPSSettings(this) && checkPermission()) {
            startLocation();
            mLocationStatus = true;
        } else {
            mActivityApplyLiveBinding.setLocation(getString(R.string.live_apply_loaction_close));
        }

        // A stored -1 is treated as no saved choice and defaults to the wxchat icon, while a
        // stored 0 means the user cleared every channel and nothing is preselected.
        mChoseId = SharePreferenceUtils.getInt(this, KEY_APPLY_LIVE_SHARE_TYPE);
        if (mChoseId == -1) {
            mChoseId = mActivityApplyLiveBinding.ivLiveApplyWxchat.getId();
        }
        if (mChoseId != 0) {
            // initShareSelected shows the popup after a 500 ms delay.
            initShareSelected(mChoseId);
        }
        mFileUploadPresenter = new FileUploadPresenter(this, this);
        mLiveCoverPresenter = new LiveCoverPresenter(this, this);
        // The result comes back through notifyGetSuccess or notifyGetFailed, and both paths end
        // with a cover image shown.
        mLiveCoverPresenter.getLiveCover();
        // Playback always starts selected here, while use-prop is restored from preferences with
        // true as the default.
        mActivityApplyLiveBinding.tvPlayBack.setSelected(true);
        boolean needSelected = SharePreferenceUtils.getBoolean(this, KEY_USE_PROP, true);
        mActivityApplyLiveBinding.tvUseProp.setSelected(needSelected);
        initImageConfig();
        // Resource flags hide channel icons that are disabled in this build.
        if (!getResources().getBoolean(R.bool.qq_share_enable)) {
            mActivityApplyLiveBinding.ivLiveApplyQq.setVisibility(View.GONE);
            mActivityApplyLiveBinding.ivLiveApplyQzone.setVisibility(View.GONE);
        }

        if (!getResources().getBoolean(R.bool.weibo_share_enable)) {
            mActivityApplyLiveBinding.ivLiveApplySina.setVisibility(View.GONE);
        }

        mActivityApplyLiveBinding.btnApplylive.setOnClickListener(v->onApplyClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page as shown, paired with the hidden report in onPause.
        PageStat.reportPageEvent(this, PageStat.PageType.PUBLISH_LIVE, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStat.reportPageEvent(this, PageStat.PageType.PUBLISH_LIVE, false);
    }

    private void initViewPager() {
        // The tab strip is bound to the same pager so it follows the page count.
        mActivityApplyLiveBinding.viewpagaerImg.setAdapter(mPageAdapter);
        mActivityApplyLiveBinding.smartTabViewpagerBanner.setViewPager(mActivityApplyLiveBinding.viewpagaerImg);
    }

    private void initImageConfig() {
        // Allows a single image or a camera shot, cropped 1:1 to 400x400 and saved under the
        // package's videoCover directory, which is the directory whose cover.jpg initVideoCover
        // reads.
        mImageConfig = new ImageConfig.Builder(new GlideLoader())
                .singleSelect()
                .showCamera()
                .crop(1, 1, 400, 400)
                .scale()
                .filePath("/" + getPackageName() + VIDEO_COVER_DIR)
                .build();
    }

    private void initVideoCover() {
        // A local cover file wins over the avatar; using its modification time as the Glide
        // signature changes the cache key whenever a new file is renamed onto the same path, so
        // the fresh image loads instead of the cached one.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName() + VIDEO_COVER_PATH);
        if (file.exists()) {
            Glide.with(this)
                    .load(file)
                    .signature(new StringSignature(String.valueOf(file.lastModified())))
                    .bitmapTransform(new RoundedCornersTransformation(Glide.get(this).getBitmapPool(), (int) UIUtil.dip2px(this, 4), 0))
                    .error(R.drawable.default_cover)
                    .into(mActivityApplyLiveBinding.ivVideoCover);
        } else {
            // Without a local cover, the user's avatar is shown with the default cover as
            // placeholder and 4 dp corners.
            String avatarUrl = UserInfoManager.getManager(this).getUserInfo().getAvatarUrl();
            ImageLoadUtil.loadRoundedCornersImage(
                    mActivityApplyLiveBinding.ivVideoCover,
                    R.drawable.default_cover,
                    avatarUrl, 4);
        }
    }

    @Override
    public void notifyGetSuccess(LiveCoverData data) {
        // A server cover URL is preferred; a null result or an empty URL falls back to
        // initVideoCover.
        if (data != null && !TextUtils.isEmpty(data.getCoverPicUrl())) {
            ImageLoadUtil.loadRoundedCornersImage(
                    mActivityApplyLiveBinding.ivVideoCover,
                    R.drawable.default_cover,
                    data.getCoverPicUrl(), 4);
        } else {
            initVideoCover();
        }
    }

    @Override
    public void notifyGetFailed() {
        initVideoCover();
    }

    @Override
    public void modifySuccess() {
        // Last step of a cover change: hide progress, move the selected file onto the fixed cover
        // path, then reload so the new local file is shown.
        mActivityApplyLiveBinding.pbUpProgress.setVisibility(View.GONE);
        resetCoverLocalPath();
        initVideoCover();
    }

    @Override
    public void modifyFailed() {
        mActivityApplyLiveBinding.pbUpProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFileUploadProgress(long progress, long total) {
        // Progress values are ignored; the bar is only made visible, posted through the view so
        // the change runs on the UI thread.
        mActivityApplyLiveBinding.pbUpProgress.post(
                () -> mActivityApplyLiveBinding.pbUpProgress.setVisibility(View.VISIBLE));
    }

    @Override
    public void onFileUploadedSuccess(String url) {
        // Second step of a cover change: the uploaded URL becomes the live cover, with the outcome
        // arriving in modifySuccess or modifyFailed.
        mLiveCoverPresenter.modifyLiveCover(url);
    }

    @Override
    public void onFileUploadedFailure() {
        // Hides the bar and shows a failure toast on the UI thread.
        mActivityApplyLiveBinding.pbUpProgress.post(() -> {
            mActivityApplyLiveBinding.pbUpProgress.setVisibility(View.GONE);
            Toast.makeText(this, R.string.im_operate_failed, 0).show();
        });
    }

    private void resetCoverLocalPath() {
        // mCoverLocalPath is set in onActivityResult before the upload, so this relies on
        // modifySuccess following an upload started there.
        File file = new File(mCoverLocalPath);
        File newFile = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName() + VIDEO_COVER_PATH);
        // The old cover is deleted first because File.renameTo can fail when the target exists; a
        // failed delete or a failed rename each shows the failure toast.
        if (newFile.exists() && !newFile.delete()) {
            Toast.makeText(this, R.string.im_operate_failed, 0).show();
        } else if (!file.renameTo(newFile)) {
            Toast.makeText(this, R.string.im_operate_failed, 0).show();
        }
    }

    private void initOption() {
        // The address is needed because onLocationChanged reads the city from each fix.
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocationLatest(true);
    }

    /**
     * Maps a restored view id back to its icon and label; any other id, including 0, selects
     * nothing.
     */
    private void initShareSelected(int mChoseId) {
        View mSelectedView = null;
        int resId = 0;
        switch (mChoseId) {
            case R.id.iv_live_apply_wxchat:
                mSelectedView = mActivityApplyLiveBinding.ivLiveApplyWxchat;
                resId = R.string.live_apply_share_text_wx;
                break;
            case R.id.iv_live_apply_moment:
                mSelectedView = mActivityApplyLiveBinding.ivLiveApplyMoment;
                resId = R.string.live_apply_share_text_moment;
                break;
            case R.id.iv_live_apply_sina:
                mSelectedView = mActivityApplyLiveBinding.ivLiveApplySina;
                resId = R.string.live_apply_share_text_sina;
                break;
            case R.id.iv_live_apply_qq:
                mSelectedView = mActivityApplyLiveBinding.ivLiveApplyQq;
                resId = R.string.live_apply_share_text_qq;
                break;
            case R.id.iv_live_apply_qzone:
                mSelectedView = mActivityApplyLiveBinding.ivLiveApplyQzone;
                resId = R.string.live_apply_share_text_qzone;
                break;
            default:
                break;
        }
        if (mSelectedView != null) {
            changeSelected(mSelectedView, resId, 500);
        }
    }

    private void startLocation() {
        locationClient.startLocation();
        // The label shows a locating text until onLocationChanged replaces it.
        mActivityApplyLiveBinding.setLocation(getString(R.string.live_apply_loaction_ing));
    }

    /**
     * This is true if the location permission is held along with any one of the others listed.
     */
    private boolean checkPermission() {
        return PackageUtil.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && (PackageUtil.checkPermission(this, Manifest.permission.ACCESS_NETWORK_STATE)
                || PackageUtil.checkPermission(this, Manifest.permission.ACCESS_WIFI_STATE)
                || PackageUtil.checkPermission(this, Manifest.permission.READ_PHONE_STATE));
    }

    /**
     * Returns true when a share was started for the chosen channel, leaving the start of the live
     * to the ShareActivity callbacks; mChoseId 0 or an id outside the five icons returns false.
     * Each channel passes its own numeric code to shareTo.
     */
    private boolean goShare(String id) {
        boolean isShared = false;
        if (mChoseId > 0) {
            switch (mChoseId) {
                case R.id.iv_live_apply_wxchat:
                    shareTo(3, id);
                    isShared = true;
                    break;
                case R.id.iv_live_apply_moment:
                    shareTo(4, id);
                    isShared = true;
                    break;
                case R.id.iv_live_apply_sina:
                    shareTo(5, id);
                    isShared = true;
                    break;
                case R.id.iv_live_apply_qq:
                    shareTo(1, id);
                    isShared = true;
                    break;
                case R.id.iv_live_apply_qzone:
                    shareTo(2, id);
                    isShared = true;
                    break;
                default:
                    break;
            }
        }
        return isShared;
    }

    private void shareTo(int shareTo, String id) {
        ShareStat.reportShareClick(this,R.string.share_label_share_click_creat_live);
        // Shares with type "live" and the new live's id.
        ShareActivity.startShare(this, "live", id, shareTo);
    }

    /**
     * Synchronized together with mIsJumped, so only the first of several callers opens
     * LiveActivity; the channel choice, including 0, is saved here.
     */
    private synchronized void startLive() {
        if (!mIsJumped) {
            mIsJumped = true;
            mPreviewFragment.release();
            SharePreferenceUtils.putInt(this, KEY_APPLY_LIVE_SHARE_TYPE, mChoseId);
            Intent intent = new Intent(this, LiveActivity.class);
            intent.putExtra("PUBLISH_PLAY_BACK", mActivityApplyLiveBinding.tvPlayBack.isSelected());
            intent.putExtra("JUMP_TO_LIVE_DATA", mCreatLiveInfo);
            intent.putExtra("JUMP_TO_LIVE_IS_PUSH", true);
            intent.putExtra("topic",mTextData);
            startActivity(intent);
            finish();
        }
    }

    private void onApplyClick() {
        // Checks run in order: live permission, then an API level of at least 18, before any data
        // is collected.
        if (!UserInfoManager.getManager(this).checkUserlivePermission(this)) {
            Toast.makeText(this, R.string.live_apply_error_permission, 0).show();
        } else if (Build.VERSION.SDK_INT < 18) {
            Toast.makeText(this, R.string.live_apply_error_system_version_too_low, 0).show();
        }else {
            mTextData = mActivityApplyLiveBinding.edtLiveApplyTitleInput.getText().toString().trim();
            PropGameBean bean = null;
            if (mDatas != null) {
                // An out-of-range index falls back to the first game; for example 9 with 7 games
                // becomes 0.
                int selectPage = mPageAdapter.mSelectedPosition;
                selectPage = selectPage < 0 || selectPage >= mDatas.size() ? 0 : selectPage;
                bean = mDatas.get(selectPage);
            }
            // The item id is 0 when no game list has arrived.
            mApplyLivePresenter.doApply(mTextData, mLocation,
                    mActivityApplyLiveBinding.switchGuestGift.isChecked(),
                    mActivityApplyLiveBinding.tvUseProp.isSelected(), bean != null ? bean.getItemId() : 0);
        }

    }

    public void onWXChatClick(View v) {
        // Each channel icon toggles through changeSelected with no delay; the string resource
        // names the channel in the popup.
        changeSelected(v, R.string.live_apply_share_text_wx);
    }

    public void onMomentClick(View v) {
        changeSelected(v, R.string.live_apply_share_text_moment);
    }

    public void onSinaClick(View v) {
        changeSelected(v, R.string.live_apply_share_text_sina);
    }

    public void onQQClick(View v) {
        changeSelected(v, R.string.live_apply_share_text_qq);
    }

    public void onQZoneClick(View v) {
        changeSelected(v, R.string.live_apply_share_text_qzone);
    }

    public void onCloseClick(View v) {
        finish();
    }

    public void onPlayBackClicked(View view) {
        // Flips the playback toggle, shows a matching toast and stores the new state.
        view.setSelected(!view.isSelected());
        Toast.makeText(this,
                view.isSelected() ? R.string.live_apply_playback_open : R.string.live_apply_playback_close,
                0).show();
        SharePreferenceUtils.putBoolean(this, KEY_PLAY_BACK, view.isSelected());
    }

    public void onUsePropClicked(View view) {
        // Flips the prop toggle and stores it, which onCreate restores on the next visit.
        view.setSelected(!view.isSelected());
        Toast.makeText(this,
                view.isSelected() ? R.string.live_apply_use_prop_hint : R.string.live_apply_use_prop_prohibit,
                0).show();
        SharePreferenceUtils.putBoolean(this, KEY_USE_PROP, view.isSelected());
    }

    public void onModifyClicked(View view) {
        // On API 23 and above without storage write permission the tap only requests it; the
        // selector opens on a tap made after the grant. The cover stat is reported on every tap.
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 1;
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CONTACT);
            } else {
                ImageSelector.open(this, mImageConfig);
            }
        } else {
            ImageSelector.open(this, mImageConfig);
        }
        LiveStat.reportChangeCover(this);
    }

    public void onTopicClick(View view) {
        String str = mActivityApplyLiveBinding.edtLiveApplyTitleInput.getText().toString();
        // One topic per title: if getTopicStr finds a topic in the text, an error toast is shown;
        // otherwise the picker opens and its result is prepended in onActivityResult.
        if (TopicPresenter.getTopicStr(str) == null) {
            Intent it = new Intent(this, SelectTopicActivity.class);
            startActivityForResult(it, REQUESTCODE_ADDTOPIC);
        } else {
            Toast.makeText(this, R.string.live_apply_add_topic_error, 0).show();
        }
    }

    public void onLocationClick(View view) {
        // The label first gets the off color and icon; the branches below then decide the new
        // state.
        mActivityApplyLiveBinding.tvLocaiton.setTextColor(getResources().getColor(R.color.text_black_des));
        mActivityApplyLiveBinding.tvLocaiton.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.drawable.start_live_position_a), null, null, null);
        // Location was started with no fix yet: setting mIsClosed makes the pending fix be
        // ignored, and mLocation becomes the close-location string sent on apply.
        if (mLocationStatus) {
            mIsClosed = true;
            mActivityApplyLiveBinding.setLocation(getString(R.string.live_apply_loaction_close));
            mLocation = getString(R.string.live_apply_close_location);
        } else {
            mIsClosed = false;
            // A city is already shown, so the tap turns location off.
            if (mIsLocate) {
                mIsLocate = false;
                mActivityApplyLiveBinding.setLocation(getString(R.string.live_apply_loaction_close));
                mLocation = getString(R.string.live_apply_close_location);
            } else {
                // Re-enabling opens the location settings if GPS is off, the app details settings
                // if checkPermission fails, or requests a new fix.
                if (!GPSUtil.openGPSSettings(this)) {
                    Intent permissionIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(permissionIntent);
                } else if (!checkPermission()) {
                    Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    permissionIntent.setData(Uri.parse("package:" + this.getPackageName()));
                    startActivity(permissionIntent);
                } else {
                    startLocation();
                }
            }
        }
    }

    private void changeSelected(View v, int resId) {
       // User taps show the popup immediately.
       changeSelected(v, resId, 0);
    }

    /**
     * The only place the channel selection changes. Any open popup and its timer are cancelled
     * first. Tapping the selected icon deselects it, sets mChoseId to 0 and returns early, with
     * finally still releasing the lock. Otherwise the popup is shown now or after the delay, the
     * other four icons are cleared, and v becomes the selected channel.
     */
    private void changeSelected(View v, int resId, int delayMillis) {
        mLock.lock();
        try {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                if (mSubscription != null) {
                    mSubscription.unsubscribe();
                    mSubscription = null;
                }
                mPopupWindow = null;
            }
            if (v.isSelected()) {
                v.setSelected(false);
                mChoseId = 0;
                return;
            } else {
                if (delayMillis > 0) {
                    // The Handler is created on the calling thread's looper, so the delayed popup
                    // is built there after the lock has been released.
                    new Handler().postDelayed(() -> showPopupWindow(v, resId), delayMillis);
                } else {
                    showPopupWindow(v, resId);
                }
            }
        } finally {
            mLock.unlock();
        }
        if (mActivityApplyLiveBinding.ivLiveApplyWxchat != v) {
            mActivityApplyLiveBinding.ivLiveApplyWxchat.setSelected(false);
        }
        if (mActivityApplyLiveBinding.ivLiveApplyMoment != v) {
            mActivityApplyLiveBinding.ivLiveApplyMoment.setSelected(false);
        }
        if (mActivityApplyLiveBinding.ivLiveApplySina != v) {
            mActivityApplyLiveBinding.ivLiveApplySina.setSelected(false);
        }
        if (mActivityApplyLiveBinding.ivLiveApplyQq != v) {
            mActivityApplyLiveBinding.ivLiveApplyQq.setSelected(false);
        }
        if (mActivityApplyLiveBinding.ivLiveApplyQzone != v) {
            mActivityApplyLiveBinding.ivLiveApplyQzone.setSelected(false);
        }
        v.setSelected(true);
        mChoseId = v.getId();
    }

    private void showPopupWindow(View v, int resId) {
        LayoutPopupWindowShareChannelBinding layoutPopupWindowShareChannel =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.layout_popup_window_share_channel,
                        (ViewGroup) mActivityApplyLiveBinding.getRoot(), false);
        layoutPopupWindowShareChannel.tvPopupwindowShareChannelText.setText(
                getString(R.string.live_apply_share_popup_text, getString(resId)));

        View contentView = layoutPopupWindowShareChannel.getRoot();
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style_center);

        // measure(0, 0) passes unspecified specs, so the measured size is the content's natural
        // size before the popup is shown.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Centers the popup above v: a view at x=100 with width 60 and a popup width of 200 gives
        // x = 100 + 30 - 100 = 30, and y is the view's top minus the popup height.
        mPopupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2,
                location[1] - height);
        delayDismissPopup();
    }

    private void delayDismissPopup() {
        // Runs on the main thread after two seconds and dismisses the popup unless the activity is
        // finishing; the new subscription replaces the field so changeSelected or onDestroy can
        // cancel it.
        mSubscription = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mLock.lock();
                    if (mPopupWindow != null && !isFinishing()) {
                        mPopupWindow.dismiss();
                    }
                    mLock.unlock();
                });
    }

    @Override
    public void onApplySucceed(LiveInfo creatLiveInfo) {
        mCreatLiveInfo = creatLiveInfo;
        LiveStat.reportPlayBack(this, mActivityApplyLiveBinding.tvPlayBack.isSelected());
        LiveStat.reportUserLiveroomProp(this, mActivityApplyLiveBinding.tvUseProp.isSelected());
        // A null live shows an error and stays on this screen; if a share starts, LiveActivity
        // opens from the share callback, otherwise it opens now and any topic in the title is
        // reported.
        if (mCreatLiveInfo == null) {
            Toast.makeText(this, R.string.live_apply_creat_error, 0).show();
        } else if (!goShare(String.valueOf(creatLiveInfo.getId()))) {
            startLive();
            String topicStr = TopicPresenter.getTopicStr(mActivityApplyLiveBinding
                    .edtLiveApplyTitleInput.getText().toString());
            if (topicStr != null) {
                TopicStat.LivingReport(this, topicStr);
            }
        }
    }

    @Override
    public void onCoverPropGame(List<PropGameBean> datas) {
        // The pager is attached each time a list arrives.
        mDatas = datas;
        initViewPager();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Cleared on every callback, including ones ignored because location was turned off.
        mLocationStatus = false;
        if (amapLocation != null && !mIsClosed) {
            // The error code is only logged; whether a city is present decides the outcome.
            int code = amapLocation.getErrorCode();
            L.d("onLocationChanged", code + "  ========");
            mLocation = amapLocation.getCity();
            mIsLocate = !StringUtil.isNullorEmpty(mLocation);
            // The label gets the on color and icon only for a non-empty city; an empty city shows
            // closed and leaves mIsLocate false.
            if (!StringUtil.isNullorEmpty(mLocation)) {
                mActivityApplyLiveBinding.tvLocaiton.setTextColor(getResources().getColor(R.color.text_white_main));
                mActivityApplyLiveBinding.tvLocaiton.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.start_live_position_b), null, null, null);
                mActivityApplyLiveBinding.setLocation(mLocation);
            } else {
                mActivityApplyLiveBinding.setLocation(getString(R.string.live_apply_loaction_close));
            }
        }
    }

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three branches: topic result, image selection for request code 1002, and everything
        // else, which goes to ShareActivity.handleShareResult with this activity as the callback.
        if (requestCode == REQUESTCODE_ADDTOPIC) {//添加话题返回数据
            if (resultCode == RESULT_OK && data != null) {
                topic = data.getStringExtra("topic");
                String str = mActivityApplyLiveBinding.edtLiveApplyTitleInput.getText().toString();
                // The chosen topic is prepended to the current title and the caret moved to the
                // end.
                mActivityApplyLiveBinding.edtLiveApplyTitleInput.setText(topic + str);
                mActivityApplyLiveBinding.edtLiveApplyTitleInput.setSelection(
                        mActivityApplyLiveBinding.edtLiveApplyTitleInput.length());
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // The last selected path becomes the cover and is uploaded; success continues in
            // onFileUploadedSuccess.
            mCoverLocalPath = pathList.get(pathList.size() - 1);
            mFileUploadPresenter.startUpload(mCoverLocalPath, 5);
        } else {
            ShareActivity.handleShareResult(requestCode, data, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, upload presenter, dismiss timer and popup so none outlive
        // the activity.
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (mFileUploadPresenter != null) {
            mFileUploadPresenter.destroy();
            mFileUploadPresenter = null;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onShareSuccess() {
        // Each share outcome, success or failure, goes on to start the live.
        startLive();
    }

    @Override
    public void onShareFail() {
        startLive();
    }

    @Override
    public void onShareDataFail() {
        startLive();
    }

    /**
     * Pages the prop games three per page. Pages come from a small view pool, and selection is
     * kept as one index into mDatas across all pages.
     */
    class GameNamePagerAdapter extends PagerAdapter {
        /**
         * Keeps up to VIEW_PAGE_PER_PAGE_COUNT detached pages for reuse; a release to a full pool
         * drops the view.
         */
        private Pools.Pool<View> pool = new Pools.SimplePool<>(VIEW_PAGE_PER_PAGE_COUNT);
        /**
         * Global index page * 3 + slot; 0 preselects the first game, and onApplyClick reads it
         * directly.
         */
        private int mSelectedPosition = 0;

        private GameNamePagerAdapter() {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged recreate every page, which is how a new
            // selection gets its highlight redrawn.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            int count = 0;
            // Ceiling division: 7 games give 2 full pages plus 1 for the remainder, so 3 pages; 6
            // give 2; 0 give 0.
            int integral = mDatas.size() == 0 ? 0 : (mDatas.size() / VIEW_PAGE_PER_PAGE_COUNT);
            int offset = mDatas.size() % VIEW_PAGE_PER_PAGE_COUNT;
            count = offset > 0 ? (integral + 1) : integral;
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Reused pages carry their binding in the view tag, so only a fresh page is inflated.
            View gameNamePage = pool.acquire();

            if (gameNamePage == null) {
                ItemLiveGameSectionBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(ApplyLiveActivity.this),
                        R.layout.item_live_game_section,
                        null, false);
                gameNamePage = binding.getRoot();
                gameNamePage.setTag(binding);
            }
            ItemLiveGameSectionBinding itemLiveGameSectionBinding = (ItemLiveGameSectionBinding) gameNamePage.getTag();
            initListener(itemLiveGameSectionBinding, position);
            setSelectedItem(itemLiveGameSectionBinding, position);
            // Fills up to three slots; on page 2 with 7 games only index 6 exists, so slots 1 and
            // 2 are bound to null.
            int offset = position * VIEW_PAGE_PER_PAGE_COUNT;
            PropGameBean[] datas = new PropGameBean[VIEW_PAGE_PER_PAGE_COUNT];
            for (int i = 0; i < VIEW_PAGE_PER_PAGE_COUNT; i++, offset++) {
                if ((position * VIEW_PAGE_PER_PAGE_COUNT + i) >= mDatas.size()) {//计算如果对应数据是否存在
                    continue;
                }
                datas[i] = mDatas.get(position * VIEW_PAGE_PER_PAGE_COUNT + i);
            }
            itemLiveGameSectionBinding.setSection0(datas[0]);
            itemLiveGameSectionBinding.setSection1(datas[1]);
            itemLiveGameSectionBinding.setSection2(datas[2]);
            container.addView(gameNamePage);
            return gameNamePage;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // The page goes back to the pool once it has been removed from the container.
            pool.release((View) object);
        }

        /**
         * 给每一个pager里面的内容都加上监听事件
         */
        private void initListener(ItemLiveGameSectionBinding itemLiveGameSectionBinding, final int pagerPostion) {
            // Each child slot is clickable; a click stores the global index of that slot and
            // refreshes all pages.
            ViewGroup viewGroup = (ViewGroup) itemLiveGameSectionBinding.getRoot();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final int itemPosition = i;
                viewGroup.getChildAt(i).setOnClickListener(v -> {
                            // For example, page 1, slot 2 gives 1 * 3 + 2 = 5.
                            mSelectedPosition = pagerPostion * VIEW_PAGE_PER_PAGE_COUNT + itemPosition;
                            notifyDataSetChanged();
                        }
                );
            }
        }

        /**
         * 保持选中的item的状态不变
         */
        private void setSelectedItem(ItemLiveGameSectionBinding itemLiveGameSectionBinding, int pagerPostion) {
            // Highlights the slot whose global index equals mSelectedPosition and clears the
            // others, which keeps the selection right on pooled views that were last used for
            // another page.
            ViewGroup viewGroup = (ViewGroup) itemLiveGameSectionBinding.getRoot();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if ((pagerPostion * VIEW_PAGE_PER_PAGE_COUNT + i) == mSelectedPosition) {
                    viewGroup.getChildAt(i).setSelected(true);
                } else {
                    viewGroup.getChildAt(i).setSelected(false);
                }
            }
        }
    }
}
