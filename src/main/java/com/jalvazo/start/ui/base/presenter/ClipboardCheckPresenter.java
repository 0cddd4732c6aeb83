/*
 * Turns a code copied to the clipboard into an in-app prompt. checkText reads the clipboard, and
 * getCode takes a code placed between two markers when the text also holds the app name and a
 * check phrase. getTextData then asks the server for the matching jump protocol. When the reply
 * arrives, onSucceed stores it and shows a one- or two-button dialog whose buttons open the
 * protocol's option links through SchemeManager. The clipboard is emptied once a code is taken, so
 * the same text does not prompt again.
 */
package com.jalvazo.start.ui.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.model.JumpProtocol;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ClipboardCheckPresenter extends BasePresenter{
    private StarTDialog mNotifyDialog;
    private Context mContext;
    private final String URL_JUMP_PROTOCOL = "/content/get-jump-protocol";
    private JumpProtocol mJumpProtocol;

    public ClipboardCheckPresenter(Context context){
        mContext = context;
    }

    public void checkText(ViewGroup viewGroup){
        if(mContext instanceof Activity){
            String activityName = ((Activity) mContext).getComponentName().getClassName();
            // Screens are matched by substring of the class name. Start, share and flash-screen ad
            // screens skip the check entirely, while a live screen clears the clipboard without
            // reading it.
            if(activityName.contains("StartActivity") || activityName.contains("ShareActivity")
                    || activityName.contains("FlashScreenADActivity"))
                return;
            else if(activityName.contains("LiveActivity")){
                StringUtil.copyToClipboard(mContext, "");
            }else{
                String text;
                text = StringUtil.getClipboardText(mContext);

                if(!StringUtil.isNullorEmpty(text)){
                    String code = getCode(text);
                    if(!StringUtil.isNullorEmpty(code)) {
                        // The dialog is built once and reused; later codes only change the data it
                        // shows.
                        if(mNotifyDialog == null){
                            initDialog(viewGroup);
                        }
                        getTextData(code);
                    }
                }
            }
        }
    }

    private void initDialog(ViewGroup viewGroup){
        mNotifyDialog = new StarTDialog(mContext, viewGroup);
        mNotifyDialog.setTextGravityCenter(true);
        // The dialog cannot be dismissed by tapping outside or pressing back, so it closes only
        // through its buttons.
        mNotifyDialog.setCanceledOnTouchOutside(false);
        mNotifyDialog.setCancelable(false);
        // Both callbacks read mJumpProtocol when clicked, so they act on the latest server reply.
        // Cancel opens option1 and OK opens option2, each only if it is non-empty.
        mNotifyDialog.setBtnCancelCallback(() -> {
            if(!StringUtil.isNullorEmpty(mJumpProtocol.getOption1())){
                SchemeManager.getInstance().jumpToActivity(mContext, mJumpProtocol.getOption1());
            }
            return true;
        });
        mNotifyDialog.setBtnOkCallback(() -> {
            if(!StringUtil.isNullorEmpty(mJumpProtocol.getOption2())){
                SchemeManager.getInstance().jumpToActivity(mContext, mJumpProtocol.getOption2());
            }
            return true;
        });
    }

    private String getCode(String stringCode) {
        String key1 = "\ud83d\udd12";
        String key2 = "\ue144";
        if(stringCode.contains(mContext.getString(R.string.app_name)) && stringCode.contains(mContext.getString(R.string.clipboard_check_text))){
            // The key1 pair is tried before key2; if key1 appears but its pair is unusable, key2
            // is not checked.
            if(stringCode.contains(key1)){
                int start = stringCode.indexOf(key1);
                int end = stringCode.lastIndexOf(key1);
                // Needs two distinct markers with text between them; the offset of 2 skips key1,
                // which is two chars long. For example, markers at 5 and 12 give substring(7, 12),
                // a five-char code, while markers at 5 and 7 are rejected.
                if(start != end && start + 2 != end){
                    StringUtil.copyToClipboard(mContext, "");
                    return stringCode.substring(start+2, end);
                }
            }else if(stringCode.contains(key2)){
                int start = stringCode.indexOf(key2);
                int end = stringCode.lastIndexOf(key2);
                if(start != end && start + 1 != end){
                    StringUtil.copyToClipboard(mContext, "");
                    return stringCode.substring(start+1, end);
                }
            }
        }
        // Returned when the app name or check phrase is missing or no usable marker pair is found;
        // the clipboard is then left unchanged.
        return null;
    }



    /**
     * 获取跳转协议数据
     */
    private void getTextData(String code) {
        // The code is sent together with the current user's id as a GET request.
        Map<String, Object> _params = new HashMap<>();
        _params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        _params.put("code", code);
        get(getUrl(URL_JUMP_PROTOCOL),_params,mContext);
    }
    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        Object data = null;
        if(url.contains(URL_JUMP_PROTOCOL)){
            // Only the jump protocol reply is parsed into JumpProtocol here; onSucceed casts the
            // data model back to that type.
            data = JSON.parseObject(resultModel.getData(),JumpProtocol.class);
        }else{
            data = super.asyncExecute(url,resultModel);
        }
        return data;
    }
    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        if(url.contains(URL_JUMP_PROTOCOL)){
           mJumpProtocol = (JumpProtocol) resultModel.getDataModel();
            if(mNotifyDialog != null){
                // A non-empty text2 selects the two-button dialog, passing text2 and then text1.
                // Otherwise the single-button form is shown with text1 only.
                if(!StringUtil.isNullorEmpty(mJumpProtocol.getText2()))
                    mNotifyDialog.show(mJumpProtocol.getTitle(), mJumpProtocol.getCoverUrl(), mJumpProtocol.getContent(), mJumpProtocol.getText2(), mJumpProtocol.getText1());
                else
                    mNotifyDialog.showSingle(mJumpProtocol.getTitle(), mJumpProtocol.getCoverUrl(), mJumpProtocol.getContent(), mJumpProtocol.getText1());

            }
        }
    }
}
