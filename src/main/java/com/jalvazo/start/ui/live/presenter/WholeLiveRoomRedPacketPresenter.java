/*
 * Drives the whole-room red packet dialog. A click on the entry icon builds the dialog once; each
 * later showing collapses the lucky list, draws the last known info and asks for fresh info. The
 * three requests go through get() and are told apart by URL, first in asyncExecute, which parses
 * the data, then in onSucceed and onFailure, which update the views. A successful open triggers a
 * new info request so the state panels refresh. After onDestroy clears mActivity, late responses
 * are ignored.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.databinding.DialogWholeRedPacketBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.WholeLiveRoomRedPacketIcon;
import com.jalvazo.start.ui.live.adapter.WholeRedPacketLuckyDetailAdapter;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.manager.IMsgManager;
import com.jalvazo.start.ui.live.model.GlobalRedPackLuckyReceiver;
import com.jalvazo.start.ui.live.model.GlobalRedPackWithUser;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全房间（每日）红包：入口图标点开对话框，可拆红包、查看手气。
 */
public class WholeLiveRoomRedPacketPresenter extends BasePresenter {

    private static final String URL_INFO = "/redpack/global/info";
    private static final String URL_OPEN = "/redpack/global/open";
    private static final String URL_LUCKY_LIST = "/redpack/global/lucky-list";

    private Activity mActivity;
    private ILiveInfoManager mLiveInfoManager;
    private Dialog mDialog;
    private DialogWholeRedPacketBinding mBinding;
    private WholeRedPacketLuckyDetailAdapter mLuckyAdapter;
    /**
     * Last info response; null until the first one arrives, and showState draws nothing from it
     * before then.
     */
    private GlobalRedPackWithUser mRedPackInfo;

    public WholeLiveRoomRedPacketPresenter(Activity activity, WholeLiveRoomRedPacketIcon icon,
                                           ILiveInfoManager liveInfoManager, IMsgManager msgManager) {
        mActivity = activity;
        mLiveInfoManager = liveInfoManager;
        icon.setOnClickListener(v -> showDialog());
    }

    public void queryGlobalRedpackInfo() {
        get(getPayUrl(URL_INFO), getParams(), mActivity);
    }

    /**
     * A new map for each request, carrying the current user id and the live room id; all three
     * requests send the same params.
     */
    private Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mActivity).getUserId());
        params.put("liveRoomId", mLiveInfoManager.getLiveId());
        return params;
    }

    private void showDialog() {
        // Built lazily on the first click and reused afterwards, so the listeners are attached
        // only once.
        if (mDialog == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.dialog_whole_red_packet, null, false);
            mDialog = new Dialog(mActivity, R.style.FullScreen_dialog);
            mDialog.setContentView(mBinding.getRoot());
            mLuckyAdapter = new WholeRedPacketLuckyDetailAdapter(mActivity);
            mBinding.rcyvLuckyDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            mBinding.rcyvLuckyDetail.setAdapter(mLuckyAdapter);
            mBinding.ivClose.setOnClickListener(v -> mDialog.dismiss());
            mBinding.ivOpenIcon.setOnClickListener(v -> {
                // Disabling the button and showing progress blocks repeat taps while the open
                // request runs; showState re-enables it, either after the follow-up info response
                // or when the open fails.
                mBinding.ivOpenIcon.setEnabled(false);
                mBinding.progressBar.setVisibility(View.VISIBLE);
                get(getPayUrl(URL_OPEN), getParams(), mActivity);
            });
            mBinding.csLookOthersLucky.setOnClickListener(v -> {
                // Acts as a toggle: it expands when the panel is not visible, and only then
                // fetches the lucky list, so collapsing makes no request.
                boolean show = mBinding.csOthersLuckyDetail.getVisibility() != View.VISIBLE;
                showLuckyDetail(show);
                if (show) {
                    get(getPayUrl(URL_LUCKY_LIST), getParams(), mActivity);
                }
            });
        }
        // Each showing starts collapsed and draws the cached info before the fresh request
        // returns.
        showLuckyDetail(false);
        showState();
        mDialog.show();
        queryGlobalRedpackInfo();
    }

    private void showLuckyDetail(boolean show) {
        mBinding.csOthersLuckyDetail.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.ivDownArrow.setVisibility(show ? View.GONE : View.VISIBLE);
        mBinding.ivUpArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 未拆：显示拆按钮；已拆：显示下次时间；剩余不足：显示提示
     */
    private void showState() {
        // queryGlobalRedpackInfo is public and can be answered before any dialog exists; this
        // check keeps that case away from the views, while onSucceed still stores the info.
        if (mBinding == null) {
            return;
        }
        mBinding.progressBar.setVisibility(View.GONE);
        GlobalRedPackWithUser info = mRedPackInfo;
        if (info == null) {
            return;
        }
        mBinding.setIcon(info.getLogoUrl());
        mBinding.tvTitle.setText(info.getName());
        mBinding.tvOpenDes.setText(info.getDescription());
        mBinding.tvNextTime.setText(info.getNextActTime());
        mBinding.tvNextTimeOpen.setText(info.getNextActTime());
        mBinding.tvNextTimeOpened.setText(info.getNextActTime());
        mBinding.tvNoMoneyHint.setText(info.getPackMsg());
        // Exactly one of the three panels ends up visible: not opened with remainder false shows
        // the ready panel; not opened with remainder true shows the no-money panel; opened shows
        // the has-got panel whatever the remainder is.
        boolean noMoney = !info.isUserOpened() && info.isRemainder();
        mBinding.csReadyOpen.setVisibility(!info.isUserOpened() && !noMoney ? View.VISIBLE : View.GONE);
        mBinding.ivOpenIcon.setEnabled(true);
        mBinding.csShowHasGet.setVisibility(info.isUserOpened() ? View.VISIBLE : View.GONE);
        mBinding.csStateNoMoney.setVisibility(noMoney ? View.VISIBLE : View.GONE);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // Matching is by substring; none of the three paths contains another, so the order of the
        // branches does not change the result.
        if (url.contains(URL_INFO)) {
            return JSON.parseObject(resultModel.getData(), GlobalRedPackWithUser.class);
        } else if (url.contains(URL_OPEN)) {
            return JSON.parseObject(resultModel.getData(), GlobalRedPackLuckyReceiver.class);
        } else if (url.contains(URL_LUCKY_LIST)) {
            // The list endpoint parses to a List and the other two to single objects; onSucceed
            // casts each result back to the same type.
            return JSON.parseArray(resultModel.getData(), GlobalRedPackLuckyReceiver.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) {
        // mActivity is cleared in onDestroy, so responses that arrive afterwards are dropped here.
        if (mActivity == null) {
            return;
        }
        if (url.contains(URL_INFO)) {
            mRedPackInfo = (GlobalRedPackWithUser) resultModel.getDataModel();
            showState();
        } else if (url.contains(URL_OPEN)) {
            GlobalRedPackLuckyReceiver receiver = (GlobalRedPackLuckyReceiver) resultModel.getDataModel();
            if (mBinding != null && receiver != null) {
                mBinding.tvRedPacketGetAmount.setText(receiver.getMoney());
                mBinding.tvRedPacketGetLabel.setText(receiver.getContTypeName());
            }
            // Asking for info again after a successful open refreshes the state panels and
            // re-enables the open button once the new state arrives.
            queryGlobalRedpackInfo();
        } else if (url.contains(URL_LUCKY_LIST)) {
            if (mLuckyAdapter != null) {
                mLuckyAdapter.setData((List<GlobalRedPackLuckyReceiver>) resultModel.getDataModel());
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // super.onFailure always runs first; when interceptFailure returns true, handling ends
        // here.
        if (mActivity == null || interceptFailure(mActivity, resultModel)) {
            return;
        }
        // Only a failed open needs recovery: showState hides the progress bar and re-enables the
        // open button, then the result message is shown as a toast. Failures of the info or list
        // requests leave the view as it is.
        if (url.contains(URL_OPEN)) {
            showState();
            Toast.makeText(mActivity, resultModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // With mActivity cleared, later callbacks return early.
        mDialog = null;
        mActivity = null;
    }
}
