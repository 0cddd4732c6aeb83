/*
 * Loads gift groups, gift animation actions and the yell function item for a live room, and
 * submits gift payments. Request methods call the inherited get, asyncExecute parses each response
 * by its path, and onSucceed hands the parsed model to whichever callback the constructor
 * supplied. Payments go through a new PayGiftPresenter that calls back onShowDialog to open a
 * recharge dialog. At most one recharge dialog is kept, and onDetory closes it.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftAction;
import com.jalvazo.start.ui.live.model.GiftGroup;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.user.model.User;
import com.thinkdit.lib.util.DeviceInfoUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GiftPresenter extends BasePresenter implements PayGiftPresenter.IShowDialogCallback {
    /**
     * Responses are routed by testing the URL with contains against these paths, so no path may be
     * a substring of another.
     */
    private String URL_ITEM_INFO = "/item/item-info";
    private String URL_ITEM_ACTION_INFO = "/item/item-action-info";
    private String URL_GET_FUNCTION_ITEM_INFO = "/item/function-item-info";

    private LiveRechargePresenter mRechargePresenter;
    private Context mContext;
    private int mComboGiftGroupId = 0;
    private iGiftCallback mIGiftCallback;
    private iGiftActionCallback mIGiftActionCallback;

    private ILiveInfoManager mILiveInfoManager;

    public interface iGiftCallback {
        void onGetGift(List<GiftGroup> data);

        void onFunctionItemInfo(Gift gift);

        void onPayGiftSuccess(Gift gift, User user, PayGiftResult result);

        void payError(String errCode, String errmsg);
    }

    public interface iGiftActionCallback {
        void onGetGiftActon(List<GiftAction> data);
    }

    /**
     * Only this constructor sets mILiveInfoManager, which getGiftList and payGift read. The
     * container argument is not stored.
     */
    public GiftPresenter(Context context, ILiveInfoManager iLiveInfoManager, ViewGroup container, final iGiftCallback cb) {
        mContext = context;
        mIGiftCallback = cb;
        mILiveInfoManager = iLiveInfoManager;
    }

    /**
     * Sets only the action callback, so getItemActionInfo is the only request usable with this
     * instance.
     */
    public GiftPresenter(Context context, iGiftActionCallback cb) {
        mContext = context;
        mIGiftActionCallback = cb;
    }

    public void getGiftList(String displayType) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtil.isNullorEmpty(mILiveInfoManager.getActivityId()))
            params.put("activityId", mILiveInfoManager.getActivityId());
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("liveRoomId", mILiveInfoManager.getLiveId());
        params.put("displayType", displayType);
        get(getUrl(URL_ITEM_INFO), params, mContext);
    }

    public void getItemActionInfo() {
        get(getUrl(URL_ITEM_ACTION_INFO), null, mContext);
    }

    public void payGift(Gift gift, User toUser, int type, String exposureID, int quantity) {
        User muser = UserInfoManager.getManager(mContext).getUserInfo();
        Map<String, Object> param = new HashMap<>();
        param.put("chatRoomId", mILiveInfoManager.getChatId());
        param.put("itemId", gift.getId());
        param.put("deviceId", DeviceInfoUtil.getDeviceId(mContext));
        param.put("userId", muser.getId());
        param.put("nickName", muser.getNickname());
        param.put("liveRoomId", mILiveInfoManager.getLiveId());
        param.put("quantity", quantity);
        param.put("anchorId", mILiveInfoManager.getAnchorId());
        param.put("hornContent", gift.getHornContent());
        param.put("critTimes", mILiveInfoManager.getCritTimes());
        // Only type 1 starts a new combo group. Other types keep the current id, so sends within
        // one combo share the same comboTimes value. After Integer.MAX_VALUE the id returns to 0
        // rather than overflowing to a negative number.
        if (type == 1) {
            // start a new combo group, wrapping around at Integer.MAX_VALUE
            if (mComboGiftGroupId == Integer.MAX_VALUE)
                mComboGiftGroupId = 0;
            else
                mComboGiftGroupId++;
        }
        param.put("comboTimes", mComboGiftGroupId);
        if (!StringUtil.isNullorEmpty(exposureID))
            param.put("topicId", exposureID);
        // A real receiver id is sent only for anchor gifts that have a target user; in every other
        // case 0 is sent.
        if (toUser != null && "ANCHOR".equals(gift.getReceiverType())) {// to anchor
            param.put("receiverId", toUser.getId());
        } else {
            param.put("receiverId", 0);
        }

        // Each payment gets its own PayGiftPresenter, which reports results to mIGiftCallback and
        // asks this presenter for recharge dialogs.
        PayGiftPresenter payGiftPresenter = new PayGiftPresenter(mIGiftCallback, mContext, this);
        payGiftPresenter.payGift(gift, toUser, param);
    }

    public void getFunctionItemInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("itemType", "FUNC_YELL");
        get(getUrl(URL_GET_FUNCTION_ITEM_INFO), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_ITEM_INFO))
            return JSON.parseArray(resultModel.getData(), GiftGroup.class);
        else if (url.contains(URL_ITEM_ACTION_INFO))
            return JSON.parseArray(resultModel.getData(), GiftAction.class);
        else if (url.contains(URL_GET_FUNCTION_ITEM_INFO))
            return JSON.parseObject(resultModel.getData(), Gift.class);
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // Each branch casts getDataModel() to the type that asyncExecute parses for the same path.
        // The call is skipped when that callback was not supplied.
        super.onSucceed(url, resultModel);
        if (url.contains(URL_ITEM_INFO)) {
            if (mIGiftCallback != null)
                mIGiftCallback.onGetGift((List<GiftGroup>) resultModel.getDataModel());
        } else if (url.contains(URL_ITEM_ACTION_INFO)) {
            if (mIGiftActionCallback != null)
                mIGiftActionCallback.onGetGiftActon((List<GiftAction>) resultModel.getDataModel());
        } else if (url.contains(URL_GET_FUNCTION_ITEM_INFO)) {
            if (mIGiftCallback != null)
                mIGiftCallback.onFunctionItemInfo((Gift) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        // Only the action request reports failure to its callback, by passing null; failures of
        // the other requests reach only the base class.
        super.onFailure(url, resultModel);
        if (url.contains(URL_ITEM_ACTION_INFO)) {
            if (mIGiftActionCallback != null)
                mIGiftActionCallback.onGetGiftActon(null);
        }
    }

    public static String getAnimFileName(GiftAction action) {
        // Item id 5, version 2 and action id 9 give 5_2_9; a null action gives an empty string.
        return action != null ? action.getItemID() + "_" + action.getFunctionVersion() + "_" + action.getId() : "";
    }

    /**
     * For example, isPreview true with isHorizontal false gives _p_v.
     */
    public static String getAnimName(boolean isPreview, boolean isHorizontal) {
        StringBuilder animName = new StringBuilder();
        animName.append("_");
        if (isPreview)
            animName.append("p");
        else animName.append("e");
        animName.append("_");
        if (isHorizontal)
            animName.append("h");
        else
            animName.append("v");
        return animName.toString();
    }

    @Override
    public void onShowDialog(int rechargeMode) {
        if (mRechargePresenter == null) {
            mRechargePresenter = new LiveRechargePresenter(mContext, rechargeMode);
            mRechargePresenter.showDialog();
        } else {
            if (mRechargePresenter.isShowing() && rechargeMode == mRechargePresenter.getRechargeMode()) {
                return;
            } else {
                if (mRechargePresenter.isShowing()) {
                    mRechargePresenter.hideDialog();
                }
                mRechargePresenter = null;
                mRechargePresenter = new LiveRechargePresenter(mContext, rechargeMode);
                mRechargePresenter.showDialog();
            }
        }
    }

    /**
     * Drops the presenter so that a later onShowDialog builds a fresh one.
     */
    public void onDetory() {
        if (mRechargePresenter != null) {
            mRechargePresenter.hideDialog();
        }
        mRechargePresenter = null;
    }
}
