/*
 * Fills a grid of login reward cells from a list of LoginTaskInfo. Each cell shows the day number
 * formatted with the day_num string, an icon loaded by Glide with full disk caching and an error
 * drawable, the amount and name of the first reward product, and a received marker. The marker
 * shows for the position set through setLastGetRewardPosition, or for any task whose status is 3.
 * Setting that position refreshes the grid.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemLoginTaskGridBinding;
import com.jalvazo.start.ui.home.model.LoginTaskInfo;
import com.jalvazo.start.ui.home.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录任务格子适配器
 */
public class LoginTaskGridAdapter extends BaseAdapter {

    private List<LoginTaskInfo> mLoginTaskInfos;
    private Context mContext;
    /**
     * -1 means no cell has been marked through setLastGetRewardPosition.
     */
    private int mLastGetPosition = -1;

    public LoginTaskGridAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<LoginTaskInfo> loginTaskInfos) {
        // A null list is stored as an empty one, so getItem and getView never read a null list
        // after setData.
        if (loginTaskInfos != null) {
            mLoginTaskInfos = loginTaskInfos;
        } else {
            mLoginTaskInfos = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setLastGetRewardPosition(int position) {
        mLastGetPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // At most six cells, limited by the data supplied through setData.
        return mLoginTaskInfos == null ? 0 : Math.min(6, mLoginTaskInfos.size());
    }

    @Override
    public LoginTaskInfo getItem(int position) {
        return mLoginTaskInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLoginTaskGridBinding binding;
        // The binding is kept in the root view's tag, so a recycled cell reuses it without
        // inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_login_task_grid, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemLoginTaskGridBinding) convertView.getTag();
        }
        final LoginTaskInfo loginTaskInfo = mLoginTaskInfos.get(position);
        binding.tvDayNum.setText(String.format(mContext.getResources().getString(R.string.day_num), loginTaskInfo.getEventNum()));
        Glide.with(mContext).load(loginTaskInfo.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable
                .nim_loading_small_white).into(binding.ivIcon);
        // Only the first product is shown. With no products the text views are cleared.
        if (loginTaskInfo.getProds() != null && !loginTaskInfo.getProds().isEmpty()) {
            final String num = String.valueOf(((Product) loginTaskInfo.getProds().get(0)).getNum());
            final String type = ((Product) loginTaskInfo.getProds().get(0)).getName();
            binding.tvRewardNum.setText(num);
            binding.tvRewardType.setText(type);
        } else {
            binding.tvRewardNum.setText("");
            binding.tvRewardType.setText("");
        }
        // A negative position never matches, so before any call to setLastGetRewardPosition only
        // the status decides.
        if (mLastGetPosition >= 0 && mLastGetPosition == position) {
            binding.ivHasGetReward.setVisibility(View.VISIBLE);
        } else {
            if (loginTaskInfo.getStatus() == 3) { //奖励已发放
                binding.ivHasGetReward.setVisibility(View.VISIBLE);
            } else {
                binding.ivHasGetReward.setVisibility(View.GONE);

            }
        }
        return binding.getRoot();
    }
}
