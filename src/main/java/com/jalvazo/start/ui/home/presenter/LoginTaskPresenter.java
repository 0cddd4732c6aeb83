package com.jalvazo.start.ui.home.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.databinding.DialogLoginTaskBinding;
import com.jalvazo.start.stat.GameStat;
import com.jalvazo.start.ui.home.adapter.LoginTaskGridAdapter;
import com.jalvazo.start.ui.home.model.LoginTaskInfo;
import com.jalvazo.start.ui.home.model.Product;
import com.jalvazo.start.util.ToolsUtil;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 连续登录任务：取 7 天的任务状态，有可领取（status 2）的一天时弹出奖励框，
 * 前 6 天在宫格里，第 7 天在底部单独一格；点按钮领取，成功后标记已领取并播放金币动画。
 */
public class LoginTaskPresenter extends BasePresenter {

    private static final String URL_LOGIN_TASK = "/task/login-task-list";
    private static final String URL_GET_REWARD = "/task/receive-login-reward";
    private static final int STATUS_CAN_GET = 2;
    private static final int STATUS_ISSUED = 3;
    private static final int DAYS = 7;

    private Activity mActivity;
    private Dialog mDialog;
    private DialogLoginTaskBinding mBinding;
    private LoginTaskGridAdapter mAdapter;
    private int mRewardPosition = -1;
    private boolean mRewardGot;

    public LoginTaskPresenter(Activity activity) {
        mActivity = activity;
    }

    public void requestLoginTaskInfo() {
        get(getUrl(URL_LOGIN_TASK), null, mActivity);
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_LOGIN_TASK)) {
            return JSON.parseArray(resultModel.getData(), LoginTaskInfo.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (mActivity == null || ToolsUtil.isActivityDestroyed(mActivity)) {
            return;
        }
        if (url.contains(URL_LOGIN_TASK)) {
            List<LoginTaskInfo> infos = (List<LoginTaskInfo>) resultModel.getDataModel();
            if (infos == null || infos.size() < DAYS) {
                return;
            }
            for (int i = 0; i < DAYS; i++) {
                if (infos.get(i).getStatus() == STATUS_CAN_GET) {
                    mRewardPosition = i;
                    showDialog(infos);
                    break;
                }
            }
        } else if (url.contains(URL_GET_REWARD) && mBinding != null) {
            mRewardGot = true;
            if (mRewardPosition < DAYS - 1) {
                mAdapter.setLastGetRewardPosition(mRewardPosition);
            } else {
                mBinding.ivHasGetReward.setVisibility(View.VISIBLE);
            }
            mBinding.tvButton.setText(R.string.login_task_reward_got);
            mBinding.coinAnimate.setVisibility(View.VISIBLE);
            mBinding.coinAnimate.start();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_GET_REWARD) && mActivity != null) {
            Toast.makeText(mActivity, resultModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialog(List<LoginTaskInfo> infos) {
        mBinding = DialogLoginTaskBinding.inflate(LayoutInflater.from(mActivity));
        mAdapter = new LoginTaskGridAdapter(mActivity);
        mBinding.gridView.setAdapter(mAdapter);
        mAdapter.setData(infos);

        // 第 7 天
        LoginTaskInfo last = infos.get(DAYS - 1);
        mBinding.tvDayNum.setText(String.format(mActivity.getString(R.string.day_num), last.getEventNum()));
        Glide.with(mActivity).load(last.getIconUrl()).into(mBinding.ivIcon);
        if (last.getProds() != null && !last.getProds().isEmpty()) {
            Product product = last.getProds().get(0);
            mBinding.tvRewardNum.setText(String.valueOf(product.getNum()));
            mBinding.tvRewardType.setText(product.getName());
        }
        mBinding.ivHasGetReward.setVisibility(last.getStatus() == STATUS_ISSUED ? View.VISIBLE : View.GONE);

        mBinding.coinAnimate.setVisibility(View.GONE);
        mBinding.coinAnimate.openPlayOnceModle();
        mBinding.tvButton.setText(R.string.login_task_get_reward);
        mBinding.tvButton.setOnClickListener(v -> {
            if (mRewardGot) {
                dismissDialog();
            } else {
                GameStat.reportContinuoustLogin(mActivity, GameStat.GetRewardStatus.GET_REWARDS);
                Map<String, Object> params = new HashMap<>();
                params.put("eventNum", infos.get(mRewardPosition).getEventNum());
                post(getUrl(URL_GET_REWARD), params, mActivity);
            }
        });
        mBinding.ivClose.setOnClickListener(v -> {
            GameStat.reportContinuoustLogin(mActivity, GameStat.GetRewardStatus.CANCEL_PAGE);
            dismissDialog();
        });

        mDialog = new Dialog(mActivity, R.style.Dialog_Fullscreen);
        mDialog.setContentView(mBinding.getRoot());
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
