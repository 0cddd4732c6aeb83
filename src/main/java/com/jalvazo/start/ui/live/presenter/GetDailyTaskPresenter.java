/*
 * Shows the daily task list in a dialog and can limit the automatic showing to once per formatted
 * date. The dialog, its binding and its adapter are built once in the constructor. Showing the
 * dialog asks DailyTaskPresenter for the current user's list. That presenter reports back through
 * the DailyTaskListener methods here, which switch the progress bar, refresh icon and list view
 * and pass the tasks to the adapter. The date of the last automatic show is kept in shared
 * preferences under a fixed key.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.databinding.DialogGetDailyTaskBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.LiveWebviewHelper;
import com.jalvazo.start.ui.live.adapter.DailyTaskAdapter;
import com.jalvazo.start.ui.live.model.DailyTaskBean;
import com.jalvazo.start.ui.live.model.FinishTaskBean;
import com.thinkdit.lib.util.SharePreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GetDailyTaskPresenter extends BasePresenter implements DialogInterface.OnDismissListener,
        LiveWebviewHelper.ISimpleWebViewCallBack, DailyTaskPresenter.DailyTaskListener {

    private Context mContext;

    /**
     * Preference key holding the getTodayDate string from the last automatic show.
     */
    private final String DATE_HAS_SHOW_KEY = "dateHasShow";

    private DailyTaskPresenter mPresenter;
    private Dialog mDialog;
    private DialogGetDailyTaskBinding mDialogBinding;
    private LiveTaskTimePresenter mLiveTaskTimePresenter;
    private DailyTaskAdapter mAdapter;

    public GetDailyTaskPresenter(Context context) {
        mContext = context;
        initDialog();
    }

    /**
     * The time presenter is stored before initDialog because the adapter receives it there. The
     * one-argument constructor leaves it null, and the adapter gets null.
     */
    public GetDailyTaskPresenter(Context context, LiveTaskTimePresenter liveTaskTimePresenter) {
        mContext = context;
        mLiveTaskTimePresenter = liveTaskTimePresenter;
        initDialog();
    }

    /**
     * The null checks make this build each object once. All other methods assume mDialog and
     * mDialogBinding already exist.
     */
    private void initDialog() {
        if (mPresenter == null) {
            mPresenter = new DailyTaskPresenter(mContext, this);
        }
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.Dialog_UserInfo);
            mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.dialog_get_daily_task, null, false);
            mDialog.setContentView(mDialogBinding.getRoot());

            mAdapter = new DailyTaskAdapter(mContext, mLiveTaskTimePresenter, this);
            mDialogBinding.wvGetTask.setAdapter(mAdapter);

            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setOnDismissListener(this);

            mDialogBinding.ivClose.setOnClickListener(v -> {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            });
            // Refresh reloads the list for the current user without reopening the dialog.
            mDialogBinding.ivRefresh.setOnClickListener(v -> {
                mPresenter.requestTaskList(UserInfoManager.getManager(mContext).getUserId());
            });
            mDialog.getWindow().setWindowAnimations(R.style.Dialog_Get_Daily_Task_Anim);
        }
    }

    /**
     * The request is made each time the dialog opens, so the list is fetched again on every show.
     */
    public void showDialog() {
        mPresenter.requestTaskList(UserInfoManager.getManager(mContext).getUserId());
        mDialog.show();
    }

    /**
     * The date is stored only after showing, so the first call under a new date string shows the
     * dialog and later calls with the same string do nothing. With no stored value the comparison
     * fails and the dialog shows.
     */
    public void showDialogPerDayOnce() {
        if (!todayHasShow()) {
            showDialog();
            SharePreferenceUtils.putString(mContext, DATE_HAS_SHOW_KEY, getTodayDate());
        }
    }

    private boolean todayHasShow() {
        String date = SharePreferenceUtils.getString(mContext, DATE_HAS_SHOW_KEY);
        return TextUtils.equals(date, getTodayDate());
    }

    /**
     * Formats the current time with the R.string.date_format pattern in the default locale. Any
     * change in the resulting string counts as a new day, so how often the dialog can reappear
     * depends on that pattern.
     */
    private String getTodayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat(mContext.getResources().getString(R.string.date_format), Locale.getDefault());
        Date curDate =  new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /**
     * A new load hides the refresh icon, so setWebViewVisible can show the list once the load
     * finishes.
     */
    @Override
    public void onLoadStart() {
        showLoading(true);
        showRefresh(false);
    }

    @Override
    public void onLoadFinish() {
        showLoading(false);
        setWebViewVisible();
    }

    /**
     * An error leaves the refresh icon visible, which keeps the list hidden if onLoadFinish
     * follows.
     */
    @Override
    public void onLoadError() {
        showLoading(false);
        showRefresh(true);
    }

    @Override
    public void onGetDailyTaskList(List<DailyTaskBean> bean) {
        // A null list keeps the adapter's previous data.
        if (bean != null) {
            mAdapter.setDataList(bean);
        }
    }

    @Override
    public void onFinishTask(FinishTaskBean bean) {
    }

    private void showLoading(boolean b) {
        if (b) {
            mDialogBinding.pbLoad.setVisibility(View.VISIBLE);
        } else {
            mDialogBinding.pbLoad.setVisibility(View.GONE);
        }
    }

    private void showRefresh(boolean b) {
        if (b) {
            mDialogBinding.ivRefresh.setVisibility(View.VISIBLE);
        } else {
            mDialogBinding.ivRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Treats the refresh icon as the error marker: the list is shown only when the icon is not
     * visible.
     */
    private void setWebViewVisible() {
        if (mDialogBinding.ivRefresh.getVisibility() != View.VISIBLE) {
            mDialogBinding.wvGetTask.setVisibility(View.VISIBLE);
        } else {
            mDialogBinding.wvGetTask.setVisibility(View.GONE);
        }
    }

    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
