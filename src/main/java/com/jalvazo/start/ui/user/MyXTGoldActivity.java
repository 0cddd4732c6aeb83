/*
 * Shows the user's currency screen as a two-page pager: page 0 lists goods bought with cash for
 * star beans, page 1 lists goods that exchange star beans for game coins. XTGoldPresenter loads
 * both lists and reports back through the IGoodsDataCallback methods, which fill the two adapters.
 * Each page change redraws the balance header for that page and asks the presenter for "exchange
 * all" info, which adds or removes a header row on the page 1 list. User info updates redraw the
 * header, and launch extras can pick the starting page or resume a recharge for an existing order
 * id.
 */
package com.jalvazo.start.ui.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMyXtgoldBinding;
import com.jalvazo.start.databinding.CustomRechargeTabBinding;
import com.jalvazo.start.databinding.LayoutGameRechargeAllHeadBinding;
import com.jalvazo.start.databinding.LayoutMyGoldLisFootviewBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.RechargeStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.adapter.GoldListAdapter;
import com.jalvazo.start.ui.user.model.GameGoodsItem;
import com.jalvazo.start.ui.user.model.GamecoinAllExchangeInfo;
import com.jalvazo.start.ui.user.model.GoldGoodsItem;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.ui.user.presenter.XTGoldPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.util.ToolsUtil;
import com.jalvazo.start.widget.StarTDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

/**
 * Function: 我的XTGold界面
 */

public class MyXTGoldActivity extends BaseActivity implements XTGoldPresenter.IGoodsDataCallback,
        UserInfoManager.IUserInfoUpdateListener, SmartTabLayout.TabProvider {

    /*intent的参数，tab的索引,0代表星钻，1代表游戏币*/
    public static final String TAB_INDEX = "tab_index";
    /**
     * When both this and ORDER_ID are non-empty in the launch intent, onCreate resumes the
     * recharge for that order with this pay method.
     */
    public static final String PAY_METHOD = "pay_method";
    public static final String ORDER_ID = "order_id";

    /**
     * Data binding for the screen; its gold, currency, icon, subCurrency and subGold variables
     * form the balance header that initHeadNumberShow swaps per page.
     */
    private ActivityMyXtgoldBinding mActivityMyXtgoldBinding;
    private XTGoldPresenter mXTGoldPresenter;
    /**
     * Adapter for the page 0 list, filled by onGoodsData; its items are read as GoldGoodsItem on
     * click.
     */
    private GoldListAdapter mAadapter;
    /**
     * Adapter for the page 1 list, filled by onGameCurrency; its items are read as GameGoodsItem
     * on click.
     */
    private GoldListAdapter mGameCurrencyAdapter;
    /**
     * Assigned only when the pager first builds page 1 in newView, so it is null until then.
     */
    private ListView mGameCoinListView;
    /**
     * Header row for exchanging all star beans at once, inflated together with the page 1 list;
     * onAllExchangeInfoResult fills it and attaches or detaches it.
     */
    private LayoutGameRechargeAllHeadBinding mGameRechargeAllHeadBinding;
    /**
     * Built lazily by initDialog on the first WeChat footer click and reused after that.
     */
    private StarTDialog mDialog;

    /**
     * 启动我的星钻页面，有希望直接跳在想要的页面
     *
     * @param context
     * @param index   0是星钻，1是游戏币
     */
    public static void startMyXTGoldActivity(Context context, int index) {
        // Only the tab index is passed here, so a screen opened this way never resumes an order.
        Intent intent = new Intent(context, MyXTGoldActivity.class);
        intent.putExtra(TAB_INDEX, index);
        context.startActivity(intent);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the star bean balance at once, because selecting page 0 again below does not fire
        // onPageSelected.
        mActivityMyXtgoldBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_xtgold);
        initToolBar().setBackgroundResource(R.color.transparent);
        mActivityMyXtgoldBinding.setGold(UserInfoManager.getManager(this).getUserInfo().getStarBean());
        // The WeChat pay option starts selected; onWxPayClick and onAliPayClick keep exactly one
        // of the two selected.
        mActivityMyXtgoldBinding.llMyXyGoldWx.setSelected(true);
        // Both adapters must exist before the pager adapter is set, because newView binds them to
        // the list views it creates.
        mAadapter = new GoldListAdapter(this);
        mGameCurrencyAdapter = new GoldListAdapter(this);
        mActivityMyXtgoldBinding.viewpagerGoldTab.setAdapter(new RechargePageAdapter());
        mActivityMyXtgoldBinding.viewpagerGoldTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the header for the new page and fetches the exchange-all info again on
                // every page change.
                initHeadNumberShow(position);
                mXTGoldPresenter.requestAllExchangeInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The custom tab provider must be set before setViewPager, so that the tabs are built
        // through createTabView.
        mActivityMyXtgoldBinding.viewpagerTab.setCustomTabView(this);
        mActivityMyXtgoldBinding.viewpagerTab.setViewPager(mActivityMyXtgoldBinding.viewpagerGoldTab);

        // The presenter is created before setCurrentItem, because moving to page 1 fires
        // onPageSelected, which calls the presenter; list results arrive later in onGoodsData and
        // onGameCurrency.
        mXTGoldPresenter = new XTGoldPresenter(this, this);
        mXTGoldPresenter.reqeustGoodsList();

        // Registered here and removed in onDestroy; updates arrive in onUserInfoUpdated.
        UserInfoManager.getManager(this).addUserInfoUpdateListener(this);
        //拿到传入进来的tab索引，即要显示的tab位置
        int index = getIntent().getIntExtra(TAB_INDEX, 0);
        // Indexes past the last page fall back to the first: with 2 pages an index of 5 becomes 0.
        if (index > mActivityMyXtgoldBinding.viewpagerGoldTab.getAdapter().getCount() - 1) {
            index = 0;
        }
        mActivityMyXtgoldBinding.viewpagerGoldTab.setCurrentItem(index);

        String payMethod = getIntent().getStringExtra(PAY_METHOD);
        String oderId = getIntent().getStringExtra(ORDER_ID);
        // A resumed recharge needs both the pay method and the order id; if either is missing, the
        // screen only shows its lists.
        if (StringUtil.isNullorEmpty(payMethod) || StringUtil.isNullorEmpty(oderId)) {
            return;
        }

        //带有订单ID进入时，按支付方式继续充值
        switch (payMethod) {
            case "WEIXIN":
                mXTGoldPresenter.recharge(oderId, "WEIXIN");
                break;
            case "ALIPAY":
                mXTGoldPresenter.recharge(oderId, "ALIPAY");
                break;
            case "BBNPAY":
                mXTGoldPresenter.recharge(oderId, "BBNPAY");
                break;
            // Any other pay method is ignored and no recharge is started.
            default:
                break;
        }


    }

    /**
     * 微信按钮点击事件
     *
     * @param view
     */
    private void onWechatClick(View view) {
        // Checks for WeChat by its package name; if it is not installed, only a toast is shown.
        if (!PackageUtil.hasInstalledApp(MyXTGoldActivity.this, "com.tencent.mm")) {
            Toast.makeText(MyXTGoldActivity.this, R.string.share_weixin_not_installed, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(getString(R.string.we_chat_service));
            if (mDialog == null) {
                initDialog();
            }
            mDialog.show(getString(R.string.wx_subscription_title), getString(R.string.wx_subscription), getString(R.string.wx_open), getString(R.string.common_cancle));

        }
    }


    /**
     * 初始化对话框
     * 包括 按钮的注册
     */
    private void initDialog() {
        // The dialog is attached to the activity's root view.
        mDialog = new StarTDialog(this, (ViewGroup) mActivityMyXtgoldBinding.getRoot());
        mDialog.setBtnCancelCallback(() -> true);
        mDialog.setBtnOkCallback(() -> {
            // The OK button opens WeChat by its package name.
            PackageUtil.openApp(MyXTGoldActivity.this, "com.tencent.mm");
            return true;
        });
    }


    /**
     * 支付宝按钮点击事件
     *
     * @param view
     */
    public void onAliPayClick(View view) {
        // Selecting Alipay clears the WeChat selection, so only one pay option stays selected.
        view.setSelected(true);
        mActivityMyXtgoldBinding.llMyXyGoldWx.setSelected(false);
    }

    /**
     * 微信按钮点击事件
     *
     * @param view
     */
    public void onWxPayClick(View view) {
        // Selecting WeChat clears the Alipay selection, so only one pay option stays selected.
        view.setSelected(true);
        mActivityMyXtgoldBinding.llMyXtgoldAlipay.setSelected(false);
    }

    /**
     * RAQ button click
     *
     * @param view
     */
    public void onRAQClick(View view) {
        // Dials the recharge service number from the string resource through ToolsUtil.call.
        ToolsUtil.call(this, getResources().getString(R.string.tel_recharge_service));
    }

    /**
     * 获取到后台的充值规格
     *
     * @param orGoods
     */
    @Override
    public void onGoodsData(List<IBaseCoin> orGoods) {
        // Page 0 data; the list view has no header, so adapter positions match click positions.
        mAadapter.setData(orGoods);
    }

    /**
     * 获取到星钻兑换游戏币的规格
     *
     * @param orGoods
     */
    @Override
    public void onGameCurrency(List<IBaseCoin> orGoods) {
        mGameCurrencyAdapter.setData(orGoods);
    }

    //到后台，游戏列表
    @Override
    public void onGameCoinData(List<IBaseCoin> orGoods) {

    }

    @Override
    public void onAllExchangeInfoResult(GamecoinAllExchangeInfo gamecoinAllExchangeInfo) {
        //有数据就显示
        if (gamecoinAllExchangeInfo != null && gamecoinAllExchangeInfo.getStartBean() > 0) {
            mGameRechargeAllHeadBinding.starbean.setText(String.valueOf(gamecoinAllExchangeInfo.getStartBean()));
            mGameRechargeAllHeadBinding.gamecoin.setText(gamecoinAllExchangeInfo.getExchangeMXB());
            mGameRechargeAllHeadBinding.gamecoinDes.setText(gamecoinAllExchangeInfo.getTowards());
            //业务描述为空，隐藏。
            if (StringUtil.isNullorEmpty(gamecoinAllExchangeInfo.getTowards())) {
                mGameRechargeAllHeadBinding.gamecoinDes.setVisibility(View.GONE);
            } else {
                mGameRechargeAllHeadBinding.gamecoinDes.setVisibility(View.VISIBLE);
            }
            //界面显示出来
            mGameRechargeAllHeadBinding.getRoot().setVisibility(View.VISIBLE);
            // The click listener is replaced on every result, so it always uses the latest amount;
            // confirming calls exchargeAllStarBean, and success comes back in
            // onExchargeAllSuccess.
            mGameRechargeAllHeadBinding.getRoot().setOnClickListener((v) -> {
                RechargeStat.reportChargeExchange(this, RechargeStat.ChargeExchangeWays.EXCHANGE_ALL);
                StarTDialog starTDialog = new StarTDialog(this, null);
                starTDialog.show(getResources().getString(R.string.user_gold_gamecoin_title),
                        getResources().getString(R.string.user_gold_gamecoin_content, String.valueOf(gamecoinAllExchangeInfo.getStartBean())),
                        getResources().getString(R.string.user_gold_gamecoin_ok),
                        getResources().getString(R.string.game_cancel));
                starTDialog.setBtnOkCallback(() -> {
                    starTDialog.dismiss();
                    //兑换
                    mXTGoldPresenter.exchargeAllStarBean();
                    RechargeStat.reportExchangeGameCoin(this, String.valueOf(gamecoinAllExchangeInfo.getStartBean()));
                    return true;
                });
            });

            //设置头
            if (mGameCoinListView.getHeaderViewsCount() <= 0) {
                mGameCoinListView.addHeaderView(mGameRechargeAllHeadBinding.getRoot());
            }
        } else if (mGameCoinListView.getHeaderViewsCount() > 0) {
            mGameCoinListView.removeHeaderView(mGameRechargeAllHeadBinding.getRoot());
        }
    }

    @Override
    public void onExchargeAllSuccess() {
        //刷新所有兑换数据
        mXTGoldPresenter.requestAllExchangeInfo();
        // Sends a local broadcast so other in-app receivers of this action can refresh their game
        // coin data.
        LocalBroadcastManager.getInstance(MyXTGoldActivity.this).sendBroadcast(new Intent("action_notify_gamecoinrefresh"));
    }

    @Override
    public void onExchargeRefresh() {
        //兑换刷新数据
        mXTGoldPresenter.requestAllExchangeInfo();
        // Same refresh as after an exchange-all success: fetch the exchange-all info again and
        // tell local receivers.
        LocalBroadcastManager.getInstance(MyXTGoldActivity.this).sendBroadcast(new Intent("action_notify_gamecoinrefresh"));
    }

    /**
     * 再次进入界面的时候刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Balances may have changed while the screen was hidden; the refreshed data returns
        // through onUserInfoUpdated, which redraws the header.
        UserInfoManager.getManager(this).refreshUserInfo();
        UserInfoManager.getManager(this).refreshGameUserInfo();
    }

    /**
     * 充值
     *
     * @param goldGoodsItem
     */
    private void gotoRecharge(GoldGoodsItem goldGoodsItem) {
        // The presenter handles the order for the chosen goods item.
        mXTGoldPresenter.recharge(goldGoodsItem);
    }

    /**
     * 兑换游戏币
     *
     * @param gameId
     * @param goodsId
     */
    private void gotoRechargeGameCurrency(int gameId, int goodsId) {
        // Called only after the user confirms in the page 1 exchange dialog.
        mXTGoldPresenter.exchangeGameCoin(gameId, goodsId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter and unregisters the listener, so no callbacks reach this finished
        // activity.
        mXTGoldPresenter.destory();
        UserInfoManager.getManager(this).removeUserInfoUpdateListener(this);
    }

    @Override
    public void onUserInfoUpdated() {
        //用户数据更新刷新当前的tab显示样式
        initHeadNumberShow(mActivityMyXtgoldBinding.viewpagerGoldTab.getCurrentItem());
    }


    /**
     * 按照索引来初始化头部显示数字，索引0，星钻，索引1游戏币
     * //X游币（星钻）
     * //我的游戏币
     *
     * @param index
     */
    private void initHeadNumberShow(int index) {
        // Page 0 shows star beans as the main balance and game coins as the second one; page 1
        // swaps them. Any other index leaves the header unchanged.
        if (index == 0) {
            mActivityMyXtgoldBinding.setGold(UserInfoManager.getManager(this).getUserInfo().getStarBean());
            mActivityMyXtgoldBinding.setCurrency(getString(R.string.user_gold_xt_currency_bi));
            mActivityMyXtgoldBinding.setIcon(getResources().getDrawable(R.drawable.starbean_big));
            //update subCurrency 设置次币种为游戏币
            String subCurrency = String.format(getResources().getString(R.string.user_gold_currency_suffix), getResources().getString(R.string.user_gold_game_currency));
            mActivityMyXtgoldBinding.setSubCurrency(subCurrency);
            mActivityMyXtgoldBinding.setSubGold(String.valueOf(UserInfoManager.getManager(this).getGameMoney()));
        } else if (index == 1) {
            mActivityMyXtgoldBinding.setGold(String.valueOf(UserInfoManager.getManager(this).getGameMoney()));
            mActivityMyXtgoldBinding.setCurrency(getString(R.string.user_gold_game_currency));
            mActivityMyXtgoldBinding.setIcon(getResources().getDrawable(R.drawable.game_currency));
            //update subCurrency 设置次币种为星钻
            String subCurrency = String.format(getResources().getString(R.string.user_gold_currency_suffix), getResources().getString(R.string.user_gold_xt_currency_bi));
            mActivityMyXtgoldBinding.setSubCurrency(subCurrency);
            mActivityMyXtgoldBinding.setSubGold(UserInfoManager.getManager(this).getUserInfo().getStarBean());
        }

    }

    /**
     * 自定义头部tab
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @param adapter   The ViewPager's PagerAdapter
     * @return
     */
    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // Inflated with the container for layout params but not attached; the returned view is
        // used as the tab.
        CustomRechargeTabBinding rechargeTabBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_recharge_tab, container, false);
        rechargeTabBinding.tvTabTitle.setText(adapter.getPageTitle(position));
        // Tab icons exist only for the two pages the adapter provides.
        if (position == 0) {
            rechargeTabBinding.ivTabIcon.setImageResource(R.drawable.chongzhi);
        } else if (position == 1) {
            rechargeTabBinding.ivTabIcon.setImageResource(R.drawable.duihuan);
        }
        return rechargeTabBinding.getRoot();
    }

    /**
     * 充值tab的adapter
     */
    class RechargePageAdapter extends PagerAdapter {

        /**
         * Caches each page's list by position, so each page is built once; destroyItem only
         * detaches the view, and its adapter, header and footer are kept.
         */
        private SparseArray<View> mViews = new SparseArray<>();

        @Override
        public int getCount() {
            // Fixed at two pages; the tab index check in onCreate and the tab icons depend on this
            // count.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // On first use of a position the page is built with newView and cached; later calls
            // reuse the cached view.
            View view = mViews.get(position);
            if (view == null) {
                view = newView(position);
                mViews.put(position, view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // Detaches the cached view without removing it from the cache, so instantiateItem can
            // add it back.
            container.removeView(mViews.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the exchange title.
            return position == 0 ? getString(R.string.user_gold_recharge_bean) : getString(R.string.user_gold_exchange_game_currency);
        }

        /**
         * 创建一个tab
         *
         * @param position 0 现金充值星钻，1 星钻兑换游戏币
         * @return
         */
        private View newView(int position) {
            ListView listview = new ListView(MyXTGoldActivity.this);
            listview.setDivider(getResources().getDrawable(R.color.bg_line));
            listview.setDividerHeight((int) getResources().getDimension(R.dimen.line_height));
            if (position == 0) {
                listview.setAdapter(mAadapter);
                // Positions outside the adapter range are ignored; with 3 goods the footer sits at
                // position 3 and fails the check p < 3.
                listview.setOnItemClickListener((parent, view, p, id) -> {
                    if (p > -1 && p < mAadapter.getCount()) {
                        GoldGoodsItem item = (GoldGoodsItem) mAadapter.getItem(p);
                        if (item != null) {
                            gotoRecharge(item);
                        }
                    }
                });
            } else if (position == 1) {
                listview.setAdapter(mGameCurrencyAdapter);
                listview.setOnItemClickListener((parent, view, p, id) -> {
                    // The exchange-all header may sit above the items, so the header count is
                    // subtracted: with the header shown, p=0 gives -1 and is ignored, and p=1 maps
                    // to item 0.
                    int count = listview.getHeaderViewsCount();
                    if (p - count > -1 && p - count < mGameCurrencyAdapter.getCount()) {
                        GameGoodsItem item = (GameGoodsItem) mGameCurrencyAdapter.getItem(p - count);
                        if (item != null) {
                            // A confirm dialog is built per click with the item's star bean cost;
                            // OK dismisses it, starts the exchange and reports the amount.
                            StarTDialog starTDialog = new StarTDialog(MyXTGoldActivity.this, null);
                            starTDialog.show(getResources().getString(R.string.user_gold_gamecoin_title),
                                    getResources().getString(R.string.user_gold_gamecoin_content, item.getStarBean()),
                                    getResources().getString(R.string.user_gold_gamecoin_ok),
                                    getResources().getString(R.string.game_cancel));
                            starTDialog.setBtnOkCallback(() -> {
                                starTDialog.dismiss();
                                //兑换
                                gotoRechargeGameCurrency(item.getGameId(), item.getId());
                                RechargeStat.reportExchangeGameCoin(MyXTGoldActivity.this, String.valueOf(item.getStarBean()));
                                return true;
                            });

                        }
                    }
                });
                // The list and its header binding are kept here so that onAllExchangeInfoResult
                // can attach or detach the header later; the header is inflated against the list
                // but not attached.
                mGameCoinListView = listview;
                mGameRechargeAllHeadBinding = DataBindingUtil.inflate(LayoutInflater.from(MyXTGoldActivity.this), R.layout.layout_game_recharge_all_head, listview, false);
            }
            // Both pages get the same footer with phone and WeChat contact rows.
            View liftFooterView = getFootView(listview);
            listview.addFooterView(liftFooterView);
            return listview;
        }


        /**
         * 获取listView的footer view
         *
         * @param parent
         * @return
         */
        private View getFootView(ViewGroup parent) {
            // Inflated against the list for layout params but not attached; the caller adds it as
            // a footer.
            LayoutMyGoldLisFootviewBinding myGoldLisFootviewBinding = DataBindingUtil.inflate(LayoutInflater.from(MyXTGoldActivity.this), R.layout.layout_my_gold_lis_footview, parent, false);
            // The phone row dials the recharge service and the WeChat row opens the WeChat service
            // dialog.
            myGoldLisFootviewBinding.rlTelContact.setOnClickListener((view) -> onRAQClick(view));
            myGoldLisFootviewBinding.rlWxContact.setOnClickListener((view) -> onWechatClick(view));
            return myGoldLisFootviewBinding.getRoot();
        }
    }

}
