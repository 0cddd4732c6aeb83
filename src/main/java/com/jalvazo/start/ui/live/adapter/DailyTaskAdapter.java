/*
 * Shows the daily task list and handles claiming rewards one task at a time. A tap on an enabled
 * button stores the task in mFinishingTask, disables the button and asks DailyTaskPresenter to
 * finish it for the current user. onFinishTask marks that task received, redraws the list, and
 * restarts the live-room countdown when the reply carries a positive count time. On failure the
 * pending task is cleared and the list redrawn, so the button becomes usable again.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.databinding.DialogDailyTaskItemBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.LiveWebviewHelper;
import com.jalvazo.start.ui.live.model.DailyTaskBean;
import com.jalvazo.start.ui.live.model.FinishTaskBean;
import com.jalvazo.start.ui.live.presenter.DailyTaskPresenter;
import com.jalvazo.start.ui.live.presenter.LiveTaskTimePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日任务列表。完成的任务可领取奖励；领取后若返回下一个计时任务的时长，直播间的任务计时重新开始。
 */
public class DailyTaskAdapter extends BaseAdapter implements DailyTaskPresenter.DailyTaskListener {

    private final Context mContext;
    private final LiveTaskTimePresenter mLiveTaskTimePresenter;
    private final LiveWebviewHelper.ISimpleWebViewCallBack mCallBack;
    private final DailyTaskPresenter mDailyTaskPresenter;
    private final List<DailyTaskBean> mDataList = new ArrayList<>();
    /**
     * Task whose claim request is still pending, or null; while it is set, every further tap on
     * any row is ignored.
     */
    private DailyTaskBean mFinishingTask;

    public DailyTaskAdapter(Context context, LiveTaskTimePresenter liveTaskTimePresenter, LiveWebviewHelper.ISimpleWebViewCallBack callBack) {
        mContext = context;
        mLiveTaskTimePresenter = liveTaskTimePresenter;
        mCallBack = callBack;
        // The anonymous subclass releases the pending claim on failure. Without it mFinishingTask
        // would stay set and no later tap would do anything. The redraw re-enables the button that
        // was disabled on tap, because the button's state is taken from the unchanged status.
        mDailyTaskPresenter = new DailyTaskPresenter(context, this) {
            @Override
            public void onFailure(String url, ResultModel data) {
                super.onFailure(url, data);
                mFinishingTask = null;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A null list clears the rows; once refreshed, the callback is told that loading has finished.
     */
    public void setDataList(List<DailyTaskBean> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
        if (mCallBack != null) {
            mCallBack.onLoadFinish();
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public DailyTaskBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogDailyTaskItemBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_daily_task_item, parent, false)
                : DataBindingUtil.<DialogDailyTaskItemBinding>getBinding(convertView);
        final DailyTaskBean task = getItem(position);
        binding.setAvatarUrl(task.getIconUrl());
        binding.setTaskName(task.getTaskName());
        // Shows progress as finished over total, e.g. 2 of 5 gives "2/5".
        binding.setTaskNum(task.getFinishNum() + "/" + task.getTotalNum());
        binding.setTaskReward(task.getReward());
        // Any status other than finished or received is labelled unfinished.
        switch (task.getStatus()) {
            case DailyTaskBean.STATUS_FINISHED:
                binding.ibGetTask.setText(R.string.daily_task_get);
                break;
            case DailyTaskBean.STATUS_RECEIVED:
                binding.ibGetTask.setText(R.string.daily_task_received);
                break;
            default:
                binding.ibGetTask.setText(R.string.daily_task_unfinished);
                break;
        }
        // Only finished tasks can be claimed; received and unfinished rows get a disabled button.
        binding.ibGetTask.setEnabled(task.getStatus() == DailyTaskBean.STATUS_FINISHED);
        // A new listener is set on each bind, so a recycled row always claims the task it now
        // shows.
        binding.ibGetTask.setOnClickListener(v -> {
            if (mFinishingTask != null) {
                return;
            }
            mFinishingTask = task;
            // Disables the tapped button at once; the list itself is not redrawn until the request
            // answers.
            v.setEnabled(false);
            mDailyTaskPresenter.requestFinishTask(task.getTaskId(), UserInfoManager.getManager(mContext).getUserId());
        });
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onGetDailyTaskList(List<DailyTaskBean> list) {
    }

    @Override
    public void onFinishTask(FinishTaskBean bean) {
        // Changes the status on the shared bean in place, so the redraw shows it as received with
        // a disabled button.
        if (mFinishingTask != null) {
            mFinishingTask.setStatus(DailyTaskBean.STATUS_RECEIVED);
            mFinishingTask = null;
        }
        notifyDataSetChanged();
        // A count time of zero or less, or a null reply, leaves the live-room timer untouched.
        if (bean != null && bean.getCountTime() > 0 && mLiveTaskTimePresenter != null) {
            mLiveTaskTimePresenter.showCountDownTimer(bean.getCountTime());
        }
    }
}
