/*
 * Holds the server's reply to a third-party login request, parsed from the response data by
 * fastjson, and tells the caller either that the account is logged in or that a mobile number must
 * be bound first.
 */
package com.jalvazo.start.ui.login.model;

import com.jalvazo.start.common.BaseModel;

public class ThirdLoginBean extends BaseModel {

    private String headImgUrl;
    /**
     * When true, ThirdLoginPresenter hands this bean to onBindMobile instead of logging in; when
     * false, loginResponse carries the session that gets stored.
     */
    private boolean needMobileValid;
    private LoginBean loginResponse;
    private String nickName;
    private String wxOpenId;
    private String sex;
    /**
     * Set by ThirdLoginPresenter to WX, QQ or WB from the pending request before the bean goes to
     * onBindMobile, replacing any value parsed from the reply.
     */
    private String thirdPartyCode;
    private String qqOpenId;
    private String wxUid;
    private String wbUid;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWxUid() {
        return wxUid;
    }

    public void setWxUid(String wxUid) {
        this.wxUid = wxUid;
    }

    public String getWbUid() {
        return wbUid;
    }

    public void setWbUid(String wbUid) {
        this.wbUid = wbUid;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public LoginBean getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginBean loginResponse) {
        this.loginResponse = loginResponse;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public boolean isNeedMobileValid() {
        return needMobileValid;
    }

    public void setNeedMobileValid(boolean needMobileValid) {
        this.needMobileValid = needMobileValid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
