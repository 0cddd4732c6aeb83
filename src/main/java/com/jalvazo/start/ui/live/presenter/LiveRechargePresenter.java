/*
 * Shows a bottom dialog for buying star coins, buying game coins, or exchanging into game coins,
 * chosen by RechargeMode. The constructor builds the adapter and an XTGoldPresenter, then
 * initDialog inflates the layout, registers for user-info updates and asks for a refresh.
 * showDialog requests the goods for the current mode. The results come back through the
 * IGoodsDataCallback methods, which fill the adapter and light up the pay buttons. The adapter
 * reports the picked item through onItemSelected, and the pay and exchange buttons act on that
 * item.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.IntDef;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.PopuwindowLiveRechargeBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.adapter.LiveRechargeAdapter;
import com.jalvazo.start.ui.user.model.GamecoinAllExchangeInfo;
import com.jalvazo.start.ui.user.model.GoldGoodsItem;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.ui.user.presenter.XTGoldPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class LiveRechargePresenter implements View.OnClickListener, XTGoldPresenter.IGoodsDataCallback, LiveRechargeAdapter.OnItemSelectedListener, UserInfoManager.IUserInfoUpdateListener {

    @IntDef({RechargeMode.STAR_RECHARGE, RechargeMode.GAME_RECHARGE, RechargeMode.EXCHANGE_RECHARGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RechargeMode {
        /**星币充值*/
        int STAR_RECHARGE = 1;
        /**游戏币充值*/
        int GAME_RECHARGE = 2;
        /**兑换游戏币充值*/
        int EXCHANGE_RECHARGE = 3;

    }

    private int mRechargeMode;
    private Context mContext;

    private LiveRechargeAdapter mAdapter;
    private PopuwindowLiveRechargeBinding mBinding;

    private Dialog mDialog;

    private XTGoldPresenter mPresenter;
    /**
     * Last item picked in the adapter. It is null until the user picks one, and until then the pay
     * and exchange buttons do nothing.
     */
    private IBaseCoin mCurrentSelectedBaseCoin;

    /**
     * Game-coin dialog opened from the buy link in exchange mode. hideDialog and isShowing forward
     * to it, so the two act as one dialog.
     */
    private LiveRechargePresenter mLiveRechargePresenter;

    public LiveRechargePresenter(Context context, @RechargeMode int rechargeMode) {
        this.mContext = context;
        mAdapter = new LiveRechargeAdapter(mContext, rechargeMode, this);
        mPresenter = new XTGoldPresenter(context, this);
        mRechargeMode = rechargeMode;
        initDialog();
    }

    public int getRechargeMode() {
        return mRechargeMode;
    }

    private void initDialog() {
        // The dismiss listener below undoes this registration, so onUserInfoUpdated only updates
        // the balances between construction and dismissal.
        UserInfoManager.getManager(mContext).addUserInfoUpdateListener(this);
        UserInfoManager.getManager(mContext).refreshGameUserInfo();
        UserInfoManager.getManager(mContext).refreshUserInfo();

        // initDialog runs only from the constructor, so mDialog is always null here and the layout
        // is inflated once per instance.
        if (mDialog == null) {
            mBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.popuwindow_live_recharge, null, false);
            mDialog = new Dialog(mContext, R.style.Dialog_Bottom);
            mDialog.setContentView(mBinding.getRoot());
        }

        mDialog.setContentView(mBinding.getRoot());
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Full width, content height and bottom gravity pin the dialog to the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.horscrollview.setLayoutManager(layoutManager);
        mBinding.horscrollview.setAdapter(mAdapter);

        mBinding.ivAliPay.setOnClickListener(this);
        mBinding.ivBbnPay.setOnClickListener(this);
        mBinding.ivWeiXinPay.setOnClickListener(this);
        mBinding.ivDuihuan.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing in game-coin mode always broadcasts the game-coin refresh action. In
                // other modes the same broadcast comes only from onExchargeAllSuccess and
                // onExchargeRefresh.
                if (mRechargeMode == RechargeMode.GAME_RECHARGE) {
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_notify_gamecoinrefresh"));
                }
                UserInfoManager.getManager(mContext).removeUserInfoUpdateListener(LiveRechargePresenter.this);
                mPresenter.destory();
            }
        });
    }

    public void showDialog() {
        // Acts only when the dialog is not already showing, so repeated calls do not request the
        // goods again. Each mode sets the title, whether the exchange layout is used, and which
        // list to load.
        if (mDialog != null && !mDialog.isShowing()) {
            switch (mRechargeMode) {
                case RechargeMode.STAR_RECHARGE:
                    mBinding.setIsExchange(false);
                    mBinding.setRechargeName(mContext.getResources().getString(R.string.live_dialog_recharge_star));
                    mPresenter.requestStarList();
                    break;
                case RechargeMode.GAME_RECHARGE:
                    mBinding.setIsExchange(false);
                    mBinding.setRechargeName(mContext.getResources().getString(R.string.live_dialog_recharge_gamecoin));
                    mPresenter.requestGameCoinList();
                    break;
                case RechargeMode.EXCHANGE_RECHARGE:
                    mBinding.setIsExchange(true);
                    mBinding.setRechargeName(mContext.getResources().getString(R.string.live_dialog_exchange_gamecoin));
                    // Exchange mode loads two things: the exchange-all entry, which reaches the
                    // adapter through addRechargeAllInfo, and the list of exchange goods.
                    mPresenter.requestAllExchangeInfo();
                    //兑换游戏币
                    mPresenter.requestExchangeList();
                    // The buy link is wired only in exchange mode. Clicking it hands over to a
                    // separate game-coin dialog in onClick.
                    mBinding.tvBuy.setOnClickListener(this);
                    mBinding.tvBuy.getPaint().setUnderlineText(true); //下划线
                    mBinding.tvBuy.getPaint().setAntiAlias(true);
                    break;
            }
            // Balances are filled from the cached user info when the dialog is shown;
            // onUserInfoUpdated replaces them when an update is reported.
            mBinding.setGameCoin(String.valueOf(UserInfoManager.getManager(mContext).getGameMoney()));
            mBinding.setStarCount(UserInfoManager.getManager(mContext).getUserInfo().getStarBean());
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Also closes the game-coin dialog started from the buy link, if one was opened.
        if (mLiveRechargePresenter != null) {
            mLiveRechargePresenter.hideDialog();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing() || (mLiveRechargePresenter != null && mLiveRechargePresenter.isShowing());
    }

    @Override
    public void onUserInfoUpdated() {
        // The listener is registered in initDialog before the layout is inflated, hence the null
        // check on mBinding.
        if (mBinding != null) {
            mBinding.setGameCoin(String.valueOf(UserInfoManager.getManager(mContext).getGameMoney()));
            mBinding.setStarCount(UserInfoManager.getManager(mContext).getUserInfo().getStarBean());
        }
    }

    @Override
    public void onItemSelected(IBaseCoin selectedBean) {
        mCurrentSelectedBaseCoin = selectedBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                hideDialog();
                break;
            case R.id.iv_wei_xin_pay:
                // Each pay button passes its method name to goRecharge, which does nothing until
                // an item is selected.
                goRecharge("WEIXIN");
                break;
            case R.id.iv_bbn_pay:
                goRecharge("BBNPAY");
                break;
            case R.id.iv_ali_pay:
                goRecharge("ALIPAY");
                break;
            case R.id.iv_duihuan:
                if (mCurrentSelectedBaseCoin != null) {
                    //游戏币全兑换
                    if (mCurrentSelectedBaseCoin instanceof GamecoinAllExchangeInfo) {
                        mPresenter.exchargeAllStarBean();
                    } else {
                        //游戏币兑换
                        mPresenter.exchangeGameCoin(1, Integer.parseInt(mCurrentSelectedBaseCoin.getGoodsId()));
                    }
                }
                break;
            case R.id.tv_buy:
                // Hiding this dialog triggers its dismiss listener, which unregisters this
                // instance and destroys its XTGoldPresenter. A fresh GAME_RECHARGE presenter is
                // then built and shown in its place.
                hideDialog();
                mLiveRechargePresenter = new LiveRechargePresenter(mContext, RechargeMode.GAME_RECHARGE);
                mLiveRechargePresenter.showDialog();
                break;
        }
    }

    /**
     * 去充值
     */
    public void goRecharge(String payMode) {
        if (mCurrentSelectedBaseCoin != null) {
            mPresenter.recharge(mCurrentSelectedBaseCoin.getGoodsId(), payMode);
        }
    }

    /**
     * 初始化点亮支付方式
     *
     * @param payTypes
     */
    private void initPayMethodUI(List<String> payTypes) {
        // Buttons are only ever made visible here, never hidden, and unknown type strings are
        // skipped.
        for (String type : payTypes) {
            if (TextUtils.equals(type, "WEIXIN")) {
                mBinding.ivWeiXinPay.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(type, "ALIPAY")) {
                mBinding.ivAliPay.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(type, "BBNPAY")) {
                mBinding.ivBbnPay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGoodsData(List<IBaseCoin> commList) {
        // Pay methods come from the first item alone, which is cast to GoldGoodsItem. An empty or
        // null list skips this step and is still passed to setData.
        if (commList != null && commList.size() > 0) {
            GoldGoodsItem item = (GoldGoodsItem) commList.get(0);
            initPayMethodUI(item.getPayMethod());
        }

        mAdapter.setData(commList);
    }

    @Override
    public void onGameCurrency(List<IBaseCoin> commList) {
        mAdapter.setData(commList);
    }

    @Override
    public void onGameCoinData(List<IBaseCoin> commList) {
        if (commList != null && commList.size() > 0) {
            GoldGoodsItem item = (GoldGoodsItem) commList.get(0);
            initPayMethodUI(item.getPayMethod());
        }
        mAdapter.setData(commList);
    }

    @Override
    public void onAllExchangeInfoResult(GamecoinAllExchangeInfo info) {
        // Adds the exchange-all entry to the adapter; picking it sends the exchange button to
        // exchargeAllStarBean.
        mAdapter.addRechargeAllInfo(info);
    }

    @Override
    public void onExchargeAllSuccess() {
        // After a successful exchange the dialog closes and receivers of the game-coin refresh
        // action are told to reload.
        hideDialog();
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_notify_gamecoinrefresh"));

    }

    @Override
    public void onExchargeRefresh() {
        hideDialog();
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_notify_gamecoinrefresh"));
    }

}
