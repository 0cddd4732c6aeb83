/*
 * Runs push-to-talk speech input: holding the bound button records speech through the iFlytek
 * SpeechRecognizer, and releasing it either stops the session or, after an upward drag, cancels
 * it. A touch-down clears earlier results, reapplies recognizer parameters, notifies the
 * IatCallBack and opens the IatDialog, which then receives volume and partial text. Each result is
 * parsed from JSON, stored by its sequence number, re-joined in arrival order and trimmed to the
 * user's text length limit; the last result is passed to notifySucess. setButtonView must be
 * called to attach touch handling, and onDestroy releases the recognizer.
 */
package com.jalvazo.start.im.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.im.IatDialog;
import com.jalvazo.start.im.model.IatResultItem;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.privilege.PrivilegeManager;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 语音输入
 */
public class IatPresenter implements View.OnTouchListener {
    private static String TAG = IatPresenter.class.getSimpleName();
    private static final String IAT_VADBOS = "10000";
    private static final String IAT_VADEOS = "10000";
    private static final String IAT_PUNC = "1";
    /**
     * Upward drag in raw screen pixels beyond which releasing cancels instead of finishing; a
     * press at rawY 900 released at 550 moves 350 and cancels, while a release at 700 moves 200
     * and stops normally.
     */
    private static final float MOVE_CANCLE_DISTANCE_Y = 300;

    private Context mContext;

    private SpeechRecognizer mIat;
    /**
     * A LinkedHashMap keeps segments in the order they first arrived, and a segment with a
     * repeated sequence number overwrites its text without moving its position.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    private IatCallBack mIatCallBack;
    private IatDialog mIatDialog;
    private View mStartIatView;
    private ILiveInfoManager mLiveInfoManager;

    private String mEngineType = "cloud";
    /**
     * Raw x and y of the last ACTION_DOWN; only the y value is compared later.
     */
    private float[] mInitTouchPositon;

    public interface IatCallBack {
        void startVoice();

        void endVoice();

        void notifySucess(String result);
    }

    private InitListener mInitListener = code -> {
        L.d(TAG, "SpeechRecognizer init() code = " + code);
        if (code != 0) {
            showTip("初始化失败，错误码：" + code);
        }
    };

    public void setButtonView(View buttonViewView) {
        mStartIatView = buttonViewView;
        mStartIatView.setOnTouchListener(this);
    }

    /**
     * The limit comes from the user's nobility role; when the anchor is guarded, the GUARD role's
     * limit is also read and the larger one wins, so a role limit of 30 and a guard limit of 50
     * gives 50.
     */
    private int getRestrictionNum() {
        User user = UserInfoManager.getManager(mContext).getUserInfo();
        PrivilegeManager privilege = new PrivilegeManager(user.getNobilityRole());
        int iatRestrictionNum = privilege.getTextRestriction();
        // 主播靠守也算
        if (mLiveInfoManager.isGuardedAnchor()) {
            iatRestrictionNum = Math.max(iatRestrictionNum,
                    new PrivilegeManager("GUARD").getTextRestriction());
        }
        return iatRestrictionNum;
    }

    public IatPresenter(Context context, ViewGroup parentLayout, IatCallBack callBack,
                        @NonNull ILiveInfoManager liveInfoManager) {
        mContext = context;
        mIatCallBack = callBack;
        init(parentLayout);
        mLiveInfoManager = liveInfoManager;
    }

    /**
     * The recognizer is created with the application instance rather than mContext, while the
     * dialog is attached to parentLayout; init runs from the constructor and replaces both if
     * called again.
     */
    public void init(ViewGroup parentLayout) {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(StarTApplication.getInstance(), mInitListener);
        mIatDialog = new IatDialog(mContext, parentLayout);
        mInitTouchPositon = new float[2];
    }

    /**
     * Returning true for every action consumes the gesture, which keeps MOVE and UP events coming
     * to this listener after DOWN.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Results from the previous press are cleared first, so the new session's text
                // starts empty.
                mIatResults.clear();
                setParam();

                saveInitPosition(motionEvent);

                // startVoice is notified before listening starts, even when startListening then
                // fails and no dialog is shown.
                mIatCallBack.startVoice();
                int ret = mIat.startListening(mRecognizerListener);
                if (ret != 0) {
                    showTip("听写失败,错误码：" + ret);
                } else {
                    mIatDialog.initContent();
                    mIatDialog.show();
                    mStartIatView.setSelected(true);
                }
                break;
            // CANCEL is handled like UP, so an interrupted gesture still stops or cancels the
            // recognizer and closes the dialog.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                float y = motionEvent.getRawY();
                // Drag distance is start y minus current y, so only upward movement counts; cancel
                // discards the session, while stopListening lets the recognizer deliver its final
                // result.
                if (mInitTouchPositon[1] - y > MOVE_CANCLE_DISTANCE_Y) {
                    mIat.cancel();
                } else {
                    mIat.stopListening();
                }

                if (mIatDialog != null && mIatDialog.isShowing()) {
                    mIatDialog.dismiss();
                    mStartIatView.setSelected(false);
                }
                mIatCallBack.endVoice();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveY = motionEvent.getRawY();
                if (mInitTouchPositon[1] - moveY > MOVE_CANCLE_DISTANCE_Y) {
                    // setContent receives whether the finger is currently past the cancel
                    // threshold, updated on every move.
                    mIatDialog.setContent(true);
                } else {
                    mIatDialog.setContent(false);
                }
                break;
            }
        }
        return true;
    }

    private void saveInitPosition(MotionEvent motionEvent) {
        // 记录初始坐标
        mInitTouchPositon[0] = motionEvent.getRawX();
        mInitTouchPositon[1] = motionEvent.getRawY();

    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            // Any error code other than 10118 shows the SDK's plain description of the error.
            if (error.getErrorCode() != 10118) {
                showTip(error.getPlainDescription(true));
            } else {
                // 没有音频数据,就判定未说话
                showTip(mContext.getResources().getString(R.string.im_iat_not_voice_hint));
            }
            // The dialog is closed on error here; endVoice is still called from the touch handler
            // on release.
            if (mIatDialog != null && mIatDialog.isShowing()) {
                mIatDialog.dismiss();
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            if (mIatDialog != null && mIatDialog.isShowing()) {
                mIatDialog.dismiss();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            L.d(TAG, "返回音频数据：" + results.getResultString());
            saveResults(results);

            // Every result, partial or last, is stored and shown first; only the last one triggers
            // the callback.
            if (isLast) {
                // 最后的结果
                notifyResults();
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            L.d(TAG, "返回音频数据：" + data.length);
            // Volume is forwarded only while the dialog is visible, so updates after release or an
            // error are dropped.
            if (mIatDialog.isShowing()) {
                mIatDialog.onVolumeChanged(volume);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * Sends the joined text of all segments, cut to the user's limit, rather than just the last
     * segment.
     */
    private void notifyResults() {
        if (mIatCallBack != null) {
            mIatCallBack.notifySucess(getTextWithRestriction());
        }
    }

    private void saveResults(RecognizerResult results) {
        if (results != null && !StringUtil.isNullorEmpty(results.getResultString())) {
            L.d(TAG, "notifyResults: " + results.getResultString());
            // The result JSON is mapped onto IatResultItem; its sn value becomes the map key, so a
            // later result carrying the same sn replaces that segment's text.
            IatResultItem item = JSON.parseObject(results.getResultString(), IatResultItem.class);
            String text = getIatText(item);
            String sn = String.valueOf(item.getSn());
            mIatResults.put(sn, text);

            mIatDialog.showResults(getTextWithRestriction());
        }
    }

    /**
     * Joins all stored segments in map order and keeps at most getRestrictionNum characters; with
     * a limit of 20 and a 25-character join, the first 20 are returned, and an empty map yields an
     * empty string.
     */
    private String getTextWithRestriction() {
        StringBuilder resultBuilder = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuilder.append(mIatResults.get(key));
        }
        String results = resultBuilder.toString();
        if (resultBuilder.length() > getRestrictionNum()) {
            results = resultBuilder.substring(0, getRestrictionNum());
        }
        return results;
    }

    private String getIatText(IatResultItem item) {
        if (item == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        // Each word slot contributes only its first candidate word; slots with a null candidate
        // list or a null first candidate add nothing.
        for (IatResultItem.Ws ws:item.getWs()) {
            List<IatResultItem.Cw> cw =  ws.getCw();
            if (cw != null) {
                IatResultItem.Cw cw1 = cw.get(0);
                if (cw1 != null) {
                    text.append(cw1.getW());
                }
            }
        }
        return text.toString();
    }

    private void showTip(final String str) {
        Toast.makeText(StarTApplication.getInstance(), str, 0).show();
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // 设置语言
        mIat.setParameter("language", "zh_cn");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", IAT_VADBOS);
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", IAT_VADEOS);
        // 设置标点符号，设置为"0"返回结果无标点，设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", IAT_PUNC);

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        // The same file path is used for every session, built from the external storage root and
        // the package name.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/msc/iat.wav");
    }


    /**
     * Cancels any running session before destroying the recognizer; mIat is null afterwards, so no
     * touch or setup call may follow.
     */
    public void onDestroy() {
        // 退出时释放连接
        mIat.cancel();
        mIat.destroy();
        mIat = null;
        mInitListener = null;
    }
}
