/*
 * Full-screen dialog in which a live-room user builds a red packet: they pick a currency, STARBEAN
 * or GAMECOIN, enter a packet count, a total amount and optional wishes, then send it through
 * RedpacketsPresenter. The currencies and limits on offer come from the config list passed in, or
 * from a single star-bean default when that list is null or empty. The dialog registers with
 * UserInfoManager so the balance text follows refreshed user info, and on dismiss it unregisters
 * and drops its binding. Sending disables the button until onSendResult restores it; on success
 * the dialog also closes.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutSendRedpackedBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.GiftStat;
import com.jalvazo.start.stat.RechargeStat;
import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;
import com.jalvazo.start.ui.live.model.RedpacketInfo;
import com.jalvazo.start.ui.live.model.RedpacketOpenedInfo;
import com.jalvazo.start.ui.live.model.RedpacketReceiverInfo;
import com.jalvazo.start.ui.live.presenter.RedpacketsPresenter;
import com.jalvazo.start.ui.user.MyXTGoldActivity;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendRedpacketsDialog extends Dialog implements View.OnClickListener,
        RedpacketsPresenter.IRedpacketCallback, UserInfoManager.IUserInfoUpdateListener {

    private Activity mContext;
    private LayoutSendRedpackedBinding mLayoutRedpackedBinding;
    private String mAudienceCount;
    private String mLiveRoomId;
    private RedpacketsPresenter mRedpacketsPresenter;
    private List<RedpacketConfigInfo> mRedpacketConfigInfos;
    /**
     * Config matching mContType, set by changeContType; send and the balance text read its limits
     * and names.
     */
    private RedpacketConfigInfo mRedpacketConfigInfo;
    /**
     * Starting at null means the first changeContType call never takes its early return and always
     * fills the views.
     */
    private String mContType = null;

    public SendRedpacketsDialog(Activity context, String liveRoomId, String audienceCount,
                                List<RedpacketConfigInfo> redpacketConfigInfos) {
        super(context, R.style.FullScreen_dialog);
        mContext = context;
        mAudienceCount = audienceCount;
        mLiveRoomId = liveRoomId;
        mRedpacketsPresenter = new RedpacketsPresenter(mContext, this);
        mRedpacketConfigInfos = redpacketConfigInfos;
        if (mRedpacketConfigInfos == null || mRedpacketConfigInfos.size() == 0) {
            mRedpacketConfigInfos = getDefaultRedpacketConfigInfos();
        }
        // The listener is removed only by the dismiss listener set in onCreate. The two refreshes
        // let onUserInfoUpdated fill in the current balances.
        UserInfoManager.getManager(mContext).addUserInfoUpdateListener(this);
        UserInfoManager.getManager(mContext).refreshUserInfo();
        UserInfoManager.getManager(mContext).refreshGameUserInfo();
    }

    /**
     * Default rules: at least 3 packets, a total of at least 50, no upper bound below
     * Integer.MAX_VALUE, and star beans as the currency.
     */
    private List<RedpacketConfigInfo> getDefaultRedpacketConfigInfos() {
        List<RedpacketConfigInfo> redpacketConfigInfos = new ArrayList<>();
        RedpacketConfigInfo redpacketConfigInfo = new RedpacketConfigInfo();
        redpacketConfigInfo.setMinQuantity(3);
        redpacketConfigInfo.setMinContNum(50);
        redpacketConfigInfo.setMaxContNum(Integer.MAX_VALUE);
        redpacketConfigInfo.setContType("STARBEAN");
        redpacketConfigInfo.setWishes(mContext.getString(R.string.redbag_des_hint));
        redpacketConfigInfo.setContName(mContext.getString(R.string.redbag_des_starbean));
        redpacketConfigInfos.add(redpacketConfigInfo);
        return redpacketConfigInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only from onCreate until dismiss, so init and changeContType depend
        // on onCreate having run, and the callbacks check it for null.
        mLayoutRedpackedBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.layout_send_redpacked, null, false);
        setContentView(mLayoutRedpackedBinding.getRoot());
        mLayoutRedpackedBinding.etDes.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only events carrying the enter key hide the keyboard and count as handled. IME
            // actions with a null event return false and get the default behaviour.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });
        mLayoutRedpackedBinding.btnRecharge.setOnClickListener(this);
        mLayoutRedpackedBinding.btnSend.setOnClickListener(this);
        mLayoutRedpackedBinding.btnClose.setOnClickListener(this);
        setOnDismissListener(dialog -> {
            UserInfoManager.getManager(mContext).removeUserInfoUpdateListener(this);
            // With the binding cleared, send results and user-info updates that arrive after
            // dismiss skip their view updates.
            mLayoutRedpackedBinding = null;
        });
        mLayoutRedpackedBinding.packetGamebean.setOnClickListener(this);
        mLayoutRedpackedBinding.packetStarbean.setOnClickListener(this);
        init();
    }

    private void init() {
        // With exactly one config, its currency is selected and the other currency's tab is
        // hidden. With more than one, star beans start selected and both tabs stay visible.
        if (mRedpacketConfigInfos.size() == 1) {
            RedpacketConfigInfo redpacketConfigInfo = mRedpacketConfigInfos.get(0);
            changeContType(redpacketConfigInfo.getContType());
            if ("STARBEAN".equals(redpacketConfigInfo.getContType())) {
                mLayoutRedpackedBinding.packetGamebean.setVisibility(View.GONE);
            } else {
                mLayoutRedpackedBinding.packetStarbean.setVisibility(View.GONE);
            }
        } else {
            this.changeContType("STARBEAN");
        }
    }

    private void changeContType(String contType) {
        // Tapping the already selected tab returns here, leaving hints and selection unchanged.
        if (contType.equals(mContType)) {
            return;
        }
        mContType = contType;
        // The first config whose type matches becomes the current one.
        for (RedpacketConfigInfo configInfo : mRedpacketConfigInfos) {
            if (mContType.equals(configInfo.getContType())) {
                mRedpacketConfigInfo = configInfo;
                break;
            }
        }
        // Hint text is the resource prefix followed by the minimum and the currency name, so the
        // default config shows the prefix, then "50", then its star-bean name.
        mLayoutRedpackedBinding.redbagTotalamount.setHint(mContext.getString(R.string.redbag_input_less_hint)
                + mRedpacketConfigInfo.getMinContNum() + mRedpacketConfigInfo.getContName());
        mLayoutRedpackedBinding.etDes.setHint(mRedpacketConfigInfo.getWishes());
        // The two branches differ only in where the balance comes from: the user info's star beans
        // here, UserInfoManager's game money below. Each also marks its own tab as selected.
        if ("STARBEAN".equals(mContType)) {
            mLayoutRedpackedBinding.redbagCount.setHint(mContext.getString(R.string.redbag_input_count_hint,
                    mRedpacketConfigInfo.getMinQuantity()));
            mLayoutRedpackedBinding.setBalance(mRedpacketConfigInfo.getContName()
                    + mContext.getString(R.string.redbag_balance, UserInfoManager.getManager(mContext).getUserInfo()
                    .getStarBean()));
            mLayoutRedpackedBinding.setAudience(mContext.getString(R.string.redbag_audience,
                    StringUtil.isNullorEmpty(mAudienceCount) ? "0" : mAudienceCount));
            mLayoutRedpackedBinding.packetStarbean.setSelected(true);
            mLayoutRedpackedBinding.packetGamebean.setSelected(false);
        } else {
            mLayoutRedpackedBinding.redbagCount.setHint(mContext.getString(R.string.redbag_input_count_hint,
                    mRedpacketConfigInfo.getMinQuantity()));
            mLayoutRedpackedBinding.setBalance(mRedpacketConfigInfo.getContName()
                    + mContext.getString(R.string.redbag_balance, UserInfoManager.getManager(mContext)
                    .getGameMoney()));
            mLayoutRedpackedBinding.setAudience(mContext.getString(R.string.redbag_audience,
                    StringUtil.isNullorEmpty(mAudienceCount) ? "0" : mAudienceCount));
            mLayoutRedpackedBinding.packetStarbean.setSelected(false);
            mLayoutRedpackedBinding.packetGamebean.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutRedpackedBinding.btnRecharge) {
            // The recharge page is opened with 1 for GAMECOIN and 0 for any other type.
            MyXTGoldActivity.startMyXTGoldActivity(mContext, "GAMECOIN".equals(mContType) ? 1 : 0);
            RechargeStat.rechargeStar(mContext, true);
        } else if (v == mLayoutRedpackedBinding.btnSend) {
            send();
        } else if (v == mLayoutRedpackedBinding.btnClose) {
            dismiss();
        } else if (v == mLayoutRedpackedBinding.packetStarbean) {
            changeContType("STARBEAN");
        } else if (v == mLayoutRedpackedBinding.packetGamebean) {
            changeContType("GAMECOIN");
        }
    }

    /**
     * Returns 0 for empty text or text that Integer.valueOf rejects, such as "12a" or a number
     * beyond int range. send's minimum checks then turn such input into an error toast.
     */
    private int getNumber(EditText editText) {
        String number = editText.getText().toString();
        if (!StringUtil.isNullorEmpty(number)) {
            try {
                return Integer.valueOf(number);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    private void send() {
        int quantity = getNumber(mLayoutRedpackedBinding.redbagCount);
        int contNum = getNumber(mLayoutRedpackedBinding.redbagTotalamount);
        // Checks run in order and only the first failure is shown: count minimum, amount minimum,
        // amount maximum, then count not above amount. With the default config, count 5 and amount
        // 40 fail the amount minimum, and count 60 with amount 50 fails the last check, since each
        // packet needs at least one unit.
        if (quantity < mRedpacketConfigInfo.getMinQuantity()) {
            Toast.makeText(mContext, mContext.getString(R.string.redbag_input_count_error,
                    mRedpacketConfigInfo.getMinQuantity()), 0).show();
        } else if (contNum < mRedpacketConfigInfo.getMinContNum()) {
            Toast.makeText(mContext, mContext.getString(R.string.redbag_input_totalamount_error,
                    mRedpacketConfigInfo.getMinContNum()), 0).show();
        } else if (contNum > mRedpacketConfigInfo.getMaxContNum()) {
            Toast.makeText(mContext, mContext.getString(R.string.redbag_input_totalamount_error2,
                    mRedpacketConfigInfo.getMaxContNum()), 0).show();
        } else if (quantity > contNum) {
            Toast.makeText(mContext, R.string.redbag_input_totalamount_error3, 0).show();
        } else {
            String wishes = mLayoutRedpackedBinding.etDes.getText().toString();
            // An empty wishes field falls back to the current config's default wishes text.
            if (StringUtil.isNullorEmpty(wishes)) {
                wishes = mRedpacketConfigInfo.getWishes();
            }
            // Request fields: amount, currency, room, packet count, wishes and the sender's user
            // id.
            Map<String, Object> sendRedpacketsMap = new HashMap<>();
            sendRedpacketsMap.put("contNum", contNum);
            sendRedpacketsMap.put("contType", mRedpacketConfigInfo.getContType());
            sendRedpacketsMap.put("liveRoomId", mLiveRoomId);
            sendRedpacketsMap.put("quantity", quantity);
            sendRedpacketsMap.put("wishes", wishes);
            sendRedpacketsMap.put("userId", UserInfoManager.getManager(mContext).getUserId());
            mRedpacketsPresenter.send(sendRedpacketsMap);
            GiftStat.reportSendRedPacket(mContext, String.valueOf(contNum));
            // The button stays disabled and shows the sending text until onSendResult, so a send
            // cannot be started twice while one is pending.
            mLayoutRedpackedBinding.btnSend.setEnabled(false);
            mLayoutRedpackedBinding.btnSend.setText(R.string.redbag_send_ing);
        }
    }

    /**
     * This dialog only sends packets, so the presenter's query callbacks are left empty.
     */
    @Override
    public void onRedpacketInfo(RedpacketInfo redpacketInfo) {
    }

    @Override
    public void onRedpacketConfigInfo(List<RedpacketConfigInfo> redpacketConfigInfos) {
    }

    @Override
    public void onRedpacketOpened(RedpacketOpenedInfo redpacketOpenedInfo, String errorMsg) {
    }

    @Override
    public void onRedpacketReceiverList(List<RedpacketReceiverInfo> redpacketReceiverInfos) {
    }

    @Override
    public void onRedpacketList(List<RedEnvelopeInfo> redpacketReceivedInfos) {
    }

    @Override
    public void onSendResult(boolean isSucceed) {
        // While the binding is still set, the button is restored on either outcome. The dialog
        // closes only on success, leaving the input in place for a retry after failure.
        if (mLayoutRedpackedBinding != null) {
            mLayoutRedpackedBinding.btnSend.setEnabled(true);
            mLayoutRedpackedBinding.btnSend.setText(R.string.redbag_send);
        }
        if (isSucceed) {
            Toast.makeText(mContext, R.string.redbag_send_success, 0).show();
            dismiss();
        }
    }

    @Override
    public void onUserInfoUpdated() {
        // Only the balance of the selected currency is refreshed, and only while the binding is
        // still set.
        if (mLayoutRedpackedBinding != null && "STARBEAN".equals(mContType)) {
            mLayoutRedpackedBinding.setBalance(mRedpacketConfigInfo.getContName()
                    + mContext.getString(R.string.redbag_balance, UserInfoManager.getManager(mContext).getUserInfo()
                    .getStarBean()));
        } else if (mLayoutRedpackedBinding != null && "GAMECOIN".equals(mContType)) {
            mLayoutRedpackedBinding.setBalance(mRedpacketConfigInfo.getContName()
                    + mContext.getString(R.string.redbag_balance, UserInfoManager.getManager(mContext)
                    .getGameMoney()));
        }
    }
}
