package com.jalvazo.start.ui.user.model;

/**
 * 一行可购买/兑换/绑定的条目，GoldListAdapter 与 LiveRechargeAdapter 按此显示
 */
public interface IBaseCoin {

    /**
     * 左侧图标，0 为不显示
     */
    int getGoodIconResourceId();

    /**
     * 得到的数量（如 "100星豆"）
     */
    String getExchangeInfo();

    /**
     * 花费（人民币以 "¥" 开头，否则为星豆数）
     */
    String getCostInfo();

    String getExtraInfo();

    /**
     * 按钮背景，0 为不设置
     */
    int getButtonBgResourceId();

    String getGoodsId();
}
