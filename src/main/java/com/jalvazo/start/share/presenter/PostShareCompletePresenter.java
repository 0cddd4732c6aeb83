/*
 * Reports a finished share to the server. postSuccessShareMessage rebuilds the request code that
 * the share flow sends when it fetches content, then posts it to the complete-share path through
 * the BasePresenter post helper, along with the current user id and the business type. Only the
 * five known targets yield a code; any other target leaves the code empty and nothing is sent.
 */
package com.jalvazo.start.share.presenter;

import android.app.Activity;

import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.manager.UserInfoManager;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 抽取分享成功处理
 */
public class PostShareCompletePresenter extends BasePresenter {

    private static final String CONTENT_COMPLETE_SHARE_PATH = "/content/complete-share";

    public void postSuccessShareMessage(int shareTo, String businessType, Activity activity) {
        // The code is built twice, once for this check and once for the parameter, and both calls
        // give the same string for the same arguments.
        if (!StringUtil.isNullorEmpty(getShareRequestCode(shareTo, businessType))) {
            Map<String, Object> param = new HashMap<>();
            param.put("shareUserId", UserInfoManager.getManager(activity).getUserId());
            param.put("businessType", businessType);
            param.put("requestCode", getShareRequestCode(shareTo, businessType));

            post(getUrl(CONTENT_COMPLETE_SHARE_PATH), param, activity.getApplication());
        }
    }

    /**
     * Joins a platform prefix to the business type: for example, shareTo 1 (QQ) with "live" gives
     * "qq_live". Targets that match no case keep the initial "".
     */
    private String getShareRequestCode(int shareTo, String businessType) {
        String requestCode = "";
        switch (shareTo) {
            case SharePresenter.SHARETO_QQ:
                requestCode = ShareContentPresenter.CODE_QQ + businessType;
                break;
            case SharePresenter.SHARETO_QZONE:
                requestCode = ShareContentPresenter.CODE_QZ + businessType;
                break;
            case SharePresenter.SHARETO_WEIBO:
                requestCode = ShareContentPresenter.CODE_WB + businessType;
                break;
            case SharePresenter.SHARETO_WEIXIN:
                requestCode = ShareContentPresenter.CODE_WX + businessType;
                break;
            case SharePresenter.SHARETO_WXTIMELINE:
                requestCode = ShareContentPresenter.CODE_WP + businessType;
                break;
        }
        return requestCode;
    }
}
