/*
 * Chat input action that opens a game-coin transfer dialog for the session's account and then
 * announces a completed transfer as a text message. onClick opens TransferAccountDialog with this
 * object as its callback, and the dialog reports back through onTransferAccountResult.
 */
package com.jalvazo.start.im.nimkit.session;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.im.TransferAccountDialog;
import com.jalvazo.start.im.nimkit.BaseAction;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.thinkdit.lib.util.StringUtil;

public class TransferGameCoinAction extends BaseAction implements TransferAccountDialog.ITransferCallback {
    private final Context mContext;
    private final RedpacketConfigInfo mConfigInfo;

    public TransferGameCoinAction(Context context, RedpacketConfigInfo configInfo) {
        super(R.drawable.oyuxibihongbao, R.string.im_input_game_coin);
        mContext = context;
        mConfigInfo = configInfo;
    }

    @Override
    public void onClick() {
        TransferAccountDialog sendGameCoinDialog = new TransferAccountDialog(getActivity(), this,
                mConfigInfo, getAccount());
        sendGameCoinDialog.show();
    }

    @Override
    public void onTransferAccountResult(boolean isSucceed, String wishes, int transferContNum) {
        // A failed transfer sends nothing.
        if (isSucceed) {
            // The count is formatted into the base text, e.g. 100 coins yields the
            // im_transfer_game_coin_msg string with "100" filled in; non-empty wishes add a second
            // formatted part after it.
            StringBuilder msg = new StringBuilder(String.format(mContext.getResources().
                    getString(R.string.im_transfer_game_coin_msg), String.valueOf(transferContNum)));
            if (!StringUtil.isNullorEmpty(wishes)) {
                msg.append(String.format(mContext.getResources().getString(R.string.im_transfer_game_coin_des),
                        wishes));
            }
            IMMessage initialMessage = MessageBuilder.createTextMessage(getAccount(), getSessionType(), msg.toString());
            sendMessage(initialMessage);
        }
    }
}
