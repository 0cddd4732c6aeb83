/*
 * Shows a full-screen form where the user types an amount and an optional message to transfer to
 * one receiver, checks the amount against the limits in RedpacketConfigInfo, and sends it through
 * TransferAccountPresenter. The presenter answers asynchronously in onTransferResult, which resets
 * the send button, reports success to ITransferCallback and dismisses the dialog. The dialog
 * registers with UserInfoManager when it is built, so the balance line is rebuilt whenever user
 * info changes. The dismiss listener unregisters it and nulls the binding, which is why the late
 * callbacks check the binding for null before touching views.
 */
package com.jalvazo.start.im;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutTransferAccountBinding;
import com.jalvazo.start.im.model.TransferResultBean;
import com.jalvazo.start.im.presenter.TransferAccountPresenter;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;
import com.jalvazo.start.ui.user.MyXTGoldActivity;
import com.jalvazo.start.ui.user.model.GameUser;
import com.jalvazo.start.ui.user.presenter.GameUserInfoPresenter;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

public class TransferAccountDialog extends Dialog implements View.OnClickListener, UserInfoManager.IUserInfoUpdateListener, TransferAccountPresenter.ITransferCallback, GameUserInfoPresenter.IGameUserInfoCallback {
    private Context mContext;
    private LayoutTransferAccountBinding mLayoutBinding;
    private TransferAccountPresenter mTransferAccountPresenter;
    private String mReceiverUserId;
    private RedpacketConfigInfo mRedpacketConfigInfo;
    private GameUser mGameUser;
    private ITransferCallback mCallback;
    /**
     * Keeps the message that was actually sent, so the asynchronous result handler can report it
     * after the input field may have changed.
     */
    private String mTransferDes;

    public interface ITransferCallback {
        /**
         * The only call in this class passes true, and it is made only after a non-null server
         * result.
         */
        void onTransferAccountResult(boolean isTransfer, String transferDes, int money);
    }

    public TransferAccountDialog(Context context, ITransferCallback callback, RedpacketConfigInfo redpacketConfigInfo, String userId) {
        super(context, R.style.FullScreen_dialog);
        mContext = context;
        mCallback = callback;
        mReceiverUserId = userId;
        mRedpacketConfigInfo = redpacketConfigInfo;
        mTransferAccountPresenter = new TransferAccountPresenter(mContext, this);
        // Registration happens at construction, before onCreate; the matching removal is in the
        // dismiss listener set in onCreate.
        UserInfoManager.getManager(mContext).addUserInfoUpdateListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_transfer_account, null, false);
        setContentView(mLayoutBinding.getRoot());
        //点击回车时收起软键盘
        mLayoutBinding.etDes.setOnEditorActionListener((v, actionId, event) -> {
            // Only a key event carrying ENTER hides the keyboard and is consumed; when event is
            // null, as with an IME action button, false is returned so default handling runs.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });
        mLayoutBinding.btnRecharge.setOnClickListener(this);
        mLayoutBinding.btnSend.setOnClickListener(this);
        mLayoutBinding.btnClose.setOnClickListener(this);
        setOnDismissListener(dialog -> {
            UserInfoManager.getManager(mContext).removeUserInfoUpdateListener(this);
            // After dismiss the binding is null; onUserInfoUpdated and onTransferResult test for
            // this so a reply that arrives late does not touch views.
            mLayoutBinding = null;
        });
        initUI();
    }

    private void initUI() {
        // The hint is the prefix text, the minimum and the currency name joined, e.g. a minimum of
        // 10 and name "G" gives the prefix followed by "10G".
        mLayoutBinding.redbagTotalamount.setHint(mContext.getString(R.string.redbag_input_less_hint)
                + mRedpacketConfigInfo.getMinContNum() + mRedpacketConfigInfo.getContName());
        mLayoutBinding.etDes.setHint(mRedpacketConfigInfo.getWishes());
        // mGameUser is null on first show, so game user info is fetched and, in
        // onGameUserInfoResult, its money is stored in UserInfoManager.
        if (mGameUser == null) {
            GameUserInfoPresenter gameUserInfoPresenter = new GameUserInfoPresenter(mContext, this);
            gameUserInfoPresenter.getGameUserInfo();
        }
        // Built from the game money cached at this moment; onUserInfoUpdated rebuilds the same
        // text when UserInfoManager notifies.
        mLayoutBinding.setBalance(mRedpacketConfigInfo.getContName() + mContext.getString(R.string.redbag_balance, UserInfoManager.getManager(mContext).getGameMoney()));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound buttons.
        if (v == mLayoutBinding.btnRecharge) {
            //充值
            MyXTGoldActivity.startMyXTGoldActivity(mContext, 1);
        } else if (v == mLayoutBinding.btnSend) {
            transfer();
        } else if (v == mLayoutBinding.btnClose) {
            dismiss();
        }
    }

    /**
     * Returns 0 for empty text or text that Integer.valueOf rejects, such as "12a" or
     * "3000000000", and that 0 is then checked against the minimum like any typed value.
     */
    private int getNumber(EditText editText) {
        String s = editText.getText().toString();
        if (!StringUtil.isNullorEmpty(s)) {
            try {
                return Integer.valueOf(s);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    private void transfer() {
        int inputNum = getNumber(mLayoutBinding.redbagTotalamount);
        // Both limits are inclusive: with a minimum of 10 and a maximum of 500, inputs 10 and 500
        // pass while 9 and 501 show an error.
        if (inputNum < mRedpacketConfigInfo.getMinContNum()) {
            Toast.makeText(mContext, mContext.getString(R.string.redbag_input_totalamount_error, mRedpacketConfigInfo.getMinContNum()), 0).show();
        } else if (inputNum > mRedpacketConfigInfo.getMaxContNum()) {
            Toast.makeText(mContext, mContext.getString(R.string.redbag_input_totalamount_error2, mRedpacketConfigInfo.getMaxContNum()), 0).show();
        } else {
            String transferDes = mLayoutBinding.etDes.getText().toString();
            if (StringUtil.isNullorEmpty(transferDes)) {
                transferDes = mRedpacketConfigInfo.getWishes();
            }
            mTransferDes = transferDes;
            // Disabling the button blocks a second request while one is pending; onTransferResult
            // enables it again whatever the outcome.
            mLayoutBinding.btnSend.setEnabled(false);
            mLayoutBinding.btnSend.setText(R.string.redbag_send_ing);
            mTransferAccountPresenter.transfer(mRedpacketConfigInfo.getContType(), mReceiverUserId, inputNum, transferDes);
        }
    }

    @Override
    public void onUserInfoUpdated() {
        if (mLayoutBinding != null) {
            mLayoutBinding.setBalance(mRedpacketConfigInfo.getContName() + mContext.getString(R.string.redbag_balance, UserInfoManager.getManager(mContext).getGameMoney()));
        }
    }

    @Override
    public void onGameUserInfoResult(GameUser gameUser) {
        // A null result is stored too, leaving mGameUser null and the cached game money unchanged.
        mGameUser = gameUser;
        if (mGameUser != null) {
            UserInfoManager.getManager(mContext).setGameMoney(gameUser.getGamesMoney());
        }
    }

    @Override
    public void onTransferConfig(List<RedpacketConfigInfo> list) {

    }

    @Override
    public void onTransferResult(TransferResultBean transferResultBean, String errorMsg) {
        // The button is restored on both success and failure, but only while the dialog is still
        // showing.
        if (mLayoutBinding != null) {
            mLayoutBinding.btnSend.setEnabled(true);
            mLayoutBinding.btnSend.setText(R.string.redbag_send);
        }
        if (transferResultBean != null) {
            if (mCallback != null) {
                // This reports the description that was sent, so an empty field gives the
                // configured wishes here.
                // The amount reported is the one in the server result, not the number typed.
                mCallback.onTransferAccountResult(true, mTransferDes, transferResultBean.getTransferContNum());
            }
            Toast.makeText(mContext, R.string.redbag_send_success, 0).show();
            dismiss();
        } else {
            // On failure the dialog stays open with the error shown, so the user can edit and send
            // again.
            Toast.makeText(mContext, errorMsg, 0).show();
        }
    }
}
