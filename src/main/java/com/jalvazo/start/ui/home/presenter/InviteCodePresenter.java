/*
 * Handles invite-code binding for the logged-in user: deciding whether to ask, recording a code
 * with the server, and showing a dialog where the user types one. getGlobalSwitch loads the popup
 * switch, title and text into GlobalConfigManager, and checkInviteCode runs only while that switch
 * is on; a true reply leads to showDialog. A code taken from the install channel or from
 * preferences is recorded without asking; otherwise the dialog opens and its input is posted
 * through recordRealInviteCode. mContext, mIsActiveByUser and mRetryTimes are shared across the
 * server callbacks that follow.
 */
package com.jalvazo.start.ui.home.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.GlobalConfigManager;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.databinding.DialogInviteCodeBinding;
import com.jalvazo.start.manager.JumpManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.InviteCodeStat;
import com.jalvazo.start.ui.user.model.InviteCodeModel;
import com.jalvazo.start.util.ChannelUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.NumberInputView;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class InviteCodePresenter extends BasePresenter implements NumberInputView.OnInputCallback, View.OnClickListener {

    private static final String URL_CHECK_INVITE_CODE = "/home/invitecode-switch";

    private static final String URL_RECORD_INVITE_CODE = "/user/record-invitecode";

    private static final String URL_GLOBAL_SWITCH = "/config/globle-popup-switch";
    private static final String POPUP_TYPE_INVITE = "INVITECODE";

    private static final String URL_IS_BUNDLED_INVITE_CODE = "/user/is-bundled-invitecode";

    private static final String KEY_SHOW_INVITECODE_COUNT = "invitecode_count";

    private static final String URL_USER_IGNORE = "/user/cancel-record-invitecode";

    /**
     * Server result code for a record failure that is accepted without any toast, retry or dialog.
     */
    private static final String HAS_RECORDED_CODE = "DI0103";

    /**
     * Preference key read as the fallback code source when the channel name carries no code.
     */
    public static final String KEY_SAVE_INVITECODE_FROM_EXT = "key_save_invitecode_from_ext";

    /**
     * Code cut from the channel name; cached once found and read again by onSucceed and the
     * failure retry.
     */
    private String mChannelInviteCode = "";

    private Context mContext;

    private Dialog mInviteCodeDialog;

    private DialogInviteCodeBinding mInviteCodeDialogBinding;

    /**
     * Set by dismissDialogForHasRecord; once true, showDialog never opens the dialog, though
     * automatic recording still runs.
     */
    private boolean mIsInviteCodeFromExt = false;

    /**
     * Resends allowed after a failed automatic record; mRetryTimes counts them for both the
     * channel and preference paths and returns to 0 on success or once the limit is passed.
     */
    private final int RETRY_TIMES_WHEN_FAILURE = 3;

    private int mRetryTimes = 0;

    /**
     * When true, success and failure toasts are shown for automatic codes and closing the dialog
     * is not counted.
     */
    private boolean mIsActiveByUser = false;

    private IInviteCodeCallBack mCallBack;

    public interface IInviteCodeCallBack {

        void isBundledInviteCode( boolean isBundled );
        
    }

    /**
     * Resets the close counter that onClick uses to decide when to post the ignore request.
     */
    public static void clearCount(Context context) {
        SharePreferenceUtils.putInt(context, KEY_SHOW_INVITECODE_COUNT, 0);
    }

    public InviteCodePresenter() {}

    public void getGlobalSwitch(){

        get(getUrl(URL_GLOBAL_SWITCH), null, StarTApplication.getInstance());
    }

    /**
     * Does nothing while the switch is off or no user id is stored; the JumpManager code is sent
     * when present, else an empty string.
     */
    public void checkInviteCode(Context context) {
        if(GlobalConfigManager.isInviteCodeSwitch() ) {
            mContext = context;
            String userId = UserInfoManager.getManager(mContext).getUserId();
            if (!StringUtil.isNullorEmpty(userId)) {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                if( !StringUtil.isNullorEmpty(JumpManager.getInstance().getInviteCode()) ) {
                    params.put("inviteCode", JumpManager.getInstance().getInviteCode());
                } else {
                    params.put("inviteCode", "");
                }
                get(getUrl(URL_CHECK_INVITE_CODE), params, mContext);
            }
        }
    }

    public void setCallBack( IInviteCodeCallBack callback ) {

        mCallBack = callback;
    }

    /**
     * The reply goes to mCallBack through onSucceed; a failure toasts the server message.
     */
    public void isBundledInviteCode( Context context ) {
        mContext = context;
        post(getUrl(URL_IS_BUNDLED_INVITE_CODE), null, context);
    }

    /**
     * A channel or stored code wins over the passed-in one; inviteCode is used only when neither
     * exists.
     */
    public void recordInviteCode(Context context, String inviteCode) {
        mContext = context;

        String tempRealInviteCode = getRealInviteCode(mContext);
        recordRealInviteCode(
                context, 
                StringUtil.isNullorEmpty(tempRealInviteCode) ? inviteCode : tempRealInviteCode
        );
    }
    
    /**
     * Channel code first, then the stored preference; returns null rather than empty when neither
     * has one. Calling it also refreshes mChannelInviteCode.
     */
    private String getRealInviteCode(Context context) {
        mChannelInviteCode = getChannelInviteCode(context);

        String extInviteCode;
        if( !StringUtil.isNullorEmpty(mChannelInviteCode) ) {
            extInviteCode = mChannelInviteCode;
        } else {
            extInviteCode =
                    SharePreferenceUtils.getString(context, KEY_SAVE_INVITECODE_FROM_EXT);
            if( StringUtil.isNullorEmpty(extInviteCode) ) {
                extInviteCode = null;
            }
        }

        return extInviteCode;
    }
    
    private void recordRealInviteCode(Context context, String realInviteCode) {
        String userId = UserInfoManager.getManager(mContext).getUserId();
        // Skipped without a request when the user id or the code is null or empty, so no server
        // callback follows.
        if( !StringUtil.isNullorEmpty(userId) && !StringUtil.isNullorEmpty(realInviteCode) ) {
            Map<String, Object> params = new HashMap<>();
            params.put("inviteCode", realInviteCode);
            post(getUrl(URL_RECORD_INVITE_CODE), params, context);
        }
    }

    private void ignoreDialog(){
        post(getUrl(URL_USER_IGNORE), null, mContext);
    }
    
    public void showDialog(Context context, boolean isActiveByUser) {
        mContext = context;
        mIsActiveByUser = isActiveByUser;

        showDialog();
    }
    
    /**
     * Uses mContext and mIsActiveByUser from the last public call, which lets onSucceed re-enter
     * this flow after checkInviteCode.
     */
    private void showDialog() {
        String realInviteCode = getRealInviteCode(mContext);
        if( !StringUtil.isNullorEmpty(realInviteCode) ) {
            if( mIsActiveByUser ) {
                Toast.makeText(mContext, R.string.invite_code_auto_bind, 1).show();
            }

            recordRealInviteCode(mContext, realInviteCode);
        } else {
            // The dialog is built once and reused; the isShowing check prevents a second show and
            // a second popup report.
            if( !mIsInviteCodeFromExt ) {
                if( mInviteCodeDialog == null ) {
                    initDialog();
                }

                if( !mInviteCodeDialog.isShowing() ) {
                    mInviteCodeDialogBinding.setContent(GlobalConfigManager.getInviteDialogMsg());
                    mInviteCodeDialogBinding.setTitle(GlobalConfigManager.getInviteDialogTitle());
                    mInviteCodeDialog.show();
                    InviteCodeStat.reportPopInviteDialog(mContext);
                }
            }
        }
    }

    /**
     * Full-screen dialog that outside touches cannot cancel; the key listener returns true for
     * KEYCODE_BACK, consuming it, so the close button is the way out. Close clicks go to onClick
     * and completed input to onInputComplete.
     */
    private void initDialog() {
        if( mInviteCodeDialog == null ) {
            mInviteCodeDialog = new Dialog(mContext, R.style.FullScreen_dialog);
            mInviteCodeDialogBinding =  DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.dialog_invite_code, null, false);
            mInviteCodeDialog.setContentView(mInviteCodeDialogBinding.getRoot());
            mInviteCodeDialog.setCanceledOnTouchOutside(false);

            mInviteCodeDialogBinding.ivClose.setOnClickListener(this);
            mInviteCodeDialogBinding.numberInputView.setOnInputCallback(this);
            mInviteCodeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });

            mInviteCodeDialog.getWindow().setWindowAnimations(R.style.Dialog_Get_Daily_Task_Anim);
        }
    }
    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // The switch reply is parsed into an InviteCodeModel list; the check and bundled replies
        // stay raw strings for Boolean.valueOf in onSucceed.
        if (url.contains(URL_GLOBAL_SWITCH))
            return JSON.parseArray(resultModel.getData(), InviteCodeModel.class);
        else if ( url.contains(URL_CHECK_INVITE_CODE) )
            return resultModel.getData();
        else if( url.contains(URL_RECORD_INVITE_CODE) || url.contains(URL_USER_IGNORE))
            return super.asyncExecute(url, resultModel);
        else if( url.contains(URL_IS_BUNDLED_INVITE_CODE) )
            return resultModel.getData();

        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_GLOBAL_SWITCH)) {

            if(resultModel.getDataModel() != null){
                List<InviteCodeModel> modelList =  (List<InviteCodeModel>)resultModel.getDataModel();
                // Only entries whose popup type is INVITECODE update the config; if several match,
                // the last one wins.
                for( InviteCodeModel model : modelList ) {
                    if( TextUtils.equals(model.getPopUpType(), POPUP_TYPE_INVITE) ) {
                        GlobalConfigManager.setInviteCodeSwitch(model.isStatus());

                        GlobalConfigManager.setInviteDialogTitle(model.getTitle());
                        GlobalConfigManager.setInviteDialogMsg(model.getBodyMsg());
                    }
                }
            }
        } else if( url.contains(URL_CHECK_INVITE_CODE) ) {
            // Boolean.valueOf gives true only for the text true in any letter case; anything else,
            // null included, leaves the dialog closed.
            Boolean bResult = Boolean.valueOf((String)resultModel.getDataModel());
            if (bResult) {
                showDialog();
            }
        } else if( url.contains(URL_RECORD_INVITE_CODE) ) {

            // A bundled-status query follows only when a callback is listening for it.
            if( mCallBack != null ) {
                isBundledInviteCode( mContext );
            }

            // Success clears the counter so a later automatic record gets its full three resends.
            mRetryTimes = 0;

            // With the dialog open, confirm success, close it and report the bind.
            if( mInviteCodeDialog != null && mInviteCodeDialog.isShowing() ) {
                Toast.makeText(
                        mContext,
                        mContext.getResources().getText(R.string.invite_code_record_success),
                        0)
                .show();

                mInviteCodeDialog.dismiss();
                InviteCodeStat.reportBindSuccessInviteCode(mContext);
            } else {
                if (mIsActiveByUser) {
                    Toast.makeText(
                            mContext,
                            mContext.getResources().getText(R.string.invite_code_record_success),
                            0)
                    .show();
                }

                // With a channel code, the base handler runs here and the method returns, so it
                // runs once and reportInviteCodeFromMlink is skipped; any other case reports
                // through it.
                if( !StringUtil.isNullorEmpty(mChannelInviteCode) ) {
                    super.onSucceed(url, resultModel);
                    return;
                } else {
                    InviteCodeStat.reportInviteCodeFromMlink(mContext);
                }
            }
        } else if( url.contains(URL_USER_IGNORE) ) {
            //ignore
        } else if (url.contains(URL_IS_BUNDLED_INVITE_CODE)) {

            if( mCallBack != null ) {
                mCallBack.isBundledInviteCode( Boolean.valueOf((String)resultModel.getDataModel()) );
            }
        }
        super.onSucceed(url, resultModel);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        if (url.contains(URL_GLOBAL_SWITCH)) {
        } else if( url.contains(URL_CHECK_INVITE_CODE) ) {

        } else if( url.contains(URL_RECORD_INVITE_CODE) ) {
            // While the dialog is open, the error is shown and the dialog stays up for another
            // attempt.
            if( mInviteCodeDialog != null && mInviteCodeDialog.isShowing() ) {
                Toast.makeText(mContext, resultModel.getMessage(), 0).show();
            } else {
                // A failure carrying this code is dropped silently, apart from the base handler at
                // the end.
                if( TextUtils.equals(HAS_RECORDED_CODE, resultModel.getCode()) ) {


                } else {
                    // Each helper returns true whenever its code source exists, whether it resent
                    // or gave up, so the dialog below and the base handler at the end are both
                    // skipped.
                    if( doChannelInviteCodeWhenFailure(url, resultModel) ) {
                        return;
                    }

                    if( doExtInviteCodeWhenFailure(url, resultModel) ) {
                        return;
                    }

                    if( mIsActiveByUser ) {
                        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
                    }

                    // With no automatic code to retry, the user is asked through the dialog
                    // instead.
                    if( mInviteCodeDialog == null ) {
                        initDialog();
                    }

                    mInviteCodeDialogBinding.setContent(GlobalConfigManager.getInviteDialogMsg());
                    mInviteCodeDialogBinding.setTitle(GlobalConfigManager.getInviteDialogTitle());
                    mInviteCodeDialog.show();
                }
            }
        } else if( url.contains(URL_USER_IGNORE) ) {

        } else if (url.contains(URL_IS_BUNDLED_INVITE_CODE)) {

             Toast.makeText(mContext, resultModel.getMessage(), 0).show();
        }

        super.onFailure(url, resultModel);
    }

    /**
     * Example: the first failure makes mRetryTimes 1 and resends, and failures 2 and 3 resend
     * again; the fourth makes it 4, past the limit of 3, so the counter resets, the user is told
     * if they started it, and the base failure handler runs.
     */
    private boolean doChannelInviteCodeWhenFailure(String url, ResultModel resultModel) {
        if( !StringUtil.isNullorEmpty(mChannelInviteCode) ) {
            mRetryTimes++;
            if( mRetryTimes <= RETRY_TIMES_WHEN_FAILURE ) {
                recordRealInviteCode(mContext, mChannelInviteCode);
            } else {
                mRetryTimes = 0;

                if (mIsActiveByUser) {
                    Toast.makeText(mContext, resultModel.getMessage(), 0).show();
                }

                super.onFailure(url, resultModel);
            }

            return true;
        }

        return false;
    }

    /**
     * Same retry rule for the stored preference code, reached only when there is no channel code;
     * giving up also calls reportInviteCodeFromMlink.
     */
    private boolean doExtInviteCodeWhenFailure(String url, ResultModel resultModel) {
        String extInviteCode =
                SharePreferenceUtils.getString(mContext, KEY_SAVE_INVITECODE_FROM_EXT);
        if( !StringUtil.isNullorEmpty(extInviteCode) ) {
            mRetryTimes++;
            if( mRetryTimes <= RETRY_TIMES_WHEN_FAILURE ) {
                recordRealInviteCode(mContext, extInviteCode);
            } else {
                mRetryTimes = 0;

                if (mIsActiveByUser) {
                    Toast.makeText(mContext, resultModel.getMessage(), 0).show();
                }

                super.onFailure(url, resultModel);

                InviteCodeStat.reportInviteCodeFromMlink(mContext);
            }

            return true;
        }

        return false;
    }

    /**
     * Posts the typed code; the dialog stays open until onSucceed or onFailure handles the reply.
     */
    @Override
    public void onInputComplete(String inputText) {
        recordRealInviteCode(mContext, inputText);
    }

    @Override
    public void onClick(View view) {
        if( mInviteCodeDialog != null ) {

            // Closes of the automatically shown popup are counted in preferences. Example: stored
            // counts 0 and 1 only increment, and count 2 becomes 3 and posts the ignore request.
            if( !mIsActiveByUser ) {
                InviteCodeStat.reportInvitecodeClose(mContext);

                int count = SharePreferenceUtils.getInt(mContext, KEY_SHOW_INVITECODE_COUNT, 0);
                SharePreferenceUtils.putInt(mContext, KEY_SHOW_INVITECODE_COUNT, count + 1);

                if(count == 2) {
                    ignoreDialog();
                }
            }

            // The soft keyboard is hidden through the focused view's window token before the
            // dialog goes away.
            if (mInviteCodeDialog.getCurrentFocus() != null) {
                InputMethodManager imm =
                        (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mInviteCodeDialog.getCurrentFocus()
                        .getWindowToken(), 0);
            }

            mInviteCodeDialog.dismiss();
        }
    }

    public void dismissDialogForHasRecord() {
        mIsInviteCodeFromExt = true;
        if( mInviteCodeDialog != null && mInviteCodeDialog.isShowing() ) {
            mInviteCodeDialog.dismiss();
        }
    }

    /**
     * Looks up the channel only while no code is cached. Every occurrence of the invitecode_
     * marker is removed, so invitecode_1234 gives 1234; a channel without the marker leaves the
     * field unchanged.
     */
    private String getChannelInviteCode(Context context) {
        if( StringUtil.isNullorEmpty(mChannelInviteCode) ) {
            String result = ChannelUtil.getChannel(context);
            String inviteCodeFlag = "invitecode_";

            if( result.contains(inviteCodeFlag) ) {
                mChannelInviteCode = result.replace(inviteCodeFlag, "");
                L.d(TAG, "ChannelInviteCode is " + mChannelInviteCode);
            }
        }

        return mChannelInviteCode;
    }

    /**
     * Only checks for the marker; it neither extracts nor caches the code.
     */
    public static boolean hasChannelInviteCode(Context context) {
        String result = ChannelUtil.getChannel(context);
        String inviteCodeFlag = "invitecode_";

        return result.contains(inviteCodeFlag);
    }
}
