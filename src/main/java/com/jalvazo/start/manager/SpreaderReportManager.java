/*
 * Keeps a list of promotion-parameter records (Spreader), saved as JSON in preferences, and
 * reports each one through SpreaderReportPresenter. New parameters are stored and reported at
 * once. At start, cached records not yet reported before login are sent again. If the user logs in
 * after start, inMainActivity re-sends untagged records as logged in. The presenter's
 * reportSucceed either removes a record or marks it reported before login, then re-saves the list.
 */
package com.jalvazo.start.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.ui.home.model.Spreader;
import com.jalvazo.start.ui.home.presenter.SpreaderReportPresenter;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广渠道上报管理器
 */
public class SpreaderReportManager implements SpreaderReportPresenter.ISpreaderReportCallBack {
    private static SpreaderReportManager mInstance;
    private static final String WAITE_REPORT_SPREADER_LIST_KEY = "WaiteReportSpreaderListKey";
    private List<Spreader> mSpreaderList = new ArrayList<>();
    /**
     * Login state captured by reportWhenStart; inMainActivity compares it with the current state
     * to detect a login that happened after start.
     */
    private boolean mIsLogin = false;
    private Context mContext;

    private SpreaderReportManager(Context context) {
        mContext = context;
    }

    public static SpreaderReportManager getInstance() {
        if (mInstance == null) {
            mInstance = new SpreaderReportManager(StarTApplication.getInstance());
        }
        return mInstance;
    }

    /**
     * 外部调用上报函数--App启动时调用
     * 1.判断登陆
     * 2.判断有没有需要上报的缓存
     * 3.有需要上报的参数，全部上报
     */
    public void reportWhenStart() {
        //1.
        mIsLogin = UserInfoManager.getManager(mContext).isLogin();

        //2.
        String waiteReportParamsList = SharePreferenceUtils.getString(mContext, WAITE_REPORT_SPREADER_LIST_KEY);
        if (!StringUtil.isNullorEmpty(waiteReportParamsList)) {
            // Replaces the in-memory list with the cached one, so anything added before this call
            // is gone from memory.
            mSpreaderList = JSON.parseArray(waiteReportParamsList, Spreader.class);

            //3.
            for (Spreader spreader : mSpreaderList) {
                // Records already reported while logged out are not sent again at start.
                if (!spreader.isHasReportBeforeLogin()) {
                    new SpreaderReportPresenter(mIsLogin, this).report(mContext, spreader);
                }
            }
        }
    }

    /**
     * 登录成功跳转到首页时调用
     * 如果启动后才登录，还需要上报
     */
    public void inMainActivity() {
        if (!mIsLogin && UserInfoManager.getManager(mContext).isLogin()) {
            for (Spreader spreader : mSpreaderList) {
                // A tag is set by addSpreaderParams when the record was added while logged in;
                // untagged records go out again with login true.
                if (null == spreader.getTag()) {//只上报登录前的
                    new SpreaderReportPresenter(true, this).report(mContext, spreader);
                }
            }
        }
    }

    /**
     * 每次添加推广渠道参数，缓存并上报
     * 已登录时为其设置tag，标记为登录后已上报
     *
     * @param params 推广参数的json字符串
     */
    public void addSpreaderParams(String params) {
        if (!StringUtil.isNullorEmpty(params)) {
            final Spreader spreader = new Spreader();
            spreader.setReportJsonString(params);
            mSpreaderList.add(spreader);
            // Saved before reporting, so the record outlives the app if it exits before
            // reportSucceed.
            resetSharePreference();

            new SpreaderReportPresenter(UserInfoManager.getManager(mContext).isLogin(), this).report(mContext, spreader);

            if (UserInfoManager.getManager(mContext).isLogin()) {
                // Tag is set after the report call, marking it as sent while logged in.
                spreader.setTag(new Object());
            }
        }
    }

    private void resetSharePreference() {
        String waiteReportSpreaders = JSON.toJSONString(mSpreaderList);
        SharePreferenceUtils.putString(mContext, WAITE_REPORT_SPREADER_LIST_KEY, waiteReportSpreaders);
    }

    @Override
    public void reportSucceed(boolean needDelete, final Spreader reportSpreader) {
        // Records without JSON are ignored and never change the saved list.
        if (null == reportSpreader || StringUtil.isNullorEmpty(reportSpreader.getReportJsonString())) {
            return;
        }

        // needDelete removes the record and re-saves only if it was in the list. Otherwise the
        // record is kept but flagged so reportWhenStart skips it.
        if (needDelete) {
            if (mSpreaderList.remove(reportSpreader)) {
                resetSharePreference();
            }
        } else {
            reportSpreader.setHasReportBeforeLogin(true);
            resetSharePreference();
        }
    }
}
