/*
 * Runs a live camera push with an optional co-streaming session, handing all streaming work to a
 * QiNiuSDKImp behind ILivePushWithLinkMicInterface. onCreate builds the implementation, and
 * onCreateView inflates the layout and calls init. init picks the role, registers this fragment
 * for push and link-mic events and binds the local and remote preview views. If user id, room and
 * token were all supplied, init starts linking at once. Pushing begins when the SDK reports
 * readiness, and only if ifCanPush holds. The flags mIsRecording, mIsPaused and mIsReleased keep
 * lifecycle callbacks, explicit release() and start/stop calls consistent.
 */
package com.talnotor.android.base.livepushsdk;

import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

/**
 * 推流页面
 */

public class StarLiveFragment extends Fragment implements ILivePushWithLinkMicInterface.IPushSdkCallback , ILivePushWithLinkMicInterface.ILiveLinkMicCallback {

    private static final String TAG = "StarLiveFragment";

    /**
     * Passed to ActivityCompat.requestPermissions with the host activity, so the grant result
     * arrives at that activity's permission callback carrying this code.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;

    private static final long COUNT_DOWN_TIME = 3000;

    private final long COUNT_DOWN_TIME_INTERVAL = 1000;

    /**
     * Checked together: if any one is missing, the whole array is requested again.
     */
    private static final String[] PERMISSION_MANIFEST = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Avatar and nickname are read only when the remote placeholder is filled in
     * countDownTimerToLinkMic, so they must be set before that runs.
     */
    private String mAvatarUrl;
    private String mNickName;

    /**
     * Bundle keys shared by newInstance (writer) and init (reader).
     */
    private static final String ARGUMENT_LINK_MIC_ROLE          = "ARGUMENT_LINK_MIC_ROLE";
    private static final String ARGUMENT_LINK_MIC_USER_ID       = "ARGUMENT_LINK_MIC_USER_ID";
    private static final String ARGUMENT_LINK_MIC_ROOM_NAME     = "ARGUMENT_LINK_MIC_ROOM_NAME";
    private static final String ARGUMENT_LINK_MIC_ROOM_TOKEN    = "ARGUMENT_LINK_MIC_ROOM_TOKEN";

    /**
     * Null after release(), which is why every use below is guarded by a null check.
     */
    private ILivePushWithLinkMicInterface mLivePushWithLinkMicInterface;

    private View mRootView;
    private String mPushUrl;

    private CountDownTimer mCountDownTimer;

    private OnStarLiveCallBack mCallBack;

    /**
     * True only between a startPush and the next stopPush or onPause; ifCanPush refuses to push
     * while it is set, so a second start cannot overlap.
     */
    private boolean mIsRecording = false;

    /**
     * Set by onPause and cleared by onResume; while set, ifCanPush blocks pushing.
     */
    private boolean mIsPaused = false;

    private LinkMicRole mLinkMicRole = LinkMicRole.ANCHOR;

    private CameraPreviewFrameView mSurfaceView;

    /**
     * Lets onDestroy skip destroying the implementation once release() has already done it.
     */
    private boolean mIsReleased = false;

    /**
     * Base URL of the cover image shown blurred behind the split layout while linked.
     */
    private String mCoverUrl = "";

    public StarLiveFragment(){}

    /**
     * Passing an empty or null user id, room name or token stores the role only, so init does not
     * auto-start linking.
     */
    public static StarLiveFragment newInstance(LinkMicRole linkMicRole, String userId, String roomName, String roomToken) {
        StarLiveFragment starLiveFragment = new StarLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_LINK_MIC_ROLE, linkMicRole);
        bundle.putString(ARGUMENT_LINK_MIC_USER_ID, userId);
        bundle.putString(ARGUMENT_LINK_MIC_ROOM_NAME, roomName);
        bundle.putString(ARGUMENT_LINK_MIC_ROOM_TOKEN, roomToken);
        starLiveFragment.setArguments(bundle);
        return starLiveFragment;
    }

    /**
     * 设置回调函数
     * @param callBack
     */
    public void setCallBack(OnStarLiveCallBack callBack) {
        // If onCreate has already built the implementation, the callback is forwarded now;
        // otherwise init forwards it later.
        mCallBack = callBack;

        if(mLivePushWithLinkMicInterface != null){
            mLivePushWithLinkMicInterface.setStarLiveCallBack(mCallBack);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The implementation is created and given the activity before super.onCreate, so it exists
        // by the time onCreateView calls init.
        mLivePushWithLinkMicInterface = new QiNiuSDKImp();
        mLivePushWithLinkMicInterface.onCreate(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_star_live, null);
        mSurfaceView = mRootView.findViewById(R.id.my_live_window);
        // The cast requires the preview's parent to be a LinearLayout. The preview is stretched to
        // the full display height for single-stream mode.
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams)mSurfaceView.getLayoutParams();
        ps.height = getResources().getDisplayMetrics().heightPixels;
        mSurfaceView.setLayoutParams(ps);
        init();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return mRootView;
    }

    private void init() {
        // Runtime permissions only apply from Android M on. The request is asynchronous, and init
        // goes on without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck();
        }

        // An absent or null role argument falls back to ANCHOR.
        if (getArguments() != null && getArguments().getSerializable(ARGUMENT_LINK_MIC_ROLE) != null) {
            mLinkMicRole = (LinkMicRole) getArguments().getSerializable(ARGUMENT_LINK_MIC_ROLE);
        } else {
            mLinkMicRole = LinkMicRole.ANCHOR;
        }
        mLivePushWithLinkMicInterface.setLinkMicRole(mLinkMicRole);

        mLivePushWithLinkMicInterface.setPushSdkCallBack(this);
        mLivePushWithLinkMicInterface.setLinkMicCallback(this);

        if(mCallBack != null) {
            mLivePushWithLinkMicInterface.setStarLiveCallBack(mCallBack);
        }

        // Gives the implementation the local preview and the remote view used for the linked
        // stream.
        mLivePushWithLinkMicInterface.initPushAttr(getActivity(), mSurfaceView, (CameraPreviewFrameView) mRootView.findViewById(R.id.others_live_window));

        String userId = "";
        String roomName = "";
        String roomToken = "";
        if (getArguments() != null) {
            userId = getArguments().getString(ARGUMENT_LINK_MIC_USER_ID);
            roomName = getArguments().getString(ARGUMENT_LINK_MIC_ROOM_NAME);
            roomToken = getArguments().getString(ARGUMENT_LINK_MIC_ROOM_TOKEN);
        }

        // Linking starts only when all three values are non-empty.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(roomName) && !TextUtils.isEmpty(roomToken)) {
            countDownTimerToLinkMic(userId, roomName, roomToken);

        }
    }

    private void permissionCheck() {
        boolean permissionCheck = true;
        for (String checkPermission : PERMISSION_MANIFEST) {
            if (PermissionChecker.checkSelfPermission(getActivity(), checkPermission) != PermissionChecker.PERMISSION_GRANTED) {
                permissionCheck = false;
            }
        }
        if (!permissionCheck) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION_MANIFEST, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Stops any active push and starts again with the stored URL. The start is still gated by
     * ifCanPush, so nothing is pushed while paused, not yet ready, or without a URL.
     */
    public synchronized void restartRecorder() {
        if (mLivePushWithLinkMicInterface != null) {
            stopRecord();
            startRecorder(mPushUrl);
        }
    }

    /**
     * mIsRecording is set only after startPush has been called, so a refused start leaves the flag
     * untouched.
     */
    private synchronized void startRecorder(String url) {

        if(ifCanPush()) {
            Log.d(TAG, "startRecord ");
            mLivePushWithLinkMicInterface.startPush(url);
            mIsRecording = true;
        }
    }

    private synchronized void stopRecord() {
        if ( mIsRecording) {
            Log.d(TAG, "stopRecord");
            mLivePushWithLinkMicInterface.stopPush();
            mIsRecording = false;
        }
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    /**
     * Requires mRootView, so it must run after onCreateView. It switches to the split layout and
     * fills a placeholder with avatar, avatar as background, nickname and a role-specific hint. It
     * then starts linking immediately, and the placeholder stays until onFirstRemoteFrameArrived
     * hides it.
     */
    public void countDownTimerToLinkMic(final String userId, final String roomName, final String roomToken) {


        initLinkMicView(true);

        final OthersLinkMickView othersLinkMickView = mRootView.findViewById(R.id.others_link_mic_view);

        Glide.with(getActivity()).load(mAvatarUrl).error(R.drawable.default_cover).into(othersLinkMickView.getAvatarView());

        Glide.with(getActivity()).load(mAvatarUrl).error(R.drawable.default_cover).into(othersLinkMickView.getBgView());

        othersLinkMickView.getNickNameView().setText(mNickName);

        othersLinkMickView.setVisibility(View.VISIBLE);

        if (mLinkMicRole == LinkMicRole.ANCHOR) {
            othersLinkMickView.getHintView().setText(R.string.link_mic_hint_anchor);
        } else {
            othersLinkMickView.getHintView().setText(R.string.link_mic_hint);
        }

        startLinkMic(userId, roomName, roomToken);
    }

    /**
     * Resizes the link window and the local preview together. Open: both take half-screen-width at
     * 16:9 height, e.g. width 1080 gives (540*16)/9 = 960 px, plus a top margin. Closed: full
     * display height and no margin.
     */
    private void initLinkMicView (boolean isOpenLink){
        RelativeLayout linkMicWindow = mRootView.findViewById(R.id.rl_link_mic_window);
        linkMicWindow.setVisibility(isOpenLink ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linkMicWindow.getLayoutParams();
        params.height = isOpenLink ? ((getResources().getDisplayMetrics().widthPixels / 2) * 16) / 9 : getResources().getDisplayMetrics().heightPixels;
        params.topMargin = isOpenLink ? getResources().getDimensionPixelOffset(R.dimen.link_mic_stream_top_margin) : 0;
        linkMicWindow.setLayoutParams(params);

        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams)mSurfaceView.getLayoutParams();
        ps.height = isOpenLink ? ((getResources().getDisplayMetrics().widthPixels / 2) * 16) / 9 : getResources().getDisplayMetrics().heightPixels;
        ps.topMargin = isOpenLink ? getResources().getDimensionPixelOffset(R.dimen.link_mic_stream_top_margin) : 0;
        mSurfaceView.setLayoutParams(ps);

        if (isOpenLink) {

            // Appends an image-processing query to the cover URL that requests a blurred variant;
            // a failed load shows live_default_cover.
            String coverUrl = mCoverUrl + "?x-oss-process=image/blur,r_50,s_50";

            Glide.with(getActivity())
                    .load(coverUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.live_default_cover)
                    .into((ImageView)mRootView.findViewById(R.id.iv_cover));

        }
        mRootView.findViewById(R.id.iv_cover).setVisibility(isOpenLink ? View.VISIBLE : View.GONE);

        // The remote window is hidden in both modes; it appears only when the first remote frame
        // arrives.
        mRootView.findViewById(R.id.others_live_window).setVisibility(View.GONE);
    }

    private void startLinkMic(String userId, String roomName, String roomToken) {
        if (mLivePushWithLinkMicInterface != null) {
            mLivePushWithLinkMicInterface.startLinkMic(userId, roomName,roomToken);
        }
    }

    /**
     * Restores the full-screen layout before telling the implementation to stop, then turns the
     * speakerphone off that onFirstRemoteFrameArrived may have turned on.
     */
    public void stopLinkMic() {
        initLinkMicView(false);

        if (mLivePushWithLinkMicInterface != null) {
            mLivePushWithLinkMicInterface.stopLinkMic();
        }
        closeSpeaker();
    }

    /**
     * 设置推流地址
     * @param url
     */
    public void setUrl(String url){
        mPushUrl = url;
    }

    /**
     * 是否可以推流
     * @return
     */
    private boolean ifCanPush(){
        Log.d(TAG, "ifCanPush mLivePushWithLinkMicInterface.isReadyOk() " + (mLivePushWithLinkMicInterface != null && mLivePushWithLinkMicInterface.isReadyOk()) + " mPushUrl " + mPushUrl + " !mIsRecording " + !mIsRecording + " !mIsPaused " + !mIsPaused + " mLivePushWithLinkMicInterface != null " + (mLivePushWithLinkMicInterface != null));
        return mLivePushWithLinkMicInterface != null && !TextUtils.isEmpty(mPushUrl) && !mIsRecording && !mIsPaused && mLivePushWithLinkMicInterface.isReadyOk();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Only clears the pause flag and resumes the implementation; no push is started here.
        mIsPaused = false;

        if(mLivePushWithLinkMicInterface != null){
            mLivePushWithLinkMicInterface.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
        Log.d(TAG, "onPause");
        if (mLivePushWithLinkMicInterface != null) {
            mLivePushWithLinkMicInterface.onPause();
            // The flag is cleared without calling stopPush, so the next startRecorder passes
            // ifCanPush and calls startPush again.
            mIsRecording = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped after release(), which has already destroyed and dropped the implementation.
        if(mLivePushWithLinkMicInterface != null && !mIsReleased) {
            mLivePushWithLinkMicInterface.onDestroy();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

    }

    /**
     * Pauses first unless onPause already did, then destroys the implementation. Afterwards every
     * guarded method in this fragment becomes a no-op.
     */
    public void release() {
        if(mLivePushWithLinkMicInterface != null) {
            if (!mIsPaused){
                mLivePushWithLinkMicInterface.onPause();
            }
            mLivePushWithLinkMicInterface.onDestroy();

            mIsReleased = true;
            mLivePushWithLinkMicInterface = null;
        }

    }

    /**
     * 停止直播
     */
    public void stopLive(){
        stopRecord();
    }

    public boolean isFrontCamera(){
        return mLivePushWithLinkMicInterface != null && mLivePushWithLinkMicInterface.isFrontCamera();
    }

    /**
     * 切换摄像头
     */
    public boolean changeCamera(){

        if(mLivePushWithLinkMicInterface != null) {

            int currFacing = mLivePushWithLinkMicInterface.switchCamera( mRootView);

            if(currFacing == 1){
                Toast.makeText(getActivity(), getString(R.string.live_push_live_camera_front), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getActivity(), getString(R.string.live_push_live_camera_back), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /**
     * 切换美颜状态
     */
    public void changeBeauty() {
        // A status of 0 means beauty is now off; any other value means it is on.
        if(mLivePushWithLinkMicInterface != null){
            int beautyStatus = mLivePushWithLinkMicInterface.switchBeautyStatus();

            if(beautyStatus == 0) {
                Toast.makeText(getActivity(), getString(R.string.live_push_live_beauty_closed), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getActivity(), getString(R.string.live_push_live_beauty_open), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 切换闪光灯状态
     */
    public void changeFlashModel() {
        // The flash is only toggled on the back camera. A returned 0 means off and any other value
        // means on.
        if(mLivePushWithLinkMicInterface != null && !isFrontCamera()){
            int flashStatus = mLivePushWithLinkMicInterface.switchFlashModel();

            if(flashStatus == 0) {
                Toast.makeText(getActivity(), getString(R.string.live_push_live_flash_closed), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getActivity(), getString(R.string.live_push_live_flash_open), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 触摸事件监听
     * @param event
     */
    public void onTouch(MotionEvent event) {
        // Forwards the gesture to the local preview view.
        mSurfaceView.onTouchEvent(event);
    }

    @Override
    public void pushSdkReadyOk() {
        // Readiness callback: tries to push with the stored URL, subject to ifCanPush.
        startRecorder(mPushUrl);
    }

    @Override
    public void pushErrorNeedStop() {
        stopRecord();
    }

    /**
     * Calls startPush directly without the ifCanPush checks. The return value reports whether an
     * implementation was present to do it.
     */
    @Override
    public boolean reStartHandled() {
        if (mLivePushWithLinkMicInterface != null) {
            mLivePushWithLinkMicInterface.startPush(mPushUrl);

            return true;
        }

        return false;
    }

    @Override
    public void startLinkMicSuccess() {

    }

    @Override
    public void startLinkMicFailed() {
        // The Toast and view changes are posted through the root view so they run on the UI
        // thread. On failure the layout goes back to full-screen single stream.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), R.string.enter_link_mic_failed, Toast.LENGTH_SHORT).show();

                initLinkMicView(false);
            }
        });
    }

    @Override
    public void onFirstRemoteFrameArrived() {
        // Swaps the placeholder for the remote stream view and routes audio to the speakerphone,
        // all on the UI thread.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                OthersLinkMickView othersLinkMickView = mRootView.findViewById(R.id.others_link_mic_view);
                othersLinkMickView.setVisibility(View.GONE);

                mRootView.findViewById(R.id.others_live_window).setVisibility(View.VISIBLE);

                openSpeaker();
            }
        });
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    /**
     * 打开扬声器
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getActivity().getApplication().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭扬声器
     */
    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getActivity().getApplication().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
