/*
 * Drives a bottom dialog for topping up a wallet. Showing it requests the deposit goods and the
 * user's balance. The user then picks an item in a four-column grid and taps a payment icon, which
 * requests a deposit order and passes the parsed order to the WeChat, Alipay or BBN payment
 * helper. Responses come back through asyncExecute, which parses each by URL, and through
 * onSucceed or onFailure, which update the views. The selected goods and the chosen pay method are
 * shared state, and the pay method must be set before the deposit response is parsed.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.databinding.PopuwindowWalletRechargeBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.pay.AliPay;
import com.jalvazo.start.pay.AliPayment;
import com.jalvazo.start.pay.BbnPay;
import com.jalvazo.start.pay.BbnPayment;
import com.jalvazo.start.pay.WXPayment;
import com.jalvazo.start.pay.WxPay;
import com.jalvazo.start.ui.live.adapter.WalletRechargeAdapter;
import com.jalvazo.start.ui.live.model.WalletAmount;
import com.jalvazo.start.ui.live.model.WalletGoods;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class WalletRechargePresenter extends BasePresenter implements View.OnClickListener, WalletRechargeAdapter.OnItemSelectedListener,
        WxPay.WxPaySuccessListener, AliPay.IAliPayCallBack {
    /**
     * These paths also route responses: asyncExecute, onSucceed and onFailure tell requests apart
     * by whether the URL contains one of them.
     */
    private static final String GET_WALLET_GOODS_URL = "/config/wallet-deposit-goods";  // 获取充值信息
    private static final String PAY_WALLET_DEPOSIT_URL = "/pay/shop-wallet-deposit";  // 充值
    private static final String GET_WALLET_AMOUNT_URL = "/app/users/balance";  // 获取余额

    /**
     * Columns in the goods grid; for example, six goods lay out as a row of four and then a row of
     * two.
     */
    public static final int GRID_SPAN_COUNT = 4;

    private final Context mContext;
    /**
     * Built with this presenter as listener, so a tap on a grid item lands in onItemSelected.
     */
    private final WalletRechargeAdapter mAdapter;

    private Dialog mDialog;
    private WxPay mWxPay;
    private PopuwindowWalletRechargeBinding mBinding;
    /**
     * Set by goRecharge once the amount is valid. It picks the response type in asyncExecute and
     * onSucceed, and while it is non-empty, dismissing the dialog sends the notify broadcast.
     */
    private String mPayMethod;
    /**
     * Goods last chosen in the grid; it stays null until a selection is made, and while null
     * recharging is refused.
     */
    private WalletGoods mReadyRechargeGoods;

    private MyProgressDialog mMyProgressDialog;

    /**
     * The dialog is built eagerly, so the grid and click listeners are wired before showDialog is
     * first called.
     */
    public WalletRechargePresenter(Context context) {
        mContext = context;
        mAdapter = new WalletRechargeAdapter(mContext, this);
        initDialog();
    }

    private void getWalletGoods() {
        get(getUrl(GET_WALLET_GOODS_URL), null, mContext);
    }

    /**
     * Asks the shop base URL for the current user's balance; it runs again after a successful
     * WeChat or Alipay payment to refresh the shown figure.
     */
    private void getWalletAmount() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getShopUrl(GET_WALLET_AMOUNT_URL), params, mContext);
    }

    /**
     * Inflates the layout only once; later calls reuse the binding and reapply the full-width,
     * content-height, bottom-anchored window attributes.
     */
    private void initDialog() {
        if (mDialog == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popuwindow_wallet_recharge, null, false);
            mDialog = new Dialog(mContext, R.style.Dialog_Bottom);

            mDialog.setContentView(mBinding.getRoot());
        }
        mDialog.setContentView(mBinding.getRoot());
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        GridLayoutManager manager = new GridLayoutManager(mContext, GRID_SPAN_COUNT);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.horscrollview.setLayoutManager(manager);
        mBinding.horscrollview.setAdapter(mAdapter);
        mBinding.ivAliPay.setOnClickListener(this);
        mBinding.ivBbnPay.setOnClickListener(this);
        mBinding.ivWeiXinPay.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);

        // Dismissal releases any WeChat helper. Nothing here clears mPayMethod, so once a payment
        // has been attempted every later dismissal also broadcasts.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                destroy();
                if (!StringUtil.isNullorEmpty(mPayMethod))
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_notify_webactiondown"));
            }
        });
    }

    /**
     * Goods and balance are fetched only when the dialog is not already open, so repeated calls
     * while it is visible send no extra requests.
     */
    public void showDialog() {
        if (mDialog == null)
            initDialog();
        if (!mDialog.isShowing()) {
            getWalletGoods();
            getWalletAmount();
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Only ever makes icons visible, and unknown method names are ignored. Since onSucceed passes
     * the first goods item, the offered methods are those listed on that item.
     */
    private void initMethod(WalletGoods model) {
        if (model != null && model.getPayMethod() != null) {
            List<String> payMethods = model.getPayMethod();
            for (String method : payMethods) {
                if (TextUtils.equals(method, "BBNPAY")) {
                    if (mBinding != null)
                        mBinding.ivBbnPay.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(method, "ALIPAY")) {
                    if (mBinding != null)
                        mBinding.ivAliPay.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(method, "WEIXIN")) {
                    if (mBinding != null)
                        mBinding.ivWeiXinPay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 充值的方法
     */
    public void goRecharge(String payMethod) {
        // When validation fails, the method returns before mPayMethod changes.
        if (isCustomInputAmountValid()) {
            mPayMethod = payMethod;
            // Choosing WEIXIN without the WeChat app only shows a toast and sends no request,
            // although mPayMethod has already been set.
            if (TextUtils.equals(payMethod, "WEIXIN") && !PackageUtil.hasInstalledApp(mContext, "com.tencent.mm")) {
                Toast.makeText(mContext, R.string.share_weixin_not_installed, 0).show();
            } else {
                // Created once and reused; it is dismissed when the deposit request reports
                // success or failure.
                if (mMyProgressDialog == null)
                    mMyProgressDialog = new MyProgressDialog(mContext);
                mMyProgressDialog.show();
                Map<String, Object> params = new HashMap<>();
                params.put("payMethod", payMethod);
                // For editable goods, this amount is the string already normalized by
                // isCustomInputAmountValid.
                params.put("amount", mReadyRechargeGoods.getDepositAmount());
                get(getPayUrl(PAY_WALLET_DEPOSIT_URL), params, mContext);
            }
        }
    }

    /**
     * No selection returns false with a prompt, and preset goods pass unchecked. Editable amounts
     * must parse as a positive int: "050" passes and is written back as "50", "0" or "-5" fail the
     * sign check, and "12.5", "abc" or a value beyond int range throw NumberFormatException and
     * fail.
     */
    private boolean isCustomInputAmountValid() {
        boolean isDepositAmountValid = true;
        String amountStr;
        if (mReadyRechargeGoods == null) {
            isDepositAmountValid = false;
            Toast.makeText(mContext, mContext.getString(R.string.please_choose_recharge_amount), 1).show();
        } else if (mReadyRechargeGoods.isEditAble()) { //手动输入的金额
            try {
                amountStr = mReadyRechargeGoods.getDepositAmount();
                int amount = Integer.valueOf(amountStr);
                if (amount <= 0) {
                    isDepositAmountValid = false;
                    Toast.makeText(mContext, mContext.getString(R.string.recharge_amount_contain_un_number), 1).show();
                } else {
                    mReadyRechargeGoods.setDepositAmount(String.valueOf(amount));
                }
            } catch (NumberFormatException e) {
                isDepositAmountValid = false;
                Toast.makeText(mContext, mContext.getString(R.string.recharge_amount_contain_un_number), 1).show();
            }
        }
        return isDepositAmountValid;
    }

    @Override
    public Object asyncExecute(String url, ResultModel result) {
        Object obj;
        // The goods arrive as a JSON array. A deposit response is parsed into the payment class
        // that matches mPayMethod, and an empty or unknown method falls back to the base parsing.
        if (url.contains(GET_WALLET_GOODS_URL)) {
            List<WalletGoods> walletGoods = JSON.parseArray(result.getData(), WalletGoods.class);
            obj = walletGoods;
        } else if (url.contains(PAY_WALLET_DEPOSIT_URL)) {
            if (StringUtil.isNullorEmpty(mPayMethod))
                obj = super.asyncExecute(url, result);
            else if (TextUtils.equals(mPayMethod, "WEIXIN"))
                obj = JSON.parseObject(result.getData(), WXPayment.class);
            else if (TextUtils.equals(mPayMethod, "ALIPAY"))
                obj = JSON.parseObject(result.getData(), AliPayment.class);
            else if (TextUtils.equals(mPayMethod, "BBNPAY"))
                obj = JSON.parseObject(result.getData(), BbnPayment.class);
            else obj = super.asyncExecute(url, result);
        } else if (url.contains(GET_WALLET_AMOUNT_URL)) {
            WalletAmount amount = JSON.parseObject(result.getData(), WalletAmount.class);
            obj = amount;
        } else
            obj = super.asyncExecute(url, result);
        return obj;
    }

    @Override
    public void onSucceed(String url, ResultModel result) throws JSONException, RemoteException {
        if (url.contains(GET_WALLET_GOODS_URL)) {
            // The casts here rely on asyncExecute having produced these same types for each URL.
            List<WalletGoods> walletGoods = (List<WalletGoods>) result.getDataModel();
            mAdapter.setdataList(walletGoods);
            // An empty goods list still clears the adapter but leaves the payment icons as they
            // were.
            if (walletGoods.size() > 0) {
                WalletGoods goods = walletGoods.get(0);
                initMethod(goods);
            }
        } else if (url.contains(PAY_WALLET_DEPOSIT_URL)) {
            mMyProgressDialog.dismiss();
            if (TextUtils.equals(mPayMethod, "WEIXIN")) {
                WXPayment payment = (WXPayment) result.getDataModel();
                // The WeChat helper is kept in a field so destroy can release it after its
                // callback, while the Alipay helper is made fresh for each payment.
                if (mWxPay == null)
                    mWxPay = new WxPay(mContext, this);
                mWxPay.sendPayReq(payment);
            } else if (TextUtils.equals(mPayMethod, "ALIPAY")) {
                AliPayment payment = (AliPayment) result.getDataModel();
                new AliPay(mContext, this).sendPayReq(payment);
            } else if (TextUtils.equals(mPayMethod, "BBNPAY")) {
                BbnPayment payment = (BbnPayment) result.getDataModel();
                // BBN payment needs an Activity context; with any other context, or a null
                // payment, nothing happens and no message is shown.
                if (payment != null && mContext instanceof Activity) {
                    BbnPay bdWallet = new BbnPay((Activity) mContext);
                    bdWallet.startPay(payment);
                }
            }
        } else if (url.contains(GET_WALLET_AMOUNT_URL)) {
            WalletAmount amount = (WalletAmount) result.getDataModel();
            // The balance text is updated only when totalMoney is non-empty, by inserting it into
            // the my_wallet_balance format string.
            if (!StringUtil.isNullorEmpty(amount.getTotalMoney()) && mBinding != null)
                mBinding.setBalance(String.format(mContext.getString(R.string.my_wallet_balance), amount.getTotalMoney()));
        }
        // The base handler runs after the URL-specific handling, whichever URL matched.
        super.onSucceed(url, result);
    }

    @Override
    public void onFailure(String url, ResultModel result) {
        // Each known request shows the server's message; a failed deposit also closes the progress
        // dialog opened in goRecharge.
        if (url.contains(GET_WALLET_GOODS_URL)) {
            Toast.makeText(mContext, result.getMessage(), 0).show();
        } else if (url.contains(PAY_WALLET_DEPOSIT_URL)) {
            mMyProgressDialog.dismiss();
            Toast.makeText(mContext, result.getMessage(), 1).show();
        } else if (url.contains(GET_WALLET_AMOUNT_URL)) {
            Toast.makeText(mContext, result.getMessage(), 1).show();
        }

        super.onFailure(url, result);
    }

    @Override
    public void onClick(View v) {
        // Each icon id maps to the same method string that initMethod and asyncExecute compare
        // against.
        switch (v.getId()) {
            case R.id.iv_close:
                hideDialog();
                break;
            case R.id.iv_wei_xin_pay:
                goRecharge("WEIXIN");
                break;
            case R.id.iv_bbn_pay:
                goRecharge("BBNPAY");
                break;
            case R.id.iv_ali_pay:
                goRecharge("ALIPAY");
                break;
        }
    }

    @Override
    public void onItemSelected(WalletGoods model) {
        // Stores the adapter's object itself, so validation may rewrite its deposit amount in
        // place.
        mReadyRechargeGoods = model;
    }

    @Override
    public void onWxPaySuccess() {
        // After a WeChat payment, success or failure, the helper is released so the next payment
        // creates a new one.
        getWalletAmount();
        Toast.makeText(mContext, R.string.user_gold_recharge_success, 1).show();
        destroy();
    }

    @Override
    public void onWxPayFail() {
        Toast.makeText(mContext, R.string.user_gold_recharge_fail, 1).show();
        destroy();
    }

    /**
     * Called from both WeChat callbacks and from dialog dismissal; the null check plus reset make
     * repeated calls harmless.
     */
    private void destroy() {
        if (mWxPay != null) {
            mWxPay.destory();
            mWxPay = null;
        }
    }

    @Override
    public void onAliPaySuccess() {
        // Alipay success refreshes the balance; there is no helper to release because each AliPay
        // is created per payment.
        getWalletAmount();
        Toast.makeText(mContext, R.string.user_gold_recharge_success, 1).show();
    }

    @Override
    public void onAliPayFailure() {
        Toast.makeText(mContext, R.string.user_gold_recharge_fail, 1).show();
    }
}
