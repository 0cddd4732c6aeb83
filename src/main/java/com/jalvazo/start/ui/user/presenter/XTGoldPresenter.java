/*
 * Drives the recharge and game-coin exchange screens: it requests goods lists, exchange info and
 * exchanges, and starts payments through WeChat, Alipay or BbnPay. Requests go out through
 * BasePresenter's get and post. Responses come back first to asyncExecute, which parses the data
 * by endpoint, and then to onSucceed or onFailure, which hand the results to the
 * IGoodsDataCallback. Both route by checking which endpoint path the URL contains. mPayMethod is
 * the shared state linking a deposit request to its response: recharge sets it before sending, and
 * parsing and payment launch read it, so a second deposit started before the first returns changes
 * how the first is handled.
 */
package com.jalvazo.start.ui.user.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.pay.AliPay;
import com.jalvazo.start.pay.AliPayment;
import com.jalvazo.start.pay.BbnPay;
import com.jalvazo.start.pay.BbnPayment;
import com.jalvazo.start.pay.WXPayment;
import com.jalvazo.start.pay.WxPay;
import com.jalvazo.start.stat.RechargeStat;
import com.jalvazo.start.ui.user.model.GameGoodsItem;
import com.jalvazo.start.ui.user.model.GamecoinAllExchangeInfo;
import com.jalvazo.start.ui.user.model.GoldGoodsItem;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class XTGoldPresenter extends BasePresenter implements WxPay.WxPaySuccessListener, AliPay.IAliPayCallBack {
    /**
     * Pay method codes, compared against the entries of item.getPayMethod() and sent as the
     * payMethod parameter of the deposit request.
     */
    public static final String PAYMETHOD_WEIXIN = "WEIXIN";
    public static final String PAYMETHOD_ALIPAY = "ALIPAY";
    public static final String PAYMETHOD_BBNPAY = "BBNPAY";

    /**
     * Endpoint paths. Responses are routed by url.contains on these, so none may appear inside
     * another path that is handled in an earlier branch.
     */
    private final String URL_GAME_GOODS = "/gamehall/gamehall-cashconfig";
    private final String URL_PAY_FOR_GAME_MONEY = "/gamehall/gamehall-cashmoney";
    private final String URL_TOPUP_GOODS = "/config/topup-goods-all";
    private final String URL_DEPOSIT = "/pay/deposit";
    private final String URL_GET_ALLEXCHANGE_INFO = "/gamehall/get-exchange-info";// 游戏币兑换信息
    private final String URL_EXCHANGE_STARBEAN = "/gamehall/exchange";// 所有游戏币一键换取星豆米
    private final String URL_GAME_COINS = "/config/gamecoin-good";//显示可充值的游戏币

    private Context mContext;
    private IGoodsDataCallback mCallback;
    private WxPay mWxPay;
    private AliPay mAliPay;
    private Dialog mChoosePayMethodDialog;
    /**
     * Pay method of the latest recharge request, read when its deposit response is parsed and
     * handled.
     */
    private String mPayMethod;

    /**
     * Created lazily on the first recharge and shown while the deposit request is in flight; the
     * deposit branches of onSucceed and onFailure dismiss it.
     */
    private MyProgressDialog mMyProgressDialog;

    public XTGoldPresenter(Context context, IGoodsDataCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    // 商品列表
    public void reqeustGoodsList() {
        get(getUrl(URL_TOPUP_GOODS), null, mContext);

        // The star goods request above and this game goods request (gameId 1) are independent.
        // Their results arrive separately through onGoodsData and onGameCurrency, in either order.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", 1);
        get(getFunUrl(URL_GAME_GOODS), map, mContext);
    }

    //游戏币充值列表
    public void requestGameCoinList() {
        get(getUrl(URL_GAME_COINS), null, mContext);
    }

    // 星币充值列表
    public void requestStarList() {
        get(getUrl(URL_TOPUP_GOODS), null, mContext);
    }

    /**
     * Sends the same game goods request as reqeustGoodsList, and its result is delivered through
     * onGameCurrency.
     */
    public void requestExchangeList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", 1);
        get(getFunUrl(URL_GAME_GOODS), map, mContext);
    }

    // 获取兑换信息
    public void requestAllExchangeInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getFunUrl(URL_GET_ALLEXCHANGE_INFO), map, mContext);
    }

    /**
     * Exchanges all game coins in one step; this endpoint takes the user id under the key uid
     * rather than userId. Success refreshes both user infos and calls onExchargeAllSuccess.
     */
    public void exchargeAllStarBean() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", UserInfoManager.getManager(mContext).getUserId());
        post(getFunUrl(URL_EXCHANGE_STARBEAN), map, mContext);
    }

    // 充值，支持多种充值方式
    public void recharge(final GoldGoodsItem item) {
        // A single pay method skips the dialog and pays directly, while a null or empty list does
        // nothing.
        if (item.getPayMethod() != null && item.getPayMethod().size() == 1) {
            recharge(item.getGoodsId(), item.getPayMethod().get(0));
        } else if (item.getPayMethod() != null && item.getPayMethod().size() > 1) {
            // The dialog is built once and reused for later items.
            if (mChoosePayMethodDialog == null) {
                mChoosePayMethodDialog = new Dialog(mContext, R.style.FullScreen_dialog);
                mChoosePayMethodDialog.setCanceledOnTouchOutside(true);
                mChoosePayMethodDialog.setContentView(R.layout.dialog_choose_pay_method);
                mChoosePayMethodDialog.findViewById(R.id.iv_close).setOnClickListener(
                        view -> mChoosePayMethodDialog.dismiss());
            }
            // Makes the icon of each listed method visible; unknown codes are skipped.
            for (String payMethod : item.getPayMethod()) {
                if (TextUtils.equals(payMethod, PAYMETHOD_WEIXIN)) {
                    mChoosePayMethodDialog.findViewById(R.id.iv_wei_xin_pay).setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(payMethod, PAYMETHOD_ALIPAY)) {
                    mChoosePayMethodDialog.findViewById(R.id.iv_ali_pay).setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(payMethod, PAYMETHOD_BBNPAY)) {
                    mChoosePayMethodDialog.findViewById(R.id.iv_bbn_pay).setVisibility(View.VISIBLE);
                }
            }
            // Click listeners are set again on every call, so each lambda captures the current
            // item's goods id rather than that of the item the dialog was first built for. Each
            // one reports the chosen way to RechargeStat before paying.
            mChoosePayMethodDialog.findViewById(R.id.iv_wei_xin_pay).setOnClickListener(view -> {
                RechargeStat.reportChargeExchange(mContext, RechargeStat.ChargeExchangeWays.EXCHANGE_WEIXIN);
                mChoosePayMethodDialog.dismiss();
                recharge(item.getGoodsId(), PAYMETHOD_WEIXIN);
            });
            mChoosePayMethodDialog.findViewById(R.id.iv_bbn_pay).setOnClickListener(view -> {
                RechargeStat.reportChargeExchange(mContext, RechargeStat.ChargeExchangeWays.EXCHANGE_BBNPAY);
                mChoosePayMethodDialog.dismiss();
                recharge(item.getGoodsId(), PAYMETHOD_BBNPAY);
            });
            mChoosePayMethodDialog.findViewById(R.id.iv_ali_pay).setOnClickListener(view -> {
                RechargeStat.reportChargeExchange(mContext, RechargeStat.ChargeExchangeWays.EXCHANGE_ZHIFUBAO);
                mChoosePayMethodDialog.dismiss();
                recharge(item.getGoodsId(), PAYMETHOD_ALIPAY);
            });
            mChoosePayMethodDialog.show();
            ((TextView)mChoosePayMethodDialog.findViewById(R.id.tv_money)).setText(item.getCostInfo());
        }
    }

    /**
     * Sends a deposit request that the server answers with payment data specific to the pay
     * method. WeChat is refused up front with a toast when the com.tencent.mm package is not
     * installed. mPayMethod is set before that check, so it changes even when no request is sent.
     */
    public void recharge(String goodId, String payMethod) {
        mPayMethod = payMethod;
        if (TextUtils.equals(payMethod, PAYMETHOD_WEIXIN)
                && !PackageUtil.hasInstalledApp(mContext, "com.tencent.mm")) {
            Toast.makeText(mContext, R.string.share_weixin_not_installed, 0).show();
        } else {
            if (mMyProgressDialog == null) {
                mMyProgressDialog = new MyProgressDialog(mContext);
            }
            mMyProgressDialog.show();

            // The response to this request is parsed by asyncExecute according to mPayMethod.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("goodsId", goodId);
            param.put("payMethod", payMethod);
            param.put("userId", UserInfoManager.getManager(mContext).getUserId());
            get(getPayUrl(URL_DEPOSIT), param, mContext);
        }
    }

    /**
     * Exchanges game coin entry id within game gameId. Success refreshes both user infos, shows a
     * toast and calls onExchargeRefresh.
     */
    public void exchangeGameCoin(int gameId, int id) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("gameId", gameId);
        param.put("id", id);
        get(getFunUrl(URL_PAY_FOR_GAME_MONEY), param, mContext);
    }

    /**
     * Parses the raw data into the model type for each endpoint, which onSucceed then casts: lists
     * of GoldGoodsItem or GameGoodsItem, an exchange info object, or a payment object chosen by
     * mPayMethod. Endpoints without a branch here, such as both exchange calls, fall back to the
     * base parsing.
     */
    @Override
    public Object asyncExecute(String url, ResultModel model) {
        Object object = null;
        if (url.contains(URL_TOPUP_GOODS)) {
            object = JSON.parseArray(model.getData(), GoldGoodsItem.class);
        } else if (url.contains(URL_GAME_COINS)) {
            object = JSON.parseArray(model.getData(), GoldGoodsItem.class);
        } else if (url.contains(URL_DEPOSIT)) {
            // Without a pay method the deposit data is left to the base parser, and onSucceed then
            // starts no payment because no method matches.
            if (StringUtil.isNullorEmpty(mPayMethod)) {
                return super.asyncExecute(url, model);
            }
            if (TextUtils.equals(mPayMethod, PAYMETHOD_WEIXIN)) {
                object = JSON.parseObject(model.getData(), WXPayment.class);
            } else if (TextUtils.equals(mPayMethod, PAYMETHOD_ALIPAY)) {
                object = JSON.parseObject(model.getData(), AliPayment.class);
            } else if (TextUtils.equals(mPayMethod, PAYMETHOD_BBNPAY)) {
                object = JSON.parseObject(model.getData(), BbnPayment.class);
            } else {
                object = super.asyncExecute(url, model);
            }
        } else if (url.contains(URL_GAME_GOODS)) {
            object = JSON.parseArray(model.getData(), GameGoodsItem.class);
        } else if (url.contains(URL_GET_ALLEXCHANGE_INFO)) {
            object = JSON.parseObject(model.getData(), GamecoinAllExchangeInfo.class);
        } else {
            object = super.asyncExecute(url, model);
        }

        return object;
    }

    /**
     * Hands each result to the callback or to a payment helper; the casts rely on asyncExecute
     * having parsed the same URL.
     */
    @Override
    public void onSucceed(String url, ResultModel model) throws JSONException, RemoteException {
        if (url.contains(URL_TOPUP_GOODS)) {
            mCallback.onGoodsData((List<IBaseCoin>) model.getDataModel());
        } else if (url.contains(URL_GAME_COINS)) {
            mCallback.onGameCoinData((List<IBaseCoin>) model.getDataModel());
        } else if (url.contains(URL_DEPOSIT)) {
            // Dismisses the progress dialog before launching the payment; the dialog exists
            // because recharge created it before sending the deposit.
            mMyProgressDialog.dismiss();
            if (TextUtils.equals(mPayMethod, PAYMETHOD_WEIXIN)) {
                WXPayment wxPayment = (WXPayment)model.getDataModel();
                // WxPay and AliPay are created once and kept; destory releases only the WxPay one.
                if (mWxPay == null) {
                    mWxPay = new WxPay(mContext, this);
                }
                mWxPay.sendPayReq(wxPayment);
            } else if (TextUtils.equals(mPayMethod, PAYMETHOD_ALIPAY)) {
                AliPayment aliPayment = (AliPayment) model.getDataModel();
                if (mAliPay == null) {
                    mAliPay = new AliPay(mContext, this);
                }
                mAliPay.sendPayReq(aliPayment);
            } else if (TextUtils.equals(mPayMethod, PAYMETHOD_BBNPAY)) {
                BbnPayment bbnPayment = (BbnPayment)model.getDataModel();
                // BbnPay needs an Activity, so with a non-Activity context or null data the
                // payment is skipped without any message.
                if (bbnPayment != null && mContext instanceof Activity) {
                    BbnPay bbnPay = new BbnPay((Activity)mContext);
                    bbnPay.startPay(bbnPayment);
                }
            }
        } else if (url.contains(URL_GAME_GOODS)) {
            mCallback.onGameCurrency((List<IBaseCoin>) model.getDataModel());
        } else if (url.contains(URL_PAY_FOR_GAME_MONEY)) {
            UserInfoManager.getManager(mContext).refreshGameUserInfo();
            UserInfoManager.getManager(mContext).refreshUserInfo();
            Toast.makeText(mContext, R.string.user_gold_exchange_success, 0).show();
            mCallback.onExchargeRefresh();
        } else if (url.contains(URL_GET_ALLEXCHANGE_INFO)) {
            mCallback.onAllExchangeInfoResult((GamecoinAllExchangeInfo) model.getDataModel());
        } else if (url.contains(URL_EXCHANGE_STARBEAN)) {
            UserInfoManager.getManager(mContext).refreshGameUserInfo();
            UserInfoManager.getManager(mContext).refreshUserInfo();
            Toast.makeText(mContext, R.string.user_gold_exchange_success, 0).show();
            mCallback.onExchargeAllSuccess();
        }
    }

    /**
     * List and info requests report null to the callback on failure, so callbacks must accept
     * null. Deposit and exchange failures show the server message instead.
     */
    @Override
    public void onFailure(String url, ResultModel model) {
        super.onFailure(url, model);
        if (url.contains(URL_TOPUP_GOODS)) {
            mCallback.onGoodsData(null);
        } else if (url.contains(URL_GAME_COINS)) {
            mCallback.onGameCoinData(null);
        } else if (url.contains(URL_DEPOSIT)) {
            mMyProgressDialog.dismiss();
            Toast.makeText(mContext, model.getMessage(), 1).show();
        } else if (url.contains(URL_GAME_GOODS)) {
            mCallback.onGameCurrency(null);
        } else if (url.contains(URL_PAY_FOR_GAME_MONEY) || url.contains(URL_EXCHANGE_STARBEAN)) {
            Toast.makeText(mContext, model.getMessage(), 1).show();
        } else if (url.contains(URL_GET_ALLEXCHANGE_INFO)) {
            mCallback.onAllExchangeInfoResult(null);
        }
    }

    /**
     * Both WeChat results release WxPay through destory, so the next WeChat payment builds a new
     * one; success also refreshes both user infos.
     */
    @Override
    public void onWxPaySuccess() {
        UserInfoManager.getManager(mContext).refreshUserInfo();
        UserInfoManager.getManager(mContext).refreshGameUserInfo();
        Toast.makeText(mContext, R.string.user_gold_recharge_success, 1).show();
        destory();
    }

    @Override
    public void onWxPayFail() {
        Toast.makeText(mContext, R.string.user_gold_recharge_fail, 1).show();
        destory();
    }

    /**
     * Releases only the WeChat payment helper; AliPay and the dialogs are kept.
     */
    public void destory() {
        if (mWxPay != null) {
            mWxPay.destory();
            mWxPay = null;
        }
    }

    /**
     * Unlike the WeChat callbacks, the Alipay results do not release mAliPay, which stays for
     * reuse.
     */
    @Override
    public void onAliPaySuccess() {
        UserInfoManager.getManager(mContext).refreshUserInfo();
        UserInfoManager.getManager(mContext).refreshGameUserInfo();
        Toast.makeText(mContext, R.string.user_gold_recharge_success, 1).show();
    }

    @Override
    public void onAliPayFailure() {
        Toast.makeText(mContext, R.string.user_gold_recharge_fail, 1).show();
    }

    /**
     * Receives the parsed results; the list and info methods get null when the request failed.
     */
    public interface IGoodsDataCallback {
        void onGoodsData(List<IBaseCoin> goodList);

        void onExchargeRefresh();

        void onGameCurrency(List<IBaseCoin> goodList);

        void onGameCoinData(List<IBaseCoin> coinList);

        void onAllExchangeInfoResult(GamecoinAllExchangeInfo info);

        void onExchargeAllSuccess();
    }
}
