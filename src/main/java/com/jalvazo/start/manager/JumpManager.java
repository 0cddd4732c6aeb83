/*
 * Holds one pending deep-link Uri, taken from the launch Intent or from the MagicWindow default
 * callback. Each Uri's query parameters are turned into a JSON map and passed to
 * SpreaderReportManager. An inviteCode parameter is captured and, the first time, saved to
 * preferences. A registered IJumpUriNotify is told of new links, and getJumpUri hands the pending
 * Uri out once and clears it.
 */
package com.jalvazo.start.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.StarTApplication;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;
import com.zxinsight.MLink;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.MLinkCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 魔窗返回调用
 */
public class JumpManager {
    public interface IJumpUriNotify {
        void notifyJumpUri(Uri uri);
    }

    private static JumpManager mInstance;
    private Context mContext;
    private IJumpUriNotify mJumpUriNotify;
    /**
     * Pending link; cleared by getJumpUri, onDestroy, or a launch Intent with no data.
     */
    private Uri mJumpUri;
    private static final String KEY_INVITE_CODE = "inviteCode";
    private String mInviteCode = "";

    private JumpManager(Context context) {
        mContext = context;
    }

    public static JumpManager getInstance() {
        if (mInstance == null) {
            mInstance = new JumpManager(StarTApplication.getInstance());
        }
        return mInstance;
    }

    //供其他模块赋值
    public void setJumpUriNotify(IJumpUriNotify jumpUriNotify) {
        this.mJumpUriNotify = jumpUriNotify;
    }

    //注册魔窗默认回调
    public void registerMagicWindowCallBack() {
        MagicWindowSDK.getMLink().registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                L.d("Scheme", "uri=" + uri.toString());
                L.d("Scheme", "Default paramMap=" + paramMap.toString());
                // The link is stored before notifying, so a listener that is not yet set can still
                // collect it later through getJumpUri.
                mJumpUri = uri;
                SpreaderReportManager.getInstance().addSpreaderParams(getSpreaderJsonString(mJumpUri));
                notifyJumpUri();
            }
        });
    }

    //取走当前跳转参数（取走后清空，只跳一次）
    public Uri getJumpUri() {
        Uri uri = this.mJumpUri;
        this.mJumpUri = null;
        return uri;
    }

    //获取当前邀请码
    public String getInviteCode() {
        return this.mInviteCode;
    }

    //通知底层跳转
    public void notifyJumpUri() {
        // Both a listener and a pending link are needed; otherwise the link just waits.
        if (mJumpUriNotify != null && mJumpUri != null) {
            mJumpUriNotify.notifyJumpUri(mJumpUri);
        }
    }

    public void onDestroy() {
        mJumpUri = null;
        mInviteCode = "";
    }

    /**
     * 启动时跳转，先拿到参数，放缓存里
     */
    public boolean setStartUpJumpUri(Intent intent) {
        // reportWhenStart replaces the spreader list with the cached one. It runs first so the
        // link added below is not wiped from that list.
        SpreaderReportManager.getInstance().reportWhenStart();
        if (intent != null && intent.getData() != null) {
            mJumpUri = intent.getData();
            SpreaderReportManager.getInstance().addSpreaderParams(getSpreaderJsonString(mJumpUri));
            // While logged out, a /login link is served by the login screen that the start shows: it is not held for after the login.
            if (SchemeManager.SCHEME_START_LOGIN.equals(mJumpUri.getPath()) && !UserInfoManager.getManager(mContext).isLogin()) {
                mJumpUri = null;
            }
        } else {
            mJumpUri = null;
            // With no link in the Intent, MLink's deferred routing and checkYYB are asked instead.
            MLink.getInstance(mContext).deferredRouter();
            MLink.getInstance(mContext).checkYYB();
        }
        // True only when a link was kept, so a /login link while logged out gives false.
        return mJumpUri != null;
    }

    /**
     * Builds a map of every query parameter, or returns null for a null Uri. getQueryParameter
     * gives the first value when a key repeats.
     */
    private String getSpreaderJsonString(Uri mJumpUri) {
        Map<String, String> spreaderMap = null;
        if (mJumpUri != null) {
            Set<String> uriArg = mJumpUri.getQueryParameterNames();
            spreaderMap = new HashMap<>();
            for (String key : uriArg) {
                if (TextUtils.equals(key, KEY_INVITE_CODE)) {
                    // Side effect: mInviteCode keeps its earlier value when the Uri has no
                    // inviteCode.
                    mInviteCode = mJumpUri.getQueryParameter(key);
                }
                String value = mJumpUri.getQueryParameter(key);
                spreaderMap.put(key, value);
            }
        }
        L.d("InviteCode", "InviteCode is " + (StringUtil.isNullorEmpty(mInviteCode) ? "empty" : mInviteCode));

        // Only the first invite code is persisted. Example: "A" stored earlier, "B" arrives now:
        // preferences stay "A" while mInviteCode becomes "B".
        if (!StringUtil.isNullorEmpty(mInviteCode) &&
                StringUtil.isNullorEmpty(SharePreferenceUtils.getString(mContext, "key_save_invitecode_from_ext"))) {
            SharePreferenceUtils.putString(mContext, "key_save_invitecode_from_ext", mInviteCode);
        }

        return spreaderMap == null ? null : JSON.toJSONString(spreaderMap);
    }
}
