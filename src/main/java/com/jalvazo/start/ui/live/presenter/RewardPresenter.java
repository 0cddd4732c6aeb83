/*
 * Shows a full-screen reward dialog that lists reward gifts in a three-column grid and pays for
 * the chosen gift through GiftPresenter. showDialog works only when the context is a LiveActivity.
 * It builds the adapter first and then the dialog, and fetches the gift list each time the dialog
 * opens. The adapter reports the chosen gift through onItemSelected. The reward button pays the
 * anchor with this object as the gift callback. On success, onPayGiftSuccess sends a gift message,
 * refreshes the user data and sends a local broadcast.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.databinding.DialogRewardBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.adapter.RewardDialogAdapter;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.manager.IMsgManager;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftGroup;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * description: 打赏
 */

public class RewardPresenter extends BasePresenter implements GiftPresenter.iGiftCallback, RewardDialogAdapter.OnItemSelectedListener {

    private Context mContext;
    private Dialog mRewardDialog;
    private DialogRewardBinding mDialogRewardBinding;
    /**
     * Number of grid columns in the reward list.
     */
    private static final int COLUMN = 3;

    private static final String GET_REWARD_ITEMS_URL = "/item/reward-items";
    private RewardDialogAdapter mAdapter;
    /**
     * Not cleared after paying or closing, so the next opening of the dialog keeps the old
     * selection until another item is picked.
     */
    private Gift mSelectedGift;

    public RewardPresenter(Context context) {
        mContext = context;
    }

    /**
     * 展示打赏dialog
     */
    public void showDialog() {
        // Later casts to LiveActivity depend on this check.
        if (!(mContext instanceof LiveActivity)) {
            return;
        }
        // The adapter must exist before initDialog, which passes mAdapter to the RecyclerView.
        if (mAdapter == null) {
            mAdapter = new RewardDialogAdapter(mContext, this);
        }

        if (mRewardDialog == null) {
            initDialog(mContext);
        }
        // The list is re-requested on every opening; the grid fills when onSucceed hands the gifts
        // to the adapter.
        if (!mRewardDialog.isShowing()) {
            getRewardItems(mContext);
            mRewardDialog.show();
        }
    }

    /**
     * 初始化打赏Dialog
     */
    private void initDialog(final Context context) {
        if (mRewardDialog == null) {
            mRewardDialog = new Dialog(context, R.style.FullScreen_dialog);

            mDialogRewardBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_reward, null, false);
            mRewardDialog.setContentView(mDialogRewardBinding.getRoot());

            mDialogRewardBinding.rcyvRewardItems.setLayoutManager(new GridLayoutManager(context, COLUMN, GridLayoutManager.VERTICAL, false));
            mDialogRewardBinding.rcyvRewardItems.setAdapter(mAdapter);

            mDialogRewardBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRewardDialog != null) {
                        mRewardDialog.dismiss();
                    }
                }
            });

            mDialogRewardBinding.tvRewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //check receiver selected gift
                    if (mSelectedGift != null) {
                        // This cast holds because the dialog is built only after showDialog has
                        // checked for a LiveActivity.
                        LiveActivity liveActivity =(LiveActivity)context;
                        ILiveInfoManager liveInfoManager =(ILiveInfoManager)liveActivity.getService("liveinfo");
                        // A new GiftPresenter is made for each click, with this object as its
                        // callback, so results come back to onPayGiftSuccess and payError.
                        GiftPresenter giftPresenter = new GiftPresenter(liveActivity, liveInfoManager, null,RewardPresenter.this);
                        giftPresenter.payGift(mSelectedGift,liveInfoManager.getAnchorInfo(),1,null,1);
                        // The dialog closes as soon as the request is sent, before any result
                        // arrives.
                        if (mRewardDialog != null) {
                            mRewardDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取打赏列表
     */
    private void getRewardItems(Context context) {
        Map<String,Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(context).getUserId());
        get(getUrl(GET_REWARD_ITEMS_URL),param,context);
    }

    @Override
    public Object asyncExecute(String url, ResultModel res) {
        if (url.contains(GET_REWARD_ITEMS_URL)) {
            return JSON.parseArray(res.getData(),Gift.class);
        }else {
            return super.asyncExecute(url, res);
        }
    }

    @Override
    public void onSucceed(String url, ResultModel res) throws JSONException, RemoteException {
        if (url.contains(GET_REWARD_ITEMS_URL)) {
            // The adapter is filled before the base onSucceed runs; in onFailure the toast also
            // comes before the base call.
            mAdapter.setDataList((List<Gift>)res.getDataModel());
        }

        super.onSucceed(url, res);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        if (url.contains(GET_REWARD_ITEMS_URL)) {
            // Uses the application context, so the toast does not depend on the activity.
            Toast.makeText(StarTApplication.getInstance(),resultModel.getMessage(), 0).show();
        }
        super.onFailure(url, resultModel);
    }

    @Override
    public void payError(String code, String msg) {

    }

    @Override
    public void onGetGift(List<GiftGroup> gifts) {

    }

    @Override
    public void onPayGiftSuccess(Gift gift, User receiverUser, PayGiftResult payGiftResult) {
        // The shown count adds the bought quantity and the pack count: quantity 3 and pack count 2
        // give 5.
        int giftCounts=payGiftResult.getQuantity() + payGiftResult.getPackCount();
        // The edits below go to the copy() result, and that copy is what gets sent.
        Gift giftBro = gift.copy();
        String regEx = "\\d+";
        String replaceString=String.valueOf(giftCounts);
        // Every digit run in the unit text is replaced by the count, so with a count of 5 the unit
        // "x1" becomes "x5".
        giftBro.setItemUnit(giftBro.getItemUnit().replaceAll(regEx, replaceString));
        giftBro.setGiftCount(String.valueOf(giftCounts));
        // Assumes mContext is a LiveActivity, which holds when the payment started from this
        // dialog's reward button.
        IMsgManager msgManager=(IMsgManager)((LiveActivity)mContext).getService("MSG");
        msgManager.sendMsg(null,receiverUser,giftBro,1);
        // Game-coin gifts refresh the game user info; all other item types refresh the normal user
        // info.
        if("GIFT_GAMECOIN".equals(gift.getItemType())) {
            UserInfoManager.getManager(mContext).refreshGameUserInfo();
        }else {
            UserInfoManager.getManager(mContext).refreshUserInfo();
        }
        // This broadcast is sent after every successful payment, whatever the item type.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_notify_gamecoinrefresh"));
    }

    @Override
    public void onFunctionItemInfo(Gift gift) {

    }

    @Override
    public void onItemSelected(Gift gift) {
        mSelectedGift = gift;
    }
}
