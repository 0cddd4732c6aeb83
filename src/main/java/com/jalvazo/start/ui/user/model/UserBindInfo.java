/*
 * Holds one bound-account entry, either a phone number or a third-party platform, and adapts it to
 * IBaseCoin so a coin-style list can show it: getExchangeInfo gives the name, getExtraInfo the
 * masked account and getCostInfo the bind or unbind button text. The IBaseCoin getters are marked
 * serialize = false, so fastjson writes only platform, bizId and binding.
 */
package com.jalvazo.start.ui.user.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;

/**
 * 一个账号绑定项（手机号或第三方平台）。在绑定列表中借用 GoldListAdapter 显示：
 * 名称、账号、按钮文字（绑定/解绑）
 */
public class UserBindInfo implements IBaseCoin {

    private String platform; //MOBILE / WEIXIN / QQ / WEIBO
    private String bizId;    //绑定的账号（手机号等）
    private boolean binding; //是否已绑定

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public boolean getBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    @JSONField(serialize = false)
    @Override
    public int getGoodIconResourceId() {
        return 0;
    }

    @JSONField(serialize = false)
    @Override
    public String getExchangeInfo() {
        // Only the exact value "MOBILE" is replaced by a localized label; any other platform code,
        // or null, is returned as it is.
        return TextUtils.equals(platform, "MOBILE")
                ? StarTApplication.getInstance().getString(R.string.bind_account_mobile_phone) : platform;
    }

    @JSONField(serialize = false)
    @Override
    public String getCostInfo() {
        // The button offers the opposite of the current state, so a bound entry shows the unbind
        // label.
        return StarTApplication.getInstance().getString(binding ? R.string.bind_account_unbind : R.string.bind_account_bind);
    }

    /**
     * The pattern is not anchored, so it masks the first run of 11 digits: "12345678901" becomes
     * "123****8901". Strings with no such run are returned unchanged.
     */
    @JSONField(serialize = false)
    @Override
    public String getExtraInfo() {
        // 中间4位电话号码用*显示
        return bizId == null ? null : bizId.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @JSONField(serialize = false)
    @Override
    public int getButtonBgResourceId() {
        return 0;
    }

    @JSONField(serialize = false)
    @Override
    public String getGoodsId() {
        // The bound account also serves as the item id.
        return bizId;
    }
}
