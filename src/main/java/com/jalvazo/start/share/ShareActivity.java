/*
 * Runs a single share as an activity started for result and hands the outcome back through its
 * result Intent. The extras carry the target in shareTo plus either a LocalShareContentBean or a
 * business type and id from which SharePresenter loads the content. Presenter callbacks set
 * mHasResult, store a result code in the "result" extra and finish, and callers decode it with
 * handleShareResult. If the user leaves for another app and comes back with no result, the
 * activity closes itself after 500 ms.
 */
package com.jalvazo.start.share;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.jalvazo.start.share.model.LocalShareContentBean;
import com.jalvazo.start.share.presenter.PostShareCompletePresenter;
import com.jalvazo.start.share.presenter.SharePresenter;
import com.jalvazo.start.stat.ShareStat;
import com.jalvazo.start.ui.base.BaseActivity;

public class ShareActivity extends BaseActivity implements SharePresenter.OnShareCallback {

    public interface OnShareCallback {
        void onShareSuccess();

        void onShareFail();

        void onShareDataFail();
    }

    public static final int REQUESTCODE_SHARE = 1203;

    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_SHAREFAIL = 2;
    private static final int RESULT_DATAFAIL = 3;

    private SharePresenter mSharePresenter;
    private LocalShareContentBean mLocalShareContentBean;
    private int mShareTo;

    /**
     * Set in onStop; together with mHasResult it tells onResume that the user has returned from
     * the share target without any callback.
     */
    private boolean mStoped = false;
    private boolean mHasResult = false;

    private String mBusinessType;
    private String mBusinessId;

    /**
     * Finishing without setResult hands the caller a null Intent, which handleShareResult reports
     * as a failure.
     */
    private Runnable mFinishRun = () -> finish();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        mShareTo = i.getIntExtra("shareTo", -1);
        mLocalShareContentBean = (LocalShareContentBean) i
                .getSerializableExtra("data");
        mBusinessType = i.getStringExtra("businesstype");
        mBusinessId = i.getStringExtra("id");
        // Without a local bean the presenter is built from the business type and id, which are
        // null if those extras are absent.
        if (mLocalShareContentBean == null) {
            mSharePresenter = new SharePresenter(this, mBusinessType, mBusinessId);
        } else {
            mSharePresenter = new SharePresenter(this, mLocalShareContentBean);
        }

        mSharePresenter.onCreate(savedInstanceState, getIntent());
        mSharePresenter.setOnShareCallback(this);
        // The callback is set before shareTo so that an outcome reported during the call still
        // reaches this activity.
        mSharePresenter.shareTo(mShareTo);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSharePresenter.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mSharePresenter.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK is reported as a share failure after the presenter
        // has seen the result.
        if (resultCode != RESULT_OK) {
            onShareFail();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStoped && !mHasResult) {
            // The 500 ms delay leaves time for a late share callback to arrive and cancel this
            // finish.
            getWindow().getDecorView().postDelayed(mFinishRun, 500);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling on pause stops the delayed finish if the activity leaves the foreground again
        // before it fires.
        getWindow().getDecorView().removeCallbacks(mFinishRun);
    }

    @Override
    public void onStop() {
        super.onStop();
        mStoped = true;
    }


    @Override
    public void finish() {
        super.finish();
        //关闭转场动画
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSharePresenter.onDestroy();
    }

    @Override
    public void onShareSuccess() {
        mHasResult = true;
        ShareStat.reportShare(this, mShareTo, mBusinessType, mBusinessId, true);
        getWindow().getDecorView().removeCallbacks(mFinishRun);
        // The result code is RESULT_OK for every outcome; the actual outcome lives only in the
        // "result" extra.
        setResult(RESULT_OK, getResultData(RESULT_SUCCESS));
        //通知服务器分享成功
        new PostShareCompletePresenter()
                .postSuccessShareMessage(mShareTo, mBusinessType, this);
        finish();
    }

    @Override
    public void onShareFail() {
        mHasResult = true;
        ShareStat.reportShare(this, mShareTo, mBusinessType, mBusinessId, false);
        getWindow().getDecorView().removeCallbacks(mFinishRun);
        setResult(RESULT_OK, getResultData(RESULT_SHAREFAIL));
        finish();
    }

    @Override
    public void onGetDataFail() {
        // Unlike success and failure, a data failure is not reported to ShareStat.
        mHasResult = true;
        getWindow().getDecorView().removeCallbacks(mFinishRun);
        setResult(RESULT_OK, getResultData(RESULT_DATAFAIL));
        finish();
    }

    private Intent getResultData(int result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        return intent;
    }

    /**
     * 按业务类型和id启动分享
     */
    public static void startShare(Activity activity, String businessType, String id, int shareTo) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("businesstype", businessType);
        intent.putExtra("id", id);
        intent.putExtra("shareTo", shareTo);
        activity.startActivityForResult(intent, REQUESTCODE_SHARE);
    }

    /**
     * The Fragment overloads start from the fragment so the result arrives in its
     * onActivityResult. The fragment must be attached so that getActivity returns an activity.
     */
    public static void startShare(Fragment fragment, String businessType, String id, int shareTo) {
        Intent intent = new Intent(fragment.getActivity(), ShareActivity.class);
        intent.putExtra("businesstype", businessType);
        intent.putExtra("id", id);
        intent.putExtra("shareTo", shareTo);
        fragment.startActivityForResult(intent, REQUESTCODE_SHARE);
    }

    /**
     * 分享本地内容启动
     */
    public static void startShare(Activity activity, LocalShareContentBean bean, int shareTo) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("shareTo", shareTo);
        activity.startActivityForResult(intent, REQUESTCODE_SHARE);
    }

    public static void startShare(Fragment fragment, LocalShareContentBean bean, int shareTo) {
        Intent intent = new Intent(fragment.getActivity(), ShareActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("shareTo", shareTo);
        fragment.startActivityForResult(intent, REQUESTCODE_SHARE);
    }


    /**
     * Only REQUESTCODE_SHARE is handled, and resultCode is not consulted. A missing Intent or an
     * unknown code, e.g. -1 when the extra is absent, becomes onShareFail.
     */
    public static void handleShareResult(int requestCode, Intent data,
                                         OnShareCallback shareCallback) {
        if (requestCode == REQUESTCODE_SHARE) {
            if (data != null) {
                int result = data.getIntExtra("result", -1);
                switch (result) {
                    case RESULT_SUCCESS:
                        shareCallback.onShareSuccess();
                        break;
                    case RESULT_SHAREFAIL:
                        shareCallback.onShareFail();
                        break;
                    case RESULT_DATAFAIL:
                        shareCallback.onShareDataFail();
                        break;
                    default:
                        shareCallback.onShareFail();
                        break;
                }
            } else {
                shareCallback.onShareFail();
            }
        }
    }
}
