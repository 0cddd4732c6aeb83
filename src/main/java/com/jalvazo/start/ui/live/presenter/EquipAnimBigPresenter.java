/*
 * Plays the full-size mount-entry effect for a chat message. startAnim checks that the message
 * carries a mount action, then a background task loads the matching flash animation by file name.
 * When the load succeeds, the UI-thread step plays the horizontal or vertical event chosen by the
 * landscape flag and fills the text view with the sender and mount names. When it fails, it starts
 * the background service instead. The flash view, text view and event callback come from the
 * caller and are shared by every run.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.flashview.util.FlashDataParser;
import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.service.StarTBackgroundService;
import com.jalvazo.start.ui.live.model.EquipAction;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.thinkdit.lib.util.L;

/**
 * Describe : 佩戴爱车特效动画
 */
public class EquipAnimBigPresenter {
    private final String TAG = "GiftAnimBigPresenter";
    private Context mContext;
    private FlashView mFlashView;
    private TextView mTextView;
    /**
     * Read only when a load finishes, so a change made while a task is still loading still decides
     * which event plays.
     */
    private boolean mIsLandspace;
    private final FlashDataParser.IFlashViewEventCallback mFlashViewEventCallback;

    public EquipAnimBigPresenter(Context context, FlashView flashView, TextView textView, FlashDataParser.IFlashViewEventCallback flashViewEventCallback) {
        mContext = context;
        mFlashView = flashView;
        mTextView = textView;
        mFlashViewEventCallback = flashViewEventCallback;
    }

    public void setLandspace(boolean landspace) {
        mIsLandspace = landspace;
    }

    /**
     * A missing link anywhere in message, mount info or action only logs and returns, so nothing
     * is shown or hidden. Each valid call starts its own task.
     */
    public void startAnim(MsgModel msgModel) {
        if (msgModel == null || msgModel.getMountInfo() == null || msgModel.getMountInfo().getItemActionBean() == null) {
            L.d(TAG, "！msgModel is null");
        } else {
            L.d(TAG, "！reload");
            EquipAction equipAction = msgModel.getMountInfo().getItemActionBean();
            new FlashAsyncTask(mFlashView, equipAction, msgModel).execute();
        }
    }

    /**
     * Builds the event suffix from two flags: preview gives "p" and equip gives "e", horizontal
     * gives "h" and vertical gives "v". For example (false, true) gives "_e_h", which
     * onPostExecute appends to the loaded flash name.
     */
    private String getEquipAnimName(boolean isPreView, boolean isHorizontal) {
        StringBuilder result = new StringBuilder();
        result.append("_");
        if (isPreView) {
            result.append("p");
        } else {
            result.append("e");
        }
        result.append("_");
        if (isHorizontal) {
            result.append("h");
        } else {
            result.append("v");
        }
        return result.toString();
    }

    /**
     * Joins item ID, function version and action ID with underscores, so 12, 3 and 45 give
     * "12_3_45". A null action gives an empty string.
     */
    private String getEquipActionFileName(EquipAction equipAction) {
        return equipAction != null ? equipAction.getItemID() + "_" + equipAction.getFunctionVersion() + "_" + equipAction.getId() : "";
    }

    /**
     * The text reads nickname, mount_sit string, mount name and mount_enter string, separated by
     * spaces. Only the first nickname-length characters are colored white, so a nickname "Ann"
     * colors characters 0 to 3. Sender info and its nickname must be non-null here, because
     * startAnim checks only the mount info before the task starts.
     */
    private void startTextViewAnim(MsgModel msgModel) {
        StringBuilder sb = new StringBuilder();
        sb.append(msgModel.getSenderInfo().getNickname());
        sb.append(" ");
        sb.append(mContext.getString(R.string.mount_sit));
        sb.append(" ");
        sb.append(msgModel.getMountInfo().getName());
        sb.append(" ");
        sb.append(mContext.getString(R.string.mount_enter));
        SpannableStringBuilder style = new SpannableStringBuilder(sb);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
        style.setSpan(foregroundColorSpan, 0, msgModel.getSenderInfo().getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(style);

        // The text is filled in and shown with alpha reset to 1.
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setAlpha(1f);
    }

    private void stopTextViewAnim() {
        mTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * AsyncTask runs doInBackground off the UI thread and onPostExecute on it, so the load does
     * not block the UI and the view changes happen on the UI thread.
     */
    private class FlashAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
        private EquipAction equipAction;
        private MsgModel msgModel;
        private FlashView flashView;

        public FlashAsyncTask(FlashView flashView, EquipAction equipAction, MsgModel msgModel) {
            this.flashView = flashView;
            this.equipAction = equipAction;
            this.msgModel = msgModel;
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // Gives a resource path under flashAnims/, such as flashAnims/12_3_45. The flag that
            // reload returns decides which branch onPostExecute takes.
            String pathName = "flashAnims/" + getEquipActionFileName(equipAction);
            boolean result = flashView.reload(null, pathName, 375);
            return result;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                String event;
                // The event is the loaded flash name plus the equip suffix, so a flash named "car"
                // in landscape plays "car_e_h".
                event = mFlashView.getFlashName() + getEquipAnimName(false, mIsLandspace);
                mFlashView.setVisibility(View.VISIBLE);
                // The callback is attached before play starts, so it is in place for this run's
                // events.
                mFlashView.setEventCallback(mFlashViewEventCallback);
                mFlashView.play(event, 1);

                startTextViewAnim(msgModel);
            } else {
                // After a failed load nothing is shown, and the background service is started with
                // a plain intent.
                Intent nservice = new Intent(mContext, StarTBackgroundService.class);
                mContext.startService(nservice);
            }
        }
    }
}
