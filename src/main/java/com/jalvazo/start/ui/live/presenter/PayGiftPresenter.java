/*
 * Sends a paid-gift request to the chat use-item endpoint and reports the outcome to a gift
 * callback. payGift keeps the gift and receiver in fields and posts the request. asyncExecute
 * parses the response data into a PayGiftResult. onSucceed then stamps the sign onto the kept gift
 * and passes everything to the callback. onFailure turns the error code into a toast or a dialog
 * type, then calls payError. Both response paths clear the kept fields, so a second payGift made
 * before the first response arrives replaces them.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.StringUtil;

import java.util.Map;

import org.json.JSONException;

public class PayGiftPresenter extends BasePresenter {
    /**
     * Set by payGift and read back when the response arrives; both onSucceed and onFailure reset
     * it to null.
     */
    private User mRecieverGiftUser;
    private Gift mPayGift;
    private Context mContext;
    /**
     * Response URLs are matched with contains, so any URL holding this path is handled as a gift
     * payment.
     */
    private String URL_USE_ITEM = "/chat/use-item";
    private GiftPresenter.iGiftCallback mIGiftCallback;
    /**
     * Receives dialog type 1, 2 or 3 from onFailure depending on the error code; onFailure calls
     * it without a null check.
     */
    private IShowDialogCallback mShowCallBack;

    public PayGiftPresenter(GiftPresenter.iGiftCallback giftCallback, Context context, IShowDialogCallback showCallBack) {
        this.mIGiftCallback = giftCallback;
        this.mContext = context;
        this.mShowCallBack = showCallBack;
    }
    /**
     * The caller builds params; they are passed to post unchanged.
     */
    public void payGift(Gift gift, User recieverUser, Map<String, Object> params) {
        mPayGift=gift;
        mRecieverGiftUser=recieverUser;
        post(getChatUrl(URL_USE_ITEM), false, params, mContext);
    }
    @Override
    public Object asyncExecute(String url, ResultModel resultModel){
        if(url.contains(URL_USE_ITEM)) {
            // onSucceed casts getDataModel() to PayGiftResult, matching the type parsed here.
            return JSON.parseObject(resultModel.getData(), PayGiftResult.class);
        }
        return super.asyncExecute(url,resultModel);
    }
    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The base handling runs before the gift-specific handling.
        super.onSucceed(url, resultModel);
        if (url.contains(URL_USE_ITEM)) {
            PayGiftResult payGiftResult = (PayGiftResult) resultModel.getDataModel();
            // Needs mPayGift to still be set from payGift; a use-item response arriving after the
            // fields were cleared would fail here.
            mPayGift.setSign(payGiftResult.getSign());
            if (mIGiftCallback != null) {
                mIGiftCallback.onPayGiftSuccess(mPayGift, mRecieverGiftUser, payGiftResult);
            }
            mPayGift=null;
            mRecieverGiftUser=null;
        }
    }
    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_USE_ITEM)) {
            // AC0103 maps to dialog type 1.
            if ("AC0103".equals(resultModel.getCode())) {
                Toast.makeText(mContext, R.string.live_gift_pay_error, 1).show();
                mShowCallBack.onShowDialog(1);
            } else if("AC0107".equals(resultModel.getCode())){
                //星豆不足的多一个人数弹出框
                if(Integer.parseInt(UserInfoManager.getManager(mContext).getUserInfo().getStarBean())>9){
                    // Reached when the stored star-bean balance, parsed as an int, is above 9:
                    // "10" gives type 3 and "9" gives type 2. A non-numeric balance makes parseInt
                    // throw.
                    Toast.makeText(mContext, R.string.live_game_gift_pay_error, 1).show();
                    mShowCallBack.onShowDialog(3);
                }else{
                    Toast.makeText(mContext, R.string.live_game_gift_pay_error, 1).show();
                    mShowCallBack.onShowDialog(2);
                }
            } else if ("ITEM0209".equals(resultModel.getCode())) {
                // ITEM0209 shows the server message with an open-member button; confirming opens
                // WebActivity on the noble purchase page for the current user id.
                final StarTDialog dialog = new StarTDialog(mContext, null);
                dialog.show(resultModel.getMessage(), mContext.getString(R.string.user_open_member), mContext.getString(R.string.common_cancle));
                dialog.setBtnOkCallback(new StarTDialog.iDialogCallback() {
                    @Override
                    public boolean onBtnClicked() {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.getBuyNobleUrl(UserInfoManager.getManager(mContext).getUserId(), 0));
                        mContext.startActivity(intent);
                        return true;
                    }
                });
                dialog.setBtnCancelCallback(new StarTDialog.iDialogCallback() {
                    @Override
                    public boolean onBtnClicked() {
                        dialog.dismiss();
                        return true;
                    }
                });
            } else {
                // Unlisted codes show the server message, or a generic pay-error string when the
                // message is null or empty.
                if (!StringUtil.isNullorEmpty(resultModel.getMessage()))
                    Toast.makeText(mContext, resultModel.getMessage(), 0).show();
                else
                    Toast.makeText(mContext, R.string.live_gift_pay_error_toast, 0).show();
            }
            // payError is called for every failure code, after the code-specific toast or dialog.
            if (mIGiftCallback != null) {
                mIGiftCallback.payError(resultModel.getCode(), resultModel.getMessage());
            }
            mPayGift=null;
            mRecieverGiftUser=null;
        }
    }
    /**
     * The int is a dialog type chosen in onFailure: 1, 2 or 3.
     */
    public interface IShowDialogCallback{
        void onShowDialog(int type);
    }
}
