/*
 * Base for live-room web fragments: gives empty defaults for the web view callbacks and answers
 * the page's queries. The role JSON is built from the live info manager and the current user.
 * Business parameters come from LiveWebviewHelper plus the subclass's getWebParameters. User-info
 * requests are forwarded to the hosting activity when it implements OnLiveViewCallback.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.listener.OnLiveViewCallback;
import com.jalvazo.start.util.WebViewUtil;

/**
 * 直播Web页面的父类
 */
public abstract class LiveWebBaseFragment extends LiveBaseFragment implements WebViewUtil.IWebViewCallBack {

    protected OnLiveViewCallback mOnLiveViewCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Stays null if the activity does not implement the callback, and showUserInfo then does
        // nothing.
        if (activity instanceof OnLiveViewCallback) {
            mOnLiveViewCallback = (OnLiveViewCallback) activity;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onShare(String id, String type) {

    }

    @Override
    public void setShare(String id, String type) {

    }

    @Override
    public void onLiveSubscribe(String starTime, String title, String remark) {
    }

    @Override
    public void showLiveWeb2Button(String buttonUrl) {

    }

    @Override
    public void shareGame(int shareType, String shareTitle, String shareContent, String shareLink, String shareImage, String imageData) {

    }

    @Override
    public void onClose() {

    }

    //直播Web 获取本地的权限接口
    @Override
    public String getLiveUserRole() {
        // Produces an object with "admin" and "role" keys, e.g. a room anchor who is not an admin
        // gives admin 0 and role 1.
        JSONObject jo = new JSONObject();
        int admin = getLiveInfoManager().getAdminType();
        jo.put("admin", admin);//是否是房间管理员
        //role=3其他身份
        //role=1主播身份
        //role=2嘉宾身份
        int role = 3;
        // The anchor check runs first, so an anchor who is also a guest gets role 1; a null anchor
        // id falls through to the guest check.
        if (getLiveInfoManager().getAnchorId() != null && getLiveInfoManager().getAnchorId().equals(UserInfoManager.getManager(getActivity()).getUserId())) {
            role = 1;
        } else if (getLiveInfoManager().isGuest()) {
            role = 2;
        }
        jo.put("role", role);
        return jo.toJSONString();
    }

    @Override
    public void showUserInfo(String userId) {
        if (mOnLiveViewCallback != null) {
            mOnLiveViewCallback.showUserInfo(userId);
        }
    }

    @Override
    public String getBusinessParams() {
        // Combines orientation, live id and anchor id with the subclass string.
        return LiveWebviewHelper.getLiveBusinessParams(getActivity(), isScreenLandscape(),
                getLiveInfoManager().getLiveId(), getLiveInfoManager().getAnchorId(), getWebParameters());
    }

    public abstract String getWebParameters();

    /**
     * Empty hook that subclasses may override.
     */
    public void onWebStatusChange(boolean targetState) {

    }
}
